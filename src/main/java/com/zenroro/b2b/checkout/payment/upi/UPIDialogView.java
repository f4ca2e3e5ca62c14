/*
 * Shows the UPI variant of the card CVV dialog: it reuses the parent's search input and adds a
 * title and a message line. update copies the dialog arguments into the shared search view and its
 * event extras, then fills the two text views. The arguments passed in must be a
 * UPIDialogArguments, because the message comes only from that subtype.
 */
package com.zenroro.b2b.checkout.payment.upi;

import android.view.View;

import butterknife.BindView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.checkout.payment.cards.CVVDialogArguments;
import com.zenroro.b2b.checkout.payment.cards.CVVDialogView;
import com.zenroro.b2b.views.CustomTextView;

public class UPIDialogView extends CVVDialogView {

    @BindView(R.id.txt_message)
    protected CustomTextView messageView;

    @BindView(R.id.txt_title)
    CustomTextView titleView;

    @Override
    protected void init() {
        super.init();
    }

    @Override
    public void update(CVVDialogArguments arguments) {
        // The cast throws ClassCastException for a plain CVVDialogArguments, so callers must
        // always pass the UPI subtype.
        UPIDialogArguments upiArguments = (UPIDialogArguments) arguments;
        searchView.param = arguments.getParam();
        searchView.emptyMessage = arguments.getEmptyError();
        // These extras travel with the search view's event, so whoever handles the submitted value
        // can tell whether to place the order and which request type started the dialog.
        searchView.getCoreEvent().getmExtra().putBoolean("PROCEEDS_TO_PLACE_ORDER", arguments.isProccedToPlaceOrder());
        searchView.getCoreEvent().getmExtra().putInt("TYPE", arguments.getRequestType());
        searchView.requestFocus();
        titleView.setText(arguments.getTitle());
        messageView.setText(upiArguments.getMessage());
        // The message view is made visible every time, so a UPI dialog never shows with the
        // message hidden.
        messageView.setVisibility(View.VISIBLE);
        searchView.update();
    }
}
