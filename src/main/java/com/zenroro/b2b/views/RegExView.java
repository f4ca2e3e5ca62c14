/*
 * Wraps a CustomTextInputLayout as a validated text field. Input is valid when it fully matches
 * the pattern, or, when the pattern is null, when it has at least count characters. Focus changes
 * drive feedback: gaining focus clears the error and shows the keyboard, and losing focus
 * validates and shows errorMessage or emptyMessage. Every text change and every hidden error is
 * reported through ValidCallBack. The owner supplies the callback, and onDestroyView drops it.
 */
package com.zenroro.b2b.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;

import com.zenroro.b2b.R;

import java.util.regex.Pattern;

public class RegExView extends BaseView {
    Pattern pattern;
    protected String errorMessage;
    protected String emptyMessage;
    /**
     * The minimum length, used only when pattern is null. Constructors that take a pattern set it
     * to -1.
     */
    int count;
    ValidCallBack callBack;

    protected int getLayout() {
        return 0;
    }

    public EditText getInput() {
        return inputLayout.getEditText();
    }

    @BindView(R.id.input_layout)
    protected CustomTextInputLayout inputLayout;

    /**
     * This method dereferences inputLayout's EditText, so it must run after binding. Every
     * constructor calls it last.
     */
    public void initialize() {
        // The id is generated so that each field gets its own unique id.
        inputLayout.getEditText().setId(View.generateViewId());
        inputLayout.getEditText().setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                hideError();
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // SHOW_IMPLICIT makes a non-forced request for the keyboard.
                imm.showSoftInput(inputLayout.getEditText(), InputMethodManager.SHOW_IMPLICIT);
            } else validateAndShowError();
        });
        inputLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (inputLayout != null && inputLayout.getEditText() != null) {
                    // The full current text is sent on every change, whether or not it is valid.
                    // Validation happens only on focus loss or through explicit calls.
                    callBack.onValidInput(RegExView.this.inputLayout.getEditText().getText().toString());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    public RegExView(View view, Pattern pattern, String errorMessage, ValidCallBack callBack) {
        super(view);
        this.pattern = pattern;
        this.errorMessage = errorMessage;
        this.callBack = callBack;
        count = -1;
        emptyMessage = null;
        initialize();

    }

    public RegExView(View view, Pattern pattern, String errorMessage, String emptyMessage, ValidCallBack callBack) {
        super(view);
        this.pattern = pattern;
        this.errorMessage = errorMessage;
        this.emptyMessage = emptyMessage;
        this.callBack = callBack;
        count = -1;
        initialize();

    }

    public RegExView(View view, Pattern pattern, String errorMessage, String emptyMessage, ValidCallBack callBack, String hint) {
        super(view);
        this.pattern = pattern;
        this.errorMessage = errorMessage;
        this.emptyMessage = emptyMessage;
        this.callBack = callBack;
        // inputLayout is already usable here, so binding has to happen inside super(view).
        inputLayout.setHint(hint);
        count = -1;
        initialize();

    }

    public RegExView(View view, Pattern pattern, int count, String errorMessage, String emptyMessage, ValidCallBack callBack, String hint) {
        super(view);
        this.pattern = pattern;
        this.count = count;
        this.errorMessage = errorMessage;
        this.emptyMessage = emptyMessage;
        this.callBack = callBack;
        inputLayout.setHint(hint);
        initialize();

    }

    public RegExView(View view, int count, String errorMessage, ValidCallBack callBack) {
        super(view);
        this.count = count;
        this.errorMessage = errorMessage;
        this.callBack = callBack;
        pattern = null;
        emptyMessage = null;
        initialize();

    }

    public RegExView(View view, int count, String errorMessage, String emptyMessage, ValidCallBack callBack) {
        super(view);
        this.count = count;
        this.errorMessage = errorMessage;
        this.callBack = callBack;
        pattern = null;
        this.emptyMessage = emptyMessage;
        initialize();
    }

    public RegExView(View view, int count, String errorMessage, String emptyMessage, ValidCallBack callBack, String hint) {
        super(view);
        this.count = count;
        this.errorMessage = errorMessage;
        this.callBack = callBack;
        pattern = null;
        this.emptyMessage = emptyMessage;
        inputLayout.setHint(hint);
        initialize();
    }

    /**
     * Uses emptyMessage for empty input when one was given; otherwise it uses errorMessage, which
     * may be null.
     */
    public void showError() {
        if (inputLayout != null) {
            if (isEmpty() && emptyMessage != null)
                inputLayout.setError(emptyMessage);
            else
                inputLayout.setError(errorMessage);
            inputLayout.setErrorEnabled(true);
        }

    }
    public void showError(String message){
        inputLayout.setError(message);
        inputLayout.setErrorEnabled(true);
    }

    /**
     * Also returns true once inputLayout is null.
     */
    public boolean isEmpty() {
        return inputLayout == null || ((inputLayout.getEditText().getText().toString() == null || inputLayout.getEditText().getText().toString().isEmpty()));
    }

    public void hideError() {

        inputLayout.setError(null);
        inputLayout.setErrorEnabled(false);
        // The callback runs on every hide, including each time the field gains focus.
        callBack.showGenderErrorIfRequired();
    }

    public boolean validateAndShowError() {
        if (validate()) {
            hideError();
            return true;
        } else
            showError();
        return false;

    }

    /**
     * matches() requires the whole input to match, not just a substring. Length example: count 10
     * with "98765" gives 5 >= 10, which is false. Returns false when inputLayout is null. The text
     * is not trimmed here, unlike in getValue.
     */
    public boolean validate() {
        boolean isValid = false;
        if (inputLayout != null) {
            String input = inputLayout.getEditText().getText().toString();
            if (pattern != null) {
                isValid = pattern.matcher(input).matches();
            } else {
                isValid = input.length() >= count;
            }
        }
        return isValid;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the base teardown has run.
        callBack = null;
    }

    public String getValue() {
        // The value is trimmed, so " abc " is returned as "abc".
        return inputLayout.getEditText().getText().toString().trim();

    }

    public CustomTextInputLayout getInputLayout() {
        return inputLayout;
    }

    public interface ValidCallBack {
        void onValidInput(String input);

        void showGenderErrorIfRequired();
    }

}
