/*
 * Wraps one label-and-amount row of the price overview around a view supplied by the caller.
 * setNameValue fills both texts, and showInfo reveals the delivery-charge info button. Tapping
 * that button broadcasts an event through the app dispatcher asking for the delivery-charge
 * dialog.
 */
package com.zenroro.b2b.checkout;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.views.BaseView;
import com.zenroro.b2b.views.CustomTextView;

public class OverViewItemView extends BaseView{

    @BindView(R.id.item_name)
    CustomTextView name;

    @BindView(R.id.item_value)
    CustomTextView value;

    @BindView(R.id.delivery_charge_cta)
    View infoView;

    public CustomTextView getValue() {
        return value;
    }

    /**
     * The info button is only ever made visible here; nothing in this class hides it again.
     */
    public void showInfo() {
        infoView.setVisibility(View.VISIBLE);
    }

    public OverViewItemView(View view) {
        super(view);
    }

    @OnClick({R.id.delivery_charge_cta})
    void onDeliveryClick(){
        // The event carries only its name, with no extras.
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("SHOW_DELIVERY_CHARGE_DIALOG",null));
    }

    @Override
    protected int getLayout() {
        return 0;
    }

    public void setNameValue( String key, String value) {
        name.setText(key);
        this.value.setText(value);
    }

    /**
     * This changes the visibility of the whole row root, not just the two texts.
     */
    public void setViewVisiblity(int visibility) {
        getView().setVisibility(visibility);
    }

}
