/*
 * Holds one payment-option row with an icon, a header and a value text. The constructors use
 * placeHolder right after super(view), so the bound fields must already be set by then. After
 * that, setTitle and setValue fill the texts.
 */
package com.zenroro.b2b.checkout.payment;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.BaseView;

public class PaymentOptionListItemView extends BaseView {

    @BindView(R.id.icon_placeholder)
    AppCompatImageView placeHolder;

    @BindView(R.id.header)
    AppCompatTextView header;


    /**
     * May be null if the inflated layout lacks R.id.item_value, because this field's binding is
     * optional.
     */
    @BindView(R.id.item_value)
    AppCompatTextView value;



    public PaymentOptionListItemView(View view, int drawableId) {
        super(view);
        placeHolder.setImageResource(drawableId);
    }

    public void setTitle(String title) {
        this.header.setText(title);
    }

    public AppCompatTextView getHeader()
    {
        return header;
    }

    public void setValue(String title) {
        this.value.setText(title);
    }

    /**
     * LayoutParams widths are in pixels, and requestLayout() makes the new icon width take effect.
     */
    public PaymentOptionListItemView(View view, int drawableId, int width) {
        super(view);
        placeHolder.setImageResource(drawableId);
        placeHolder.getLayoutParams().width = width;
        placeHolder.requestLayout();
    }

    @Override
    protected int getLayout() {
        return 0;
    }
}
