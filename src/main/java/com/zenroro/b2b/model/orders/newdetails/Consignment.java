/*
 * Groups the items that ship together with their delivery address, logistics details, item count,
 * fulfilment type string and a return-address title. The address and logistics data live in
 * separate objects reached through their own getters and setters.
 */
package com.zenroro.b2b.model.orders.newdetails;

import java.util.ArrayList;
import java.util.List;

public class Consignment {
    /**
     * Starts as an empty list, so getItems returns an empty list rather than null until setItems
     * replaces it, and setItems may store null.
     */
    private List<Item> items = new ArrayList<>();

    public String getReturnAddrTitle() {
        return returnAddrTitle;
    }

    /**
     * This field has no setter in the class, so it stays null unless something fills it without
     * one.
     */
    private String returnAddrTitle;

    public String getConsignmentId() {
        return consignmentId;
    }

    public void setConsignmentId(String consignmentId) {
        this.consignmentId = consignmentId;
    }

    public Integer getItemCount() {
        return itemCount;
    }

    public void setItemCount(Integer itemCount) {
        this.itemCount = itemCount;
    }

    public String getFfType() {
        return ffType;
    }

    public void setFfType(String ffType) {
        this.ffType = ffType;
    }

    public AddressDetails getAddressDetails() {
        return addressDetails;
    }

    public void setAddressDetails(AddressDetails addressDetails) {
        this.addressDetails = addressDetails;
    }

    public LogisticsDetails getLogisticsDetails() {
        return logisticsDetails;
    }

    public void setLogisticsDetails(LogisticsDetails logisticsDetails) {
        this.logisticsDetails = logisticsDetails;
    }

    private String consignmentId;
    private Integer itemCount;
    private String ffType;
    private AddressDetails addressDetails;
    private LogisticsDetails logisticsDetails;

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }
}
