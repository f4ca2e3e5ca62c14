/*
 * Hosts the user's orders screen. It reads a MyOrderArgument from the launching intent and, once
 * the user is logged in, pushes either the order list or one order's details into its fragment
 * frame. onResume checks login and starts the login screen for a result; onActivityResult then
 * either closes this screen or pushes the first fragment. While resumed, the screen listens on the
 * app dispatcher for MYORDER_ITEM_CLICK and pushes the clicked order's details. Successful results
 * from the returns and exchange screens refresh the visible details page and broadcast
 * REFRESH_PAGE.
 */
package com.zenroro.b2b.myorder;

import android.content.Intent;
import android.os.Bundle;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.activity.MVActivity;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragmentstack.FragmentTransaction;
import com.zenroro.b2b.myaccount.login.LoginActivity;
import com.zenroro.b2b.myaccount.login.LoginActivityArgument;
import com.zenroro.b2b.myorder.orderdetails.OrderDetailsFragment;
import com.zenroro.b2b.myorder.orderlist.OrderListFragment;
import com.zenroro.b2b.service.AuthenticationManager;
import com.zenroro.b2b.utils.AppLogger;

import java.util.Locale;

public class MyOrderActivity extends MVActivity<MyOrderView> {

    /**
     * Event type dispatched after a successful return or exchange, so that listeners elsewhere can
     * reload their data.
     */
    public static final String REFRESH_PAGE = "REFRESH_PAGE";
    /**
     * Request codes that onActivityResult treats as return or exchange results; they must differ
     * from MY_ORDER_LOGIN so the branches do not collide.
     */
    public static final int EXCHANGE_REQUEST = 124;
    public static final int RETURNS = 123;
    private static final int MY_ORDER_LOGIN = 122;
    /**
     * Set in onStart. onActivityResult reads it after login to decide which fragment to push.
     */
    MyOrderArgument argument;

    @Override
    protected void onBindView() {

    }

    @Override
    public Class<MyOrderView> getViewClass() {
        return MyOrderView.class;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A missing extra falls back to the order list, so argument is never null after this
        // block.
        argument = getIntent().getParcelableExtra("ARGUMENTS");
        if (argument == null) {
            argument = new MyOrderArgument(MyOrderArgument.ORDER_LIST);
        }
        // Pushes only onto an empty stack, so coming back to this screen does not add a second
        // copy. When logged out, nothing is pushed here; onActivityResult does it after login.
        if (getmFragmentManager().getNumFragments() < 1 && AuthenticationManager.getInstance().isLoggedin()) {

            if (argument.getType() != MyOrderArgument.ORDER_DETAILS) {
                pushOrderList();
            } else {
                pushOrderDetail(argument.getOrderId());
            }
        }
    }

    void pushOrderList () {
        getview().setTitle("My Orders");
        FragmentTransaction fragmentTransaction = new FragmentTransaction();
        fragmentTransaction.mFrameId = getview().getFragmentFrameId();
        fragmentTransaction.mFragmentClass = OrderListFragment.class;
        getmFragmentManager().push(fragmentTransaction, false);
    }

    void pushOrderDetail(String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("ARGUMENTS", orderId);
        // Locale.US keeps the upper-casing independent of the device language; for example, order
        // id ab12 becomes the title AB12.
        getview().setTitle(orderId.toUpperCase(Locale.US),false);
        FragmentTransaction fragmentTransaction = new FragmentTransaction();
        fragmentTransaction.mFrameId = getview().getFragmentFrameId();
        fragmentTransaction.mFragmentClass = OrderDetailsFragment.class;
        fragmentTransaction.mParameters = bundle;
        getmFragmentManager().push(fragmentTransaction, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // If the user is still logged out after the login screen returns, the screen closes
        // instead of showing orders.
        if (requestCode == MY_ORDER_LOGIN) {
            if (!AuthenticationManager.getInstance().isLoggedin()) {
                finish();
            } else if (getmFragmentManager().getNumFragments() < 1) {
                if (argument.getType() != MyOrderArgument.ORDER_DETAILS) {
                    pushOrderList();
                } else {
                    pushOrderDetail(argument.getOrderId());
                }
            }
        } else if (requestCode == RETURNS  || requestCode == EXCHANGE_REQUEST){
            if (resultCode == RESULT_OK) {
                // Refreshes the details page directly when it is on top, then broadcasts
                // REFRESH_PAGE for any other listeners.
                if (getmFragmentManager().getCurrentFragment() instanceof OrderDetailsFragment) {
                    ((OrderDetailsFragment) getmFragmentManager().getCurrentFragment()).pageRefresh();
                }
                APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(MyOrderActivity.REFRESH_PAGE, null));
                AppLogger.debug(getClass().getSimpleName(), "REFRESH PAGE Event dispatch");
            }
        }

    }

    private void startLoginActivityForResult() {
        LoginActivityArgument loginActivityArgument = new LoginActivityArgument(LoginActivityArgument.LOGIN, LoginActivityArgument.LOGIN_NORMAL);
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("ARGUMENTS", loginActivityArgument);
        startActivityForResult(intent, MY_ORDER_LOGIN);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so item clicks are handled only while this
        // screen is in the foreground.
        APPNucleus.getmDispatcher().removeEventListener("MYORDER_ITEM_CLICK", this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The login result returns through onActivityResult under MY_ORDER_LOGIN.
        if (!AuthenticationManager.getInstance().isLoggedin()) {
            startLoginActivityForResult();
        }
        APPNucleus.getmDispatcher().addEventListener("MYORDER_ITEM_CLICK", this);
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        switch (event.getType()) {
            case "MYORDER_ITEM_CLICK":
                Bundle data = ((CoreEvent) event).getmExtra();
                // The clicked order's id arrives in the event extra under the key DATA.
                pushOrderDetail(data.getString("DATA"));
                break;
        }

    }
}
