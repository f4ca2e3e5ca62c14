/*
 * Checks product listings built from a collection request: the first page, the next page loaded by
 * scrolling, the product count, the grid view, a tile opening its product, and a failed listing
 * recovered with Retry. For the retry case, a local HTTP server forwards every call to the backend
 * and counts the listing requests. The backend.url system property switches the app between an
 * unreachable address and that server. listing and products are public helpers that other tests
 * can call.
 */
package com.zenroro.b2b.plp;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.zenroro.b2b.R;
import com.zenroro.b2b.ShopTestBase;
import com.zenroro.b2b.model.request.StylesListRequest;
import com.zenroro.b2b.pdp.PDPActivity;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A listing shows its products with their count, pages on, and a tile opens the product. */
public class ProductListingTest extends ShopTestBase {

    @Test
    public void listingShowsPagesAndOpensProduct() {
        // "Men" has 7 products; 4 a page gives two pages.
        PLPActivity plp = listing("Men", "c-men", 4).get();
        waitFor("the first page", () -> texts(plp).contains("Oxford Shirt"));
        // Oxford Shirt appears twice because the listing holds two entries with that name, and
        // products keeps every entry in order.
        assertEquals(Arrays.asList("Oxford Shirt", "Oxford Shirt", "Linen Shirt", "Slim Chinos"), products(plp));
        RecyclerView list = plp.findViewById(R.id.list_view);
        assertEquals("header, 4 products, load-more row", 6, list.getAdapter().getItemCount());

        list.scrollBy(0, 100000);
        // Scrolling far past the end asks for the next page. The nine rows are one header, all
        // seven products and one more row.
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 9);
        assertEquals(Arrays.asList("Oxford Shirt", "Oxford Shirt", "Linen Shirt", "Slim Chinos", "Denim Jacket",
                "Leather Sneakers", "Polo T-shirt"), products(plp));
        assertTrue("the count", texts(plp).stream().anyMatch(t -> t.endsWith(" / 7")));
        System.out.println(texts(plp));

        plp.findViewById(R.id.grid_layout).performClick();
        waitFor("the grid", () -> list.getLayoutManager() instanceof GridLayoutManager);
        list.scrollToPosition(1);
        // Position 0 is the header, so position 1 is the first product tile. scrollToPosition
        // makes sure its view holder gets bound.
        waitFor("the first tile", () -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity pdp = follow(plp);
        assertTrue(pdp instanceof PDPActivity);
        waitFor("the product page", () -> texts(pdp).contains("Color : Blue"));
    }

    /** Retry on a listing that could not load, once the server is back, shows the products with one request. */
    @Test
    public void retryLoadsAFailedListingOnce() throws IOException {
        // The server, behind a gate that counts the listing requests; at first out of reach.
        AtomicInteger listings = new AtomicInteger();
        // Port 0 lets the system pick a free port, which is read back later with getAddress.
        HttpServer gate = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Passes each request on to the backend with its method, path, query and the first value
        // of each header. It then sends back the backend's status, content type and body.
        gate.createContext("/", exchange -> {
            if (exchange.getRequestURI().getPath().endsWith("/styles")) listings.incrementAndGet();
            HttpURLConnection call = (HttpURLConnection) new URL(backend.url() + exchange.getRequestURI()).openConnection();
            call.setRequestMethod(exchange.getRequestMethod());
            exchange.getRequestHeaders().forEach((name, values) -> call.setRequestProperty(name, values.get(0)));
            if (!"GET".equals(exchange.getRequestMethod())) {
                call.setDoOutput(true);
                call.getOutputStream().write(exchange.getRequestBody().readAllBytes());
            }
            // HttpURLConnection throws from getInputStream when the status is 400 or more, so an
            // error body is read from the error stream instead.
            byte[] body = (call.getResponseCode() < 400 ? call.getInputStream() : call.getErrorStream()).readAllBytes();
            exchange.getResponseHeaders().set("Content-Type", call.getContentType());
            exchange.sendResponseHeaders(call.getResponseCode(), body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        gate.start();
        // Pointing the app at port 1 makes its first listing request fail without reaching the
        // gate, so the count starts at zero.
        System.setProperty("backend.url", "http://127.0.0.1:1");
        try {
            PLPActivity plp = listing("Men", "c-men", 4).get();
            waitFor("the retry panel", () -> texts(plp).contains("Sorry! not able to connect to our servers. Please try after a bit."));

            System.setProperty("backend.url", "http://127.0.0.1:" + gate.getAddress().getPort());
            tap(plp.getWindow().getDecorView(), "Retry");
            waitFor("the products after retry", () -> texts(plp).contains("Oxford Shirt"));
            assertEquals(Arrays.asList("Oxford Shirt", "Oxford Shirt", "Linen Shirt", "Slim Chinos"), products(plp));
            // Only the retry's request passed through the gate, so a second listing call would
            // show up as a count of two.
            assertEquals("listing requests", 1, listings.get());
        } finally {
            // Restores the address and stops the gate even when an assertion fails, so later tests
            // reach the backend directly.
            System.setProperty("backend.url", backend.url());
            gate.stop(0);
        }
    }

    /** Opens the listing of a collection as the app's category links do, the given number a page. */
    public static ActivityController<PLPActivity> listing(String title, String collection, int pageSize) {
        // Asks for page 1 of the given collection, with pageSize products per page.
        StylesListRequest request = new StylesListRequest(pageSize, 1, new ArrayList<>(Arrays.asList(collection)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PLPActivity.class);
        intent.putExtra("PRODUCT_LISTING_ARGS", new ProductListingArgument(title, null, request));
        return Robolectric.buildActivity(PLPActivity.class, intent).setup();
    }

    /** The names of the products the listing holds, shown or scrolled off, in order. */
    public static List<String> products(Activity plp) {
        List<String> names = new ArrayList<>();
        List<ProductVOTransform> shown = ((PLPAdapter) ((RecyclerView) plp.findViewById(R.id.list_view)).getAdapter()).getDataprovider();
        // A null data provider, before anything has loaded, counts as an empty listing. Entries
        // without a product name are left out.
        for (ProductVOTransform product : shown == null ? new ArrayList<ProductVOTransform>() : shown) {
            if (product.getProductName() != null) names.add(product.getProductName());
        }
        return names;
    }
}
