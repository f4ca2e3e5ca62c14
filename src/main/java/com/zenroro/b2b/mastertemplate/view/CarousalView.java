/*
 * Shows a swipeable image gallery in a ViewPager with a page indicator. init styles the indicator
 * and attaches it to the pager. updateView takes an adapter from the caller, sets the indicator
 * count from it and sizes the pager to the first image's height, so the view holds no list data
 * itself.
 */
package com.zenroro.b2b.mastertemplate.view;

import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.mastertemplate.votransform.CarousalTransform;
import com.zenroro.b2b.mastertemplate.votransform.CarousalTransformMaster;
import com.zenroro.b2b.model.CmsImage;
import com.zenroro.b2b.views.BaseView;
import com.rd.PageIndicatorView;

public class CarousalView extends BaseView {

    @BindView(R.id.pdp_gallery)
    ViewPager gallery;
    @BindView(R.id.page_indicator)
    PageIndicatorView indicator;
    public CarousalView(View view) {
        super(view);
    }

    @Override
    protected int getLayout() {
        return R.layout.carousal_layout;
    }

    @Override
    protected void init() {
        super.init();
        indicator.setSelectedColor(ContextCompat.getColor(getView().getContext(),R.color.colorAccent));
        indicator.setUnselectedColor(ContextCompat.getColor(getView().getContext(),R.color.indicator_color_normal));
        indicator.setPadding(8);
        indicator.setViewPager(gallery);
        // setNestedScrollingEnabled exists from Lollipop onward, so older versions skip this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            gallery.setNestedScrollingEnabled(false);
        }

    }

    public void updateView(final CarousalTransformMaster carousalTransformMaster, String galleryCallbackTag, CarousalAdapter adapter) {
        adapter.setAnalyticsPosition(carousalTransformMaster.getPosition());
        gallery.setAdapter(adapter);
        indicator.setCount(adapter.getCount());
        indicator.setDynamicCount(true);
        updateCarousalPagerHeight(carousalTransformMaster);
    }

    private void updateCarousalPagerHeight(CarousalTransformMaster carousalTransformMaster) {
        // Every page gets the height of the first image of the first carousel entry. Both lists
        // must be non-empty, or get(0) throws IndexOutOfBoundsException.
        gallery.getLayoutParams().height = ((CmsImage)((CarousalTransform)carousalTransformMaster.getCarousalTransforms().get(0)).getImages().get(0)).getHeight();
        gallery.requestLayout();
    }
}
