/*
 * Binds HeaderView to its view tree. It stores the title in the view's field and gives the back
 * and help controls debounced click listeners that call onBackClick and onHelpClick. Those two
 * controls are kept only in this object so that unbind can detach their listeners. unbind also
 * nulls the title and refuses a second call by clearing target first.
 */
package com.zenroro.b2b.sacnandshop;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;

public class HeaderView_ViewBinding implements Unbinder {
  private HeaderView target;

  private View view7f0700bc;

  private View view7f070042;

  public HeaderView_ViewBinding(final HeaderView target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'title'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tool_bar_back_button, "method 'onBackClick'");
    view7f0700bc = view;
    // The debouncing listener ignores a further click until the current one has been handled and
    // re-enabled on the main thread, so a fast double tap on back dispatches one event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.help_cta, "method 'onHelpClick'");
    view7f070042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpClick();
      }
    });
  }

  @Override
  public void unbind() {
    HeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    view7f0700bc.setOnClickListener(null);
    view7f0700bc = null;
    view7f070042.setOnClickListener(null);
    view7f070042 = null;
  }
}
