/*
 * Turns the horizontal pager into one that swipes vertically. Each touch event has its x and y
 * swapped and scaled before the base pager sees it, so a vertical drag reads as a horizontal one.
 * A page transformer then cancels the horizontal slide and moves each page vertically instead. The
 * overscroll glow is turned off at construction.
 */
package com.zenroro.b2b.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class VerticalViewPager extends ViewPager{
    public VerticalViewPager(Context context) {
        super(context);
        init();
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init(){
        setPageTransformer( true, new VerticalPageTransformer());
        setOverScrollMode( OVER_SCROLL_NEVER);
    }

    private class VerticalPageTransformer implements ViewPager.PageTransformer{

        @Override
        public void transformPage(View view, float position) {
            // Pages more than one page away on either side are made invisible.
            if( position < -1){
                view.setAlpha(0);
            }else if(position <= 1){
                view.setAlpha( 1f);
                // Worked case: at position 0.5, translationX is -0.5 × width, which undoes the
                // base slide, and translationY is 0.5 × height, so the page sits half below
                // instead of half to the right.
                view.setTranslationX(view.getWidth()*-position);
                view.setTranslationY( position*view.getHeight());
            }else{
                view.setAlpha(0);
            }
        }
    }

    private MotionEvent swapXY(MotionEvent motionEvent){
        float width = getWidth();
        float height = getHeight();

        // The coordinates are mapped proportionally: a touch at half the height becomes x at half
        // the width.
        float newX = (motionEvent.getY()/height)*width;
        float newY = (motionEvent.getX()/width)*height;

        motionEvent.setLocation( newX, newY);
        return motionEvent;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The event is swapped for the base check and then swapped back, so children get the
        // original coordinates. Applying the mapping twice gives back x and y, up to float
        // rounding.
        boolean intercepted = super.onInterceptTouchEvent( swapXY(ev));
        swapXY( ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent( swapXY(ev));
    }
}
