/*
 * Form view for entering bank transfer details for a return: holder name, bank name, account
 * number with a confirmation copy, branch name, IFSC and an account type picked from two toggles.
 * Each text input clears its error when it gains focus and checks itself when it loses focus, with
 * errors shown on the TextInputLayout. validateAllFields reruns every check at once, and
 * getRequest packs the raw field values into a ReturnNeftRequest without validating them. The
 * title bar created in createView is released in onDestroyView.
 */
package com.zenroro.b2b.returns.neft;

import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.google.android.material.textfield.TextInputLayout;
import com.zenroro.b2b.R;
import com.zenroro.b2b.core.views.progressview.ProgressView;
import com.zenroro.b2b.model.request.ReturnNeftRequest;
import com.zenroro.b2b.myaccount.base.ClosableTitleView;
import com.zenroro.b2b.utils.AppUtils;
import com.zenroro.b2b.views.CustomCheckedTextView;

public class AddNeftView extends ProgressView<View> {

    ClosableTitleView titleView;

    /**
     * A tap on one account-type toggle unchecks the other, so the pair behaves like a radio group;
     * nothing here checks either one at start.
     */
    @OnClick(R.id.radioSavings)
    void onSavingsClick() {
        savings.setChecked(true);
        current.setChecked(false);
    }

    @OnClick(R.id.radioCurrent)
    void onCurrentClick() {
        savings.setChecked(false);
        current.setChecked(true);
    }

    @OnFocusChange(R.id.acc_holder_name_text)
    void onNameFocusChange(View v, boolean gotFocus) {
        if (gotFocus) {
            removeTextInputError(holderName);
        } else {
            validateName();
        }
    }

    @OnFocusChange(R.id.acc_bank_name_text)
    void onBAnkNameFocusChange(View v, boolean gotFocus) {
        if (gotFocus) {
            removeTextInputError(bankName);
        } else {
            validateBankName();
        }
    }

    @OnFocusChange(R.id.acc_number_text)
    void onAccNumFocusChange(View v, boolean gotFocus) {
        if (gotFocus) {
            removeTextInputError(accountNumber);
        } else {
            validateAccNumber();
        }
    }

    /**
     * The confirm field runs the same paired check as the account number field, so leaving either
     * one reports an empty or mismatched number.
     */
    @OnFocusChange(R.id.acc_number_confirm_text)
    void onConfirmAccNumFocusChange(View v, boolean gotFocus) {
        if (gotFocus) {
            removeTextInputError(confirmAccNumber);
        } else {
            validateAccNumber();
        }
    }

    @OnFocusChange(R.id.acc_branch_name_text)
    void onBranchNameFocusChange(View v, boolean gotFocus) {
        if (gotFocus) {
            removeTextInputError(branchName);
        } else {
            validateBranchName();
        }
    }

    @OnFocusChange(R.id.acc_ifsc_text)
    void onIfscFocusChange(View v, boolean gotFocus) {
        if (gotFocus) {
            removeTextInputError(ifscCode);
        } else {
            validateIfsc();
        }
    }

    @BindView(R.id.content_main)
    ScrollView contentMain;
    @BindView(R.id.acc_holder_name)
    TextInputLayout holderName;
    @BindView(R.id.acc_bank_name)
    TextInputLayout bankName;
    @BindView(R.id.acc_number)
    TextInputLayout accountNumber;
    @BindView(R.id.acc_number_confirm)
    TextInputLayout confirmAccNumber;
    @BindView(R.id.acc_branch_name)
    TextInputLayout branchName;
    @BindView(R.id.acc_ifsc)
    TextInputLayout ifscCode;
    @BindView(R.id.radioSavings)
    CustomCheckedTextView savings;
    @BindView(R.id.radioCurrent)
    CustomCheckedTextView current;

    /**
     * Runs the base view creation first, so the view the title bar wraps and the bound fields
     * exist; then it sets the title, the SAVE done label and a keyboard type for each input.
     */
    @Override
    public void createView(LayoutInflater inflater, ViewGroup container) {
        super.createView(inflater, container);
        titleView = new ClosableTitleView(view);
        titleView.setTitle("Add NEFT Details");
        titleView.setDoneButton("SAVE");

        holderName.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        bankName.getEditText().setInputType(InputType.TYPE_CLASS_TEXT);
        // Account number gets a number-only keyboard; the name fields and IFSC get plain text
        // input.
        accountNumber.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        branchName.getEditText().setInputType(InputType.TYPE_CLASS_TEXT);
        ifscCode.getEditText().setInputType(InputType.TYPE_CLASS_TEXT);
    }

    /**
     * The title view is torn down before the base view and then dropped, so this view stops
     * holding it.
     */
    @Override
    public void onDestroyView() {
        titleView.onDestroyView();
        super.onDestroyView();
        titleView = null;
    }


