/*
 * Converts an order's Data payload into the strings, icon and visibility flags shown at the top of
 * the order-details screen. It also builds a flat list of row models for the list below. Each
 * consignment adds one title row followed by one product row per item, so the list length is the
 * consignment count plus the item count. The fields are package-visible and are read directly by
 * OrderDetailsView.
 */
package com.zenroro.b2b.myorder.orderdetails;

import android.view.View;

import com.zenroro.b2b.R;
import com.zenroro.b2b.model.orders.newdetails.Consignment;
import com.zenroro.b2b.model.orders.newdetails.Data;
import com.zenroro.b2b.model.orders.newdetails.Item;
import com.zenroro.b2b.service.AppFirebaseManager;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class OrderDetailsVO {


    public double loyaltyUsed;
    int loyaltyBurntVisibility;
    int loyalyEarnedVisibility;
    String orderedOn;
    String productsCount;
    String statusString;
    int statusIcon;
    String paymentMethod;
    String paymentMethodDisplayName;
    double totalEarnedPoints;

    String subTotal;
    String discount;
    String tax;
    String deliveryCharge;
    String total;
    String codCharges;
    int codChargesVisibility;
    int taxVisibility;
    List<OrderDetailsListItem> list;
    public static final String LOYALTY = "loyalty";


    public OrderDetailsVO(Data data) {
        orderedOn = getFormatedDateString(data.getOrderDate());
        productsCount = String.valueOf(getCount(data.getConsignments()));
        statusString = data.getOrderStatus();
        // Exact status matches are checked first, then any status containing "pending"; anything
        // else, including unknown values, gets the complete icon.
        if (statusString.equalsIgnoreCase("In Progress")) {
            statusIcon = R.drawable.ic_myoder_inprogress;
        } else if (statusString.equalsIgnoreCase("Cancelled")) {
            statusIcon = R.drawable.ic_myoder_cancelled;
        } else if (statusString.equalsIgnoreCase("Returned")) {
            statusIcon = R.drawable.ic_myorder_returned;
        } else if (statusString.toLowerCase().contains("pending")) {
            statusIcon = R.drawable.ic_myorder_pending;
        } else {
            statusIcon = R.drawable.ic_myoder_complete;
        }
        paymentMethod = data.getPaymentMethod();
        paymentMethodDisplayName = data.getPaymentMethodDisplayName();
        // Every occurrence of the lowercase word "loyalty" is replaced with the remotely
        // configured loyalty name; the match is case-sensitive.
        if(paymentMethodDisplayName.contains(LOYALTY)){
            paymentMethodDisplayName = paymentMethodDisplayName.replace(LOYALTY, AppFirebaseManager.getInstance().getLoyaltyNomencalture());
        }
        totalEarnedPoints = data.getTotalLoyaltyPoints();

        // The burnt and earned loyalty sections are shown only for positive values.
        loyaltyBurntVisibility = data.getTotalPricingDetails().getLoyaltyBurnt() > 0 ? View.VISIBLE : View.GONE;
        loyalyEarnedVisibility = data.getTotalLoyaltyPoints() > 0 ? View.VISIBLE : View.GONE;
        loyaltyUsed = data.getTotalPricingDetails().getLoyaltyBurnt();
        totalEarnedPoints = data.getTotalLoyaltyPoints();

        // Amounts use the device locale's grouping and decimal separators; for example, 12345.5
        // prints as "Rs. 12,345.5" in an English locale.
        NumberFormat format = NumberFormat.getNumberInstance(Locale.getDefault());
        subTotal = "Rs. " + format.format(data.getTotalPricingDetails().getSubTotal());
        discount = "- Rs. " + format.format(data.getTotalPricingDetails().getTotalDiscountDetails().getTotalDiscount());
        tax = "Rs. " + format.format(data.getTotalPricingDetails().getTotalTax());
        deliveryCharge = "Rs. " + format.format(data.getTotalPricingDetails().getShippingCharge());
        total = "Rs. " + format.format(data.getTotalPricingDetails().getTotalAmountWithShipping());
        codCharges = "Rs. " + format.format(data.getTotalPricingDetails().getCODCharges());
        codChargesVisibility = data.getTotalPricingDetails().getCODCharges() > 0 ? View.VISIBLE : View.GONE;
        taxVisibility = data.getTotalPricingDetails().getTotalTax() > 0 ? View.VISIBLE : View.GONE;
        int count = 0;
        int consignmentsSize = data.getConsignments().size();
        list = new ArrayList<>();
        // count is incremented before the title row is created, so titles are numbered from 1.
        while (count < consignmentsSize) {
            Consignment consignment = data.getConsignments().get(count);
            count++;
            list.add(new OrderDetailsListTilteItem(consignment, count));
            List<Item> itemList = consignment.getItems();

            for (Item item : itemList) {
                list.add(new OrderDetailsListProductItem(item, consignment, paymentMethod,paymentMethodDisplayName));
            }
        }
    }

    /**
     * Sums the item counts across all consignments, giving the total number of products rather
     * than the number of consignments.
     */
    private int getCount(List<Consignment> consignments) {
        int count = 0;
        for (Consignment consignment : consignments) {
            count += consignment.getItems().size();
        }
        return count;
    }

    /**
     * Parses a timestamp with a T separator and no zone, then reformats it as a two-digit day, an
     * abbreviated English month, an apostrophe and a two-digit year. Unparsable or null input
     * yields an empty string.
     */
    private String getFormatedDateString(String date) {
        Date d = null;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            d = simpleDateFormat.parse(date);
            simpleDateFormat = new SimpleDateFormat("dd' 'MMM''yy", Locale.US);
            return simpleDateFormat.format(d);
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
        return "";
    }
}
