/*
 * Holds the order rows shown by the list and the total page count, which OrderListPresenter
 * compares with its current page before requesting more.
 */
package com.zenroro.b2b.myorder.orderlist;

import java.util.List;

public class OrderListResult {
  private int totalPages;
  private List<OrderListVO> list;

  OrderListResult(int pages, List<OrderListVO> list) {
    this.totalPages = pages;
    this.list = list;
  }

  int getTotalPages() {
    return totalPages;
  }

  public List<OrderListVO> getList() {
    return list;
  }

  void setTotalPages(int totalPages) {
    this.totalPages = totalPages;
  }

  public void setList(List<OrderListVO> list) {
    this.list = list;
  }
}
