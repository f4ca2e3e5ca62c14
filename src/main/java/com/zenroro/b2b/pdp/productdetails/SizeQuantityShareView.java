/*
 * Manages the product page strip that shows the chosen size and quantity, a share button, a
 * size-measurement hint, and a nested ShippingDetailsView. init tags each clickable text so the
 * shared onClick can report which one was tapped through the app dispatcher and analytics. The
 * presenter calls updateViews with product data, while setSizeSelected and setQuantitySelected
 * redraw the labels after a selection. The nested shipping view is created in init and released in
 * onDestroyView.
 */
package com.zenroro.b2b.pdp.productdetails;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.model.style.Sku;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;
import com.zenroro.b2b.service.AppFirebaseManager;
import com.zenroro.b2b.utils.AnalyticsUtils;
import com.zenroro.b2b.views.BaseView;

public class SizeQuantityShareView extends BaseView {
    public static final String SIZE = "SIZE";
    public static final String QUANTITY = "QUANTITY";
    public static final String SHARE = "SHARE";
    public static final String SIZE_QUANTITY_SHARE_EVENT = "SIZE_QUANTITY_SHARE_EVENT";
    @BindView(R.id.size_selected)
    AppCompatTextView sizeSelected;
    @BindView(R.id.quantity_selected)
    AppCompatTextView quantitySelected;
    @BindView(R.id.share)
    AppCompatTextView shareCTA;
    @BindView(R.id.shipping_details_container)
    ConstraintLayout shippingDetailsContainer;
    ShippingDetailsView shippingDetailsView;
    /**
     * One event and Bundle are reused for each click, so TYPE is overwritten every time.
     */
    final CoreEvent coreEvent = new CoreEvent(SIZE_QUANTITY_SHARE_EVENT, new Bundle());

    @BindView(R.id.tip)
    AppCompatImageView tip;
    @BindView(R.id.size_map_text)
    ConstraintLayout sizeMapLayout;
    @BindView(R.id.size_detail_msg)
    AppCompatTextView sizeMapText;

    public SizeQuantityShareView(View v) {
        super(v);
    }

    @OnClick({R.id.share, R.id.size_selected, R.id.quantity_selected})
    void onClick(View v) {
        // The tag is one of SIZE, QUANTITY or SHARE, set in init, so clicks before init give a
        // null TYPE.
        String tag = (String) v.getTag();
        coreEvent.getmExtra().putString("TYPE", (String) v.getTag());
        APPNucleus.getmDispatcher().dispatchEvent(coreEvent);
        // Any tag other than QUANTITY or SIZE is logged with the share label.
        String string = QUANTITY.equals(tag) ? getView().getResources().getString(R.string.quantity) : SIZE.equals(tag) ? getView().getResources().getString(R.string.size) : getView().getResources().getString(R.string.share);
        AnalyticsUtils.logGAEvent("pdp", string, null, null);
    }

    public void setSizeSelected(String text, String size_label) {
        // Builds label, colon, space, value, e.g. label "Size" and text "M" give "Size: M".
        sizeSelected.setText(String.format("%s%s %s", size_label, ":", text));
    }

    public void setQuantitySelected(String text) {
        quantitySelected.setText(String.format("%s%s %s", getView().getResources().getString(R.string.quantity), ":", text));
    }

    @Override
    protected int getLayout() {
        return R.layout.size_quantity_share_layout;
    }

    @Override
    protected void init() {
        super.init();
        shareCTA.setTag(SHARE);
        sizeSelected.setTag(SIZE);
        quantitySelected.setTag(QUANTITY);
        // The nested shipping view is built on the container here, and the presenter binds its own
        // presenter to this field, so init must run before bindView.
        shippingDetailsView = new ShippingDetailsView(shippingDetailsContainer);
    }

    public void updateViews(ProductVOTransform data) {
        final boolean sizeMappingEnabled = data.isSizeMappingEnabled();

        // The size label is hidden only when the style has exactly one size and the remote
        // one-size flag is on.
        if (data.getStyleInfo().getSizes().size() == 1 && AppFirebaseManager.getInstance().getIsOneSize()) {
            sizeSelected.setVisibility(View.GONE);
        } else {
            sizeSelected.setVisibility(View.VISIBLE);
        }

        if (data.getStyleInfo().isSizeSelected()) {
            final Sku size = data.getStyleInfo().getSelectedSize().getSku();
            // With size mapping on, the tenant's size and label are shown in place of the standard
            // size and the "size" string.
            setSizeSelected((sizeMappingEnabled ? size.getTenantSize() : size.getSize())
                    , sizeMappingEnabled ? data.getTenantSizeLabel() : getView().getResources().getString(R.string.size));
            setQuantitySelected(data.getStyleInfo().getSelectedQuantity().getSize());
        } else {
            // With nothing selected, the labels show just their headings, with no colon or value.
            sizeSelected.setText(sizeMappingEnabled ? data.getTenantSizeLabel() : getView().getResources().getString(R.string.size));
            quantitySelected.setText(getView().getResources().getString(R.string.quantity));
        }

        // Sharing needs product images, and size or quantity choice needs stock.
        shareCTA.setEnabled(data.hasImages());
        sizeSelected.setEnabled(data.isInStock());
        quantitySelected.setEnabled(data.isInStock());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The nested view is torn down after this one and dropped, so it is not reused after
        // destruction.
        shippingDetailsView.onDestroyView();
        shippingDetailsView = null;
    }

}
