/*
 * Binds a ToolBarProgressView's toolbar field to the toolbar in its layout and clears it on
 * unbind. The ProgressView binding runs first in the constructor and last in unbind, so the
 * parent's views stay set while this field is.
 */
package com.zenroro.b2b.core.views;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.views.progressview.ProgressView_ViewBinding;

/**
 * Binds ProgressView's views, then the toolbar. toolbar must exist in the subclass layout.
 */
public class ToolBarProgressView_ViewBinding extends ProgressView_ViewBinding {
  private ToolBarProgressView target;

  public ToolBarProgressView_ViewBinding(ToolBarProgressView target, View source) {
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ToolBarProgressView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the field is cleared, so a repeated unbind hits the check above.
    this.target = null;

    target.toolbar = null;

    super.unbind();
  }
}
