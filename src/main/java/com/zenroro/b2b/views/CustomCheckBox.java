/*
 * A checkbox that uses AppCompat's checkbox style attribute by default. Every constructor funnels
 * into the three-argument one, which then calls init. Because init is empty, it behaves like a
 * plain AppCompatCheckBox.
 */
package com.zenroro.b2b.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

public class CustomCheckBox extends AppCompatCheckBox implements Initializer {
    public CustomCheckBox(Context context) {
        this(context, null);
    }

    public CustomCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.checkboxStyle);
    }

    public CustomCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);


    }

    @Override
    public void init(Context context, AttributeSet attrs) {

    }

}
