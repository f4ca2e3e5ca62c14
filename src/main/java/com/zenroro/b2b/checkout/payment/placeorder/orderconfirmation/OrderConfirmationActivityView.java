/*
 * Lays out the confirmation screen and turns taps into dispatcher events. update loads the
 * illustration, shows or hides the store pickup notice, builds an HTML notification line from the
 * email and optional phone, and sets the order ID. A tap on the order ID or the track-order
 * control sends ORDER_ID_CLICK carrying that ID. When loyalty is enabled, init shows a loyalty
 * sentence with a blank count, and updateLoyaltyView later rebuilds it with the earned points. In
 * both cases the loyalty label is a link that dispatches MY_LOYALTY_LAUNCH.
 */
package com.zenroro.b2b.checkout.payment.placeorder.orderconfirmation;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.StringUtils;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.myaccount.base.ClosableTitleView;
import com.zenroro.b2b.service.AppFirebaseManager;
import com.zenroro.b2b.utils.FormatterUtils;
import com.zenroro.b2b.utils.ImageRepository;
import com.zenroro.b2b.views.CustomTextView;

public class OrderConfirmationActivityView extends ClosableTitleView {

    /**
     * One event instance is reused for every tap; onClick overwrites its DATA entry each time, so
     * listeners see the current order ID text.
     */
    final CoreEvent coreEvent = new CoreEvent(ORDER_ID_CLICK, new Bundle());
    @BindView(R.id.order_place_holder)
    AppCompatImageView placeHolder;
    @BindView(R.id.store_pickup_header)
    CustomTextView storePickUpHeader;
    @BindView(R.id.store_pickup_text)
    CustomTextView storePickUpText;
    @BindView(R.id.txv_loyalty_order_confirm)
    AppCompatTextView txvLoyaltyPoints;
    @BindView(R.id.loyalty_confirm_lyt)
    View loyaltyConfirm;
    @BindView(R.id.order_id)
    CustomTextView orderID;
    @BindView(R.id.notification_text)
    CustomTextView notificationText;
    /**
     * The activity matches this same string in onEvent.
     */
    static final String ORDER_ID_CLICK = "ORDER_ID_CLICK";

    /**
     * Formatted once in init with the configured nomenclature; setFormattedText uses its length to
     * place the link span.
     */
    private String loyaltyEarned;

    @Override
    protected int getLayout() {
        return R.layout.order_confirmation_layout;
    }

    @OnClick({R.id.track_order_cta, R.id.order_id})
    void onClick() {
        coreEvent.getmExtra().putString("DATA", orderID.getText().toString());
        APPNucleus.getmDispatcher().dispatchEvent(coreEvent);
    }

    @Override
    protected void init() {
        super.init();
        loyaltyEarned = view.getResources().getString(R.string.txt_loyalty_points,
                AppFirebaseManager.getInstance().getLoyaltyNomencalture());
        if (AppFirebaseManager.getInstance().isLoyaltyEnabled()) {
            // The empty format argument gives the sentence before the points are known;
            // updateLoyaltyView later replaces it with the formatted count.
            String nYouHaveText = view.getResources().getString(R.string.you_have,"");
            setFormattedText(nYouHaveText);
        }

    }

    /**
     * Joins the lead text, the loyalty label and the order suffix with single spaces, makes the
     * label clickable, and shows the loyalty layout.
     */
    private void setFormattedText(String nYouHaveText) {
        String forOrder = view.getResources().getString(R.string.for_order);
        String finalString = nYouHaveText + " " + loyaltyEarned + " " + forOrder;
        SpannableString ss = new SpannableString(finalString);
        int loyaltyColor = view.getResources().getColor(R.color.colorAccent);
        // The span starts at the space after the lead text and ends after the label. For example,
        // a 9-character lead and a 14-character label give a span from 9 to 24 (exclusive),
        // covering the space and the whole label.
        enableClick(ss, nYouHaveText.length(), nYouHaveText.length() + loyaltyEarned.length() + 1, loyaltyColor);
        loyaltyConfirm.setVisibility(View.VISIBLE);
    }

    public void update(OrderConfirmationArguments arguments, String picassoTag) {
        ImageRepository.loadImage(getView().getContext(),
                R.drawable.order_confirmation_illustration,
                R.color.white,
                APPNucleus.getScreenWidth(),
                placeHolder,
                picassoTag);
        // The pickup header and text are always shown or hidden together.
        if (arguments.isHasStoreOrder()) {
            storePickUpHeader.setVisibility(View.VISIBLE);
            storePickUpText.setVisibility(View.VISIBLE);
        } else {
            storePickUpHeader.setVisibility(View.GONE);
            storePickUpText.setVisibility(View.GONE);
        }

        // "Email" is always named. "& SMS " and " and <phone>" are added only when hasPhone() is
        // true, so an empty phone yields "<b>Email </b>on <b>email</b>".
        StringBuilder builder = new StringBuilder();
        builder.append("We will soon send you a confirmation <b>");
        builder.append("Email ");
        builder.append(arguments.hasPhone() ? "& SMS " : "");
        builder.append("</b>");
        builder.append("on ");
        builder.append("<b>");
        builder.append(arguments.getEmail());
        builder.append(arguments.hasPhone() ? " and " + arguments.getPhone() : "");
        builder.append("</b>");
        notificationText.setText(StringUtils.fromHtml(builder.toString()));
        // The activity reads this text back on resume for its analytics event.
        orderID.setText(arguments.getOrderID());

    }

    void updateLoyaltyView(double points) {
        String nYouHaveText = view.getResources().getString(R.string.you_have,
                FormatterUtils.format(points));
        setFormattedText(nYouHaveText);
    }

    /**
     * i and length are the start and end offsets of the link. LinkMovementMethod is what lets the
     * ClickableSpan receive taps.
     */
    private void enableClick(Spannable spanText, int i, int length, int color) {
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                // The bundle is null; the activity's MY_LOYALTY_LAUNCH branch reads no extras.
                CoreEvent coreEvent = new CoreEvent("MY_LOYALTY_LAUNCH",null);
                APPNucleus.getmDispatcher().dispatchEvent(coreEvent);
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                super.updateDrawState(textPaint);
                // Drops the default underline and paints the link in the given color.
                textPaint.setUnderlineText(false);
                textPaint.setColor(color);
            }

        };
        spanText.setSpan(clickableSpan, i, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        txvLoyaltyPoints.setText(spanText, TextView.BufferType.SPANNABLE);
        txvLoyaltyPoints.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
