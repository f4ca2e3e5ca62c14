/*
 * Turns a JSON filter category into a FilterCategory, copying displayName, filterType, displayType
 * and displayOrder when each is present and non-null, then filling its list. When displayType is
 * exactly "level", each list entry that has a non-null "filters" member becomes a
 * PromotionFilterSubCategory through FilterPromotionCategoryParser, which parses its nested
 * categories back through this class; other entries become FilterItem. The two parsers recurse
 * into each other until an entry has no filters or a category is not of level type.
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
import com.zenroro.b2b.model.listing.styles.FilterItem;
import com.zenroro.b2b.model.listing.styles.FilterSubCategoryBase;
import com.zenroro.b2b.model.listing.styles.PromotionFilterSubCategory;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * This class is used for custom deserialize of object FilterCategory
 */
public class FilterCategoryParser implements JsonDeserializer<FilterCategory> {

  private static final String TAG = FilterCategoryParser.class.getSimpleName();

  @Override public FilterCategory deserialize(JsonElement json, Type typeOfT,
      JsonDeserializationContext context) throws JsonParseException {

    JsonObject jsonObject = json.getAsJsonObject();

    // A fresh Gson with both custom parsers is built so that nested categories and promotion
    // sub-categories are parsed by these rules rather than by plain reflection.
    Gson gson = new GsonBuilder().registerTypeAdapter(FilterCategory.class,
        new FilterCategoryParser()).registerTypeAdapter(PromotionFilterSubCategory.class,
        new FilterPromotionCategoryParser()).create();
    FilterCategory filterCategory = new FilterCategory();
    String displayType = null;
    if (jsonObject.get("displayType")!=null && !jsonObject.get("displayType").isJsonNull()) {
      displayType = jsonObject.get("displayType").getAsString();
    }
    if (jsonObject.get("displayName")!=null && !jsonObject.get("displayName").isJsonNull()) {
      filterCategory.setDisplayName(jsonObject.get("displayName").getAsString());
    }
    if (jsonObject.get("filterType")!=null && !jsonObject.get("filterType").isJsonNull()) {
      filterCategory.setFilterType(jsonObject.get("filterType").getAsString());
    }
    filterCategory.setDisplayType(displayType);
    if (jsonObject.get("displayOrder")!=null && !jsonObject.get("displayOrder").isJsonNull()) {
      filterCategory.setDisplayOrder(jsonObject.get("displayOrder").getAsInt());
    }
    List<FilterSubCategoryBase> filterItems = new ArrayList<>();

    // The match is case-sensitive, so "Level" or a missing displayType takes the else branch and
    // every entry is read as FilterItem.
    if (displayType != null && displayType.equals("level")) {
      if (jsonObject.get("list")!=null && !jsonObject.get("list").isJsonNull()) {
        JsonArray jsonArray = jsonObject.get("list").getAsJsonArray();
        for (JsonElement jsonElement : jsonArray) {
          // Null entries are dropped so that getAsJsonObject below is never called on them.
          if(jsonElement==null || jsonElement.isJsonNull()) continue;
          JsonObject jsonObject1 = jsonElement.getAsJsonObject();
          // The presence of "filters" is what marks an entry as a promotion sub-category; an entry
          // with "filters": null is read as a plain FilterItem.
          if (jsonObject1.get("filters") != null && !jsonObject1.get("filters").isJsonNull()) {
            filterItems.add(gson.fromJson(jsonElement, PromotionFilterSubCategory.class));
          } else {
            filterItems.add(gson.fromJson(jsonElement, FilterItem.class));
          }
        }
      }
      // The list is set even when "list" is absent or null, so the result then holds an empty list
      // rather than null.
      filterCategory.setList(filterItems);

    } else {
      if (jsonObject.get("list")!=null && !jsonObject.get("list").isJsonNull()) {
        JsonArray jsonArray = jsonObject.get("list").getAsJsonArray();
        for (JsonElement jsonElement : jsonArray) {
          filterItems.add(gson.fromJson(jsonElement, FilterItem.class));
        }
      }
      filterCategory.setList(filterItems);
    }

    return filterCategory;
  }
}
