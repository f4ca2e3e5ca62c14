/*
 * Opens everything the payment step shows over itself: the CVV, OTP and UPI sheets, the bank and
 * saved-card lists, the add-card form, the payment gateway screens and the order confirmation. The
 * dialog methods pack their arguments into a Bundle, mostly under "ARGUMENTS", and show the dialog
 * on the hosting activity's fragment manager. launchGateway turns an OrderPlacedEvent into
 * Razorpay arguments or a URL-encoded PayU form and hands them to launchPaymentActivity. That call
 * starts the chosen activity for a result, so the outcome returns to the fragment's
 * onActivityResult under PAYMENT_REQUEST. showOrderConfirmationDialog ends the flow by finishing
 * the checkout activity.
 */
package com.zenroro.b2b.checkout.payment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputType;

import androidx.fragment.app.DialogFragment;

import com.prisarel.lib.analytics.AppsFlyerManager;
import com.prisarel.lib.analytics.EcommerceTrackingArguments;
import com.zenroro.b2b.R;
import com.zenroro.b2b.checkout.otp.OtpDialog;
import com.zenroro.b2b.checkout.otp.OtpDialogArguments;
import com.zenroro.b2b.checkout.payment.cards.AddCardDialog;
import com.zenroro.b2b.checkout.payment.cards.CVVDialog;
import com.zenroro.b2b.checkout.payment.cards.CVVDialogArguments;
import com.zenroro.b2b.checkout.payment.cards.CardPaymentOption;
import com.zenroro.b2b.checkout.payment.cards.CardTransform;
import com.zenroro.b2b.checkout.payment.cards.InputParam;
import com.zenroro.b2b.checkout.payment.gateway.PaymentActivity;
import com.zenroro.b2b.checkout.payment.gateway.PaymentActivityArguments;
import com.zenroro.b2b.checkout.payment.gateway.PaymentActivityRazorPay;
import com.zenroro.b2b.checkout.payment.gateway.PaymentActivityRazorPayArguments;
import com.zenroro.b2b.checkout.payment.netbanking.NetBankingDialog;
import com.zenroro.b2b.checkout.payment.netbanking.SavedCardsDialog;
import com.zenroro.b2b.checkout.payment.placeorder.OrderPlacedEvent;
import com.zenroro.b2b.checkout.payment.placeorder.PaymentGateWayArguments;
import com.zenroro.b2b.checkout.payment.placeorder.business.OrderResponse;
import com.zenroro.b2b.checkout.payment.placeorder.orderconfirmation.OrderConfirmationActivity;
import com.zenroro.b2b.checkout.payment.placeorder.orderconfirmation.OrderConfirmationArguments;
import com.zenroro.b2b.checkout.payment.upi.UPIDialog;
import com.zenroro.b2b.checkout.payment.upi.UPIDialogArguments;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.events.EventHelperAbstract;
import com.zenroro.b2b.service.MyAccountManager;
import com.payu.india.Model.PayuConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Opens what the payment step shows over itself: the card, CVV, OTP, UPI and bank dialogs, the
 * payment gateways (their result comes back to the fragment) and the order confirmation.
 */
public class PaymentOptionEventHelper extends EventHelperAbstract {

    public PaymentOptionEventHelper(PaymentOptionFragment fragment) {
        super(fragment);
    }

    /**
     * No listeners are registered, so onEvent is never reached through the dispatcher; the
     * fragment drives this helper by direct calls.
     */
    @Override
    public void addEventListeners() {
    }

    @Override
    public void removeEventListeners() {
    }

    @Override
    public void onEvent(Event event) {
    }

    /**
     * Records the purchase and replaces checkout with the confirmation screen.
     */
    public void showOrderConfirmationDialog(OrderConfirmationArguments arguments, EcommerceTrackingArguments trackingArguments) {
        // Tracking is optional; when present it is stamped with the order id first, so the
        // recorded revenue carries the id of the order just confirmed.
        if (trackingArguments != null) {
            trackingArguments.setOrderId(arguments.getOrderID());
            AppsFlyerManager.trackRevenue(trackingArguments);
        }
        // The confirmation screen is started and the checkout activity finished, so pressing back
        // from the confirmation does not return to the payment step.
        Intent intent = new Intent(fragment.getActivity(), OrderConfirmationActivity.class);
        intent.putExtra("ARGUMENTS", arguments);
        fragment.startActivity(intent);
        fragment.getActivity().finish();
    }

