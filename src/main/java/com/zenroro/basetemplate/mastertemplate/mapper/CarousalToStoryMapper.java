/*
 * Turns a carousel's JSON into story transforms by reusing the parent story mapper for each entry.
 * An array is walked entry by entry, and each object's "value" field is mapped; any other element
 * is mapped as a single story.
 */
package com.zenroro.basetemplate.mastertemplate.mapper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.zenroro.basetemplate.mastertemplate.votransform.BlogStoryTransform;

import java.util.ArrayList;
import java.util.List;

public class CarousalToStoryMapper extends BlogStoryMapper {


    public CarousalToStoryMapper(String urlPrefix, double spanFactor, int nestingLevel, int currentIndex) {
        super(urlPrefix, spanFactor, nestingLevel, currentIndex);
    }

    @Override
    public List<BlogStoryTransform> mapList(JsonElement input) {
        List<BlogStoryTransform> transforms = new ArrayList<>();
        if (input.isJsonArray()) {
            JsonArray inputArray = input.getAsJsonArray();
            int cnt = 1;
            for (JsonElement inputElem : inputArray) {
                // Each array entry must be a JSON object, or getAsJsonObject throws.
                BlogStoryTransform output = this.map(inputElem.getAsJsonObject().get("value"));
                if (output != null) {
                    //put item position attribute
                    output.setPosition(cnt);
                    transforms.add(output);
                }
                // cnt advances even when an entry maps to null, so positions follow the source
                // array: if entry 2 of 3 is dropped, the kept ones get positions 1 and 3.
                cnt++;
            }
        } else {
            // A lone non-array element is mapped without any position being set.
            BlogStoryTransform output = this.map(input);
            if (output != null) {
                transforms.add(output);
            }
        }
        return transforms;
    }
}
