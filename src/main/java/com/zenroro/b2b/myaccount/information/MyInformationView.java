/*
 * Shows the user's name, email and phone in text input fields and lets only the name be edited in
 * place; a password button hands off elsewhere. One button toggles the name field between
 * read-only and editing. Saving validates the text and broadcasts it through the app dispatcher as
 * EDIT_NAME_EVENT, and the password button broadcasts EDIT_PASSWORD_EVENT. The enabled state of
 * the name's EditText is the only record of which mode is active. Background tints are forced back
 * to white after each change. createView must run before a save, because saving moves focus to the
 * title view it creates.
 */
package com.zenroro.b2b.myaccount.information;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.views.progressview.ProgressView;
import com.zenroro.b2b.myaccount.base.ClosableTitleView;

public class MyInformationView extends ProgressView<LinearLayout> {

  public static final String EDIT_PASSWORD_EVENT = "EDIT_PASSWORD_EVENT";
  public static final String EDIT_NAME_EVENT = "EDIT_NAME_EVENT";

  @BindView(R.id.content_main)
  LinearLayout content;

  @BindView(R.id.name)
  TextInputLayout nameEditText;

  @BindView(R.id.email)
  TextInputLayout emailEditText;

  @BindView(R.id.phone)
  TextInputLayout phoneEditText;

  @BindView(R.id.name_edit_button)
  AppCompatTextView nameEditButton;

  @BindView(R.id.password)
  TextInputLayout passwordEditText;

  @BindView(R.id.my_info_name)
  TextInputEditText myInfoNameText;

  ClosableTitleView titleView;

  /**
   * Treats an Enter key or the IME Done action as a press of the edit/save button. With a key
   * event it acts only on ACTION_DOWN but still returns true for the matching key-up, so one Enter
   * press toggles once and both halves are consumed. A null event means the IME action alone,
   * which triggers directly.
   */
  @OnEditorAction(R.id.my_info_name)
  boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    if((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE){
      if(event == null || event.getAction() == KeyEvent.ACTION_DOWN){
        onNameEditClick();
      }
      return true;
    }
    return false;
  }

  /**
   * Clears the name error as soon as the field holds any character, reading the field itself
   * rather than the callback arguments. Whitespace-only text counts as non-empty here, although
   * saving rejects it.
   */
  @OnTextChanged(R.id.my_info_name)
  void onTextChanged(CharSequence text, int start, int before, int count) {
    if(myInfoNameText.getText().length() > 0){
      nameEditText.setError(null);
      nameEditText.setErrorEnabled(false);
    }
  }

