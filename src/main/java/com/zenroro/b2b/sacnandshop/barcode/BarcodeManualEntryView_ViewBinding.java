/*
 * Connects BarcodeManualEntryView's fields and click handlers to views in its layout, on top of
 * the header bindings set up by the parent binding, and releases them again in unbind. Every
 * lookup is required, so a layout missing any of these ids fails at bind time. The help icon's
 * view serves both as a field and as a click target.
 */
package com.zenroro.b2b.sacnandshop.barcode;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.sacnandshop.HeaderView_ViewBinding;

public class BarcodeManualEntryView_ViewBinding extends HeaderView_ViewBinding {
  private BarcodeManualEntryView target;

  /**
   * The clicked views are kept so unbind can detach their listeners.
   */
  private View helpIconClickView;
  private View scanCameraClickView;

  public BarcodeManualEntryView_ViewBinding(final BarcodeManualEntryView target, View source) {
    super(target, source);

    this.target = target;

    target.scanHolder = Utils.findRequiredView(source, R.id.scan_option_holder, "field 'scanHolder'");
    target.backButton = Utils.findRequiredViewAsType(source, R.id.tool_bar_back_button, "field 'backButton'", AppCompatImageButton.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", AppCompatTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.help_cta_secondary, "field 'helpIcon' and method 'onHelp'");
    target.helpIcon = Utils.castView(view, R.id.help_cta_secondary, "field 'helpIcon'", AppCompatImageView.class);
    helpIconClickView = view;
    // The debouncing listener ignores a second click delivered before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelp();
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_camera, "method 'onClick'");
    scanCameraClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    BarcodeManualEntryView target = this.target;
    // Calling unbind a second time throws instead of acting on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scanHolder = null;
    target.backButton = null;
    target.toolBarTitle = null;
    target.helpIcon = null;

    helpIconClickView.setOnClickListener(null);
    helpIconClickView = null;
    scanCameraClickView.setOnClickListener(null);
    scanCameraClickView = null;

    // Parent bindings are released last, after this class's own.
    super.unbind();
  }
}
