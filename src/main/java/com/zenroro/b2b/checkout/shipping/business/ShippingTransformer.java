/*
 * Turns a shipping response into the screen's view object and rewrites the request's shipping
 * methods to match it. The top-level transform copies bag-wide data and rebuilds the item list,
 * reusing earlier item objects in order. Each item passes through the per-item transform, which
 * fills delivery options and raises the out-of-stock and no-delivery flags held in fields. Those
 * flags are reset at the start of each top-level call and then decide the remove message and the
 * out-of-stock state. setParamShipmentOption writes one shipping method per item into the request
 * body, and static helpers format the store-pickup incentive and its visibility.
 */
package com.zenroro.b2b.checkout.shipping.business;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.prisarel.lib.analytics.EcommerceTrackingOrderItem;
import com.zenroro.b2b.R;
import com.zenroro.b2b.checkout.common.BagItemAbstract;
import com.zenroro.b2b.checkout.common.BagTransformerAbstract;
import com.zenroro.b2b.checkout.payment.business.ProductPaymentItem;
import com.zenroro.b2b.checkout.shipping.transforms.ShippingItemVOTransform;
import com.zenroro.b2b.checkout.shipping.transforms.ShippingTransformVO;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.Constants;
import com.zenroro.b2b.model.myaccount.newaccount.AccShippingAddress;
import com.zenroro.b2b.model.shipping.Product;
import com.zenroro.b2b.model.shipping.ShippingResponse;
import com.zenroro.b2b.model.storelocator.Store;
import com.zenroro.b2b.pdp.styleshippingdetails.ShippingDetailsInteractor;
import com.zenroro.b2b.utils.AnalyticsUtils;
import com.zenroro.basetemplate.mastertemplate.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShippingTransformer extends BagTransformerAbstract<ShippingResponse, ShippingTransformVO, ShippingInteractorParams,
        ShippingItemVOTransform> {

    /**
     * Set by the top-level transform before items are built, because the per-item transform reads
     * it for setDeliveryOptions.
     */
    ShippingInteractorParams params;
    /**
     * Run-wide flags, reset at the start of the top-level transform and then changed by item
     * processing or setParamShipmentOption. A direct call of the per-item transform adds to
     * whatever they already hold.
     */
    boolean isAllStorePickUp;
    boolean hasOutOfStockItems;
    boolean hasNoDeliveryOption;

    @Override
    protected ShippingItemVOTransform getItem() {
        return new ShippingItemVOTransform();
    }

    @Override
    public void transform(ShippingResponse source, ShippingTransformVO sink, ShippingInteractorParams param) {
        // When the wish-list status is set, the favourite products are cached before anything else
        // is copied.
        if (source.getData().isWishListStatus()) {
            addFavouritesToCache(source.getData().getFavouriteProducts());
        }
        // Reset before transformList, which raises them through the per-item transform.
        // isAllStorePickUp starts true, and only a non-store method clears it.
        hasOutOfStockItems = false;
        isAllStorePickUp = true;
        hasNoDeliveryOption = false;
        params = param;
        sink.setProducts(source.getData().getProducts());
        sink.setBagCount(source.getData().getBagTotalItemCount());
        sink.setOverView(source.getData().getOverview());
        // A copy of the shown items: this runs off the main thread while the list shows them.
        sink.setItems(transformList(source.getData().getProducts(), sink.getItems() == null ? null : new ArrayList<>(sink.getItems())));
        // Promotions are refreshed only when an overview exists, because the coupon code comes
        // from it; otherwise the sink keeps its previous promotions.
        if (source.getData().getOverview() != null) {
            sink.setPromotions(getPromotions(source.getData().getApplicablePromotions(), sink.getPromotions(),
                    source.getData().getOverview().couponCode));
        }
        sink.setLoyaltyDetails(source.getData().getLoyaltyDetails());
        sink.setPincode(source.getData().getPincode());
        // Must follow setItems, since it reads the new items, and must precede setAllStorePickUp,
        // since it may clear that flag.
        setParamShipmentOption(sink, param);
        sink.setAddress(deSerializeMap(source.getData().getShippingAddresses()));
        // Items without delivery options also count as out of stock for the sink.
        sink.setHasOutOfStockItems(hasOutOfStockItems || hasNoDeliveryOption);
        sink.setAllStorePickUp(isAllStorePickUp);
        // Both flags give the combined message. When neither flag is set, the message is left as
        // it was.
        if (hasNoDeliveryOption && hasOutOfStockItems) {
            sink.setRemoveMessage("Please remove Out of Stock & Non-Deliverable products");
        } else if (hasNoDeliveryOption) {
            sink.setRemoveMessage("Please remove Non-Deliverable products");
        } else if (hasOutOfStockItems) {
            sink.setRemoveMessage("Please remove Out of Stock products");
        }


        ArrayList<ProductPaymentItem> productPaymentItemsList = new ArrayList<>(sink.getItems().size());
        ArrayList<EcommerceTrackingOrderItem> ecommerceTrackingOrderItems = new ArrayList<>(sink.getItems().size());
        // Index into the source products, moving in step with the sink items. It relies on
        // transformList having produced one item per product in the same order.
        int currentPosition = -1;
        for (ShippingItemVOTransform bagItemAbstract : sink.getItems()) {
            productPaymentItemsList.add(new ProductPaymentItem(bagItemAbstract.getSkuId(),
                    bagItemAbstract.getShippingMethod(),
                    null != bagItemAbstract.getStoreId() ? bagItemAbstract.getStoreId() : "",
                    bagItemAbstract.getSelectedQuantity()));
            currentPosition++;

            // The discount is actual price minus selling price: for example, 1000 and 800 give
            // 200.
            ecommerceTrackingOrderItems.add(new EcommerceTrackingOrderItem(
                    bagItemAbstract.getSkuId(),
                    bagItemAbstract.getSelectedQuantity(),
                    bagItemAbstract.getBrandName(),
                    source.getData().getProducts().get(currentPosition).getActualPrice(),
                    bagItemAbstract.getShippingMethod(),
                    bagItemAbstract.getSize(),
                    bagItemAbstract.getProductName(),
                    bagItemAbstract.getStyleId(),
                    source.getData().getProducts().get(currentPosition).getSellingPrice(),
                    source.getData().getProducts().get(currentPosition).getActualPrice()
                            -
                    source.getData().getProducts().get(currentPosition).getSellingPrice(),
                    source.getData().getProducts().get(currentPosition).getTotalMRP()
            ));
        }
        sink.setEcommerceTrackingOrderItems(ecommerceTrackingOrderItems);
        sink.setReadyForShipping(productPaymentItemsList);
        sink.setPaymentTypes(source.getData().getPaymentTypes());
    }

    /**
     * Reuses objects from cart by position, so the first product gets cart's first item and so on.
     * Once cart runs out, or when it is null, new items are created. cart is consumed by
     * remove(0), so callers pass a copy.
     */
    private List<ShippingItemVOTransform> transformList(List<com.zenroro.b2b.model.shipping.Product> products, List<ShippingItemVOTransform> cart) {
        final List<ShippingItemVOTransform> sink = new ArrayList<>(products.size());
        ShippingItemVOTransform cartItem;
        for (com.zenroro.b2b.model.mybag.Product bagProduct : products) {
            if (null != cart && !cart.isEmpty()) {
                cartItem = cart.remove(0);
            } else {
                cartItem = getItem();
            }
            transform(bagProduct, cartItem);
            sink.add(cartItem);
        }
        return sink;
    }

    @Override
    public void transform(com.zenroro.b2b.model.mybag.Product source, BagItemAbstract sink) {
        super.transform(source, sink);
        // The casts require a ShippingItemVOTransform sink and a shipping Product source; other
        // types throw ClassCastException.
        ShippingItemVOTransform shippingItemVOTransform = (ShippingItemVOTransform) sink;
        setDeliveryOptions(shippingItemVOTransform, (com.zenroro.b2b.model.shipping.Product) source, params);
        List<ShippingItemVOTransform.DeliveryOptionsVOTransform> deliveryOptionsVOTransformList = shippingItemVOTransform.getDeliveryOptions();
        if (sink.outOfStockVisibility == View.VISIBLE || sink.quantitySpillOverVisibility == View.VISIBLE) {
            hasOutOfStockItems = true;
        }
        // A null list counts as no delivery even for a sold-out item, while an empty list counts
        // only when the item isn't sold out.
        if (deliveryOptionsVOTransformList == null || (deliveryOptionsVOTransformList.isEmpty() && !sink.isSoldOut())) {
            hasNoDeliveryOption = true;
        }
        // Sold-out items hide the no-delivery message even when setDeliveryOptions has shown it.
        if (sink.isSoldOut()) {
            shippingItemVOTransform.noShippingOptionsVisibility = View.GONE;
        }

    }


    private void setParamShipmentOption(ShippingTransformVO sink, ShippingInteractorParams params) {
        List<ShippingRequestBody.ShippingMethod> list = new ArrayList<>(sink.getItems().size());
        ShippingRequestBody.ShippingMethod mShippingMethodObject;
        // The body's current list is emptied and then replaced by a new one, so the body ends with
        // one entry per item in item order.
        params.getRequestBody().getShippingMethods().clear();
        String shippingMethod;
        boolean storePickUp = false;
        for (ShippingItemVOTransform shippingItemVOTransform : sink.getItems()) {
            shippingMethod = shippingItemVOTransform.getShippingMethod();
            mShippingMethodObject = new ShippingRequestBody.ShippingMethod(shippingItemVOTransform.getSkuId(), shippingMethod);
            // A null method adds an entry without a store id and changes neither storePickUp nor
            // isAllStorePickUp. With no items, or only null methods, isAllStorePickUp stays true.
            if (shippingMethod != null) {
                if (shippingMethod.equals("STOREPICK")) {
                    storePickUp = true;
                    mShippingMethodObject.setStoreId(shippingItemVOTransform.getStoreId());
                } else {
                    isAllStorePickUp = false;
                }
            }
            list.add(mShippingMethodObject);
        }
        params.getRequestBody().setShippingMethods(list);
        sink.setStorePickUp(storePickUp);
    }

    /**
     * Takes the first key the HashMap iterator yields, which doesn't follow insertion order,
     * copies it into that address as its id and returns the address. A null or empty map gives
     * null.
     */
    private static final AccShippingAddress deSerializeMap(HashMap<String, AccShippingAddress> addressHashMap) {
        if (addressHashMap != null && !addressHashMap.isEmpty()) {
            String addressId = addressHashMap.keySet().iterator().next();
            AccShippingAddress accShippingAddress = addressHashMap.get(addressId);
            accShippingAddress.setAddressId(addressId);
            return accShippingAddress;
        }
        return null;
    }


    /**
     * Builds options in the fixed order sdd, ndd, standard, STOREPICK and keeps only the available
     * ones. A non-empty map must hold all four keys, since each lookup result is dereferenced.
     */
    public static final void setDeliveryOptions(ShippingItemVOTransform shippingItemVOTransform, Product product, ShippingInteractorParams params) {
        final String[] deliveryTypes = {"sdd", "ndd", "standard", "STOREPICK"};
        HashMap<String, Product.DeliveryOption> deliveryDetails = product.getDeliveryDetails();
        // Stays -1 when the product's method matches no available option.
        shippingItemVOTransform.setShippingOptionIndex(-1);
        ShippingItemVOTransform.DeliveryOptionsVOTransform mDeliveredOptionObject;
        String deliveryOption;
        if (deliveryDetails != null && !deliveryDetails.isEmpty()) {
            List<ShippingItemVOTransform.DeliveryOptionsVOTransform> deliveryOptionsVOTransformList = new ArrayList<>(deliveryDetails.size());
            // The copy and the option objects come from the item's previous list, matched by
            // position as in transformList.
            List<ShippingItemVOTransform.DeliveryOptionsVOTransform> previous = shippingItemVOTransform.getDeliveryOptions() == null ? null : new ArrayList<>(shippingItemVOTransform.getDeliveryOptions());
            int counter = 0;
            for (int i = 0; i < 4; i++) {
                deliveryOption = deliveryTypes[i];
                if (deliveryDetails.get(deliveryOption).isAvailable()) {
                    // Option objects are taken from a copy of the item's previous list, which
                    // stays as it is while shown. The new list replaces it afterwards.
                    if (previous != null && !previous.isEmpty()) {
                        mDeliveredOptionObject = previous.remove(0);
                    } else {
                        mDeliveredOptionObject = new ShippingItemVOTransform.DeliveryOptionsVOTransform();
                    }
                    if (product.shippingMethod != null && product.shippingMethod.equals(deliveryOption)) {
                        mDeliveredOptionObject.setSelected(true);
                        // counter counts only available options, so the index is a position in the
                        // new list. For example, with sdd unavailable and ndd and standard
                        // available, a selected standard option gets index 1.
                        shippingItemVOTransform.setShippingOptionIndex(counter);
                        shippingItemVOTransform.setShippingMethod(deliveryOption);
                    } else {
                        mDeliveredOptionObject.setSelected(false);
                    }
                    mDeliveredOptionObject.setType(deliveryOption);

                    if (deliveryOption.equals("STOREPICK")) {
                        // For example, a store count of 3 gives "nearest 3 stores", while 1 or
                        // fewer gives "nearest store".
                        mDeliveredOptionObject.setHeader("nearest " + (product.getStoreCount() > 1 ? product.getStoreCount() + " stores" : "store"));
                    } else {
                        mDeliveredOptionObject.setHeader(Constants.SHIPPING_OPTIONS.get(deliveryOption));
                    }

                    deliveryOptionsVOTransformList.add(mDeliveredOptionObject);

                    mDeliveredOptionObject.setPrefix(deliveryOption.equals("STOREPICK") ? "Pick up from the" : "Delivery");
                    if (mDeliveredOptionObject.isSelected() && deliveryOption.equals("STOREPICK")) {
                        mDeliveredOptionObject.storeVisibility = View.VISIBLE;
                        Store storeDetail = product.getStoreDetails();
                        mDeliveredOptionObject.setStore(storeDetail);
                        // Every available option writes the item's store id, and STOREPICK comes
                        // last. A selected pickup's fcId therefore survives, and in every other
                        // case the id ends as an empty string.
                        shippingItemVOTransform.setStoreId(storeDetail.getFcId());
                    } else {
                        mDeliveredOptionObject.storeVisibility = View.GONE;
                        mDeliveredOptionObject.setStore(null);
                        shippingItemVOTransform.setStoreId("");
                    }
                    // The incentive comes from the product, so every option gets the same discount
                    // text and visibility.
                    String incentiveEligible = getFormattedEligibleIncentive(product.eligibleStorePickUpIncentive);
                    mDeliveredOptionObject.setAdditionalDiscountVisibility(additionalDiscountVisibility(incentiveEligible));
                    mDeliveredOptionObject.setStorePickUpIncentive(getFormattedStorePick(incentiveEligible));
                    counter++;
                }
            }
            shippingItemVOTransform.setDeliveryOptions(deliveryOptionsVOTransformList);
            // An empty list means the map had no available option; it shows the same message as a
            // missing map.
            if (deliveryOptionsVOTransformList.isEmpty()) {
                shippingItemVOTransform.noShippingOptionsVisibility = View.VISIBLE;
                shippingItemVOTransform.setNoShippingText("SORRY!  No Delivery / Store options available at this location");
            } else {
                shippingItemVOTransform.noShippingOptionsVisibility = View.GONE;
                shippingItemVOTransform.setNoShippingText("");
            }
        } else {
            shippingItemVOTransform.setDeliveryOptions(null);
            shippingItemVOTransform.noShippingOptionsVisibility = View.VISIBLE;
            shippingItemVOTransform.setNoShippingText("SORRY!  No Delivery / Store options available at this location");
        }
        if (shippingItemVOTransform.noShippingOptionsVisibility == View.VISIBLE) {
            // The label is the sku id and the pincode joined by an underscore.
            AnalyticsUtils.logGAEvent("ckt_ship", "no_del",
                    shippingItemVOTransform.getSkuId() + "_" + params.getPincode(), null);
        }
    }

    public static String getFormattedEligibleIncentive(int eligibleIncentive) {
        // Only positive amounts are formatted; zero or less gives null.
        if (eligibleIncentive > 0) {
            Resources resources = APPNucleus.getAppContext().getResources();
            // The amount sits between the rs and off strings, with a space on each side.
            return String.format(resources.getString(R.string.rs) + " %d " + resources.getString(R.string.off), eligibleIncentive);
        }
        return null;
    }

    public static SpannableStringBuilder getFormattedStorePick(String incentiveFormatted) {
        if (Utils.checkEmpty(incentiveFormatted)) {
            return null;
        } else {
            String additionalDiscount = APPNucleus.getAppContext().getResources().getString(R.string.additional) + " ";
            Typeface boldFont = ResourcesCompat.getFont(APPNucleus.getAppContext(), R.font.avenir_black);
            Typeface oldFont = ResourcesCompat.getFont(APPNucleus.getAppContext(), R.font.avenir_roman);
            // The full text is the additional string, a space and the amount. The prefix length,
            // the amount length and both fonts go to ShippingDetailsInteractor.getSpannableString.
            String incentive = additionalDiscount + incentiveFormatted;
            return ShippingDetailsInteractor.getSpannableString(incentive,
                    additionalDiscount.length(),
                    incentiveFormatted.length(),
                    oldFont, boldFont);
        }
    }

    public static int additionalDiscountVisibility(String incentiveFormatted) {
        // Hidden whenever Utils.checkEmpty reports the text empty, and shown otherwise.
        if (Utils.checkEmpty(incentiveFormatted)) {
            return View.GONE;
        } else {
            return View.VISIBLE;
        }
    }
}
