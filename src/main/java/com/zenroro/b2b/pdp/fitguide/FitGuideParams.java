/*
 * Carries the size chart id from the fragment's arguments to the interactor, which requests the
 * chart with it.
 */
package com.zenroro.b2b.pdp.fitguide;

/**
 * Which size chart to load.
 */
public class FitGuideParams {

    private final String sizeChartId;

    public FitGuideParams(String productName, String brandName, String sizeChartId) {
        this.sizeChartId = sizeChartId;
    }

    public String getSizeChartId() {
        return sizeChartId;
    }
}
