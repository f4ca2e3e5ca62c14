/*
 * Feeds the order details list with two kinds of row. Title rows show the heading, tracking link
 * and delivery address. Product rows show one ordered item with its price, size details, status
 * entries and action buttons. getItemViewType picks the row kind from the item's class, createView
 * inflates the matching layout, and updateView hands the item to the holder's own updateView. Taps
 * are not handled here: each one becomes a CoreEvent on the app dispatcher, carrying either a link
 * or the row position, for the hosting screen to act on.
 */
package com.zenroro.b2b.myorder.orderdetails;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenroro.b2b.R;
import com.zenroro.b2b.adapters.base.AILAdapter;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.plp.ProductView;
import com.zenroro.b2b.service.AppFirebaseManager;
import com.zenroro.b2b.views.CustomTextView;

public class OrderDetailsAdapter extends AILAdapter.RecyclerAdapter<OrderDetailsAdapter.ViewHolderBase, OrderDetailsListItem> {
    /**
     * View type codes for the two row kinds.
     */
    int TITLE_VIEW = 10;
    int PRODUCT_VIEW = 11;
    public static final String TRACKING_URL = "TRACKING_URL";
    public static final String DIRECTIONS_CLICK = "DIRECTIONS_CLICK";
    public static final String RETURN_CLICK = "RETURN_CLICK";
    public static final String CANCEL_CLICK = "CANCEL_CLICK";
    public static final String EXCHANGE_CLICK = "EXCHANGE_CLICK";

    /**
     * Image request tag, handed to every product row for its image load.
     */
    private final String picassoTag;

    public OrderDetailsAdapter(final Context context, final String picassoTag) {
        super(context);
        this.picassoTag = picassoTag;
    }

    @Override
    protected ViewHolderBase createView(final ViewGroup viewGroup, final int i) {
        // Any type other than TITLE_VIEW produces a product row.
        if (i == TITLE_VIEW) {
            return new TitleViewHolder(getLayoutInflater().inflate(R.layout.order_details_title_tile, viewGroup, false));
        }
        return new ProductViewHolder(getLayoutInflater().inflate(R.layout.order_details_product_tile, viewGroup, false), picassoTag);
    }

    @Override
    protected void updateView(final ViewHolderBase viewHolderBase, final OrderDetailsListItem orderDetailsListItem, final int i) {
        viewHolderBase.updateView(orderDetailsListItem);

    }

    @Override
    public int getItemViewType(final int position) {
        // The row kind is chosen by class. For example, items [title, product, product] give types
        // 10, 11, 11.
        if (get(position) instanceof OrderDetailsListTilteItem) {
            return TITLE_VIEW;
        }
        return PRODUCT_VIEW;
    }

    public abstract class ViewHolderBase extends AILAdapter.ViewHolder {


        public ViewHolderBase(final View itemView) {
            super(itemView);
        }

        /**
         * Each subclass casts the item to its own item type, so the item must match the holder
         * that getItemViewType chose.
         */
        abstract void updateView(OrderDetailsListItem orderDetailsListFPItem);
    }

    public class TitleViewHolder extends ViewHolderBase {


        @BindView(R.id.title)
        CustomTextView title;
        @BindView(R.id.tracking_url)
        CustomTextView trackingUrl;


        @BindView(R.id.name)
        CustomTextView name;
        @BindView(R.id.address)
        CustomTextView address;
        @BindView(R.id.directions)
        CustomTextView directions;

        @OnClick(R.id.tracking_url)
        void onTrackingClick(View view) {
            Bundle args = new Bundle();
            // The link comes from the view tag set in updateView, not from the adapter item.
            args.putString("ARGUMENTS", ((String) view.getTag()));
            APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(TRACKING_URL, args));
        }

