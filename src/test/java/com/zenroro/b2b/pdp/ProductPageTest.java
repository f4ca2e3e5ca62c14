/*
 * Checks product page 1001 once it has loaded: its texts, its three gallery images, sharing, a
 * tapped image opening the full gallery, and the price breakdown dialog. It also checks loading a
 * product by SKU alone and recovering from a failed load with Retry.
 */
package com.zenroro.b2b.pdp;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.zenroro.b2b.R;
import com.zenroro.b2b.pdp.productdetails.ProductGalleryDialog;

import org.junit.Test;
import org.robolectric.Shadows;

import java.util.Arrays;
import java.util.List;

import stubs.backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The product page, its gallery, its price breakdown and sharing. */
public class ProductPageTest extends PdpTestBase {

    @Test
    public void showsTheProductAndSharesIt() {
        PDPActivity pdp = openLoaded("1001");
        List<String> shown = texts(pdp);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Bestseller", "ACME", "Oxford Shirt",
                "Rs. 1499  Rs. 1999  25% OFF", "Buy 2, get 10% off", "Color : Blue", "Product Details")));
        assertEquals(3, ((ViewPager) pdp.findViewById(R.id.pdp_gallery)).getAdapter().getCount());

        click(pdp, "Share");
        // The started intent carries the share intent in EXTRA_INTENT, as a chooser does. Its text
        // opens with the brand and name on one line.
        Intent share = Shadows.shadowOf(pdp).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT).startsWith("ACME Oxford Shirt\n"));
    }

    @Test
    public void skuIdLoadsItsStyle() {
        PDPActivity pdp = openProduct(null, "100702");
        waitFor("the style of SKU 100702", () -> texts(pdp).contains("Wrap Dress"));
        // 2999 less 30% is 2099.3, which the page shows as Rs. 2099.
        assertTrue(texts(pdp).toString(), texts(pdp).containsAll(Arrays.asList("LUMEN", "Color : Red", "Rs. 2099  Rs. 2999  30% OFF")));
    }

    @Test
    public void failedLoadShowsTheErrorAndRetryLoads() {
        int port = backend.port();
        // Stopping the backend before the page opens makes its first load fail. The finally block
        // restarts it on the same port even when an assertion fails, so Retry and later tests can
        // reach it.
        backend.stop();
        PDPActivity pdp;
        try {
            pdp = openProduct("1001", null);
            waitFor("the error", () -> texts(pdp).contains("Retry"));
            assertTrue(texts(pdp).toString(), texts(pdp).contains("Sorry! not able to connect to our servers. Please try after a bit."));
        } finally {
            backend = BackendStandIn.start(port);
        }
        click(pdp, "Retry");
        waitFor("the product after retry", () -> texts(pdp).contains("Oxford Shirt") && !texts(pdp).contains("Retry"));
    }

    @Test
    public void tappedImageOpensTheGalleryThere() {
        PDPActivity pdp = openLoaded("1001");
        ViewPager gallery = pdp.findViewById(R.id.pdp_gallery);
        gallery.setCurrentItem(2);
        // Waits until the pager holds three page views, so getChildAt(2) exists before it is
        // tapped.
        waitFor("the third image", () -> gallery.getChildCount() == 3);
        tap(gallery.getChildAt(2));
        waitFor("the gallery", () -> dialog(pdp, ProductGalleryDialog.class) != null);
        assertEquals(2, ((ViewPager) dialog(pdp, ProductGalleryDialog.class).getView().findViewById(R.id.pdp_gallery)).getCurrentItem());
    }

    @Test
    public void moreInfoShowsThePriceBreakdown() {
        PDPActivity pdp = openLoaded("1001");
        click(pdp, "(i)");
        waitFor("the price breakdown", () -> dialog(pdp, MorePriceInfoDialog.class) != null);
        List<String> breakdown = texts(dialog(pdp, MorePriceInfoDialog.class).getDialog());
        // The breakdown lists the list price, the saving and the price paid: 1999 less 500 is
        // 1499, about 25% off.
        assertTrue(breakdown.toString(), breakdown.containsAll(Arrays.asList("Rs. 1999", "Rs. 500", "Rs. 1499")));
    }
}