    /**
     * Always reports the back press as not handled by this view.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    protected int getLayout() {
        return R.layout.return_add_neft;
    }

    @Override
    public View getContentView() {
        return contentMain;
    }

    /**
     * Returns true only when every check passes; the confirm field is covered by
     * validateAccNumber, so five checks cover all six inputs.
     */
    protected boolean validateAllFields() {
        removeTextInputError(holderName);
        removeTextInputError(bankName);
        removeTextInputError(accountNumber);
        removeTextInputError(confirmAccNumber);
        removeTextInputError(branchName);
        removeTextInputError(ifscCode);
        // every field is validated so that all errors are shown at once
        boolean result = validateName();
        result &= validateBankName();
        result &= validateAccNumber();
        result &= validateBranchName();
        result &= validateIfsc();
        return result;
    }

    /**
     * A blank or whitespace-only IFSC gets the "enter" message; otherwise the text must be eleven
     * characters: four from the letter class, one digit, then six word characters. For example
     * "ABCD0123456" passes and "ABCD012345" fails.
     */
    private boolean validateIfsc() {
        if (ifscCode.getEditText().getText().toString().trim().isEmpty()) {
            showTextInputError(ifscCode, "Please enter your IFSC!");
            return false;
        }

        // matches tests the whole untrimmed string, so a leading or trailing space fails here even
        // though the blank check trimmed it.
        if (!(ifscCode.getEditText().getText().toString().matches("[A-Z|a-z]{4}[0-9][\\w]{6}$"))) {
            showTextInputError(ifscCode, "Not a valid IFSC Code, please check");
            return false;
        }

        return true;

    }

    /**
     * Blank text fails first; otherwise a false result from AppUtils.validateSpecialCharacters on
     * the untrimmed text shows the alphabets-only error.
     */
    private boolean validateBranchName() {
        if (branchName.getEditText().getText().toString().trim().isEmpty()) {
            showTextInputError(branchName, "Please enter your Branch Name!");
            return false;
        }

        if (!AppUtils.validateSpecialCharacters(branchName.getEditText().getText().toString()))  {
            showTextInputError(branchName, "Alphabets only, please");
            return false;
        }
        return true;
    }

    /**
     * Both fields share the same empty-field message; the second message is only used for a
     * mismatch.
     */
    private boolean validateAccNumber() {
        return validateEqual(accountNumber, confirmAccNumber, "Please enter your Account Number!"
                ,"Please enter the same Account Number!" );
    }

    private boolean validateBankName() {
        if (bankName.getEditText().getText().toString().trim().isEmpty()) {
            showTextInputError(bankName, "Please enter your Bank Name!");
            return false;
        }

        if (!AppUtils.validateSpecialCharacters(bankName.getEditText().getText().toString()))  {
            showTextInputError(bankName, "Alphabets only, please");
            return false;
        }

        return true;
    }

    /**
     * The holder name is only checked for being non-blank; any characters are accepted.
     */
    private boolean validateName() {
        if (holderName.getEditText().getText().toString().trim().isEmpty()) {
            showTextInputError(holderName, "Please enter your Name!");
            return false;
        }

        return true;
    }

    /**
     * Clears both errors, then stops at the first failure: first field blank puts errorMessage on
     * it, second blank puts errorMessage on the second, and different texts put errorMessage2 on
     * the second. The comparison is exact and untrimmed, so "1234" against "1234 " is a mismatch.
     */
    private boolean validateEqual(TextInputLayout textInputLayout, TextInputLayout textInputLayout2,
                                  String errorMessage, String errorMessage2) {
        removeTextInputError(textInputLayout);
        removeTextInputError(textInputLayout2);
        if (textInputLayout.getEditText().getText().toString().trim().isEmpty()) {
            showTextInputError(textInputLayout, errorMessage);
            return false;
        }

        if (textInputLayout2.getEditText().getText().toString().trim().isEmpty()){
            showTextInputError(textInputLayout2, errorMessage);
            return false;
        }

        if (!textInputLayout.getEditText().getText().toString()
                .equals(textInputLayout2.getEditText().getText().toString())) {
            showTextInputError(textInputLayout2, errorMessage2);
            return false;
        }

        return true;

    }

    /**
     * Clears the message and then disables the error state, so the layout no longer shows an error
     * for that input.
     */
    private void removeTextInputError(TextInputLayout textInputLayout) {
        textInputLayout.setError(null);
        textInputLayout.setErrorEnabled(false);
    }

    /**
     * Error display is enabled before the message is set, so the message appears at once.
     */
    private void showTextInputError(TextInputLayout textInputLayout, String errorMessage) {
        textInputLayout.setErrorEnabled(true);
        textInputLayout.setError(errorMessage);
    }

    /**
     * Values are passed exactly as typed, untrimmed. The account type is "SA" when savings is
     * checked and "CU" otherwise, which includes the case where neither toggle is checked; the
     * last argument is always false.
     */
    protected ReturnNeftRequest getRequest() {
        return new ReturnNeftRequest(
                holderName.getEditText().getText().toString(),
                bankName.getEditText().getText().toString(),
                savings.isChecked() ? "SA" : "CU",
                branchName.getEditText().getText().toString(),
                accountNumber.getEditText().getText().toString(),
                ifscCode.getEditText().getText().toString(), false
        );

    }
}
