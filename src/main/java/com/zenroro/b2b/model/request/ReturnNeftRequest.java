/*
 * Holds one bank account entry (customer, bank, branch, account number, IFSC code and an
 * encryption flag) that can be passed between Android components as a Parcelable. The parcel
 * constructor and writeToParcel must read and write the fields in the same order, and the nullable
 * encryption flag is packed into one byte. Equality and hashing look only at the account number,
 * so two entries for the same account match in collections whatever their name, id or selection
 * state.
 */
package com.zenroro.b2b.model.request;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class ReturnNeftRequest implements Parcelable {

    private String customerName;
    private String bankName;
    private String accountNature;
    private String branchName;
    private String accountNumber;
    private String ifscCode;
    /**
     * Three states: null means not set, and the parcel code keeps null apart from false.
     */
    private Boolean encrypted;
    private String id;
    /**
     * Selection state, carried through the parcel but left out of equals and hashCode.
     */
    boolean isSelected = false;

    protected ReturnNeftRequest(Parcel in) {
        customerName = in.readString();
        bankName = in.readString();
        accountNature = in.readString();
        branchName = in.readString();
        accountNumber = in.readString();
        ifscCode = in.readString();
        byte tmpEncrypted = in.readByte();
        // Byte 0 restores null and 1 restores true; any other value, such as the 2 written for
        // false, restores false because 2 == 1 is false.
        encrypted = tmpEncrypted == 0 ? null : tmpEncrypted == 1;
        isSelected = in.readByte() != 0;
        id = in.readString();
    }

    public static final Creator<ReturnNeftRequest> CREATOR = new Creator<ReturnNeftRequest>() {
        @Override
        public ReturnNeftRequest createFromParcel(Parcel in) {
            return new ReturnNeftRequest(in);
        }

        @Override
        public ReturnNeftRequest[] newArray(int size) {
            return new ReturnNeftRequest[size];
        }
    };

    /**
     * Leaves id null and isSelected false; only the account fields and the flag are set here.
     */
    public ReturnNeftRequest(String customerName, String bankName, String accountNature, String branchName, String accountNumber, String ifscCode, Boolean isEncrypted) {
        this.accountNature = accountNature;
        this.accountNumber = accountNumber;
        this.bankName = bankName;
        this.customerName = customerName;
        this.branchName = branchName;
        this.ifscCode = ifscCode;
        this.encrypted = isEncrypted;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(customerName);
        dest.writeString(bankName);
        dest.writeString(accountNature);
        dest.writeString(branchName);
        dest.writeString(accountNumber);
        dest.writeString(ifscCode);
        // Packs the Boolean as null to 0, true to 1 and false to 2 so the reader can tell null
        // from false.
        dest.writeByte((byte) (encrypted == null ? 0 : encrypted ? 1 : 2));
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeString(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getAccountNature() {
        return accountNature;
    }

    public void setAccountNature(String accountNature) {
        this.accountNature = accountNature;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public Boolean getEncrypted() {
        return encrypted;
    }

    public void setEncrypted(Boolean encrypted) {
        this.encrypted = encrypted;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ReturnNeftRequest) {
            // TextUtils.equals treats two null account numbers as equal, so entries without a
            // number all match each other.
            return TextUtils.equals(((ReturnNeftRequest) obj).getAccountNumber(), accountNumber);
        }
        // For any other type this falls back to Object identity, which gives false because obj is
        // not this.
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Agrees with equals: equal account numbers give equal hashes, and a null number maps to
        // 0, just as equals pairs two nulls.
        return accountNumber == null ? 0 : accountNumber.hashCode();
    }
}
