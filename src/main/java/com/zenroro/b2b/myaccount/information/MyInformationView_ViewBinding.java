/*
 * Wires MyInformationView's annotated fields and handlers to views found in a source hierarchy,
 * and detaches them again in unbind. The constructor looks up each id, assigns the field on the
 * target, and installs click, editor-action and text-change listeners that forward to the target's
 * methods. References to the views carrying listeners are kept so unbind can remove exactly those
 * listeners. The base class binding runs first on construction and last on unbind.
 */
package com.zenroro.b2b.myaccount.information;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zenroro.b2b.R;
import com.zenroro.b2b.core.views.progressview.ProgressView_ViewBinding;

public class MyInformationView_ViewBinding extends ProgressView_ViewBinding {
  private MyInformationView target;

  private View nameEditButtonClickView;

  private TextWatcher myInfoNameTextWatcher;
  private View myInfoNameClickView;

  private View passwordEditButtonView;

  public MyInformationView_ViewBinding(final MyInformationView target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Required lookups throw if the id is missing from the source or the view has the wrong type,
    // naming the field in the message.
    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameEditText'", TextInputLayout.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailEditText'", TextInputLayout.class);
    target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phoneEditText'", TextInputLayout.class);
    // One lookup serves both the field and the click handler, and the same view is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.name_edit_button, "field 'nameEditButton' and method 'onNameEditClick'");
    target.nameEditButton = Utils.castView(view, R.id.name_edit_button, "field 'nameEditButton'", AppCompatTextView.class);
    nameEditButtonClickView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap toggles or saves the name only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNameEditClick();
      }
    });
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordEditText'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.my_info_name, "field 'myInfoNameText', method 'onEditorAction', and method 'onTextChanged'");
    target.myInfoNameText = Utils.castView(view, R.id.my_info_name, "field 'myInfoNameText'", TextInputEditText.class);
    myInfoNameClickView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorAction(p0, p1, p2);
      }
    });
    // Only onTextChanged is forwarded. The watcher is kept in a field because removing it needs
    // the same instance.
    myInfoNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(myInfoNameTextWatcher);
    target.content = Utils.findRequiredViewAsType(source, R.id.content_main, "field 'content'", LinearLayout.class);
    // The password button is bound only for its click handler; the target has no field for it.
    view = Utils.findRequiredView(source, R.id.password_edit_button, "method 'onPasswordEditClick'");
    passwordEditButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPasswordEditClick();
      }
    });
  }

  @Override
  public void unbind() {
    MyInformationView target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before teardown, so the binding counts as used even if a later step throws.
    this.target = null;

    target.nameEditText = null;
    target.emailEditText = null;
    target.phoneEditText = null;
    target.nameEditButton = null;
    target.passwordEditText = null;
    target.myInfoNameText = null;
    target.content = null;

    // Listeners are removed so the views no longer call into the target after it is released.
    nameEditButtonClickView.setOnClickListener(null);
    nameEditButtonClickView = null;
    ((TextView) myInfoNameClickView).setOnEditorActionListener(null);
    ((TextView) myInfoNameClickView).removeTextChangedListener(myInfoNameTextWatcher);
    myInfoNameTextWatcher = null;
    myInfoNameClickView = null;
    passwordEditButtonView.setOnClickListener(null);
    passwordEditButtonView = null;

    // Base bindings are released last, the reverse of the constructor order.
    super.unbind();
  }
}
