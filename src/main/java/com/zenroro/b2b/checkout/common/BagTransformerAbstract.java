package com.zenroro.b2b.checkout.common;

import android.text.SpannableStringBuilder;
import android.view.View;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.favorites.sync.FavouritesItem;
import com.zenroro.b2b.model.mybag.MyBag;
import com.zenroro.b2b.model.mybag.Product;
import com.zenroro.b2b.plp.business.OfferVOTransform;
import com.zenroro.b2b.plp.business.ProductTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Turns a bag response into the bag VO: the lines shared by every bag screen, the applicable
 * promotions and the favourites the server reports.
 */
public abstract class BagTransformerAbstract<R, VO extends BagTransformAbstract, P extends BagRequestAbstract, I extends BagItemAbstract> {

    protected abstract I getItem();

    public abstract void transform(R source, VO sink, P param);

    /**
     * Fills one line from its bag product. A line with no sellable quantity is sold out; one that
     * asks for more than is left shows the spill-over text.
     */
    public void transform(Product source, BagItemAbstract sink) {
        sink.setProductId(source.productId);
        sink.setSkuId(source.skuId);
        sink.setStyleId(source.getId());
        sink.setBrandName(source.getBrand());
        sink.setProductName(source.getName());
        sink.setPrimaryImage(source.getImagePath());
        sink.setSize(source.size != null ? source.size : "");
        sink.setColor(source.color != null ? source.color : "");
        sink.setBrandSize(source.size);
        sink.setProductColor(source.color);
        sink.setTenantSize(source.getTenantSize());
        sink.setSelectedQuantity(source.qty);
        sink.setAvailableQuantity(source.sellableQty);
        sink.setSoldOut(source.sellableQty <= 0);
        sink.setInStock(!sink.isSoldOut());
        sink.outOfStockVisibility = sink.isSoldOut() ? View.VISIBLE : View.GONE;
        if (!sink.isSoldOut() && source.qty > source.sellableQty) {
            sink.quantitySpillOverVisibility = View.VISIBLE;
            sink.setQuantitySpillOverText("Only " + source.sellableQty + " left");
        } else {
            sink.quantitySpillOverVisibility = View.GONE;
            sink.setQuantitySpillOverText("");
        }
        setPriceSpannable(source.getDiscountInPercentage(), source.getActualPrice(), source.getSellingPrice(), sink.getPriceSpannable());
        setAppliedPromotions(source.getAppliedPromotions(), sink);
    }

    /**
     * One applied promotion is named on the line; several are counted, and their list opens from
     * the line.
     */
    private void setAppliedPromotions(List<com.zenroro.b2b.model.shipping.Product.Promotion> promotions, BagItemAbstract sink) {
        List<HashMap<String, Object>> offers = new ArrayList<>();
        if (promotions != null) {
            for (com.zenroro.b2b.model.shipping.Product.Promotion promotion : promotions) {
                HashMap<String, Object> offer = new HashMap<>();
                offer.put("TYPE", "Offer");
                offer.put("DATA", promotion.getDescription() != null ? promotion.getDescription() : promotion.getName());
                offers.add(offer);
            }
        }
        sink.setItemLevelOfferVOTransforms(offers);
        if (offers.isEmpty()) {
            sink.setAppliedPromoString(null);
        } else if (offers.size() == 1) {
            sink.setAppliedPromoString((String) offers.get(0).get("DATA"));
        } else {
            sink.setAppliedPromoString(offers.size() + " Offers Applied");
        }
    }

    /**
     * Builds the promo dialog rows, reusing the cached rows; the row whose code is the applied
     * coupon is selected.
     */
    protected List<OfferVOTransform> getPromotions(List<com.zenroro.b2b.model.shipping.Product.Promotion> promotions, List<OfferVOTransform> cached, String couponCode) {
        ArrayList<OfferVOTransform> offers = new ArrayList<>();
        if (promotions == null) {
            return offers;
        }
        for (com.zenroro.b2b.model.shipping.Product.Promotion promotion : promotions) {
            com.zenroro.b2b.model.shipping.Product.PromoDetails details = promotion.getPromoDetails() != null ? promotion.getPromoDetails() : promotion.getPromotionDetails();
            if (details == null) {
                continue;
            }
            OfferVOTransform offer = cached != null && !cached.isEmpty() ? cached.remove(0) : new OfferVOTransform();
            offer.setId(details.getId());
            offer.setName(details.getName());
            offer.setDisplayName(details.getDisplayName());
            offer.setTnc(details.getTnc());
            offer.tncVisibility = offer.hasTnC() ? View.VISIBLE : View.GONE;
            offer.setSelected(details.getId() != null && details.getId().equalsIgnoreCase(couponCode));
            offers.add(offer);
        }
        return offers;
    }

    protected void addFavouritesToCache(List<MyBag.Favourite> favourites) {
        if (favourites == null) {
            return;
        }
        for (MyBag.Favourite favourite : favourites) {
            APPNucleus.getFavouritesRepo().addToFavouritesCache(new FavouritesItem(favourite.getStyleId(), favourite.getId()));
        }
    }

    /**
     * The same price line as the listing: selling price, and the struck MRP with the discount
     * when there is one.
     */
    public static void setPriceSpannable(double discountInPercentage, double price, double discountedPrice, SpannableStringBuilder sink) {
        ProductTransformer.setPriceSpannable(discountInPercentage, (float) price, (float) discountedPrice, sink);
    }
}
