/*
 * Shows a horizontally paged set of story items with a dot indicator, and advances pages by itself
 * every two seconds when the indicator is required. init links the indicator to the pager and adds
 * a page listener that logs each page change as "next" or "prev". updateView sizes the pager from
 * the first item, starts auto-scroll if needed, then attaches the adapter. The pager's public
 * mCurrentAnalyticsIndex is shared state: the auto-scroll task uses it as the next page to show,
 * and the listener uses it as the last selected page.
 */
package com.zenroro.basetemplate.mastertemplate.view;

import android.os.Build;
import android.os.Handler;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.adapters.base.ViewPagerAdapterBase;
import com.zenroro.b2b.utils.AnalyticsUtils;
import com.zenroro.b2b.views.BaseView;
import com.zenroro.basetemplate.mastertemplate.transform.CarousalTransformList;
import com.zenroro.basetemplate.mastertemplate.votransform.BlogStoryTransform;
import com.rd.PageIndicatorView;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Carousal View
 */
public class CarousalView extends BaseView {
    @BindView(R.id.pdp_gallery)
    DynamicHeightPager gallery;

    @BindView(R.id.page_indicator)
    PageIndicatorView indicator;
    /**
     * Interval between automatic page advances in milliseconds, also used as the timer period.
     */
    private final long PERIOD_MS = 2000;
    /**
     * Created without a Looper argument, so it posts to the Looper of the thread that builds this
     * view; pager updates run there, not on the timer thread.
     */
    final android.os.Handler handler = new android.os.Handler();
    /**
     * Kept so a later updateView can cancel the earlier schedule; null until auto-scroll is first
     * enabled.
     */
    private Timer timer;
    public Handler getHandler() {
        return handler;
    }

    public CarousalView(View view) {
        super(view);
    }

    @Override
    protected int getLayout() {
        return R.layout.bt_carousal_layout;
    }

    @Override
    protected void init() {
        super.init();

        // The selected dot uses the accent color and the others a normal color; setViewPager makes
        // dot selection follow the gallery's page changes.
        indicator.setSelectedColor(ContextCompat.getColor(getView().getContext(), R.color.colorAccent));
        indicator.setUnselectedColor(ContextCompat.getColor(getView().getContext(), R.color.indicator_color_normal));
        indicator.setPadding(8);
        indicator.setViewPager(gallery);
        // setNestedScrollingEnabled exists on View only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            gallery.setNestedScrollingEnabled(false);
        }
        gallery.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Assumes the adapter is a ViewPagerAdapterBase holding BlogStoryTransform items;
                // any other type throws ClassCastException here.
                BlogStoryTransform transform = (BlogStoryTransform) (((ViewPagerAdapterBase) gallery.getAdapter()).getItem(position));
                String direction;
                // Direction compares the new page with the last recorded one: moving from 1 to 2
                // logs "next", and from 2 to 0 logs "prev".
                if (gallery.mCurrentAnalyticsIndex < position) {
                    direction = "next";
                } else {
                    direction = "prev";
                }
                gallery.mCurrentAnalyticsIndex = position;
                AnalyticsUtils.logStoryCarouselClickEventWithAction(transform, "chng", direction, "bt");
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Auto-scroll starts before the adapter is set, but each tick is posted through the handler,
     * so on the handler's thread it runs only after this method returns.
     */
    public void updateView(CarousalTransformList obj, String screenName, CarousalAdapter carousalArrivalPagerAdapter) {
        if (obj.isIndicatorRequired()) {
            this.autoScrollEnablement(carousalArrivalPagerAdapter);
        }
        setPagerHeight(obj);
        carousalArrivalPagerAdapter.setAnalyticsPosition(obj.getPosition());
        gallery.setAdapter(carousalArrivalPagerAdapter);
        // Auto visibility is turned off so that only isIndicatorRequired below decides whether the
        // indicator shows.
        indicator.setAutoVisibility(false);
        if (obj.isIndicatorRequired()) {
            indicator.setCount(carousalArrivalPagerAdapter.getCount());
            indicator.setDynamicCount(true);
            indicator.setVisibility(View.VISIBLE);
        } else {
            indicator.setVisibility(View.GONE);
        }
    }

    /**
     * Pager height is the first item's image height plus a description area whose size depends on
     * which text parts of that item are visible.
     */
    private void setPagerHeight(CarousalTransformList obj) {
        int defaultDimen = 0;
        List<BlogStoryTransform> transformList = obj.getCarousalTransforms();
        // Only the first item is read, so every page gets its height; an empty list throws
        // IndexOutOfBoundsException.
        BlogStoryTransform transform = transformList.get(0);
        // Blogger fields win: if image, name or date is visible, the blog height is used even when
        // title fields are visible too; if none of the six is visible, the extra height stays 0.
        if (transform.getBloggerImageVisiblity() == View.VISIBLE || transform.getBloggerNameVisibility() == View.VISIBLE || transform.getDateVisibility() == View.VISIBLE) {
            defaultDimen = (int) getView().getContext().getResources().getDimension(R.dimen.blog_story_description_height);
        } else if (transform.getTilteVisibility() == View.VISIBLE || transform.getSubTitleVisibility() == View.VISIBLE || transform.getCtaVisibility() == View.VISIBLE) {
            defaultDimen = (int) getView().getContext().getResources().getDimension(R.dimen.story_description_height);
        }
        // Example: an image height of 400 plus a 120 px dimension gives a pager 520 px tall.
        int imageHeight = transform.getImage().getHeight() + defaultDimen;
        gallery.getLayoutParams().height = imageHeight;
    }


    public DynamicHeightPager getPager() {
        return this.gallery;
    }

    private void autoScrollEnablement(CarousalAdapter carousalArrivalPagerAdapter) {
        // Runs on the handler thread. The index wraps to 0 once it reaches the page count (count 3
        // gives 0, 1, 2, 0). It shows the current index and then advances the
        // cursor once the page change has been dispatched.
        final Runnable Update = () -> {
            if (gallery.mCurrentAnalyticsIndex == carousalArrivalPagerAdapter.getCount()) {
                gallery.mCurrentAnalyticsIndex = 0;
            }
            int index = gallery.mCurrentAnalyticsIndex;
            // Setting the cursor to the page now on screen lets onPageSelected log direction
            // relative to it; the next line then moves it one past the page shown, so showing page
            // 2 of 3 leaves it at 3.
            gallery.mCurrentAnalyticsIndex = gallery.getCurrentItem();
            gallery.setCurrentItem(index, true);
            gallery.mCurrentAnalyticsIndex = index + 1;
        };
        // Cancels the schedule from an earlier updateView so only one timer drives the pager.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // Initial delay 0 posts the first advance at once, then one every PERIOD_MS.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's own thread, so it only posts Update to the
                // handler.
                handler.post(Update);
            }
        }, 0, PERIOD_MS);
    }
}
