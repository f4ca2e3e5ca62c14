/*
 * Input field with an error label for the card dialog. Before handing off to the parent search
 * dispatch, it checks the typed text against an optional regex, against emptiness and against the
 * inherited maxCharacter. When a check fails, it shows a message in cvvError instead.
 */
package com.zenroro.b2b.checkout.payment.cards;

import android.view.View;

import butterknife.BindView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.CustomTextView;
import com.zenroro.b2b.views.SearchableView;

import java.util.regex.Pattern;

public class CVVInputView extends SearchableView {
    @BindView(R.id.cvv_error)
    CustomTextView cvvError;
    public InputParam param = new InputParam();
    public String emptyMessage;

    public CVVInputView(View view) {
        super(view);
    }

    @Override
    protected boolean dispatchSearch() {
        // The checks run in order: regex mismatch, then empty, then long enough, then too short.
        // With maxCharacter 3 and no regex, "12" shows "3 digits, please." and "123" goes to
        // super. Pattern.matches requires the whole text to match.
        if (hasRegex() && getSearchField().length() != 0 && !Pattern.matches(param.getRegex(), getSearchField().getText().toString())) {
            cvvError.setText(param.getErrorMessage());
            return false;
        } else if (getSearchField().length() == 0) {
            cvvError.setText(emptyMessage);
            return true;
        } else if (getSearchField().length() >= maxCharacter) {
            return super.dispatchSearch();
        } else {
            cvvError.setText(maxCharacter + " digits, please.");
            return true;
        }
    }

    public void showError(String message) {
        cvvError.setText(message);
    }

    @Override
    protected void onTextChanged() {
        super.onTextChanged();
        // Clears the error once the field holds text. Emptying the field leaves the last message
        // in place.
        if (getSearchField().length() > 0) {
            cvvError.setText("");
        }
    }

    @Override
    protected void init() {
        super.init();
        getDoneButton().setEnabled(false);
    }

    public void update() {
        getSearchField().setHint(param.getHint());
        getSearchField().setInputType(param.getTextInputType());
    }

    private boolean hasRegex() {
        return param.getRegex() != null && !param.getRegex().isEmpty();
    }
}
