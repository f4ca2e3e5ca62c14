/*
 * Drives the checkout payment-option list: the interactor loads a PaymentResultTransform whose
 * item list feeds the adapter, and onComplete then asks paymentOverviewPresenter for a price for
 * the selected option's mode. Results come back through the OVERVIEW_COMPLETE and OVERVIEW_FAIL
 * events. These rewrite the total and loyalty rows, disable or re-enable the rows after the
 * loyalty row for full loyalty payment, and decide what retry() re-requests. Selections go through
 * setCurrentSelection, which clears the previous option first, and CHECKOUT_VIEW_STATUS_EVENT
 * broadcasts keep the place-order control in step. Order placement is handed to a
 * PlaceOrderPresenter that shares this presenter's view and lifecycle calls.
 */
package com.zenroro.b2b.checkout.payment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.prisarel.lib.facebookeventlogger.FacebookEventLogger;
import com.zenroro.b2b.R;
import com.zenroro.b2b.appbase.PresenterWithAdapter;
import com.zenroro.b2b.checkout.common.CheckoutViewStatusEvent;
import com.zenroro.b2b.checkout.payment.business.Loyalty;
import com.zenroro.b2b.checkout.payment.business.PaymentMethodParams;
import com.zenroro.b2b.checkout.payment.business.PaymentOptionInteractor;
import com.zenroro.b2b.checkout.payment.business.SupportedOption;
import com.zenroro.b2b.checkout.payment.cards.CardPaymentOption;
import com.zenroro.b2b.checkout.payment.netbanking.CommonPaymentOption;
import com.zenroro.b2b.checkout.payment.paymentoverview.PaymentOverviewPresenter;
import com.zenroro.b2b.checkout.payment.paymentoverview.business.PaymentBasedDetails;
import com.zenroro.b2b.checkout.payment.paymentoverview.business.PaymentOverviewParams;
import com.zenroro.b2b.checkout.payment.placeorder.PlaceOrderPresenter;
import com.zenroro.b2b.checkout.payment.transforms.ErrorListItem;
import com.zenroro.b2b.checkout.payment.transforms.LoyaltyItem;
import com.zenroro.b2b.checkout.payment.transforms.PaymentListTransformAbstract;
import com.zenroro.b2b.checkout.payment.transforms.PaymentResultTransform;
import com.zenroro.b2b.checkout.payment.transforms.PaymentTransformer;
import com.zenroro.b2b.checkout.payment.upi.business.UPIPaymentOption;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.mvp.view.IViewType;
import com.zenroro.b2b.model.mybag.FinalOverview;
import com.zenroro.b2b.service.AppFirebaseManager;
import com.zenroro.b2b.service.MyAccountManager;
import com.zenroro.b2b.utils.FormatterUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.schedulers.Schedulers;

public class PaymentOptionPresenter extends PresenterWithAdapter<IViewType, PaymentOptionFragmentAdapter, PaymentOptionFragmentView, PaymentResultTransform, PaymentMethodParams, PaymentOptionInteractor> {
    /**
     * Receives the same bindView, unBindView, onResume and onPause calls as this presenter and
     * counts toward isBusy().
     */
    private PlaceOrderPresenter orederPresenter = new PlaceOrderPresenter();
    public static final String PAYMENT_OPTION_REFRESHED = "PAYMENT_OPTION_REFRESHED";
    /**
     * When true, an error row sits at index 0, which pushes the total and loyalty rows down by one
     * in finalPaymentDetail.
     */
    private boolean paymentFailed;
    public PaymentOverviewPresenter paymentOverviewPresenter = new PaymentOverviewPresenter();
    /**
     * Set on OVERVIEW_FAIL and cleared on OVERVIEW_COMPLETE; while set, retry() re-requests only
     * the price instead of reloading the list.
     */
    public boolean isPaymentBasedApiFailureStatus;
    /**
     * True while loyalty covers the whole payable amount and the rows after the loyalty row are
     * disabled.
     */
    public boolean isFullLoyaltyApplied = false;
    public boolean isLoyaltyChecked = false;
    public boolean showLoyaltyError = false;
    /**
     * Stored by createInteractor and reused by retry, resetCardSelection, getFinalPrice and
     * finalPaymentDetail; it is null before the first createInteractor call.
     */
    private PaymentMethodParams params;
    /**
     * A single event and Bundle are reused by every onComplete, so the DATA entry is overwritten
     * each time.
     */
    final CoreEvent coreEvent = new CoreEvent(PAYMENT_OPTION_REFRESHED,
            new Bundle());
    private String couponCode;

