/*
 * Holds the five string values that identify one exchange item and the size asked for, with Gson
 * annotations mapping the fields to snake_case JSON keys. The constructor sets all five values,
 * setters can replace them one at a time, and they are read back through getters, several of whose
 * names end in ID.
 */
package com.zenroro.b2b.exchange_order.exchangewithsizes.model;

import com.google.gson.annotations.SerializedName;

public class ExchangeInitiateData {
    @SerializedName("consignment_id")
    private String consignmentId;

    @SerializedName("order_id")
    private String orderId;

    @SerializedName("style_id")
    private String styleId;

    private String ean;

    @SerializedName("size_requested")
    private String sizeRequested;

    /**
     * Stores every argument exactly as given, nulls included; with Gson's default settings a null
     * field is left out of the serialized JSON.
     */
    public ExchangeInitiateData(String consignmentId, String orderId, String styleId, String ean, String sizeRequested) {
        this.consignmentId = consignmentId;
        this.orderId = orderId;
        this.styleId = styleId;
        this.ean = ean;
        this.sizeRequested = sizeRequested;
    }

    public void setConsignmentId(String consignmentId) {
        this.consignmentId = consignmentId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setStyleId(String styleId) {
        this.styleId = styleId;
    }

    public void setEan(String ean) {
        this.ean = ean;
    }

    public void setSizeRequested(String sizeRequested) {
        this.sizeRequested = sizeRequested;
    }

    public String getConsignmentID() {
        return consignmentId;
    }

    public String getOrderID() {
        return orderId;
    }

    public String getStyleID() {
        return styleId;
    }

    public String getEan() {
        return ean;
    }

    public String getSizeRequested() {
        return sizeRequested;
    }
}
