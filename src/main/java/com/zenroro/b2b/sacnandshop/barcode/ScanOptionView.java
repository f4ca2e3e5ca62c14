/*
 * Wraps the two-option strip, camera and manual, inside an existing view and exposes each option's
 * container, icon and label. Screens that include the strip mark the active mode by setting
 * selection on these views.
 */
package com.zenroro.b2b.sacnandshop.barcode;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.BaseView;
import com.zenroro.b2b.views.CustomTextView;

public class ScanOptionView extends BaseView {

    @BindView(R.id.scan_manual)
    LinearLayout manualScan;

    @BindView(R.id.scan_camera)
    LinearLayout cameraScan;

    @BindView(R.id.scan_camera_image)
    AppCompatImageView cameraImage;

    @BindView(R.id.scan_camera_text)
    CustomTextView cameraText;

    @BindView(R.id.scan_manual_image)
    AppCompatImageView manualImage;

    @BindView(R.id.scan_manual_text)
    CustomTextView manualText;


    @Override
    protected int getLayout() {
        // Returns 0; the constructor receives an existing view to bind to instead.
        return 0;
    }

    public ScanOptionView(View view) {
        super(view);
    }
}
