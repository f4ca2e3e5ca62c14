/*
 * Paints a one-pixel line along the bottom edge of each child currently laid out in the list,
 * inset by the list's left and right padding. The divider colour is read from resources on every
 * draw pass.
 */
package com.zenroro.b2b.checkout.payment.netbanking;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.b2b.R;

/**
 * Draws a thin divider under every row of a payment choice list.
 */
public class CommonPaymentItemDecorator extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        paint.setColor(ContextCompat.getColor(parent.getContext(), R.color.checkout_divider));
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The rectangle spans the last pixel row of the child; because onDraw runs before the
            // children are drawn, a child's own opaque background can cover it.
            canvas.drawRect(parent.getPaddingLeft(), child.getBottom() - 1, parent.getWidth() - parent.getPaddingRight(), child.getBottom(), paint);
        }
    }
}
