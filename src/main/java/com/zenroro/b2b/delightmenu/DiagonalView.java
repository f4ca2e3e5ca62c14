/*
 * Draws a rectangle split along one diagonal into two filled triangles. bgPaint fills the upper
 * one with the primary color, and paint fills the lower one with the secondary color. rotateRight
 * picks which diagonal is used. Whenever init runs, at construction or through setRotation, a
 * stored color of 0 is replaced by the transparent color resource. The two color setters apply
 * their value directly, 0 included. No setter calls invalidate, so a change appears only when the
 * view is next drawn.
 */
package com.zenroro.b2b.delightmenu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.zenroro.b2b.R;

public class DiagonalView extends View {
    Paint paint;
    Paint bgPaint;
    /**
     * When true, the split runs from the top-left corner to the bottom-right; when false, from the
     * bottom-left to the top-right.
     */
    boolean rotateRight = true;
    int primaryColor = 0;
    int secondaryColor = 0;

    public DiagonalView(Context context) {
        super(context);
        init();
    }

    public DiagonalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DiagonalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The null checks let setRotation rerun init on the existing Paint objects, reapplying style
     * settings and the stored colors.
     */
    private void init() {
        if (paint == null) {
            paint = new Paint();
        }
        paint.setStrokeWidth(1f);
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.SQUARE);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(secondaryColor == 0 ? ResourcesCompat.getColor(getResources(), R.color.transparent, null) : secondaryColor);

        if (bgPaint == null) {
            bgPaint = new Paint();
        }
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setStrokeWidth(1f);
        bgPaint.setAntiAlias(true);
        bgPaint.setStrokeCap(Paint.Cap.SQUARE);
        bgPaint.setColor(primaryColor == 0 ? ResourcesCompat.getColor(getResources(), R.color.transparent, null) : primaryColor);
    }

    public void setPrimaryColor(int primaryColor) {
        this.primaryColor = primaryColor;
        bgPaint.setColor(primaryColor);
    }

    public void setSecondaryColor(int secondaryColor) {
        this.secondaryColor = secondaryColor;
        paint.setColor(secondaryColor);
    }

    /**
     * This is an overload of View.setRotation(float) taking a boolean, so it does not rotate the
     * view; it only changes which diagonal onDraw uses and resets both paint colors through init.
     */
    public void setRotation(boolean rotateRight) {
        this.rotateRight = rotateRight;
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only delegates, so the size comes from the layout params that the adapter's holder sets.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Uses the measured size. For example, w=100 and h=40 with rotateRight fills
        // (0,0),(100,40),(100,0) with the primary color and (0,40),(100,40),(0,0) with the
        // secondary color.
        int h = getMeasuredHeight();
        int w = getMeasuredWidth();
        Path path = new Path();
        if (rotateRight) {
            path.moveTo(0, 0);
            path.lineTo(w, h);
            path.lineTo(w, 0);
            path.lineTo(0, 0);
        } else {
            path.moveTo(0, h);
            path.lineTo(w, 0);
            path.lineTo(0, 0);
            path.lineTo(0, h);
        }
        path.close();
        canvas.drawPath(path, bgPaint);

        Path path1 = new Path();
        // Each branch builds the complement of the triangle above, so together the two paths cover
        // the whole view with no gap.
        if (rotateRight) {
            path1.moveTo(0, h);
            path1.lineTo(w, h);
            path1.lineTo(0, 0);
            path1.lineTo(0, h);
        } else {
            path1.moveTo(0, h);
            path1.lineTo(w, h);
            path1.lineTo(w, 0);
            path1.lineTo(0, h);
        }
        path1.close();
        canvas.drawPath(path1, paint);
    }


}
