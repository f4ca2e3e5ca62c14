/*
 * Builds a PromotionFilterSubCategory from a JSON object, copying displayName, isSelected, value
 * and count when each is present and non-null. Each non-null entry of its "filters" array is
 * parsed as a FilterCategory through FilterCategoryParser, which can hand level entries back to
 * this class, so nested promotion trees are read to any depth.
 */
package com.zenroro.b2b.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.zenroro.b2b.model.listing.styles.FilterCategory;
import com.zenroro.b2b.model.listing.styles.PromotionFilterSubCategory;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * This class is used for custom deserialize of object PromotionFilterSubCategory
 */
public class FilterPromotionCategoryParser implements JsonDeserializer<PromotionFilterSubCategory> {

  private static final String TAG = FilterCategoryParser.class.getSimpleName();

  @Override public PromotionFilterSubCategory deserialize(JsonElement json, Type typeOfT,
      JsonDeserializationContext context) throws JsonParseException {

    JsonObject jsonObject = json.getAsJsonObject();
    // Both parsers are registered so that a nested category's own entries follow the same custom
    // rules instead of plain reflection.
    Gson gson = new GsonBuilder().registerTypeAdapter(PromotionFilterSubCategory.class,
        new FilterPromotionCategoryParser()).registerTypeAdapter(FilterCategory.class,
        new FilterCategoryParser()).create();
    PromotionFilterSubCategory filterCategory = new PromotionFilterSubCategory();
    if (jsonObject.get("displayName") != null && !jsonObject.get("displayName").isJsonNull()) {
      filterCategory.setDisplayName(jsonObject.get("displayName").getAsString());
    }
    if (jsonObject.get("isSelected") != null && !jsonObject.get("isSelected").isJsonNull()) {
      // A string value is read with Boolean.parseBoolean, so anything other than "true" in any
      // case gives false.
      filterCategory.setSelected(jsonObject.get("isSelected").getAsBoolean());
    }
    if (jsonObject.get("value") != null && !jsonObject.get("value").isJsonNull()) {
      filterCategory.setValue(jsonObject.get("value").getAsString());
    }
    if (jsonObject.get("count") != null && !jsonObject.get("count").isJsonNull()) {
      filterCategory.setCount(jsonObject.get("count").getAsInt());
    }
    // Always passed to setFilters, so the result holds an empty list when "filters" is missing,
    // null or holds only nulls.
    List<FilterCategory> filterCategories=new ArrayList<>();
    if (jsonObject.get("filters")!=null && !jsonObject.get("filters").isJsonNull()) {
      JsonArray jsonArray = jsonObject.get("filters").getAsJsonArray();
      for (JsonElement jsonElement : jsonArray) {
        if(jsonElement==null || jsonElement.isJsonNull()) continue;
          filterCategories.add(gson.fromJson(jsonElement, FilterCategory.class));
      }
    }
    filterCategory.setFilters(filterCategories);
    return filterCategory;
  }
}
