/*
 * Base class for mappers that turn CMS JSON into view transforms. map(JsonElement) deserializes an
 * element with Gson into the class named by getItemClass and asks the subclass to validate it. A
 * valid item is passed to map(T1); an invalid one has its raw JSON logged to Crashlytics and is
 * dropped. mapList applies this to either an array or a single element. The layout inputs (URL
 * prefix, span factor, nesting level, current index) sit in package fields that subclasses read
 * when they build child mappers, and the setters let one instance be reused.
 */
package com.zenroro.basetemplate.mastertemplate.mapper;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.zenroro.basetemplate.mastertemplate.model.BaseMasterItem;
import com.zenroro.basetemplate.mastertemplate.votransform.BaseMasterItemTransform;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractBaseMasterMapper<T1 extends BaseMasterItem, T2 extends BaseMasterItemTransform>
        extends Mapper<T1, T2> {
    String urlPrefix;
    double spanFactor;
    int nestingLevel;
    int currentIndex;
    String globalPcmData;

    public AbstractBaseMasterMapper(String urlPrefix, double spanFactor, int nestingLevel, int currentIndex) {
        this.urlPrefix = urlPrefix;
        this.spanFactor = spanFactor;
        this.nestingLevel = nestingLevel;
        this.currentIndex = currentIndex;
    }

    public AbstractBaseMasterMapper(String urlPrefix, double spanFactor, int nestingLevel, int currentIndex, String globalPcmData) {
        this.urlPrefix = urlPrefix;
        this.spanFactor = spanFactor;
        this.nestingLevel = nestingLevel;
        this.currentIndex = currentIndex;
        this.globalPcmData = globalPcmData;
    }


    public void setUrlPrefix(String urlPrefix) {

        this.urlPrefix = urlPrefix;
    }

    public void setSpanFactor(double spanFactor) {

        this.spanFactor = spanFactor;
    }

    public void setNestingLevel(int nestingLevel) {

        this.nestingLevel = nestingLevel;
    }

    public void setCurrentIndex(int currentIndex) {

        this.currentIndex = currentIndex;
    }

    /**
     * Returns null when validation fails, so callers must null-check the result; the rejected JSON
     * is logged before it is discarded.
     */
    protected T2 map(JsonElement jsonElement) {

        T1 model = new Gson().fromJson(jsonElement, getItemClass());
        if (validate(model)) {
            return map(model);
        } else {
            FirebaseCrashlytics.getInstance().log(jsonElement.toString());
            return null;
        }
    }

    public List<T2> mapList(JsonElement element) {
        List<T2> returnModels = new ArrayList<>();
        if (element.isJsonArray()) {
            // Positions are 1-based and advance for every array element, rejected ones included,
            // so they can have gaps: if the second of three elements fails validation, the results
            // carry positions 1 and 3.
            int position = 1;
            for (JsonElement jsonElement : element.getAsJsonArray()) {
                T2 model = map(jsonElement);
                if (model != null) {
                    model.setPosition(position);
                    returnModels.add(model);
                }
                position++;
            }
        } else {
            // A non-array element yields at most one result, and its position is never set here.
            T2 model = map(element);
            if (model != null) {
                returnModels.add(model);
            }
        }
        return returnModels;
    }


    @Override
    public T1 reverseMap(T2 model) {
        throw new UnsupportedOperationException();
    }


    /**
     * Subclass hooks: getItemClass is the Gson target type, and validate decides whether a parsed
     * item is kept.
     */
    protected abstract Class<T1> getItemClass();

    abstract protected boolean validate(T1 model);
}
