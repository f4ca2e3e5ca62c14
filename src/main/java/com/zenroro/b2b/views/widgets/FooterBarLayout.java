package com.zenroro.b2b.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The bar at the foot of a scrolling screen; FooterBarBehavior moves it with the scroll view it
 * sits beside in a CoordinatorLayout.
 */
public class FooterBarLayout extends LinearLayout {

    public FooterBarLayout(Context context) {
        super(context);
    }

    public FooterBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
