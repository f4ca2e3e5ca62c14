/*
 * A ZXing scanner view that reports the framing rectangle to a registered callback each time it is
 * computed for a preview size. This lets other code follow where the scan area sits in preview
 * coordinates.
 */
package com.zenroro.b2b.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class NnnowScannerView extends ZXingScannerView {

    public void setFocusRectChangedCallback(FocusRectChangedCallback focusRectChangedCallback) {
        this.focusRectChangedCallback = focusRectChangedCallback;
    }

    private FocusRectChangedCallback focusRectChangedCallback;

    public NnnowScannerView(Context context) {
        super(context);
    }

    public NnnowScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public synchronized Rect getFramingRectInPreview(int previewWidth, int previewHeight) {
        // The callback is optional. With none set, this method returns exactly what the superclass
        // computes.
        Rect framingRectInPreview = super.getFramingRectInPreview(previewWidth, previewHeight);

        if (null != focusRectChangedCallback) {
            focusRectChangedCallback.onFocusRectChanged(framingRectInPreview);
        }

        return framingRectInPreview;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * Receives the same Rect instance that getFramingRectInPreview returns to its caller.
     */
    public interface FocusRectChangedCallback {
        void onFocusRectChanged(Rect focusRect);
    }
}
