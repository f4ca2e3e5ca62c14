/*
 * Runs the checkout flow as a stack of fragments (my bag, shipping, payment) in one content frame,
 * with a CheckoutView around them for headers, price details and a login prompt. The launch
 * intent's CheckoutActivityArguments choose the first fragment, and shipping or payment entry
 * sends a logged-out user to LoginActivity first. While resumed, the activity listens on the
 * shared APPNucleus dispatcher. onEvent routes each event to a view update, a dialog, a login
 * start or a fragment pop. Listeners are added in onResume and removed in onPause, so a paused
 * activity receives no events.
 */
package com.zenroro.b2b.checkout;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.zenroro.b2b.R;
import com.zenroro.b2b.checkout.common.CheckoutViewStatusEvent;
import com.zenroro.b2b.checkout.events.OverviewEvent;
import com.zenroro.b2b.checkout.mybag.MyBagFragment;
import com.zenroro.b2b.checkout.payment.PaymentOptionFragment;
import com.zenroro.b2b.checkout.payment.PaymentOptionFragmentArguments;
import com.zenroro.b2b.checkout.shipping.ShippingFragment;
import com.zenroro.b2b.checkout.shipping.ShippingFragmentArguments;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.activity.MVActivity;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragment.AtomicFragment;
import com.zenroro.b2b.core.fragmentstack.FragmentTransaction;
import com.zenroro.b2b.deliverycharges.DeliveryChargesDialog;
import com.zenroro.b2b.myaccount.login.LoginActivity;
import com.zenroro.b2b.myaccount.login.LoginActivityArgument;
import com.zenroro.b2b.service.AuthenticationManager;
import com.payu.india.Payu.Payu;

public class CheckoutActivity extends MVActivity<CheckoutView> {
    /**
     * When dispatched, this event type shows the login error view and hides the shipping header.
     */
    public static final String SHOW_LOGIN_VIEW = "SHOW_LOGIN_VIEW";
    /**
     * Request code for LoginActivity. Its result only makes the view re-check login state,
     * whatever the result code is.
     */
    static final int CHECKOUT_LOGIN = 3;
    /**
     * Set when request 16 returns. Android delivers onActivityResult before onResume, so the next
     * onResume reads this flag once, clears it, and either rebuilds my bag or finishes. It also
     * makes onBindView skip its initial setup.
     */
    boolean navigateOnResume;
    public boolean isproceedwithoutCoupon;
    private CheckoutActivityArguments arguments;

    @Override
    protected void onResume() {
        super.onResume();
        addEventListeners();
        if (navigateOnResume) {
            navigateOnResume = false;
            // Example: with 3 fragments on the stack a fresh my-bag root is pushed; with 2 or
            // fewer the activity finishes.
            if (getmFragmentManager().getNumFragments() > 2) {
                pushMyBagFragment();
            } else {
                finish();
            }
        }
    }


