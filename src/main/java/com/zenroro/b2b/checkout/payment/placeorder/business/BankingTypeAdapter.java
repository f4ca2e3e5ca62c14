/*
 * Turns one banking JSON object from the order response into an OrderResponse.Banking. It first
 * copies the scalar fields as strings, then reads requestParameters in a way that depends on the
 * requested payment gateway. For "payu" the parameters become a PaymentGateWayArguments. For
 * "paytm" or "razorpay" they become a string map, and for paytm that map is also flattened into a
 * URL-encoded body stored in postData.
 */
package com.zenroro.b2b.checkout.payment.placeorder.business;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.zenroro.b2b.checkout.payment.placeorder.PaymentGateWayArguments;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.HashMap;

public class BankingTypeAdapter implements JsonDeserializer<OrderResponse.Banking> {
    private static final String TAG = "PGSDK";
    /**
     * A plain Gson with no registered adapters parses the nested requestParameters, so adapters
     * registered on the calling Gson do not apply to that part.
     */
    Gson gson = new Gson();
    private static final String EQUAL_TO = "=";
    private static final String AMPERSAND = "&";
    private static final String UTF_8 = "UTF-8";

    @Override
    public OrderResponse.Banking deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        OrderResponse.Banking banking = new OrderResponse.Banking();
        // Gson's getAsJsonObject throws IllegalStateException if the banking element is not a JSON
        // object.
        JsonObject jsonObject = json.getAsJsonObject();

        banking.amount = getAsString(jsonObject, "amount");
        banking.createdDateTime = getAsString(jsonObject, "createdDateTime");
        banking.paymentTypeCode = getAsString(jsonObject, "paymentTypeCode");
        banking.requestedPG = getAsString(jsonObject, "requestedPG");
        banking.requestURL = getAsString(jsonObject, "requestURL");
        banking.status = getAsString(jsonObject, "status");
        banking.transactionId = getAsString(jsonObject, "transactionId");
        // Unlike the other keys, the gateway key is read from the upper-case JSON name
        // "RAZORPAY_KEY".
        banking.razorPayKey = getAsString(jsonObject, "RAZORPAY_KEY");


        // The gateway name is lower-cased before comparing, so "PayU" and "PAYU" match too. A null
        // or unrecognised gateway leaves both requestParameters and params unset.
        if (banking.requestedPG != null && banking.requestedPG.toLowerCase().equals("payu")) {
            // If requestParameters is an array or a primitive, nothing is set and the banking
            // object keeps null parameters.
            if (jsonObject.get("requestParameters").isJsonObject()) {
                Type listType = new TypeToken<PaymentGateWayArguments>() {
                }.getType();
                PaymentGateWayArguments paymentGateWayArguments = gson.fromJson(jsonObject.get("requestParameters"), listType);
                banking.setRequestParameters(paymentGateWayArguments);
            }
        } else if (banking.requestedPG != null && (banking.requestedPG.toLowerCase().equals("paytm") || banking.requestedPG.toLowerCase().equals("razorpay"))) {
            if (jsonObject.get("requestParameters").isJsonObject()) {
                Type listType = new TypeToken<HashMap>() {
                }.getType();
                HashMap<String, String> params = gson.fromJson(jsonObject.get("requestParameters"), listType);
                banking.setParams(params);
                if (banking.requestedPG.toLowerCase().equals("paytm")) {
                    // Only paytm gets a form body; for razorpay just the map is kept.
                    banking.postData = getURLEncodedStringFromBundle(banking.getParams());
                    if (banking.postData.isEmpty()) {
                    }
                }
            }
        }

        return banking;
    }

    /**
     * Returns null when the key is absent or holds JSON null. A numeric value comes back as its
     * text, for example amount 499.5 gives "499.5".
     */
    private String getAsString(JsonObject jsonObject, String key) {
        return (jsonObject.get(key) != null && !jsonObject.get(key).isJsonNull()) ? jsonObject.get(key).getAsString() : null;
    }

    /**
     * Joins key=value pairs with "&", encoding each side as UTF-8 with URLEncoder. A null value is
     * encoded as a single space, which URLEncoder writes as "+". For example {"MID":"a
     * b","X":null} yields "MID=a+b&X=+", with pair order following HashMap iteration. An empty map
     * yields "", and any exception during encoding is logged and yields null.
     */
    protected static synchronized String getURLEncodedStringFromBundle(HashMap<String, String> params) {

        try {
            StringBuffer buf = new StringBuffer();
            // Suppresses the separator before the first pair so the body never starts with "&".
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
