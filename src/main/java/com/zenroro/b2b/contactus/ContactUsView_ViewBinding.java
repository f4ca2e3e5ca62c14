/*
 * Binds the seventeen view fields of a ContactUsView to views looked up by id inside a source
 * view, and clears those fields again on unbind. The constructor resolves each id with
 * Utils.findRequiredViewAsType and assigns the result straight onto the target, so every listed id
 * must exist in the layout with a compatible type. Unbind nulls the same fields, so the target no
 * longer references the view hierarchy. Each binding instance can be unbound once.
 */
package com.zenroro.b2b.contactus;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenroro.b2b.R;
import com.zenroro.b2b.views.CustomTextView;

public class ContactUsView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * cleared.
   */
  private ContactUsView target;

  /**
   * The source view must contain every id below; the quoted field name is used in the error
   * message if a lookup fails or the type does not match.
   */
  public ContactUsView_ViewBinding(ContactUsView target, View source) {
    this.target = target;

    target.mEmail = Utils.findRequiredViewAsType(source, R.id.nnnow_email, "field 'mEmail'", CustomTextView.class);
    target.mContactNo = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'mContactNo'", CustomTextView.class);
    target.mWrkingDetails = Utils.findRequiredViewAsType(source, R.id.timings_textview, "field 'mWrkingDetails'", CustomTextView.class);
    target.yourEmailText = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'yourEmailText'", CustomTextView.class);
    target.feelfreeText = Utils.findRequiredViewAsType(source, R.id.contact_us_label2, "field 'feelfreeText'", CustomTextView.class);
    target.nameError = Utils.findRequiredViewAsType(source, R.id.name_error_textview, "field 'nameError'", CustomTextView.class);
    target.emailError = Utils.findRequiredViewAsType(source, R.id.email_error_text_view, "field 'emailError'", CustomTextView.class);
    target.subjectError = Utils.findRequiredViewAsType(source, R.id.subject_error_text, "field 'subjectError'", CustomTextView.class);
    target.messageError = Utils.findRequiredViewAsType(source, R.id.message_error_text_view, "field 'messageError'", CustomTextView.class);
    target.nameLabel = Utils.findRequiredViewAsType(source, R.id.name_label, "field 'nameLabel'", CustomTextView.class);
    target.emailLabel = Utils.findRequiredViewAsType(source, R.id.email_label, "field 'emailLabel'", CustomTextView.class);
    // The progress indicator is bound as a FrameLayout, so the target field must accept a
    // FrameLayout.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.contact_us_progress, "field 'progressBar'", FrameLayout.class);
    // The four user inputs (subject, name, email, message) are bound as AutoCompleteTextView.
    target.mSubject = Utils.findRequiredViewAsType(source, R.id.subject_edit_text, "field 'mSubject'", AutoCompleteTextView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.name_edit_text, "field 'mUserName'", AutoCompleteTextView.class);
    target.mUserEmail = Utils.findRequiredViewAsType(source, R.id.email_edit_text, "field 'mUserEmail'", AutoCompleteTextView.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.message_edit_text, "field 'mMessage'", AutoCompleteTextView.class);
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.submit_button, "field 'submitButton'", Button.class);
  }

  @Override
  public void unbind() {
    // Reading into a local and nulling the field before clearing means a second call sees null and
    // throws IllegalStateException instead of clearing an already released target.
    ContactUsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmail = null;
    target.mContactNo = null;
    target.mWrkingDetails = null;
    target.yourEmailText = null;
    target.feelfreeText = null;
    target.nameError = null;
    target.emailError = null;
    target.subjectError = null;
    target.messageError = null;
    target.nameLabel = null;
    target.emailLabel = null;
    target.progressBar = null;
    target.mSubject = null;
    target.mUserName = null;
    target.mUserEmail = null;
    target.mMessage = null;
    target.submitButton = null;
  }
}