  @OnClick(R.id.name_edit_button)
  void onNameEditClick() {
    clearTextInputBackgroundColors();
    // An enabled name field means edit mode, so this branch saves.
    if (nameEditText.getEditText().isEnabled()) {
      // save the edited name
      String textValue = nameEditText.getEditText().getText().toString();
      // The blank check uses the trimmed text, but the untrimmed value is sent: "  Ann " passes
      // and is dispatched as "  Ann ".
      if(textValue.trim().isEmpty()){
        nameEditText.setErrorEnabled(true);
        nameEditText.setError(getContentView().getContext().getString(R.string.my_address_name_error));
        return;
      }
      nameEditText.setErrorEnabled(false);
      Bundle bundle = new Bundle();
      // Receivers of EDIT_NAME_EVENT read the new name under the key DATA.
      bundle.putString("DATA", textValue);
      APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(EDIT_NAME_EVENT, bundle));
      nameEditText.getEditText().clearFocus();
      nameEditText.clearFocus();
      // Focus is handed to the title view so the field that is about to be disabled does not keep
      // it.
      titleView.getView().requestFocus();
      nameEditButton.setText(R.string.edit_myaccount);
      enableNameEditText(false);
      // Moves the cursor to the start and truncates at the end, so a long read-only name is shown
      // from its beginning.
      nameEditText.getEditText().setSelection(0, 0);
      nameEditText.getEditText().setEllipsize(TextUtils.TruncateAt.END);
      hideKeyboard();
    } else {
      enableNameEditText(true);
      nameEditButton.setText(R.string.save_myaccount);
      nameEditText.requestFocus();
      showKeyboard();
      // Clearing and then appending re-inserts the same name with the cursor after its last
      // character, ready for editing.
      String name = nameEditText.getEditText().getText().toString();
      nameEditText.getEditText().setText("");
      nameEditText.getEditText().append(name);
    }
  }

  @OnClick(R.id.password_edit_button)
  void onPasswordEditClick() {
    // Hides the keyboard through the name field's window token before dispatching.
    InputMethodManager imm = (InputMethodManager) nameEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(nameEditText.getWindowToken(), 0);
    APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent(EDIT_PASSWORD_EVENT, null));
  }

  @Override
  protected int getLayout() {
    return R.layout.my_information_fragment;
  }

  @Override
  public void createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
    super.createView(layoutInflater, viewGroup);
    // The title view is created here rather than bound; it later receives focus after a name save.
    titleView = new ClosableTitleView(getView()) ;
    titleView.setTitle("My Information");
  }

  @Override
  public boolean onBackPressed() {
    return false;
  }

  @Override
  public LinearLayout getContentView() {
    return content;
  }

  public void updateViews(MyInformationVO infoVO) {
    // Replaces all three fields from the value object and forces read-only mode, discarding any
    // unsaved name edit.
    nameEditText.getEditText().setText(infoVO.getName());
    emailEditText.getEditText().setText(infoVO.getEmail());
    phoneEditText.getEditText().setText(infoVO.getPhone());
    enableNameEditText(false);
    // Posts a runnable on the view so the white tints are applied again 10 ms later, after the
    // text updates, rather than immediately.
    view.postDelayed(new Runnable() {
      @Override
      public void run() {
        clearTextInputBackgroundColors();
      }
    },10);
  }


  void clearTextInputBackgroundColors() {
    // Passes the field's current enabled state, so no mode change happens; the call only
    // re-applies the name tint.
    enableNameEditText(nameEditText.getEditText().isEnabled());
    DrawableCompat.setTint(
        DrawableCompat.wrap(nameEditText.getEditText().getBackground()),
        Color.WHITE
    );
    DrawableCompat.setTint(
        DrawableCompat.wrap(emailEditText.getEditText().getBackground()),
        Color.WHITE
    );
    DrawableCompat.setTint(
        DrawableCompat.wrap(phoneEditText.getEditText().getBackground()),
        Color.WHITE
    );
    DrawableCompat.setTint(
        DrawableCompat.wrap(passwordEditText.getEditText().getBackground()),
        Color.WHITE
    );
    // Only the email, phone and password layouts are invalidated for redraw; the name layout is
    // not.
    emailEditText.invalidate();
    phoneEditText.invalidate();
    passwordEditText.invalidate();
  }

  private void enableNameEditText(boolean enable){
    DrawableCompat.setTint(
        DrawableCompat.wrap(nameEditText.getEditText().getBackground()),
        Color.WHITE
    );

    // The XOR is true only when the requested state differs, so setEnabled runs only on a real
    // change. The tint is re-applied afterwards so the new state keeps a white background.
    if(nameEditText.getEditText().isEnabled() ^ enable) {
      nameEditText.getEditText().setEnabled(enable);
      DrawableCompat.setTint(
          DrawableCompat.wrap(nameEditText.getEditText().getBackground()),
          Color.WHITE
      );
    }
  }

  private void showKeyboard() {
    InputMethodManager imm = (InputMethodManager) nameEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.showSoftInput(nameEditText.getEditText(),InputMethodManager.SHOW_IMPLICIT);
  }

  private void hideKeyboard() {
    InputMethodManager imm = (InputMethodManager) nameEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(nameEditText.getWindowToken(), 0);
  }

}
