/*
 * Finds the helper image in the bottom sheet's view tree and stores it in
 * BarCodeHelperFragmentView.imageView, failing if that id is absent. unbind clears the field, and
 * because it nulls target first, a second call throws instead of running again.
 */
package com.zenroro.b2b.sacnandshop;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;

public class BarCodeHelperFragmentView_ViewBinding implements Unbinder {
  private BarCodeHelperFragmentView target;

  public BarCodeHelperFragmentView_ViewBinding(BarCodeHelperFragmentView target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.helper_image, "field 'imageView'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    BarCodeHelperFragmentView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
