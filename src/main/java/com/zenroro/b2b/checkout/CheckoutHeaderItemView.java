/*
 * Shows one numbered checkout step header, a tag label and a title set once at construction.
 * setEnabled switches both texts together, so a step reads as wholly active or inactive.
 */
package com.zenroro.b2b.checkout;

import android.view.View;

import butterknife.BindView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.BaseView;
import com.zenroro.b2b.views.CustomTextView;

public class CheckoutHeaderItemView extends BaseView {

    @BindView(R.id.tag)
    CustomTextView tagText;
    @BindView(R.id.tag_text)
    CustomTextView headerText;

    public CheckoutHeaderItemView(View view, String tag, String text) {
        super(view);
        tagText.setText(tag);
        headerText.setText(text);
    }

    @Override
    protected int getLayout() {
        return R.layout.shipping_header_item;
    }

    public void setEnabled(boolean enabled) {
        tagText.setEnabled(enabled);
        headerText.setEnabled(enabled);
    }
}
