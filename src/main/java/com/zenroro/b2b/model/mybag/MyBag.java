package com.zenroro.b2b.model.mybag;

/**
 * The bag as the guest bag merge returns it: its item count, and the favourite entries bag
 * answers list (MyBag.Favourite).
 */
public class MyBag {

    public int bagTotalItemCount;

    /**
     * A favourite of the account: its favourite id and the style it names.
     */
    public static class Favourite {

        private String id;
        private String styleId;

        public String getId() {
            return id;
        }

        public String getStyleId() {
            return styleId;
        }
    }
}
