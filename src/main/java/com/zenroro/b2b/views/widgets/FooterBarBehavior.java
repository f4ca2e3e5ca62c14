/*
 * Moves a footer bar in a coordinator layout according to any NestedScrollView sibling it depends
 * on. When that view's top edge is at zero, the bar is shifted up by 52 density-independent
 * pixels, using the device density from APPNucleus. Nested scroll events are passed straight to
 * the base behavior.
 */
package com.zenroro.b2b.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.zenroro.b2b.core.APPNucleus;

public class FooterBarBehavior extends CoordinatorLayout.Behavior<FooterBarLayout> {

    public FooterBarBehavior(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public FooterBarBehavior(){
        super();
    }
    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, FooterBarLayout child, View dependency) {
        return dependency instanceof NestedScrollView;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, final FooterBarLayout child, View dependency) {
        // This holds only when getTop() is exactly 0. At a density of 3.0 the bar moves up 156
        // pixels. Returning true reports that the child's position changed.
        if (-dependency.getTop() == 0) {
            child.setTranslationY(-52*APPNucleus.getDeviceDensity());
        }
        return true;
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, FooterBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);

    }





}
