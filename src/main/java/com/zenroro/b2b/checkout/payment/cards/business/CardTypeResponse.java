package com.zenroro.b2b.checkout.payment.cards.business;

/**
 * What a card number's leading digits tell: its bank code, payment type code and BIN.
 */
public class CardTypeResponse {

    public PaymentTypeInfo paymentTypeInfo;
    public String typeCode;
    public String binNumber;

    public static class PaymentTypeInfo {
        public String bankCode;
    }
}
