/*
 * Wires an EmptyView to its layout. The constructor looks up the four child views by id in the
 * source view and stores them in the target's fields, failing if any is missing or of the wrong
 * type. It also attaches a debounced click listener on the call-to-action that calls
 * target.onClick. unbind clears those fields and the listener.
 */
package com.zenroro.b2b.core.views.progressview;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.CustomTextView;

public class EmptyView_ViewBinding implements Unbinder {
  private EmptyView target;

  private View view2131362169;

  public EmptyView_ViewBinding(final EmptyView target, View source) {
    this.target = target;

    View view;
    target.emptyImageView = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImageView'", AppCompatImageView.class);
    target.emptyTitle = Utils.findRequiredViewAsType(source, R.id.empty_title, "field 'emptyTitle'", CustomTextView.class);
    target.emptySubTitle = Utils.findRequiredViewAsType(source, R.id.empty_sub_title, "field 'emptySubTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.empty_view_cta, "field 'emptyViewCTA' and method 'onClick'");
    target.emptyViewCTA = Utils.castView(view, R.id.empty_view_cta, "field 'emptyViewCTA'", CustomTextView.class);
    // Kept so unbind can remove the listener from the same view it was set on.
    view2131362169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    EmptyView target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyImageView = null;
    target.emptyTitle = null;
    target.emptySubTitle = null;
    target.emptyViewCTA = null;

    view2131362169.setOnClickListener(null);
    view2131362169 = null;
  }
}
