/*
 * Lists saved cards for selection and handles their removal. Listeners for CLOSE_EVENT and
 * REMOVE_CARD_EVENT are added when the view is bound and removed when it is unbound, so events
 * reach the dialog only while its list is shown. A removal looks up the card at the tapped
 * position and asks MyPaymentMethodFragment.deleteCard to delete it. On success the card leaves
 * the list and CARD_REMOVED_EVENT goes out; on failure nothing changes.
 */
package com.zenroro.b2b.checkout.payment.netbanking;

import com.zenroro.b2b.checkout.payment.cards.CardTransform;
import com.zenroro.b2b.checkout.payment.cards.SavedCardsAdapter;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragment.MVDialogFragment;
import com.zenroro.b2b.myaccount.paymentmethods.MyPaymentMethodAdapter;
import com.zenroro.b2b.myaccount.paymentmethods.MyPaymentMethodFragment;

/**
 * Lists the saved cards under "ARGUMENTS" to pick one; it closes on CLOSE_EVENT. A removed card
 * is deleted with deleteSavedCard, and CARD_REMOVED_EVENT tells the payment screen to reload.
 */
public class SavedCardsDialog extends MVDialogFragment<BanksListView> {

    /**
     * The adapter is kept so a removal position can be mapped back to its card and the list
     * refreshed.
     */
    private SavedCardsAdapter adapter;

    @Override
    public Class<BanksListView> getViewClass() {
        return BanksListView.class;
    }

    @Override
    protected void onBindView() {
        adapter = new SavedCardsAdapter(getContext());
        adapter.setDataprovider(getArguments().<CardTransform>getParcelableArrayList("ARGUMENTS"));
        getview().listView.setAdapter(adapter);
        getview().setTitle("Saved Cards");
        APPNucleus.getmDispatcher().addEventListener("CLOSE_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener(MyPaymentMethodAdapter.REMOVE_CARD_EVENT, this);
    }

    @Override
    protected void onUnbindView() {
        APPNucleus.getmDispatcher().removeEventListener("CLOSE_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener(MyPaymentMethodAdapter.REMOVE_CARD_EVENT, this);
    }

    @Override
    public void onEvent(Event event) {
        // Only two event types are registered, so any event that is not CLOSE_EVENT is treated as
        // REMOVE_CARD_EVENT and must carry "POSITION" in its extras.
        if (event.getType().equals("CLOSE_EVENT")) {
            dismissAllowingStateLoss();
        } else {
            delete(((CoreEvent) event).getmExtra().getInt("POSITION"));
        }
    }

    private void delete(int position) {
        // The card is fetched before the delete call, and the success callback removes that object
        // rather than a position, so a shift in the list during the call cannot remove the wrong
        // card.
        CardTransform card = adapter.get(position);
        MyPaymentMethodFragment.deleteCard(card, position, () -> {
            adapter.getDataprovider().remove(card);
            adapter.notifyDataSetChanged();
            // The reload signal goes out only after the dialog's own list has dropped the card.
            APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("CARD_REMOVED_EVENT", null));
        }, () -> { });
    }
}
