/*
 * Builds a ProductVOTransform from StyleDetails in a fixed order. Shared fields come first, then
 * the offer heading, images, URL, size settings and price ranges, then style info. The size
 * recommendation is computed next, because it reads the style info, and the subclass's overview is
 * built last, because it receives the filled product. setQuantities is public and static, so
 * quantity rows can be rebuilt whenever a size is selected.
 */
package com.zenroro.b2b.sacnandshop.productloader;

import android.view.View;

import com.zenroro.b2b.db.SizeSuggestionDb;
import com.zenroro.b2b.model.style.Sku;
import com.zenroro.b2b.model.style.StyleDetails;
import com.zenroro.b2b.pdp.loookcare.OverViewVOTransform;
import com.zenroro.b2b.pdp.styleshippingdetails.ColorSectionVoTransform;
import com.zenroro.b2b.pdp.styleshippingdetails.ColorVOTransform;
import com.zenroro.b2b.pdp.styleshippingdetails.SizeVOTransform;
import com.zenroro.b2b.plp.business.OfferVOTransform;
import com.zenroro.b2b.plp.business.ProductTransformer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Turns a style's details into the product page's product: its sizes, colours and prices; the
 * subclass builds the information cards.
 */
public abstract class AbstractPDPTransformer {

    /**
     * Called last in transform, so the subclass sees a product whose style info and size
     * recommendation are already set.
     */
    protected abstract OverViewVOTransform getOverViewTransform(StyleDetails styleDetails, ProductVOTransform styleInfo);

    public ProductVOTransform transform(StyleDetails details) {
        ProductVOTransform product = new ProductVOTransform();
        new ProductTransformer().fill(product, details);
        // The product page's offer list starts with its heading row.
        if (!product.getOffers().isEmpty()) {
            // An empty offer list gets no heading, so the heading row exists only above real
            // offers.
            product.getOffers().add(0, new OfferVOTransform());
        }
        product.setInStock(details.inStock);
        product.setImages(details.getImages());
        if (product.hasImages()) {
            // The primary image is the large version of the first image, and it is set only when
            // images exist.
            product.setPrimaryImage(details.getImages().get(0).getLarge());
        }
        product.setProductURL(details.getUrl());
        product.setSizeChartId(details.sizeChartId);
        product.setSizeMappingEnabled(details.isSizeMappingEnabled());
        product.setTenantSizeLabel(details.getTenantSizeLabel());
        product.setPriceRanges(details.getMrpRange(), details.getSellingPriceRange(), details.getDiscountRange());
        product.setStyleInfo(getStyleInfo(details));
        // Must follow setStyleInfo, because getSizeRecommendation reads the gender, article type
        // and sizes from that style info.
        product.setSizeRecommendation(getSizeRecommendation(details, product.getStyleInfo()));
        product.setOverViewVOTransform(getOverViewTransform(details, product));
        return product;
    }

    /**
     * A one-size product has its size chosen; the colour sections are the groups of the style's
     * colours, and the section holding this style's colour is the selected one.
     */
    private ProductVOTransform.StyleInfo getStyleInfo(StyleDetails details) {
        ProductVOTransform.StyleInfo styleInfo = new ProductVOTransform.StyleInfo();
        styleInfo.setGender(details.getGender());
        styleInfo.setPcmArticleType(details.getPcmArticleType());
        // One size entry is added per SKU, in the order of the SKU list.
        for (Sku sku : details.getSkus()) {
            styleInfo.getSizes().add(new SizeVOTransform(sku));
        }
        // Only a single available size is preselected, with its quantities. Two sizes, or one
        // unavailable size, leave no size selected and no quantities.
        if (styleInfo.getSizes().size() == 1 && styleInfo.getSizes().get(0).isAvailable()) {
            styleInfo.setSelectedSize(styleInfo.getSizes().get(0));
            styleInfo.getSelectedSize().setSelected(true);
            setQuantities(styleInfo);
        }
        if (details.colors != null) {
            for (Map.Entry<String, List<Color>> group : details.colors.entrySet()) {
                ColorSectionVoTransform section = new ColorSectionVoTransform();
                section.setTitle(group.getKey());
                // Group titles show only when there is more than one group; a single group is
                // shown untitled.
                section.titleVisibility = details.colors.size() > 1 ? View.VISIBLE : View.GONE;
                List<ColorVOTransform> colors = new ArrayList<>();
                for (Color color : group.getValue()) {
                    ColorVOTransform colorVO = new ColorVOTransform(color);
                    // The colour that leads back to this same style is marked with status 3 and
                    // made its section's selection. A colour with no style id never matches.
                    if (colorVO.getStyleId() != null && colorVO.getStyleId().equals(details.getId())) {
                        colorVO.setStatus(3);
                        section.setSelectedColor(colorVO);
                        styleInfo.setSelectedColor(section);
                    }
                    colors.add(colorVO);
                }
                section.setColors(colors);
                styleInfo.getColors().add(section);
            }
        }
        return styleInfo;
    }

