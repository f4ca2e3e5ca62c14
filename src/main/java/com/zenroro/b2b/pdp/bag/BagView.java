/*
 * Shows the product page's add-to-bag and checkout buttons and turns a tap on either one into an
 * app-wide event. A tap runs onFavoriteChange, which picks a request action from the button that
 * was hit and from whether add-to-bag is showing. It puts the button id and that action into one
 * reused CoreEvent, sends it through the APPNucleus dispatcher and logs an analytics event. The
 * isBlocked flag drops further taps until blockUI clears it from a background timer one second
 * later. showOutOfStock, showCheckOut and showBuyNow set which buttons are visible and enabled,
 * and that decides which action a checkout tap reports.
 */
package com.zenroro.b2b.pdp.bag;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.utils.AnalyticsUtils;
import com.zenroro.b2b.views.BaseView;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class BagView extends BaseView {
    @BindView(R.id.add_to_bag)
    AppCompatTextView addToBag;
    @BindView(R.id.check_out_button)
    AppCompatTextView checkoutButton;
    /**
     * This is the event type that listeners match on. It is package-private, unlike the three
     * action strings, which are public so receivers can compare them with the REQUEST_ACTION
     * extra.
     */
    static final String BAG_ITEM_CLICK_EVENT = "BAG_ITEM_CLICK_EVENT";
    public static final String ADD_BAG = "add_bag";
    public static final String BUY_NNNOW = "buy_nnnow";
    public static final String CHECKOUT = "checkout";
    @BindView(R.id.add_to_bag_checkout_holder)
    View addToBagCheckoutHolder;
    @BindView(R.id.add_to_bag_checkout_progress)
    View addToBagCheckoutProgress;
    /**
     * Set on an accepted tap and cleared only by the timer in blockUI, so taps during that second
     * are dropped rather than queued.
     */
    private boolean isBlocked = false;


    /**
     * One event and one Bundle are reused for every tap, and each dispatch overwrites the TYPE and
     * REQUEST_ACTION keys, so a listener that keeps the event later sees the newest values.
     */
    private final CoreEvent clickEvent = new CoreEvent(BAG_ITEM_CLICK_EVENT, new Bundle());


    @OnClick({R.id.add_to_bag, R.id.check_out_button})
    void onFavoriteChange(View view) {
        if (!isBlocked) {
            isBlocked = true;
            String requestAction;
            if (view.getId() == R.id.add_to_bag) {
                requestAction = ADD_BAG;
            } else {
                // The checkout button's meaning depends on layout state: beside a visible
                // add-to-bag (showBuyNow) it reports buy-now, and alone (showCheckOut sets
                // add-to-bag GONE) it reports checkout.
                if (addToBag.getVisibility() == View.VISIBLE) {
                    requestAction = BUY_NNNOW;
                } else {
                    requestAction = CHECKOUT;
                }
            }
            // Dispatch, blocking and logging happen once per accepted tap; for example, two taps
            // 200 ms apart send a single event.
            dispatchClickEvent(view.getId(), requestAction);
            blockUI();
            AnalyticsUtils.logGAEvent("pdp", requestAction, null, null);
        }
    }

    void dispatchClickEvent(int viewId, String requestAction) {
        clickEvent.getmExtra().putInt("TYPE", viewId);
        clickEvent.getmExtra().putString("REQUEST_ACTION", requestAction);
        APPNucleus.getmDispatcher().dispatchEvent(clickEvent);
    }

    /**
     * Only disables the buttons and leaves their visibility alone, so a later showBuyNow
     * re-enables both, while showCheckOut re-enables only the checkout button.
     */
    public void showOutOfStock() {
        checkoutButton.setEnabled(false);
        addToBag.setEnabled(false);
    }

    public void showCheckOut() {
        checkoutButton.setText(R.string.checkout);
        checkoutButton.setEnabled(true);
        checkoutButton.setVisibility(View.VISIBLE);
        addToBag.setVisibility(View.GONE);
    }

    public void showBuyNow() {
        checkoutButton.setText(R.string.buy_now);
        checkoutButton.setEnabled(true);
        addToBag.setEnabled(true);
        checkoutButton.setVisibility(View.VISIBLE);
        addToBag.setVisibility(View.VISIBLE);
    }


    // Accepts clicks again after one second.
    private void blockUI() {
        // interval emits its first tick after one second. The first onNext clears the flag and
        // unsubscribes, so only one tick is used. onError also clears the flag, so a failing timer
        // cannot leave taps blocked for good.
        Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        isBlocked = false;
                        unsubscribe();
                    }

                    @Override
                    public void onNext(Long aLong) {
                        isBlocked = false;
                        unsubscribe();
                    }
                });
    }

    @Override
    public View getView() {
        // Returns the root view inherited from BaseView, since BagView declares no view of its
        // own.
        return view;
    }

    @Override
    protected int getLayout() {
        return R.layout.pdp_checkout_layout;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
