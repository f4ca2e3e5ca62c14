package com.zenroro.b2b.returns.business;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.zenroro.b2b.model.orders.returns.ReturnNeftResponse;

import java.lang.reflect.Type;

/**
 * Gson deserializer for the data of a saved NEFT account: the server sends either the account's
 * id alone or the account object carrying "id".
 */
public class ReturnNeftAdapter implements JsonDeserializer<ReturnNeftResponse.Data> {

    @Override
    public ReturnNeftResponse.Data deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        ReturnNeftResponse.Data data = new ReturnNeftResponse.Data();
        if (json.isJsonPrimitive()) {
            data.id = json.getAsString();
        } else if (json.isJsonObject() && json.getAsJsonObject().has("id")
                && !json.getAsJsonObject().get("id").isJsonNull()) {
            data.id = json.getAsJsonObject().get("id").getAsString();
        }
        return data;
    }
}
