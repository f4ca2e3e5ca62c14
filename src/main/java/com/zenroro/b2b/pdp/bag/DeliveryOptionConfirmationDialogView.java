/*
 * Confirmation dialog body that asks whether to buy the product with a chosen delivery type and
 * reports the answer as an event. update sets the background color and message from a Bundle, and
 * either button sends a CLOSE_EVENT that carries the clicked button's id under TYPE.
 */
package com.zenroro.b2b.pdp.bag;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.views.BaseView;

public class DeliveryOptionConfirmationDialogView extends BaseView {
    @BindView(R.id.confirmation_message)
    AppCompatTextView message;
    final CoreEvent event = new CoreEvent("CLOSE_EVENT", new Bundle());

    @Override
    protected int getLayout() {
        return R.layout.delivery_option_confirmation_dialog_layout;
    }

    /**
     * Expects an int color under DATA and a type name under TYPE. A missing DATA gives color 0,
     * and a missing TYPE prints as null in the message.
     */
    public void update(Bundle bundle) {
        view.setBackgroundColor(bundle.getInt("DATA"));
        message.setText("Buy this product with delivery " + bundle.getString("TYPE") + "?");
    }

    @OnClick({R.id.negative_button, R.id.positive_button})
    void onClick(View view) {
        // Both buttons send the same reused event, so listeners tell the two answers apart only by
        // this id.
        event.getmExtra().putInt("TYPE", view.getId());
        APPNucleus.getmDispatcher().dispatchEvent(event);
    }


}
