/*
 * Shows the order confirmation screen. It reads OrderConfirmationArguments from the launching
 * intent, passes them to OrderConfirmationActivityView, and asks LoyaltyOrderConfirmPresenter to
 * load loyalty data for the order. While resumed, it listens on the APPNucleus dispatcher for four
 * event types. Order-ID taps open MyOrderActivity, loyalty-link taps open MyLoyaltyActivity, and
 * loyalty results go to the view; anything else finishes the screen. Listeners are added in
 * onResume and removed in onPause, so events dispatched while paused are not handled here.
 */
package com.zenroro.b2b.checkout.payment.placeorder.orderconfirmation;

import android.content.Intent;

import com.prisarel.lib.analytics.AppsFlyerManager;
import com.prisarel.lib.analytics.NowAnalytics;
import com.zenroro.b2b.checkout.payment.placeorder.loyaltydetailsorderconfirm.LoyaltyOrderConfirmPresenter;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.activity.MVActivity;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.myloyalty.MyLoyaltyActivity;
import com.zenroro.b2b.myorder.MyOrderActivity;
import com.zenroro.b2b.myorder.MyOrderArgument;

import java.util.HashMap;
import java.util.Map;

public class OrderConfirmationActivity extends MVActivity<OrderConfirmationActivityView> {

    LoyaltyOrderConfirmPresenter loyaltyOrderConfirmPresenter = new LoyaltyOrderConfirmPresenter();
    /**
     * Set in onBindView; onAttachedToWindow reads its order ID, so it must be set before the
     * window attaches.
     */
    OrderConfirmationArguments orderConfirmationArguments;

    @Override
    public Class<OrderConfirmationActivityView> getViewClass() {
        return OrderConfirmationActivityView.class;
    }

    @Override
    protected void onBindView() {
        // The "ARGUMENTS" key must match the extra name the launching code uses; the same key is
        // used below when starting MyOrderActivity.
        orderConfirmationArguments = (OrderConfirmationArguments) getIntent().getParcelableExtra("ARGUMENTS");
        getview().update(orderConfirmationArguments, getPicassoTag());
        NowAnalytics.getInstance().logScreenView(NowAnalytics.ANALYTICS_CHECKOUT_ORDER_CONFIRM, null);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Uses the order ID parsed in onBindView.
        loyaltyOrderConfirmPresenter.load(orderConfirmationArguments.getOrderID());
    }

    @Override
    public void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener("ORDER_ID_CLICK", this);
        APPNucleus.getmDispatcher().removeEventListener("CLOSE_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("LOYALTY_ORDER_CONFIRM_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("MY_LOYALTY_LAUNCH", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // These listeners are registered here and removed in onPause, so they live only while the
        // screen is in the foreground. CLOSE_EVENT has no branch of its own in onEvent and falls
        // through to finish().
        APPNucleus.getmDispatcher().addEventListener("LOYALTY_ORDER_CONFIRM_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("ORDER_ID_CLICK", this);
        APPNucleus.getmDispatcher().addEventListener("CLOSE_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("MY_LOYALTY_LAUNCH", this);

        Map<String, Object> eventParams = new HashMap<>();
        // The order ID is read back from the view's text rather than from the arguments. This runs
        // on every resume, so each return to the screen sends completed_purchase again.
        eventParams.put("af_order_id", getview().orderID.getText().toString());
        AppsFlyerManager.trackEvents("completed_purchase", eventParams);
    }

    @Override
    protected void onUnbindView() {
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        if (event.getType().equals("ORDER_ID_CLICK")) {
            // The view stores the order ID text under "DATA" before dispatching this event.
            MyOrderArgument argument = new MyOrderArgument(((CoreEvent) event).getmExtra().getString("DATA"));
            Intent intent = new Intent(this, MyOrderActivity.class);
            intent.putExtra("ARGUMENTS", argument);
            startActivity(intent);
        } else if (event.getType().equals("MY_LOYALTY_LAUNCH")) {
            Intent intent = new Intent(this, MyLoyaltyActivity.class);
            startActivity(intent);
        }else if (event.getType().equals("LOYALTY_ORDER_CONFIRM_EVENT")) {
            double points = ((CoreEvent) event).getmExtra().getDouble("LOYALTY_ORDER_CONFIRM");
            // Zero or negative points leave the loyalty sentence as the view's init left it.
            if (points > 0) {
                getview().updateLoyaltyView(points);
            }
        } else {
            // Any other event type, including CLOSE_EVENT, closes the screen.
            finish();
        }
    }
}