    /**
     * Asks for the card's CVV: four digits for AMEX, three otherwise.
     */
    public void handleCVVEvent(CardPaymentOption option, boolean proceedToPlaceOrder) {
        CardTransform card = option.getValue();
        InputParam inputParam = new InputParam();
        inputParam.setTextInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The expected length is 4 for an AMEX card and 3 for any other type; the
        // number-with-password input type masks the digits as they are typed.
        CVVDialogArguments arguments = new CVVDialogArguments(card.getCardNumberMorphed(), proceedToPlaceOrder,
                CardTransform.AMEX.equals(card.getCardType()) ? 4 : 3, CVVDialogArguments.ENTER_CVV, inputParam);
        arguments.setTitle("Enter CVV");
        arguments.setHint("CVV");
        arguments.setEmptyError("CVV, please.");
        // The shared show helper puts the arguments under "ARGUMENTS", the key CVVDialog reads in
        // onBindView.
        show(new CVVDialog<>(), arguments);
    }

    /**
     * OtpDialogArguments is accepted where show expects CVVDialogArguments, so the OTP sheet reads
     * its arguments from the same "ARGUMENTS" key.
     */
    public void showOtpDialog(OtpDialogArguments arguments) {
        show(new OtpDialog(), arguments);
    }

    /**
     * UPIDialogArguments likewise passes as CVVDialogArguments and is delivered the same way.
     */
    public void showUPIDialog(UPIDialogArguments arguments) {
        show(new UPIDialog(), arguments);
    }

