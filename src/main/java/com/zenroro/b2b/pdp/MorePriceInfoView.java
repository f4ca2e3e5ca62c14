/*
 * Fills a bottom sheet with MRP, selling price and discount for a product. When a size is
 * selected, the exact SKU prices are shown; otherwise setPriceRange formats min–max ranges read
 * from the product. In both paths, the discount value, discount message and savings message are
 * shown or hidden together.
 */
package com.zenroro.b2b.pdp;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.StrikethroughSpan;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.StringUtils;
import com.zenroro.b2b.model.style.Sku;
import com.zenroro.b2b.plp.MorePriceInfoArgument;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;
import com.zenroro.b2b.views.BottomSheetView;
import com.zenroro.basetemplate.mastertemplate.Utils;

import java.util.HashMap;

public class MorePriceInfoView extends BottomSheetView {
    @Override
    public View getView() {
        return view;
    }

    @BindView(R.id.mrp_value)
    AppCompatTextView mrpValue;
    @BindView(R.id.discount_value)
    AppCompatTextView discountValue;
    @BindView(R.id.selling_price_value)
    AppCompatTextView sellingPriceValue;
    @BindView(R.id.message)
    AppCompatTextView messageValue;
    @BindView(R.id.discount_message)
    AppCompatTextView discountMessage;

    public MorePriceInfoView(View inflate) {
        super(inflate);
    }

    public MorePriceInfoView() {
    }

    public void updateView(ProductVOTransform productVOTransform) {
		MorePriceInfoArgument discountArguments = null;
		// A selected size gives a single SKU. The discount amount is mrp minus price, so an mrp of
		// 1999 and a price of 1499 give 500.
		if (productVOTransform.hasStyleInfo() && productVOTransform.getStyleInfo().isSizeSelected()) {
			Sku sku = productVOTransform.getStyleInfo().getSelectedSize().getSku();
			discountArguments = new MorePriceInfoArgument(sku.discountInPercentage,sku.mrp - sku.price,sku.price,sku.mrp);
		}else {
			// setPriceRange writes the views itself, so discountArguments stays null and the block
			// below is skipped.
			discountArguments = null;
			setPriceRange(productVOTransform);
		}
        if(discountArguments != null) {
            SpannableString mrpText = new SpannableString("Rs. " + StringUtils.getTrimmedFloatString(discountArguments.getMrp()));
            // A zero discount hides the three discount views and leaves the MRP without a strike.
            if (discountArguments.getDiscountValue() != 0) {
                // The strike starts at index 4 to skip the "Rs. " prefix, so only the number is
                // crossed out.
                mrpText.setSpan(new StrikethroughSpan(), 4, mrpText.length(), 0);
                discountValue.setText("Rs. " + StringUtils.getTrimmedFloatString(discountArguments.getDiscountValue()));
                String messageText = String.format(getView().getContext().getString(R.string.overall_you_save),
                        "" + StringUtils.getTrimmedFloatString(discountArguments.getDiscountValue()),
                        "" + StringUtils.getTrimmedFloatString(discountArguments.getDiscountPercentage()));
                messageValue.setText(messageText);
                discountMessage.setVisibility(View.VISIBLE);
                discountValue.setVisibility(View.VISIBLE);
                messageValue.setVisibility(View.VISIBLE);

            } else {
                discountMessage.setVisibility(View.GONE);
                discountValue.setVisibility(View.GONE);
                messageValue.setVisibility(View.GONE);
            }

            mrpValue.setText(mrpText);
            sellingPriceValue.setText("Rs. " + StringUtils.getTrimmedFloatString(discountArguments.getSellingPrice()));
        }
    }

