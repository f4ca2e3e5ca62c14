/*
 * Lists favourite brands as tiles. createView inflates a brand tile into a BrandViewHolder that
 * carries the adapter's picasso tag. updateView passes each BrandVOTransform to the holder, which
 * loads the brand image and marks the favourite button selected.
 */
package com.zenroro.b2b.favorites.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.favorites.transform.BrandVOTransform;

public class BrandAdapter extends AILAdapter.RecyclerAdapter<BrandAdapter.BrandViewHolder, BrandVOTransform> {
    private final String picassoTag;

    public BrandAdapter(Context context, String tag) {
        super(context);
        picassoTag = tag;
    }

    @Override
    protected void updateView(BrandViewHolder holder, BrandVOTransform item, int position) {
        holder.update(item);
    }

    @Override
    protected BrandViewHolder createView(ViewGroup parent, int viewType) {
        return new BrandViewHolder(getLayoutInflater().inflate(R.layout.favourites_brand_tile, parent, false), picassoTag);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so the ids of later items shift down by one when an item
        // above them is removed.
        return position;
    }


    static final class BrandViewHolder extends ProductAdapter.BaseViewHolder<BrandVOTransform> {
        @BindView(R.id.brand_image)
        AppCompatImageView brandImage;

        public BrandViewHolder(View view, String picassoTag) {
            super(view, picassoTag);

            // Sets the image height to the app's brand image size; the width stays as in the
            // layout.
            aspectRatio(brandImage, APPNucleus.getBrandImageSize());
        }

        @Override
        public void update(BrandVOTransform item) {
            super.update(item);
            // Loads at half the screen size, which suits the two-column grid the fragment uses for
            // brands.
            loadImage(brandImage, item.getBrandImage(), APPNucleus.getHalfScreenSize());
            // Marked selected on each update, because every tile in this list is already a
            // favourite.
            favorite.setSelected(true);
        }
    }
}
