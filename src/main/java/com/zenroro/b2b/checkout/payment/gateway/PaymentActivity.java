/*
 * Hosts a WebView that POSTs a payment form to a gateway URL and watches navigation for the
 * success or failure redirect, then returns the outcome to the caller as an activity result. The
 * arguments parcel read in onBindView supplies the URL, the post body and the redirect targets,
 * and it is also the payload sent back under "RESULT". overrideUrl runs from both navigation hooks
 * and from page start and finish, and the redirectionDone flag lets only the first matching
 * redirect set the result. The back button opens a confirm dialog that can end the screen with
 * RESULT_CANCELED.
 */
package com.zenroro.b2b.checkout.payment.gateway;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.prisarel.lib.analytics.AppsFlyerManager;
import com.zenroro.b2b.core.activity.MVActivity;
import com.zenroro.b2b.utils.AppLogger;
import com.payu.india.Model.PayuConfig;

import java.util.HashMap;
import java.util.Map;

public class PaymentActivity extends MVActivity<PaymentActivityView> {

    PaymentActivityArguments activityArguments;
    private boolean redirectionDone;

    @Override
    public Class<PaymentActivityView> getViewClass() {
        return PaymentActivityView.class;
    }

    @Override
    protected void onBindView() {
        // The launching intent must carry the arguments under "ARGUMENTS", because every later
        // step reads from this field.
        activityArguments = getIntent().getParcelableExtra("ARGUMENTS");
        getview().toolbarStandAlone.setTitle(activityArguments.getTitle());
        String requestUrl;
        // When a PayuConfig is present it takes precedence: its environment picks the PayU
        // endpoint, and any requestUrl set on the arguments is ignored.
        if (activityArguments.getPayuConfig() != null) {
            PayuConfig payuConfig = activityArguments.getPayuConfig();
            // environment 0 posts to the live PayU endpoint
            if (payuConfig.getEnvironment() == 0) {
                requestUrl = "https://secure.payu.in/_payment";
            } else {
                requestUrl = "https://test.payu.in/_payment";
            }
        } else {
            requestUrl = activityArguments.getRequestUrl();
        }
        // These settings are applied before the postUrl call at the end, so the first page loads
        // with JavaScript, DOM storage and script-opened windows already allowed.
        getview().webView.getSettings().setSupportMultipleWindows(true);
        getview().webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        getview().webView.getSettings().setJavaScriptEnabled(true);
        getview().webView.getSettings().setDomStorageEnabled(true);
        getview().webView.getSettings().setBuiltInZoomControls(true);
        getview().webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // getview() is checked before use in case the view is no longer bound. Any value
                // below 100 keeps the spinner up: 40 shows it, and 100 hides it.
                if(getview() != null) {
                    if(newProgress < 100) {
                        getview().showProgressWithoutMessage();
                    } else {
                        getview().hideProgress();
                    }
                }
            }
        });
        AppLogger.debug("PaymentActivity","Success :: " + activityArguments.getSuccessURL());
        AppLogger.debug("PaymentActivity","Failure :: " + activityArguments.getFailedURL());

        getview().webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                if (overrideUrl(url)) return true;

                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (overrideUrl(url)) return true;

                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                AppLogger.debug("PaymentActivity", url);
                // Page start and finish check the URL too, so a redirect target that loads without
                // passing through shouldOverrideUrlLoading still ends the activity; the return
                // value is not used here.
                overrideUrl(url);
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                AppLogger.debug("PaymentActivity", url);
                overrideUrl(url);
            }
        });

        // The body is sent as an HTTP POST. With a PayuConfig it comes from payuConfig.getData(),
        // otherwise from postData. getBytes() uses the platform default charset, which is UTF-8 on
        // Android.
        getview().webView.postUrl(requestUrl, activityArguments.getPostData().getBytes());
    }

    /**
     * Success is checked before failure, so a URL that matches both counts as success. Success
     * finishes with RESULT_OK; failure finishes with RESULT_CANCELED and logs payment_failed. The
     * flag stops later callbacks from setting the result or logging again.
     */
    private boolean overrideUrl(String url) {
        if(!redirectionDone) {
            if (matchesRedirect(url, activityArguments.getSuccessURL())) {
                redirectionDone = true;
                setActivityResultAndFinish(Activity.RESULT_OK);
            } else if (matchesRedirect(url, activityArguments.getFailedURL())) {
                redirectionDone = true;
                setActivityResultAndFinish(Activity.RESULT_CANCELED);
                logMoEngageEvents("payment_failed");
            }
        }
        return redirectionDone;
    }

    /**
     * Either value being null gives false, so a missing redirect URL never matches. An absolute
     * expected URL must be a prefix of the whole URL. A relative one is compared with the path
     * only, so expected "/checkout/success" matches a URL whose path is /checkout/success, with
     * any host or query.
     */
    private static boolean matchesRedirect(String url, String expected) {
        if (url == null || expected == null) return false;
        if (Uri.parse(expected).isAbsolute()) return url.startsWith(expected);
        String path = Uri.parse(url).getPath();
        return path != null && path.startsWith(expected);
    }

    @Override
    public void onBackPressed() {
        // The positive button is labelled NO and only closes the dialog; YES on the negative
        // button finishes with RESULT_CANCELED. super is not called, so Back never closes the page
        // directly.
        new AlertDialog.Builder(this)
                .setTitle("Confirmation")
                .setMessage("Are you sure you want to cancel the transaction?")
                .setPositiveButton("NO", null)
                .setNegativeButton("YES", (dialog, which) -> setActivityResultAndFinish(Activity.RESULT_CANCELED))
                .show();
    }

    private void setActivityResultAndFinish(int resultCode) {
        Intent intent = new Intent();
        // The arguments object goes back to the caller under "RESULT" for both outcomes.
        intent.putExtra("RESULT", activityArguments);
        setResult(resultCode, intent);
        finish();
    }
    /**
     * Builds the event attributes from the order, the customer and the tracking data, and sends
     * them through AppsFlyerManager under the given event name. getEcommerceTrackingArguments()
     * must have been set, or the first call on it throws.
     */
    private void logMoEngageEvents(String paymentFailed) {
        Map<String,Object> params = new HashMap<>();
        params.put("Order_Id", activityArguments.getOrderID());
        params.put("email", activityArguments.getEmail());
        params.put("Payable_amount",activityArguments.getEcommerceTrackingArguments().getOrderAmount());
        params.put("Cart_Amount",activityArguments.getEcommerceTrackingArguments().getSubTotal());
        params.put("Coupon_Code_Applied",activityArguments.getEcommerceTrackingArguments().isCouponCodeApplied());
        params.put("Coupon_Code_Applied_Name",activityArguments.getEcommerceTrackingArguments().getCoupon());
        params.put("Coupon_Code_Applied_Amount",activityArguments.getEcommerceTrackingArguments().getDiscount());
        params.put("Zip_code",activityArguments.getEcommerceTrackingArguments().getPincode());
        params.put("Payment_method",activityArguments.getTitle());
        AppsFlyerManager.logEvent(params,paymentFailed);
    }

}
