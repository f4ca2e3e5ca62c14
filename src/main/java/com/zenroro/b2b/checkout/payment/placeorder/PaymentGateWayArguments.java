/*
 * Holds the fields of a payment gateway request, mapped from JSON by Gson and passed between
 * Android components as a Parcelable. Only offerKey has a setter; Gson fills the other private
 * fields by reflection, and unparcelling fills them too. The Parcel constructor reads the strings
 * in exactly the order writeToParcel writes them, with offerKey last. Adding, removing or
 * reordering a field means changing both lists together, or every later value lands in the wrong
 * field.
 */
package com.zenroro.b2b.checkout.payment.placeorder;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PaymentGateWayArguments implements Parcelable {

    /**
     * Gson maps the JSON key offer_key to this field. Although it is declared first, it is
     * parceled last.
     */
    @SerializedName("offer_key")
    private String offerKey;
    public String getOfferKey() {
        return offerKey;
    }

    public void setOfferKey(String offerKey) {
        this.offerKey = offerKey;
    }


    /**
     * These fields have no annotation, so Gson matches them to JSON keys by their exact names,
     * including enforce_paymethod and user_credentials.
     */
    private String bankcode;
    private String ccname;
    private String surl;
    private String enforce_paymethod;
    private String phone;
    private String environment;
    private String ccnum;
    private String email;
    private String txnid;
    private String firstname;
    private String hash;
    private String paymenttype;
    private String furl;
    private String ccexpmon;
    private String productinfo;
    private String udf5;
    private String udf4;
    private String udf3;
    private String udf2;
    private String udf1;
    private String ccexpyr;
    private String key;
    private String ccvv;
    private String amount;
    private String user_credentials;

    public String getbankcode() {
        return bankcode;
    }

    public String getCcname() {
        return ccname;
    }

    public String getSurl() {
        return surl;
    }

    public String getEnforce_paymethod() {
        return enforce_paymethod;
    }

    public String getphone() {
        return phone;
    }

    public String getenvironment() {
        return environment;
    }

    public String getccnum() {
        return ccnum;
    }

    public String getemail() {
        return email;
    }

    public String gettxnid() {
        return txnid;
    }

    /**
     * Returns the firstname field.
     */
    public String getname() {
        return firstname;
    }

    public String gethash() {
        return hash;
    }

    public String getpaymenttype() {
        return paymenttype;
    }

    public String getfurl() {
        return furl;
    }

    public String getccexpmon() {
        return ccexpmon;
    }

    /**
     * Returns the productinfo field.
     */
    public String getproduct() {
        return productinfo;
    }

    public String getudf5() {
        return udf5;
    }

    public String getudf4() {
        return udf4;
    }

    public String getudf3() {

        return udf3;
    }

    public String getudf2() {
        return udf2;
    }

    public String getudf1() {

        return udf1;
    }

    public String getccexpyr() {
        return ccexpyr;
    }

    public String getKey() {
        return key;
    }

    public String getccvv() {
        return ccvv;
    }

    public String getamount() {
        return amount;
    }

    /**
     * Returns the user_credentials field.
     */
    public String getsavecard() {
        return user_credentials;
    }

    /**
     * Leaves every field null; Gson can use this constructor to create an instance before setting
     * fields.
     */
    public PaymentGateWayArguments() {
    }

    /**
     * Reads in writeToParcel's order. readString gives back null where null was written, so
     * missing values stay null after the round trip.
     */
    protected PaymentGateWayArguments(Parcel in) {
        bankcode = in.readString();
        ccname = in.readString();
        surl = in.readString();
        enforce_paymethod = in.readString();
        phone = in.readString();
        environment = in.readString();
        ccnum = in.readString();
        email = in.readString();
        txnid = in.readString();
        firstname = in.readString();
        hash = in.readString();
        paymenttype = in.readString();
        furl = in.readString();
        ccexpmon = in.readString();
        productinfo = in.readString();
        udf5 = in.readString();
        udf4 = in.readString();
        udf3 = in.readString();
        udf2 = in.readString();
        udf1 = in.readString();
        ccexpyr = in.readString();
        key = in.readString();
        ccvv = in.readString();
        amount = in.readString();
        user_credentials = in.readString();
        offerKey = in.readString();
    }

    /**
     * Android finds this static CREATOR by name to rebuild instances from a Parcel; newArray only
     * allocates a typed array of nulls.
     */
    public static final Creator<PaymentGateWayArguments> CREATOR = new Creator<PaymentGateWayArguments>() {
        @Override
        public PaymentGateWayArguments createFromParcel(Parcel in) {
            return new PaymentGateWayArguments(in);
        }

        @Override
        public PaymentGateWayArguments[] newArray(int size) {
            return new PaymentGateWayArguments[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Writes every field as a string; flags is not used, and null fields are written as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bankcode);
        dest.writeString(ccname);
        dest.writeString(surl);
        dest.writeString(enforce_paymethod);
        dest.writeString(phone);
        dest.writeString(environment);
        dest.writeString(ccnum);
        dest.writeString(email);
        dest.writeString(txnid);
        dest.writeString(firstname);
        dest.writeString(hash);
        dest.writeString(paymenttype);
        dest.writeString(furl);
        dest.writeString(ccexpmon);
        dest.writeString(productinfo);
        dest.writeString(udf5);
        dest.writeString(udf4);
        dest.writeString(udf3);
        dest.writeString(udf2);
        dest.writeString(udf1);
        dest.writeString(ccexpyr);
        dest.writeString(key);
        dest.writeString(ccvv);
        dest.writeString(amount);
        dest.writeString(user_credentials);
        dest.writeString(offerKey);
    }
}
