/*
 * Reformats an edited card number in place: it strips every non-digit, puts a space before each
 * fourth digit and writes the result back only when it differs.
 */
package com.zenroro.b2b.checkout.payment.cards;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps a typed card number in groups of four digits, e.g. "4111 1111 1111 1111".
 */
public class CardNumberFormatter implements TextWatcher {

    /**
     * Replacing the text fires afterTextChanged again; this flag makes that nested call return at
     * once.
     */
    private boolean formatting;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        formatting = true;
        // Old spaces are dropped with everything else, so the grouping is rebuilt from scratch
        // after any edit in the middle.
        String digits = s.toString().replaceAll("\\D", "");
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // For example, the digits "41111" become "4111 1".
            if (i > 0 && i % 4 == 0) {
                grouped.append(' ');
            }
            grouped.append(digits.charAt(i));
        }
        if (!grouped.toString().equals(s.toString())) {
            s.replace(0, s.length(), grouped);
        }
        formatting = false;
    }
}
