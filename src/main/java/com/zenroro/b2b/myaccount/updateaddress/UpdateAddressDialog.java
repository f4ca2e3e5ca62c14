/*
 * Drives the address form as a dialog over UpdateAddressView and UpdateAddressPresenter, reading
 * its mode, title, old address and pincode from the parcelable UpdateAddressArguments. Taps in the
 * view arrive as dispatcher events and are handled only between onResume and onPause. Done
 * validates the form and hands it to the presenter to save. The pincode field opens a number
 * prompt whose value starts a lookup of city and state, and retry makes the presenter reload. The
 * dialog closes on its own close event or on ADDRESS_UPDATE, which the presenter sends after a
 * save.
 */
package com.zenroro.b2b.myaccount.updateaddress;

import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragment.MViewstatePDialogFragment;
import com.zenroro.b2b.core.views.state.LoadingViewState;
import com.zenroro.b2b.service.MyAccountManager;

/**
 * The address form as a full-screen dialog: it adds an address (prefilled with the user's name
 * and phone, and the pincode given) or edits one, and closes once the address is saved.
 */
public class UpdateAddressDialog extends MViewstatePDialogFragment<LoadingViewState, UpdateAddressView, UpdateAddressPresenter> {

    private UpdateAddressArguments arguments;

    /**
     * The arguments travel in the fragment's Bundle under "ARGUMENTS", so onCreate reads them back
     * the same way even after the system recreates the dialog.
     */
    public static UpdateAddressDialog newInstance(UpdateAddressArguments arguments) {
        UpdateAddressDialog dialog = new UpdateAddressDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("ARGUMENTS", arguments);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public Class<UpdateAddressView> getViewClass() {
        return UpdateAddressView.class;
    }

    @Override
    public Class<UpdateAddressPresenter> getPresenterClass() {
        return UpdateAddressPresenter.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme);
        arguments = getArguments().getParcelable("ARGUMENTS");
    }

    @Override
    protected void onBindView() {
        super.onBindView();
        getview().closableTitleView.setTitle(arguments.getTitle());
        // An edit fills the form from the old address alone. An add leaves the address blank and
        // prefills the name and phone from MyAccountManager.
        if (arguments.getType() == UpdateAddressArguments.EDIT) {
            getview().updateViews(arguments.getOldAddress(), null, null);
        } else {
            getview().updateViews(null, MyAccountManager.getInstance().getUserName(),
                    MyAccountManager.getInstance().getPhoneNumber());
            // A non-empty pincode handed in is set and looked up at once. A null or empty one
            // leaves the field for the user.
            if (arguments.getPincode() != null && !arguments.getPincode().isEmpty()) {
                changePincode(arguments.getPincode());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener("DONE_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("CLOSE_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener(UpdateAddressView.PINCODE_CHANGE, this);
        APPNucleus.getmDispatcher().addEventListener(UpdateAddressView.UPDATE_ADDRESS_RETRY, this);
        APPNucleus.getmDispatcher().addEventListener(UpdateAddressPresenter.ADDRESS_UPDATE, this);
    }

    @Override
    public void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener("DONE_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("CLOSE_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener(UpdateAddressView.PINCODE_CHANGE, this);
        APPNucleus.getmDispatcher().removeEventListener(UpdateAddressView.UPDATE_ADDRESS_RETRY, this);
        APPNucleus.getmDispatcher().removeEventListener(UpdateAddressPresenter.ADDRESS_UPDATE, this);
    }

    @Override
    public void onEvent(Event event) {
        switch (event.getType()) {
            case "DONE_EVENT":
                // isBusy keeps a second tap from sending another request while one is running. A
                // form that fails validation stays open and nothing is sent.
                if (!presenter.isBusy() && getview().validateAllFields()) {
                    getview().showProgressWithoutMessage();
                    // An edit carries both the old address and the form's new one, so the
                    // interactor can address the call by the old id. An add carries only the new
                    // address.
                    presenter.load(arguments.getType() == UpdateAddressArguments.EDIT
                            ? new UpdateAddressArguments(arguments.getOldAddress(), getview().getShippingAddress(null))
                            : new UpdateAddressArguments(getview().getShippingAddress(null)));
                }
                break;
            case UpdateAddressView.PINCODE_CHANGE:
                askPincode();
                break;
            case UpdateAddressView.UPDATE_ADDRESS_RETRY:
                presenter.retry();
                break;
            case "CLOSE_EVENT":
            // Both cases just close the dialog; the save result carried by ADDRESS_UPDATE is not
            // read here.
            case UpdateAddressPresenter.ADDRESS_UPDATE:
                dismiss();
                break;
        }
    }

    /**
     * The pincode field is not typed into: the pincode is asked for here and then resolved.
     */
    private void askPincode() {
        // The prompt starts from the field's current text and takes digits only. OK trims the text
        // and starts the lookup, while leaving the prompt any other way changes nothing.
        final EditText input = new EditText(getContext());
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setText(getview().pincodeEditTextLayout.getEditText().getText());
        new AlertDialog.Builder(getContext())
                .setTitle("Pincode")
                .setView(input)
                .setPositiveButton(R.string.ok, (dialog, which) -> changePincode(input.getText().toString().trim()))
                .show();
    }

    private void changePincode(String pincode) {
        // The field shows the new pincode at once, before the presenter's lookup fills or clears
        // city and state.
        getview().updatePincode(pincode);
        getview().showProgressWithoutMessage();
        presenter.load(new UpdateAddressArguments(pincode));
    }
}
