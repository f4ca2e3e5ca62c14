/*
 * Fills a story card from a BrandStoryTransform: description text, play-icon visibility and an
 * image whose view height comes from the image's own height. BrandStoryView_ViewBinding binds the
 * three views. Both branches of updateView reset the image and its height, so a reused card keeps
 * nothing from its last item.
 */
package com.zenroro.b2b.mastertemplate.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.mastertemplate.votransform.BrandStoryTransform;
import com.zenroro.b2b.plp.ProductView;
import com.zenroro.b2b.utils.ImageRepository;
import com.zenroro.b2b.views.BaseView;
import com.zenroro.b2b.views.CustomTextView;

public class BrandStoryView extends BaseView {
    @BindView(R.id.description)
    CustomTextView description;
    @BindView(R.id.image_view)
    public AppCompatImageView imageView;
    @BindView(R.id.video_play_button)
    AppCompatImageView playButton;

    public BrandStoryView(View view) {
        super(view);
    }

    public void updateView(BrandStoryTransform transform,String tag) {
        description.setText(transform.getDescription());
        playButton.setVisibility(transform.getPlayIconVisibility());
        // With no image, imageView is cleared and its height wraps the empty content.
        if (transform.getImage() == null) {
            imageView.setImageDrawable(null);
            imageView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            imageView.requestLayout();
        } else {


            // Loads the image by path with a color that ProductView.getColor picks from the card
            // position, and passes the caller's tag through to ImageRepository.
            ImageRepository.loadImageNoFit(getView().getContext(), transform.getImage().getPath(), ProductView.getColor(transform.getPosition()), imageView,tag);
            imageView.getLayoutParams().height = transform.getImage().getHeight();
            imageView.requestLayout();
        }
    }

    @Override
    protected int getLayout() {
        return 0;
    }
}
