/*
 * Binds BarcodeScannerFragmentView's scanner, overlay image, option strip and text fields to their
 * views, and routes the manual option's clicks to onClick. unbind clears all of it again. Every
 * lookup is required, so a missing id or a mismatched view type fails when binding.
 */
package com.zenroro.b2b.sacnandshop.barcode;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.CustomTextView;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class BarcodeScannerFragmentView_ViewBinding implements Unbinder {
  private BarcodeScannerFragmentView target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View scanManualClickView;

  public BarcodeScannerFragmentView_ViewBinding(final BarcodeScannerFragmentView target,
      View source) {
    this.target = target;

    target.scannerView = Utils.findRequiredViewAsType(source, R.id.scanner_view, "field 'scannerView'", ZXingScannerView.class);
    target.scanImage = Utils.findRequiredViewAsType(source, R.id.scan_image, "field 'scanImage'", AppCompatImageView.class);
    target.scanHolder = Utils.findRequiredView(source, R.id.scan_option_holder, "field 'scanHolder'");
    target.scanText = Utils.findRequiredViewAsType(source, R.id.scan_text, "field 'scanText'", CustomTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.scan_manual, "method 'onClick'");
    scanManualClickView = view;
    // Debounced, so a second click arriving before the first is handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    BarcodeScannerFragmentView target = this.target;
    // A second unbind throws instead of acting on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the screen stops holding the layout's views after unbind.
    target.scannerView = null;
    target.scanImage = null;
    target.scanHolder = null;
    target.scanText = null;

    scanManualClickView.setOnClickListener(null);
    scanManualClickView = null;
  }
}
