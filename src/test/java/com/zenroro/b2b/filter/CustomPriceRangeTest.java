/*
 * Sets a custom price range on the men's filter page by dragging the slider's handles with touch
 * events a pixel at a time. Apply must be enabled only while the range differs from the one in
 * force: the full range at first, then the applied one. price() reads the chosen range from the
 * filter fragment's request. drag() maps a step (0 to 50) to a pixel position using the slider's
 * width and the 25 px handle radius.
 */
package com.zenroro.b2b.filter;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.zenroro.b2b.R;
import com.zenroro.b2b.ShopTestBase;
import com.zenroro.b2b.model.request.PriceRangeString;
import com.zenroro.b2b.plp.PLPActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import static com.zenroro.b2b.plp.ProductListingTest.products;
import static com.zenroro.b2b.plp.ProductListingTest.listing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The custom price range on the filter page. The men's prices run from Rs. 0 to
 * Rs. 4999 in buckets, so the slider spans Rs. 0 to Rs. 5000 in 50 steps of Rs. 100; its handles
 * have a radius of 25 px.
 */
@Config(qualifiers = "w400dp-h1400dp")
public class CustomPriceRangeTest extends ShopTestBase {

    @Test
    public void aNarrowerRangeFiltersTheListing() {
        ActivityController<PLPActivity> plp = listing("Men", "c-men", 20);
        waitFor("the listing", () -> products(plp.get()).contains("Denim Jacket"));
        FilterActivity page = openPrice(plp);
        View apply = page.findViewById(R.id.apply_filter);
        View slider = page.findViewById(R.id.custom_price_range);
        // The first page of the pager is the FilterFragment whose stylesListRequest holds the
        // chosen range.
        FilterFragment filters = (FilterFragment) page.mPagerAdapter.getItem(0);

        // The right handle moves from step 50 to step 20, that is from Rs. 5000 to Rs. 2000,
        // giving 0 to 2000.
        drag(slider, 50, 20);
        assertTrue(apply.isEnabled());
        assertEquals(new PriceRangeString("0", "2000"), price(filters));
        // Moving back to step 50 restores the full range, so Apply turns off again.
        drag(slider, 20, 50);
        assertFalse("the full range", apply.isEnabled());
        // The left handle is dragged all the way right, but it cannot pass the right handle, so
        // min ends between 3000 and 4000.
        drag(slider, 0, 50);
        int min = Integer.parseInt(price(filters).getMin());
        assertTrue("the left handle stops short of the right one: " + min, min > 3000 && min < 4000);
        assertEquals("5000", price(filters).getMax());
        apply.performClick();
        returnResult(plp, page);
        // Denim Jacket is the only product priced from min up.
        waitFor("the listing from Rs. " + min, () -> products(plp.get()).equals(Arrays.asList("Denim Jacket")));

        FilterActivity again = openPrice(plp);
        View applyAgain = again.findViewById(R.id.apply_filter);
        View sliderAgain = again.findViewById(R.id.custom_price_range);
        // min / 100 is the left handle's step; for example, min 3500 grabs step 35 and drags to
        // step 30 (Rs. 3000).
        drag(sliderAgain, min / 100, min / 100 - 5);
        assertTrue(applyAgain.isEnabled());
        // Dragging back to the applied step makes Apply off, so it compares against the applied
        // range, not the full one.
        drag(sliderAgain, min / 100 - 5, min / 100);
        assertFalse("the applied range", applyAgain.isEnabled());
    }

    private static FilterActivity openPrice(ActivityController<PLPActivity> plp) {
        plp.get().findViewById(R.id.filter_cta).performClick();
        // The listing is paused before the filter page starts, as it would be when another
        // activity comes to the front.
        plp.pause();
        FilterActivity page = Robolectric.buildActivity(FilterActivity.class, Shadows.shadowOf(plp.get()).getNextStartedActivity()).setup().get();
        FilterSortTest.click(page, "Price");
        waitFor("the price slider", () -> page.findViewById(R.id.custom_price_range).getVisibility() == View.VISIBLE
                && page.findViewById(R.id.custom_price_range).getWidth() > 0);
        return page;
    }

    private static PriceRangeString price(FilterFragment filters) {
        List range = filters.stylesListRequest.getFilters().getFilterBy().get("Price");
        // The first entry under "Price" is taken as the chosen range.
        return (PriceRangeString) range.get(0);
    }

    /** Drags the handle at step {@code from} to step {@code to} (0 to 50), a pixel at a time. */
    private static void drag(View slider, int from, int to) {
        // The two handle radii (2 × 25 px) are taken off the width, and the rest is split into 50
        // steps; for example, width 1050 gives 20 px a step.
        float step = (slider.getWidth() - 50) / 50f;
        float y = slider.getHeight() / 2f;
        // Ends land on a handle centre and inner steps go half a step further; with 20 px steps,
        // step 20 is 25 + 400 + 10 = 435 and step 50 is 1025.
        float x0 = 25 + from * step + (from == 50 || from == 0 ? 0 : step / 2);
        float x1 = 25 + to * step + (to == 50 || to == 0 ? 0 : step / 2);
        long now = SystemClock.uptimeMillis();
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x0, y, 0));
        // Each move goes 1 px toward x1 and stops within 1 px of it; when from equals to, no moves
        // are sent.
        for (float x = x0; Math.abs(x1 - x) > 1; x += Math.signum(x1 - x)) {
            slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // The loop can stop up to 1 px short, so a last move at exactly x1 comes before the
        // release.
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x1, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x1, y, 0));
    }
}
