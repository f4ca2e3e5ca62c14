/*
 * Looks up the strip's six views inside the given view and assigns them to ScanOptionView's
 * fields, and unbind clears them. Every lookup is required and typed, so the strip's layout must
 * contain all six ids with matching view types or binding fails. No click listeners are set here;
 * the screens that contain the strip bind clicks on its options themselves.
 */
package com.zenroro.b2b.sacnandshop.barcode;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.CustomTextView;

public class ScanOptionView_ViewBinding implements Unbinder {
  private ScanOptionView target;

  public ScanOptionView_ViewBinding(ScanOptionView target, View source) {
    this.target = target;

    target.manualScan = Utils.findRequiredViewAsType(source, R.id.scan_manual, "field 'manualScan'", LinearLayout.class);
    target.cameraScan = Utils.findRequiredViewAsType(source, R.id.scan_camera, "field 'cameraScan'", LinearLayout.class);
    target.cameraImage = Utils.findRequiredViewAsType(source, R.id.scan_camera_image, "field 'cameraImage'", AppCompatImageView.class);
    target.cameraText = Utils.findRequiredViewAsType(source, R.id.scan_camera_text, "field 'cameraText'", CustomTextView.class);
    target.manualImage = Utils.findRequiredViewAsType(source, R.id.scan_manual_image, "field 'manualImage'", AppCompatImageView.class);
    target.manualText = Utils.findRequiredViewAsType(source, R.id.scan_manual_text, "field 'manualText'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    ScanOptionView target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All six fields are cleared, so the option view no longer references the strip's views.
    target.manualScan = null;
    target.cameraScan = null;
    target.cameraImage = null;
    target.cameraText = null;
    target.manualImage = null;
    target.manualText = null;
  }
}
