/*
 * Holds a consignment's airway bill number and tracking link, both plain strings that stay null
 * until set.
 */
package com.zenroro.b2b.model.orders.newdetails;

public class LogisticsDetails {
    private String airwayBillNumber;

    public String getTrackingLink() {
        return trackingLink;
    }

    public void setTrackingLink(String trackingLink) {
        this.trackingLink = trackingLink;
    }

    public String getAirwayBillNumber() {
        return airwayBillNumber;
    }

    public void setAirwayBillNumber(String airwayBillNumber) {
        this.airwayBillNumber = airwayBillNumber;
    }

    private String trackingLink;
}