    public PaymentOptionPresenter() {
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    /**
     * Returns the first list item whose view type equals the code, or null when none matches;
     * getResult() must be non-null.
     */
    public IViewType getPaymentOption(int paymentOptionCode) {
        for (IViewType item : getResult().getPaymentListItems()) {
            if (item.getViewType() == paymentOptionCode)
                return item;
        }
        return null;
    }

    /**
     * Adds the error row when the flag is true and then refreshes the whole adapter, because the
     * row positions shift.
     */
    public void setPaymentFailed(boolean paymentFailed) {
        this.paymentFailed = paymentFailed;
        addPaymentErrorIfRequired();
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean isBusy() {
        return orederPresenter.isBusy() || super.isBusy();
    }

    protected void retry() {
        // After a price failure with an option selected, only the price is re-requested:
        // CASH_ON_DELIVERY maps to POSTPAID and any other payment type code maps to PREPAID.
        // Otherwise the whole list is reloaded with the stored params.
        if (isPaymentBasedApiFailureStatus && getResult().getSelectedPaymentOption() != null) {
            getFinalPrice(getResult().getSelectedPaymentOption().getPaymentTypeCode().equals("CASH_ON_DELIVERY") ? "POSTPAID" : "PREPAID", couponCode);
        } else {
            load(params);
        }
    }

    @Override
    protected List<IViewType> getDataProvider() {
        // Runs on every data fetch, so addPaymentErrorIfRequired must tolerate being called
        // repeatedly.
        addPaymentErrorIfRequired();
        return getResult() == null ? null : getResult().getPaymentListItems();
    }

    public void addPaymentErrorIfRequired() {
        // An existing error row at the head is removed before a fresh one is inserted, so repeated
        // calls do not stack error rows. get(0) assumes the list is non-empty.
        if (getResult() != null && paymentFailed) {
            if (getResult().getPaymentListItems().get(0).getViewType() == PaymentListTransformAbstract.ERROR) {
                getResult().getPaymentListItems().remove(0);
            }
            ErrorListItem errorListItem = new ErrorListItem();
            errorListItem.setType(7);
            if (showLoyaltyError) {
                // The loyalty_refund string is filled with the loyalty error text from
                // AppFirebaseManager; otherwise the generic error_msg is used.
                errorListItem.setMessage(getView().getContentView().getContext().getResources().getString(R.string.loyalty_refund, AppFirebaseManager.getInstance().getLoyaltyErrorString()));
            } else {
                errorListItem.setMessage(getView().getContentView().getContext().getResources().getString(R.string.error_msg));
            }
            getResult().getPaymentListItems().add(0, errorListItem);

        }
    }


    @Override
    protected void createInteractor(PaymentMethodParams params) {
        this.params = params;
        // The interactor works on the io scheduler and reports back through getSubscriber().
        interactor = new PaymentOptionInteractor(params, Schedulers.io(), getSubscriber());
    }

    protected PaymentOptionFragmentAdapter getAdapter() {
        return adapter == null ? new PaymentOptionFragmentAdapter(getView().getView().getContext()) : adapter;
    }

    @Override
    protected void onStart() {
        super.onStart();
        getView().showProgressWithoutMessage();
    }

    @Override
    protected void onFail(int failureCode, String message) {
        if (didViewAttached()) {
            // With no earlier result, the error view replaces the list; with a result already
            // shown, only the progress is hidden and the list stays.
            if (getResult() == null) {
                getView().showError(message, failureCode);
            } else {
                getView().hideProgress();
            }
        }
        // Every failure hides and disables the place-order control.
        dispatchViewStatusEvent(false, false);
        // Failure code 4 also broadcasts SHOW_LOGIN_VIEW.
        if (failureCode == 4) {
            APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("SHOW_LOGIN_VIEW", null));
        }
    }

    @Override
    protected void onComplete() {
        // The card CTA shows only when the result has multiple cards; otherwise INVISIBLE hides it
        // but keeps its layout space.
        adapter.ctaVisibility = getResult().hasMulttippleCards() ? View.VISIBLE : View.INVISIBLE;
        super.onComplete();
        // Place order is enabled only if the loaded result already has a selected option.
        dispatchViewStatusEvent(true, getResult().getSelectedPaymentOption() != null);
        // A request made with proceedWithoutCoupon drops the stored coupon, so later price
        // requests go without it.
        if (getRequestParams().isProceedWithoutCoupon()) this.couponCode = null;
        // With a preselected option and loyalty unchecked, the price for that option's mode is
        // fetched and the Facebook payment-info event is logged.
        if ((getResult().getSelectedPaymentOption() != null) && !isLoyaltyChecked) {
            getFinalPrice(getResult().getSelectedPaymentOption().getPaymentBasedDetails().getMode(), couponCode);
            fbPaymentEvent();
        }
        coreEvent.getmExtra().putParcelable("DATA", getResult());
        APPNucleus.getmDispatcher().dispatchEvent(coreEvent);
    }

    public void dispatchViewStatusEvent(boolean showContainer, boolean enablePlaceOrderButton) {
        CheckoutViewStatusEvent placeOrderEvent = new CheckoutViewStatusEvent("CHECKOUT_VIEW_STATUS_EVENT", new Bundle());
        placeOrderEvent.setViewMode(3);
        placeOrderEvent.setShowPlaceOrder(showContainer);
        placeOrderEvent.setEnablePlaceOrder(enablePlaceOrderButton);
        APPNucleus.getmDispatcher().dispatchEvent(placeOrderEvent);
    }

    /**
     * Undoes the current selection by type. Net banking and wallets clear the chosen sub-item and
     * reset the stored SELECTED_PAYMENT_ITEM and SELECTED_PAYMENT_TYPE preferences. Saved cards
     * are deselected with their CVV blanked, while a debit/credit card's value is dropped. COD and
     * UPI set the value to false, and UPI also clears its ID and the preferences. Other types get
     * a null value.
     */
    public void resetPreviousSelection() {
        if (getResult() != null) {
            if (getResult().getSelectedPaymentOption() != null) {
                PaymentListTransformAbstract lastSelectedItem = getResult().getSelectedPaymentOption();
                if (lastSelectedItem.getType() == PaymentListTransformAbstract.NET_BANKING || lastSelectedItem.getType() == PaymentListTransformAbstract.OTHER_WALLET) {
                    ((CommonPaymentOption) lastSelectedItem).getValue().setSelected(false);
                    lastSelectedItem.setValue(null);
                    APPNucleus.getUserPreferences().put("SELECTED_PAYMENT_ITEM", "-1");
                    APPNucleus.getUserPreferences().put("SELECTED_PAYMENT_TYPE", -1);
                }
                else if (lastSelectedItem.getType() == PaymentListTransformAbstract.SAVED_CARDS || lastSelectedItem.getType() == PaymentListTransformAbstract.DEBIT_CREDIT_CARD) {
                    if (lastSelectedItem.getValue() != null) {
                        ((CardPaymentOption) lastSelectedItem).getValue().setSelected(false);
                    }
                    if (lastSelectedItem.getType() == PaymentListTransformAbstract.SAVED_CARDS) {
                        ((CardPaymentOption) lastSelectedItem).getValue().setCvv("");
                    }
                    if (lastSelectedItem.getType() == PaymentListTransformAbstract.DEBIT_CREDIT_CARD)
                        lastSelectedItem.setValue(null);
                    else
                        lastSelectedItem.setSelected(false);
                } else if (lastSelectedItem.getType() == PaymentListTransformAbstract.COD) {
                    lastSelectedItem.setValue(false);
                } else if (lastSelectedItem.getType() == PaymentListTransformAbstract.UPI) {
                    lastSelectedItem.setValue(false);
                    ((UPIPaymentOption) lastSelectedItem).setUpiIDValue(null);
                    APPNucleus.getUserPreferences().put("SELECTED_PAYMENT_ITEM", "");
                    APPNucleus.getUserPreferences().put("SELECTED_PAYMENT_TYPE", -1);
                } else {
                    lastSelectedItem.setValue(null);
                }
                // A PREPAID mode (any case) keeps the option as selected and copies its
                // payment-based details onto the result; any other mode, or missing details,
                // clears the selection.
                if (getResult().getSelectedPaymentOption().getPaymentBasedDetails() != null && getResult().getSelectedPaymentOption().getPaymentBasedDetails().getMode() != null && getResult().getSelectedPaymentOption().getPaymentBasedDetails().getMode().equalsIgnoreCase("PREPAID")) {
                    getResult().setPaymentBasedDetails(getResult().getSelectedPaymentOption().getPaymentBasedDetails());
                } else {
                    getResult().setSelectedPaymentOption(null);
                }
            }
        }
    }

    // call when new object select before that all previous selected item set to
    // null
    public void setCurrentSelection(PaymentListTransformAbstract paymentListItem, Object value) {
        resetPreviousSelection();
        if (getResult() != null) {
            getResult().setSelectedPaymentOption(paymentListItem);
            paymentListItem.setValue(value);
            adapter.notifyDataSetChanged();
            dispatchViewStatusEvent(true, true);
        }
    }

    public void initiatePayment(PaymentOptionFragmentArguments arguments) {
        // Loyalty details are passed only when loyalty is checked and the overview result and its
        // data exist; otherwise null is passed.
        orederPresenter.placeOrder(arguments, getResult().getSelectedPaymentOption(),
                paymentOverviewPresenter.getResult() != null && paymentOverviewPresenter.getResult().getData() != null && isLoyaltyChecked ? paymentOverviewPresenter.getResult().getData().loyaltyDetails : null
                , isFullLoyaltyApplied, isLoyaltyChecked, getResult().getPaymentBasedDetails());
    }


    @Override
    public void onResume() {
        super.onResume();
        // Registered here and removed in onPause, so these four events are handled only while
        // resumed.
        APPNucleus.getmDispatcher().addEventListener("CLOSE_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("CARD_REMOVED_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("OVERVIEW_COMPLETE", this);
        APPNucleus.getmDispatcher().addEventListener("OVERVIEW_FAIL", this);
        orederPresenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener("CLOSE_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("CARD_REMOVED_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("OVERVIEW_COMPLETE", this);
        APPNucleus.getmDispatcher().removeEventListener("OVERVIEW_FAIL", this);
        orederPresenter.onPause();
    }

    @Override
    public void bindView(PaymentOptionFragmentView view) {
        super.bindView(view);
        orederPresenter.bindView(view);
    }

    @Override
    public void unBindView() {
        super.unBindView();
        orederPresenter.unBindView();
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        if (event.getType().equals("CLOSE_EVENT")) {
            if (result != null) {
                List<SupportedOption> paymentOptions = PaymentOptionFragment.getList(result, PaymentListTransformAbstract.SAVED_CARDS);
                // With at most one saved card left, the CTA is hidden and only row 1 is refreshed;
                // a null list from getList changes nothing.
                if (paymentOptions != null && paymentOptions.size() <= 1) {
                    adapter.ctaVisibility = View.GONE;
                    adapter.notifyItemChanged(1);
                }
            }
        }
        // When a card is removed, reload the payment options
        else if (event.getType().equals("CARD_REMOVED_EVENT")) {
            resetCardSelection();
        } else if (event.getType().equals("OVERVIEW_COMPLETE")) {
            // A toast is considered only when the selected option has payment-based charges, and
            // showToast limits it further to DISCOUNT.
            if (getResult().getSelectedPaymentOption() != null && getResult().getSelectedPaymentOption().getPaymentBasedDetails() != null && getResult().getSelectedPaymentOption().getPaymentBasedDetails().hasPaymentBasedCharges()) {
                showToast(getResult().getSelectedPaymentOption().getPaymentBasedDetails());
            }
            // Reads the overview data without a null check, so paymentOverviewPresenter must hold
            // a result when this event arrives.
            FinalOverview.Data dataObj = paymentOverviewPresenter.getResult().getData();
            finalPaymentDetail(dataObj.overview.totalPayableAmount, dataObj.getLoyaltyDetails().getTotalLoyaltyAmount(), dataObj.loyaltyDetails.isLoyaltyChecked());
            dispatchViewStatusEvent(true, true);
            // Clearing the flag sends the next retry() back to a full list reload.
            isPaymentBasedApiFailureStatus = false;

        } else if (event.getType().equals("OVERVIEW_FAIL")) {
            if (didViewAttached()) {
                dispatchViewStatusEvent(false, false);
                getView().showError("Sorry! something went wrong. Please try again.", 3);
                // Setting the flag routes the next retry() to a price re-request.
                isPaymentBasedApiFailureStatus = true;
            }
        }
    }

    private void resetCardSelection() {
        // The current call and the interactor are cancelled before load(params) issues a new
        // request with the stored params.
        if (interactor != null) {
            interactor.cancelCurrentCall();
            interactor.cancel();
        }
        load(params);
    }

    public void finalPaymentDetail(double totalPayableAmount, double loyaltyAmount, boolean isLoyaltyChecked) {
        if (didViewAttached()) {
            getView().hideProgress();
            // the error item, when shown, shifts the overview and loyalty rows down by one
            int overviewIndex = paymentFailed ? 1 : 0;
            int loyaltyIndex = paymentFailed ? 3 : 2;

            // Example: with paymentFailed true, the total goes to row 1, loyalty to row 3, and
            // rows from 4 on are toggled; without it, rows 0, 2 and 3 on are used.
            getAdapter().set(overviewIndex, PaymentTransformer.totalAmount(totalPayableAmount));

            // Filled with per-brand applicable loyalty only when loyalty is checked; when
            // unchecked, the result's own Loyalty is passed instead.
            Loyalty loyaltyObject = new Loyalty();
            loyaltyObject.setPoints(new Loyalty.Points());

            if (isLoyaltyChecked) {
                List<Loyalty.BrandLoyaltyList> brandLoyalty = new ArrayList();

                // One BrandLoyaltyList is made per brand key in the overview's total applicable
                // loyalty map.
                for (Map.Entry<String, Double> entry : paymentOverviewPresenter.getResult().getData().getLoyaltyDetails().getTotalApplicableLoyalty().entrySet()) {
                    Loyalty.BrandLoyaltyList brandLoyaltyObj = new Loyalty.BrandLoyaltyList();
                    brandLoyaltyObj.setBrand(entry.getKey());
                    brandLoyaltyObj.setLoyaltyValue(entry.getValue());
                    brandLoyalty.add(brandLoyaltyObj);
                }
                loyaltyObject.getPoints().setBrandLoyaltyList(brandLoyalty);

            }

            LoyaltyItem loyaltyItem = PaymentTransformer.getLoyaltyItem(totalPayableAmount, !isLoyaltyChecked ? getResult().getLoyalty() : loyaltyObject, loyaltyAmount, params.getLoyaltyDetails().isLoyaltyEnabled(), isLoyaltyChecked);

            // A null loyaltyItem leaves the loyalty row and the option rows untouched; only the
            // total row was replaced.
            if (loyaltyItem != null) {
                getAdapter().set(loyaltyIndex, loyaltyItem);
                // Full cover needs an exact double match, e.g. payable 1200.0 with loyalty 1200.0.
                // The rows after the loyalty row are then disabled, the selection is cleared and
                // place order is enabled.
                if (isLoyaltyChecked && totalPayableAmount == loyaltyAmount) {
                    disablePaymentOptions(loyaltyIndex + 1);
                    resetPreviousSelection();
                    isFullLoyaltyApplied = true;
                    dispatchViewStatusEvent(true, true);
                } else if (!isLoyaltyChecked && isFullLoyaltyApplied) {
                    enablePaymentOptions(loyaltyIndex + 1);
                    isFullLoyaltyApplied = false;
                }
            }
        }
    }

    /**
     * Every row from index to the end must be a PaymentListTransformAbstract. Each one is
     * deselected and its charges title is coloured with filter_grey across its full length.
     */
    public void disablePaymentOptions(int index) {
        for (int i = index; i < getAdapter().size(); i++) {
            PaymentListTransformAbstract plta = (PaymentListTransformAbstract) getResult().getPaymentListItems().get(i);
            plta.setDisablePaymentOptions(false);
            int color = Color.parseColor(APPNucleus.getAppContext().getResources().getString(R.color.filter_grey));
            plta.getPaymentTitleBasedCharges().setSpan(new ForegroundColorSpan(color), 0, plta.getPaymentTitleBasedCharges().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            plta.setSelected(false);
        }
        getAdapter().notifyDataSetChanged();
    }

    /**
     * Each row's charges title is rebuilt from its payment-based amount and monetary type, so the
     * greyed text is replaced by a freshly formatted one.
     */
    public void enablePaymentOptions(int index) {
        for (int i = index; i < getAdapter().size(); i++) {
            PaymentListTransformAbstract plta = (PaymentListTransformAbstract) getResult().getPaymentListItems().get(i);
            plta.setDisablePaymentOptions(true);
            String value = PaymentTransformer.paymentModeData(plta.getPaymentBasedDetails().getAmount(), plta.getPaymentBasedDetails().getMonetaryType());
            plta.setPaymentTitleBasedCharges(PaymentTransformer.getFormattedString(plta.getTitle(), value, plta.getPaymentBasedDetails().getMonetaryType(), plta.getPaymentBasedDetails().getAmount()));
        }
        getAdapter().notifyDataSetChanged();
    }

    /**
     * Disables place order and shows progress while the overview for the given mode (e.g. PREPAID
     * or POSTPAID from retry) loads; onEvent reads that result on OVERVIEW_COMPLETE.
     */
    public void getFinalPrice(String mode, final String coupon) {

        dispatchViewStatusEvent(true, false);
        getView().showProgressWithoutMessage();
        paymentOverviewPresenter.load(new PaymentOverviewParams(mode, MyAccountManager.getInstance().getPhoneNumber(), params.getCartItems(), coupon, isLoyaltyChecked, true));

    }

    public void setUpdatedAmount(PaymentOptionFragmentArguments arguments) {
        // Copies the seven overview amounts into arguments only when an option is selected,
        // loyalty is checked or the screen came from an error redirect, and overview data exists;
        // otherwise the arguments keep their amounts.
        if (getResult().getSelectedPaymentOption() != null || isLoyaltyChecked || arguments.isRedirectedFromError()) {
            if (paymentOverviewPresenter.getResult() != null && paymentOverviewPresenter.getResult().getData() != null) {
                FinalOverview.Overview overview = paymentOverviewPresenter.getResult().getData().getOverview();
                arguments.getOverview().subtotal = overview.subtotal;
                arguments.getOverview().discounts = overview.discounts;
                arguments.getOverview().total = overview.total;
                arguments.getOverview().shippingCost = overview.shippingCost;
                arguments.getOverview().nnnowCash = overview.nnnowCash;
                arguments.getOverview().tax = overview.tax;
                arguments.getOverview().netAmount = overview.netAmount;
            }
        }
    }

    protected void showToast(PaymentBasedDetails details) {
        // Only the DISCOUNT monetary type shows the incentive toast, with the amount formatted by
        // FormatterUtils.
        if (details.getMonetaryType().equals("DISCOUNT")) {
            APPNucleus.showToast(APPNucleus.getAppContext().getResources().getString(R.string.incentive_toast, FormatterUtils.format(details.getAmount())));
        }
    }

    public void hideProgress() {
        getView().hideProgress();
    }

    public void fbPaymentEvent() {
        Bundle fbdata = new Bundle();
        fbdata.putString("fb_success", "1");
        FacebookEventLogger.getInstance().addFacebookEventNameWithParms("fb_mobile_add_payment_info", fbdata);
    }
}