    /**
     * The server's suggestion, else the size kept for this gender and article type when the
     * style has it.
     */
    private String getSizeRecommendation(StyleDetails details, ProductVOTransform.StyleInfo styleInfo) {
        // A server suggestion always wins. Without one, the local lookup needs both gender and
        // article type; if either is missing, this returns the server's null.
        if (details.getSizeRecommendation() != null || !styleInfo.hasGender() || !styleInfo.hasPCMArticleType()) {
            return details.getSizeRecommendation();
        }
        for (SizeVOTransform size : styleInfo.getSizes()) {
            // With size mapping on, the tenant's size label is checked instead of the plain size,
            // matching what the page shows.
            String label = details.isSizeMappingEnabled() ? size.getSku().getTenantSize() : size.getSize();
            if (SizeSuggestionDb.getInstance().isSizePresent(styleInfo.getGender(), styleInfo.getPcmArticleType(), label)) {
                // The first size found in the stored sizes wins, in SKU order; for example, a
                // label M gives "Your size: M".
                return "Your size: " + label;
            }
        }
        return null;
    }

    /**
     * Offers 1 up to the selected size's displayed maximum (at most what is left), with 1 chosen.
     */
    public static void setQuantities(ProductVOTransform.StyleInfo styleInfo) {
        Sku sku = styleInfo.getSelectedSize().getSku();
        // The maximum is at least 1 and is capped by a positive sellable quantity. For example,
        // displayed 5 and sellable 3 give 1 to 3; displayed 0 gives 1; sellable 0 leaves the
        // displayed maximum.
        int max = Math.max(1, sku.getMaxQuantityDisplayed());
        if (sku.sellableQuantity > 0) {
            max = Math.min(max, sku.sellableQuantity);
        }
        ArrayList<SizeVOTransform> quantities = new ArrayList<>();
        for (int i = 1; i <= max; i++) {
            Sku quantity = new Sku();
            // Each quantity row is a bare Sku whose size text is the number, "1" up to the
            // maximum, so the size list UI can show it.
            quantity.size = String.valueOf(i);
            quantities.add(new SizeVOTransform(quantity));
        }
        styleInfo.setQuantities(quantities);
        // The list always has at least one row, because the maximum is at least 1, so the first
        // row can be selected safely.
        styleInfo.setSelectedQuantity(quantities.get(0));
        quantities.get(0).setSelected(true);
    }

    /**
     * A description comes as one text or as a list of lines.
     */
    protected String getProductDescription(Object list) {
        if (list instanceof List) {
            StringBuilder builder = new StringBuilder();
            for (Object line : (List) list) {
                if (line != null) {
                    // Null lines are skipped, and a newline goes only between kept lines. For
                    // example, ["a", null, "b"] becomes "a\nb".
                    builder.append(builder.length() > 0 ? "\n" : "").append(line);
                }
            }
            return builder.toString();
        }
        // Anything other than a List becomes its toString, and null stays null.
        return list == null ? null : list.toString();
    }
}