        @OnClick(R.id.directions)
        void onDirectionsClick() {
            Bundle args = new Bundle();
            // Fetches the item at this holder's current position to read its location URI.
            OrderDetailsListTilteItem titleItem = (OrderDetailsListTilteItem) get(getCurrentPosition());
            args.putString("ARGUMENTS", titleItem.locationUri);
            APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(DIRECTIONS_CLICK, args));
        }

        public TitleViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


        }

        @Override
        void updateView(final OrderDetailsListItem orderDetailsListFPItem) {
            OrderDetailsListTilteItem titleItem = (OrderDetailsListTilteItem) orderDetailsListFPItem;
            title.setText(titleItem.title);
            trackingUrl.setVisibility(titleItem.trackingVisibilty);
            trackingUrl.setText(titleItem.trackingText);
            // The tag carries the link for onTrackingClick.
            trackingUrl.setTag(titleItem.trackingLink);
            trackingUrl.setEnabled(titleItem.trackingEnable);
            name.setText(titleItem.name);
            address.setText(titleItem.address);
            directions.setVisibility(titleItem.directionsVisibity);
            // Name and address share one visibility value.
            name.setVisibility(titleItem.addressVisibility);
            address.setVisibility(titleItem.addressVisibility);
        }
    }


    public class ProductViewHolder extends OrderDetailsAdapter.ViewHolderBase {


        ProductView productView;
        @BindView(R.id.product_size)
        CustomTextView size;

        @BindView(R.id.product_color)
        CustomTextView productColor;

        @BindView(R.id.brand_size)
        CustomTextView brandSize;

        @BindView(R.id.product_qty)
        CustomTextView qty;

        @BindView(R.id.price_details)
        AppCompatTextView price;
        @BindView(R.id.status_recycler)
        RecyclerView statusRecyclerView;

        @BindView(R.id.product_return)
        CustomTextView returnButton;
        @BindView(R.id.product_cancel)
        CustomTextView cancelButton;
        @BindView(R.id.txv_exchange)
        AppCompatTextView txvExchange;
        @BindView(R.id.delivered_on)
        CustomTextView deliveryInfo;

        final String picassoTag;
        OrderDetailsStatusAdapter statusAdapter;


        @OnClick(R.id.product_return)
        void onReturnClick() {
            Bundle args = new Bundle();
            // Only the adapter position is sent, so the listener must look the product up by
            // position.
            args.putInt("POSITION", getAdapterPosition());
            APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(RETURN_CLICK, args));
        }

        @OnClick(R.id.product_cancel)
        void onCancelClick() {
            Bundle args = new Bundle();
            args.putInt("POSITION", getAdapterPosition());
            APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(CANCEL_CLICK, args));
        }

        @OnClick(R.id.txv_exchange)
        void onExchangeClick() {
            Bundle args = new Bundle();
            args.putInt("POSITION", getAdapterPosition());
            APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(EXCHANGE_CLICK, args));
        }

        public ProductViewHolder(final View itemView, final String picassoTag) {
            super(itemView);
            this.picassoTag = picassoTag;
            ButterKnife.bind(this, itemView);

            // Status entries scroll horizontally in a nested list, and each row keeps one status
            // adapter across rebinds.
            statusRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            statusAdapter = new OrderDetailsStatusAdapter(getContext());

            statusRecyclerView.setAdapter(statusAdapter);
            // ProductView binds the common product part of this same row view.
            productView = new ProductView(itemView);
        }

        @Override
        void updateView(OrderDetailsListItem orderDetailsListFPItem) {
            final OrderDetailsListProductItem productItem = (OrderDetailsListProductItem) orderDetailsListFPItem;
            productView.update(productItem.productVOTransform);
            productView.updateImage(picassoTag, APPNucleus.getPlpImageHeight());
            // isSizeMaping decides the visibility passed to setOrderItemView.
            boolean isTanentUi = productItem.isSizeMaping();
            int visibility = isTanentUi ? View.VISIBLE : View.GONE;
            // setOrderItemView overwrites this size text in both of its branches.
            size.setText(productItem.size);
            qty.setText(productItem.qty);
            price.setText(productItem.getPriceSpannable());
            setOrderItemView(productItem, visibility);

            deliveryInfo.setText(productItem.deliveryInfo);
            // A null delivery text hides the view, while an empty string still shows it.
            if (productItem.deliveryInfo == null) {
                deliveryInfo.setVisibility(View.GONE);
            } else {
                deliveryInfo.setVisibility(View.VISIBLE);
            }
            returnButton.setVisibility(productItem.returnVisibility);
            txvExchange.setVisibility(productItem.exchangeVisibility);
            cancelButton.setVisibility(productItem.cancelVisibility);
            statusAdapter.setDataprovider(productItem.orderStatusVOList);

        }

        private void setOrderItemView(OrderDetailsListProductItem productItem, int visibility) {
            // The branch depends on the size style from AppFirebaseManager. With WITH_HEADER,
            // color and brand size keep their current visibility and only size follows the flag.
            // Otherwise, brand size and color follow the flag and size always stays visible.
            if (AppFirebaseManager.getInstance().getSizeStyle().equals(AppFirebaseManager.WITH_HEADER)) {

                productColor.setText(productItem.getProductColor());
                brandSize.setText(productItem.getBrandSize());
                size.setText(productItem.getTanentSize());
                size.setVisibility(visibility);
            } else {
                brandSize.setVisibility(visibility);
                brandSize.setText(productItem.getBrandSize());
                productColor.setVisibility(visibility);
                productColor.setText(productItem.getProductColor());
                // For example, with mapping on, getTanentSize replaces the plain size text.
                size.setText(productItem.isSizeMaping() ? productItem.getTanentSize() : productItem.size);
            }
        }
    }
}
