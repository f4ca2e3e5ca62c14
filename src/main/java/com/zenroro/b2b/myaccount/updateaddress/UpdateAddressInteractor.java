/*
 * Turns UpdateAddressArguments into one API call made with the signed-in user's access token,
 * chosen by the arguments' type, and wraps the answer in an UpdateAddressResult. A pincode lookup
 * yields its details. An edit or an add yields the saved address taken from the answer's map, with
 * the old address id for an edit and null for an add.
 */
package com.zenroro.b2b.myaccount.updateaddress;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.model.myaccount.AddAddress;
import com.zenroro.b2b.model.myaccount.newaccount.AccShippingAddress;
import com.zenroro.b2b.model.pincode.PincodeDetails;
import com.zenroro.b2b.service.AuthenticationManager;

import java.util.HashMap;

import retrofit2.Response;
import rx.Scheduler;
import rx.Subscriber;

/**
 * Runs the address form's call chosen by the arguments' type: adds or edits an address of the
 * signed-in account, or looks up the city and state of a pincode.
 */
class UpdateAddressInteractor extends AbstractProcessor<UpdateAddressResult, UpdateAddressArguments> {

    UpdateAddressInteractor(UpdateAddressArguments arguments, Scheduler scheduler, Subscriber<UpdateAddressResult> subscriber) {
        super(arguments, scheduler, subscriber);
    }

    @Override
    protected UpdateAddressResult process(UpdateAddressArguments arguments) throws InteractionException {
        String token = AuthenticationManager.getInstance().getAccessToken();
        // Any type other than PINCODE and EDIT falls to default and is sent as a new address.
        switch (arguments.getType()) {
            case UpdateAddressArguments.PINCODE:
                Response<PincodeDetails> details = execute(APPNucleus.getUiAPIClient().getPincodeDetails(token, arguments.getPincode()));
                return new UpdateAddressResult(details.body());
            case UpdateAddressArguments.EDIT:
                // The edit is addressed by the old address id, and the same id goes into the
                // result.
                String oldId = arguments.getOldAddress().getAddressId();
                Response<HashMap<String, AccShippingAddress>> edited = execute(APPNucleus.getUiAPIClient()
                        .updateAddress(token, oldId, arguments.getNewAddress()));
                return new UpdateAddressResult(getAddress(edited.body()), oldId);
            default:
                Response<HashMap<String, AccShippingAddress>> added = execute(APPNucleus.getUiAPIClient()
                        .addAddress(token, new AddAddress("SHIPPING", arguments.getNewAddress(), null)));
                return new UpdateAddressResult(getAddress(added.body()), null);
        }
    }

    /**
     * The answer holds the saved address as its one value.
     */
    private AccShippingAddress getAddress(HashMap<String, AccShippingAddress> body) {
        // The map needs at least one entry, since next() on an empty iterator throws
        // NoSuchElementException. With several entries, whichever the map yields first is taken.
        return body.values().iterator().next();
    }
}
