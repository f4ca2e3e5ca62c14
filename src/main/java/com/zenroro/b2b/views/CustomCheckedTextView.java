/*
 * A checked text view whose constructors all funnel into the three-argument one, which passes -1
 * as defStyleAttr and then calls init. Because init is empty, it behaves like a plain
 * AppCompatCheckedTextView.
 */
package com.zenroro.b2b.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckedTextView;

public class CustomCheckedTextView extends AppCompatCheckedTextView implements Initializer {
    public CustomCheckedTextView(Context context) {
        this(context, null);
    }

    public CustomCheckedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CustomCheckedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);


    }

    @Override
    public void init(Context context, AttributeSet attrs) {

    }

}
