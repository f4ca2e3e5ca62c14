package com.zenroro.b2b.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.zenroro.b2b.core.APPNucleus;

/**
 * Linear layout that constrain its height to a specified maximum height.
 */
public class MaxHeightLinearLayout extends LinearLayout {
    public MaxHeightLinearLayout(Context context) {
        this(context, null);

    }

    /**
     * The cap is computed once, when the instance is created, from APPNucleus's screen height.
     * Multiplying before dividing keeps integer precision: 1920 * 60 / 100 = 1152. A later change
     * to the screen height does not update it.
     */
    private int maxHeight = APPNucleus.getScreenHeight() * 60 / 100;

    public MaxHeightLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public MaxHeightLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height;

        // A non-positive cap leaves the parent's height spec untouched.
        if (maxHeight > 0) {
            final int hSize = View.MeasureSpec.getSize(heightMeasureSpec);
            final int hMode = View.MeasureSpec.getMode(heightMeasureSpec);

            // AT_MOST and EXACTLY keep their mode but shrink to the smaller of the parent size and
            // the cap, so EXACTLY 1500 with cap 1152 becomes EXACTLY 1152. UNSPECIFIED becomes
            // AT_MOST cap. The layout can be shorter than the cap but never taller.
            switch (hMode) {
                case View.MeasureSpec.AT_MOST:
                    height = Math.min(hSize, maxHeight);
                    heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST);
                    break;
                case View.MeasureSpec.EXACTLY:
                    heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(Math.min(hSize, maxHeight), View.MeasureSpec.EXACTLY);

                    break;
                case View.MeasureSpec.UNSPECIFIED:
                    heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST);

                    break;
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
