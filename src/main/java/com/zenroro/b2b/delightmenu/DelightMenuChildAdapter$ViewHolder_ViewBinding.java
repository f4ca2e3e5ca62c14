/*
 * Binds the child tile's text view and image view by id from the inflated tile, throwing if either
 * is missing or of the wrong type. unbind clears both fields and may run only once.
 */
package com.zenroro.b2b.delightmenu;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.CustomTextView;

public class DelightMenuChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DelightMenuChildAdapter.ViewHolder target;

  public DelightMenuChildAdapter$ViewHolder_ViewBinding(DelightMenuChildAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", CustomTextView.class);
    // The image view is cast to AppCompatImageView, so the layout's image_view must be that class
    // or a subclass.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    DelightMenuChildAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields are cleared, so any repeated unbind hits the check
    // above.
    this.target = null;

    target.textView = null;
    target.imageView = null;
  }
}
