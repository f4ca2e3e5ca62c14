/*
 * Fills a return method row's checkbox and four text fields from the inflated tile, and clears
 * them on unbind. Each lookup is required and fails with the field name when the id is missing
 * from the layout. ReturnMethodAdapter's ViewHolder binds in its constructor, so these fields are
 * set before updateView uses them.
 */
package com.zenroro.b2b.returns.method;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.CustomTextView;

/**
 * Binds the views of one return method row.
 */
public class ReturnMethodAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReturnMethodAdapter.ViewHolder target;

  public ReturnMethodAdapter$ViewHolder_ViewBinding(ReturnMethodAdapter.ViewHolder target, View source) {
    this.target = target;

    // The row's radio control is a checkbox; ReturnMethodAdapter sets its checked state from the
    // item's selection.
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.method_radio, "field 'radioButton'", AppCompatCheckBox.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.method_title, "field 'title'", CustomTextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.method_description, "field 'description'", CustomTextView.class);
    target.addressTitle = Utils.findRequiredViewAsType(source, R.id.method_address_title, "field 'addressTitle'", CustomTextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.method_address, "field 'address'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    ReturnMethodAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    this.target = null;

    target.radioButton = null;
    target.title = null;
    target.description = null;
    target.addressTitle = null;
    target.address = null;
  }
}
