/*
 * Runs on the scheduler it is given and returns the address list for the dialog's presenter. Each
 * request first picks a list: the one it already holds, or else the one in the arguments. It then
 * applies the arguments' type to that list. For REMOVE and DEFAULT the local list is changed only
 * after the execute call for the server request has returned.
 */
package com.zenroro.b2b.myaccount.chooseaddress;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.interactors.AbstractProcessor;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.model.myaccount.newaccount.AccShippingAddress;
import com.zenroro.b2b.model.myaccount.newaccount.Data;
import com.zenroro.b2b.model.myaccount.newaccount.MyAccountResponse;
import com.zenroro.b2b.myaccount.address.MyAddressArguments;
import com.zenroro.b2b.service.AuthenticationManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Response;
import rx.Scheduler;
import rx.Subscriber;

/**
 * Keeps the address book of the address list: GET takes the list the arguments carry or reads the
 * account's, REMOVE and DEFAULT change the addressId's address on the server and then in the list.
 */
class ChooseAddressInteractor extends AbstractProcessor<List<AccShippingAddress>, MyAddressArguments> {

    ChooseAddressInteractor(MyAddressArguments arguments, Scheduler scheduler, Subscriber<List<AccShippingAddress>> subscriber) {
        super(arguments, scheduler, subscriber);
    }

    @Override
    protected List<AccShippingAddress> process(MyAddressArguments arguments) throws InteractionException {
        String token = AuthenticationManager.getInstance().getAccessToken();
        // A held result takes priority over the arguments' list, so each change builds on the
        // earlier result rather than on the list first passed in.
        List<AccShippingAddress> addresses = getResult() != null ? getResult() : arguments.getAddressList();
        switch (arguments.getType()) {
            case MyAddressArguments.REMOVE:
                execute(APPNucleus.getUiAPIClient().deleteAddress(token, arguments.getAddressId()));
                // An Iterator is used so entries can be removed during the walk. Every entry whose
                // id matches is dropped, not just the first.
                for (Iterator<AccShippingAddress> it = addresses.iterator(); it.hasNext(); ) {
                    if (arguments.getAddressId().equals(it.next().getAddressId())) {
                        it.remove();
                    }
                }
                break;
            case MyAddressArguments.DEFAULT:
                execute(APPNucleus.getUiAPIClient().updateDefaultAddress(token, arguments.getAddressId()));
                // Every address is rewritten, which also clears the old default. With ids A, B and
                // C and B chosen, the flags become false, true, false.
                for (AccShippingAddress address : addresses) {
                    address.isDefault = arguments.getAddressId().equals(address.getAddressId());
                }
                break;
            default:
                // The server is asked only when there is neither a held result nor a list in the
                // arguments.
                if (addresses == null) {
                    // Return addresses are checked for pick-up by the server.
                    Response<MyAccountResponse> response = execute(APPNucleus.getBackgroundAPIClient().getNewAccountDetails(token,
                            arguments.getViewType() == MyAddressArguments.VIEW_RETURNS_ADDRESS, false));
                    Data data = response.body().getData();
                    // When the account has no address array, the result is an empty list rather
                    // than null.
                    addresses = data.getAddress() != null ? data.getAddress() : new ArrayList<AccShippingAddress>();
                }
                break;
        }
        return addresses;
    }
}
