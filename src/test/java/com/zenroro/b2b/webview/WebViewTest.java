/*
 * Checks how WebViewActivity loads shop pages for signed-in and signed-out users. It covers which
 * Cookie header goes with the first load, which cookies land in CookieManager, how a URL without a
 * scheme is completed, and which taps the page's WebViewClient lets through. The signed-in test
 * logs in through the Keycloack API client and opens the page through DeepLinkTest.open. It logs
 * out in a finally block, so the session does not carry into later tests. tap builds the request
 * handed to shouldOverrideUrlLoading.
 */
package com.zenroro.b2b.webview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.ShopTestBase;
import com.zenroro.b2b.allbrands.BrandListActivity;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.deeplink.DeepLinkTest;
import com.zenroro.b2b.deeplink.ShadowTaskStackBuilder;
import com.zenroro.b2b.fragments.AppFactory;
import com.zenroro.b2b.model.Keycloack;
import com.zenroro.b2b.service.AuthenticationManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A shop page the app has no screen for shows in the web view, with the shop's
 * login cookies when signed in, and links to other pages go to the redirection dialog.
 */
@Config(shadows = ShadowTaskStackBuilder.class)
public class WebViewTest extends ShopTestBase {

    @Test
    public void signedInPageCarriesLoginCookiesAndOtherLinksAreRedirected() throws Exception {
        // execute runs the login call on this thread, so the tokens are ready before the session
        // is set.
        Keycloack.Data tokens = APPNucleus.getKeycloackAPIClient().keycloakAuth("asha@example.com", "Passw0rd!").execute().body().getData();
        AuthenticationManager.getInstance().setKeycloack(tokens);
        try {
            List<Intent> opened = DeepLinkTest.open("https://shop.example/gift-cards");
            // The last intent opened for the link is the screen that shows the page.
            Intent page = opened.get(opened.size() - 1);
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            // Opening the link refreshes the session's tokens; the page carries the new ones.
            AuthenticationManager session = AuthenticationManager.getInstance();
            // Waits until the session's access token differs from the one logged in with, so the
            // cookies below are built from the refreshed tokens.
            waitFor("the refreshed session", () -> !tokens.getAccess_token().equals(session.getAccessToken()));
            Activity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
            WebView webView = web.findViewById(R.id.webview);
            ShadowWebView shown = shadowOf(webView);
            assertEquals("https://shop.example/gift-cards", shown.getLastLoadedUrl());
            // The expected header joins the access token, the refresh token and app=true with
            // semicolons and no spaces, for example accessToken=A;refreshToken=R;app=true.
            String cookies = "accessToken=" + session.getAccessToken() + ";refreshToken=" + session.getRefreshToken() + ";app=true";
            assertEquals(cookies, shown.getLastAdditionalHttpHeaders().get("Cookie"));
            // The access token is also set in CookieManager for a host other than the page's own.
            assertTrue(CookieManager.getInstance().getCookie("webshop.example").contains("accessToken=" + session.getAccessToken()));
            // A page elsewhere, such as a courier's tracking page, gets no tokens.
            Intent courier = AppFactory.getInstance().createWebViewIntent("https://courier.example/t/1", "Track", APPNucleus.getAppContext());
            WebView other = Robolectric.buildActivity(WebViewActivity.class, courier).setup().get().findViewById(R.id.webview);
            // A page on another host gets only app=true in its header.
            assertEquals("app=true", shadowOf(other).getLastAdditionalHttpHeaders().get("Cookie"));

            // A tap on the page's own address stays in the web view; a link elsewhere is redirected.
            assertFalse(shown.getWebViewClient().shouldOverrideUrlLoading(webView, tap("https://shop.example/gift-cards")));
            // The redirected link leaves the web view, and the app routes it on to the brand list
            // screen.
            assertTrue(shown.getWebViewClient().shouldOverrideUrlLoading(webView, tap("https://shop.example/brandslist")));
            waitFor("the brands page", () -> shadowOf(web).peekNextStartedActivity() != null);
            assertEquals(BrandListActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // Logging out here keeps later tests signed out, even when an assertion above fails.
            AuthenticationManager.getInstance().logout();
        }
    }

    @Test
    public void signedOutPageWithoutSchemeLoadsOverHttpsWithNoTokens() {
        // The URL passed has no scheme. The screen loads it with https added and, since no one is
        // signed in, sends only app=true.
        Intent page = AppFactory.getInstance().createWebViewIntent("shop.example/gift-cards", "Gift cards", APPNucleus.getAppContext());
        Activity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        ShadowWebView shown = shadowOf((WebView) web.findViewById(R.id.webview));
        assertEquals("https://shop.example/gift-cards", shown.getLastLoadedUrl());
        assertEquals("app=true", shown.getLastAdditionalHttpHeaders().get("Cookie"));
        assertTrue(texts(web).contains("Gift Cards"));
    }

    private static WebResourceRequest tap(String url) {
        // Describes a user's tap on a link: a main-frame GET made with a gesture, not a redirect,
        // and with no headers.
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return true;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }
}
