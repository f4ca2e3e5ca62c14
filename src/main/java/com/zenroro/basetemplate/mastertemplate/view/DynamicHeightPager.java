/*
 * ViewPager whose only addition is a public index field that CarousalView uses both as its
 * auto-scroll cursor and as the last selected page for analytics.
 */
package com.zenroro.basetemplate.mastertemplate.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class DynamicHeightPager extends ViewPager {

    /**
     * Starts at 0 and is read and written only from CarousalView's listener and auto-scroll task.
     */
    public int mCurrentAnalyticsIndex;
    
    public DynamicHeightPager(Context context) {
        super(context);
    }

    public DynamicHeightPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // note: let height be determined by image's height
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
