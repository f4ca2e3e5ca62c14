/*
 * Drives the edit form for one shipping address: name, address text, phone and pincode fields,
 * plus city and state fields shown once a pincode is resolved. Keyboard actions move focus from
 * name to address to phone, and then on to the pincode. Each field clears its error when it gains
 * focus and is validated when it loses focus. Tapping the pincode and pressing retry are not
 * handled here; they send PINCODE_CHANGE or UPDATE_ADDRESS_RETRY events with no payload through
 * the app dispatcher. The host fills the form with updateViews and feeds lookups back through
 * updatePincode and updatePincodeDetails. It reads the form back with validateAllFields and
 * getShippingAddress.
 */
package com.zenroro.b2b.myaccount.updateaddress;

import android.graphics.PorterDuff;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;

import com.google.android.material.textfield.TextInputLayout;
import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.views.progressview.ProgressView;
import com.zenroro.b2b.model.myaccount.newaccount.AccShippingAddress;
import com.zenroro.b2b.myaccount.base.ClosableTitleView;
import com.zenroro.b2b.utils.AppUtils;

public class UpdateAddressView extends ProgressView<LinearLayout> {

    /**
     * Event names sent through the APPNucleus dispatcher; any listener has to match these strings
     * exactly.
     */
    public static final String UPDATE_ADDRESS_RETRY = "UPDATE_ADDRESS_RETRY";
    public static final String PINCODE_CHANGE = "PINCODE_CHANGE";

    @BindView(R.id.name_edit_text_layout)
    TextInputLayout nameEditTextLayout;
    @BindView(R.id.address_edit_text_layout)
    TextInputLayout addressEditTextLayout;
    @BindView(R.id.pincode_edit_text_layout)
    public TextInputLayout pincodeEditTextLayout;
    @BindView(R.id.phone_edit_text_layout)
    TextInputLayout phoneEditTextLayout;
    @BindView(R.id.city_edit_text)
    TextInputLayout cityEditText;
    @BindView(R.id.state_edit_text)
    TextInputLayout stateEditText;
    @BindView(R.id.city_layout)
    LinearLayout cityContainer;

    /**
     * Created in createView from the inflated root; updateViews uses it to set the done button, so
     * createView must run first.
     */
    ClosableTitleView closableTitleView;


    /**
     * Taps on the layout and on its inner edit text both end here, as does the phone field's done
     * or next action, so all three raise the same event with a null payload.
     */
    @OnClick({R.id.pincode_edit_text_layout})
    void onPincodeClick() {
        CoreEvent coreEvent = new CoreEvent(PINCODE_CHANGE, null);
        APPNucleus.getmDispatcher().dispatchEvent(coreEvent);
    }

    @OnClick({R.id.pincode_edit_text})
    void onPincodeTextClick() {
        onPincodeClick();
    }

    @OnEditorAction({R.id.phone_edit_text})
    boolean onPhoneEditorAction(TextView v, int actionId, KeyEvent event) {
        // On done or next, performClick on the pincode layout runs its click listener and so
        // dispatches PINCODE_CHANGE. Clearing focus afterwards fires onPhoneFocusChange(false),
        // which validates the phone. Returning true consumes the action; any other action id
        // returns false so default handling applies.
        if ((actionId == EditorInfo.IME_ACTION_DONE) || (actionId == EditorInfo.IME_ACTION_NEXT)) {
            pincodeEditTextLayout.performClick();
            phoneEditTextLayout.getEditText().clearFocus();
            phoneEditTextLayout.clearFocus();
            return true;
        }
        return false;
    }

    @OnEditorAction({R.id.address_edit_text})
    boolean onAddressEditorAction(TextView v, int actionId, KeyEvent event) {
        if ((actionId == EditorInfo.IME_ACTION_DONE) || (actionId == EditorInfo.IME_ACTION_NEXT)) {
            phoneEditTextLayout.requestFocus();
            return true;
        }
        return false;
    }

    @OnEditorAction({R.id.name_edit_text})
    boolean onNameEditorAction(TextView v, int actionId, KeyEvent event) {
        if ((actionId == EditorInfo.IME_ACTION_DONE) || (actionId == EditorInfo.IME_ACTION_NEXT)) {
            addressEditTextLayout.requestFocus();
            return true;
        }
        return false;
    }

    @OnFocusChange({R.id.name_edit_text})
    void onNameFocusChange(View v, boolean hasFocus) {
        // Gaining focus hides an earlier error while the user edits; losing focus re-runs the name
        // check. The address and phone handlers below follow the same pattern.
        if (hasFocus) {
            removeTextInputError(nameEditTextLayout);
        } else {
            validateName();
        }
    }

