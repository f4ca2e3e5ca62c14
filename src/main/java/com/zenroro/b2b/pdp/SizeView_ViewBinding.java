/*
 * Binds SizeView's fields to the views found by id in a source view and connects the fit-guide
 * click to SizeView.onFitGuideCTA. unbind clears every field and detaches the click listener, and
 * may be called once per binder.
 */
package com.zenroro.b2b.pdp;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;

public class SizeView_ViewBinding implements Unbinder {
  private SizeView target;

  /**
   * Holds the fit-guide view so unbind can remove its click listener after the target's fields are
   * cleared.
   */
  private View view7f0a01a4;

  public SizeView_ViewBinding(final SizeView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view is not of
    // the requested class, so every field here must exist in pdp_size_layout.
    target.sizeText = Utils.findRequiredViewAsType(source, R.id.header, "field 'sizeText'", AppCompatTextView.class);
    target.sizeList = Utils.findRequiredViewAsType(source, R.id.size_list, "field 'sizeList'", RecyclerView.class);
    // The fit-guide view is looked up once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.fit_guide_cta, "field 'fitGuideCTA' and method 'onFitGuideCTA'");
    target.fitGuideCTA = Utils.castView(view, R.id.fit_guide_cta, "field 'fitGuideCTA'", AppCompatTextView.class);
    view7f0a01a4 = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so quick double taps dispatch the
    // fit-guide event only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFitGuideCTA();
      }
    });
    target.message = Utils.findRequiredViewAsType(source, R.id.txt_message, "field 'message'", AppCompatTextView.class);
    target.clMessageNote = Utils.findRequiredViewAsType(source, R.id.cl_message_note, "field 'clMessageNote'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    SizeView target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sizeText = null;
    target.sizeList = null;
    target.fitGuideCTA = null;
    target.message = null;
    target.clMessageNote = null;

    view7f0a01a4.setOnClickListener(null);
    view7f0a01a4 = null;
  }
}
