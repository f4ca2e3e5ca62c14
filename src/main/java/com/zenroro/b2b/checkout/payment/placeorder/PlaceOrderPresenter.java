/*
 * Builds and submits an order-placement request from the chosen payment option, the checkout
 * arguments and any loyalty amount, then announces the result as app-wide events. placeOrder turns
 * the selection into a list of PaymentDetails.Payment entries and wraps them with the address,
 * items and overview in a PlaceOrderParam passed to load. createInteractor builds a
 * PlaceOrderInteractor on the io scheduler. getPaymentDetail stores the selected option and the
 * full-loyalty flag in fields that onComplete later reads to build the OrderPlacedEvent, so a
 * result belongs to the latest placeOrder call. onStart shows progress, and onFail and onComplete
 * hide it.
 */
package com.zenroro.b2b.checkout.payment.placeorder;

import android.os.Bundle;

import com.zenroro.b2b.checkout.common.CommonTransform;
import com.zenroro.b2b.checkout.payment.PaymentOptionFragmentArguments;
import com.zenroro.b2b.checkout.payment.PaymentOptionFragmentView;
import com.zenroro.b2b.checkout.payment.cards.CardPaymentOption;
import com.zenroro.b2b.checkout.payment.cards.CardTransform;
import com.zenroro.b2b.checkout.payment.netbanking.CommonPaymentOption;
import com.zenroro.b2b.checkout.payment.paymentoverview.business.PaymentBasedDetails;
import com.zenroro.b2b.checkout.payment.placeorder.business.OrderResponse;
import com.zenroro.b2b.checkout.payment.placeorder.business.OverView;
import com.zenroro.b2b.checkout.payment.placeorder.business.PaymentDetails;
import com.zenroro.b2b.checkout.payment.placeorder.business.PlaceOrderInteractor;
import com.zenroro.b2b.checkout.payment.placeorder.business.PlaceOrderParam;
import com.zenroro.b2b.checkout.payment.placeorder.business.PricingOverallPaymentDetails;
import com.zenroro.b2b.checkout.payment.transforms.PaymentListTransformAbstract;
import com.zenroro.b2b.checkout.payment.upi.business.UPIPaymentOption;
import com.zenroro.b2b.checkout.payment.wallet.business.WalletDetails;
import com.zenroro.b2b.checkout.shipping.transforms.LoyaltyDetails;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.interactors.ServiceStatusEvent;
import com.zenroro.b2b.core.mvp.presenter.ProcessorPresenter;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

public class PlaceOrderPresenter extends ProcessorPresenter<PaymentOptionFragmentView, OrderResponse, PlaceOrderParam, PlaceOrderInteractor> {

    /**
     * A single instance is reused for every errorCode 6 failure; its message and error type are
     * overwritten each time.
     */
    final ServiceStatusEvent serviceStatusEvent = new ServiceStatusEvent();
    /**
     * Set on every placeOrder call and read by onComplete in its non-loyalty branch, which then
     * sets it back to null.
     */
    PaymentListTransformAbstract selectedPaymentOption;
    boolean isFullLoyaltyApplied = false;

    /**
     * When loyaltyDetail is null the loyalty amount becomes 0, which stops loyaltyPayment from
     * adding a loyalty entry.
     */
    public void placeOrder(PaymentOptionFragmentArguments arguments, PaymentListTransformAbstract paymentData, LoyaltyDetails loyaltyDetail, boolean isFullLoyaltyApplied, boolean isLoyaltyApplicable, PaymentBasedDetails paymentBasedDetails) {
        //merging payments
        PaymentDetails paymentDetails = getPaymentDetail(paymentData, arguments.getOverview().total, loyaltyDetail != null ? loyaltyDetail.getTotalLoyaltyAmount() : 0, isFullLoyaltyApplied, isLoyaltyApplicable);
        // A full-loyalty order passes null for both the bin number and the
        // PricingOverallPaymentDetails; otherwise both come from paymentData.
        if (isFullLoyaltyApplied)
            load(new PlaceOrderParam(arguments.getAddressId(), null, paymentDetails, arguments.getItems(), new OverView(arguments.getOverview()), null, loyaltyDetail, paymentBasedDetails, true));
        else {
            // Mode, monetary type and amount are read from paymentData's own PaymentBasedDetails.
            // The paymentBasedDetails argument is passed into PlaceOrderParam separately.
            PricingOverallPaymentDetails pricingOverallPaymentDetails = new PricingOverallPaymentDetails(paymentData.getPaymentBasedDetails().getMode(),paymentData.getPaymentBasedDetails().getMonetaryType(),paymentData.getPaymentBasedDetails().getAmount());
            load(new PlaceOrderParam(arguments.getAddressId(), paymentData.getBinNumber(), paymentDetails, arguments.getItems(),  new OverView(arguments.getOverview()), pricingOverallPaymentDetails, loyaltyDetail, paymentBasedDetails, true));
        }
    }

