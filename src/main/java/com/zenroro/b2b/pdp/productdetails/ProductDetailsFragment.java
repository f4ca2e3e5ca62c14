/*
 * Fragment for the product details screen that pairs ProductDetailsView with
 * ProductDetailsPresenter through MVPFragment. Between onResume and onPause it listens on the app
 * dispatcher for image clicks and product-info clicks. An image click opens a full-screen gallery
 * dialog at the current page, and a product-info click opens an info dialog built from the event's
 * extras. The offer and product event helpers are created in onActivityCreated, registered in
 * onResume, unregistered in onPause, and destroyed and nulled in onDestroy, so the resume and
 * pause calls rely on onActivityCreated having run first.
 */
package com.zenroro.b2b.pdp.productdetails;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zenroro.b2b.R;
import com.zenroro.b2b.common.ProductEventHelper;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragment.MVPFragment;
import com.zenroro.b2b.offers.OffersEventHelper;
import com.zenroro.b2b.pdp.PDPActivity;
import com.zenroro.b2b.service.MyAccountManager;

import java.io.Serializable;

public class ProductDetailsFragment extends MVPFragment<ProductDetailsView, ProductDetailsPresenter> {

    @Override
    public Class<ProductDetailsView> getViewClass() {
        return ProductDetailsView.class;
    }

    @Override
    public Class<ProductDetailsPresenter> getPresenterClass() {
        return ProductDetailsPresenter.class;
    }

    OffersEventHelper offerHelper;
    ProductEventHelper eventHelper;

    @Override
    protected void onBindView() {
        super.onBindView();
        // The shipping details placeholder is loaded with this fragment's Picasso tag as soon as
        // the view is bound.
        getview().sizeQuantityShareHolder.shippingDetailsView.loadPlaceHolder(getPicassoTag());
    }

    @Override
    protected void onUnbindView() {
        super.onUnbindView();
        // The presenter creates the gallery adapter on the first product load, so it is still null
        // if no product arrived before unbinding.
        if (presenter.adapter != null) {
            presenter.adapter.destroy();
        }
    }

    @Override
    protected int getMenu() {
        // The menu is picked from the login state each time it is requested.
        return MyAccountManager.getInstance().isLoggedIn() ? R.menu.menu_user : R.menu.menu_guest;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both helpers are created together, so a single null check covers both and keeps the
        // existing helpers if this method runs again.
        if (offerHelper == null) {
            offerHelper = new OffersEventHelper(getAtomicActivity());
            eventHelper = new ProductEventHelper(this, "pdp");
        }
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        // Other event types are left to the base class handling above.
        if (event.getType().equals("IMAGE_CLICK_EVENT")) {
            loadGalleryPage();
        } else if (event.getType().equals("PRODUCT_INFO_CLICK_EVENT")) {
            showProductInfoDialog(((CoreEvent) event).getmExtra());
        }
    }

    private void showProductInfoDialog(Bundle mExtra) {
        ProductInfoDialog productInfoDialog = new ProductInfoDialog();
        productInfoDialog.setArguments(mExtra);
        productInfoDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme);
        // The dialog is shown on the activity's fragment manager and tagged with its class name.
        productInfoDialog.show(getActivity().getSupportFragmentManager(), ProductInfoDialog.class.getName());
    }

    private void loadGalleryPage() {
        // If no product has loaded yet, there are no images to show and the click is ignored.
        if (presenter.result == null) return;
        Bundle bundle = new Bundle();
        // The cast requires the image list to be Serializable so that it can travel in the Bundle.
        bundle.putSerializable("IMAGES", (Serializable) presenter.result.getImages());
        // The dialog opens on the page the inline gallery is showing; for example, page 2 here
        // opens at index 2.
        bundle.putInt("PAGE_INDEX", getview().galleryView.getGallery().getCurrentItem());
        ProductGalleryDialog productGalleryDialog = new ProductGalleryDialog();
        productGalleryDialog.setArguments(bundle);
        productGalleryDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme);
        productGalleryDialog.show(getFragmentManager(), "ProductGalleryDialog");
    }

    @Override
    public void onPause() {
        super.onPause();
        offerHelper.removeViewEvents();
        eventHelper.removeEventListeners();
        APPNucleus.getmDispatcher().removeEventListener("IMAGE_CLICK_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("PRODUCT_INFO_CLICK_EVENT", this);

    }

    @Override
    public void onResume() {
        super.onResume();
        offerHelper.addViewEvents();
        eventHelper.addEventListeners();
        ((PDPActivity) getActivity()).updateBagCountIfRequired();
        APPNucleus.getmDispatcher().addEventListener("IMAGE_CLICK_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("PRODUCT_INFO_CLICK_EVENT", this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        offerHelper.destroy();
        eventHelper.destroy();
        // The helpers are nulled after destroy, so onActivityCreated's null check rebuilds them if
        // the fragment is reused.
        offerHelper = null;
        eventHelper = null;
    }

    @Override
    protected boolean hasOptionMenu() {
        return true;
    }
}
