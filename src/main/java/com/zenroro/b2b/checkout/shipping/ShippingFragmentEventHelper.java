package com.zenroro.b2b.checkout.shipping;

import android.os.Bundle;

import com.zenroro.b2b.common.ProductEventHelper;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.fragments.AppFactory;
import com.zenroro.b2b.model.myaccount.newaccount.AccShippingAddress;
import com.zenroro.b2b.myaccount.address.MyAddressArguments;
import com.zenroro.b2b.myaccount.chooseaddress.ChooseAddressDialog;

/**
 * Opens the address screens of the shipping step: the address chooser for the pincode and address
 * rows, and the add-address form when there is no address yet. They answer with
 * ADDRESS_SELECTION_EVENT or ADDRESS_UPDATE.
 */
public class ShippingFragmentEventHelper extends ProductEventHelper {

    public ShippingFragmentEventHelper(ShippingFragment fragment) {
        super(fragment);
    }

    @Override
    public void addEventListeners() {
        super.addEventListeners();
        APPNucleus.getmDispatcher().addEventListener(ShippingCoRelationView.SHIPPING_CONSTRAINTS_EVENT, this);
    }

    @Override
    public void removeEventListeners() {
        super.removeEventListeners();
        APPNucleus.getmDispatcher().removeEventListener(ShippingCoRelationView.SHIPPING_CONSTRAINTS_EVENT, this);
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        if (ShippingCoRelationView.SHIPPING_CONSTRAINTS_EVENT.equals(event.getType())) {
            Bundle extra = ((CoreEvent) event).getmExtra();
            // "add" on the address row starts the add-address form; every other tap chooses.
            if (extra.getInt("TYPE") == ShippingCoRelationView.ADDRESS
                    && ShippingCoRelationView.ADD.equals(extra.getString("REQUEST_ACTION"))) {
                addAddressDialog(((ShippingFragment) fragment).getview().getPincodeView().getValue());
            } else {
                AppFactory.getInstance().startChooseAddressDialog(MyAddressArguments.VIEW_SHIPPING_ADDRESS,
                        fragment.getActivity().getSupportFragmentManager());
            }
        }
    }

    /**
     * The add-address form, with the pincode filled in.
     */
    public void addAddressDialog(String pincode) {
        MyAddressArguments arguments = new MyAddressArguments(MyAddressArguments.VIEW_SHIPPING_ADDRESS, "Add Address");
        arguments.setType(MyAddressArguments.ADD);
        AccShippingAddress address = new AccShippingAddress();
        address.setPincode(pincode);
        arguments.setUpdateBody(address);
        ChooseAddressDialog.newInstance(arguments).show(fragment.getActivity().getSupportFragmentManager(), "Choose Address");
    }
}
