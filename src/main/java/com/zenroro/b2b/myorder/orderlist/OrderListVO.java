/*
 * Both constructors work out every display string, the visibility flags and the icon once, so the
 * getters only return stored values. Only progressVisibility can change later, through its setter.
 * A footer row keeps every order field null or zero.
 */
package com.zenroro.b2b.myorder.orderlist;

import android.view.View;

import com.zenroro.b2b.R;
import com.zenroro.b2b.model.orders.OrderListItem;
import com.zenroro.b2b.model.style.Image;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One row of the order list: an order's texts, status icon and images, or (view type 1) the
 * load-more footer whose spinner shows while the next page loads.
 */
public class OrderListVO {
    /**
     * 0 for an order row, 1 for the load-more footer; set only by the constructors.
     */
    private final int viewType;
    private String orderId;
    private String orderIdString;
    private String orderStatus;
    private String priceString;
    private String orderDateString;
    private String itemCountString;
    /**
     * Never null: it stays empty for the footer and for an order that has no image list.
     */
    private final List<Image> images = new ArrayList<>();
    private int itemCount;
    private int countVisibility;
    private int statusIconDrawableRes;
    /**
     * Starts GONE; the setter is the only way to show the footer's spinner.
     */
    private int progressVisibility = View.GONE;

    /**
     * The load-more footer.
     */
    OrderListVO() {
        viewType = 1;
    }

    OrderListVO(OrderListItem item) {
        viewType = 0;
        orderId = item.getOrderId();
        // Uppercased under Locale.US, so letters fold the same way on any device; for example
        // "ab12" becomes "Order ID: AB12".
        orderIdString = "Order ID: " + orderId.toUpperCase(Locale.US);
        orderStatus = item.getOrderStatus();
        // Digits are grouped by the device's locale. For example, 12345.5 reads "Rs. 12,345.5" in
        // an English locale.
        priceString = "Rs. " + NumberFormat.getNumberInstance(Locale.getDefault()).format(item.getTotalAmount());
        orderDateString = getFormatedDateString(item.getOrderDate());
        itemCount = item.getItemCount();
        // Only exactly 1 takes the singular, so 0 gives "0 Items" and 3 gives "3 Items".
        itemCountString = itemCount + (itemCount == 1 ? " Item" : " Items");
        if (item.getImages() != null) {
            for (String url : item.getImages()) {
                images.add(new Image(url));
            }
        }
        // The count badge shows only for two or more items.
        countVisibility = itemCount > 1 ? View.VISIBLE : View.GONE;
        // The same icons as the order details header.
        if ("In Progress".equalsIgnoreCase(orderStatus)) {
            statusIconDrawableRes = R.drawable.ic_myoder_inprogress;
        } else if ("Cancelled".equalsIgnoreCase(orderStatus)) {
            statusIconDrawableRes = R.drawable.ic_myoder_cancelled;
        } else if ("Returned".equalsIgnoreCase(orderStatus)) {
            statusIconDrawableRes = R.drawable.ic_myorder_returned;
        } else if (orderStatus != null && orderStatus.toLowerCase().contains("pending")) {
            statusIconDrawableRes = R.drawable.ic_myorder_pending;
        } else {
            statusIconDrawableRes = R.drawable.ic_myoder_complete;
        }
    }

    /**
     * "yyyy-MM-dd'T'HH:mm:ss" shown as e.g. "05 Mar'24"; "" when missing or unreadable.
     */
    private static String getFormatedDateString(String date) {
        try {
            // New formatters are made on each call, so none is shared between threads. parse reads
            // from the start and ignores trailing text, so "2024-03-05T10:20:30.000Z" still reads
            // as 5 March 2024.
            return new SimpleDateFormat("dd' 'MMM''yy", Locale.US)
                    .format(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(date));
        } catch (ParseException | NullPointerException e) {
            // A null date throws NullPointerException inside parse, so it lands here together with
            // unreadable text.
            return "";
        }
    }

    public int getViewType() {
        return viewType;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderIdString() {
        return orderIdString;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getPriceString() {
        return priceString;
    }

    public String getOrderDateString() {
        return orderDateString;
    }

    public String getItemCountString() {
        return itemCountString;
    }

    public List<Image> getImages() {
        return images;
    }

    public int getItemCount() {
        return itemCount;
    }

    public int getCountVisibility() {
        return countVisibility;
    }

    public int getStatusIconDrawableRes() {
        return statusIconDrawableRes;
    }

    public int getProgressVisibility() {
        return progressVisibility;
    }

    public void setProgressVisibility(int progressVisibility) {
        this.progressVisibility = progressVisibility;
    }
}
