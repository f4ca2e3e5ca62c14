/*
 * Presenter that receives the loaded product through PRODUCT_LOAD_EVENT and size choices through
 * SIZE_CLICKED_EVENT, and pushes them into ProductDetailsView. The last product is kept in result,
 * which the size handler, the full redraw and onResume all read. The size, quantity and shipping
 * part is handled by a child presenter that is bound, unbound, paused and resumed together with
 * this one. Both events are only received between onResume and onPause.
 */
package com.zenroro.b2b.pdp.productdetails;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.activity.AtomicActivity;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.events.EventListener;
import com.zenroro.b2b.core.mvp.presenter.BasePresenter;
import com.zenroro.b2b.offers.OffersAdapter;
import com.zenroro.b2b.pdp.ProductLoadEvent;
import com.zenroro.b2b.pdp.styleshippingdetails.ColorVOTransform;
import com.zenroro.b2b.pdp.styleshippingdetails.ColorsAdapter;
import com.zenroro.b2b.pdp.styleshippingdetails.SizeVOTransform;
import com.zenroro.b2b.plp.business.ProductTransformer;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;

import java.util.List;

public class ProductDetailsPresenter extends BasePresenter<ProductDetailsView> implements EventListener {

    /**
     * The last loaded product; it stays null until the first load event and is kept across view
     * detachment so that onResume can redraw from it.
     */
    ProductVOTransform result;
    PDPGalleryAdapter adapter;
    private OffersAdapter offersAdapter;
    private ColorsAdapter colorsAdapter;
    SizeQuantityShippingPresenter sizeQuantityShippingPresenter = new SizeQuantityShippingPresenter();
    private ProductInfoAdapter productInfoAdapter;

    @Override
    public void onEvent(Event event) {
        String type = event.getType();
        switch (type) {
            case "PRODUCT_LOAD_EVENT":
                // The product is stored even when no view is attached, but then only a later
                // onResume uses it, and that call refreshes just the summary and stock parts.
                result = ((ProductLoadEvent) event).getResponse();
                if (didViewAttached() && result != null) {
                    updateView();
                }
                break;
            case "SIZE_CLICKED_EVENT":
                handleSizeClickedEvent(((CoreEvent) event).getmExtra());
                break;
        }
    }

    private void handleSizeClickedEvent(Bundle bundle) {
        // Only handles events whose "TYPE" is "SIZE" and that carry a "RESULT"; anything else is
        // ignored.
        if (bundle != null && "SIZE".equals(bundle.getString("TYPE")) && bundle.containsKey("RESULT")) {
            SizeVOTransform sizeVOTransform = bundle.getParcelable("RESULT");
            if (sizeVOTransform != null && sizeVOTransform.getSku() != null) {
                // Rebuilds the price from the chosen SKU's discount, MRP and price, passes
                // result's price spannable as the last argument, and then shows that spannable.
                // This assumes a product has already loaded.
                ProductTransformer.setPriceSpannable(sizeVOTransform.getSku().discountInPercentage, sizeVOTransform.getSku().mrp, sizeVOTransform.getSku().price, result.getPriceSpannable());
                getView().productView.getPrice().setText(result.getPriceSpannable());
            }
        }
    }

    private void updateView() {
        getView().updateView(result);
        // The four adapters are created once from the view's context on the first draw and reused
        // by later loads; the cast assumes that context is an AtomicActivity.
        if (adapter == null) {
            adapter = new PDPGalleryAdapter(((AtomicActivity) getView().getView().getContext()).getLayoutInflater(), picassoTag);
            offersAdapter = new OffersAdapter(getView().getView().getContext(), "Offers", 17);
            colorsAdapter = new ColorsAdapter(getView().getView().getContext(), picassoTag);
            productInfoAdapter = new ProductInfoAdapter(getView().getView().getContext());
        }
        // The offers title changes only when offers exist, but the data provider is always
        // replaced, even with null.
        if (result.getOffers() != null) {
            offersAdapter.setTitle(result.getOfferText());
        }
        offersAdapter.setDataprovider(result.getOffers());
        adapter.setItems(result.getImages());
        // A null or empty image list shows the no-image placeholder instead of the gallery.
        if (result.getImages() != null && !result.getImages().isEmpty()) {
            getView().galleryView.hideNoImage();
        } else {
            getView().galleryView.showNoImage(picassoTag);
        }
        getView().offersView.getPromotionsList().setAdapter(offersAdapter);
        getView().galleryView.getGallery().setAdapter(adapter);
        // The indicator shows one dot per adapter page.
        getView().galleryView.getIndicator().setCount(adapter.getCount());
        getView().galleryView.getIndicator().setDynamicCount(true);
        sizeQuantityShippingPresenter.update(result);
        updateColorView();
        // The product info section is shown and filled only when the overview reports that it has
        // info.
        if (result.getOverViewVOTransform().hasInfo()) {
            getView().productInfoView.show();
            getView().productInfoView.productInfoList.setAdapter(productInfoAdapter);
            productInfoAdapter.setDataprovider(result.getOverViewVOTransform().getProductInfos());
        } else {
            getView().productInfoView.hide();
        }
    }


