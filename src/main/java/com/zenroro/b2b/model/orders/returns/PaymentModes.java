/*
 * Holds the amount for each payment mode of an order. Each amount is a boxed Double that is null
 * when that mode was not set.
 */
package com.zenroro.b2b.model.orders.returns;

public class PaymentModes {
    Double voucher, online, NNNowCash, card, cod, som_pos, som_cod, nnnowCash;

    public Double getVoucher() {
        return voucher;
    }

    public Double getOnline() {
        return online;
    }

    public Double getNNNowCash() {
        return NNNowCash;
    }

    public Double getCard() {
        return card;
    }

    public Double getCod() {
        return cod;
    }

    public Double getSom_pos() {
        return som_pos;
    }

    public Double getSom_cod() {
        return som_cod;
    }

    public Double getNnnowCash() {
        return nnnowCash;
    }
    /**
     * Checks presence, not value: with cod null but som_pos at 0.0 the result is still true, and
     * only all three null gives false.
     */
    public boolean isCodOrder(){
        return getCod() != null ||
                getSom_cod() != null ||
                getSom_pos() != null;
    }
}
