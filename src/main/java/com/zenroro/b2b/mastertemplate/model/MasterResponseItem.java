package com.zenroro.b2b.mastertemplate.model;

import com.google.gson.JsonElement;

/**
 * One section of a CMS page: the section kind (key) and its content, read per kind later.
 */
public class MasterResponseItem {

    private String key;
    private JsonElement value;

    public String getKey() {
        return key;
    }

    public JsonElement getValue() {
        return value;
    }
}