    /**
     * Returns false and leaves the views untouched when either MRP bound or either selling price
     * bound is missing. The maps only pair each value with a "min" or "max" key.
     */
    private boolean setPriceRange(ProductVOTransform productVOTransform) {
        HashMap<String, Double> mrpRange = new HashMap<>();
        HashMap<String, Double> sellingPriceRange = new HashMap<>();
        HashMap<String, Double> discountInPercentageRange = new HashMap<>();
        mrpRange.put("min", productVOTransform.getMrpMin());
        mrpRange.put("max", productVOTransform.getMrpMax());
        sellingPriceRange.put("min", productVOTransform.getSellingPriceMin());
        sellingPriceRange.put("max", productVOTransform.getSellingPriceMax());
        discountInPercentageRange.put("min", productVOTransform.getDiscountInPercentageMin());
        discountInPercentageRange.put("max", productVOTransform.getDiscountInPercentageMax());
        String mrp;
        String selling_price;
        String discount;
        String discountPercentage;
        if (mrpRange.get("min") == null || mrpRange.get("max")==null || sellingPriceRange.get("min") ==null || sellingPriceRange.get("max") ==null) {
            return false;
        }
        SpannableStringBuilder mrpText = new SpannableStringBuilder();
        // When the minimum MRP equals the maximum selling price, one MRP value is shown as both
        // MRP and selling price with no discount. For example, MRP 999–999 and selling price
        // 999–999 take the else branch.
        if (!mrpRange.get("min").equals(sellingPriceRange.get("max"))) {
            // Single-valued ranges print one price, and the MRP is struck through here whatever
            // the discount. Otherwise each range is printed as "min - max".
            if (mrpRange.get("min").equals(mrpRange.get("max")) && sellingPriceRange.get("min").equals (sellingPriceRange.get("max")) ) {
                mrpText.append("Rs. " + StringUtils.getTrimmedFloatString(mrpRange.get("max")));
                mrpText.setSpan(new StrikethroughSpan(), 4, mrpText.length(), 0);
                selling_price = "Rs. " + StringUtils.getTrimmedFloatString(sellingPriceRange.get("max"));
            } else {
                mrpText.append("Rs. ");
                mrp = StringUtils.getTrimmedFloatString(mrpRange.get("min")) + " - " + StringUtils.getTrimmedFloatString(mrpRange.get("max"));
                mrpText.append(mrp);
                selling_price = "Rs. " + StringUtils.getTrimmedFloatString(sellingPriceRange.get("min")) + " - " + StringUtils.getTrimmedFloatString(sellingPriceRange.get("max"));
            }
            // Any positive percentage bound counts as a discount, and the maximum percentage is
            // shown. For example, MRP 1000–2000 with selling price 800–1500 gives a discount of
            // "200 - 500".
            if (discountInPercentageRange.get("min") > 0 || discountInPercentageRange.get("max") > 0) {
                mrpText.setSpan(new StrikethroughSpan(), 4, mrpText.length(), 0);
                discountPercentage = "" + StringUtils.getTrimmedFloatString(discountInPercentageRange.get("max"));
                if (mrpRange.get("min").equals(mrpRange.get("max")) && sellingPriceRange.get("min").equals (sellingPriceRange.get("max")) ) {
                    discount = StringUtils.getTrimmedFloatString(mrpRange.get("max") - sellingPriceRange.get("max"));
                } else {
                    discount = StringUtils.getTrimmedFloatString(mrpRange.get("min") - sellingPriceRange.get("min")) + " - " + StringUtils.getTrimmedFloatString(mrpRange.get("max") - sellingPriceRange.get("max"));
                }
            } else {
                discount = "";
                discountPercentage = "";
            }
        } else {
            mrpText.append("Rs. " + StringUtils.getTrimmedFloatString(mrpRange.get("min")));
            selling_price = "Rs. " + StringUtils.getTrimmedFloatString(mrpRange.get("min"));
            discount = "";
            discountPercentage = "";
        }
        mrpValue.setText(mrpText);
        // Every path reaching here has assigned selling_price.
        if (!Utils.checkEmpty(selling_price)) {
            sellingPriceValue.setText(selling_price);
        }
        // An empty discount string, as set on both no-discount paths, hides the discount group.
        if (!Utils.checkEmpty(discount)) {
            discountValue.setText("Rs. " + discount);
            discountMessage.setVisibility(View.VISIBLE);
            discountValue.setVisibility(View.VISIBLE);
            messageValue.setVisibility(View.VISIBLE);
            // The format string receives the amount first and then the percentage, both without
            // the "Rs. " prefix.
            String messageText = String.format(getView().getContext().getString(R.string.overall_you_save),
                    "" + discount, "" + discountPercentage);
            messageValue.setText(messageText);

        } else {
            discountMessage.setVisibility(View.GONE);
            discountValue.setVisibility(View.GONE);
            messageValue.setVisibility(View.GONE);
        }
        return true;
    }

    @Override
    protected int getLayout() {
        return R.layout.more_price_info_bottom_sheet;
    }
}
