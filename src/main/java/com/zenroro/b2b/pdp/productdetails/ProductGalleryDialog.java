/*
 * Shows the product's images in its view's pager with a page indicator. It uses an anonymous
 * PDPGalleryAdapter whose pages send no tap event. Between binding and unbinding its view, it
 * listens for the global "CLOSE_EVENT" and dismisses itself on it.
 */
package com.zenroro.b2b.pdp.productdetails;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.events.EventListener;
import com.zenroro.b2b.core.fragment.MVDialogFragment;
import com.zenroro.b2b.model.style.Image;

import java.util.List;

/**
 * The product's images full screen, opened at "PAGE_INDEX" of "IMAGES"; its close button
 * dismisses it.
 */
public class ProductGalleryDialog extends MVDialogFragment<ProductGalleryView> implements EventListener {

    private PDPGalleryAdapter adapter;

    @Override
    public Class<ProductGalleryView> getViewClass() {
        return ProductGalleryView.class;
    }

    @Override
    protected void onBindView() {
        adapter = new PDPGalleryAdapter(getLayoutInflater(), getPicassoTag()) {
            @Override
            protected android.view.View.OnClickListener setImageClickListener() {
                // A null listener keeps taps on an image from sending IMAGE_CLICK_EVENT inside the
                // gallery.
                return null;
            }
        };
        // "IMAGES" must hold a serializable list of Image. A missing entry gives null, which
        // setItems turns into no pages.
        adapter.setItems((List<Image>) getArguments().getSerializable("IMAGES"));
        getview().getGallery().setAdapter(adapter);
        // The count is read once, after setItems, so it matches the number of images at bind time.
        getview().getIndicator().setCount(adapter.getCount());
        // Set after the adapter so there are pages to move to. A missing PAGE_INDEX reads as 0,
        // the first image.
        getview().getGallery().setCurrentItem(getArguments().getInt("PAGE_INDEX"));
        APPNucleus.getmDispatcher().addEventListener("CLOSE_EVENT", this);
    }

    @Override
    protected void onUnbindView() {
        APPNucleus.getmDispatcher().removeEventListener("CLOSE_EVENT", this);
        adapter.destroy();
    }

    @Override
    public void onEvent(Event event) {
        dismissAllowingStateLoss();
    }
}
