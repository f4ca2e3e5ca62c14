/*
 * Carries a bag request: a products payload whose type T is chosen by the caller, and a coupon
 * code, both readable and writable through accessors.
 */
package com.zenroro.b2b.checkout.common;

public class BagRequestBodyAbstract<T> {

    private T products;
    private String couponCode = "";
    private boolean isPromotionPaymentConstraintSupported = true;

    public T getProducts() {
        return products;
    }

    public void setProducts(T products) {
        this.products = products;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getCouponCode() {
        return couponCode;
    }

}
