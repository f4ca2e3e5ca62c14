/*
 * Binds a brand's top bar from a TopBarVOTransform. It loads a banner image sized to the
 * transform's height and sets an official-store label's text, parsed text and background colors,
 * and visibility. It also marks a favorite icon as selected when the favourites repository lists
 * the brand.
 */
package com.zenroro.basetemplate.mastertemplate.view;

import android.graphics.PorterDuff;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.plp.ProductView;
import com.zenroro.b2b.utils.ImageRepository;
import com.zenroro.b2b.views.BaseView;
import com.zenroro.b2b.views.CustomTextView;
import com.zenroro.basetemplate.mastertemplate.Utils;
import com.zenroro.basetemplate.mastertemplate.votransform.TopBarVOTransform;

public class BrandTopBarView extends BaseView {


    @BindView(R.id.image_view)
    AppCompatImageView imageView;
    @BindView(R.id.favorite)
    public AppCompatImageView favorite;

    public BrandTopBarView(View itemView) {
        super(itemView);
    }

    @BindView(R.id.official_store_text)
    CustomTextView officialStore;

    public void updateView(TopBarVOTransform transform) {
        // getImage is read without a null check, so the transform must always carry an image. The
        // load passes a null tag.
        ImageRepository.loadImageNoFit(getView().getContext(),transform.getImage().getPath(),ProductView.getColor(transform.getPosition()),imageView,null);
        imageView.getLayoutParams().height = transform.getImage().getHeight();
        // Needed so the new height in the layout params takes effect.
        imageView.requestLayout();
        officialStore.setText(transform.getOfficialStoreText());
        officialStore.setTextColor(Utils.parseColor(transform.getOfficialStoreTextColor()));
        officialStore.setBackgroundColor(Utils.parseBackgroundColor(transform.getOfficilaStoreBackground()));
        officialStore.setVisibility(transform.getOfficicalStoreVisibility());
        // The selected state follows whether the brand id is a favourite. The next step casts the
        // icon's drawable to StateListDrawable, so the layout must give it one. It then multiplies
        // that drawable by the parsed unselected-favourite color.
        favorite.setSelected(APPNucleus.getFavouritesRepo().isFavourite(transform.getBrandId()));
        ((StateListDrawable) favorite.getDrawable())
                .setColorFilter(Utils.parseBackgroundColor(transform.getFavColorUnselected()), PorterDuff.Mode.MULTIPLY);
    }

    @Override
    protected int getLayout() {
        return 0;
    }
}
