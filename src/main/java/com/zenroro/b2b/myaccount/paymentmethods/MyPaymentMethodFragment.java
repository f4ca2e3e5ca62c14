/*
 * Shows the saved cards held in the MyPaymentArguments of its ARGUMENTS bundle entry, with no load
 * of its own. After a successful delete it removes the card from the arguments' list and notifies
 * the adapter. deleteCard is static and takes its follow-up as two Runnables, so it holds no
 * fragment reference of its own.
 */
package com.zenroro.b2b.myaccount.paymentmethods;

import com.zenroro.b2b.checkout.payment.cards.CardTransform;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragment.MViewStateDialogFragment;
import com.zenroro.b2b.core.views.state.LoadingViewState;
import com.zenroro.b2b.model.request.DeleteSavedCardRequest;
import com.zenroro.b2b.model.savedcard.SavedCardDeleteResponse;
import com.zenroro.b2b.myaccount.model.MyPaymentArguments;
import com.zenroro.b2b.service.AuthenticationManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Saved cards dialog of My Account: lists the cards of its MyPaymentArguments and deletes one
 * with deleteSavedCard.
 */
public class MyPaymentMethodFragment extends MViewStateDialogFragment<LoadingViewState, MyPaymentMethodView> {

    /**
     * Read on each bind. Its card list is given to the adapter and is changed in place by delete.
     */
    private MyPaymentArguments arguments;
    private MyPaymentMethodAdapter adapter;

    @Override
    public Class<MyPaymentMethodView> getViewClass() {
        return MyPaymentMethodView.class;
    }

    @Override
    protected void onBindView() {
        arguments = getArguments().getParcelable("ARGUMENTS");
        getview().setTitle(arguments.getTitle());
        adapter = new MyPaymentMethodAdapter(getContext());
        // delete later removes from arguments.getCards() and only notifies the adapter, so the
        // redraw relies on the adapter reading this same list.
        adapter.setDataprovider(arguments.getCards());
        getview().getContentView().setAdapter(adapter);
        showCards();
    }

    @Override
    protected void onUnbindView() {
    }

    @Override
    public void onResume() {
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener(MyPaymentMethodAdapter.REMOVE_CARD_EVENT, this);
        APPNucleus.getmDispatcher().addEventListener("CLOSE_EVENT", this);
    }

    @Override
    public void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener(MyPaymentMethodAdapter.REMOVE_CARD_EVENT, this);
        APPNucleus.getmDispatcher().removeEventListener("CLOSE_EVENT", this);
    }

    @Override
    public void onEvent(Event event) {
        if (event.getType().equals("CLOSE_EVENT")) {
            dismiss();
        } else if (event.getType().equals(MyPaymentMethodAdapter.REMOVE_CARD_EVENT)) {
            delete(((CoreEvent) event).getmExtra().getInt("POSITION"));
        }
    }

    /**
     * Called on bind and after each delete, so removing the last card switches the screen to
     * showError with type 2.
     */
    private void showCards() {
        if (arguments.hasCards()) {
            getview().hideProgress();
        } else {
            getview().showError("", 2);
        }
    }

    private void delete(final int position) {
        // The card object is taken now and later removed by identity, not by index, so a list
        // change during the call cannot remove the wrong entry.
        final CardTransform card = arguments.getCards().get(position);
        getview().showProgressWithoutMessage();
        // Success removes the card from the list even if the view is gone, but redraws only if it
        // is still bound. Failure only clears progress, since deleteCard already shows the toast.
        deleteCard(card, position, () -> {
            arguments.getCards().remove(card);
            if (getview() != null) {
                adapter.notifyDataSetChanged();
                showCards();
            }
        }, () -> {
            if (getview() != null) {
                getview().hideProgress();
            }
        });
    }

    /**
     * Deletes a saved card with deleteSavedCard: onDeleted runs once the server has removed it;
     * otherwise onFailed runs and a toast tells of the failure.
     */
    public static void deleteCard(CardTransform card, int position, Runnable onDeleted, Runnable onFailed) {
        // The request carries the card's token, its pgCode and the row position.
        APPNucleus.getUiAPIClient().deleteSavedCard(AuthenticationManager.getInstance().getAccessToken(),
                new DeleteSavedCardRequest(card.getCardToken(), card.getPgCode(), position))
                .enqueue(new Callback<SavedCardDeleteResponse>() {
                    @Override
                    public void onResponse(Call<SavedCardDeleteResponse> call, Response<SavedCardDeleteResponse> response) {
                        if (response.isSuccessful()) {
                            onDeleted.run();
                        } else {
                            // Retrofit's isSuccessful is false outside 2xx. Such a reply reuses
                            // onFailure with a null Throwable, so onFailed runs and the toast
                            // shows in both cases.
                            onFailure(call, null);
                        }
                    }

                    @Override
                    public void onFailure(Call<SavedCardDeleteResponse> call, Throwable t) {
                        onFailed.run();
                        APPNucleus.showToast("Sorry! something went wrong. Please try again.");
                    }
                });
    }
}
