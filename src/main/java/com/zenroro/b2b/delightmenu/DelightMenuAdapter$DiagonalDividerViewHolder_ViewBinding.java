/*
 * Binds the diagonal divider holder's DiagonalView by id from its inflated item view, and clears
 * that field on unbind. ButterKnife.bind in the holder's constructor creates this binding, and the
 * binding can be released only once.
 */
package com.zenroro.b2b.delightmenu;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;

public class DelightMenuAdapter$DiagonalDividerViewHolder_ViewBinding implements Unbinder {
  private DelightMenuAdapter.DiagonalDividerViewHolder target;

  public DelightMenuAdapter$DiagonalDividerViewHolder_ViewBinding(
      DelightMenuAdapter.DiagonalDividerViewHolder target, View source) {
    this.target = target;

    target.diagonalView = Utils.findRequiredViewAsType(source, R.id.diagonal_view, "field 'diagonalView'", DiagonalView.class);
  }

  @Override
  public void unbind() {
    DelightMenuAdapter.DiagonalDividerViewHolder target = this.target;
    // The target is nulled by the first unbind, so a second call lands here and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.diagonalView = null;
  }
}
