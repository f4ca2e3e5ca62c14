/*
 * Builds UpdateAddressInteractor on the io scheduler and reacts according to the type of
 * requestParams. A pincode lookup updates the attached view in place, while a save is announced
 * through the dispatcher. ADDRESS_UPDATE is sent whether or not a view is attached.
 */
package com.zenroro.b2b.myaccount.updateaddress;

import android.os.Bundle;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;

import rx.schedulers.Schedulers;

/**
 * Saves the address form or resolves its pincode. A saved address goes out as ADDRESS_UPDATE with
 * the UpdateAddressResult under RESULT; a pincode fills the city and state.
 */
public class UpdateAddressPresenter extends ProcessorPresenter<UpdateAddressView, UpdateAddressResult, UpdateAddressArguments, UpdateAddressInteractor> {

    public static final String ADDRESS_UPDATE = "ADDRESS_UPDATE";

    @Override
    protected void createInteractor(UpdateAddressArguments arguments) {
        interactor = new UpdateAddressInteractor(arguments, Schedulers.io(), getSubscriber());
    }

    @Override
    protected void onComplete() {
        if (requestParams.getType() == UpdateAddressArguments.PINCODE) {
            if (didViewAttached()) {
                getView().hideProgress();
                getView().updatePincodeDetails(result.pincodeDetails.getCity(), result.pincodeDetails.getState());
            }
        } else {
            // The result rides in the event's Bundle as a parcelable, and the dialog answers the
            // event by dismissing itself.
            Bundle extra = new Bundle();
            extra.putParcelable("RESULT", result);
            APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(ADDRESS_UPDATE, extra));
        }
    }

    @Override
    protected void onFail(int errorType, String message) {
        if (requestParams.getType() == UpdateAddressArguments.PINCODE) {
            if (didViewAttached()) {
                // A failed lookup only clears city and state and skips the base error handling. A
                // failed save goes to the base.
                getView().updatePincodeDetails(null, null);
            }
        } else {
            super.onFail(errorType, message);
        }
    }

    @Override
    protected void retry() {
        if (didViewAttached()) {
            // Progress is shown again before the reload, because retry does not pass through the
            // Done path that shows it.
            getView().showProgressWithoutMessage();
        }
        load(requestParams);
    }
}
