/*
 * Builds the product page overview from style details. Each product info section becomes one entry
 * that holds its non-empty sub-descriptions, a colour and a background image shared by all
 * entries. A section whose sub-items all give empty descriptions is dropped, so the overview can
 * end up with no entries.
 */
package com.zenroro.b2b.scanandshop.productloader;

import android.graphics.Color;
import android.view.View;

import com.zenroro.b2b.model.style.StyleDetails;
import com.zenroro.b2b.pdp.loookcare.OverViewVOTransform;
import com.zenroro.b2b.pdp.productdetails.ProductInfoVOTransform;
import com.zenroro.b2b.sacnandshop.productloader.AbstractPDPTransformer;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;

import java.util.ArrayList;
import java.util.List;

public final class PDPTransformer extends AbstractPDPTransformer {
    public PDPTransformer() {
    }

    @Override
    protected OverViewVOTransform getOverViewTransform(StyleDetails styleDetails, ProductVOTransform styleInfo) {
        OverViewVOTransform overview = new OverViewVOTransform();

        List<ProductInfoVOTransform> productInfoVOS = new ArrayList<>();

        // Uses the large version of the product's first image when it has images, otherwise the
        // style's background story image, for every section alike.
        String backgroundImage = styleInfo.hasImages() ? styleInfo.getImages().get(0).getLarge() : styleDetails.getBackgroundStoryImage();

        for (StyleDetails.ProductInfoAbstract productInfo : styleDetails.productInfo) {
            List<ProductInfoVOTransform.ProductSubInfoVOTransform> productSubInfoVOTransforms = new ArrayList<>();
            for (StyleDetails.ProductSubInfoAbstract productSubInfo : productInfo.details) {
                String desc = getProductDescription(productSubInfo.list);
                if (desc != null && !desc.isEmpty()) {
                    // The subtitle row is shown only when the sub-info has a title and is GONE
                    // otherwise; sub-items with a null or empty description were already skipped
                    // above.
                    ProductInfoVOTransform.ProductSubInfoVOTransform subInfoVO = new ProductInfoVOTransform.ProductSubInfoVOTransform(productSubInfo.hasTitle() ? View.VISIBLE : View.GONE, desc, productSubInfo.subTitle);
                    productSubInfoVOTransforms.add(subInfoVO);
                }
            }
            if (!productSubInfoVOTransforms.isEmpty()) {
                // A null section colour falls back to a fixed hex value; Color.parseColor throws
                // IllegalArgumentException on a malformed colour string.
                int color = Color.parseColor(productInfo.color != null ? productInfo.color : "#c0c816");
                ProductInfoVOTransform productInfoVO = new ProductInfoVOTransform();
                productInfoVO.init(productInfo.title, productSubInfoVOTransforms, color, backgroundImage);
                productInfoVOS.add(productInfoVO);
            }
        }
        overview.setProductInfos(productInfoVOS);
        return overview;
    }
}
