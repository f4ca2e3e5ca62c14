/*
 * Product image pager with a page indicator, an optional no-image placeholder and an optional
 * close button. init colors and pads the indicator and attaches it to the pager so that the dots
 * follow page changes. The close button, when the layout has one, dispatches a CLOSE_EVENT with no
 * extras through the app dispatcher. The presenter calls showNoImage or hideNoImage depending on
 * whether the product has images.
 */
package com.zenroro.b2b.pdp.productdetails;

import android.os.Build;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.utils.ImageRepository;
import com.zenroro.b2b.views.BaseView;
import com.rd.PageIndicatorView;

public class ProductGalleryView extends BaseView {

    @BindView(R.id.no_image_view)
    AppCompatImageView noImageview;

    public ViewPager getGallery() {
        return gallery;
    }

    @BindView(R.id.pdp_gallery)
    ViewPager gallery;

    @BindView(R.id.page_indicator)
    PageIndicatorView indicator;

    public PageIndicatorView getIndicator() {
        return indicator;
    }

    public ProductGalleryView(View view) {
        super(view);
    }

    public ProductGalleryView() {
    }

    @Override
    protected int getLayout() {
        return R.layout.product_gallery_dialog_view;
    }

    @OnClick(R.id.close_button)
    @Optional
    void onCloseClick() {
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("CLOSE_EVENT", null));
    }

    @Override
    protected void init() {
        super.init();
        indicator.setSelectedColor(ContextCompat.getColor(getView().getContext(), R.color.colorAccent));
        indicator.setUnselectedColor(ContextCompat.getColor(getView().getContext(), R.color.indicator_color_normal));
        indicator.setPadding(8);
        indicator.setViewPager(gallery);
        // setNestedScrollingEnabled on View exists only from API 21, which is why the call is
        // guarded by the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            gallery.setNestedScrollingEnabled(false);
        }
    }

    public void showNoImage(String tag) {
        noImageview.setVisibility(View.VISIBLE);
        // The no-image drawable is loaded with a white color and the caller's tag. The no-image
        // view is bound optionally, so this assumes the layout contains it.
        ImageRepository.loadImage(getView().getContext(), R.drawable.pdp_image_no_show, R.color.white, noImageview, tag);
    }

    public void hideNoImage() {
        noImageview.setVisibility(View.GONE);
    }


}
