/*
 * Root view of the product details screen. init binds the container views and then builds the
 * sub-views over the root or those containers: product summary, offers, gallery, colors,
 * size/quantity/share and product info. updateView draws only the summary and the out-of-stock
 * banner, while the presenter fills the other sub-views through these package-visible fields.
 * onDestroyView tears down every sub-view and nulls it.
 */
package com.zenroro.b2b.pdp.productdetails;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.offers.OffersView;
import com.zenroro.b2b.pdp.ColorView;
import com.zenroro.b2b.plp.ProductView;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;
import com.zenroro.b2b.views.BaseView;
import com.zenroro.b2b.views.ViewUtils;

public class ProductDetailsView extends BaseView {
    public ColorView getColorView() {
        return colorView;
    }

    @BindView(R.id.color_container)
    View colorContainer;
    @BindView(R.id.product_info_container)
    View productInfoContainer;

    ProductView productView;
    OffersView offersView;
    ProductGalleryView galleryView;
    ColorView colorView;
    @BindView(R.id.gallery_holder)
    RelativeLayout galleryHolder;
    SizeQuantityShareView sizeQuantityShareHolder;
    @BindView(R.id.out_of_stock_container)
    View outOfStockView;
    @BindView(R.id.try_other_color)
    AppCompatTextView otherColors;
    ProductInfoView productInfoView;


    @Override
    protected int getLayout() {
        return R.layout.product_details_fragment_layout;
    }

    @Override
    protected void init() {
        super.init();
        // The gallery holder is sized before any sub-view is built over the root.
        setAspectRatio();
        productView = new ProductView(view);
        offersView = new OffersView(view);
        // Nested scrolling is turned off on the offers list so that it scrolls along with the
        // enclosing page.
        offersView.getPromotionsList().setNestedScrollingEnabled(false);
        galleryView = new ProductGalleryView(view);
        // The color and product-info views look up their ids inside their own containers, while
        // the other sub-views search the whole root.
        colorView = new ColorView(colorContainer);
        sizeQuantityShareHolder = new SizeQuantityShareView(view);
        productInfoView = new ProductInfoView(productInfoContainer);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        productView.onDestroyView();
        offersView.onDestroyView();
        galleryView.onDestroyView();
        colorView.onDestroyView();
        sizeQuantityShareHolder.onDestroyView();
        productInfoView.onDestroyView();
        offersView = null;
        productView = null;
        galleryView = null;
        colorView = null;
        sizeQuantityShareHolder = null;
        productInfoView = null;
    }

    void updateView(ProductVOTransform result) {
        productView.update(result);
        productView.updateFavourite();
        if (result.isInStock()) {
            outOfStockView.setVisibility(View.GONE);
        } else {
            outOfStockView.setVisibility(View.VISIBLE);
            // The try-other-color hint appears only when the product is out of stock and has
            // colors; INVISIBLE keeps its space in the layout.
            if (result.getStyleInfo().hasColors()) {
                otherColors.setVisibility(View.VISIBLE);
            } else {
                otherColors.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void setAspectRatio() {
        // The gallery holder's aspect ratio is set from the screen width and twice the default
        // font dimension in pixels.
        ViewUtils.setAspectRatio(galleryHolder, APPNucleus.getScreenWidth(), view.getContext().getResources().getDimensionPixelSize(R.dimen.font_default) * 2);
    }
}
