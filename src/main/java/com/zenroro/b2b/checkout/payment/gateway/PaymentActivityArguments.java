/*
 * Carries what a payment screen needs between activities: the gateway config, redirect URLs, order
 * and customer details, request URL and body, tracking data and a string map. It travels as a
 * Parcelable, so writeToParcel and the Parcel constructor must use the same field order, and the
 * Razorpay subclass appends its own fields after these. The constructor fills only the final
 * fields; requestUrl, postData, the tracking data and param are set later through setters.
 */
package com.zenroro.b2b.checkout.payment.gateway;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisarel.lib.analytics.EcommerceTrackingArguments;
import com.zenroro.b2b.checkout.payment.placeorder.PaymentGateWayArguments;
import com.payu.india.Model.PayuConfig;

import java.util.HashMap;

public class PaymentActivityArguments implements Parcelable {
    /**
     * Stays null until setEcommerceTrackingArguments is called, yet both activities dereference it
     * when they log a failure.
     */
    EcommerceTrackingArguments ecommerceTrackingArguments;

    private final PayuConfig payuConfig;
    private final String successURL;
    private final String orderID;
    private final String failedURL;
    private final String title;
    private final String email;
    private final String phone;
    private String postData;
    private String requestUrl;
    /**
     * PaymentActivityRazorPay turns this map into its checkout options. It is protected so the
     * subclass can reach it.
     */
    protected HashMap<String,String> param;

    public HashMap<String, String> getParam() {
        return param;
    }

    public void setParam(HashMap<String, String> param) {
        this.param = param;
    }

    public String getPostData() {
        // With a PayuConfig present, the body always comes from payuConfig.getData() and any value
        // given to setPostData is ignored. Without one, the stored postData is returned, and it
        // may be null.
        if(payuConfig == null) {
            return postData;
        }
        return payuConfig.getData();
    }

    public void setPostData(String postData) {
        this.postData = postData;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public String getOrderID() {
        return orderID;
    }

    public PayuConfig getPayuConfig() {
        return payuConfig;
    }
    public String getSuccessURL() {
        return successURL;
    }

    public String getFailedURL() {
        return failedURL;
    }
    public String getTitle() {
        return title;
    }
    public String getEmail() {
        return email;
    }
    public String getPhone() {
        return phone;
    }

    public EcommerceTrackingArguments getEcommerceTrackingArguments() {
        return ecommerceTrackingArguments;
    }
    public void setEcommerceTrackingArguments(EcommerceTrackingArguments ecommerceTrackingArguments) {
        this.ecommerceTrackingArguments = ecommerceTrackingArguments;
    }
    public PaymentActivityArguments(PayuConfig payuConfig,
                                    String orderID,
                                    String success,
                                    String failed,
                                    String title,
                                    String email,
                                    String phone) {
        this.payuConfig     = payuConfig;
        this.successURL     = success;
        this.orderID        = orderID;
        this.failedURL      = failed;
        this.title          = title;
        this.email          = email;
        this.phone          = phone;
    }

    /**
     * Reads in the order writeToParcel writes: the config, six strings, requestUrl, postData, the
     * tracking data, then the map. Any change in either method must be mirrored in the other.
     */
    protected PaymentActivityArguments(Parcel in) {
        payuConfig = in.readParcelable(PaymentGateWayArguments.class.getClassLoader());
        successURL = in.readString();
        orderID = in.readString();
        failedURL = in.readString();
        title = in.readString();
        email = in.readString();
        phone = in.readString();
        requestUrl = in.readString();
        postData = in.readString();
        ecommerceTrackingArguments = in.readParcelable(EcommerceTrackingArguments.class.getClassLoader());
        param = in.readHashMap(HashMap.class.getClassLoader());
    }

    /**
     * This CREATOR rebuilds a plain PaymentActivityArguments, so a subclass needs its own CREATOR
     * to be restored as the subclass.
     */
    public static final Creator<PaymentActivityArguments> CREATOR = new Creator<PaymentActivityArguments>() {
        @Override
        public PaymentActivityArguments createFromParcel(Parcel in) {
            return new PaymentActivityArguments(in);
        }

        @Override
        public PaymentActivityArguments[] newArray(int size) {
            return new PaymentActivityArguments[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(payuConfig, flags);
        dest.writeString(successURL);
        dest.writeString(orderID);
        dest.writeString(failedURL);
        dest.writeString(title);
        dest.writeString(email);
        dest.writeString(phone);
        dest.writeString(requestUrl);
        dest.writeString(postData);
        dest.writeParcelable(ecommerceTrackingArguments, flags);
        dest.writeMap(param);
    }
}
