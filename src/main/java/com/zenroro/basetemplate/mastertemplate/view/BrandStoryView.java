/*
 * Shows a brand story tile. It sets the description text and a play icon whose visibility comes
 * from the transform, and shows an optional image sized to the height the transform gives.
 */
package com.zenroro.basetemplate.mastertemplate.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.plp.ProductView;
import com.zenroro.b2b.utils.ImageRepository;
import com.zenroro.b2b.views.BaseView;
import com.zenroro.b2b.views.CustomTextView;
import com.zenroro.basetemplate.mastertemplate.votransform.BrandStoryTransform;

public class BrandStoryView extends BaseView {


    @BindView(R.id.image_view)
    public AppCompatImageView imageView;
    @BindView(R.id.video_play_button)
    AppCompatImageView playButton;
    @BindView(R.id.description)
    CustomTextView description;

    public BrandStoryView(View itemView) {
        super(itemView);
    }

    public void updateView(BrandStoryTransform transform,String picassoTag) {
        description.setText(transform.getDescription());
        playButton.setVisibility(transform.getPlayIconVisibility());
        if(transform.getImage()!=null) {
            imageView.setVisibility(View.VISIBLE);
            // Loads the image without fitting, passing ProductView.getColor of the item position
            // as the color argument and picassoTag as the tag.
            ImageRepository.loadImageNoFit(view.getContext(), transform.getImage().getPath(), ProductView.getColor(transform.getPosition()), imageView, picassoTag);
            imageView.getLayoutParams().height = transform.getImage().getHeight();
            // Needed so the height written into the layout params takes effect.
            imageView.requestLayout();
        } else {
            // Clearing the drawable keeps an earlier image from staying in the hidden view.
            imageView.setImageDrawable(null);
            imageView.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayout() {
        return 0;
    }
}
