/*
 * Describes the payment-options reply. Data holds the option list, the current year and month, and
 * loyalty details. Each PaymentOptions entry carries its type code, gateway fields, card-type maps
 * and supported options. Bank is one kind of supported option, and it writes its own parcel fields
 * after those of SupportedOption.
 */
package com.zenroro.b2b.checkout.payment.business;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenroro.b2b.checkout.payment.placeorder.business.PricingOverallPaymentDetails;
import com.zenroro.b2b.model.BaseResponseModel;

import java.util.HashMap;
import java.util.List;

public class PaymentOptionResponse extends BaseResponseModel<PaymentOptionResponse.Data> {

    public static class Data {
        public List<PaymentOptions> paymentOptions;
        public int currentYear;
        public int currentMonth;
        public Loyalty loyalty;
    }


    /**
     * PaymentTypeAdapter fills supportedOptions and cardType according to paymentTypeCode: wallet,
     * net-banking and saved-card codes fill supportedOptions, while CREDIT_CARD fills cardType.
     */
    public static class PaymentOptions {
        public List<SupportedOption> supportedOptions;
        public String displayValue;
        public String requestedPG;
        public String paymentTypeCode;
        public int id;
        public String description;
        public String type;
        /**
         * The outer key is CREDIT_CARD or DEBIT_CARD; each inner map holds string pairs copied
         * from the matching JSON object.
         */
        public HashMap<String, HashMap<String, String>> cardType;
        public String[] eligiblePGList;
        public PricingOverallPaymentDetails paymentDetails;
    }


    public static class Bank extends SupportedOption implements Parcelable {

        /**
         * Recreates a Bank through the Parcel constructor, so the read order there must match
         * writeToParcel.
         */
        public static final Creator<Bank> CREATOR = new Creator<Bank>() {
            @Override
            public Bank createFromParcel(Parcel in) {
                return new Bank(in);
            }

            @Override
            public Bank[] newArray(int size) {
                return new Bank[size];
            }
        };
        private String bankCode;
        private String bankName;
        private boolean favourite;
        /**
         * Bank's own id, separate from the id of the PaymentOptions entry that lists it.
         */
        private int id;
        private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getBankCode() {
            return bankCode;
        }

        public String getBankName() {
            return bankName;
        }

        public boolean isFavourite() {
            return favourite;
        }

        public int getId() {
            return id;
        }

        /**
         * No-argument constructor, available when a Bank is built in code or by reflection-based
         * parsing such as Gson.
         */
        public Bank() {

        }

        public void setBankCode(String bankCode) {
            this.bankCode = bankCode;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setFavourite(boolean favourite) {
            this.favourite = favourite;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * super(in) must come first because writeToParcel writes SupportedOption's requestedPG
         * before bankCode, bankName, the favourite byte, id and imageUrl.
         */
        protected Bank(Parcel in) {
            super(in);
            bankCode = in.readString();
            bankName = in.readString();
            favourite = in.readByte() != 0;
            id = in.readInt();
            imageUrl = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(bankCode);
            dest.writeString(bankName);
            dest.writeByte((byte) (favourite ? 1 : 0));
            dest.writeInt(id);
            dest.writeString(imageUrl);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
