package com.zenroro.b2b.model.orders;

import java.util.List;

/**
 * One order of the order history: its id, date, status, amount, item count and item images.
 */
public class OrderListItem {

    private String orderId;
    private String orderDate;
    private String orderStatus;
    private double totalAmount;
    private int itemCount;
    private List<String> images;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public int getItemCount() {
        return itemCount;
    }

    public List<String> getImages() {
        return images;
    }
}
