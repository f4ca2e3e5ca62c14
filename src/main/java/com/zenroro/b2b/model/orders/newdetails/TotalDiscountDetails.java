/*
 * Splits an order's discount into product, cart and total parts. All three are boxed Double values
 * that stay null until set, so readers must check for null before unboxing. The class does not add
 * the product and cart parts to get the total.
 */
package com.zenroro.b2b.model.orders.newdetails;

public class TotalDiscountDetails {
    private Double productDiscount;
    private Double cartDiscount;
    private Double totalDiscount;

    public Double getProductDiscount() {
        return productDiscount;
    }

    public void setProductDiscount(Double productDiscount) {
        this.productDiscount = productDiscount;
    }

    public Double getCartDiscount() {
        return cartDiscount;
    }

    public void setCartDiscount(Double cartDiscount) {
        this.cartDiscount = cartDiscount;
    }

    public Double getTotalDiscount() {
        return totalDiscount;
    }

    public void setTotalDiscount(Double totalDiscount) {
        this.totalDiscount = totalDiscount;
    }
}
