/*
 * Holds one page of an order list with its paging counters; outside the package only the total
 * page count and the list of orders can be read.
 */
package com.zenroro.b2b.model.orders;

import java.util.List;

public class OrderListResponse {
    int pageSize;
    int pageNumber ;
    int totalElements ;
    int totalPages ;
    int numberOfElements ;

    public int getTotalPages() {
        return totalPages;
    }

    List<OrderListItem> ordersList;
    public List<OrderListItem> getOrdersList() {
        return ordersList;
    }
}
