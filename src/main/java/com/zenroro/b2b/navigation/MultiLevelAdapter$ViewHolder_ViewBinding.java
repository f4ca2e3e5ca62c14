/*
 * Fills a navigation row holder's label, toggle and divider fields from the row view and routes
 * debounced clicks on the container to the holder's onClick. The label, the toggle and the
 * container are required lookups that throw if absent.
 */
package com.zenroro.b2b.navigation;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;

public class MultiLevelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MultiLevelAdapter.ViewHolder target;

  private View containerView;

  public MultiLevelAdapter$ViewHolder_ViewBinding(final MultiLevelAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.label = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'label'", AppCompatTextView.class);
    target.toggle = Utils.findRequiredViewAsType(source, R.id.toggle, "field 'toggle'", AppCompatImageView.class);
    // The divider lookup is optional, so layouts without a divider leave this null, which is why
    // onBindViewHolder null-checks it.
    target.divider =  source.findViewById(R.id.divider);
    containerView = Utils.findRequiredView(source, R.id.container, "method 'onClick'");
      containerView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    MultiLevelAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;
    target.toggle = null;
    target.divider = null;

    // Clearing the listener drops the click handler, which holds a reference to the target holder.
    containerView.setOnClickListener(null);
    containerView = null;
  }
}
