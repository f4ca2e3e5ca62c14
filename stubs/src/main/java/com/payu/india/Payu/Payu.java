// Stand-in for PayU (billing): the gateway answers every payment form unpaid unless a test sets it paid.
package com.payu.india.Payu;

import android.content.Context;
import android.net.Uri;

/**
 * The PayU SDK's entry point, and here the gateway's answer to a posted payment
 * form (key=value&amp;... with PayU's "surl" and "furl"): the form's furl, where the gateway sends
 * an unpaid payment. Only a test may set {@link #paid} (package-private, set by test code alone);
 * then the answer is the form's surl.
 */
public class Payu {

    static boolean paid;

    private static Payu instance;

    public static synchronized Payu setInstance(Context context) {
        instance = new Payu();
        return instance;
    }

    public static synchronized Payu getInstance() {
        return instance;
    }

    /**
     * The URL the gateway redirects to after the form is posted.
     */
    public String redirectUrlFor(String postData) {
        return Uri.parse("?" + postData).getQueryParameter(paid ? "surl" : "furl");
    }
}
