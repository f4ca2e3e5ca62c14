/*
 * Binds an OrderDetailsAdapter to the view's list, then either asks the presenter to load the
 * order or redraws from a result the presenter already holds. Clicks reach onEvent through the
 * global dispatcher, and only between onResume and onPause. Product clicks carry a list position,
 * which is looked up in the presenter's result to build the extras for the next screen. orderId is
 * read once in onCreate and used for every load and for every screen started from here.
 */
package com.zenroro.b2b.myorder.orderdetails;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragment.MViewstatePFragment;
import com.zenroro.b2b.core.views.LinearLayoutManager;
import com.zenroro.b2b.core.views.state.LoadingViewState;
import com.zenroro.b2b.exchange_order.ExchangeActivity;
import com.zenroro.b2b.fragments.AppFactory;
import com.zenroro.b2b.model.orders.newdetails.Item;
import com.zenroro.b2b.myorder.MyOrderActivity;
import com.zenroro.b2b.returns.ReturnActivity;
import com.zenroro.b2b.returns.ReturnArguments;

/**
 * Details of one order, its id given as ARGUMENTS. Handles the clicks of its rows: tracking,
 * directions and contact us open their pages; Return and Cancel open ReturnActivity and Exchange
 * opens ExchangeActivity, both for a result that MyOrderActivity turns into pageRefresh.
 */
public class OrderDetailsFragment extends MViewstatePFragment<LoadingViewState, OrderDetailsView, OrderDetailsPresenter> {

    /**
     * Every event type this fragment listens for. onResume and onPause both loop over this array,
     * so a new click type must be added here as well as to the switch in onEvent.
     */
    private static final String[] EVENTS = {OrderDetailsAdapter.TRACKING_URL, OrderDetailsAdapter.DIRECTIONS_CLICK,
            OrderDetailsAdapter.RETURN_CLICK, OrderDetailsAdapter.CANCEL_CLICK, OrderDetailsAdapter.EXCHANGE_CLICK,
            OrderDetailsView.CONTACT_US};
    private String orderId;

    @Override
    public Class<OrderDetailsView> getViewClass() {
        return OrderDetailsView.class;
    }

    @Override
    public Class<OrderDetailsPresenter> getPresenterClass() {
        return OrderDetailsPresenter.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order id comes from the fragment arguments under "ARGUMENTS", so a fragment created
        // without those arguments cannot load anything.
        orderId = getArguments().getString("ARGUMENTS");
    }

    @Override
    protected void onBindView() {
        // The adapter and layout manager are set before any data arrives, so a result shown by
        // updateView below, or later by the presenter, has a list to go into.
        getview().adapter = new OrderDetailsAdapter(getContext(), getPicassoTag());
        getview().recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        getview().recyclerView.setAdapter(getview().adapter);
        super.onBindView();
        // If the presenter already holds a result, for example after the view was recreated, the
        // screen redraws from it without a second request.
        if (presenter.getResult() == null) {
            presenter.load(orderId);
        } else {
            getview().updateView(presenter.getResult());
        }
    }

    @Override
    public void pageRefresh() {
        // Reloads with the same id; the presenter's onComplete then redraws the whole list.
        presenter.load(orderId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listeners are added only while the fragment is resumed, so clicks dispatched while it is
        // paused are not handled here.
        for (String type : EVENTS) {
            APPNucleus.getmDispatcher().addEventListener(type, this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors onResume type for type, so a listener is never added twice across pause and
        // resume cycles.
        for (String type : EVENTS) {
            APPNucleus.getmDispatcher().removeEventListener(type, this);
        }
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        // Every event handled here is read as a CoreEvent; its extras hold "ARGUMENTS" for links
        // and "POSITION" for product rows.
        Bundle extra = ((CoreEvent) event).getmExtra();
        switch (event.getType()) {
            case OrderDetailsAdapter.TRACKING_URL:
                // For TRACKING_URL, "ARGUMENTS" holds the tracking page address, which opens in
                // the app's web view.
                AppFactory.getInstance().startWebView(extra.getString("ARGUMENTS"), "Track Order", getActivity());
                break;
            case OrderDetailsAdapter.DIRECTIONS_CLICK:
                // For DIRECTIONS_CLICK the string is parsed as a URI and handed to any app that
                // can view it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(extra.getString("ARGUMENTS"))));
                break;
            case OrderDetailsView.CONTACT_US:
                AppFactory.getInstance().startContactUs(getActivity());
                break;
            case OrderDetailsAdapter.RETURN_CLICK:
                // Return and Cancel differ only in isCancel: false here, true for CANCEL_CLICK
                // below.
                startReturn(getProductItem(extra.getInt("POSITION")), false);
                break;
            case OrderDetailsAdapter.CANCEL_CLICK:
                startReturn(getProductItem(extra.getInt("POSITION")), true);
                break;
            case OrderDetailsAdapter.EXCHANGE_CLICK:
                startExchange(getProductItem(extra.getInt("POSITION")));
                break;
        }
    }

    private OrderDetailsListProductItem getProductItem(int position) {
        // position indexes the presenter's current result list. The row must be a product row,
        // because a title row at that index fails the cast.
        return (OrderDetailsListProductItem) presenter.getResult().list.get(position);
    }

    /**
     * Packs the order id, the item id, the consignment address and the payment details into
     * ReturnArguments, and also sends the whole row as "order_details".
     */
    private void startReturn(OrderDetailsListProductItem productItem, boolean isCancel) {
        Intent intent = new Intent(getActivity(), ReturnActivity.class);
        intent.putExtra("ARGUMENTS", new ReturnArguments(orderId, productItem.getItemId(),
                productItem.consignment.getAddressDetails(), productItem.getPaymentMethod(),
                productItem.paymentMethodDisplayName, isCancel));
        intent.putExtra("order_details", productItem);
        // The activity is started from the activity rather than the fragment, so the result goes
        // to the activity's onActivityResult with request code RETURNS.
        getActivity().startActivityForResult(intent, MyOrderActivity.RETURNS);
    }

    private void startExchange(OrderDetailsListProductItem productItem) {
        Item item = productItem.getItem();
        Intent intent = new Intent(getActivity(), ExchangeActivity.class);
        intent.putExtra("Style_Id", item.getProduct().getStyleId());
        intent.putExtra("Order_Id", orderId);
        intent.putExtra("Brand", item.getProduct().getBrand());
        intent.putExtra("Product_Name", item.getProduct().getDescription());
        intent.putExtra("SIZE CHART ID", item.getExchangeDetails().getSizeChartId());
        intent.putExtra("SIZE MAPPING LABEL", item.getProduct().getTenantSizeLabel());
        intent.putExtra("SIZE_MAPPING", item.getProduct().isSizeMappingEnabled());
        intent.putExtra("CONSIGNMENT_ID", productItem.consignment.getConsignmentId());
        // The item's exchangeable SKUs go as a parcelable list, next to the product and size-chart
        // fields read above.
        intent.putParcelableArrayListExtra("EXCHANGE_ITEM", item.getExchangeDetails().getSkus());
        getActivity().startActivityForResult(intent, MyOrderActivity.EXCHANGE_REQUEST);
    }
}
