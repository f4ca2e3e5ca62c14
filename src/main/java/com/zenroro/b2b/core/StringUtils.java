package com.zenroro.b2b.core;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;

import java.math.BigDecimal;

/**
 * Text helpers: link parameters, HTML text and prices without trailing zeros.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * The link's query parameters, each under its own name.
     */
    public static Bundle getURLParams(String url) {
        Bundle params = new Bundle();
        Uri uri = Uri.parse(url);
        for (String name : uri.getQueryParameterNames()) {
            params.putString(name, uri.getQueryParameter(name));
        }
        return params;
    }

    public static Spanned fromHtml(String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }

    /**
     * For example 1299.0 gives "1299" and 12.50 gives "12.5".
     */
    public static String getTrimmedFloatString(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }
}
