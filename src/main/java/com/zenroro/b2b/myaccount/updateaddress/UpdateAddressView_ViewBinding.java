/*
 * Connects UpdateAddressView to its inflated layout. The constructor looks up each required view
 * by id and stores the typed layouts in the target's fields. It also attaches click, editor-action
 * and focus listeners that forward straight to the target's handler methods. Views that carry
 * listeners are kept in fields so unbind can detach them. unbind can run once; afterwards the
 * target's bound fields are null.
 */
package com.zenroro.b2b.myaccount.updateaddress;

import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.zenroro.b2b.R;
import com.zenroro.b2b.core.views.progressview.ProgressView_ViewBinding;

public class UpdateAddressView_ViewBinding extends ProgressView_ViewBinding {
  private UpdateAddressView target;

  private View viewPincodeEditTextLayout;

  private View viewPincodeEditText;

  private View viewPhoneEditText;

  private View viewNameEditText;

  private View viewAddressEditText;

  public UpdateAddressView_ViewBinding(UpdateAddressView target, View source) {
    // The parent binding is set up first, then this class's lookups; unbind reverses this by
    // clearing its own work before calling super.unbind.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when an id is missing from the layout,
    // and castView fails when the view is not of the expected class.
    view = Utils.findRequiredView(source, R.id.name_edit_text_layout, "field 'nameEditTextLayout'");
    target.nameEditTextLayout = Utils.castView(view, R.id.name_edit_text_layout, "field 'nameEditTextLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.address_edit_text_layout, "field 'addressEditTextLayout'");
    target.addressEditTextLayout = Utils.castView(view, R.id.address_edit_text_layout, "field 'addressEditTextLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.pincode_edit_text_layout, "field 'pincodeEditTextLayout' and method 'onPincodeClick'");
    target.pincodeEditTextLayout = Utils.castView(view, R.id.pincode_edit_text_layout, "field 'pincodeEditTextLayout'", TextInputLayout.class);
    // The pincode layout is both a bound field and a click source, so its view is also kept here
    // for unbind.
    viewPincodeEditTextLayout = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one settles, so a
    // quick double tap dispatches the event once; performClick from the phone field's editor
    // action also goes through this listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPincodeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_edit_text_layout, "field 'phoneEditTextLayout'");
    target.phoneEditTextLayout = Utils.castView(view, R.id.phone_edit_text_layout, "field 'phoneEditTextLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.city_edit_text, "field 'cityEditText'");
    target.cityEditText = Utils.castView(view, R.id.city_edit_text, "field 'cityEditText'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.state_edit_text, "field 'stateEditText'");
    target.stateEditText = Utils.castView(view, R.id.state_edit_text, "field 'stateEditText'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.city_layout, "field 'cityContainer'");
    target.cityContainer = Utils.castView(view, R.id.city_layout, "field 'cityContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.pincode_edit_text, "method 'onPincodeTextClick'");
    viewPincodeEditText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPincodeTextClick();
      }
    });
    // The phone, name and address edit texts are cast to TextView for editor actions and also get
    // focus listeners; they are not stored on the target, only kept here for unbind.
    view = Utils.findRequiredView(source, R.id.phone_edit_text, "method 'onPhoneEditorAction' and method 'onPhoneFocusChange'");
    viewPhoneEditText = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return target.onPhoneEditorAction(v, actionId, event);
      }
    });
    // This focus listener makes the phone field validate when it loses focus and clear its error
    // when it gains focus.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onPhoneFocusChange(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.name_edit_text, "method 'onNameEditorAction' and method 'onNameFocusChange'");
    viewNameEditText = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return target.onNameEditorAction(v, actionId, event);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onNameFocusChange(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_edit_text, "method 'onAddressEditorAction' and method 'onAddressFocusChange'");
    viewAddressEditText = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return target.onAddressEditorAction(v, actionId, event);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onAddressFocusChange(v, hasFocus);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateAddressView target = this.target;
    // Nulling target before clearing anything makes a second unbind throw instead of touching
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view's handlers and validators read these fields, so they must not run after unbind.
    target.nameEditTextLayout = null;
    target.addressEditTextLayout = null;
    target.pincodeEditTextLayout = null;
    target.phoneEditTextLayout = null;
    target.cityEditText = null;
    target.stateEditText = null;
    target.cityContainer = null;

    // Listeners are removed so the views no longer call into the target, and then the stored
    // references are dropped.
    viewPincodeEditTextLayout.setOnClickListener(null);
    viewPincodeEditTextLayout = null;
    viewPincodeEditText.setOnClickListener(null);
    viewPincodeEditText = null;
    ((TextView) viewPhoneEditText).setOnEditorActionListener(null);
    viewPhoneEditText.setOnFocusChangeListener(null);
    viewPhoneEditText = null;
    ((TextView) viewNameEditText).setOnEditorActionListener(null);
    viewNameEditText.setOnFocusChangeListener(null);
    viewNameEditText = null;
    ((TextView) viewAddressEditText).setOnEditorActionListener(null);
    viewAddressEditText.setOnFocusChangeListener(null);
    viewAddressEditText = null;

    // Parent cleanup runs last, mirroring the constructor's order.
    super.unbind();
  }
}
