/*
 * Sends shopping and custom analytics events to the AppsFlyer library and, only while a static
 * switch is on, to MoEngage. The purchase and checkout methods flatten an
 * EcommerceTrackingArguments order into AppsFlyer parameter maps with fixed content type "Fashion"
 * and currency "INR". The MoEngage path copies an event map into a Properties object first. Each
 * method is static and reaches the SDKs through the application context from CommonUtil, so that
 * context must be ready before any call.
 */
package com.prisarel.lib.analytics;

import com.appsflyer.AppsFlyerLib;
import com.prisarel.lib.utils.CommonUtil;
import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.Properties;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AppsFlyerManager {


    /**
     * Gates both logEvent overloads; it starts false, so nothing goes to MoEngage until
     * setThirdParty(true) is called.
     */
    private static boolean thirdParty = false;

    /**
     * Builds three parallel lists in item order, so index i in af_content_id, af_price and
     * af_quantity all describe the same item.
     */
    public static void trackRevenue(EcommerceTrackingArguments ecommerceTrackingArguments) {
        List<String> skuIds = new ArrayList<>();
        List<Double> prices = new ArrayList<>();
        List<Integer> quantity = new ArrayList<>();
        for (int i = 0; i < ecommerceTrackingArguments.getItems().size(); i++) {
            skuIds.add(ecommerceTrackingArguments.getItems().get(i).getSkuId());
            prices.add(ecommerceTrackingArguments.getItems().get(i).getPrice());
            quantity.add(ecommerceTrackingArguments.getItems().get(i).getQty());
        }
        Map<String, Object> afParams = new HashMap<>();
        afParams.put("af_revenue", ecommerceTrackingArguments.getOrderAmount());
        afParams.put("af_content_type", "Fashion");
        afParams.put("af_content_id", skuIds);
        afParams.put("af_price", prices);
        afParams.put("af_quantity", quantity);
        afParams.put("af_currency", "INR");
        afParams.put("af_order_id", ecommerceTrackingArguments.getOrderId());
        AppsFlyerLib.getInstance().trackEvent(CommonUtil.getAppContext(), "af_purchase", afParams);
    }

    public static void trackEvents(String eventName, Map<String, Object> afMapping) {
        AppsFlyerLib.getInstance().trackEvent(CommonUtil.getAppContext(), eventName, afMapping);
    }

    /**
     * Copies each non-null value typed String, Date, Integer, Boolean, Float or Double into the
     * MoEngage properties; nulls and any other type, such as Long, are silently dropped.
     */
    public static final void logEvent(Map<String, Object> event, String eventName) {
        if (!thirdParty) return;
        Properties properties = new Properties();
        for (Iterator<String> it = event.keySet().iterator(); it.hasNext(); ) {
            String key = it.next();
            if (event.get(key) != null) {
                if (event.get(key) instanceof String) {
                    properties.addAttribute(key, (String) event.get(key));
                } else if (event.get(key) instanceof Date) {
                    properties.addAttribute(key, (Date) event.get(key));
                } else if (event.get(key) instanceof Integer) {
                    properties.addAttribute(key, (Integer) event.get(key));
                } else if (event.get(key) instanceof Boolean) {
                    properties.addAttribute(key, (Boolean) event.get(key));
                } else if (event.get(key) instanceof Float) {
                    properties.addAttribute(key, (Float) event.get(key));
                } else if (event.get(key) instanceof Double) {
                    properties.addAttribute(key, (Double) event.get(key));
                }
            }
        }
        if (thirdParty) {
            MoEHelper.getInstance(CommonUtil.getAppContext()).trackEvent(eventName, properties);
        }
    }

    /**
     * Sends the event with an empty Properties object, again only while thirdParty is true.
     */
    public static final void logEvent(String eventName) {
        Properties properties = new Properties();
        if (thirdParty) {
            MoEHelper.getInstance(CommonUtil.getAppContext()).trackEvent(eventName, properties);
        }
    }

    /**
     * Reads the package-private items field directly rather than getItems(); both return the same
     * list.
     */
    public static void trackCheckout(EcommerceTrackingArguments ecommerceTrackingArguments) {
        int length = ecommerceTrackingArguments.items.size();
        List<String> skuId = new ArrayList<>(length);
        for (int i = 0; i < length; i++) {
            skuId.add(ecommerceTrackingArguments.items.get(i).getSkuId());
        }
        Map<String, Object> events = new HashMap<>();
        events.put("af_price", ecommerceTrackingArguments.getOrderAmount());
        events.put("af_content_id", skuId);
        events.put("af_content_type", "Fashion");
        events.put("af_currency", "INR");
        // This is the number of line items, not the sum of their quantities: two items with qty 3
        // each give 2.
        events.put("af_quantity", length);
        trackEvents("af_initiated_checkout", events);
    }

    public static void setThirdParty(boolean thirdParty) {
        AppsFlyerManager.thirdParty = thirdParty;
    }

    /**
     * Joins elements with commas and no trailing comma: [a, b, c] appends "a," and "b,", leaves i
     * at 2, then appends "c" to give "a,b,c". With one element the loop is skipped and only it is
     * returned. The list needs at least one element, because the final get(i) runs with i at 0.
     */
    public static String getListAsString(List list) {
        StringBuilder result = new StringBuilder();
        int i = 0;
        for (; i < list.size() - 1; i++) {
            result.append(list.get(i)).append(",");
        }
        return result.append(list.get(i)).toString();
    }


}
