package com.zenroro.b2b.faq;

import android.os.Parcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Parcelable so an item can travel in a Bundle to the sub-list fragment.
 */
public interface IFaqBaseTransform extends Parcelable {
    @Retention(RetentionPolicy.SOURCE)
    @interface FaqViewType{}

    /**
     * These values double as RecyclerView view types in FaqAdapter, so each must stay distinct.
     */
    int MAIN_TITLE = 0;
    int SUB_TITLE = 1;
    int MAIN_BODY = 2;
    int SUB_BODY = 3;
    int EMPTY = 4;

    //this method should return the view type using the FaqViewType
    @FaqViewType
    int getViewType();
}
