/*
 * Shows one web page in a WebView, with its address and title taken from the launching intent. At
 * bind time it configures the WebView and replaces all stored cookies with a set for the shop
 * domain: the session tokens when logged in, or only an app marker otherwise. It then loads the
 * address with a matching Cookie header. Navigation to any other address goes to the app's
 * redirection dialog instead of loading in place. While resumed it listens on the app dispatcher
 * for show and hide events of the floating menu button, and scrolling also toggles that button.
 */
package com.zenroro.b2b.webview;

import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.prisarel.lib.analytics.NowAnalytics;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.activity.MVActivity;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.fragments.AppFactory;
import com.zenroro.b2b.redirection.UrlRedirectionArguments;
import com.zenroro.b2b.service.AuthenticationManager;
import com.zenroro.b2b.service.UrlRedirectionManager;
import com.zenroro.b2b.utils.AppLogger;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class WebViewActivity extends MVActivity<WebViewView> {


    /**
     * Set in onCreate, given an https prefix in onBindView, and compared against in both
     * URL-loading callbacks.
     */
    String mUrl;
    String title;

    @Override
    public Class<WebViewView> getViewClass() {
        return WebViewView.class;
    }

    @Override
    protected void onBindView() {

        getview().setTitle(title);
        getview().mWebView.getSettings().setJavaScriptEnabled(true);
        getview().mWebView.getSettings().setBuiltInZoomControls(true);
        getview().mWebView.getSettings().setDomStorageEnabled(true);
        getview().mWebView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                // The bar is shown on every progress report and hidden only when progress reaches
                // 100.
                showProgress(true);
                if (progress == 100) {
                    showProgress(false);
                }
            }
        });

        getview().mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // While paused, the request gets the default handling and no redirection
                    // dialog opens.
                    if (isPaused()) {
                        return super.shouldOverrideUrlLoading(view, request);
                    }
                    String url = String.valueOf(request.getUrl());
                    // This is an exact string comparison, so any difference, such as a trailing
                    // slash, counts as another address. Returning true stops the WebView from
                    // loading it.
                    if ( ! url.equals(mUrl)) {
                        redirect(url);
                        return true;
                    }

                    showProgress(false);

                    // False lets the WebView load the same address itself.
                    return false;
                } else {
                    return super.shouldOverrideUrlLoading(view, request);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (isPaused()) {
                    return super.shouldOverrideUrlLoading(view, url);
                }

                // Same rule as the request-based overload: any address other than mUrl goes to the
                // redirection dialog.
                if ( ! url.equals(mUrl)) {
                    redirect(url);
                    return true;
                }

                showProgress(false);


                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The base handler cancels the load; the error is then only logged.
                super.onReceivedSslError(view, handler, error);
                AppLogger.error("Error", error.toString());
            }
        });
        if ( !mUrl.startsWith("http")) {
            mUrl = "https://" + mUrl;
        }

        if(AuthenticationManager.getInstance().isLoggedin()){

            String accessToken = AuthenticationManager.getInstance().getAccessToken();
            String refreshToken = AuthenticationManager.getInstance().getRefreshToken();

            CookieManager cookieManager = CookieManager.getInstance();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The callback ignores the result of the asynchronous removal.
                cookieManager.removeAllCookies(value -> {

                });
            } else {
                //noinspection deprecation
                cookieManager.removeAllCookie();
            }

            cookieManager.setAcceptCookie(true);

            // Stored for the shop domain so that requests from its pages carry the session tokens
            // and the app marker.
            cookieManager.setCookie("webshop.example", "accessToken=" + accessToken);
            cookieManager.setCookie("webshop.example", "refreshToken=" + refreshToken);
            cookieManager.setCookie("webshop.example", "app=true");

            // Passing true also clears the disk cache, so the page is fetched fresh with the new
            // cookies.
            getview().mWebView.clearCache(true);
            // The token header is sent only when the host is a shop host; any other host gets just
            // the app marker.
            getview().mWebView.loadUrl(mUrl, isShopHost(mUrl) ? createCookieHeader(accessToken, refreshToken) : createCookieHeader());
        }else{
            CookieManager cookieManager = CookieManager.getInstance();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cookieManager.removeAllCookies(value -> {

                });
            } else {
                //noinspection deprecation
                cookieManager.removeAllCookie();
            }
            // Guests get only the app marker, in both the cookie store and the header.
            cookieManager.setCookie("webshop.example", "app=true");
            getview().mWebView.loadUrl(mUrl, createCookieHeader());
        }


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getview().mWebView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                     // Scrolling down, where scrollY grows, hides the button; any other change,
                     // including scrolling up, shows it.
                     if(scrollY>oldScrollY){
                         getview().delightMenuView.hideFab();

                     }else{
                         getview().delightMenuView.showFab();
                     }
                }
            });
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides a bar that may still be visible from before the pause.
        showProgress(false);

        NowAnalytics.getInstance().logScreenView(NowAnalytics.ANALYTICS_WEBVIEW, mUrl);
        // Registered here and removed in onPause, so these events are handled only while the
        // activity is in the foreground.
        APPNucleus.getmDispatcher().addEventListener("DELIGHT_SHOW_EVENT", this);
        APPNucleus.getmDispatcher().addEventListener("DELIGHT_HIDE_EVENT", this);
     }


    private void showProgress(boolean toShow){
        // The null check covers calls made before the view exists.
        if(getview()!=null)
            getview().progressBar.setVisibility( toShow?View.VISIBLE:View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both fields are read by onBindView, so they are set before the base creation runs.
        mUrl =  getIntent().getStringExtra("ARGUMENTS");
        title = getIntent().getStringExtra("TITLE");
        super.onCreate(savedInstanceState);
    }

    private Map<String, String> createCookieHeader(String accessToken, String refreshToken) {
        final String COOKIE_HEADER_NAME = "Cookie";
        Map<String, String> headerMap = new HashMap<>();
        // Worked case: tokens "a" and "b" give "accessToken=a;refreshToken=b;app=true".
        headerMap.put(COOKIE_HEADER_NAME, "accessToken=" + accessToken + ";refreshToken=" + refreshToken + ";app=true");

        return headerMap;
    }

    private Map<String, String> createCookieHeader() {
        final String COOKIE_HEADER_NAME = "Cookie";
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put(COOKIE_HEADER_NAME, "app=true");
        return headerMap;
    }

    private boolean isShopHost(String url) {
        // The shop's pages, as UrlRedirectionManager routes them, and the cookies' own domain.
        String host = Uri.parse(url).getHost();
        // The cookie domain is matched without regard to case.
        return UrlRedirectionManager.isShopHost(host) || "webshop.example".equalsIgnoreCase(host);
    }

    private void redirect( String url) {
        try {
            // Decoding turns "%2F" into "/". If decoding fails, the URL is passed on undecoded.
            url = URLDecoder.decode( url, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {}
        AppFactory.getInstance().startRedirectionDialog(new UrlRedirectionArguments(url,""), this);
    }

    @Override
    protected void pageRefresh() {
        super.pageRefresh();
        // Reloads whatever page the WebView currently shows.
        if(getview()!=null)
            getview().mWebView.reload();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
      }

    @Override
    protected void onPause() {
        super.onPause();
        // Matches the registrations made in onResume.
        APPNucleus.getmDispatcher().removeEventListener("DELIGHT_SHOW_EVENT", this);
        APPNucleus.getmDispatcher().removeEventListener("DELIGHT_HIDE_EVENT", this);

    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        String action = event.getType();
        // Any other event type is handled only by the base class.
        switch (action){
            case "DELIGHT_SHOW_EVENT":
                getview().delightMenuView.showFab();
                break;
            case "DELIGHT_HIDE_EVENT":
                getview().delightMenuView.hideFab();
                break;
        }
    }
}
