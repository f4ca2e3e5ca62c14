/*
 * Checks the scan-and-shop screen opened from app links: an unknown scanned code gets a failure
 * dialog and the scanner back, a typed code opens its product page, and the help panel opens. It
 * also checks that the manual field keeps only digits and that the verify link judges scanned
 * codes as genuine or not. Each screen is opened through the app's own link routing, and its
 * controller is collected so that every test's screens are torn down afterwards. Delays inside the
 * screen are covered by advancing the main looper.
 */
package com.zenroro.b2b.sacnandshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.zenroro.b2b.R;
import com.zenroro.b2b.ShopTestBase;
import com.zenroro.b2b.pdp.PDPActivity;
import com.zenroro.b2b.sacnandshop.barcode.BarCodeManualEntryFragment;
import com.zenroro.b2b.sacnandshop.barcode.BarcodeScannerFragment;
import com.zenroro.b2b.service.UrlRedirectionManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Scan-and-shop, and Sproxil verification, from their links. */
public class ScanAndShopTest extends ShopTestBase {

    /**
     * Every controller a test builds, kept in order for closeScreens to tear down after the test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<?> c : opened) {
            // A screen that has already finished can throw here; the exception is caught so the
            // remaining controllers still close.
            try { c.pause().stop().destroy(); } catch (RuntimeException gone) { /* already finished */ }
        }
    }

    /** Lets time pass: the scanner is pushed 300 ms after the screen starts, help 100 ms after its tap. */
    static void later() {
        // 400 ms covers both delays: the 300 ms before the scanner and the 100 ms before help.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    /** Opens the link through the app's own routing and shows its scanner. */
    ScanAndShopActivity openLink(String url) {
        // The one-slot array lets the anonymous listener hand the intent out. It is read right
        // after the call, so this relies on onResult running before getPageTypeForUrl returns.
        Intent[] intent = new Intent[1];
        UrlRedirectionManager.getPageTypeForUrl(url, null, new UrlRedirectionManager.UrlRedirectionListener() {
            public void onResult(int pageType, String u, String id, Bundle bundle) {
                intent[0] = UrlRedirectionManager.getIntentForPageType(RuntimeEnvironment.getApplication(), pageType, u, id, bundle, null, null);
            }
            public void onFailure(Throwable throwable) { throw new AssertionError(throwable); }
        });
        ActivityController<ScanAndShopActivity> c = Robolectric.buildActivity(ScanAndShopActivity.class, intent[0]).setup();
        opened.add(c);
        later();
        waitFor("the scanner", () -> scanner(c.get()) != null);
        return c.get();
    }

    static BarcodeScannerFragment scanner(ScanAndShopActivity a) {
        Object top = a.getmFragmentManager().getCurrentFragment();
        // Returns null unless the current fragment is the scanner and its view exists, so callers
        // can poll until it is ready for handleResult.
        return top instanceof BarcodeScannerFragment && ((BarcodeScannerFragment) top).getView() != null ? (BarcodeScannerFragment) top : null;
    }

    static String answer() {
        waitFor("the answer", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The message is read before the positive button dismisses the dialog. A dismissed dialog
        // no longer counts as showing, so the next answer call waits for a new dialog instead of
        // returning this one.
        String message = Shadows.shadowOf(dialog).getMessage().toString();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return message;
    }

    ScanAndShopActivity manualEntry() {
        ScanAndShopActivity a = openLink("shopapp://scan_shop");
        a.findViewById(R.id.scan_manual).performClick();
        later();
        waitFor("the manual entry", () -> a.getmFragmentManager().getCurrentFragment() instanceof BarCodeManualEntryFragment
                && a.findViewById(R.id.search_edit_text) != null);
        return a;
    }

    @Test
    public void unknownScanFailsAndRescansTypedCodeOpensItsProductAndHelpShows() {
        ScanAndShopActivity a = openLink("shopapp://scan_shop");
        // handleResult is called as the scanner's decoder would call it, with an EAN-13 result
        // that matches no product.
        scanner(a).handleResult(new Result("999999", null, null, BarcodeFormat.EAN_13));
        assertEquals("Could not find it.", answer());
        waitFor("the scanner again", () -> scanner(a) != null);
        // getNextStartedActivity also removes the intent from the queue, so the failed lookup must
        // have started nothing, and the product intent is the next one seen.
        assertNull(Shadows.shadowOf(a).getNextStartedActivity());

        later();
        a.findViewById(R.id.scan_manual).performClick();
        later();
        waitFor("the manual entry", () -> a.getmFragmentManager().getCurrentFragment() instanceof BarCodeManualEntryFragment);
        ((TextView) a.findViewById(R.id.search_edit_text)).getEditableText().append("100102");
        a.findViewById(R.id.search_go_button).performClick();
        waitFor("the product page", () -> Shadows.shadowOf(a).peekNextStartedActivity() != null);
        Intent product = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(PDPActivity.class.getName(), product.getComponent().getClassName());
        ActivityController<PDPActivity> pdp = Robolectric.buildActivity(PDPActivity.class, product).setup();
        opened.add(pdp);
        waitFor("the scanned product", () -> texts(pdp.get()).contains("Oxford Shirt"));

        later();
        a.findViewById(R.id.help_cta_secondary).performClick();
        later();
        waitFor("the help", () -> a.getSupportFragmentManager().findFragmentByTag(HelperFragment.class.getName()) != null);
    }

    @Test
    public void manualCodeTakesDigitsOnly() {
        ScanAndShopActivity a = manualEntry();
        TextView code = a.findViewById(R.id.search_edit_text);
        code.getEditableText().append("10a01-02");
        // Non-digits are dropped as they are typed: 10a01-02 keeps 1, 0, 0, 1, 0, 2 and becomes
        // 100102.
        assertEquals("100102", code.getText().toString());
        code.getEditableText().clear();
        code.getEditableText().append("abc");
        assertEquals("", code.getText().toString());
        // With the field empty, the go button is off, and the click below neither changes the
        // fragment nor starts anything.
        assertFalse(a.findViewById(R.id.search_go_button).isEnabled());
        a.findViewById(R.id.search_go_button).performClick();
        later();
        assertTrue(a.getmFragmentManager().getCurrentFragment() instanceof BarCodeManualEntryFragment);
        assertNull(Shadows.shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void sproxilLinkVerifiesTheScannedCode() {
        ScanAndShopActivity a = openLink("shopapp://verify?sproxil=true");
        // Same scanner, different link: here a scanned code is verified instead of being looked up
        // as a product.
        scanner(a).handleResult(new Result("482913770164", null, null, BarcodeFormat.EAN_13));
        assertEquals("Genuine product: ACME Oxford Shirt", answer());
        scanner(a).handleResult(new Result("123456789012", null, null, BarcodeFormat.EAN_13));
        assertEquals("We could not verify this code. The product may not be genuine.", answer());
        assertNull(Shadows.shadowOf(a).getNextStartedActivity());
    }
}
