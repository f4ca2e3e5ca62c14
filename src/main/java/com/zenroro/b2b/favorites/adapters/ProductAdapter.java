/*
 * Lists favourite products and gives every favourites tile its shared behaviour. BaseViewHolder
 * binds views, keeps the current item, and turns taps into one reused FavouriteInteractionEvent
 * sent through the app dispatcher. It uses interaction type 2 for a tap on the tile, 1 for the
 * favourite button or the menu's remove, and 3 for move to bag. ProductViewHolder adds product
 * images, offer, colours, an out-of-stock overlay and a popup menu for move, remove and share.
 */
package com.zenroro.b2b.favorites.adapters;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.zenroro.b2b.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.favorites.FavouriteInteractionEvent;
import com.zenroro.b2b.favorites.transform.IFavourites;
import com.zenroro.b2b.favorites.transform.ProductVOTransform;
import com.zenroro.b2b.plp.PLPAdapter;
import com.zenroro.b2b.plp.ProductLookImageView;
import com.zenroro.b2b.plp.ProductView;
import com.zenroro.b2b.utils.AppUtils;
import com.zenroro.b2b.utils.ImageRepository;

public class ProductAdapter extends AILAdapter.RecyclerAdapter<ProductAdapter.ProductViewHolder, ProductVOTransform> {

    private final String picassoTag;

    public ProductAdapter(Context context, String tag) {
        super(context);
        this.picassoTag = tag;
    }

    @Override
    protected ProductViewHolder createView(ViewGroup parent, int viewType) {
        // Each holder gets the adapter's picasso tag, so its image loads are grouped under that
        // tag.
        return new ProductViewHolder(getLayoutInflater().inflate(R.layout.favourite_product_tile, parent, false), picassoTag);
    }

    @Override
    protected void updateView(ProductViewHolder holder, ProductVOTransform item, int position) {
        holder.update(item);
    }

    static final class ProductViewHolder extends BaseViewHolder<ProductVOTransform> {

        /**
         * Wraps the tile's product look views; it is built after super() has bound the annotated
         * fields.
         */
        final ProductLookImageView productLookImageView;

        @BindView(R.id.out_of_stock_container)
        View outOfStockOverlay;

        @BindView(R.id.divider)
        View divider;

        public ProductViewHolder(View view, String picassoTag) {
            super(view, picassoTag);
            productLookImageView = new ProductLookImageView(view);
            productLookImageView.aspectRatio(productLookImageView.getPrimaryImage());
            productLookImageView.aspectRatio(productLookImageView.getSecondaryImage());
            productLookImageView.getProductName().setMaxLines(1);
            productLookImageView.getProductName().setEllipsize(TextUtils.TruncateAt.END);
            productLookImageView.alignMoreColors(view.getResources().getDimensionPixelSize(R.dimen.padding_24), APPNucleus.getPlpImageHeight());
            // Sets the overlay's height to the app's PLP image height.
            aspectRatio(outOfStockOverlay, APPNucleus.getPlpImageHeight());
        }

        @OnClick(R.id.remove_item)
        void onRemoveClick(View view) {
            PopupMenu popup = new PopupMenu(itemView.getContext(), view);
            MenuInflater inflater = popup.getMenuInflater();
            inflater.inflate(R.menu.favourites_item_menu, popup.getMenu());
            popup.setOnMenuItemClickListener(item -> {
                switch (item.getItemId()) {
                    case R.id.action_move_to_bag:
                        // The position is read when a menu entry is chosen, not when the menu
                        // opened, so it reflects any shifts in between.
                        favouriteEvent.setPosition(getAdapterPosition());
                        favouriteEvent.setInteractionType(3);
                        APPNucleus.getmDispatcher().dispatchEvent(favouriteEvent);
                        break;
                    case R.id.action_remove:
                        // Remove goes through the favourite button path and sends interaction type
                        // 1.
                        onFavoriteClick();
                        break;
                    case R.id.action_share:
                        // Share casts the tile's context to Activity, so the adapter must be built
                        // with an Activity context, as FavouritesListFragment does.
                        AppUtils.shareImageAndText(AppUtils.getImageUrl(favouriteItem.getProductURL(), null), favouriteItem.getProductName(), favouriteItem.getBrandName(), (Activity) itemView.getContext());
                        break;
                }
                // Returning true marks each menu choice as handled.
                return true;
            });
            // "move to bag" is only available for items in stock
            popup.getMenu().getItem(0).setEnabled(favouriteItem.isInStock());
            popup.show();
        }

        @Override
        public void update(ProductVOTransform item) {
            super.update(item);
            // Example: the tile at position 0 shows the divider, and every later tile hides it.
            divider.setVisibility(getCurrentPosition() == 0 ? View.VISIBLE : View.GONE);
            productLookImageView.setPosition(getCurrentPosition());
            productLookImageView.update(item);
            productLookImageView.updateOffer();
            productLookImageView.updateMoreColors();

            // Both images load at the PLP image width, with a placeholder colour taken from the
            // holder's position.
            loadImage(productLookImageView.getSecondaryImage(), item.getSecondaryImage(), APPNucleus.getPlpImageWidth());
            loadImage(productLookImageView.getPrimaryImage(), item.getPrimaryImage(), APPNucleus.getPlpImageWidth());
            productLookImageView.getSecondaryImage().setVisibility(item.secondaryImageVisibility);
            // Example: an item with isInStock() false shows the overlay over its image.
            outOfStockOverlay.setVisibility(item.isInStock() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Base for favourites tiles; T must implement IFavourites so the item can travel inside the
     * interaction event.
     */
    public static abstract class BaseViewHolder<T extends IFavourites> extends PLPAdapter.AbstractViewHolder<T> {

        @BindView(R.id.favorite)
        AppCompatImageButton favorite;
        protected final String picassoTag;
        protected T favouriteItem;
        /**
         * One event per holder, mutated and re-dispatched on every tap, so listeners should read
         * it during dispatch rather than keep it.
         */
        final FavouriteInteractionEvent favouriteEvent = new FavouriteInteractionEvent();

        public BaseViewHolder(View view, String picassoTag) {
            super(view);
            this.picassoTag = picassoTag;
            // Binding happens here, so subclass constructors can use their bound fields only after
            // super returns.
            ButterKnife.bind(this, view);
            // A tap on the tile itself sends interaction type 2 with the current adapter position.
            view.setOnClickListener(v -> {
                favouriteEvent.setPosition(getAdapterPosition());
                favouriteEvent.setInteractionType(2);
                APPNucleus.getmDispatcher().dispatchEvent(favouriteEvent);
            });
        }

        @OnClick(R.id.favorite)
        @Optional
        protected void onFavoriteClick() {
            favouriteEvent.setPosition(getAdapterPosition());
            favouriteEvent.setInteractionType(1);
            APPNucleus.getmDispatcher().dispatchEvent(favouriteEvent);
        }

        @Override
        public void update(T favouriteItem) {
            // Setting the item here means later taps carry the item now shown, which listeners
            // read for its id, type and view type.
            this.favouriteItem = favouriteItem;
            favouriteEvent.setItem(favouriteItem);
        }

        protected void loadImage(AppCompatImageView imageView, String url, int size) {
            int color = ProductView.getColor(getCurrentPosition());
            ImageRepository.loadImage(itemView.getContext(), url, size, color, imageView, picassoTag);
        }

        /**
         * Changes only the height in the view's existing layout params, so the view must already
         * have layout params.
         */
        protected void aspectRatio(View view, int newHeight) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = newHeight;
            view.setLayoutParams(layoutParams);
        }
    }
}
