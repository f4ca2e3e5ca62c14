/*
 * Checks the two carousel kinds on the home templates. One is a story carousel that advances by
 * itself; the other is a banner carousel paged by hand, whose page opens its product. Both are
 * found through the pdp_gallery pager and the page indicator, and the test checks that the
 * indicator's count and selection follow the pager.
 */
package com.zenroro.basetemplate.mastertemplate;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;
import com.zenroro.b2b.R;
import com.zenroro.b2b.mastertemplate.BrandActivity;
import com.zenroro.b2b.mastertemplate.BrandParams;
import com.zenroro.b2b.pdp.ProductArguments;

import org.junit.Test;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;

/** Banner carousels page through their stories. */
public class CarouselTest extends MasterTestBase {

    @Test
    public void storyCarouselScrollsOnItsOwnWithItsIndicator() {
        BaseBrandActivity home = page(BaseBrandActivity.class, new BrandParams(true), null);
        View carousel = tile(scrollTo(home, "The Summer Edit"));
        ViewPager pager = carousel.findViewById(R.id.pdp_gallery);
        PageIndicatorView indicator = carousel.findViewById(R.id.page_indicator);
        assertEquals(View.VISIBLE, indicator.getVisibility());
        assertEquals(2, indicator.getCount());
        // With two stories, the carousel moves from page 0 to page 1 and then wraps back to 0.
        // Waiting for both shows that it keeps cycling, with the indicator following.
        waitFor("the second story", () -> pager.getCurrentItem() == 1 && indicator.getSelection() == 1);
        waitFor("the first story again", () -> pager.getCurrentItem() == 0 && indicator.getSelection() == 0);
    }

    @Test
    public void bannerCarouselPagesThroughAndItsPageOpensItsProduct() {
        BrandActivity home = page(BrandActivity.class, new BrandParams(true), null);
        // Scrolls the home list to its top, so the banner carousel is laid out before its views
        // are looked up.
        list(home).scrollToPosition(0);
        ViewPager pager = home.findViewById(R.id.pdp_gallery);
        PageIndicatorView indicator = home.findViewById(R.id.page_indicator);
        assertEquals(2, indicator.getCount());
        pager.setCurrentItem(1);
        assertEquals(1, indicator.getSelection());
        // Clicking the second page opens the product it links to, style 1006.
        click(pager.getChildAt(1));
        Intent product = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals("1006", ((ProductArguments) product.getParcelableExtra("ARGUMENTS")).getStyleID());
    }
}
