/*
 * Feeds the product listing RecyclerView: position 0 is a padding header, the last position is a
 * load-more progress row, and every position between is a product shown as a list or grid card
 * depending on setList. createView inflates one layout per view type, updateView hands the item to
 * the holder's update, and onViewRecycled lets a holder clear its image before reuse.
 * ProductListViewHolder reuses the grid holder and changes only the product view, title line count
 * and colour padding.
 */
package com.zenroro.b2b.plp;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenroro.b2b.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;

public class PLPAdapter extends AILAdapter.RecyclerAdapter<PLPAdapter.AbstractViewHolder, ProductVOTransform> {


    public static final int GRID_ITEM = 0;
    public static final int LIST_ITEM = 1;
    static final int HEADER = 2;
    static final int PROGRESS = 3;

    /**
     * Read only by getItemViewType; setList does not notify observers, so PLPFragment calls it
     * right before it swaps the layout manager.
     */
    private boolean isList = true;
    protected final String picassoTag;

    public PLPAdapter(Context context, String picassoTag) {
        super(context);
        this.picassoTag = picassoTag;
    }

    public void setList(boolean list) {
        isList = list;
    }

    @Override
    protected PLPAdapter.AbstractViewHolder createView(ViewGroup parent, int viewType) {
        if (viewType == HEADER) {
            return new ListHeader(getLayoutInflater().inflate(R.layout.list_header_padding_layout, parent, false));
        } else if (viewType == LIST_ITEM) {
            final View view = getLayoutInflater().inflate(R.layout.plp_list_item_layout, parent, false);
            return new ProductListViewHolder(view, picassoTag);
        } else if (viewType == GRID_ITEM) {
            final View view = getLayoutInflater().inflate(R.layout.plp_grid_item_layout, parent, false);
            return new ProductGridViewHolder(view, picassoTag);
        } else {
            final View view = getLayoutInflater().inflate(R.layout.load_more_layout, parent, false);
            return new LoadMoreHolder(view);
        }

    }

    @Override
    protected void updateView(PLPAdapter.AbstractViewHolder holder, ProductVOTransform item, int position) {
        holder.update(item);
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with getItemCount 22, position 0 is HEADER, 21 is PROGRESS, and 1 to 20 are
        // LIST_ITEM or GRID_ITEM. With a single item, position 0 is HEADER because that check
        // comes first.
        if (position == 0) return HEADER;
        else if (position == getItemCount() - 1) return PROGRESS;
        else return isList ? LIST_ITEM : GRID_ITEM;
    }

    @Override
    public void onViewRecycled(AbstractViewHolder holder) {
        // Holders clear their own state first; only the product holders override clear, to drop
        // their image.
        if (holder != null) holder.clear();
        super.onViewRecycled(holder);
    }


    /**
     * Its update ignores the item, so the data item at position 0 is never displayed.
     */
    public final static class ListHeader extends AbstractViewHolder<ProductVOTransform> {
        @Override
        public void update(ProductVOTransform item) {
        }

        public ListHeader(View itemView) {
            super(itemView);
        }
    }

    public static class ProductGridViewHolder extends AbstractViewHolder<ProductVOTransform> {

        protected final ProductView view;
        protected final String picassoTag;

        public ProductGridViewHolder(View itemView, String picassoTag) {
            super(itemView);
            this.picassoTag = picassoTag;
            // getProductView is overridable and runs inside this constructor, so
            // ProductListViewHolder's version runs before that subclass's constructor body; it
            // reads only itemView.
            view = getProductView();
            // Fixes the primary image height to APPNucleus.getPlpImageHeight before any bind.
            aspectRatio(view.getPrimaryImage());
            alignColors();
        }

        protected void aspectRatio(AppCompatImageView primaryImage) {
            ViewGroup.LayoutParams lp = primaryImage.getLayoutParams();
            lp.height = APPNucleus.getPlpImageHeight();
            primaryImage.setLayoutParams(lp);
        }

        protected void alignColors() {
            view.alignMoreColors(itemView.getContext().getResources().getDimensionPixelSize(R.dimen.padding_22), APPNucleus.getPlpImageHeight());
        }

        protected ProductView getProductView() {
            ProductView productView = new ProductView(itemView);
            productView.productName.setMaxLines(2);
            productView.productName.setEllipsize(TextUtils.TruncateAt.END);
            return productView;
        }

        @Override
        public void update(ProductVOTransform item) {
            // Every bind runs the same sequence: position, item data, image at getImageHeight,
            // favourite, offer, then more colours.
            view.setPosition(getCurrentPosition());
            view.update(item);
            view.updateImage(picassoTag, getImageHeight());
            view.updateFavourite();
            view.updateOffer();
            view.updateMoreColors();
        }

        @Override
        protected void clear() {
            super.clear();
            view.clearImage();
        }

        protected int getImageHeight() {
            return APPNucleus.getPlpImageHeight();
        }
    }

    public static class ProductListViewHolder extends ProductGridViewHolder {
        public ProductListViewHolder(View itemView, String picassoTag) {
            super(itemView, picassoTag);
        }

        @Override
        protected ProductView getProductView() {
            ProductLookImageView productView = new ProductLookImageView(itemView);
            productView.productName.setMaxLines(1);
            productView.productName.setEllipsize(TextUtils.TruncateAt.END);
            // The list card also fixes the secondary image to the same height; the primary image
            // gets it from the superclass constructor.
            aspectRatio(productView.secondaryImage);
            return productView;
        }

        @Override
        protected void alignColors() {
            // Same as the grid card but with padding_24 instead of padding_22.
            view.alignMoreColors(itemView.getContext().getResources().getDimensionPixelSize(R.dimen.padding_24), APPNucleus.getPlpImageHeight());
        }


    }

    public final static class LoadMoreHolder extends PLPAdapter.AbstractViewHolder<ProductVOTransform> {

        @BindView(R.id.progress_bar)
        ProgressBar progressBar;

        @Override
        public void update(ProductVOTransform item) {
            // The last row's item carries the visibility to apply, so the data must hold a
            // ProductVOTransform at that position too.
            progressBar.setVisibility(item.progressVivibility);
        }

        public LoadMoreHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Base for all holders here; clear does nothing unless overridden.
     */
    public static abstract class AbstractViewHolder<T> extends AILAdapter.ViewHolder {

        public AbstractViewHolder(View itemView) {
            super(itemView);
        }

        protected void clear() {
        }

        public abstract void update(T item);

    }

}