    /**
     * Builds one entry for the selected method at the full overview total, plus a loyalty entry
     * when loyaltyPayment allows it. With full loyalty, only the loyalty entry is built. Example:
     * total 1500 and loyalty 200 by card give a card entry of 1500 and a LOYALTY entry of 200.
     */
    private PaymentDetails getPaymentDetail(PaymentListTransformAbstract paymentData, double total, double totalLoyaltyPointAmount, boolean isFullLoyaltyApplied, boolean isLoyaltyApplicable) {
        selectedPaymentOption = paymentData;
        this.isFullLoyaltyApplied = isFullLoyaltyApplied;
        List<PaymentDetails.Payment> payment = new ArrayList<>();
        if (isFullLoyaltyApplied) {
            loyaltyPayment(totalLoyaltyPointAmount, payment, isLoyaltyApplicable);
            return new PaymentDetails(payment);
        } else {
            // Each case casts paymentData to the concrete option class that matches its type. A
            // type with no case adds no method entry, so only a possible loyalty entry remains.
            switch (paymentData.getType()) {
                case PaymentListTransformAbstract.DEBIT_CREDIT_CARD:
                    CardTransform cardTransform = ((CardPaymentOption) paymentData).getValue();
                    // A new card sends the save flag from the card form and no PG code or token;
                    // the requested gateway comes from the option.
                    PaymentDetails.PaymentDetail paymentDetail = new PaymentDetails.PaymentDetail(cardTransform.isSaveForNextTransaction(), null, null, selectedPaymentOption.getDescription(), cardTransform.getBankCode());
                    payment.add(new PaymentDetails.Payment(total, cardTransform.getTypeCode(), paymentDetail, selectedPaymentOption.getRequestedPG()));
                    break;
                case PaymentListTransformAbstract.SAVED_CARDS:
                    cardTransform = ((CardPaymentOption) paymentData).getValue();
                    // A saved card always sets the save flag to true and sends its stored PG code
                    // and token; that PG code is also the requested gateway.
                    paymentDetail = new PaymentDetails.PaymentDetail(true, cardTransform.getPgCode(), cardTransform.getCardToken(), selectedPaymentOption.getDescription(), cardTransform.getCardType());
                    payment.add(new PaymentDetails.Payment(total, cardTransform.getTypeCode(), paymentDetail, cardTransform.getPgCode()));
                    break;
                case PaymentListTransformAbstract.NET_BANKING:
                    CommonTransform netbankingTransform = ((CommonPaymentOption) paymentData).getValue();
                    paymentDetail = new PaymentDetails.PaymentDetail(false, null, null, selectedPaymentOption.getDescription(), netbankingTransform.getPaymentTypeCode());
                    // Net banking sends the bank's payment type code as the detail and the
                    // option's own type code as the mode.
                    payment.add(new PaymentDetails.Payment(total, paymentData.getPaymentTypeCode(), paymentDetail, netbankingTransform.getRequestedPG()));
                    break;
                case PaymentListTransformAbstract.COD:
                    paymentDetail = new PaymentDetails.PaymentDetail(false, null, null, selectedPaymentOption.getDescription(), null);
                    // Cash on delivery sends no gateway and no bank or card code.
                    payment.add(new PaymentDetails.Payment(total, selectedPaymentOption.getPaymentTypeCode(), paymentDetail, null));
                    break;

                case PaymentListTransformAbstract.UPI:
                    UPIPaymentOption upiPaymentOption = (UPIPaymentOption) selectedPaymentOption;
                    paymentDetail = new PaymentDetails.PaymentDetail(false, null, null, selectedPaymentOption.getDescription(), upiPaymentOption.getPaymentTypeCode());
                    payment.add(new PaymentDetails.Payment(total, paymentData.getPaymentTypeCode(), paymentDetail, upiPaymentOption.getRequestedPG()));
                    break;

                case PaymentListTransformAbstract.OTHER_WALLET:
                    CommonTransform otherWalletTransform = ((CommonPaymentOption) paymentData).getValue();
                    PaymentDetails.PaymentDetail pay = new PaymentDetails.PaymentDetail(false, null, null, selectedPaymentOption.getDescription(), otherWalletTransform.getPaymentTypeCode());
                    payment.add(new PaymentDetails.Payment(total, paymentData.getPaymentTypeCode(), pay, otherWalletTransform.getRequestedPG()));
                    break;

                case PaymentListTransformAbstract.WALLET:
                    // For a wallet, the requested gateway comes from the WalletDetails returned by
                    // getValue.
                    WalletDetails walletDetails = (WalletDetails) selectedPaymentOption.getValue();
                    PaymentDetails.PaymentDetail paymentWalletDetail = new PaymentDetails.PaymentDetail(false, null, null, selectedPaymentOption.getDescription(), null);
                    payment.add(new PaymentDetails.Payment(total, paymentData.getPaymentTypeCode(), paymentWalletDetail, walletDetails.getRequestedPG()));
                    break;
            }
            loyaltyPayment(totalLoyaltyPointAmount, payment, isLoyaltyApplicable);

            return new PaymentDetails(payment);
        }
    }

