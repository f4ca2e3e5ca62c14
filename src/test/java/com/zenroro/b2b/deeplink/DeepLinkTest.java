package com.zenroro.b2b.deeplink;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zenroro.b2b.ShopTestBase;
import com.zenroro.b2b.allbrands.BrandListActivity;
import com.zenroro.b2b.mastertemplate.BrandActivity;
import com.zenroro.b2b.myorder.MyOrderActivity;
import com.zenroro.b2b.pdp.PDPActivity;
import com.zenroro.b2b.plp.PLPActivity;
import com.zenroro.b2b.shopastore.shopastorehelper.ShopAStoreHelperActivity;
import com.zenroro.b2b.webview.WebViewActivity;
import com.zenroro.basetemplate.mastertemplate.BaseBrandActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A link opens DeepLinkActivity, which routes it to its screen with the home page
 * under it.
 */
@Config(shadows = ShadowTaskStackBuilder.class)
public class DeepLinkTest extends ShopTestBase {

    @Test
    public void productLinkOpensProductPageOverHomeAndBackToHomeWorks() {
        List<Intent> started = open("shopapp://productdetail?style=1006");
        assertEquals(2, started.size());
        Activity product = Robolectric.buildActivity(PDPActivity.class, started.get(1)).setup().get();
        waitFor("the product's name", () -> texts(product).toString().contains("Leather Sneakers"));
        // Back from the product page lands on the home page the link put under it.
        Activity home = Robolectric.buildActivity(BaseBrandActivity.class, started.get(0)).setup().get();
        waitFor("the home page's texts", () -> texts(home).size() > 3);
    }

    @Test
    public void eachKindOfLinkOpensItsScreen() {
        String[][] routes = {
                {"shopapp://myorders", MyOrderActivity.class.getName()},
                {"shopapp://shopstore", ShopAStoreHelperActivity.class.getName()},
                {"https://shop.example/brandslist", BrandListActivity.class.getName()},
                {"https://shop.example/products?q=shirt", PLPActivity.class.getName()},
                // Not known to the app: the server's getType names a brand, a category page, a listing.
                {"https://shop.example/northwind", BrandActivity.class.getName()},
                {"https://shop.example/men", BrandActivity.class.getName()},
                {"https://shop.example/shirts/", PLPActivity.class.getName()},
                // A shop page the server does not know opens as a web page.
                {"https://shop.example/no-such-page", WebViewActivity.class.getName()},
        };
        for (String[] route : routes) {
            List<Intent> started = open(route[0]);
            assertEquals(route[0], BaseBrandActivity.class.getName(), started.get(0).getComponent().getClassName());
            assertEquals(route[0], route[1], started.get(started.size() - 1).getComponent().getClassName());
        }
        // A link of no page the app has opens the home page alone.
        List<Intent> home = open("shopapp://nowhere");
        assertEquals(1, home.size());
        assertEquals(BaseBrandActivity.class.getName(), home.get(0).getComponent().getClassName());
    }

    /** Opens the link as the system does; see {@link #open(Intent)}. */
    public static List<Intent> open(String url) {
        return open(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Starts DeepLinkActivity with the intent and returns the screens it started, in order (tests
     * using it need this class's TaskStackBuilder shadow).
     */
    public static List<Intent> open(Intent intent) {
        Activity deepLink = Robolectric.buildActivity(DeepLinkActivity.class, intent).setup().get();
        waitFor("the link's screen", deepLink::isFinishing);
        List<Intent> started = new ArrayList<>();
        for (Intent next; (next = shadowOf(deepLink).getNextStartedActivity()) != null; ) {
            started.add(0, next);
        }
        assertTrue(intent.toString(), !started.isEmpty());
        return started;
    }
}
