/*
 * Builds product tile view objects from listing pages. transform(Listing, PLPResult) merges one
 * page into the result's product list: it drops the previous trailing load-more row, appends the
 * new tiles and a fresh load-more row, and copies the paging, sort and filter data. fill sets the
 * fields shared by every tile from any ProductBase, including the price text, tag, offers and
 * more-colours badge. setPriceSpannable writes the price into a builder the caller reuses.
 */
package com.zenroro.b2b.plp.business;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;

import com.zenroro.b2b.core.StringUtils;
import com.zenroro.b2b.model.listing.styles.Listing;
import com.zenroro.b2b.model.listing.styles.ProductBase;
import com.zenroro.b2b.model.listing.styles.StyleItem;
import com.zenroro.b2b.model.listing.styles.TagVO;
import com.zenroro.b2b.model.shipping.Product;
import com.zenroro.b2b.pdp.recentlyviewed.TagTransform;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns listing styles into product tiles. Each listing page ends with one load-more row, whose
 * progress shows while more pages remain.
 */
public class ProductTransformer {

    /**
     * The view type of the load-more row; fill gives regular tiles view type 0.
     */
    static final int LOAD_MORE = 3;

    /**
     * Page 1 replaces the products; a later page takes the place of the previous load-more row.
     */
    public void transform(Listing listing, PLPResult result) {
        List<ProductVOTransform> products = result.getProducts();
        // Page 0 or 1 starts a fresh list, so a refresh drops both the old tiles and the old
        // load-more row.
        if (listing.getPageNumber() <= 1) {
            products.clear();
        } else if (!products.isEmpty() && products.get(products.size() - 1).getViewType() == LOAD_MORE) {
            products.remove(products.size() - 1);
        }
        transformList(listing.getStyles().getStyleList(), products);
        ProductVOTransform loadMore = new ProductVOTransform();
        loadMore.setViewType(LOAD_MORE);
        // The load-more row has weight 2, while fill gives each tile weight 1.
        loadMore.setLayoutWeight(2);
        // Progress shows only while pages remain: page 3 of 5 shows it, and page 5 of 5 hides it.
        loadMore.progressVivibility = listing.getPageNumber() < listing.getTotalPages() ? View.VISIBLE : View.GONE;
        products.add(loadMore);
        result.setPageNumber(listing.getPageNumber());
        result.setTotalPages(listing.getTotalPages());
        result.setTotalItems(listing.getTotalElements());
        // Null sorts become an empty list, while filters are passed on exactly as the listing
        // gives them.
        result.setSorts(listing.getSorts() != null ? listing.getSorts() : new ArrayList<>());
        result.setFilters(listing.getFilters());
    }

    public void transformList(List<StyleItem> styles, List<ProductVOTransform> products) {
        for (StyleItem style : styles) {
            products.add(transform(new ProductVOTransform(), style));
        }
    }

    public ProductVOTransform transform(ProductVOTransform product, StyleItem style) {
        fill(product, style);
        // Stock is set only on this path, from the StyleItem. Callers that use fill alone leave
        // the product's stock value as it was.
        product.setInStock(style.isInStock());
        return product;
    }

