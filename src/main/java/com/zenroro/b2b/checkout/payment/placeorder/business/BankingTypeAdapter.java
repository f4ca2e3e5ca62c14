package com.zenroro.b2b.checkout.payment.placeorder.business;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.zenroro.b2b.checkout.payment.placeorder.PaymentGateWayArguments;

import android.util.Log;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.HashMap;

/**
 * Gson deserializer for the banking block. How "requestParameters" is parsed depends on the
 * gateway named in "requestedPG".
 */
public class BankingTypeAdapter implements JsonDeserializer<OrderResponse.Banking> {
    private static final String TAG = "PGSDK";
    Gson gson = new Gson();
    private static final String EQUAL_TO = "=";
    private static final String AMPERSAND = "&";
    private static final String UTF_8 = "UTF-8";

    @Override
    public OrderResponse.Banking deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        OrderResponse.Banking anu = new OrderResponse.Banking();
        JsonObject jsonObject = json.getAsJsonObject();

        // Absent or JSON-null fields become null instead of throwing.
        anu.amount = getAsString(jsonObject, "amount");
        anu.createdDateTime = getAsString(jsonObject, "createdDateTime");
        anu.paymentTypeCode = getAsString(jsonObject, "paymentTypeCode");
        anu.requestedPG = getAsString(jsonObject, "requestedPG");
        anu.requestURL = getAsString(jsonObject, "requestURL");
        anu.status = getAsString(jsonObject, "status");
        anu.transactionId = getAsString(jsonObject, "transactionId");
        // The key is read in upper case here, unlike the other fields.
        anu.razorPayKey = getAsString(jsonObject, "RAZORPAY_KEY");


        // The gateway name is compared case-insensitively, so "PayU" and "payu" both match. Only
        // PayU gets the typed PaymentGateWayArguments, and params stays null for it.
        if (anu.requestedPG != null && anu.requestedPG.toLowerCase().equals("payu")) {
            if (jsonObject.get("requestParameters").isJsonObject()) {
                Type listType = new TypeToken<PaymentGateWayArguments>() {
                }.getType();
                PaymentGateWayArguments paymentGateWayArguments = gson.fromJson(jsonObject.get("requestParameters"), listType);
                anu.setRequestParameters(paymentGateWayArguments);
            }
        } else if (anu.requestedPG != null && (anu.requestedPG.toLowerCase().equals("paytm") || anu.requestedPG.toLowerCase().equals("razorpay"))) {
            if (jsonObject.get("requestParameters").isJsonObject()) {
                Type listType = new TypeToken<HashMap>() {
                }.getType();
                HashMap<String, String> params = gson.fromJson(jsonObject.get("requestParameters"), listType);
                anu.setParams(params);
                // Only Paytm also gets a form-encoded postData built from that map.
                if (anu.requestedPG.toLowerCase().equals("paytm")) {
                    String postData = getURLEncodedStringFromBundle((HashMap<String, String>) anu.getParams());
                    anu.postData = postData;
                    if (anu.postData.isEmpty()) {
                    }
                }
            }
        }

        return anu;
    }

    /**
     * Returns null when the key is missing or holds JSON null.
     */
    private String getAsString(JsonObject jsonObject, String key) {
        return (jsonObject.get(key) != null && !jsonObject.get(key).isJsonNull()) ? jsonObject.get(key).getAsString() : null;
    }

    /**
     * Joins the map into key=value pairs separated by "&", URL-encoding both sides in UTF-8. A
     * null value is sent as a space, which encodes to "+", so {a: "x y"} gives "a=x+y". Pair order
     * follows HashMap iteration. An empty map gives "", and an encoding failure gives null.
     */
    protected static synchronized String getURLEncodedStringFromBundle(HashMap<String, String> params) {

        try {
            StringBuffer buf = new StringBuffer();
            Boolean first = true;
            for (String key : params.keySet()) {
                if (first)
                    first = false;
                else
                    buf.append(AMPERSAND);

                buf.append(URLEncoder.encode(key, UTF_8)).append(EQUAL_TO).append(URLEncoder.encode(params.get(key) != null ? params.get(key) : " ", UTF_8));
            }
            return buf.toString();
        } catch (Exception e) {
            Log.e(TAG, "Could not URL-encode request parameters", e);
        }
        return null;
    }
}
