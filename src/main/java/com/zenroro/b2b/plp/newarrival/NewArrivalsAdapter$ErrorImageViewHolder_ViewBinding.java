/*
 * Binds the error text and image of NewArrivalsAdapter.ErrorImageViewHolder by id from the row
 * view and clears both on unbind. Both lookups are required, so a layout that lacks either view,
 * or holds one of another type, fails during binding.
 */
package com.zenroro.b2b.plp.newarrival;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;

public final class NewArrivalsAdapter$ErrorImageViewHolder_ViewBinding implements Unbinder {
  private NewArrivalsAdapter.ErrorImageViewHolder target;

  public NewArrivalsAdapter$ErrorImageViewHolder_ViewBinding(NewArrivalsAdapter.ErrorImageViewHolder target,
      View source) {
    this.target = target;

    target.errorText = Utils.findRequiredViewAsType(source, R.id.no_result_text, "field 'errorText'", AppCompatTextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.no_result_image, "field 'imageView'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    NewArrivalsAdapter.ErrorImageViewHolder target = this.target;
    // Calling unbind twice throws here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both fields are nulled so that the holder no longer refers to the detached views.
    target.errorText = null;
    target.imageView = null;
  }
}
