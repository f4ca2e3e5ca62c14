/*
 * Wires the footer's privacy and terms views to the holder's onPrivacyClick and onTermsClick
 * through ButterKnife's debouncing click listener. It keeps both view references so that unbind
 * can detach the listeners later. Construction throws if either id is missing from source.
 */
package com.zenroro.b2b.mastertemplate;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;

public class MasterAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private MasterAdapter.FooterViewHolder target;

  private View privacyView;

  private View tAndCTextView;

  public MasterAdapter$FooterViewHolder_ViewBinding(final MasterAdapter.FooterViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.privacy, "method 'onPrivacyClick'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tAndCText, "method 'onTermsClick'");
    tAndCTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermsClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws. Removing the listeners stops the views from calling back into a holder
    // that has been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    privacyView.setOnClickListener(null);
    privacyView = null;
    tAndCTextView.setOnClickListener(null);
    tAndCTextView = null;
  }
}
