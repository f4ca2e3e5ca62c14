/*
 * Dialog fragment that shows a payment option list in BanksListView. It builds a
 * CommonPaymentAdapter once from the "TYPE" and "ARGUMENTS" arguments. While started, it listens
 * for refresh and close events from the app dispatcher. A refresh rebuilds the list for the same
 * type; a close dismisses the dialog, which is what row taps in the adapter trigger.
 */
package com.zenroro.b2b.checkout.payment.netbanking;

import com.prisarel.lib.analytics.NowAnalytics;
import com.zenroro.b2b.checkout.common.CommonTransform;
import com.zenroro.b2b.checkout.payment.PaymentOptionFragment;
import com.zenroro.b2b.checkout.payment.transforms.PaymentResultTransform;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragment.MVDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class NetBankingDialog extends MVDialogFragment<BanksListView> {
    private CommonPaymentAdapter adapter;

    @Override
    public Class<BanksListView> getViewClass() {
        return BanksListView.class;
    }

    @Override
    protected void onBindView() {
        // The adapter and the item decoration are created only on the first bind. A later bind
        // reuses the adapter with its current data and adds no second decoration.
        if (adapter == null) {
            int type = getArguments().getInt("TYPE");
            adapter = new CommonPaymentAdapter(getContext(), getPicassoTag(), type);
            adapter.setDataprovider(getArguments().<CommonTransform>getParcelableArrayList("ARGUMENTS"));
            // Lists of type 3 get no CommonPaymentItemDecorator; every other type gets one.
            if(type!=3){
                getview().listView.addItemDecoration(new CommonPaymentItemDecorator());
            }
        }
        getview().listView.setAdapter(adapter);
        NowAnalytics.getInstance().logScreenView(NowAnalytics.ANALYTICS_CHECKOUT_NET_BANK,null);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Listeners are added in onStart and removed in onStop, so events reach this dialog only
        // while it is started.
        APPNucleus.getmDispatcher().addEventListener("PAYMENT_OPTION_REFRESHED", this);
        APPNucleus.getmDispatcher().addEventListener("CLOSE_EVENT", this);
    }

    @Override
    public void onStop() {
        super.onStop();
        APPNucleus.getmDispatcher().removeEventListener("PAYMENT_OPTION_REFRESHED", this);
        APPNucleus.getmDispatcher().removeEventListener("CLOSE_EVENT", this);
    }

    @Override
    protected void onUnbindView() {

    }

    @Override
    public void onEvent(Event event){
        super.onEvent(event);
        if (event.getType().equals("PAYMENT_OPTION_REFRESHED")) {
            PaymentResultTransform transform = ((CoreEvent) event).getmExtra().getParcelable("DATA");
            int type = getArguments().getInt("TYPE");
            // Also storing the refreshed list in the arguments means an adapter built later starts
            // from the new data, not the original list.
            getArguments().putParcelableArrayList("ARGUMENTS", (ArrayList) PaymentOptionFragment.getList(transform,type));
            // If no adapter exists yet, only the arguments change, and the next onBindView reads
            // them.
            if(adapter != null) {
                adapter.setDataprovider((List<CommonTransform>) (List) PaymentOptionFragment.getList(transform ,type));
            }
        } else if (event.getType().equals("CLOSE_EVENT")) {
            // The state-loss variant does not throw if the fragment's state has already been
            // saved.
            dismissAllowingStateLoss();
        }
    }
}
