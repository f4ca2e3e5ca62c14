/*
 * Binds the card entry dialog layout and pushes a CVVDialogArguments into it. init wraps the same
 * root view in a CVVInputView with numeric input. update then sets the texts, length limit, event
 * extras and InputParam, and ends with CVVInputView.update so that the param's hint and input type
 * take effect. The secondary button dispatches a fixed SECONDARY_ACTION_EVENT.
 */
package com.zenroro.b2b.checkout.payment.cards;

import android.text.InputFilter;
import android.text.InputType;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.views.BaseView;
import com.zenroro.b2b.views.CustomTextView;

public class CVVDialogView extends BaseView {

    public static final String PROCEEDS_TO_PLACE_ORDER = "PROCEEDS_TO_PLACE_ORDER";
    public static final String SECONDARY_ACTION_EVENT = "SECONDARY_ACTION_EVENT";
    @BindView(R.id.card_number)
    CustomTextView cardNumber;

    int maxCaharacters;

    protected CVVInputView searchView;

    @BindView(R.id.txt_title)
    CustomTextView titleView;


    @BindView(R.id.cta_done)
    CustomTextView secondaryCta;

    public CVVDialogView() {
    }

    public CVVDialogView(View view) {
        super(view);
    }

    /**
     * One event with no extras, built once per view and dispatched on every secondary-button
     * click.
     */
    final CoreEvent event = new CoreEvent(SECONDARY_ACTION_EVENT, null);

    @OnClick(R.id.cta_done)
    void onClick() {
        APPNucleus.getmDispatcher().dispatchEvent(event);
    }

    public CVVInputView getSearchView() {
        return searchView;
    }

    @Override
    protected void init() {
        super.init();
        searchView = new CVVInputView(view);
        searchView.getSearchField().setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    public void update(CVVDialogArguments dialogArguments) {
        maxCaharacters = dialogArguments.getMaxDigits();
        searchView.maxCharacter = dialogArguments.getMaxDigits();
        searchView.emptyMessage = dialogArguments.getEmptyError();
        cardNumber.setText(dialogArguments.getCardNumber());

        // With a limit of zero or less, no filter is set, so any filter left by an earlier update
        // stays in place.
        if (dialogArguments.getMaxDigits() > 0) {
            searchView
                    .getSearchField()
                    .setFilters(new InputFilter[]{
                            new InputFilter.LengthFilter(dialogArguments.getMaxDigits()),
                    });
        }
        // Written into the input view's own event bundle, so the handler of its search dispatch
        // can read both values.
        searchView.getCoreEvent().getmExtra().putBoolean(PROCEEDS_TO_PLACE_ORDER, dialogArguments.isProccedToPlaceOrder());
        searchView.getCoreEvent().getmExtra().putInt("TYPE", dialogArguments.getRequestType());
        searchView.requestFocus();
        secondaryCta.setText(dialogArguments.getSecondaryCta());
        titleView.setText(dialogArguments.getTitle());
        // Shares the arguments' InputParam object, so the next line also sets that object's hint.
        // The following update call replaces the numeric input type set in init with the param's
        // type.
        searchView.param=dialogArguments.getParam();
        searchView.param.hint=dialogArguments.getHint();
        searchView.update();

    }

    @Override
    protected int getLayout() {
        return R.layout.payment_cvv_dialog_layout;
    }
}
