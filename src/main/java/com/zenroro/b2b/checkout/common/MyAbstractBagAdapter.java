/*
 * Displays shopping bag items in a RecyclerView: the adapter hands each item to its view holder's
 * update, and the holder fills product, quantity, promotion, stock and size views from that item.
 * User actions in a row (open a product, pick remove or move to favourites, change
 * shipping-related quantity) leave the holder as events sent through APPNucleus's dispatcher. The
 * holder keeps the last item passed to update, and every click handler reads that item, so update
 * must run before any handler fires. Subclasses supply the view holders and may change the
 * analytics category.
 */
package com.zenroro.b2b.checkout.common;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListPopupWindow;
import android.widget.PopupMenu;
import android.widget.SimpleAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenroro.b2b.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.pdp.styleshippingdetails.QuantitySelectionView;
import com.zenroro.b2b.plp.PLPAdapter;
import com.zenroro.b2b.plp.ProductView;
import com.zenroro.b2b.service.AppFirebaseManager;
import com.zenroro.b2b.utils.AnalyticsUtils;
import com.zenroro.b2b.views.CustomTextView;

/**
 * Generic over the bag item type and its holder type, so checkout variants can reuse the binding
 * logic with their own item models.
 */
public class MyAbstractBagAdapter<T extends BagItemAbstract, VH extends PLPAdapter.AbstractViewHolder<T>> extends AILAdapter.RecyclerAdapter<VH, T> {

    /**
     * Tag passed down to holders so their image loads can be grouped under one tag.
     */
    protected final String picassoTag;

    public MyAbstractBagAdapter(Context context, String picassoTag) {
        super(context);
        this.picassoTag = picassoTag;
    }

    @Override
    protected void updateView(VH viewHolder, T value, int position) {
        viewHolder.update(value);
    }

    @Override
    protected VH createView(ViewGroup parent, int viewType) {
        return null;
    }

    /**
     * One bag row; its fields are filled by the generated ButterKnife binding during the
     * constructor.
     */
    public static class MyBagViewHolder<T extends BagItemAbstract> extends PLPAdapter.AbstractViewHolder<T> {

        @BindView(R.id.product_size_color)
        AppCompatTextView sizeColor;

        @BindView(R.id.applied_promo)
        AppCompatTextView appliedPromo;

        @BindView(R.id.out_of_stock_layout)
        View outOfStock;

        @BindView(R.id.out_of_stock_image_over_lay)
        View outOfStockOverLay;

        @BindView(R.id.quantity_spill_over_text)
        CustomTextView quantitySpillOver;

        @BindView(R.id.remove_item)
        View overFlow;

        @BindView(R.id.tenant_size)
        AppCompatTextView tenantSize;

        @BindView(R.id.brand_size)
        AppCompatTextView brandSize;

        @BindView(R.id.product_color)
        AppCompatTextView productColor;

        protected final String picassoTag;

        /**
         * Last item given to update; click handlers and sizeStyle read it, so it is null until the
         * first update.
         */
        protected T item;
        protected final ProductView view;
        protected final QuantitySelectionView quantitySelectionView;
        /**
         * A single event with one Bundle is reused for every remove or favourite action and is
         * also given to the quantity view, so extras written by one action stay in the bundle
         * until overwritten.
         */
        final CoreEvent coreEvent = new CoreEvent("SHIPPING_OPTIONS_CHANGED_EVENT", new Bundle());

        /**
         * ButterKnife.bind must run before the lines below, because outOfStockOverLay and
         * outOfStock are null until it fills them.
         */
        public MyBagViewHolder(View root, String picassoTag) {
            super(root);
            this.picassoTag = picassoTag;
            ButterKnife.bind(this, root);
            view = new ProductView(root);
            aspectRatio(view.getPrimaryImage());
            aspectRatio(outOfStockOverLay);
            // The out-of-stock layout is given the height reported by
            // APPNucleus.getNoDeliveryOptionHeight, independent of its XML height.
            ViewGroup.LayoutParams layoutParams = this.outOfStock.getLayoutParams();
            layoutParams.height = APPNucleus.getNoDeliveryOptionHeight();
            this.outOfStock.setLayoutParams(layoutParams);
            this.outOfStock.getLayoutParams().height = APPNucleus.getNoDeliveryOptionHeight();
            quantitySelectionView = new QuantitySelectionView(root.findViewById(R.id.quantity_view), coreEvent);
            // Product names longer than two lines are cut with an ellipsis at the end.
            view.getProductName().setMaxLines(2);
            view.getProductName().setEllipsize(TextUtils.TruncateAt.END);
        }

        /**
         * Opens the same remove/favourite menu as tapping the remove view, anchored to that view.
         */
        public void showOverFlow() {
            onRemoveClick(overFlow);
        }

        @OnClick(R.id.out_of_stock_layout)
        void onClick() {
        }

