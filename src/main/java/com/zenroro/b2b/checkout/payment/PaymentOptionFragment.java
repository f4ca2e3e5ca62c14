/*
 * Runs the checkout payment screen. It listens on the app-wide dispatcher for payment-option,
 * card, bank, UPI, wallet, loyalty, coupon and order events, and turns each one into presenter
 * calls, dialogs shown through the event helper, or a payment activity launch. The presenter holds
 * the shared state: its result has the payment option list and the current selection, its
 * isLoyaltyChecked and isFullLoyaltyApplied flags steer pricing and order placement, and
 * paymentOverviewPresenter carries the latest price overview. A usual path is option click, then
 * getFinalPrice with a PREPAID or POSTPAID mode, then PLACE_ORDER_EVENT, initiatePayment and
 * ORDER_PLACED_EVENT, which either confirms the order or opens a gateway whose outcome returns
 * through onActivityResult. The arguments read in onBindView are needed by onResume and by most
 * event cases.
 */
package com.zenroro.b2b.checkout.payment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;

import com.prisarel.lib.analytics.AppsFlyerManager;
import com.prisarel.lib.analytics.NowAnalytics;
import com.zenroro.b2b.R;
import com.zenroro.b2b.appbase.MVPFragmentWithEventHelper;
import com.zenroro.b2b.checkout.CheckoutActivity;
import com.zenroro.b2b.checkout.common.CheckoutViewStatusEvent;
import com.zenroro.b2b.checkout.common.CommonTransform;
import com.zenroro.b2b.checkout.otp.OtpDialogArguments;
import com.zenroro.b2b.checkout.payment.business.SupportedOption;
import com.zenroro.b2b.checkout.payment.cards.CVVDialogArguments;
import com.zenroro.b2b.checkout.payment.cards.CardPaymentOption;
import com.zenroro.b2b.checkout.payment.cards.CardTransform;
import com.zenroro.b2b.checkout.payment.cards.InputParam;
import com.zenroro.b2b.checkout.payment.gateway.PaymentActivityArguments;
import com.zenroro.b2b.checkout.payment.placeorder.OrderPlacedEvent;
import com.zenroro.b2b.checkout.payment.placeorder.business.OrderResponse;
import com.zenroro.b2b.checkout.payment.placeorder.orderconfirmation.OrderConfirmationArguments;
import com.zenroro.b2b.checkout.payment.transforms.PaymentListTransformAbstract;
import com.zenroro.b2b.checkout.payment.transforms.PaymentResultTransform;
import com.zenroro.b2b.checkout.payment.upi.UPIDialogArguments;
import com.zenroro.b2b.checkout.payment.upi.business.UPIPaymentOption;
import com.zenroro.b2b.checkout.payment.wallet.business.WalletDetails;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.interactors.ServiceStatusEvent;
import com.zenroro.b2b.core.views.state.LoadingViewState;
import com.zenroro.b2b.fragments.AppFactory;
import com.zenroro.b2b.model.mybag.FinalOverview;
import com.zenroro.b2b.service.AppFirebaseManager;
import com.zenroro.b2b.service.MyAccountManager;
import com.zenroro.b2b.utils.AnalyticsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaymentOptionFragment extends MVPFragmentWithEventHelper<LoadingViewState, PaymentOptionFragmentView, PaymentOptionPresenter, PaymentOptionEventHelper> {
    /**
     * PREPAID and POSTPAID are the payment modes passed to presenter.getFinalPrice when an option
     * has no payment-based mode of its own.
     */
    public static final int PAYMENT_REQUEST = 1;
    public static final String PREPAID = "PREPAID";
    public static final String POSTPAID = "POSTPAID";
    /**
     * Read from the "ARGUMENTS" parcelable in onBindView. It carries the price overview, the
     * coupon, the pin code, the payment method params used by every reload, and the ecommerce
     * tracking data.
     */
    PaymentOptionFragmentArguments arguments;
    /**
     * Holds a successful payment activity result only when eventHelper was not yet available in
     * onActivityResult. onResume then shows the confirmation from it and clears it.
     */
    PaymentActivityArguments result;
    protected final CheckoutViewStatusEvent viewStatusEvent = new CheckoutViewStatusEvent("CHECKOUT_VIEW_STATUS_EVENT",null);
    /**
     * Guards the first load in onResume so that returning to the screen does not reload it. Later
     * reloads happen only through pageRefresh, a PAYTM_TOKEN_EXPIRED error, or a failed activity
     * result.
     */
    private boolean refreshPage = true;

    @Override
    protected PaymentOptionEventHelper getEventHelper() {
        return new PaymentOptionEventHelper(this);
    }

    @Override
    protected int getMenu() {
        return 0;
    }

    @Override
    public Class<PaymentOptionFragmentView> getViewClass() {
        return PaymentOptionFragmentView.class;
    }

    @Override
    public Class<PaymentOptionPresenter> getPresenterClass() {
        return PaymentOptionPresenter.class;
    }

    @Override
    protected boolean hasOptionMenu() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onBindView() {
        super.onBindView();
        // Must run before onResume and before any event arrives, because those paths dereference
        // arguments without a null check.
        arguments = getArguments().getParcelable("ARGUMENTS");
        NowAnalytics.getInstance().logScreenView(NowAnalytics.ANALYTICS_CHECKOUT_PAY,null);
        // Sends the coupon to the presenter before any price is computed. The coupon is null when
        // the activity's proceed-without-coupon flag is set or no coupon is applied.
        presenter.setCouponCode(getCouponCode());
    }

    /**
     * Assumes the host activity is a CheckoutActivity. Once PROCEED_PAYMENT_WITHOUT_COUPON sets
     * the activity flag, every later price recomputation gets a null coupon, even if the overview
     * still marks one as applied.
     */
    private String getCouponCode() {
        if(((CheckoutActivity) getActivity()).isproceedwithoutCoupon)
            return null;
        else {
            return arguments.getOverview().isCouponApplied ? arguments.getOverview().couponCode : null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Each event type added here is removed again in onStop, so the fragment reacts to
        // checkout events only while it is started. SERVICE_ERROR_EVENT is handled separately in
        // onResume and onPause.
        APPNucleus.getmDispatcher().addEventListener("PAYMENT_OPTION_CLICK_EVENT",this);
        APPNucleus.getmDispatcher().addEventListener("LOYALTY_FINALPRICE_COMPUTED",this);
        APPNucleus.getmDispatcher().addEventListener("BANK_SELECTED_EVENT",this);
        APPNucleus.getmDispatcher().addEventListener("CVV_CLICK_EVENT",this);
        APPNucleus.getmDispatcher().addEventListener("DONE_EVENT",this);
        APPNucleus.getmDispatcher().addEventListener("PLACE_ORDER_EVENT",this);
        APPNucleus.getmDispatcher().addEventListener("CARD_ADDED_EVENT",this);
        APPNucleus.getmDispatcher().addEventListener("CARD_SELECTED_EVENT",this);
        APPNucleus.getmDispatcher().addEventListener("ORDER_PLACED_EVENT",this);
        APPNucleus.getmDispatcher().addEventListener("OTP_VALIDATED_EVENT",this);
        APPNucleus.getmDispatcher().addEventListener("UPI_OVERVIEW_COMPLETE",this);
        APPNucleus.getmDispatcher().addEventListener("LOYALTY_CHECKED_EVENT",this);
        APPNucleus.getmDispatcher().addEventListener("LOYALTY_UNCHECKED_EVENT",this);
        APPNucleus.getmDispatcher().addEventListener("LOYALTY_OTP_VERIFIED", this);

        //dialog closed without success
        APPNucleus.getmDispatcher().addEventListener("DIALOG_CLOSE_WITHOUT_SUCCESS", this);


        APPNucleus.getmDispatcher().addEventListener("BANK_PROMO_ERROR",this);
        APPNucleus.getmDispatcher().addEventListener("PROCEED_PAYMENT_WITHOUT_COUPON",this);
        APPNucleus.getmDispatcher().addEventListener("PROCEED_WITHOUT_COUPON",this);
    }

    @Override
    public void onStop() {
        super.onStop();
        APPNucleus.getmDispatcher().removeEventListener("PAYMENT_OPTION_CLICK_EVENT",this);
        APPNucleus.getmDispatcher().removeEventListener("BANK_SELECTED_EVENT",this);
        APPNucleus.getmDispatcher().removeEventListener("CVV_CLICK_EVENT",this);
        APPNucleus.getmDispatcher().removeEventListener("DONE_EVENT",this);
        APPNucleus.getmDispatcher().removeEventListener("PLACE_ORDER_EVENT",this);
        APPNucleus.getmDispatcher().removeEventListener("CARD_ADDED_EVENT",this);
        APPNucleus.getmDispatcher().removeEventListener("CARD_SELECTED_EVENT",this);
        APPNucleus.getmDispatcher().removeEventListener("ORDER_PLACED_EVENT",this);
        APPNucleus.getmDispatcher().removeEventListener("LOYALTY_FINALPRICE_COMPUTED",this);
        APPNucleus.getmDispatcher().removeEventListener("OTP_VALIDATED_EVENT",this);
        APPNucleus.getmDispatcher().removeEventListener("UPI_OVERVIEW_COMPLETE",this);
        APPNucleus.getmDispatcher().removeEventListener("LOYALTY_CHECKED_EVENT",this);
        APPNucleus.getmDispatcher().removeEventListener("LOYALTY_UNCHECKED_EVENT",this);
        APPNucleus.getmDispatcher().removeEventListener("LOYALTY_OTP_VERIFIED", this);
        APPNucleus.getmDispatcher().removeEventListener("DIALOG_CLOSE_WITHOUT_SUCCESS", this);
        APPNucleus.getmDispatcher().removeEventListener("BANK_PROMO_ERROR", this);
        APPNucleus.getmDispatcher().removeEventListener("PROCEED_PAYMENT_WITHOUT_COUPON",this);
        APPNucleus.getmDispatcher().removeEventListener("PROCEED_WITHOUT_COUPON",this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Service errors are observed only while the fragment is resumed, so errors raised while
        // it is paused show no dialog from here.
        APPNucleus.getmDispatcher().removeEventListener("SERVICE_ERROR_EVENT",this);
    }

    @Override
    public void onResume() {
        super.onResume();
        APPNucleus.getmDispatcher().addEventListener("SERVICE_ERROR_EVENT",this);
        viewStatusEvent.setViewMode(3);
        // The first flag says whether payment options have loaded. The second says whether the
        // order can proceed, which needs either a selected option or full loyalty coverage.
        presenter.dispatchViewStatusEvent(presenter.getResult() != null ,presenter.getResult() != null && (presenter.getResult().getSelectedPaymentOption() != null || presenter.isFullLoyaltyApplied ));
        // Runs after the dispatch above, so a payment-based API failure always overrides it with a
        // disabled state.
        if(presenter.isPaymentBasedApiFailureStatus)
            presenter.dispatchViewStatusEvent(false, false);
        if(result == null) {
            if(refreshPage) {
                presenter.load(arguments.getPaymentMethodParams());
                refreshPage = false;
            }
        } else {
            // Shows a confirmation that onActivityResult could not show because eventHelper was
            // null. The result is then cleared, so the dialog appears only once.
            eventHelper.showOrderConfirmationDialog(
                new OrderConfirmationArguments(
                        result.getPhone(),
                        result.getEmail(),
                        result.getOrderID(), arguments.isStorePickUp(),result.getTitle()
                ),arguments.getEcommerceTrackingArguments());
            result = null;
        }
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        // Every event that arrives while the presenter is busy is dropped, not queued. A second
        // tap or a late dialog event during a request therefore has no effect.
        if(presenter.isBusy())
            return;

        // ce stays null for events that are not CoreEvent. Every case below that reads
        // ce.getmExtra() relies on its event being dispatched as a CoreEvent with a Bundle.
        CoreEvent ce = null;
        if(event instanceof CoreEvent) {
            ce = (CoreEvent)event;
        }

        switch (event.getType()) {
            case "ORDER_PLACED_EVENT":
                // The order's gateway decides what follows: none (cash on delivery, loyalty points)
                // confirms the order at once; Paytm, Razorpay and PayU open their gateway.
                handleOrderPlaced((OrderPlacedEvent) event);
                break;
            case "SERVICE_ERROR_EVENT":
                handleServiceError((ServiceStatusEvent) event);
                break;
            case "LOYALTY_OTP_VERIFIED":
                // The loyalty flag is set only here, after OTP verification, and not when
                // LOYALTY_CHECKED_EVENT opens the OTP dialog.
                presenter.isLoyaltyChecked = true;
                // Recomputes with the selected option's mode, or null when none is selected or it
                // has no payment-based details.
                presenter.getFinalPrice(presenter.getResult().getSelectedPaymentOption() != null && presenter.getResult().getSelectedPaymentOption().getPaymentBasedDetails() != null ? presenter.getResult().getSelectedPaymentOption().getPaymentBasedDetails().getMode() : null,getCouponCode());
                break;
            case "PROCEED_PAYMENT_WITHOUT_COUPON":
                // Clears the coupon in three places: the overview, the request params and the
                // activity flag that getCouponCode reads. The price is then recomputed with the
                // loyalty flag false, the amount is refreshed and payment starts at once.
                arguments.getOverview().couponCode = null;
                presenter.getRequestParams().setProceedWithoutCoupon(true);
                ((CheckoutActivity)getActivity()).isproceedwithoutCoupon=true;
                presenter.finalPaymentDetail(presenter.paymentOverviewPresenter.getResult().getData().getOverview().total, presenter.paymentOverviewPresenter.getResult().getData().getLoyaltyDetails().getTotalLoyaltyAmount(),false);
                presenter.setUpdatedAmount(arguments);
                presenter.initiatePayment(arguments);
                break;
            case "LOYALTY_FINALPRICE_COMPUTED":
                // Both the data and its overview must be present before the final payment detail
                // is refreshed. Without them the view status is still dispatched and the progress
                // indicator is still hidden.
                if (presenter.paymentOverviewPresenter.getResult().getData() != null && presenter.paymentOverviewPresenter.getResult().getData().overview!=null) {
                    FinalOverview.Data finalOverview = presenter.paymentOverviewPresenter.getResult().getData();
                    presenter.finalPaymentDetail(finalOverview.overview.totalPayableAmount,finalOverview.getLoyaltyDetails().getTotalLoyaltyAmount(), finalOverview.loyaltyDetails.isLoyaltyChecked());
                }
                presenter.dispatchViewStatusEvent(true, presenter.getResult().getSelectedPaymentOption() != null || presenter.isFullLoyaltyApplied);
                presenter.hideProgress();
                setupdatedEccomerceArguments();
               // When loyalty is not checked, the arguments are marked as redirected from error
               // before the updated amount is pushed to the presenter.
               if(!presenter.isLoyaltyChecked) {
                   arguments.setRedirectedFromError(true);
                   presenter.setUpdatedAmount(arguments);
               }
                break;
            case "UPI_OVERVIEW_COMPLETE":
                // A toast is shown only for a selected option whose payment-based details report
                // extra charges.
                if(presenter.getResult().getSelectedPaymentOption() !=null &&  presenter.getResult().getSelectedPaymentOption().getPaymentBasedDetails()!=null && presenter.getResult().getSelectedPaymentOption().getPaymentBasedDetails().hasPaymentBasedCharges()) {
                    presenter.showToast(presenter.getResult().getSelectedPaymentOption().getPaymentBasedDetails());
                }
                if (presenter.paymentOverviewPresenter.getResult().getData() != null && presenter.paymentOverviewPresenter.getResult().getData().getOverview()!=null) {
                    FinalOverview.Data finalOverview = presenter.paymentOverviewPresenter.getResult().getData();
                    presenter.finalPaymentDetail(finalOverview.overview.totalPayableAmount,finalOverview.getLoyaltyDetails().getTotalLoyaltyAmount(), finalOverview.loyaltyDetails.isLoyaltyChecked());
                }
                // Both flags are forced true here, unlike LOYALTY_FINALPRICE_COMPUTED, because a
                // UPI option has just been selected. The tracking data and the amount are
                // refreshed before the UPI id dialog opens.
                presenter.dispatchViewStatusEvent(true, true);
                setupdatedEccomerceArguments();
                presenter.setUpdatedAmount(arguments);
                showUPIDialog((UPIPaymentOption) presenter.getResult().getSelectedPaymentOption());
                break;
            case "CARD_ADDED_EVENT":
            case "CARD_SELECTED_EVENT":
                // The two event types share one handler. The type code picks which payment option
                // group the card belongs to, and the price is recomputed afterwards with that
                // group's mode.
                int paymentType = event.getType().equals("CARD_ADDED_EVENT") ? 2 : 1;
                handleCardAddedEvent((CardTransform) ce.getmExtra().getParcelable("DATA"), paymentType);
                hasPaymentBasedCharges((PaymentListTransformAbstract) presenter.getPaymentOption(paymentType) ,presenter.getResult().getSelectedPaymentOption());
                break;
            case "BANK_SELECTED_EVENT":
                // The bank's "TYPE" extra serves twice: it finds the option group to select and
                // picks the mode for recomputing the price.
                handleBankSelection((CommonTransform) ce.getmExtra().getParcelable("DATA"),ce.getmExtra().getInt("TYPE"));
                hasPaymentBasedCharges((PaymentListTransformAbstract) presenter.getPaymentOption(ce.getmExtra().getInt("TYPE")) ,presenter.getResult().getSelectedPaymentOption());
                break;
            case "DONE_EVENT":
                handleDoneEvent(ce.getmExtra());
                break;


            case "BANK_PROMO_ERROR":
                // The proceed-without-coupon button is offered only when no loyalty is applied or
                // checked. Otherwise the user can only go back.
                showAlertDialog(ce.getmExtra().getString("ARGUMENTS"), presenter.isFullLoyaltyApplied || presenter.isLoyaltyChecked);
                break;

            case "PAYMENT_OPTION_CLICK_EVENT":
                handlePaymentOptionClick((PaymentListTransformAbstract) ce.getmExtra().getParcelable("DATA"));
                break;
            case "PROCEED_WITHOUT_COUPON":
                arguments.getOverview().couponCode = null;
                // Reached from the alert's proceed button. Cash on delivery reprices as POSTPAID
                // and every other type code as PREPAID.
                setOverview(presenter.getResult().getSelectedPaymentOption().getPaymentTypeCode().equals("CASH_ON_DELIVERY") ? POSTPAID : PREPAID, 9);
                break;
            case "OTP_VALIDATED_EVENT":
                ((WalletDetails) getList(presenter.getResult(), PaymentListTransformAbstract.WALLET).get(0)).setSendOTPFlag(false);
                presenter.initiatePayment(arguments);
                break;
            case "DIALOG_CLOSE_WITHOUT_SUCCESS":
                presenter.isLoyaltyChecked = false;
                // Prefers the latest overview's payable amount. Without a result it falls back to
                // the original overview total and the loyalty points value from the payment
                // result, in both cases with loyalty unchecked.
                if (presenter.paymentOverviewPresenter.getResult() != null){
                    presenter.finalPaymentDetail(presenter.paymentOverviewPresenter.getResult().getData().overview.totalPayableAmount, presenter.paymentOverviewPresenter.getResult().getData().getLoyaltyDetails().getTotalLoyaltyAmount(),false);
                }
                else {
                    presenter.finalPaymentDetail(arguments.getOverview().total, presenter.getResult().getLoyalty().getPoints().getLoyaltyValue(),false);
                }
                break;
            case "PLACE_ORDER_EVENT":
                // Copies the latest overview into the tracking arguments and refreshes the amount
                // before payment, so initiatePayment receives current figures.
                setupdatedEccomerceArguments();
                presenter.setUpdatedAmount(arguments);
                Map<String, Object> eventValue = new HashMap<>();
                eventValue.put("Quantity",arguments.getEcommerceTrackingArguments().getItems().size());
                eventValue.put("Zip_code",arguments.getPinCode());
                eventValue.put("Cart_Amount",arguments.getOverview().subtotal);
                eventValue.put("Coupon_Code_Applied",arguments.getOverview().isCouponApplied);
                eventValue.put("Coupon_Code_Applied_Name",arguments.getOverview().couponCode);
                eventValue.put("Coupon_Code_Applied_Amount",arguments.getOverview().discounts);
                eventValue.put("Payable_amount",arguments.getOverview().total);
                // Payment_method is logged only when an option is selected, because with full
                // loyalty there may be no selection.
                if(presenter.getResult().getSelectedPaymentOption() != null) {
                    eventValue.put("Payment_method", presenter.getResult().getSelectedPaymentOption().getTitle());
                }
                AppsFlyerManager.logEvent(eventValue, "make_payment");

               // Full loyalty coverage pays without looking at any option. Every other branch
               // assumes a selected option exists.
               if(presenter.isFullLoyaltyApplied) {
                    presenter.initiatePayment(arguments);
                } else {

                   if (presenter.getResult().getSelectedPaymentOption().getType() == PaymentListTransformAbstract.SAVED_CARDS) {

                       CardPaymentOption cardPaymentOption = (CardPaymentOption) presenter.getResult().getSelectedPaymentOption();
                       // The bin number is copied from the saved card onto the option before
                       // paying or asking for a CVV.
                       presenter.getResult().getSelectedPaymentOption().setBinNumber(cardPaymentOption.getValue().getBinNumber());
                       if (!cardPaymentOption.getValue().hasCVV()) {
                           // A saved card without a CVV opens the CVV dialog with true as the
                           // second argument, unlike the CVV_CLICK_EVENT path. The DONE_EVENT
                           // handler starts payment only if PROCEEDS_TO_PLACE_ORDER comes back
                           // true.
                           eventHelper.handleCVVEvent(cardPaymentOption, true);
                       } else {
                           AnalyticsUtils.logGAEvent("ckt_pay", "ckt_pay", null, null);
                           presenter.initiatePayment(arguments);
                       }

                   } else if(presenter.getResult().getSelectedPaymentOption().getType() == PaymentListTransformAbstract.WALLET) {

                       WalletDetails cashWalletDetails = null;
                       // Only the first entry of the wallet list is checked. An empty or missing
                       // list leaves cashWalletDetails null and pays without an OTP.
                       List<SupportedOption> walletList = getList(presenter.getResult(), PaymentListTransformAbstract.WALLET);
                       if(walletList != null && walletList.size() > 0) {
                           cashWalletDetails = (WalletDetails) walletList.get(0);
                       }

                       if(cashWalletDetails != null && cashWalletDetails.isSendOTPFlag()) {
                           InputParam inputParam = new InputParam();
                           inputParam.setTextInputType(InputType.TYPE_CLASS_PHONE);
                           // The phone number is wrapped in "( )" for the dialog. The amount shown
                           // is the original overview total, not a loyalty-adjusted figure.
                           OtpDialogArguments otpDialogArguments = new OtpDialogArguments("( "+ MyAccountManager.getInstance().getPhoneNumber()+" )", false,0, OtpDialogArguments.ENTER_OTP,inputParam);
                           otpDialogArguments.setTitle("Paytm OTP");
                           otpDialogArguments.setSecondaryCta("Resend");
                           otpDialogArguments.setEmptyError("Enter OTP, please.");
                           otpDialogArguments.setAmount(arguments.getOverview().total);
                           otpDialogArguments.setWalletName(cashWalletDetails.getWalletName());
                           eventHelper.showOtpDialog(otpDialogArguments);
                       } else {
                           presenter.initiatePayment(arguments);
                       }

                   } else if (presenter.getResult().getSelectedPaymentOption().getType() == PaymentListTransformAbstract.DEBIT_CREDIT_CARD) {
                       // The card type map goes from a card type code to a map of bank code to
                       // gateway id.
                       HashMap<String, HashMap<String, String>> bankTypeCodeMap = ((CardPaymentOption) presenter.getResult().getSelectedPaymentOption()).getCardType();
                       CardTransform netBankingDetails = (CardTransform) presenter.getResult().getSelectedPaymentOption().getValue();
                       presenter.getResult().getSelectedPaymentOption().setBinNumber(netBankingDetails.getBinNumber());
                       // Three cases. With a known type and a known bank, the mapped id is
                       // requested. With a known type and an unknown bank, the option's
                       // razorPayAvailable value is used. With an unknown type, the requested
                       // gateway stays as it was. For example, type "CC" present with banks
                       // {"HDFC": id}: bank "HDFC" gets id, and bank "ICIC" falls to
                       // razorPayAvailable.
                       if(bankTypeCodeMap.containsKey(netBankingDetails.getTypeCode()) && bankTypeCodeMap.get(netBankingDetails.getTypeCode()).containsKey(netBankingDetails.getBankCode())) {
                           String razorPayId = bankTypeCodeMap.get(netBankingDetails.getTypeCode()).get(netBankingDetails.getBankCode());
                           presenter.getResult().getSelectedPaymentOption().setRequestedPG(razorPayId);
                       } else if(bankTypeCodeMap.containsKey(netBankingDetails.getTypeCode()) && !bankTypeCodeMap.get(netBankingDetails.getTypeCode()).containsKey(netBankingDetails.getBankCode())) {
                           String razorPayId = presenter.getResult().getSelectedPaymentOption().razorPayAvailable();
                           presenter.getResult().getSelectedPaymentOption().setRequestedPG(razorPayId);
                       }

                       presenter.initiatePayment(arguments);

                   }else if(presenter.getResult().getSelectedPaymentOption().getType() == PaymentListTransformAbstract.UPI) {
                       UPIPaymentOption upiPaymentOption = (UPIPaymentOption) presenter.getResult().getSelectedPaymentOption();
                       // The UPI id is cleared so that no earlier id is reused. Payment starts
                       // only after DONE_EVENT delivers a new id with ENTER_UPI.
                       upiPaymentOption.setUpiIDValue(null);
                       showUPIDialog(upiPaymentOption);

                   } else {
                       presenter.initiatePayment(arguments);
                   }

               }
                break;
            case "LOYALTY_CHECKED_EVENT":
                // FINAL_PRICE is shown in the loyalty OTP dialog. It does not change the order
                // amount here.
                double finalPrice=  ce.getmExtra().getDouble("FINAL_PRICE");
                InputParam inputParam = new InputParam();
                inputParam.setTextInputType(InputType.TYPE_CLASS_PHONE);
                OtpDialogArguments otpDialogArguments=new OtpDialogArguments("("+MyAccountManager.getInstance().getPhoneNumber()+")", false,0,OtpDialogArguments.ENTER_OTP_LOYALTY,inputParam);
                otpDialogArguments.setWalletName("LOYALTY");
                otpDialogArguments.setTitle(getResources().getString(R.string.txt_otp));
                otpDialogArguments.setSecondaryCta(getResources().getString(R.string.resend_txt));
                otpDialogArguments.setAmount(finalPrice);
                otpDialogArguments.setHint(getResources().getString(R.string.enter_otp, AppFirebaseManager.getInstance().getLoyaltyNomencalture()));
                // Sets the overview type that the loyalty OTP flow uses. LOYALTY_UNCHECKED_EVENT
                // sets the same value before repricing.
                presenter.paymentOverviewPresenter.setType(16);
                eventHelper.showOtpDialog(otpDialogArguments);
                break;
            case "CVV_CLICK_EVENT":
                int requestAction = ce.getmExtra().getInt("REQUEST_ACTION");
                // Only ENTER_CVV opens the CVV dialog, and with proceed set to false.
                if (requestAction == CVVDialogArguments.ENTER_CVV) {
                    eventHelper.handleCVVEvent((CardPaymentOption) presenter.getResult().getSelectedPaymentOption(), false);
                }
                break;
            case "LOYALTY_UNCHECKED_EVENT":
                // Clears loyalty and reprices with the selected option's mode, or null when there
                // is none. This event is also dispatched by the LOYALTY_FAILED_TO_REDEEM error
                // button.
                presenter.isLoyaltyChecked = false;
                presenter.paymentOverviewPresenter.setType(16);
                presenter.getFinalPrice(presenter.getResult().getSelectedPaymentOption() != null && presenter.getResult().getSelectedPaymentOption().getPaymentBasedDetails() != null ? presenter.getResult().getSelectedPaymentOption().getPaymentBasedDetails().getMode() : null,getCouponCode());
                break;
        }
    }

    private void handleServiceError(ServiceStatusEvent serviceStatusEvent)
    {
        // Errors flagged as coming from a submodule are ignored here and get no dialog.
        if(serviceStatusEvent.isSubModule())
        {
            return;
        }

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setMessage(serviceStatusEvent.getMessage());

        // The button always dismisses the dialog, and only three error types do more. An error
        // type that is not listed just closes the dialog.
        alertDialog.setNegativeButton("Ok", (dialog, which) -> {
            switch (serviceStatusEvent.getErrorType()) {
                case "LOYALTY_FAILED_TO_REDEEM":
                    // Dispatches LOYALTY_UNCHECKED_EVENT, which this fragment handles only while
                    // it is not busy. The final payment detail is then refreshed from the
                    // overview, when one is present.
                    APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("LOYALTY_UNCHECKED_EVENT", null));
                    if(presenter.paymentOverviewPresenter != null && presenter.paymentOverviewPresenter.getResult() != null && presenter.paymentOverviewPresenter.getResult().getData() != null){
                        FinalOverview.Data finalOverview = presenter.paymentOverviewPresenter.getResult().getData();
                        presenter.finalPaymentDetail(finalOverview.overview.totalPayableAmount, finalOverview.getLoyaltyDetails().getTotalLoyaltyAmount(), finalOverview.loyaltyDetails.isLoyaltyChecked());
                    }
                    break;
                case "PAYTM_TOKEN_EXPIRED" :
                    // Reloads the payment options with the original params.
                    presenter.load(arguments.getPaymentMethodParams());
                    break;
                case "IMS_OUT_OF_STOCK":
                    AppFactory.getInstance().startChekoutActivity(getActivity(), 2, null);
                    break;
            }
        });
        alertDialog.show();
    }

    private void handlePaymentOptionClick(PaymentListTransformAbstract value) {

        // Net banking and other wallets only open a bank list and select nothing here. The choice
        // comes back as a BANK_SELECTED_EVENT.
        if (value.getType() == PaymentListTransformAbstract.NET_BANKING)
            eventHelper.showBankList((ArrayList<SupportedOption>) getList(presenter.getResult(), PaymentListTransformAbstract.NET_BANKING), PaymentListTransformAbstract.NET_BANKING);
        else if (value.getType() == PaymentListTransformAbstract.COD) {
            presenter.setCurrentSelection(value, true);
            // "-1" is stored as the item for option types that have no sub-item, such as cash on
            // delivery, the first wallet and saved cards. UPI stores "" instead.
            changeLocalUserPreference(PaymentListTransformAbstract.COD, "-1");
            hasPaymentBasedCharges(value, presenter.getResult().getSelectedPaymentOption());
            presenter.fbPaymentEvent();
        }
        else if (value.getType() == PaymentListTransformAbstract.WALLET) {
            // A wallet click always selects the first wallet entry and makes it the option's
            // value, so the option and the wallet list share the same WalletDetails.
            WalletDetails cashWalletDetails = (WalletDetails) getList(presenter.getResult(), PaymentListTransformAbstract.WALLET).get(0);
            value.setValue(cashWalletDetails);
            presenter.setCurrentSelection(value, cashWalletDetails);
            changeLocalUserPreference(PaymentListTransformAbstract.WALLET, "-1");
            hasPaymentBasedCharges(value, presenter.getResult().getSelectedPaymentOption());
            presenter.fbPaymentEvent();
        }
        else if(value.getType() == PaymentListTransformAbstract.SAVED_CARDS) {
            // Repricing happens before handleSavedCardClickEvent changes the selection, so the
            // mode comes from the clicked option and repricing needs an earlier selection to
            // exist.
            hasPaymentBasedCharges(value, presenter.getResult().getSelectedPaymentOption());
            handleSavedCardClickEvent((CardPaymentOption) value);
            changeLocalUserPreference(PaymentListTransformAbstract.SAVED_CARDS, "-1");
            presenter.fbPaymentEvent();
        }
        else if (value.getType() == PaymentListTransformAbstract.OTHER_WALLET)
            eventHelper.showBankList((ArrayList<SupportedOption>) getList(presenter.getResult(), PaymentListTransformAbstract.OTHER_WALLET), PaymentListTransformAbstract.OTHER_WALLET);

        else if (value.getType() == PaymentListTransformAbstract.UPI) {
            UPIPaymentOption option = (UPIPaymentOption) value;
            presenter.setCurrentSelection(option, true);
            changeLocalUserPreference(PaymentListTransformAbstract.UPI, "");
            option.setUpiIDValue(null);
            // Uses the option's payment-based mode only when it has extra charges, otherwise
            // PREPAID.
            setOverview((option.getPaymentBasedDetails().hasPaymentBasedCharges()) ? option.getPaymentBasedDetails().getMode() : PREPAID, 10);
            presenter.fbPaymentEvent();
        } else
            eventHelper.showAddCardDialog(((CardPaymentOption) value).getValue(), presenter.getResult().getCurrentYear(), presenter.getResult().getCurrentMonth());
    }

    /**
     * Scans the payment list items in order and returns all values of the first item whose view
     * type matches, or null when none matches. For example, with view types [UPI, WALLET, COD] and
     * WALLET asked, it returns the wallet item's values.
     */
    public static List<SupportedOption> getList(PaymentResultTransform paymentResultTransform, int dataOption) {
        for (int i = 0; i < paymentResultTransform.getPaymentListItems().size(); i++) {
            if (paymentResultTransform.getPaymentListItems().get(i).getViewType() == dataOption) {
                return ((PaymentListTransformAbstract) paymentResultTransform.getPaymentListItems().get(i)).getAllValues();
            }
        }
        return null;
    }

    private void handleCardAddedEvent(CardTransform data, int paymentType) {
        PaymentListTransformAbstract value = (PaymentListTransformAbstract) presenter.getPaymentOption(paymentType);
        // The selection changes only when both the option group and the card exist. The preference
        // and the analytics event are still recorded when they do not.
        if (value != null && data != null) {
            presenter.setCurrentSelection(value, data);
        }
        changeLocalUserPreference(PaymentListTransformAbstract.SAVED_CARDS, "-1");
        presenter.fbPaymentEvent();
    }

    private void handleBankSelection(CommonTransform value, int type) {
        PaymentListTransformAbstract paymentTypeValue = (PaymentListTransformAbstract) presenter.getPaymentOption(type);
        if (paymentTypeValue != null) {
            // The chosen bank is marked selected before it becomes the current selection. The
            // bank's id is stored as the preference item, so the same bank can be found later.
            value.setSelected(true);
            presenter.setCurrentSelection(paymentTypeValue, value);
        }
        changeLocalUserPreference(type, String.valueOf(value.getId()));
        presenter.fbPaymentEvent();

    }

    /**
     * Two keys record the last choice: the option type and the sub-item, as a bank id, "" or "-1".
     * Each call overwrites both.
     */
    private void changeLocalUserPreference(int type, String value) {
        APPNucleus.getUserPreferences().put("SELECTED_PAYMENT_TYPE", type);
        APPNucleus.getUserPreferences().put("SELECTED_PAYMENT_ITEM", String.valueOf(value));
    }


    private void handleDoneEvent(Bundle bundle) {
        // "TYPE" selects the dialog kind and "DATA" carries the entered value.
        int requestType = bundle.getInt("TYPE");

        // ENTER_CVV carries a CVV: it is stored with the bin number, and payment starts only if
        // PROCEEDS_TO_PLACE_ORDER is true. ENTER_UPI carries a UPI id and pays at once. Other types
        // are ignored.
        if (requestType == CVVDialogArguments.ENTER_CVV) {
            ((CardPaymentOption) presenter.getResult().getSelectedPaymentOption()).getValue().setCvv(bundle.getString("DATA"));
            // The CVV is stored on the card before the bin number is copied. The adapter is
            // refreshed so the list shows the card with its CVV.
            CardTransform cardPaymentOption = ((CardPaymentOption) presenter.getResult().getSelectedPaymentOption()).getValue();
            presenter.getResult().getSelectedPaymentOption().setBinNumber(cardPaymentOption.getBinNumber());
            presenter.getAdapter().notifyDataSetChanged();
            if (bundle.getBoolean("PROCEEDS_TO_PLACE_ORDER", false)) {
                presenter.initiatePayment(arguments);
            }
        } else if (requestType == CVVDialogArguments.ENTER_UPI) {
            // The UPI id is set on the UPI option group found by type, not on the current
            // selection, and payment starts at once.
            UPIPaymentOption option = (UPIPaymentOption) presenter.getPaymentOption(PaymentListTransformAbstract.UPI);
            option.setUpiIDValue(bundle.getString("DATA"));
            presenter.initiatePayment(arguments);
        }
    }
    private void handleSavedCardClickEvent(CardPaymentOption value) {
        List<SupportedOption> savedCardsList = getList(presenter.getResult(), PaymentListTransformAbstract.SAVED_CARDS);

        // With more than one saved card a chooser list opens. Otherwise the first card is selected
        // directly, which needs a list with at least one card.
        if (savedCardsList != null && savedCardsList.size() > 1)
            eventHelper.showSavedCardsList(savedCardsList);
        else {
            presenter.setCurrentSelection(value, savedCardsList.get(0));
            changeLocalUserPreference(value.getType(), "-1");
            presenter.fbPaymentEvent();
        }

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is the activity's OK result
        if(resultCode == -1) {
            // On success the bag count is reset and the order confirmation is shown.
            MyAccountManager.getInstance().setBagCount(0);
            result = data.getParcelableExtra("RESULT");
            // When eventHelper is null, result is kept so onResume can show the confirmation
            // later.
            if(eventHelper != null) {
                eventHelper.showOrderConfirmationDialog(
                    new OrderConfirmationArguments(
                        result.getPhone(),
                        result.getEmail(),
                        result.getOrderID(), arguments.isStorePickUp(),result.getTitle()
                      ),arguments.getEcommerceTrackingArguments());
                result = null;
            }
        } else {
            // On failure or cancel the payment is marked failed. showLoyaltyError keeps whether
            // loyalty was checked before the flag is cleared, then the options are reloaded.
            presenter.setPaymentFailed(true);
            presenter.showLoyaltyError = presenter.isLoyaltyChecked;
            presenter.isLoyaltyChecked = false;
            presenter.load(arguments.getPaymentMethodParams());
        }
    }

    @Override
    protected void pageRefresh() {
        super.pageRefresh();
        presenter.load(arguments.getPaymentMethodParams());
    }

    private void handleOrderPlaced(OrderPlacedEvent event) {
        OrderResponse.Data order = event.getOrder();
        // A gateway is read only when the order has transactions with banking details. Without
        // them the order counts as complete, for example cash on delivery or loyalty points.
        String gateway = order.getTransactions() != null && order.getTransactions().getBanking() != null ? order.getRequestedPG() : null;
        // Falls back to the title "Loyalty" when the event carries no payment option.
        String title = event.getPaymentOption() != null ? event.getPaymentOption().getTitle() : "Loyalty";
        if (gateway == null) {
            MyAccountManager.getInstance().setBagCount(0);
            eventHelper.showOrderConfirmationDialog(new OrderConfirmationArguments(MyAccountManager.getInstance().getPhoneNumber(),
                    MyAccountManager.getInstance().getPrimaryEmail(), order.getOrderId(), arguments.isStorePickUp(), title),
                    arguments.getEcommerceTrackingArguments());
        } else if (gateway.equalsIgnoreCase("paytm")) {
            initiatePaytm(event);
        } else {
            eventHelper.launchGateway(event, title, arguments.getEcommerceTrackingArguments());
        }
    }

    private void initiatePaytm(OrderPlacedEvent event)
    {
        // Nothing happens when the banking details have no params: no activity starts and no
        // confirmation is shown.
        if(event.getOrder().getTransactions().getBanking().hasParams()) {
            String orderId = event.getOrder().getOrderId();
            String successURL = event.getOrder().getSuccessRedirectUrl();
            String failureURL = event.getOrder().getFailureRedirectUrl();
            String email = MyAccountManager.getInstance().getPrimaryEmail();
            String phone = MyAccountManager.getInstance().getPhoneNumber();
            // A null or empty email or phone is replaced by placeholder text before the payment
            // activity gets it.
            email = (email == null || email.isEmpty()) ? "Registered Email" : email;
            phone = (phone == null || phone.isEmpty()) ? "Registered Phone Number" : phone;
            // This local arguments hides the field, so the tracking data is read through
            // this.arguments below.
            PaymentActivityArguments arguments = new PaymentActivityArguments(null, orderId, successURL, failureURL, "Paytm", email, phone);
            arguments.setPostData(event.getOrder().getTransactions().getBanking().postData);
            arguments.setRequestUrl(event.getOrder().getTransactions().getBanking().getRequestURL());
            arguments.setEcommerceTrackingArguments(this.arguments.getEcommerceTrackingArguments());
            eventHelper.launchPaymentActivity(arguments);
        }
    }
    private void showUPIDialog(UPIPaymentOption upiOption) {
        InputParam inputParam = new InputParam();
        inputParam.setTextInputType(InputType.TYPE_CLASS_TEXT);
        // The UPI id is checked against the regex from resources, with the hint and error text
        // also taken from resources.
        inputParam.setRegex(APPNucleus.getAppContext().getString(R.string.regex_upi));
        inputParam.setHint(APPNucleus.getAppContext().getString(R.string.upi_hint));
        inputParam.setErrorMessage(APPNucleus.getAppContext().getString(R.string.upi_error_message));

        UPIDialogArguments dialogArguments = new UPIDialogArguments("", false, 0,UPIDialogArguments.ENTER_UPI,inputParam);
        dialogArguments.setMessage(APPNucleus.getAppContext().getString(R.string.upi_message));
        dialogArguments.setTitle(APPNucleus.getAppContext().getString(R.string.upi_title));
        dialogArguments.setEmptyError(APPNucleus.getAppContext().getString(R.string.upi_empty_error));

        eventHelper.showUPIDialog(dialogArguments);
    }

    public void setupdatedEccomerceArguments() {
        // Copies the overview into the tracking arguments only when overview data exists and
        // either an option is selected or loyalty is checked. Otherwise the tracking figures keep
        // their earlier values.
        if(presenter.paymentOverviewPresenter.getResult() != null && presenter.paymentOverviewPresenter.getResult().getData() != null && (presenter.getResult().getSelectedPaymentOption() != null || presenter.isLoyaltyChecked)) {
            FinalOverview.Overview overview = presenter.paymentOverviewPresenter.getResult().getData().overview;
            arguments.getEcommerceTrackingArguments().setDiscount(overview.discounts);
            arguments.getEcommerceTrackingArguments().setTax(overview.tax);
            arguments.getEcommerceTrackingArguments().setCoupon(overview.couponCode);
            arguments.getEcommerceTrackingArguments().setShipping(overview.shippingCost);
            arguments.getEcommerceTrackingArguments().setSubTotal(overview.subtotal);
            arguments.getEcommerceTrackingArguments().setOrderAmount(overview.total);
            arguments.getEcommerceTrackingArguments().setCouponCodeApplied(overview.isCouponApplied);
        }
    }

    private void hasPaymentBasedCharges(PaymentListTransformAbstract selectedExistingOption, PaymentListTransformAbstract selectedUpdatedOption) {
        if (selectedUpdatedOption != null) {
            // Uses the existing option's own mode if it has one. Otherwise cash on delivery gives
            // POSTPAID and any other type code gives PREPAID. For example, a card option with no
            // payment-based mode gives PREPAID.
            String mode = (selectedExistingOption.getPaymentBasedDetails() != null && selectedExistingOption.getPaymentBasedDetails().getMode() != null) ? selectedExistingOption.getPaymentBasedDetails().getMode() : selectedExistingOption.getPaymentTypeCode().equals("CASH_ON_DELIVERY") ? POSTPAID : PREPAID;
            // Repricing runs only when a selection exists. The mode still comes from the option
            // passed first.
            presenter.getFinalPrice(mode,getCouponCode());
        }
    }
    private void setOverview(String paymentMode, int viewType) {
        // The overview type is set before getFinalPrice, so the repriced overview shows with that
        // type.
        presenter.paymentOverviewPresenter.setType(viewType);
        presenter.getFinalPrice(paymentMode,getCouponCode());
    }

    private void showAlertDialog(String message,boolean isFullLoyaltyApplied) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setTitle(getResources().getString(R.string.sorry));
        alertDialog.setMessage(message);
        // When loyalty is applied or checked, only the go back button is offered. The proceed
        // button dispatches PROCEED_WITHOUT_COUPON, which clears the coupon and reprices.
        if(!isFullLoyaltyApplied)
            alertDialog.setPositiveButton(getResources().getString(R.string.proceed_without_coupon), (dialog, which) -> {
                APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("PROCEED_WITHOUT_COUPON", null));
                dialog.dismiss();
            });
        alertDialog.setNegativeButton(getResources().getString(R.string.go_back), (dialog, which) -> dialog.dismiss());
        alertDialog.show();
    }

}
