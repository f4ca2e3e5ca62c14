/*
 * Dialog fragment that lets the user choose a listed promotion or type a promo code. The promotion
 * list comes from the "ARGUMENTS" parcelable list in the fragment arguments; an empty or missing
 * list hides the list and opens the keyboard for typing. While the view is bound the dialog
 * listens for DONE_EVENT and CLOSE_EVENT on the app dispatcher, turns Done into a
 * PROMO_SUBMIT_EVENT carrying the same extras, and dismisses itself on either event.
 */
package com.zenroro.b2b.checkout.promotions;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import com.prisarel.lib.analytics.AppsFlyerManager;
import com.prisarel.lib.analytics.NowAnalytics;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragment.MVDialogFragment;

import java.util.List;

public class PromoDialog extends MVDialogFragment<PromoCodeView> {
    /**
     * Kept across rebinds, so the list is taken from the arguments only on the first bind that
     * finds promotions.
     */
    private PromotionsAdapter adapter;

    @Override
    public Class<PromoCodeView> getViewClass() {
        return PromoCodeView.class;
    }

    @Override
    protected void onUnbindView() {
        // Removes the listeners added in onBindView, so a dismissed dialog stops reacting to
        // events.
        APPNucleus.getmDispatcher().removeEventListener("DONE_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("CLOSE_EVENT", this);
    }

    @Override
    protected void onBindView() {
        List promotions = getArguments().getParcelableArrayList("ARGUMENTS");
        // Null and empty are treated the same: the user can only type a code, so the search input
        // gets focus.
        if (promotions == null || promotions.isEmpty()) {
            getview().hidePromoList();
            getview().searchView.requestFocus();
        } else {
            if (adapter == null) {
                adapter = new PromotionsAdapter(getActivity(), "", Gravity.CENTER);
                adapter.setDataprovider(promotions);
            }
            getview().promoList.setAdapter(adapter);
            // Focus is cleared so the keyboard stays closed while a list is offered, the same
            // choice toggleKeyBoard makes.
            getview().searchView.clearFocus();
        }
        APPNucleus.getmDispatcher().addEventListener("DONE_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("CLOSE_EVENT", this);
        NowAnalytics.getInstance().logScreenView(NowAnalytics.ANALYTICS_APPLY_PROMO, null);
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        if (event.getType().equals("DONE_EVENT")) {
            // The event must be a CoreEvent, since its extras, which hold the entered code, are
            // forwarded under the submit event type.
            CoreEvent coreEvent = new CoreEvent(PromoCodeView.PROMO_SUBMIT_EVENT, ((CoreEvent) event).getmExtra());
            APPNucleus.getmDispatcher().dispatchEvent(coreEvent);
            dismiss();
            AppsFlyerManager.logEvent("apply_coupon_clicked");
        } else if (event.getType().equals("CLOSE_EVENT")) {
            // A tapped promotion row sends CLOSE_EVENT before its own submit event, so this branch
            // closes the dialog in that case.
            dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Runs before the dialog is shown, so the keyboard state applies from the first frame.
        toggleKeyBoard(dialog);
        return dialog;
    }

    protected void toggleKeyBoard(Dialog dialog) {
        List promotions = getArguments().getParcelableArrayList("ARGUMENTS");
        // Same test as onBindView: the keyboard opens when there is nothing to pick and only
        // typing is possible.
        if (promotions == null || promotions.isEmpty()) {
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        } else {
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
    }
}