        @OnClick(R.id.applied_promo)
        void onPromoClick(View view) {
            if(item.hasInlinePromotions()) {
                Context context = view.getContext();
                ListPopupWindow listPopupWindow = new ListPopupWindow(context);
                SimpleAdapter simpleAdapter = new SimpleAdapter(context, item.getItemLevelOfferVOTransforms(),
                        R.layout.my_bag_promo_item,
                        new String[]{"TYPE", "DATA"},
                        new int[]{R.id.prefix, R.id.promotion});

                listPopupWindow.setAnchorView(view);
                listPopupWindow.setModal(true);
                listPopupWindow.setAdapter(simpleAdapter);

                // The same negative offset shifts the popup left and up by padding_32 relative to
                // the tapped promo label.
                int offset = context.getResources().getDimensionPixelSize(R.dimen.padding_32);
                listPopupWindow.setHorizontalOffset(-offset);
                listPopupWindow.setVerticalOffset(-offset);

                listPopupWindow.setWidth(context.getResources().getDimensionPixelSize(R.dimen.popup_size));
                listPopupWindow.show();

            }
        }

        @Override
        public void update(T product) {
            // The item is stored first because sizeStyle at the end and the click handlers read
            // this field, not the parameter.
            this.item = product;
            view.setPosition(getCurrentPosition());
            view.update(product);
            view.updateImage(picassoTag, APPNucleus.getMyBagImageHeight());
            quantitySelectionView.setPosition(getCurrentPosition());
            quantitySelectionView.setQuantityText(product.getAvailableQuantity(), product.getSelectedQuantity());
            // A null promo string hides the label; any other value, even an empty one, shows it.
            if (product.getAppliedPromoString() == null)
                appliedPromo.setVisibility(View.GONE);
            else {
                appliedPromo.setVisibility(View.VISIBLE);
                appliedPromo.setText(product.getAppliedPromoString());
            }
            // Visibility constants come straight from the item, so the overlay always matches the
            // out-of-stock layout.
            outOfStock.setVisibility(product.outOfStockVisibility);
            outOfStockOverLay.setVisibility(product.outOfStockVisibility);
            quantitySpillOver.setVisibility(product.quantitySpillOverVisibility);
            quantitySpillOver.setText(product.getQuantitySpillOverText());
            sizeStyle();
        }

        public View getOutOfStockOverLay() {
            return outOfStockOverLay;
        }

        /**
         * Sizes a view to the bag image width and height from APPNucleus, so the image and the
         * overlay drawn over it have the same size.
         */
        private void aspectRatio(View view) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = APPNucleus.getMyBagImageWidth();
            layoutParams.height = APPNucleus.getMyBagImageHeight();
            view.setLayoutParams(layoutParams);
        }

        @OnClick({R.id.product_name, R.id.brand_name})
        void onProductClick() {
            // Sends whatever event ProductView has prepared for the current product, so the target
            // depends on ProductView's last update.
            APPNucleus.getmDispatcher().dispatchEvent(this.view.getEvent());
        }

        @OnClick(R.id.remove_item)
        void onRemoveClick(View view) {

            AnalyticsUtils.logGAEvent(getEventCategory(), "overflow", null, null);

            PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
            MenuInflater inflater = popupMenu.getMenuInflater();
            inflater.inflate(R.menu.my_bag_items_menu, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(menuItem -> {
                AnalyticsUtils.logGAEvent(getEventCategory(), menuItem.getItemId() == R.id.action_remove ? "remove" : "movetofav", null, null);

                coreEvent.getmExtra().putString("TYPE", menuItem.getItemId() == R.id.action_remove ? "REMOVE" : "FAVOURITE");
                coreEvent.getmExtra().putString("SKU_ID", item.getSkuId());
                // Position is read when the menu item is picked, so it reflects the row's place in
                // the adapter at that moment.
                coreEvent.getmExtra().putInt("POSITION", getAdapterPosition());
                APPNucleus.getmDispatcher().dispatchEvent(coreEvent);
                return true;
            });
            popupMenu.show();
        }

        /**
         * Chooses between two size layouts based on the style string from AppFirebaseManager:
         * WITH_HEADER hides the combined size-and-color text and fills the separate fields; any
         * other value shows the combined text only when size mapping is off and lets the item's
         * mapping visibility control the separate fields.
         */
        private void sizeStyle() {
            if (AppFirebaseManager.getInstance().getSizeStyle().equals(AppFirebaseManager.WITH_HEADER)) {
                sizeColor.setVisibility(View.GONE);
                productColor.setText(item.getProductColor());
                brandSize.setText(item.getBrandSize());
                tenantSize.setVisibility(item.getSizeMappingVisiblity());
                tenantSize.setText(item.getTenantSize());
            } else {
                sizeColor.setText(item.getColorSizeFormatted());
                sizeColor.setVisibility(item.isSizeMappingEnabled() ? View.GONE : View.VISIBLE);
                tenantSize.setVisibility(item.getSizeMappingVisiblity());
                tenantSize.setText(item.getTenantSize());
                brandSize.setVisibility(item.getSizeMappingVisiblity());
                brandSize.setText(item.getBrandSize());
                productColor.setText(item.getProductColor());
                productColor.setVisibility(item.getSizeMappingVisiblity());
            }
        }

        /**
         * Analytics category used by both remove-menu events; subclasses override it to log under
         * another category.
         */
        protected String getEventCategory() {
            return "bag";
        }
    }
}
