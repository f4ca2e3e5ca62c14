/*
 * Loads the delivery charge rules from the UI API when the dialog binds and shows them as one flat
 * list. getRows turns each rule into a numbered heading row followed by one row per description
 * line. A failed or empty answer shows an error in place of the list. CLOSE_EVENT, the only event
 * this dialog listens for, dismisses it.
 */
package com.zenroro.b2b.deliverycharges;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragment.MViewStateDialogFragment;
import com.zenroro.b2b.core.views.state.LoadingViewState;
import com.zenroro.b2b.deliverycharges.business.DeliveryChargesResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The delivery charge rules, each a numbered heading over its lines; the close button dismisses
 * it.
 */
public class DeliveryChargesDialog extends MViewStateDialogFragment<LoadingViewState, DeliveryChargeDialogView> {

    private DeliveryChargesAdapter adapter;

    @Override
    public Class<DeliveryChargeDialogView> getViewClass() {
        return DeliveryChargeDialogView.class;
    }

    @Override
    protected void onBindView() {
        APPNucleus.getmDispatcher().addEventListener("CLOSE_EVENT", this);
        adapter = new DeliveryChargesAdapter(getContext());
        // The adapter is attached before the call, so the rows only have to be handed to it when
        // they arrive.
        getview().getContentView().setAdapter(adapter);
        getview().showProgress("");
        APPNucleus.getUiAPIClient().getDeliveryCharges().enqueue(new Callback<DeliveryChargesResponse>() {
            @Override
            public void onResponse(Call<DeliveryChargesResponse> call, Response<DeliveryChargesResponse> response) {
                // The response can land after the view is gone; it is then dropped.
                if (getview() == null) {
                    return;
                }
                // A non-2xx status, a missing body and a body without data are all treated as
                // errors.
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    adapter.setDataprovider(getRows(response.body().getData()));
                    getview().hideProgress();
                } else {
                    getview().showError("Sorry! something went wrong. Please try again.", 1);
                }
            }

            @Override
            public void onFailure(Call<DeliveryChargesResponse> call, Throwable t) {
                if (getview() != null) {
                    getview().showError("Sorry! not able to connect to our servers. Please try after a bit.", 1);
                }
            }
        });
    }

    private static List<DeliveryChargeVOTransform> getRows(List<DeliveryChargesResponse.Charge> charges) {
        List<DeliveryChargeVOTransform> rows = new ArrayList<>();
        for (int i = 0; i < charges.size(); i++) {
            // Type 1 marks a heading, and its count text is the 1-based position. Three rules give
            // headings 1, 2 and 3, each followed by its lines with type 0.
            rows.add(new DeliveryChargeVOTransform(1, charges.get(i).getTitle(), String.valueOf(i + 1)));
            // A rule without descriptions adds only its heading.
            if (charges.get(i).getDescriptions() != null) {
                for (String line : charges.get(i).getDescriptions()) {
                    rows.add(new DeliveryChargeVOTransform(0, line, null));
                }
            }
        }
        return rows;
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
