package com.zenroro.b2b.myloyalty.business;

/**
 * Asks for one page of a brand's loyalty transactions for a mobile number; page starts at 1.
 */
public class LoyaltyTransactionParams {

    private final String mobileNumber;
    private final String countryCallingCode;
    private final String[] tags;
    private int page = 1;
    /**
     * The brand goes in the path, not in the body.
     */
    private transient String brand;

    public LoyaltyTransactionParams(String mobileNumber, String countryCallingCode, String[] tags) {
        this.mobileNumber = mobileNumber;
        this.countryCallingCode = countryCallingCode;
        this.tags = tags;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }
}
