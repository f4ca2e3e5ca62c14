/*
 * Runs a Razorpay checkout inside the shared payment WebView layout and reports the outcome as an
 * activity result. onBindView reads the arguments, sets up the WebView and hands it to the
 * Razorpay SDK, passing the param map as checkout options and a result listener. On success the
 * listener stores the Razorpay payment id. Both outcomes then send a validation request to the
 * backend and finish the activity. The arguments object is the shared state: the listener writes
 * into it, and it is returned to the caller under "RESULT".
 */
package com.zenroro.b2b.checkout.payment.gateway;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;

import com.prisarel.lib.analytics.AppsFlyerManager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zenroro.b2b.R;
import com.zenroro.b2b.checkout.payment.business.PaymentValidation;
import com.zenroro.b2b.client.UIRetrofitConnector;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.activity.MVActivity;
import com.razorpay.PaymentResultListener;
import com.razorpay.Razorpay;
import com.razorpay.RazorpayWebChromeClient;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentActivityRazorPay extends MVActivity<PaymentActivityView> {

    PaymentActivityRazorPayArguments activityArguments;

    @Override
    public Class<PaymentActivityView> getViewClass() {
        return PaymentActivityView.class;
    }

    @Override
    protected void onBindView() {
        // Any exception thrown during setup, including one from a missing ARGUMENTS extra, is
        // caught and only printed, so the activity stays open.
        try {
            activityArguments = getIntent().getParcelableExtra("ARGUMENTS");
            getview().toolbarStandAlone.setTitle(activityArguments.getTitle());
            getview().webView.getSettings().setSupportMultipleWindows(true);
            getview().webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            getview().webView.getSettings().setJavaScriptEnabled(true);
            getview().webView.getSettings().setDomStorageEnabled(true);
            getview().webView.getSettings().setBuiltInZoomControls(true);

            // Without a key no checkout is started: the screen finishes at once with
            // RESULT_CANCELED and records a non-fatal report, and the return skips the rest of
            // setup.
            if( activityArguments.getRazorPayKey() == null){
                setActivityResultAndFinish(Activity.RESULT_CANCELED);
                FirebaseCrashlytics.getInstance().recordException(new Exception("Razor pay key is null"));
                return;
            }

            // The SDK gets this activity's WebView and a subclass of its own chrome client, so
            // progress uses the same spinner rule as PaymentActivity: below 100 shows it, 100
            // hides it.
            Razorpay rzp  = new Razorpay(this, activityArguments.getRazorPayKey());
            rzp.setWebView(getview().webView);
            rzp.setWebChromeClient(new RazorpayWebChromeClient(rzp) {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    if (getview() != null) {
                        if (newProgress < 100) {
                            getview().showProgressWithoutMessage();
                        } else {
                            getview().hideProgress();
                        }
                    }
                }
            });

            // The param map is turned into a JSONObject that serves as the checkout options.
            rzp.submit(new JSONObject(activityArguments.getParam()), new PaymentResultListener() {
                @Override
                public void onPaymentSuccess(String s) {
                    // The id is stored before notifyPaymentStatus, so the validation request built
                    // from the arguments includes it.
                    activityArguments.setRazorPayTransactionID(s);
                    notifyPaymentStatus();
                    setActivityResultAndFinish(Activity.RESULT_OK);
                }

                @Override
                public void onPaymentError(int i, String s) {
                    // The error code and message are not used. The validation request is still
                    // sent, carrying whatever Razorpay id the arguments hold.
                    logMoEngageEvents("payment_failed");
                    notifyPaymentStatus();
                    setActivityResultAndFinish(Activity.RESULT_CANCELED);
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * The request is enqueued with empty callbacks, so neither its response nor a failure changes
     * the result. The caller finishes straight after without waiting for it.
     */
    private void notifyPaymentStatus() {
        UIRetrofitConnector.getInstance().
                paymentValidation(getPaymentValidation(activityArguments)).
                enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {

                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {

                    }
                });
    }

    /**
     * Pairs the backend transaction id given at construction with the Razorpay payment id set on
     * success.
     */
    private PaymentValidation getPaymentValidation(PaymentActivityRazorPayArguments activityArguments) {

        PaymentValidation.RequestParameter requestParameter =
                new PaymentValidation.RequestParameter(activityArguments.getRazorPayTransactionID());

        return new PaymentValidation(activityArguments.getTransactionID(), requestParameter);

    }

    @Override
    public void onBackPressed() {

        // The same cancel dialog as in PaymentActivity, but its text comes from string resources
        // read through the application context.
        new AlertDialog.Builder(this)
                .setTitle(APPNucleus.getAppContext().getString(R.string.confirmation))
                .setMessage(APPNucleus.getAppContext().getString(R.string.payment_dialog_message))
                .setPositiveButton(APPNucleus.getAppContext().getString(R.string.no), null)
                .setNegativeButton(APPNucleus.getAppContext().getString(R.string.yes), (dialog, which) -> setActivityResultAndFinish(Activity.RESULT_CANCELED))
                .show();
    }

    private void setActivityResultAndFinish(int resultCode) {
        Intent intent = new Intent();
        // After a success, the returned arguments also carry the Razorpay payment id.
        intent.putExtra("RESULT", activityArguments);
        setResult(resultCode, intent);
        finish();
    }

    /**
     * Needs getEcommerceTrackingArguments() to be set, or the first call on it throws.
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