    private void addEventListeners() {
        APPNucleus.getmDispatcher().addEventListener("OVERVIEW_CHANGED_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("LOAD_STATUS_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("SHOW_DELIVERY_CHARGE_DIALOG", this);
        APPNucleus.getmDispatcher().addEventListener("CHECKOUT_VIEW_STATUS_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("LOGIN_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener(SHOW_LOGIN_VIEW, this);
        APPNucleus.getmDispatcher().addEventListener(CheckoutView.SHIPPING_CLICK_EVENT, this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Mirrors addEventListeners. Every type added there must be removed here, or the
        // dispatcher would keep calling this activity while it is paused.
        APPNucleus.getmDispatcher().removeEventListener("OVERVIEW_CHANGED_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("LOAD_STATUS_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("SHOW_DELIVERY_CHARGE_DIALOG", this);
        APPNucleus.getmDispatcher().removeEventListener("CHECKOUT_VIEW_STATUS_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("LOGIN_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener(SHOW_LOGIN_VIEW, this);
        APPNucleus.getmDispatcher().removeEventListener(CheckoutView.SHIPPING_CLICK_EVENT, this);

    }

    /**
     * Opens login in normal mode. The result returns through onActivityResult under
     * CHECKOUT_LOGIN.
     */
    private void startLoginActivityForResult() {
        LoginActivityArgument loginActivityArgument = new LoginActivityArgument(LoginActivityArgument.LOGIN, LoginActivityArgument.LOGIN_NORMAL);
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("ARGUMENTS", loginActivityArgument);
        startActivityForResult(intent, CHECKOUT_LOGIN);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == CHECKOUT_LOGIN) {
            getview().toggleLoginViewVisibility();
        } else if (requestCode == 16) {
            navigateOnResume = true;
        }
    }

    @Override
    protected void onBindView() {

        // When returning from request 16, onResume rebuilds the stack instead, so this initial
        // setup is skipped.
        if (!navigateOnResume) {
            Payu.setInstance(this);
            arguments = getIntent().getParcelableExtra("ARGUMENTS");
            if (arguments != null) {
                // Shipping and payment need a signed-in user. Logged-out users are sent to login;
                // for logged-in users the login error view is hidden.
                if (arguments.getType() == CheckoutActivityArguments.SHIPPING || arguments.getType() == CheckoutActivityArguments.PAYMENT) {
                    if (!AuthenticationManager.getInstance().isLoggedin()) {
                        startLoginActivityForResult();
                    } else {
                        getview().errorView.hide();
                    }
                }
                // Fragments are pushed only when isRestored is false. SHIPPING opens the shipping
                // fragment directly, while MY_BAG and PAYMENT both start at my bag.
                if (!isRestored) {
                    if (arguments.getType() == CheckoutActivityArguments.SHIPPING) {
                        pushCheckoutFragment(arguments.getShippingFragmentArguments());
                    } else {
                        pushMyBagFragment();
                    }
                }
            } else if (!isRestored) {
                pushMyBagFragment();
            }
            addEventListeners();

        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The current fragment decides whether a new intent pushes a fragment or updates the one
        // on top.
        AtomicFragment fragment = getmFragmentManager().getCurrentFragment();
        arguments = intent.getParcelableExtra("ARGUMENTS");
        if (arguments != null) {
            if (arguments.getType() == CheckoutActivityArguments.SHIPPING) {
                // The login check does not stop the next step, so the shipping fragment is still
                // pushed or updated under the login screen.
                if (!AuthenticationManager.getInstance().isLoggedin()) {
                    startLoginActivityForResult();
                }
                // If a ShippingFragment is already on top, it receives the new arguments in place,
                // so no second shipping screen is stacked.
                if (!(fragment instanceof ShippingFragment)) {
                    pushCheckoutFragment(arguments.getShippingFragmentArguments());
                } else {
                    ((ShippingFragment) fragment).setShippingArguments(arguments.getShippingFragmentArguments());
                }
            }
        } else if (!(fragment instanceof MyBagFragment)) {
            pushMyBagFragment();
        }
    }

    @Override
    public void onBackPressed() {
        // Hides the login prompt before the normal back handling runs.
        getview().errorView.hide();
        super.onBackPressed();
    }

    /**
     * Expands the app bar and hides price details, then pushes shipping as a non-root fragment
     * with its arguments under ARGUMENTS.
     */
    public void pushCheckoutFragment(ShippingFragmentArguments arguments) {

        getview().getAppBarLayout().setExpanded(true);
        getview().priceDetailsView.hide();
        FragmentTransaction transaction = new FragmentTransaction();
        transaction.mFragmentClass = ShippingFragment.class;
        transaction.isRoot = false;
        transaction.mParameters = new Bundle();
        transaction.mParameters.putParcelable("ARGUMENTS", arguments);
        transaction.mFrameId = R.id.content_frame;
        getmFragmentManager().push(transaction);

    }

    /**
     * My bag is pushed as a root transaction with an empty bundle.
     */
    public void pushMyBagFragment() {
        FragmentTransaction transaction = new FragmentTransaction();
        transaction.mFragmentClass = MyBagFragment.class;
        transaction.isRoot = true;
        transaction.mFrameId = R.id.content_frame;
        transaction.mParameters = new Bundle();
        getmFragmentManager().push(transaction);
    }

    /**
     * Payment is pushed as a non-root fragment with its arguments under the same ARGUMENTS key the
     * other fragments use.
     */
    public void pushPaymentFragment(PaymentOptionFragmentArguments arguments) {

        Bundle bundle = new Bundle();
        bundle.putParcelable("ARGUMENTS", arguments);

        FragmentTransaction transaction = new FragmentTransaction();
        transaction.mFragmentClass = PaymentOptionFragment.class;
        transaction.isRoot = false;
        transaction.mFrameId = R.id.content_frame;
        transaction.mParameters = bundle;
        getmFragmentManager().push(transaction);
    }


    @Override
    public Class<CheckoutView> getViewClass() {
        return CheckoutView.class;
    }

    @Override
    public void onEvent(Event event) {
        // The casts below assume each sender dispatches the matching event class. A different
        // class under one of these types would throw ClassCastException.
        super.onEvent(event);
        switch (event.getType()) {
            case "SHOW_DELIVERY_CHARGE_DIALOG":
                showDeliveryChargeDialog();
                break;
            case "CHECKOUT_VIEW_STATUS_EVENT":
                getview().setViewMode((CheckoutViewStatusEvent) event);
                break;
            case "OVERVIEW_CHANGED_EVENT":
                handleOverViewEvent((OverviewEvent) event);
                break;
            case "LOAD_STATUS_EVENT":
                handleLoadStatusEvent(((CoreEvent) event).getmExtra());
                break;
            case CheckoutView.SHIPPING_CLICK_EVENT:
                // Tapping the shipping header while payment is showing pops back one level; on any
                // other fragment the tap does nothing.
                AtomicFragment fragment = getmFragmentManager().getCurrentFragment();
                if (fragment instanceof PaymentOptionFragment) {
                    getmFragmentManager().pop();
                }
                break;
            case "LOGIN_EVENT":
                startLoginActivityForResult();
                break;
            case SHOW_LOGIN_VIEW:
                getview().errorView.show();
                getview().toggleShippingHeader(false);
                break;
            default:
                break;
        }
    }


    /**
     * A null overview resets the price panel; a non-null one shows the panel and fills it.
     */
    private void handleOverViewEvent(OverviewEvent event) {
        if (event.getOverview() != null) {
            getview().priceDetailsView.show();
            getview().priceDetailsView.updateView(event.getOverview());
        } else {
            getview().priceDetailsView.reset();
        }
    }

    /**
     * Only a TYPE of 5 shows price progress. A missing TYPE reads as 0 from the Bundle and is
     * ignored, as is any other value.
     */
    final void handleLoadStatusEvent(Bundle bundle) {

        if (bundle.getInt("TYPE") == 5) {
            getview().priceDetailsView.showProgress();
        }

    }

    /**
     * Shows the delivery charges dialog on the support fragment manager, styled with the app
     * theme.
     */
    private void showDeliveryChargeDialog() {
        DeliveryChargesDialog dialog = new DeliveryChargesDialog();
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme);
        dialog.show(getSupportFragmentManager(), dialog.getTag());
    }


}
