package com.zenroro.b2b.checkout.payment.netbanking;

import com.zenroro.b2b.checkout.payment.cards.CardTransform;
import com.zenroro.b2b.checkout.payment.cards.SavedCardsAdapter;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragment.MVDialogFragment;

/**
 * Lists the saved cards under "ARGUMENTS" to pick one; it closes on CLOSE_EVENT.
 */
public class SavedCardsDialog extends MVDialogFragment<BanksListView> {

    @Override
    public Class<BanksListView> getViewClass() {
        return BanksListView.class;
    }

    @Override
    protected void onBindView() {
        SavedCardsAdapter adapter = new SavedCardsAdapter(getContext());
        adapter.setDataprovider(getArguments().<CardTransform>getParcelableArrayList("ARGUMENTS"));
        getview().listView.setAdapter(adapter);
        getview().setTitle("Saved Cards");
        APPNucleus.getmDispatcher().addEventListener("CLOSE_EVENT", this);
    }

    @Override
    protected void onUnbindView() {
        APPNucleus.getmDispatcher().removeEventListener("CLOSE_EVENT", this);
    }

    @Override
    public void onEvent(Event event) {
        dismissAllowingStateLoss();
    }
}
