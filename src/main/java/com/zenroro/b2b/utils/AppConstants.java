package com.zenroro.b2b.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Constants that differ by app flavour.
 */
public class AppConstants {

    /**
     * Terms and conditions page of each flavour, as a path on the shop host.
     */
    public static final Map<String, String> FLAVOUR_TERMS_CONDITION = new HashMap<>();

    static {
        FLAVOUR_TERMS_CONDITION.put("tablez", "/termsandconditions");
    }
}
