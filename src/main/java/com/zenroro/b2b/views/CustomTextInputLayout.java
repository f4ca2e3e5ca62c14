/*
 * A text input layout that can strip disallowed characters as the user types. setTextType selects
 * a character class that filter applies. One TextWatcher on the inner EditText runs filter after
 * each edit. When characters are dropped, it rewrites the text, moves the cursor back and shows a
 * toast. The watcher is attached on window attach or when a type is first set. It is removed on
 * detach or when the type returns to NONE.
 */
package com.zenroro.b2b.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.Toast;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;
import com.zenroro.b2b.utils.AppUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CustomTextInputLayout extends TextInputLayout  {



    /**
     * These type codes are read by filter. NONE disables filtering and is the starting value.
     */
    public static final int NAME = 0, ADDRESS = 1, NUMBER = 2, NONE = 100;

    @IntDef({NAME, ADDRESS, NUMBER, NONE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TextType {
    }


    /**
     * The watcher reads this field each time the text changes, so switching between two non-NONE
     * types needs no re-registration.
     */
    private int type = NONE;

    public CustomTextInputLayout(Context context) {
        this(context, null);
    }

    public CustomTextInputLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CustomTextInputLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
    }


    TextWatcher textWatcher;

    /**
     * Creates the watcher once and reuses it. Removing it before adding keeps it registered at
     * most once, even when both attach and setTextType call this method. Without an EditText,
     * nothing is registered.
     */
    protected void addTextFilter() {
        if (textWatcher == null)
            textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // This is the cursor position before filtering. It is used below to keep the
                    // cursor beside the same character after removed ones disappear.
                    int pos = getEditText().getSelectionStart();
                    int oldLen = s.length();
                    CharSequence inputText = filter(s.toString());
                    int newLen = inputText.length();
                    if (newLen < oldLen) {//Some filtering happened.


                 /*
                 * The restricted characters are not removed from the existing Editable;
                 * the whole text is replaced with the filtered text instead.
                 */
                        String s1 = getEditText().getText().toString().replace(s.toString(), inputText.toString());
                        // setText fires this watcher again. The text is already filtered by then,
                        // so newLen equals oldLen and no second rewrite happens.
                        getEditText().setText(s1);
                        // Example: with type NAME, typing '1' after "ab" gives "ab1" with the
                        // cursor at 3. The filtered text is "ab", so pos = 3 - (3 - 2) = 2.
                        // Because pos never exceeds oldLen, the result never exceeds the new
                        // length.
                        pos = pos - (oldLen - newLen);
                        getEditText().setSelection(pos > 0 ? pos : 0);
                        // The previous toast is cancelled first, so repeated rejections replace
                        // each other instead of queueing.
                        if (toast != null)
                            toast.cancel();
                        toast = AppUtils.showToast("No Special Characters, please.");
                    }

                }


            };


        if (getEditText() != null) {
            getEditText().removeTextChangedListener(textWatcher);
            getEditText().addTextChangedListener(textWatcher);
        }

    }

    private Toast toast;

    /**
     * Removes every character outside the allowed class for the current type; NONE leaves the
     * input unchanged. NAME keeps letters, space and dot. ADDRESS keeps letters, digits, space and
     * . , # ( ) : ; [ ] _ & / -. NUMBER keeps digits only, so "12-34" becomes "1234".
     */
    public CharSequence filter(CharSequence inputText) {
        switch (type) {
            case NAME:
                String regex = "[^a-zA-Z .]";
                inputText = getString(regex, inputText.toString());
                break;
            case ADDRESS:
                regex = "[^a-zA-Z0-9.,#():;\\[\\]_& /-]";
                inputText = getString(regex, inputText.toString());
                break;
            case NUMBER:
                regex = "[^0-9]";
                inputText = getString(regex, inputText.toString());
                break;
        }
        return inputText;
    }

    @Override
    protected void onAttachedToWindow() {

        super.onAttachedToWindow();
        if (type != NONE && getEditText() != null) {
            addTextFilter();
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        // removeTextFilter also discards the watcher, so a later attach builds a new one.
        if (type != NONE && getEditText() != null) {
            removeTextFilter();
        }
        super.onDetachedFromWindow();
    }

    private String getString(String regex, String inputText) {
        // Every match of the negated class is removed, so the regex must describe a single
        // disallowed character.
        return inputText.replaceAll(regex, "");
    }

    /**
     * addTextFilter runs before the new type is stored. This works because the watcher reads type
     * only when the text changes.
     */
    public void setTextType(int type) {
        if(type==NONE)
            removeTextFilter();
        else if(this.type==NONE)
            addTextFilter();
        this.type = type;

    }

    private void removeTextFilter() {
        if (getEditText() != null)
            getEditText().removeTextChangedListener(textWatcher);
        textWatcher = null;


    }
}
