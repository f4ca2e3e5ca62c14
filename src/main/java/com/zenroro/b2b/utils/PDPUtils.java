package com.zenroro.b2b.utils;

/**
 * Values shared by the product page and the screens it opens.
 */
public class PDPUtils {

    /**
     * Request codes of the screens opened for a result from the product page flow.
     */
    public enum PDPAction {
        PDP_CHECKOUT(101),
        PDP_PIN_SUG(102);

        private final int value;

        PDPAction(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
