/*
 * Turns a JSON object into a MasterResponseItem when Gson calls deserialize on this class as the
 * deserializer for that type. The string constants are JSON key names for the sections of a brand
 * page. getBrandClass maps such a key to the Java class of its value.
 */
package com.zenroro.b2b.mastertemplate.model;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.HashMap;

public class BrandParser implements JsonDeserializer<MasterResponseItem> {

    public static final String TOP_BAR = "topBar";
    public static final String PREFIX_URL = "url_prefix";
    public static final String BRAND_ID = "brandId";
    public static final String PAGE_TITLE = "pageTitle";
    public static final String LEFT_NAV = "leftNav";
    public static final String HERO_BANNER = "heroBanner";
    public static final String TRENDING_TITLE = "trendingTitle";
    public static final String BRAND_STORY = "brandStory";
    public static final String SECONDARY_STORY ="secondaryStories";
    public static final String PRIMARY_STORY ="primaryStories";
    public static final String BRAND_NEW_ARRIVAL = "NewArrival";
    public static final String LOOK_CAROUSEL = "looks";
    public static final String LOOK_CAROUSEL_COLOR = "carousel";

    @Override
    public MasterResponseItem deserialize(JsonElement json, Type typeOfT,
            JsonDeserializationContext context) throws JsonParseException {
        Gson gson = new Gson();
        MasterResponseItem mMasterResponseItem = new MasterResponseItem();
        // Reads the "key" member. getAsJsonObject throws if the element is not a JSON object, and
        // a missing "key" makes get return null, so getAsString then throws NullPointerException.
        String key = json.getAsJsonObject().get("key").getAsString();


        return mMasterResponseItem;

    }

    /**
     * Builds a new map on each call, and BRAND_ID is its only entry, so "brandId" gives
     * String.class and any other key, null included, gives Void.class.
     */
    private Class getBrandClass(String key){
        HashMap<String,Class> map = new HashMap<>();
        map.put(BRAND_ID,String.class);
        if(map.containsKey(key)){
            return map.get(key);
        }
        return Void.class;
    }
}
