/*
 * Recycler adapter for the color swatches of a product page. Each holder shows one
 * ColorVOTransform: it tints the circle, scales the tile according to the status and loads the
 * swatch image. A click on an enabled color dispatches a COLOR_CLICKED_EVENT to the app
 * dispatcher, carrying the color's style id and the item itself.
 */
package com.zenroro.b2b.pdp.styleshippingdetails;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenroro.b2b.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.plp.PLPAdapter;
import com.zenroro.b2b.utils.ImageRepository;

public class ColorsAdapter extends AILAdapter.RecyclerAdapter<ColorsAdapter.ColorHolder, ColorVOTransform> {

    /**
     * Passed unchanged to every holder this adapter creates.
     */
    protected final String picassoTag;
    public static final String COLOR_CLICKED_EVENT="COLOR_CLICKED_EVENT";


    public ColorsAdapter(Context context, String picassoTag) {
        super(context);
        this.picassoTag = picassoTag;
    }

    @Override
    protected void updateView(ColorHolder viewHolder, ColorVOTransform item, int section) {
        viewHolder.update(item);
    }

    @Override
    protected ColorHolder createView(ViewGroup parent, int viewType) {
        return new ColorHolder(getLayoutInflater().inflate(R.layout.pdp_color_tile, parent, false), picassoTag);
    }

    static final class ColorHolder extends PLPAdapter.AbstractViewHolder<ColorVOTransform> {

        @BindView(R.id.color_item)
        AppCompatImageView colorItem;
        @BindView(R.id.swatch_image)
        AppCompatImageView swatchImage;
        ColorVOTransform transform;
        /**
         * Each holder has one event, reused for every click. Its extras are overwritten on each
         * click, so a later click replaces the values of an earlier one.
         */
        final CoreEvent coreEvent = new CoreEvent(COLOR_CLICKED_EVENT, new Bundle());
        final GradientDrawable gradientDrawable = new GradientDrawable();
        protected final String picassoTag;

        public ColorHolder(View itemView, String picassoTag) {
            super(itemView);
            this.picassoTag = picassoTag;
            ButterKnife.bind(this, itemView);
            gradientDrawable.setShape(GradientDrawable.RING);
            // Uses the same stroke width and color that update applies to the tile background.
            gradientDrawable.setStroke(1, 0x80999999);
        }

        @OnClick({R.id.color_item, R.id.swatch_image})
        void onClick() {
            // Only status 4 (enabled) dispatches the event. A selected tile (status 3) or any
            // other status ignores clicks.
            if (transform.getStatus() == 4) {
                coreEvent.getmExtra().putString("TYPE", transform.getStyleId());
                coreEvent.getmExtra().putParcelable("DATA", transform);
                APPNucleus.getmDispatcher().dispatchEvent(coreEvent);
            }
        }

        @Override
        public void update(ColorVOTransform item) {
            transform = item;
            // The layout must give colorItem a GradientDrawable background, or this cast throws
            // ClassCastException. The background drawable is tinted in place.
            final GradientDrawable drawable = (GradientDrawable) colorItem.getBackground();
            drawable.setColor(item.getColorCode());
            drawable.setStroke(1, 0x80999999);


            // Status 4 returns the tile to normal size, and status 3 grows it to 1.4 times with an
            // overshoot. Any other status leaves the current scale unchanged.
            if (item.getStatus() == 4) // Enabled
            {
                itemView.animate().scaleX(1).scaleY(1);
            } else if (item.getStatus() == 3)//Selected
            {
                itemView.animate().setInterpolator(new OvershootInterpolator()).scaleX((float) 1.4).scaleY((float) 1.4);
            }
            gradientDrawable.setColor(item.getColorCode());
            swatchImage.setVisibility(item.swatchImageVisibility);
            ImageRepository.loadCircularColorImage(itemView.getContext(), gradientDrawable, item.getColorImage(), swatchImage);


        }
    }

}
