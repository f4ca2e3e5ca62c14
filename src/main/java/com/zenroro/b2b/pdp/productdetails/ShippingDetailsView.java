/*
 * Drives the delivery-check panel of a product page: a pincode input with a search icon that swaps
 * for a progress bar, a delivery-charge link, an error line, and four delivery-option rows. Clicks
 * are not handled here but sent out as events through the app dispatcher, and a presenter answers
 * by calling showProgress, then update or showPinCodeError. init wraps the four rows, update fills
 * them, and onDestroyView releases them, so update must not run after teardown. setEnabled and
 * setPincode keep the icon's drawable in step with whether the input is enabled and holds text.
 */
package com.zenroro.b2b.pdp.productdetails;

import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.views.IToggleVisibility;
import com.zenroro.b2b.pdp.styleshippingdetails.ShippingDetailsResult;
import com.zenroro.b2b.utils.AnalyticsUtils;
import com.zenroro.b2b.views.BaseView;

public class ShippingDetailsView extends BaseView implements IToggleVisibility {

    @BindView(R.id.pincode_edittext)
    AutoCompleteTextView pinCodeInput;
    @BindView(R.id.delivery_options_list)
    LinearLayout deliveryOptionsList;
    @BindView(R.id.delivery_charge)
    AppCompatTextView deliveryCharge;
    @BindView(R.id.error_message)
    AppCompatTextView errorMessage;
    @BindView(R.id.loader_overlay)
    View overLay;
    @BindView(R.id.divider_line)
    View divider;
    @BindView(R.id.shipping_options_container)
    RelativeLayout shippingContainer;
    @BindView(R.id.progress_view)
    ProgressBar progressBar;
    @BindView(R.id.search_cta)
    AppCompatImageView searchCTA;
    private DeliveryOptionsView today;
    private DeliveryOptionsView tomorrow;
    private DeliveryOptionsView week;
    private DeliveryOptionsView storePick;
    /**
     * One event and its Bundle are reused for every pincode click, so each dispatch overwrites the
     * previous TYPE and DATA values.
     */
    private CoreEvent pincodeEvent = new CoreEvent(PINCODE_VIEW_EVENT, new Bundle());

    public ShippingDetailsView(View v) {
        super(v);
    }

    public static final String PINCODE_VIEW_EVENT = "PINCODE_VIEW_EVENT";
    public static final String STORE_PICK_UP_EVENT = "STORE_PICK_UP_EVENT";

    @OnClick({R.id.pincode_edittext, R.id.search_cta})
    void onPinCodeClick(View v) {
        // TYPE carries the id of the clicked view, letting listeners tell a tap on the input from
        // a tap on the search icon; DATA is the text typed so far.
        pincodeEvent.getmExtra().putInt("TYPE", v.getId());
        pincodeEvent.getmExtra().putString("DATA", pinCodeInput.getText().toString());
        APPNucleus.getmDispatcher().dispatchEvent(pincodeEvent);
        // Only the search icon is logged to analytics; taps on the input field itself are not.
        if (v.getId() == R.id.search_cta) {
            AnalyticsUtils.logGAEvent("pdp", "del_op", null, null);
        }
    }

    @OnClick(R.id.delivery_charge)
    void onDeliveryClick() {
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("SHOW_DELIVERY_CHARGE_DIALOG", null));
    }

    public void setPincode(String pincode) {

        pinCodeInput.setText(pincode);
        // Three icon states: non-empty text with the input enabled gives icon_search, empty or
        // null text while enabled gives icon_search_black, and a disabled input always gives
        // icon_search_disabled.
        if (pincode != null && !pincode.isEmpty() && pinCodeInput.isEnabled()) {
            searchCTA.setImageResource(R.drawable.icon_search);
        } else {
            if (pinCodeInput.isEnabled()) {
                searchCTA.setImageResource(R.drawable.icon_search_black);
            } else {
                searchCTA.setImageResource(R.drawable.icon_search_disabled);
            }
        }
    }

    public void showPinCodeError(String error, boolean showError) {
        // The error replaces the options panel and ends any running progress, so the search icon
        // comes back for another try.
        shippingContainer.setVisibility(View.GONE);
        errorMessage.setVisibility(View.VISIBLE);
        // A true showError picks black text and a false one picks the error colour, so the same
        // line can show a plain notice or a failure.
        errorMessage.setTextColor(ContextCompat.getColor(getView().getContext(), showError ? R.color.black : R.color.error_color));
        errorMessage.setText(error);
        progressBar.setVisibility(View.GONE);
        searchCTA.setVisibility(View.VISIBLE);
    }

    public void showProgress() {
        // The progress bar takes the search icon's place, so the two are never visible together;
        // hideProgress reverses this.
        searchCTA.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        searchCTA.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    protected int getLayout() {
        return R.layout.shipping_details_layout;
    }

    @Override
    protected void init() {
        super.init();
        // The delivery_options_list layout must hold the four rows in this order (today, tomorrow,
        // week, store pick-up); getChildAt returns null for a missing index.
        today = new DeliveryOptionsView(deliveryOptionsList.getChildAt(0));
        tomorrow = new DeliveryOptionsView(deliveryOptionsList.getChildAt(1));
        week = new DeliveryOptionsView(deliveryOptionsList.getChildAt(2));
        storePick = new DeliveryOptionsView(deliveryOptionsList.getChildAt(3));
    }

    @Override
    public void show() {
        // Showing the panel always clears a previous error message first.
        errorMessage.setVisibility(View.GONE);
        shippingContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        errorMessage.setVisibility(View.GONE);
        shippingContainer.setVisibility(View.GONE);
    }

    public void setEnabled(boolean flag) {
        pinCodeInput.setEnabled(flag);
        searchCTA.setEnabled(flag);
        // Disabling hides the panel and greys the divider and icon; enabling calls show, which
        // also clears any old error.
        if (!flag) {
            hide();
            divider.setBackgroundColor(view.getContext().getResources().getColor(R.color.gray_color_cccccc));
            searchCTA.setImageResource(R.drawable.icon_search_disabled);
        } else {
            show();
            divider.setBackgroundColor(view.getContext().getResources().getColor(R.color.black));
            searchCTA.setImageResource(R.drawable.icon_search_black);
        }
    }

    @Override
    public void onDestroyView() {
        // Each row is torn down and dropped after the base view, so update or setEnabled must not
        // be called again once this has run.
        super.onDestroyView();
        today.onDestroyView();
        tomorrow.onDestroyView();
        week.onDestroyView();
        storePick.onDestroyView();
        today = null;
        tomorrow = null;
        week = null;
        storePick = null;
    }

    public void update(ShippingDetailsResult data) {
        // Results arriving always end the loading state before the rows are filled.
        hideProgress();
        tomorrow.setStatus(data.isNextDayDelivery(), "Tomorrow", "ndd");
        today.setStatus(data.isSameDayaDelivery(), "Today", "sdd");
        week.setStatus(data.isStandardDelivery(), "In A Week", "standard");
        // The store pick-up row gets extra arguments, the store count and the whole result, while
        // the other three take only a flag, a label and a code.
        storePick.setStatus(data.hasStores(), "PICK UP FROM THE NEAREST", "STOREPICK", data.getStoreCount(), data);
    }

    public void loadPlaceHolder(String text) {
    }

}
