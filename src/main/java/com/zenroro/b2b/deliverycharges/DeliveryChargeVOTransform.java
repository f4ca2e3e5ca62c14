package com.zenroro.b2b.deliverycharges;

/**
 * One row of the delivery charges list: a rule's heading (type 1, with its number) or one of
 * its lines.
 */
public class DeliveryChargeVOTransform {

    private final int type;
    private final String text;
    private final String countText;

    public DeliveryChargeVOTransform(int type, String text, String countText) {
        this.type = type;
        this.text = text;
        this.countText = countText;
    }

    public int getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public String getCountText() {
        return countText;
    }
}
