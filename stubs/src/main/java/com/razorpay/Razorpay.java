// Stand-in for Razorpay (billing): every payment answers unpaid unless a test sets it paid.
package com.razorpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.UUID;

/**
 * A checkout in the given web view. There is no payment service here: submit loads nothing,
 * reports the page loading and loaded, then answers onPaymentError(PAYMENT_FAILED, ...) on the main thread.
 * Only a test may set {@link #paid} (package-private, set by test code alone); then the answer is
 * onPaymentSuccess with a new payment id.
 */
public class Razorpay {

    public static final int PAYMENT_FAILED = 1;

    static boolean paid;

    private final Activity activity;
    private WebView webView;
    private RazorpayWebChromeClient chromeClient;

    public Razorpay(Activity activity, String key) {
        this.activity = activity;
    }

    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    public void setWebChromeClient(RazorpayWebChromeClient client) {
        chromeClient = client;
        if (webView != null) {
            webView.setWebChromeClient(client);
        }
    }

    public void submit(JSONObject options, PaymentResultListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (activity.isFinishing()) {
                return;
            }
            if (chromeClient != null) {
                // the checkout page loads as a page does: under way, then done
                chromeClient.onProgressChanged(webView, 10);
                chromeClient.onProgressChanged(webView, 100);
            }
            if (paid) {
                listener.onPaymentSuccess("pay_" + UUID.randomUUID().toString().replace("-", ""));
            } else {
                listener.onPaymentError(PAYMENT_FAILED, "Payment failed");
            }
        });
    }
}
