/*
 * Drives one labelled row of the checkout shipping screen, set up either as an address row or as a
 * pincode row, and turns taps on it into a dispatched app event. setViewType stores the type in
 * the event extras and sets the header, hint, divider and icon. setValue then sets the text and,
 * through changeViewAttributes, the call-to-action label, plus the divider, CTA visibility and top
 * margin for pincode rows. Every click reuses the one shippingOptionEvent built in the
 * constructor: it adds a REQUEST_ACTION string and dispatches the event through APPNucleus's
 * dispatcher. Call setViewType before setValue, because changeViewAttributes branches on viewType.
 */
package com.zenroro.b2b.checkout.shipping;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntDef;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.views.IToggleVisibility;
import com.zenroro.b2b.views.BaseView;
import com.zenroro.b2b.views.CustomTextView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ShippingCoRelationView extends BaseView implements IToggleVisibility {
    public static final String ADD = "add";
    /**
     * One event instance serves every click. Its extras keep the TYPE written by setViewType, and
     * each dispatch overwrites REQUEST_ACTION, so a listener sees only the latest values.
     */
    final CoreEvent shippingOptionEvent;
    @BindView(R.id.main_cta)
    CustomTextView mainCta;
    @BindView(R.id.icon_placeholder)
    AppCompatImageView icon;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.header)
    CustomTextView header;
    @BindView(R.id.item_value)
    CustomTextView value;
    public static final String CHANGE = "change";
    /**
     * Holds ADDRESS or PIN_CODE. Until setViewType runs it is 0, which changeViewAttributes
     * handles in its non-pincode branch.
     */
    private int viewType;
    public static final String SHIPPING_CONSTRAINTS_EVENT = "SHIPPING_CONSTRAINTS_EVENT";

    public ShippingCoRelationView(View containerView) {
        super(containerView);

        shippingOptionEvent = new CoreEvent(SHIPPING_CONSTRAINTS_EVENT, new Bundle());
    }

    @Override
    protected int getLayout() {
        return R.layout.shipping_corelation_input_layout;
    }

    @OnClick(R.id.main_cta)
    void onClick() {
        // Sends whatever label the CTA currently shows as the request action, which is ADD or
        // CHANGE once changeViewAttributes has run.
        handleViewClick(mainCta.getText().toString());
    }


    /**
     * Limits setViewType arguments to the two constants for lint checks. SOURCE retention means
     * the annotation is gone at runtime.
     */
    @IntDef({PIN_CODE, ADDRESS})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewType {
    }

    public static final int ADDRESS = 1;
    public static final int PIN_CODE = 2;

    public void setViewType(@ViewType int type) {
        shippingOptionEvent.getmExtra().putInt("TYPE", type);
        viewType = type;
        // This only resets the fixed header, hint and icon. The CTA text and pincode layout are
        // refreshed later by setValue.
        changeViewMode();
    }


    public void setValue(String value) {
        this.value.setText(value);
        // Recomputes the CTA, divider and margin from the new text, so setting an empty string
        // puts the row back into its add state.
        changeViewAttributes();
    }

    public String getValue() {
        // Null text reads as an empty string, so hasValue works on a field that was never set.
        return value.getText() != null ? value.getText().toString() : "";
    }


    public boolean hasValue() {
        return !getValue().isEmpty();
    }

    @Override
    public void show() {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        view.setVisibility(View.GONE);
    }

    /**
     * For pincode rows, an empty value makes the value text itself tappable (it sends ADD), shows
     * the divider, hides the CTA and pushes the value down by padding_14. A filled value removes
     * that listener, shows a CHANGE CTA and sets the margin to zero. Address rows only switch the
     * CTA text between ADD and CHANGE.
     */
    private void changeViewAttributes() {

        String value = "";
        if (this.value.getText() != null) {
            value = this.value.getText().toString();
        }
        if (viewType == PIN_CODE) {
            // The cast requires the value view's parent to supply margin layout params. The object
            // is edited here and passed back through setLayoutParams below, so the margin change
            // is applied.
            final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) this.value.getLayoutParams();
            if (value.isEmpty()) {
                this.value.setOnClickListener(view -> handleViewClick(ADD));
                divider.setVisibility(View.VISIBLE);
                mainCta.setVisibility(View.GONE);
                params.topMargin = view.getContext().getResources().getDimensionPixelSize(R.dimen.padding_14);
            } else {
                this.value.setOnClickListener(null);
                divider.setVisibility(View.GONE);
                mainCta.setVisibility(View.VISIBLE);
                mainCta.setText(CHANGE);
                params.topMargin = 0;
            }
            this.value.setLayoutParams(params);
        } else {
            if (value.isEmpty()) {
                mainCta.setText(ADD);
            } else {
                mainCta.setText(CHANGE);
            }
        }
    }


    /**
     * Writes the action into the shared event's extras before dispatching. The TYPE already stored
     * there lets listeners tell an address row from a pincode row.
     */
    private void handleViewClick(String requestType) {
        shippingOptionEvent.getmExtra().putString("REQUEST_ACTION", requestType);
        APPNucleus.getmDispatcher().dispatchEvent(shippingOptionEvent);
    }

    private void changeViewMode() {
        if (viewType == ADDRESS) {
            header.setText("YOUR ADDRESS");
            value.setHint("(Required for Delivery)");
            // Address rows hide the divider here. For pincode rows, changeViewAttributes may hide
            // it again once a value is set.
            divider.setVisibility(View.GONE);
            icon.setImageResource(R.drawable.my_address);
        } else {
            header.setText("YOUR PINCODE");
            value.setHint("Please enter here");
            divider.setVisibility(View.VISIBLE);
            icon.setImageResource(R.drawable.pincode_drawable);
        }

    }
}
