// Stand-in for Razorpay: the chrome client of the checkout web view.
package com.razorpay;

import android.webkit.WebChromeClient;

/**
 * Told the checkout page's load progress by the Razorpay it belongs to.
 */
public class RazorpayWebChromeClient extends WebChromeClient {

    public RazorpayWebChromeClient(Razorpay razorpay) {
    }
}
