/*
 * A product cell that also shows a secondary image. It loads that image with the same height and
 * tag as the main image. A tap on it sends the same product event as the main cell, with event
 * type 0 and the secondary image as the transition view.
 */
package com.zenroro.b2b.plp;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.utils.ImageRepository;

public class ProductLookImageView extends ProductView {
    @BindView(R.id.secondary_image)
    AppCompatImageView secondaryImage;

    @Override
    @Optional
    @OnClick(R.id.secondary_image)
    void onProductClick() {
        // The shared event is updated with this cell's current position before dispatch.
        event.setPosition(position);
        event.setEventType(0);
        event.setTransitionView(secondaryImage);
        APPNucleus.getmDispatcher().dispatchEvent(event);
    }

    public AppCompatImageView getSecondaryImage() {
        return secondaryImage;
    }

    public ProductLookImageView(View itemView) {
        super(itemView);
    }

    @Override
    public void updateImage(String picassoTag, int height) {
        super.updateImage(picassoTag, height);
        // Visibility comes from the product's own secondaryImageVisibility, so products without a
        // second image can hide it.
        secondaryImage.setVisibility(event.getProduct().secondaryImageVisibility);
        // The colour argument uses the position offset by 3, so it differs from the one the main
        // image gets for the same position.
        ImageRepository.loadImageFitHeight(getView().getContext(), event.getProduct().getSecondaryImage(), height, getColor(position + 3),
                secondaryImage, picassoTag);
    }

    @Override
    public void clearImage() {
        super.clearImage();
    }


}
