/*
 * Collects the choices for returning or cancelling an order: reasons, return modes, refund
 * amounts, self-ship details, how the order was paid and the neftDetailList entries. Gson's
 * SerializedName on the reasons list lets this one class read either a return response or a cancel
 * response.
 */
package com.zenroro.b2b.model.orders.returns;

import com.google.gson.annotations.SerializedName;
import com.zenroro.b2b.model.request.ReturnNeftRequest;

import java.util.ArrayList;
import java.util.List;

public class OrderReturns {

    PaymentModes paymentMode;
    public List<ReturnReason> getReturnReasons() {
        return returnReasons;
    }

    public void setReturnReasons(List<ReturnReason> returnReasons) {
        this.returnReasons = returnReasons;
    }

    /**
     * Gson fills this list from either the returnReasons or the cancelReasons JSON key, and writes
     * it back out as returnReasons.
     */
    @SerializedName(alternate = "cancelReasons", value = "returnReasons")
    List<ReturnReason> returnReasons = new ArrayList<>();

    public List<ReturnMode> getReturnModes() {
        return returnModes;
    }

    public void setReturnModes(List<ReturnMode> returnModes) {
        this.returnModes = returnModes;
    }

    /**
     * Starts as an empty list, as returnReasons does, so both getters return empty lists rather
     * than null until a setter replaces them.
     */
    private List<ReturnMode> returnModes = new ArrayList<>();

    public RefundAmount getRefundAmountDetails() {
        return refundAmountDetails;
    }

    private RefundAmount refundAmountDetails;

    public SelfShipDetails getSelfShipInfo() {
        return selfShipInfo;
    }

    public void setSelfShipInfo(SelfShipDetails selfShipInfo) {
        this.selfShipInfo = selfShipInfo;
    }

    private SelfShipDetails selfShipInfo;

    public PaymentModes getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(PaymentModes paymentMode) {
        this.paymentMode = paymentMode;
    }


    public List<ReturnNeftRequest> getNeftDetailList() {
        return neftDetailList;
    }

    /**
     * This field has no initializer and no setter, so it is null until something fills it without
     * one.
     */
    List<ReturnNeftRequest> neftDetailList;
}
