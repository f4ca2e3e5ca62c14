/*
 * Builds the checkout screen's chrome around the fragment frame: toolbar, two step headers, price
 * details panel, place-order button and login error view. Clicks on the shipping header and on
 * place-order are turned into dispatcher events, not handled here; CheckoutActivity listens for
 * SHIPPING_CLICK_EVENT. setViewMode switches title, menu items, headers and the place-order button
 * between bag, shipping and payment modes. The helper views exist only between createView and
 * onDestroyView.
 */
package com.zenroro.b2b.checkout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenroro.b2b.R;
import com.zenroro.b2b.checkout.common.CheckoutViewStatusEvent;
import com.zenroro.b2b.common.ToolBarView;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.views.progressview.AuthenticationErrorView;
import com.zenroro.b2b.service.AuthenticationManager;
import com.zenroro.b2b.service.MyAccountManager;
import com.zenroro.b2b.views.CustomTextView;

public class CheckoutView extends ToolBarView {

    public static final String LOYALTY_CHECKED_EVENT = "LOYALTY_CHECKED_EVENT";
    public static final String LOYALTY_UNCHECKED_EVENT = "LOYALTY_UNCHECKED_EVENT";
    /**
     * Package-private so CheckoutActivity can listen for it; on receipt the activity pops a
     * showing payment fragment.
     */
    static final String SHIPPING_CLICK_EVENT = "SHIPPING_CLICK_EVENT";

    @BindView(R.id.shipping_header)
    View shiipingHeader;
    @BindView(R.id.payment_header)
    View paymentHeader;
    @BindView(R.id.overview_background)
    View overviewBackground;
    @BindView(R.id.place_order_cta)
    CustomTextView placeOrderCTA;
    @BindView(R.id.authentication_error_view)
    View authenticationErrorHolder;
    @BindView(R.id.shipping_header_holder)
    View shippingHeder;


    /**
     * These helpers are built in createView from bound views and set back to null in
     * onDestroyView. CheckoutActivity reaches priceDetailsView and errorView directly.
     */
    PriceDetailsView priceDetailsView;
    CheckoutHeaderItemView shippingHeaderView;
    CheckoutHeaderItemView paymentHeaderView;
    AuthenticationErrorView errorView;

    public static final String PLACE_ORDER_EVENT = "PLACE_ORDER_EVENT";

    @OnClick(R.id.shipping_header)
    void onShippingClick() {
        // Dispatched with no payload; the listener decides what the click means.
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(SHIPPING_CLICK_EVENT, null));
    }


    @OnClick(R.id.place_order_cta)
    void onPlaceOrderClickClick() {
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(PLACE_ORDER_EVENT, null));
    }

    @Override
    public void createView(LayoutInflater layoutInflater, ViewGroup parent) {
        super.createView(layoutInflater, parent);
        // Step 1 "Delivery" starts enabled and step 2 "Payment" disabled, matching the shipping
        // state before any mode event arrives.
        priceDetailsView = new PriceDetailsView(getView(), overviewBackground);
        shippingHeaderView = new CheckoutHeaderItemView(shiipingHeader, "1", "Delivery");
        paymentHeaderView = new CheckoutHeaderItemView(paymentHeader, "2", "Payment");
        shippingHeaderView.setEnabled(true);
        paymentHeaderView.setEnabled(false);
        errorView = new AuthenticationErrorView(authenticationErrorHolder);
    }

    @Override
    public boolean onBackPressed() {
        // Returns whatever the price details panel returns for the back press.
        return priceDetailsView.onBackPressed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        priceDetailsView.onDestroyView();
        priceDetailsView = null;

        shippingHeaderView.onDestroyView();
        paymentHeaderView.onDestroyView();
        errorView.onDestroyView();

        shippingHeaderView = null;
        paymentHeaderView = null;
        errorView = null;
    }

    @Override
    protected int getMenu() {
        // The menu is chosen at request time from the current login state.
        if (MyAccountManager.getInstance().isLoggedIn()) {
            return R.menu.menu_user;
        }
        return R.menu.menu_guest;
    }


    /**
     * Also relabels the price panel's button: "Continue" while the header shows, "Checkout" while
     * it is hidden.
     */
    public void toggleShippingHeader(boolean show) {
        if (show) {
            priceDetailsView.checkoutButton.setText("Continue");
            shippingHeder.setVisibility(View.VISIBLE);
        } else {
            shippingHeder.setVisibility(View.GONE);
            priceDetailsView.checkoutButton.setText("Checkout");

        }
    }


    public void setViewMode(CheckoutViewStatusEvent event) {

        // 1 = my bag, 2 = shipping, 3 = payment
        switch (event.getViewMode()) {
            case 1:
                setTitle("My Bag");
                showActionItems();
                toggleShippingHeader(false);
                placeOrderCTA.setVisibility(View.GONE);
                break;
            case 2:
                setTitle("Checkout");
                hideActionItems();
                toggleShippingHeader(MyAccountManager.getInstance().isLoggedIn());
                placeOrderCTA.setVisibility(View.GONE);
                shippingHeaderView.setEnabled(true);
                paymentHeaderView.setEnabled(false);
                break;
            case 3:
                hideActionItems();
                toggleShippingHeader(true);
                priceDetailsView.hide();
                placeOrderCTA.setVisibility(View.VISIBLE);
                shippingHeaderView.setEnabled(false);
                paymentHeaderView.setEnabled(true);
                placeOrderCTA.setEnabled(event.isEnablePlaceOrder());
                placeOrderCTA.setVisibility(event.isShowPlaceOrder() ? View.VISIBLE : View.GONE);
                break;
            default:
        }
    }

    /**
     * Called after login returns: the error view stays shown only while the user is still logged
     * out.
     */
    public void toggleLoginViewVisibility() {

        if (!AuthenticationManager.getInstance().isLoggedin()) {
            errorView.show();
        } else {
            errorView.hide();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.checkout_activity_layout;
    }

    @Override
    protected boolean hasOptionMenu() {
        return true;
    }
}
