/*
 * A text view that sizes itself to the tight pixel bounds of its text rather than to the font's
 * full line height. It also shifts its content so the glyphs sit inside that box.
 */
package com.zenroro.b2b.allbrands;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class LabelTextView extends AppCompatTextView {

    public LabelTextView(Context context) {
        super(context);
    }

    public LabelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LabelTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private int newWidth;
    private int newHeight;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // newHeight also serves as a measured-once flag, so later measure passes reuse the first
        // bounds whatever the text is then.
        if (newHeight == 0) {
            // measure the exact text bounds once and use the
            // descent of the character for putting the text in position.
            Rect textBounds = new Rect();
            Paint textPaint = new Paint();
            textPaint.setTypeface(Typeface.MONOSPACE);
            textPaint.setTextSize(getTextSize());
            textPaint.getTextBounds(getText().toString(), 0, getText().length(), textBounds);
            int newDescent = (int) (textPaint.descent());
            this.newWidth = textBounds.width();
            this.newHeight = textBounds.height();

            // The offset is 1 minus the descent; for example, a descent of 4 px gives a scrollY of
            // -3, which draws the text 3 px lower.
            this.setScrollY(0 - newDescent + 1);
        }

        // resolveSize keeps the measured bounds unless the parent's spec is EXACTLY or an AT_MOST
        // limit smaller than those bounds.
        setMeasuredDimension(resolveSize(newWidth, widthMeasureSpec), resolveSize(newHeight, heightMeasureSpec));
    }
}