    /**
     * The list is raw, and its elements must be Parcelable to be stored in the Bundle; "TYPE" is
     * passed through unchanged for NetBankingDialog to read.
     */
    @SuppressWarnings("unchecked")
    public void showBankList(ArrayList list, int type) {
        NetBankingDialog dialog = new NetBankingDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("ARGUMENTS", list);
        bundle.putInt("TYPE", type);
        dialog.setArguments(bundle);
        // The list dialogs use the full app theme rather than the bottom-sheet style the CVV and
        // add-card sheets set for themselves.
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme);
        dialog.show(fragment.getActivity().getSupportFragmentManager(), dialog.getTag());
    }

    public void showAddCardDialog(CardTransform card, int year, int month) {
        AddCardDialog dialog = new AddCardDialog();
        Bundle bundle = new Bundle();
        // A null card opens an empty form; AddCardDialog fills the form from the card only when
        // one is given, and checks expiry against "YEAR" and "MONTH".
        bundle.putParcelable("ARGUMENTS", card);
        bundle.putInt("YEAR", year);
        bundle.putInt("MONTH", month);
        dialog.setArguments(bundle);
        dialog.show(fragment.getActivity().getSupportFragmentManager(), dialog.getTag());
    }

    @SuppressWarnings("unchecked")
    public void showSavedCardsList(List cards) {
        SavedCardsDialog dialog = new SavedCardsDialog();
        Bundle bundle = new Bundle();
        // Any List is accepted, and it is copied into an ArrayList because putParcelableArrayList
        // takes only that type.
        bundle.putParcelableArrayList("ARGUMENTS", new ArrayList<Parcelable>(cards));
        dialog.setArguments(bundle);
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme);
        dialog.show(fragment.getActivity().getSupportFragmentManager(), dialog.getTag());
    }

    /**
     * Razorpay arguments open the Razorpay screen, any other the web gateway; the result comes back
     * to the fragment's onActivityResult.
     */
    public void launchPaymentActivity(PaymentActivityArguments arguments) {
        // Only PaymentActivityRazorPayArguments selects the Razorpay screen; every other arguments
        // object, including the PayU ones built in launchGateway, opens PaymentActivity.
        Intent intent = new Intent(fragment.getActivity(), arguments instanceof PaymentActivityRazorPayArguments
                ? PaymentActivityRazorPay.class : PaymentActivity.class);
        intent.putExtra("ARGUMENTS", arguments);
        // The request is started from the fragment, not the activity, so the result is delivered
        // to the fragment's onActivityResult with PAYMENT_REQUEST.
        fragment.startActivityForResult(intent, PaymentOptionFragment.PAYMENT_REQUEST);
    }

    /**
     * Opens the order's gateway: Razorpay with its key and parameters, otherwise PayU with its
     * payment form, built from the order's request parameters and, for a card, the card's details.
     */
    public void launchGateway(OrderPlacedEvent event, String title, EcommerceTrackingArguments trackingArguments) {
        OrderResponse.Data order = event.getOrder();
        String email = MyAccountManager.getInstance().getPrimaryEmail();
        String phone = MyAccountManager.getInstance().getPhoneNumber();
        PaymentActivityArguments arguments;
        // The match ignores case, and a null gateway name falls through to the PayU branch because
        // equalsIgnoreCase(null) is false.
        if ("razorpay".equalsIgnoreCase(order.getRequestedPG())) {
            PaymentActivityRazorPayArguments razorPay = new PaymentActivityRazorPayArguments(order.getOrderId(), title, email, phone,
                    order.getTransactions().getBanking().getTransactionId());
            razorPay.setRazorPayKey(order.getRazorPayKey());
            razorPay.setParam(order.getParam());
            arguments = razorPay;
        } else {
            // The PayU branch reads its form values from the banking transaction's request
            // parameters that the order response carries.
            PaymentGateWayArguments params = order.getTransactions().getBanking().getRequestParameters();
            // A LinkedHashMap keeps insertion order, so the encoded form lists its fields in the
            // order they are put here.
            Map<String, String> form = new LinkedHashMap<>();
            form.put("key", params.getKey());
            form.put("txnid", params.gettxnid());
            form.put("amount", params.getamount());
            form.put("productinfo", params.getproduct());
            form.put("firstname", params.getname());
            form.put("email", params.getemail());
            form.put("phone", params.getphone());
            form.put("surl", params.getSurl());
            form.put("furl", params.getfurl());
            form.put("hash", params.gethash());
            form.put("udf1", params.getudf1());
            form.put("udf2", params.getudf2());
            form.put("udf3", params.getudf3());
            form.put("udf4", params.getudf4());
            form.put("udf5", params.getudf5());
            form.put("pg", params.getpaymenttype());
            form.put("bankcode", params.getbankcode());
            form.put("user_credentials", params.getsavecard());
            form.put("offer_key", params.getOfferKey());
            form.put("enforce_paymethod", params.getEnforce_paymethod());
            // Card fields are added only when the paying option is a card option holding a card;
            // for other options the form carries only the order fields.
            if (event.getPaymentOption() instanceof CardPaymentOption && ((CardPaymentOption) event.getPaymentOption()).getValue() != null) {
                CardTransform card = ((CardPaymentOption) event.getPaymentOption()).getValue();
                form.put("ccnum", card.getCardNumber());
                form.put("ccname", card.getCardHoldersName());
                form.put("ccexpmon", card.getExpMonth());
                form.put("ccexpyr", card.getExpYear());
                form.put("store_card_token", card.getCardToken());
                form.put("ccvv", card.getCvv());
            }
            PayuConfig payuConfig = new PayuConfig();
            // The environment is 0 only when the server sends exactly "0"; any other value, null
            // included, selects 1.
            payuConfig.setEnvironment("0".equals(params.getenvironment()) ? 0 : 1);
            // encode drops each field whose value is null or empty, so unset request parameters
            // and card fields never reach the form.
            payuConfig.setData(encode(form));
            arguments = new PaymentActivityArguments(payuConfig, order.getOrderId(), order.getSuccessRedirectUrl(),
                    order.getFailureRedirectUrl(), title, email, phone);
        }
        // The tracking arguments, which may be null, travel with the gateway arguments to the
        // payment activity.
        arguments.setEcommerceTrackingArguments(trackingArguments);
        launchPaymentActivity(arguments);
    }

    /**
     * The fields with a value, as key=value pairs joined by "&", values URL-encoded.
     */
    private static String encode(Map<String, String> form) {
        StringBuilder data = new StringBuilder();
        try {
            for (Map.Entry<String, String> field : form.entrySet()) {
                if (field.getValue() != null && !field.getValue().isEmpty()) {
                    data.append(data.length() > 0 ? "&" : "").append(field.getKey()).append('=')
                            .append(URLEncoder.encode(field.getValue(), "UTF-8"));
                }
            }
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is treated as unreachable and
            // rethrown unchecked.
            throw new IllegalStateException(e);
        }
        return data.toString();
    }

    /**
     * The dialog's arguments replace any it already has; the tag passed is the dialog's own, which
     * is null before it is shown.
     */
    private void show(DialogFragment dialog, CVVDialogArguments arguments) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("ARGUMENTS", arguments);
        dialog.setArguments(bundle);
        dialog.show(fragment.getActivity().getSupportFragmentManager(), dialog.getTag());
    }
}