    private void loyaltyPayment(double totalLoyaltyPointAmount, List<PaymentDetails.Payment> payment, boolean isLoyaltyApplicable) {
        // A loyalty entry needs both a positive amount and isLoyaltyApplicable; a zero or negative
        // amount adds nothing.
        if (totalLoyaltyPointAmount > 0 && isLoyaltyApplicable) {
            PaymentDetails.PaymentDetail loyaltyPaymentDetail = new PaymentDetails.PaymentDetail(false, null, null, "LOYALTY", null);
            // The mode and the description are both the literal LOYALTY, and no gateway is
            // requested.
            payment.add(new PaymentDetails.Payment(totalLoyaltyPointAmount, "LOYALTY", loyaltyPaymentDetail, null));
        }
    }

    @Override
    protected void createInteractor(PlaceOrderParam param) {
        interactor = new PlaceOrderInteractor(param, Schedulers.io(), getSubscriber());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Shows progress with no message; onFail and onComplete hide it.
        getView().showProgressWithoutMessage();
    }

    @Override
    protected void onFail(int errorCode, String message) {
        // The view may have detached while the request was running, so progress is hidden only if
        // it is still attached.
        if (didViewAttached())
            getView().hideProgress();
        // errorCode 6 goes out as a ServiceStatusEvent carrying the inherited errorType, 9 as
        // BANK_PROMO_ERROR with the message in a Bundle under ARGUMENTS, and any other code as a
        // toast; code 4 also requests the login view.
        if (errorCode == 6) {
            serviceStatusEvent.setMessage(message);
            serviceStatusEvent.setErrorType(errorType);
            APPNucleus.getmDispatcher().dispatchEvent(serviceStatusEvent);
        } else if (errorCode == 9) {
            Bundle bundle = new Bundle();
            bundle.putString("ARGUMENTS", message);
            APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("BANK_PROMO_ERROR", bundle));
        } else {
            APPNucleus.showToast(message);
            if (errorCode == 4) APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("SHOW_LOGIN_VIEW", null));
        }
    }

    @Override
    protected void onComplete() {
        if (didViewAttached())
            getView().hideProgress();
        // A full-loyalty order is announced with no payment option and type 16; any other order
        // passes the stored option and that option's own type.
        if (isFullLoyaltyApplied) {
            APPNucleus.getmDispatcher().dispatchEvent(new OrderPlacedEvent(getResult().getData(), null, 16));
            // Reset so the next order takes the normal branch unless full loyalty is chosen again.
            isFullLoyaltyApplied = false;
        } else {
            APPNucleus.getmDispatcher().dispatchEvent(new OrderPlacedEvent(getResult().getData(), selectedPaymentOption, selectedPaymentOption.getType()));
            selectedPaymentOption = null;
        }
    }

    @Override
    protected void retry() {
    }
}
