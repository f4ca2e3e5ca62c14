/*
 * Draws a brand page's top bar from a TopBarVOTransform. It shows a header image sized to the
 * image height and an official-store label with its own text, colors and visibility. A favorite
 * icon's selected state comes from the favourites repository for the brand id.
 */
package com.zenroro.b2b.mastertemplate.view;

import android.graphics.PorterDuff;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.mastertemplate.votransform.TopBarVOTransform;
import com.zenroro.b2b.utils.ImageRepository;
import com.zenroro.b2b.views.BaseView;
import com.zenroro.b2b.views.CustomTextView;

public class BrandTopBarView extends BaseView {
    @BindView(R.id.image_view)
    AppCompatImageView imageView;
    @BindView(R.id.favorite)
    public AppCompatImageView favorite;
    @BindView(R.id.official_store_text)
    CustomTextView officialStore;

    public BrandTopBarView(View view) {
        super(view);
    }

    public void updateView(TopBarVOTransform transform) {
        ImageRepository.loadBrandTopBarImage(getView().getContext(),transform.getPosition(),transform.getImage().getPath(),imageView);
        imageView.getLayoutParams().height = transform.getImage().getHeight();
        imageView.requestLayout();
        officialStore.setText(transform.getOfficialStoreText());
        // StoryView.getColor gets the transform's color value along with a hex string: "#000000"
        // for the text and "#eeeeee" for the background.
        officialStore.setTextColor(StoryView.getColor(transform.getOfficialStoreTextColor(),"#000000"));
        officialStore.setBackgroundColor(StoryView.getColor(transform.getOfficilaStoreBackground(),"#eeeeee"));
        officialStore.setVisibility(transform.getOfficicalStoreVisibility());
        favorite.setSelected(APPNucleus.getFavouritesRepo().isFavourite(transform.getBrandId()));
        // The cast needs the favorite view's drawable to be a StateListDrawable, or it throws
        // ClassCastException. The MULTIPLY filter is set on the whole list, so every state,
        // selected or not, gets tinted with the unselected color.
        StateListDrawable items = (StateListDrawable) favorite.getDrawable();
        items.setColorFilter(StoryView.getColor(transform.getFavColorUnselected(),"#000000"), PorterDuff.Mode.MULTIPLY);
    }

    @Override
    protected int getLayout() {
        return 0;
    }
}
