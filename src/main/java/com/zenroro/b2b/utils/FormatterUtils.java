package com.zenroro.b2b.utils;

import java.text.DecimalFormat;

/**
 * Formats amounts and points for display.
 */
public class FormatterUtils {

    /**
     * Groups thousands and shows at most two decimals: 1234.5 gives "1,234.5", 100.0 gives "100".
     */
    public static String format(double value) {
        return new DecimalFormat("#,##0.##").format(value);
    }
}