    @OnFocusChange({R.id.address_edit_text})
    void onAddressFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            removeTextInputError(addressEditTextLayout);
        } else {
            validateAddress();
        }
    }

    @OnFocusChange({R.id.phone_edit_text})
    void onPhoneFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            removeTextInputError(phoneEditTextLayout);
        } else {
            validatePhone();
        }
    }

    @Override
    protected boolean onRetryButtonClick() {
        CoreEvent event = new CoreEvent(UPDATE_ADDRESS_RETRY, null);
        APPNucleus.getmDispatcher().dispatchEvent(event);
        return true;
    }

    @Override
    protected int getLayout() {
        return R.layout.my_address_update_fragment;
    }

    @Override
    public LinearLayout getContentView() {
        return cityContainer;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void createView(LayoutInflater inflater, ViewGroup parent) {
        super.createView(inflater, parent);
        closableTitleView = new ClosableTitleView(getView());
        //tinting the city and state field backgrounds white
        cityEditText.getEditText().getBackground().setColorFilter(ResourcesCompat.getColor(getContentView().getResources(), R.color.white, null), PorterDuff.Mode.SRC_OVER);
        stateEditText.getEditText().getBackground().setColorFilter(ResourcesCompat.getColor(getContentView().getResources(), R.color.white, null), PorterDuff.Mode.SRC_OVER);
        // Input types: plain text for city and state, digits for the pincode, a phone keypad for
        // the phone, postal-address text for the address and word capitalisation for the name.
        cityEditText.getEditText().setInputType(InputType.TYPE_CLASS_TEXT);
        stateEditText.getEditText().setInputType(InputType.TYPE_CLASS_TEXT);
        pincodeEditTextLayout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        phoneEditTextLayout.getEditText().setInputType(InputType.TYPE_CLASS_PHONE);
        addressEditTextLayout.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS);
        nameEditTextLayout.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
    }


    protected void updatePincodeDetails(final String city, final String state) {
        // A non-empty city means the lookup succeeded: fill city and state, show the container and
        // drop any pincode error. Otherwise the error shows only when the pincode field has text,
        // so an empty pincode is not flagged, and the city fields are cleared either way.
        if (city != null && !city.isEmpty()) {
            cityEditText.getEditText().setText(city);
            stateEditText.getEditText().setText(state);
            cityContainer.setVisibility(View.VISIBLE);
            removeTextInputError(pincodeEditTextLayout);
        } else {
            if (pincodeEditTextLayout.getEditText().getText().length() > 0) {
                showPincodeError();
            }
            hidePincodeDetails();
        }
    }


    protected void hidePincodeDetails() {
        hideProgress();
        // INVISIBLE keeps the container's space in the layout. Clearing the city text here makes
        // validatePincode reject the pincode until a lookup fills it again.
        cityContainer.setVisibility(View.INVISIBLE);
        cityEditText.getEditText().setText("");
        stateEditText.getEditText().setText("");
    }

    private void showPincodeError() {
        showTextInputError(pincodeEditTextLayout, getContentView().getContext().getString(R.string.my_address_pincode_invalid));
    }

    /**
     * With no address, the name field is prefilled with name and the phone field with phone. The
     * second line is appended to the first with no separator. getShippingAddress saves the
     * combined text back as the first line only.
     */
    protected void updateViews(AccShippingAddress address, String name, String phone) {
        hideProgress();
        if (address != null) {
            nameEditTextLayout.getEditText().setText(address.getName());
            // E.g. first line "12 Main St" and second line "Block B" appear as "12 Main StBlock
            // B"; a null second line adds nothing.
            addressEditTextLayout.getEditText().setText(address.getFirstLine() + (address.getSecondLine() == null ? "" : address.getSecondLine()));
            pincodeEditTextLayout.getEditText().setText(address.getPincode());
            phoneEditTextLayout.getEditText().setText(address.getMobileNumber());
            // Passing the stored city also decides visibility: an address with no city hides the
            // container and, if it has a pincode, marks that pincode invalid.
            updatePincodeDetails(address.getCity(), address.getState());
        } else {
            hidePincodeDetails();
            nameEditTextLayout.getEditText().setText(name);
            phoneEditTextLayout.getEditText().setText(phone);
        }
        closableTitleView.setDoneButton("SAVE");
    }

    AccShippingAddress getShippingAddress(AccShippingAddress address) {
        // A null address yields a fresh AccShippingAddress. Otherwise the passed object is
        // modified in place and returned, so the caller's own reference also sees the form values.
        if (address == null) {
            address = new AccShippingAddress();
        }
        address.setName(nameEditTextLayout.getEditText().getText().toString());
        address.setFirstLine(addressEditTextLayout.getEditText().getText().toString());
        // All the address text goes into the first line and the second line is nulled, matching
        // how updateViews merged the two lines.
        address.setSecondLine(null);
        address.setPincode(pincodeEditTextLayout.getEditText().getText().toString());
        address.setMobileNumber(phoneEditTextLayout.getEditText().getText().toString());
        address.setCity(cityEditText.getEditText().getText().toString());
        address.setState(stateEditText.getEditText().getText().toString());
        return address;
    }

    boolean isPincodeChanged(String oldPincode) {
        // No old pincode means nothing to compare, so the result is false. Otherwise an empty
        // field or any textual difference counts: with old "560001", a field of "560002" or ""
        // gives true, and "560001" gives false.
        if (oldPincode == null) {
            return false;
        }
        return (pincodeEditTextLayout.getEditText().getText().length() <= 0 || !pincodeEditTextLayout.getEditText().getText().toString().equals(oldPincode));
    }

    void updatePincode(String newPincode) {
        pincodeEditTextLayout.setError(null);
        pincodeEditTextLayout.getEditText().setText(newPincode);
    }

    boolean validateAllFields() {
        // Every branch runs all four checks exactly once, so each invalid field shows its error in
        // one pass; the chain only decides which check fails first. E.g. with a blank name and a
        // short phone, name fails, then address, phone and pincode still run, both name and phone
        // get marked, and false is returned.
        if (!validateName()){
            validateAddress();
            validatePhone();
            validatePincode();
            return false;
        }
        else if (!validateAddress()){
            validatePhone();
            validatePincode();
            return false;
        }
        else if (!validatePhone()){
            validatePincode();
            return false;
        }
        else if (!validatePincode()){
            return false;
        }
        return true;
    }

    private boolean validateName(){
        removeTextInputError(nameEditTextLayout);
        if (nameEditTextLayout.getEditText().getText().toString().trim().isEmpty()) {
            showTextInputError(nameEditTextLayout, getContentView().getContext().getString(R.string.my_address_name_error));
            return false;
        }
        return true;
    }

    private boolean validateAddress(){
        removeTextInputError(addressEditTextLayout);
        if (addressEditTextLayout.getEditText().getText().toString().trim().isEmpty()) {
            showTextInputError(addressEditTextLayout, getContentView().getContext().getString(R.string.my_address_address_error));
            return false;
        }
        return true;
    }

    private boolean validatePhone(){
        removeTextInputError(phoneEditTextLayout);
        String phone = phoneEditTextLayout.getEditText().getText().toString();
        boolean phoneValid = AppUtils.isPhoneNumberValid(phone);
        if (!phoneValid) {
            // Length picks the message: "98765" (5 characters) gets the short-number error, while
            // a 10-digit value that AppUtils rejects gets the invalid-number error.
            int errorMessage = phone.length() < 10 ? R.string.my_address_phone_error : R.string.my_address_invalid_phone_error;
            showTextInputError(phoneEditTextLayout, getContentView().getContext().getString(errorMessage));
            return false;
        }
        return true;
    }

    private boolean validatePincode(){
        removeTextInputError(pincodeEditTextLayout);
        String pincode = pincodeEditTextLayout.getEditText().getText().toString();
        boolean pincodeValid = AppUtils.isPinCodeValid(pincode);
        // The format is checked first; a well-formed pincode still fails when the city field is
        // empty, meaning no lookup has filled it.
        boolean pincodeinvalid = cityEditText.getEditText().getText().toString().trim().isEmpty();
        if (!pincodeValid) {
            showTextInputError(pincodeEditTextLayout, getContentView().getContext().getString(R.string.my_address_pincode_error));
            return false;
        }
        else if (pincodeinvalid){
            showTextInputError(pincodeEditTextLayout, getContentView().getContext().getString(R.string.my_address_pincode_invalid));
            return false;
        }
        return true;
    }

    private void removeTextInputError(TextInputLayout textInputLayout) {
        // The error is disabled as well as cleared, and showTextInputError re-enables it before
        // setting the text; all four validators use both helpers.
        textInputLayout.setError(null);
        textInputLayout.setErrorEnabled(false);
    }

    private void showTextInputError(TextInputLayout textInputLayout, String error) {
        textInputLayout.setErrorEnabled(true);
        textInputLayout.setError(error);
    }
}
