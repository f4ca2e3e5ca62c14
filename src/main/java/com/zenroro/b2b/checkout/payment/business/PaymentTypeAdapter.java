/*
 * Turns one JSON payment-option object into a PaymentOptions by hand. Plain string fields and the
 * PG list are copied first, and paymentDetails is parsed with a plain Gson instance.
 * paymentTypeCode then decides how the rest is read. Wallet, net-banking and saved-card codes
 * parse the supportedOption array into typed entries through getList, while CREDIT_CARD builds the
 * cardType map of string maps. The getAs helpers share one rule: a missing key or JSON null yields
 * null or an empty collection instead of being read.
 */
package com.zenroro.b2b.checkout.payment.business;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.zenroro.b2b.checkout.payment.placeorder.business.PricingOverallPaymentDetails;
import com.zenroro.b2b.checkout.payment.wallet.business.WalletDetails;
import com.zenroro.b2b.model.myaccount.newaccount.SavedCard;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PaymentTypeAdapter implements JsonDeserializer<PaymentOptionResponse.PaymentOptions> {

    public static final String SUPPORTED_OPTION = "supportedOption";
    public static final String CARD_TYPE = "cardType";
    public static final String CREDIT_CARD = "CREDIT_CARD";
    public static final String DEBIT_CARD = "DEBIT_CARD";
    /**
     * Plain Gson without this adapter registered, used for nested objects such as paymentDetails
     * and each supported option.
     */
    private Gson gson = new Gson();

    @Override
    public PaymentOptionResponse.PaymentOptions deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // typeOfT and context are ignored; all parsing goes through fillPaymentOption and the
        // local gson.
        return fillPaymentOption(json.getAsJsonObject());
    }

    private PaymentOptionResponse.PaymentOptions fillPaymentOption(JsonObject jsonObject) {
        PaymentOptionResponse.PaymentOptions paymentOption = new PaymentOptionResponse.PaymentOptions();
        paymentOption.displayValue = getAsString(jsonObject, "displayValue");
        paymentOption.requestedPG = getAsString(jsonObject, "requestedPG");
        paymentOption.paymentTypeCode = getAsString(jsonObject, "paymentTypeCode");
        paymentOption.description = getAsString(jsonObject, "description");
        paymentOption.eligiblePGList = getAsStringArray(jsonObject, "eligiblePGList");
        // Only attempted when the key exists; a key holding JSON null still leaves paymentDetails
        // null, through getAsObject.
        if (jsonObject.has("paymentDetails")) {
            paymentOption.paymentDetails = (PricingOverallPaymentDetails) getAsObject(jsonObject, "paymentDetails", PricingOverallPaymentDetails.class);
        }

        // Always starts as an empty list, so a code with no matching case, such as DEBIT_CARD,
        // ends with no supported options rather than null.
        paymentOption.supportedOptions = new ArrayList<>();
        switch (paymentOption.paymentTypeCode) {

            case "WALLET":
                paymentOption.supportedOptions.addAll(fillWallet(jsonObject));
                break;
            // E_WALLET is parsed exactly like WALLET, into WalletDetails entries.
            case "E_WALLET":
                paymentOption.supportedOptions.addAll(fillWallet(jsonObject));
                break;

            case "NET_BANKING":
                paymentOption.supportedOptions.addAll(fillNetBanking(jsonObject));
                break;

            case "SAVED_CARDS":
                paymentOption.supportedOptions.addAll(fillSavedCard(jsonObject));
                break;

            case "CREDIT_CARD":
                // Only CREDIT_CARD sets cardType; for every other code it stays null.
                paymentOption.cardType = new HashMap<>();
                paymentOption.cardType.putAll(fillCreditDebitCard(jsonObject));
                break;

        }
        return paymentOption;
    }

    /**
     * Example: cardType {CREDIT_CARD:{VISA:x}} with no DEBIT_CARD key gives {CREDIT_CARD={VISA=x},
     * DEBIT_CARD={}}. When cardType is missing or null, the result is an empty map.
     */
    private Map<? extends String, ? extends HashMap<String, String>> fillCreditDebitCard(JsonObject jsonObject) {
        Map<String, HashMap<String, String>> creditDebitCard = new HashMap<>();
        if (jsonObject.get(CARD_TYPE) != null && !jsonObject.get(CARD_TYPE).isJsonNull()) {
            JsonObject cardType = (JsonObject) jsonObject.get(CARD_TYPE);
            // A missing or null CREDIT_CARD or DEBIT_CARD entry comes back as null from
            // getAsJsonObject, and getAsHashMap turns that into an empty map.
            creditDebitCard.put(CREDIT_CARD, getAsHashMap(getAsJsonObject(cardType, CREDIT_CARD)));
            creditDebitCard.put(DEBIT_CARD, getAsHashMap(getAsJsonObject(cardType, DEBIT_CARD)));
        }
        return creditDebitCard;
    }

    private JsonObject getAsJsonObject(JsonObject from, String key) {
        if (from.get(key) != null && !from.get(key).isJsonNull()) {
            return from.get(key).getAsJsonObject();
        }
        return null;
    }

    /**
     * Returns null when the key is absent or JSON null; otherwise it copies each element as a
     * string, so ["A","B"] gives a two-element array {"A","B"}.
     */
    private String[] getAsStringArray(JsonObject from, String key) {
        if (from.get(key) != null && !from.get(key).isJsonNull()) {
            JsonArray jsonArray = from.get(key).getAsJsonArray();
            String[] strings = new String[jsonArray.size()];
            for (int i = 0; i < jsonArray.size(); i++) {
                strings[i] = jsonArray.get(i).getAsString();
            }
            return strings;
        }
        return null;
    }

    /**
     * Flattens one level: each entry's value is read with getAsString, so values are expected to
     * be JSON primitives.
     */
    private HashMap<String, String> getAsHashMap(JsonObject from) {
        HashMap<String, String> map = new HashMap<>();
        if (from == null || from.isJsonNull()) {
            return map;
        }
        Set<Map.Entry<String, JsonElement>> entrySet = from.entrySet();
        for (Map.Entry<String, JsonElement> entry : entrySet) {
            map.put(entry.getKey(), entry.getValue().getAsString());
        }
        return map;
    }

    private Collection<? extends SupportedOption> fillWallet(JsonObject jsonObject) {
        return getList(jsonObject, SUPPORTED_OPTION, WalletDetails.class);
    }


    private Collection<? extends SupportedOption> fillNetBanking(JsonObject jsonObject) {
        return getList(jsonObject, SUPPORTED_OPTION, PaymentOptionResponse.Bank.class);
    }

    private Collection<? extends SupportedOption> fillSavedCard(JsonObject jsonObject) {
        return getList(jsonObject, SUPPORTED_OPTION, SavedCard.class);
    }

    /**
     * Each non-null element is parsed by gson into classOfT and cast to SupportedOption, and null
     * elements are skipped, so [x, null, y] yields two entries. A missing or null array yields an
     * empty list.
     */
    private <T> List<SupportedOption> getList(JsonObject jsonObject, String supportedOption, Class<T> classOfT) {
        List<SupportedOption> list = new ArrayList<>();
        if (jsonObject.get(supportedOption) == null || jsonObject.get(supportedOption).isJsonNull()) {
            return list;
        }
        JsonArray supportedOptions = jsonObject.get(supportedOption).getAsJsonArray();
        for (JsonElement supportedOptionJson : supportedOptions) {
            if (supportedOptionJson != null && !supportedOptionJson.isJsonNull()) {
                SupportedOption supportedOptionModel = (SupportedOption) gson.fromJson(supportedOptionJson, classOfT);
                list.add(supportedOptionModel);
            }
        }
        return list;
    }

    /**
     * Returns null for a missing key or JSON null, so the string fields on PaymentOptions may be
     * null.
     */
    private String getAsString(JsonObject jsonObject, String key) {
        if (jsonObject.get(key) != null && !jsonObject.get(key).isJsonNull()) {
            return jsonObject.get(key).getAsString();
        }
        return null;
    }

    private Object getAsObject(JsonObject jsonObject, String key, Class<?> classOfT) {
        if (jsonObject.get(key) != null && !jsonObject.get(key).isJsonNull()) {
            return gson.fromJson(jsonObject.get(key), classOfT);
        }
        return null;
    }


}
