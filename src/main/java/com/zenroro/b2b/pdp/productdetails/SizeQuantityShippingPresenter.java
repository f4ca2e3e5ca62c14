/*
 * Presents size, quantity and shipping details for a product page, feeding a SizeQuantityShareView
 * and a nested ShippingDetailsPresenter that it binds, resumes, pauses and updates alongside
 * itself. update stores the product result, which later selection events read, so it must run
 * before any event arrives. While resumed it listens for SIZE_CLICKED_EVENT and, by the TYPE in
 * its bundle, records a new quantity or redraws the size, passing the choice on to the shipping
 * presenter. The static helpers find the measurement row for the chosen size and join its cells
 * into the text of the size-measurement hint.
 */
package com.zenroro.b2b.pdp.productdetails;

import android.os.Bundle;
import android.view.View;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.events.EventListener;
import com.zenroro.b2b.core.mvp.presenter.BasePresenter;
import com.zenroro.b2b.model.fitguide.Cm;
import com.zenroro.b2b.model.style.Sku;
import com.zenroro.b2b.pdp.styleshippingdetails.ShippingDetailsPresenter;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;

import java.util.ArrayList;
import java.util.List;

public class SizeQuantityShippingPresenter extends BasePresenter<SizeQuantityShareView> implements EventListener {

    ShippingDetailsPresenter shippingDetailsPresenter = new ShippingDetailsPresenter();
    /**
     * Set by update and read by every handler below, so it must hold data before events arrive.
     */
    ProductVOTransform result;

    @Override
    public void onEvent(Event event) {
        Bundle bundle = ((CoreEvent) event).getmExtra();
        String type = bundle.getString("TYPE");
        // Only QUANTITY and SIZE are handled; any other type is ignored.
        switch (type) {
            case SizeQuantityShareView.QUANTITY:
                // DATA is an index into the style's quantity list, not the quantity itself.
                updateQuantity(bundle.getInt("DATA"));
                break;
            case SizeQuantityShareView.SIZE:
                updateSize();
                break;
        }

    }


    private void updateSize() {

        // The size was already chosen elsewhere; this only refreshes the hint, labels and shipping
        // details from the stored result.
        setSizeMapData();

        final Sku size = result.getStyleInfo().getSelectedSize().getSku();
        getView().setSizeSelected((result.isSizeMappingEnabled() ? size.getTenantSize() : size.getSize())
                , result.isSizeMappingEnabled() ? result.getTenantSizeLabel() : APPNucleus.getAppContext().getResources().getString(R.string.size));
        getView().setQuantitySelected(result.getStyleInfo().getSelectedQuantity().getSize());
        // Quantity goes to the shipping presenter before size, matching the order used for a
        // quantity change.
        shippingDetailsPresenter.updateQuantities(result.getStyleInfo().getSelectedQuantity());
        shippingDetailsPresenter.updateSize(result.getStyleInfo().getSelectedSize());

    }

    private void updateQuantity(int adapterPosition) {

        // The previous choice is deselected first so only one quantity stays marked; e.g. position
        // 2 then selects the third entry.
        if (result.getStyleInfo().isQuanltitySelected()) {
            result.getStyleInfo().getSelectedQuantity().setSelected(false);
        }
        result.getStyleInfo().setSelectedQuantity(result.getStyleInfo().getQuantities().get(adapterPosition));
        result.getStyleInfo().getSelectedQuantity().setSelected(true);
        getView().setQuantitySelected(result.getStyleInfo().getSelectedQuantity().getSize());
        shippingDetailsPresenter.updateQuantities(result.getStyleInfo().getSelectedQuantity());

    }

    @Override
    public void onPause() {
        super.onPause();
        shippingDetailsPresenter.onPause();
        // Removing the listener on pause pairs with adding it on resume, so events only reach a
        // resumed presenter.
        APPNucleus.getmDispatcher().removeEventListener("SIZE_CLICKED_EVENT", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        shippingDetailsPresenter.onResume();
        APPNucleus.getmDispatcher().addEventListener("SIZE_CLICKED_EVENT", this);
    }

    public void update(ProductVOTransform data) {
        // The result is stored before the hint is drawn, since setSizeMapData reads it.
        this.result = data;
        setSizeMapData();
        getView().updateViews(data);
        shippingDetailsPresenter.updateDetails(data);
    }

    @Override
    public void bindView(SizeQuantityShareView view) {
        super.bindView(view);
        // The nested presenter binds to the shipping view that SizeQuantityShareView.init creates,
        // so init must have run first.
        shippingDetailsPresenter.bindView(view.shippingDetailsView);
    }

    @Override
    public void unBindView() {
        super.unBindView();
        shippingDetailsPresenter.unBindView();
    }

    // Returns the row whose second cell holds the given size value.
    public static List<Cm> setMeasurementData(List<List<Cm>> measurementSizeModelList, String selectSizeAligned) {

        // The first row found wins; each row needs at least two cells since the second one is
        // read, and a null return means no row matched.
        for (int i = 0; i < measurementSizeModelList.size(); i++) {

            for (int j = 0; j < measurementSizeModelList.get(i).size(); j++) {
                List<Cm> recived = measurementSizeModelList.get(i);
                Cm cm = recived.get(1);
                if (cm.getValue().equalsIgnoreCase(selectSizeAligned)) {
                    return measurementSizeModelList.get(i);
                }
            }

        }

        return null;
    }

    public static String getListAsString(List array, String delimiter) {

        // Joins items with the delimiter and none after the last, e.g. [a, b, c] with " | " gives
        // "a | b | c"; a null or empty list gives null rather than an empty string.
        if (array != null && array.size() > 0) {
            StringBuilder builder = new StringBuilder();

            int i;
            // The loop stops one short so the last item is appended without a trailing delimiter.
            for (i = 0; i < array.size() - 1; i++) builder.append(array.get(i)).append(delimiter);
            builder.append(array.get(i));

            return builder.toString();
        }

        return null;
    }

    public void setSizeMapData() {
        // When mapping is off, no size is selected or there are no measurements, the hint's
        // visibility is left as it was.
        if (result.isSizeMappingEnabled() && result.getStyleInfo().getSelectedSize() != null && result.getMeasurementList() != null) {

            // The standard size of the selected SKU is matched against each row's second cell,
            // ignoring case.
            final List<Cm> row = setMeasurementData(result.getMeasurementList(), result.getStyleInfo().getSelectedSize().getSku().getSize());

            List<String> measurementItemsList = new ArrayList<>();
            if (row != null) {
                for (Cm item : row) {
                    // Each cell becomes "attribute: value", e.g. "Chest: 38"; joined, a row reads
                    // "Chest: 38 | Waist: 32".
                    measurementItemsList.add(String.format("%s%s %s", item.getAttribute(), ":", item.getValue()));
                }
            }
            String sizeMapData = getListAsString(measurementItemsList, " | ");

            // No matching row leaves the list empty, so the join gives null and the hint is
            // hidden.
            if (sizeMapData != null) {
                getView().sizeMapText.setText(sizeMapData);
                getView().tip.setVisibility(View.VISIBLE);
                getView().sizeMapLayout.setVisibility(View.VISIBLE);
                getView().sizeMapText.setVisibility(View.VISIBLE);
            } else {
                getView().tip.setVisibility(View.GONE);
                getView().sizeMapLayout.setVisibility(View.GONE);
                getView().sizeMapText.setVisibility(View.GONE);
            }
        }
    }

}
