/*
 * Wraps a card tile view, with one setter each for the holder's name, type image, masked number
 * and expiry, which MyPaymentMethodAdapter fills in. The setters use the four bound fields, so
 * DebitCardView_ViewBinding must have assigned them before any setter runs.
 */
package com.zenroro.b2b.myaccount.paymentmethods;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.BaseView;
import com.zenroro.b2b.views.CustomTextView;

/**
 * A saved card drawn on an existing card view: its type icon, masked number, holder's name and
 * expiry.
 */
public class DebitCardView extends BaseView {

    /**
     * The fields are package-visible so the binding class in this package can assign them.
     */
    @BindView(R.id.card_holder_name)
    CustomTextView cardHolderName;
    @BindView(R.id.card_image)
    AppCompatImageView cardImage;
    @BindView(R.id.card_number)
    CustomTextView cardNumber;
    @BindView(R.id.valid_thru)
    CustomTextView validThru;

    public DebitCardView(View view) {
        super(view);
    }

    @Override
    protected int getLayout() {
        return 0;
    }

    public void setCardHolderName(String name) {
        cardHolderName.setText(name);
    }

    /**
     * imageRes is a drawable resource id, passed to setImageResource.
     */
    public void setCardImage(int imageRes) {
        cardImage.setImageResource(imageRes);
    }

    public void setCardNumber(String number) {
        cardNumber.setText(number);
    }

    public void setValidThru(String validThru) {
        this.validThru.setText(validThru);
    }
}
