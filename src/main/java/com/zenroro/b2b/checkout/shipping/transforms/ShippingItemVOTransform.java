/*
 * Per-item shipping view data added to the bag item base: the chosen shipping method, a store id,
 * the text for items with no shipping, and the list of delivery options. The nested option type
 * adds display state to a product delivery option and recomputes a short store address whenever a
 * store is set. Visibility fields hold Android View constants.
 */
package com.zenroro.b2b.checkout.shipping.transforms;

import android.text.SpannableStringBuilder;
import android.view.View;

import com.zenroro.b2b.checkout.common.BagItemAbstract;
import com.zenroro.b2b.model.shipping.Product;
import com.zenroro.b2b.model.storelocator.Store;
import com.zenroro.b2b.shopastore.StoreVOTransform;

import java.util.List;

public class ShippingItemVOTransform extends BagItemAbstract {
    private String noShippingText;
    private List<DeliveryOptionsVOTransform> deliveryOptions;
    private String shippingMethod;
    private String storeId;
    /**
     * Public and preset to View.GONE, so the no-shipping message stays hidden until a caller sets
     * View.VISIBLE directly.
     */
    public int noShippingOptionsVisibility = View.GONE;

    public String getNoShippingText() {
        return noShippingText;
    }

    public void setNoShippingText(String noShippingText) {
        this.noShippingText = noShippingText;
    }


    public String getShippingMethod() {
        return shippingMethod;
    }

    public void setShippingMethod(String shippingMethod) {
        this.shippingMethod = shippingMethod;
    }

    public void setDeliveryOptions(List<DeliveryOptionsVOTransform> deliveryOptions) {
        this.deliveryOptions = deliveryOptions;
    }

    public List<DeliveryOptionsVOTransform> getDeliveryOptions() {
        return deliveryOptions;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreId() {
        return storeId;
    }


    /**
     * Delivery option with UI state added: a prefix, a selection flag, the pickup store and its
     * short address, discount visibility and a styled pickup incentive.
     */
    public static final class DeliveryOptionsVOTransform extends Product.DeliveryOption {
        private String prefix;
        /**
         * Starts as View.GONE and is changed only by callers writing the public field.
         */
        public int storeVisibility = View.GONE;
        private String storeAddress;
        private Store store;
        private boolean isSelected;
        /**
         * Unlike storeVisibility this starts at 0, which equals View.VISIBLE, until a setter
         * changes it.
         */
        private int additionalDiscountVisibility;
        private SpannableStringBuilder storePickUpIncentive;

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }

        /**
         * Keeps storeAddress in step with store: a non-null store gets its short address from
         * StoreVOTransform, and null clears it to an empty string rather than leaving an earlier
         * address.
         */
        public void setStore(Store store) {
            this.store = store;
            if (this.store != null) {
                storeAddress = StoreVOTransform.getShortStoreAddress(store);
            } else {
                storeAddress = "";
            }

        }

        public Store getStore() {
            return store;
        }

        /**
         * Null until setStore has been called at least once.
         */
        public String getStoreAddress() {
            return storeAddress;
        }

        public String getPrefix() {
            return prefix;
        }

        public void setPrefix(String prefix) {
            this.prefix = prefix;
        }

        public int getAdditionalDiscountVisibility() {
            return additionalDiscountVisibility;
        }

        public void setAdditionalDiscountVisibility(int additionalDiscountVisibility) {
            this.additionalDiscountVisibility = additionalDiscountVisibility;
        }

        public SpannableStringBuilder getStorePickUpIncentive() {
            return storePickUpIncentive;
        }

        public void setStorePickUpIncentive(SpannableStringBuilder storePickUpIncentive) {
            this.storePickUpIncentive = storePickUpIncentive;
        }
    }


}
