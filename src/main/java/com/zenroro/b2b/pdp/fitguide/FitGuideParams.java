package com.zenroro.b2b.pdp.fitguide;

/**
 * Which size chart to load, and the product it is for.
 */
public class FitGuideParams {

    private final String productName;
    private final String brandName;
    private final String sizeChartId;

    public FitGuideParams(String productName, String brandName, String sizeChartId) {
        this.productName = productName;
        this.brandName = brandName;
        this.sizeChartId = sizeChartId;
    }

    public String getProductName() {
        return productName;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getSizeChartId() {
        return sizeChartId;
    }
}
