/*
 * Rebuilds a Filters request object from JSON: the newArrivals and onSale flags, the articleType
 * string list, and a filterBy map whose value type depends on each key. Every part is read with a
 * plain Gson, so no custom adapters apply inside these values.
 */
package com.zenroro.b2b.client;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.zenroro.b2b.model.request.Filters;
import com.zenroro.b2b.model.request.PriceRangeString;
import com.zenroro.b2b.model.request.PromotionFilter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StyleFilterRequestParser  implements JsonDeserializer<Filters> {
    @Override
    public Filters deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Filters filters = new Filters();
        JsonObject jsonObject = json.getAsJsonObject();
        Gson gson = new Gson();
        // newArrivals, onSale and filterBy must be present with non-null values, or the calls that
        // read them throw.
        filters.setNewArrivals(jsonObject.get("newArrivals").getAsBoolean());
        filters.setOnSale(jsonObject.get("onSale").getAsBoolean());
        TypeToken<ArrayList<String>> typeArticle = new TypeToken<ArrayList<String>>() {
        };
        filters.setArticleType(gson.fromJson(jsonObject.get("articleType"), typeArticle.getType()));
        JsonElement filterByElement = jsonObject.get("filterBy");

        // The raw List type lets one map hold lists of price ranges, promotion filters and strings
        // side by side.
        HashMap<String, List> objectHashMap = new HashMap<>();
        for (Map.Entry<String, JsonElement> entry : filterByElement.getAsJsonObject().entrySet()) {
            // The key is matched in lower case but stored as received, so "Price" is parsed as
            // price ranges yet kept under "Price" in the map.
            switch (entry.getKey().toLowerCase()) {
                case "price":
                    TypeToken<ArrayList<PriceRangeString>> priceRangeStringTypeToken = new TypeToken<ArrayList<PriceRangeString>>() {
                    };
                    objectHashMap.put(entry.getKey(), gson.fromJson(entry.getValue(), priceRangeStringTypeToken.getType()));
                    break;
                case "promotion":
                    TypeToken<ArrayList<PromotionFilter>> promotionFilterTypeToken = new TypeToken<ArrayList<PromotionFilter>>() {
                    };
                    objectHashMap.put(entry.getKey(), gson.fromJson(entry.getValue(), promotionFilterTypeToken.getType()));
                    break;

                default:
                    // Any other key is read as a list of strings; a value that is not a JSON array
                    // makes Gson throw a JsonSyntaxException.
                    objectHashMap.put(entry.getKey(), gson.fromJson(entry.getValue(), typeArticle.getType()));
                    break;
            }
        }
        filters.setFilterBy(objectHashMap);
        return filters;
    }
}
