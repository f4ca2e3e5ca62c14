/*
 * Binds one product listing row. update fills a tag badge, a stock marker, the brand, name and
 * price from a ProductVOTransform, and records the product on the shared event. A favourite tap
 * flips the heart and dispatches that same event through the app dispatcher.
 */
package com.zenroro.b2b.plp;

import android.view.View;

import butterknife.OnClick;
import butterknife.Optional;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;

public class ProductView extends AbstractProductView {
    /**
     * Created in init, so update must not run before init has run.
     */
    private TagView tagView;
    /**
     * Six colour resources, indexed from 0 to 5.
     */
    public static final int[] colors = {
            R.color.p_l1,
            R.color.p_l2,
            R.color.p_l3,
            R.color.p_l4,
            R.color.p_l5,
            R.color.p_l6,
    };

    public ProductView(View parent) {
        super(parent);
    }

    @Override
    protected void init() {
        super.init();
        tagView = new TagView(view);
    }

    @Optional
    @OnClick({R.id.favorite})
    @Override
    void onFavouriteClick() {
        event.setPosition(position);
        // The new state is computed from the view before the view changes, so the event and the
        // heart then agree; a selected heart gives false.
        event.setFavourite(!favourite.isSelected());
        favourite.setSelected(event.isFavourite());
        event.setEventType(2);
        APPNucleus.getmDispatcher().dispatchEvent(event);
    }

    public void update(ProductVOTransform productVOTransform) {
        if (productVOTransform.getTag() != null) {
            tagView.show();
            tagView.update(productVOTransform.getTag());
        } else {
            tagView.hide();
        }
        // The stock view may be null, in which case the stock state is not shown at all.
        if (outOfStockView != null) {
            if (productVOTransform.isInStock())
                outOfStockView.setVisibility(View.GONE);
            else outOfStockView.setVisibility(View.VISIBLE);
        }

        // The event carries this product, so a later favourite tap reports the item that was bound
        // last.
        event.setProduct(productVOTransform);
        product = productVOTransform;
        brandName.setText(productVOTransform.getBrandName());
        // The brand colour is reset on every update rather than relying on the colour left over
        // from an earlier bind.
        brandName.setTextColor(getView().getResources().getColor(R.color.nav_dark));
        productName.setMaxLines(2);
        productName.setText(productVOTransform.getProductName());
        price.setText(productVOTransform.getPriceSpannable());

    }
}