    /**
     * Shows the colors of the selected style in one grid row. When there are more colors than fit
     * in a row, it picks the row-wide window that contains the selected color and shifts it back
     * at the end. For example, with 10 colors, 4 per row and the selected color at index 9, the
     * start is 9/4*4 = 8, and because 8 + 4 exceeds 10 the start moves back to 6, giving colors 6
     * to 9. With the selected color at index 5, the window is 4 to 7. An index below 4, including
     * -1 when the selected color isn't found, keeps the window at 0 to 3.
     */
    private void updateColorView() {
        if (result.getStyleInfo().hasColors()) {

            List<ColorVOTransform> colors = result.getStyleInfo().getSelectedColor().getColors();
            int colorsData = colors.size();
            int displayColors = getView().getColorView().getSpanCountRelative();
            int index = result.getStyleInfo().getSelectedColor().getColors().indexOf(result.getStyleInfo().getSelectedColor().getSelectedColor());

            getView().getColorView().show();
            if (colorsData > displayColors) {
                int startIndex = 0, endIndex = displayColors;
                if (index >= displayColors) {
                    //Show a row of colors where the selected color belongs
                    startIndex = index / displayColors * displayColors;
                    if (startIndex + displayColors <= colorsData) {
                        endIndex = startIndex + displayColors;
                    } else {
                        endIndex = startIndex + displayColors;
                        startIndex = startIndex - (endIndex - colorsData);
                    }
                    endIndex = Math.min(startIndex + displayColors, colorsData);

                }
                ((GridLayoutManager) getView().getColorView().getColorList().getLayoutManager()).setSpanCount(displayColors);
                colorsAdapter.setDataprovider(colors.subList(startIndex, endIndex));
                getView().getColorView().showMoreColors();
            } else {
                // When all colors fit, the span is set to the list size, so the grid shows exactly
                // that many columns.
                displayColors = colorsData;
                ((GridLayoutManager) getView().getColorView().getColorList().getLayoutManager()).setSpanCount(colorsData);
                colorsAdapter.setDataprovider(colors);
            }
            // The hidden count is based on the style's total color count, not the list size; for
            // example, a total of 10 with 4 shown gives "+6".
            int moreColors = result.getStyleInfo().getTotalColors() - displayColors;
            if (moreColors > 0) {
                getView().colorView.getMoreColors().setText("+" + moreColors);
            } else {
                getView().getColorView().hideMoreColors();
            }
            getView().getColorView().getColorList().setAdapter(colorsAdapter);
            if (result.getStyleInfo().isColorSelected()) {
                // The selected color is highlighted by its name.
                getView().getColorView().setColorSelected(result.getStyleInfo().getSelectedColor().getSelectedColor().getColorName());
            }
        } else {
            getView().getColorView().hide();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        sizeQuantityShippingPresenter.onPause();
        APPNucleus.getmDispatcher().removeEventListener("PRODUCT_LOAD_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("SIZE_CLICKED_EVENT", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On resume only the summary and stock parts are refreshed from the cached product; the
        // adapters and gallery are not rebuilt here.
        if (result != null) {
            getView().updateView(result);
        }
        sizeQuantityShippingPresenter.onResume();
        APPNucleus.getmDispatcher().addEventListener("PRODUCT_LOAD_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("SIZE_CLICKED_EVENT", this);
    }

    @Override
    public void bindView(ProductDetailsView view) {
        super.bindView(view);
        sizeQuantityShippingPresenter.bindView(view.sizeQuantityShareHolder);
    }

    @Override
    public void unBindView() {
        // The child presenter is unbound before this presenter releases its own view.
        sizeQuantityShippingPresenter.unBindView();
        super.unBindView();
    }
}
