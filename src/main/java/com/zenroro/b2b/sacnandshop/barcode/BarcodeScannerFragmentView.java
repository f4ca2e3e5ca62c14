/*
 * Camera scanning screen built on a ZXing scanner view. init styles the scanner frame and laser,
 * marks the camera option as selected, and places the scan overlay image as a centered square of
 * the app's focus size. pauseScanning and resumeScanning stop and start the camera. A failed start
 * is retried on the view's message queue until it succeeds or a pause is requested. Tapping the
 * manual option dispatches the event that opens manual entry.
 */
package com.zenroro.b2b.sacnandshop.barcode;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.views.BaseView;
import com.zenroro.b2b.views.CustomTextView;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class BarcodeScannerFragmentView extends BaseView {
    private ScanOptionView scanOptionView;
    @BindView(R.id.scanner_view)
    ZXingScannerView scannerView;
    /**
     * Set to true after a successful camera start; a failed start leaves it unchanged.
     */
    private boolean camResumed;
    /**
     * Set by pauseScanning; a pending retry checks it, so pausing ends the retry loop.
     */
    private boolean requestedPause;
    @BindView(R.id.scan_image)
    AppCompatImageView scanImage;
    @BindView(R.id.scan_option_holder)
    View scanHolder;

    @BindView(R.id.scan_text)
    CustomTextView scanText;

    @OnClick(R.id.scan_manual)
    void onClick() {
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("LAUNCH_SCAN_MANUAL", null));
    }

    @Override
    protected void init() {
        super.init();
        scanOptionView = new ScanOptionView(scanHolder);
        scannerView.setBorderColor(Color.TRANSPARENT);
        scannerView.setLaserColor(ContextCompat.getColor(view.getContext(), R.color.colorAccent));
        scannerView.setSquareViewFinder(true);
        scanOptionView.cameraImage.setSelected(true);
        scanOptionView.cameraText.setSelected(true);
        alignImage(APPNucleus.getScanFocusSize());
    }

    @Override
    protected int getLayout() {
        return R.layout.scan_and_shop_fragment_layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        scanOptionView.onDestroyView();
        scanOptionView = null;
    }

    // Centers a square of the given size on the screen
    void alignImage(int width) {
        WindowManager wm = (WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Example: on a 1080 by 1920 screen with width 600, startX is 240 and startY is 660. The
        // image then gets a 660 top margin, a 240 left margin and a 600 by 600 size.
        int startX = (size.x - width) / 2;
        int startY = (size.y - width) / 2;
        Rect rect = new Rect(startX, startY, startX + width, startY + width);
        ViewGroup.MarginLayoutParams marginLayoutParams =
                (ViewGroup.MarginLayoutParams) scanImage.getLayoutParams();
        marginLayoutParams.topMargin = rect.top;
        marginLayoutParams.leftMargin = rect.left;
        marginLayoutParams.width = width;
        marginLayoutParams.height = width;
        // The params are set back on the image so the new margins and size take effect.
        scanImage.setLayoutParams(marginLayoutParams);
    }

    public void pauseScanning() {
        requestedPause = true;
        scannerView.stopCamera();
    }

    public void resumeScanning() {
        requestedPause = false;
        // If startCamera throws, the retry is posted rather than called directly, so it runs on a
        // later pass of the queue. Retries repeat until a start succeeds or requestedPause becomes
        // true.
        try {
            scannerView.startCamera();
            camResumed = true;
        } catch (Exception ex) {
            view.post(() -> {
                if (!requestedPause) {
                    resumeScanning();
                }
            });
        }
    }

}