    /**
     * The fields every product has, from a listing style or a style's details.
     */
    public void fill(ProductVOTransform product, ProductBase<?> style) {
        // Every filled product becomes a regular tile of type 0 and weight 1, even when the object
        // was used as a load-more row before.
        product.setViewType(0);
        product.setLayoutWeight(1);
        product.setStyleId(style.getId());
        product.setBrandName(style.getBrand());
        product.setProductName(style.getName());
        product.setPrice(style.getSellingPrice());
        product.setPrimaryImage(style.getImagePath());
        product.setSecondaryImage(style.getAltImagePath());
        // The secondary image shows only when an alternate path is present; null and empty both
        // hide it.
        product.secondaryImageVisibility = TextUtils.isEmpty(style.getAltImagePath()) ? View.GONE : View.VISIBLE;
        // The price text goes into the product's existing builder, which must be non-null. Actual
        // and selling prices are narrowed to float for display.
        setPriceSpannable(style.getDiscountInPercentage(), (float) style.getActualPrice(), (float) style.getSellingPrice(), product.getPriceSpannable());
        // A style without tags gets a null tag, which replaces any tag the object held before.
        product.setTag(style.hasTags() ? getTag(style.getTag()) : null);
        product.setOffers(getOffers(style.getPromotions()));
        product.offerVisibility = product.getOffers().isEmpty() ? View.GONE : View.VISIBLE;
        // One offer shows its display name; any other count shows as, for example, "3 Offers".
        // With none, this gives "0 Offers", which offerVisibility hides.
        product.setOfferText(product.getOffers().size() == 1 ? product.getOffers().get(0).getDisplayName() : product.getOffers().size() + " Offers");
        product.moreColorsVisibility = style.getMoreColors() > 0 ? View.VISIBLE : View.GONE;
        // The text is set even when the badge is hidden, for example "+0" for no extra colours.
        product.setMoreColorsText("+" + style.getMoreColors());
        // Compared ignoring case, so "som" and "SOM" both set the flag, and a null sell-on value
        // gives false.
        product.setSOM("SOM".equalsIgnoreCase(style.getSellOn()));
        product.setSecondaryStyleIds(style.getSecondaryStyleIds());
    }

    private List<OfferVOTransform> getOffers(List<Product.PromoDetails> promotions) {
        List<OfferVOTransform> offers = new ArrayList<>();
        if (promotions != null) {
            for (Product.PromoDetails promotion : promotions) {
                OfferVOTransform offer = new OfferVOTransform();
                offer.setId(promotion.getId());
                offer.setName(promotion.getName());
                offer.setDisplayName(promotion.getDisplayName());
                offer.setTnc(promotion.getTnc());
                offer.setShowEligibleProducts(promotion.isShowEligibleProducts());
                offer.setShowEligibleProductVisibility(promotion.isShowEligibleProducts() ? View.VISIBLE : View.GONE);
                // Numbers the offers from 1 in list order, so the second promotion gets "2".
                offer.setCountText(String.valueOf(offers.size() + 1));
                offers.add(offer);
            }
        }
        return offers;
    }

    /**
     * A tag colour that does not parse is drawn black.
     */
    private TagTransform getTag(TagVO tag) {
        int color;
        try {
            color = Color.parseColor(tag.getColor());
        } catch (RuntimeException e) {
            color = Color.BLACK;
        }
        return new TagTransform(tag.getName(), color, tag.getImage());
    }

    /**
     * Fills sink with the selling price and, when there is a discount, the struck MRP and the
     * discount, e.g. "Rs. 1499  Rs. 1999  25% OFF".
     */
    public static void setPriceSpannable(double discountInPercentage, float mrp, float price, SpannableStringBuilder sink) {
        // The builder is reused across binds. clear empties the text, and clearSpans drops any
        // span the builder still holds, such as the old strikethrough.
        sink.clear();
        sink.clearSpans();
        sink.append("Rs. ").append(StringUtils.getTrimmedFloatString(price));
        // Both conditions must hold. A 10% discount with the MRP equal to the price shows the
        // price alone.
        if (discountInPercentage > 0 && mrp > price) {
            sink.append("  ");
            // start is taken after the two spaces, so only "Rs. 1999" gets struck, not the gap
            // before it.
            int start = sink.length();
            sink.append("Rs. ").append(StringUtils.getTrimmedFloatString(mrp));
            sink.setSpan(new StrikethroughSpan(), start, sink.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The discount is not struck because the exclusive span ends where the MRP ends.
            sink.append("  ").append(StringUtils.getTrimmedFloatString(discountInPercentage)).append("% OFF");
        }
    }
}
