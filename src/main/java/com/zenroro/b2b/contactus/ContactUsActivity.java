/*
 * Drives the contact screen. It shows support contact details read from AppFirebaseManager, lets
 * the user dial, email or open the FAQ, and posts a name/email/subject/message form through the UI
 * API client. isQueryValid is the single validation rule. It decides the per-field error labels
 * when a field loses focus, and it decides whether the submit button is enabled after each text
 * change. For a logged-in user with a loaded account, the name and email are prefilled and hidden,
 * and account change events refresh them only between onResume and onPause. A submit shows a
 * progress overlay and then either a success dialog that closes the screen or a failure dialog
 * that resends the same values.
 */
package com.zenroro.b2b.contactus;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.app.AlertDialog;

import com.prisarel.lib.analytics.NowAnalytics;
import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.activity.MVActivity;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.events.EventListener;
import com.zenroro.b2b.fragments.AppFactory;
import com.zenroro.b2b.model.CommonResponse;
import com.zenroro.b2b.model.request.ContactUsRequest;
import com.zenroro.b2b.service.AppFirebaseManager;
import com.zenroro.b2b.service.AuthenticationManager;
import com.zenroro.b2b.service.MyAccountManager;
import com.zenroro.b2b.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactUsActivity extends MVActivity<ContactUsView> implements View.OnClickListener, View.OnFocusChangeListener, EventListener, TextWatcher {

    @Override
    protected void onBindView() {

        // Optional extra; when present it prefills the subject after the account data has been
        // applied.
        String searchedSubject = getIntent().getStringExtra("ARGUMENTS");
        // All of these clickable views share onClick, which dispatches on the view id.
        findViewById(R.id.nnnow_mail_button).setOnClickListener(this);
        findViewById(R.id.relativeLayout2).setOnClickListener(this);
        findViewById(R.id.relativeLayout3).setOnClickListener(this);
        findViewById(R.id.imageButton).setOnClickListener(this);
        findViewById(R.id.close_button).setOnClickListener(this);
        findViewById(R.id.faq_layout).setOnClickListener(this);
        getview().submitButton.setOnClickListener(this);
        // Focus changes drive the per-field error labels in onFocusChange.
        getview().mUserEmail.setOnFocusChangeListener(this);
        getview().mUserName.setOnFocusChangeListener(this);
        getview().mMessage.setOnFocusChangeListener(this);
        getview().mSubject.setOnFocusChangeListener(this);

        // Each edit to any of the four fields re-runs onTextChanged, which re-evaluates whether
        // submit is enabled; setText calls made from code here also trigger it.
        getview().mUserEmail.addTextChangedListener(this);
        getview().mUserName.addTextChangedListener(this);
        getview().mMessage.addTextChangedListener(this);
        getview().mSubject.addTextChangedListener(this);

        updateUserDataFromMyAccount();
        if (null != searchedSubject)
            getview().mSubject.setText(searchedSubject);
        // A call view status of 0 hides the call row and its divider; imageButton keeps its callTo
        // listener either way.
        if (AppFirebaseManager.getInstance().getCallusViewStatus() == 0) {
            findViewById(R.id.relativeLayout2).setVisibility(View.GONE);
            findViewById(R.id.faq_divider).setVisibility(View.GONE);
        }
        NowAnalytics.getInstance().logScreenView(NowAnalytics.ANALYTICS_CONTACT_US, null);
    }

    @Override
    protected void onUnbindView() {
        super.onUnbindView();
    }

    @Override
    public Class<ContactUsView> getViewClass() {
        return ContactUsView.class;
    }

    private void updateUserDataFromMyAccount() {
        // Both a login and a loaded account are required; otherwise the manual name and email
        // fields are shown.
        if (AuthenticationManager.getInstance().isLoggedin() && MyAccountManager.getInstance().getMyAccount() != null) {

            getview().yourEmailText.setText(getString(R.string.your_email) + " " + MyAccountManager.getInstance().getPrimaryEmail());
            getview().yourEmailText.setVisibility(View.VISIBLE);

            // The name is overwritten only when it is currently empty, so a value the user already
            // typed is kept. Any inputType other than the email variation makes isQueryValid a
            // non-empty check.
            if (!isQueryValid(getview().mUserName, 96)) {
                getview().mUserName.setText(MyAccountManager.getInstance().getUserName());
            }

            // Likewise, the account email replaces the field only when the current text fails the
            // email check.
            if (!isQueryValid(getview().mUserEmail, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)) {
                getview().mUserEmail.setText(MyAccountManager.getInstance().getPrimaryEmail());
            }

            getview().nameLabel.setVisibility(View.GONE);
            getview().emailLabel.setVisibility(View.GONE);
            // The fields are hidden but still hold their text, so isAllFieldsValid can still pass
            // for logged-in users.
            getview().mUserEmail.setVisibility(View.GONE);
            getview().mUserName.setVisibility(View.GONE);
            
        } else {
            getview().yourEmailText.setVisibility(View.GONE);
            getview().nameLabel.setVisibility(View.VISIBLE);
            getview().emailLabel.setVisibility(View.VISIBLE);
            getview().mUserEmail.setVisibility(View.VISIBLE);
            getview().mUserName.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onPause() {
        // Removing the listener here and adding it in onResume means account events are handled
        // only while the screen is resumed.
        APPNucleus.getmDispatcher().removeEventListener("ACCOUNT_DATA_CHANGE_EVENT", this);

        super.onPause();
    }

    @Override
    protected void onResume() {
        APPNucleus.getmDispatcher().addEventListener("ACCOUNT_DATA_CHANGE_EVENT", this);

        super.onResume();
        // Each CRM value replaces the layout's default text only when it is non-null.
        if (AppFirebaseManager.getInstance().getCRMEmail() != null)
            getview().mEmail.setText(AppFirebaseManager.getInstance().getCRMEmail());
        if (AppFirebaseManager.getInstance().getCRMNumber() != null)
            getview().mContactNo.setText(AppFirebaseManager.getInstance().getCRMNumber());
        // The schedule line is written only when both days and hours are non-null. For days
        // "Mon-Sat" and hours "9-6" it becomes "Mon-Sat (9-6)". If hours is null, the builder is
        // discarded and the layout text stays.
        if (AppFirebaseManager.getInstance().getCRMWorkingDays() != null) {
            StringBuilder messageData = new StringBuilder(AppFirebaseManager.getInstance().getCRMWorkingDays() + " ");
            if (AppFirebaseManager.getInstance().getCRMWorkingHours() != null) {
                messageData.append("(");
                messageData.append(AppFirebaseManager.getInstance().getCRMWorkingHours());
                messageData.append(")");
            }
            if (AppFirebaseManager.getInstance().getCRMWorkingHours() != null)
                getview().mWrkingDetails.setText(messageData.toString());
        }

    }

    @Override
    public void onClick(View view) {

        // Two ids lead to the dialer and two to email, so the row and its icon act the same.
        switch (view.getId()) {

            case R.id.relativeLayout2:
            case R.id.imageButton:
                callTo();

                break;

            case R.id.nnnow_mail_button:
            case R.id.relativeLayout3:
                sendEmail();
                break;

            case R.id.close_button:
                onBackPressed();
                break;

            case R.id.faq_layout:
                AppFactory.getInstance().startFaq(this);
                break;

            // This id matches the view's submitButton, which was also given this listener in
            // onBindView.
            case R.id.submit_button:
                sendMsg();
                break;
        }
    }

    private void sendMsg() {
        // The same check that enables the button is repeated, so nothing is sent with invalid
        // fields.
        if (!isAllFieldsValid())
            return;
        String name = null, email = null;
        // Account values are preferred; the form text is used when the user is logged out or an
        // account value is null or empty.
        if (AuthenticationManager.getInstance().isLoggedin()) {
            name = MyAccountManager.getInstance().getUserName();
            email = MyAccountManager.getInstance().getPrimaryEmail();

        }

        if (null == name || name.isEmpty()) {
            name = getview().mUserName.getText().toString();
        }
        if (null == email || email.isEmpty()) {
            email = getview().mUserEmail.getText().toString();
        }
        sendMessageToNNNOW(name, email, getview().mSubject.getText().toString(), getview().mMessage.getText().toString());
    }

    private boolean isAllFieldsValid() {
        if (!isQueryValid(getview().mUserName, 96)) {
            return false;
        }
        if (!isQueryValid(getview().mUserEmail, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)) {
            return false;
        }
        if (!isQueryValid(getview().mSubject, 0)) {
            return false;
        }
        if (!isQueryValid(getview().mMessage, 0)) {
            return false;
        }
        return true;
    }

    /**
     * Builds a mailto intent for the address currently shown in mEmail. The subject comes from a
     * fixed format with 258 inserted into its version slot.
     */
    private void sendEmail() {

        Intent i = new Intent(Intent.ACTION_SENDTO);
        i.setData(Uri.parse("mailto:" + getview().mEmail.getText().toString()));
        i.putExtra(Intent.EXTRA_EMAIL, new String[]{getview().mEmail.getText().toString()});
        i.putExtra(Intent.EXTRA_SUBJECT, String.format("NNNOW Android App [v %s] : Feedback", String.valueOf(258)));
        startActivity(Intent.createChooser(i, "Send Email"));
    }

    private void callTo() {
        // ACTION_DIAL only opens the dialer with the number filled in. When no app can handle it,
        // resolveActivity returns null and a toast is shown instead.
        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getview().mContactNo.getText().toString()));
        if (callIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(callIntent);
        } else {
            AppUtils.showToast((getApplicationContext().getResources().getString(R.string.callOtionNotAvailable)));
        }
    }

    private void sendMessageToNNNOW(final String name, final String email, final String subject, final String message) {
        ContactUsRequest contactUsRequest = new ContactUsRequest(name, email, subject, message);
        // The progress overlay shown here is hidden again on success or in sendFailed.
        getview().progressBar.setVisibility(View.VISIBLE);

        hideKeyboard();

        APPNucleus.getUiAPIClient().sendMessageToNNNOW(contactUsRequest).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {

                if (response.isSuccessful()) {
                    // The callback can arrive after the view is gone; in that case it returns
                    // without touching the UI.
                    if (getview() == null) return;
                    // Only the subject and message are cleared, and name and email are kept. The
                    // clears fire onTextChanged, which disables submit.
                    getview().mMessage.setText("");
                    getview().progressBar.setVisibility(View.GONE);
                    getview().mSubject.setText("");
                    getview().submitButton.setText(getString(R.string.send_message));
                    new AlertDialog.Builder(ContactUsActivity.this)
                            .setMessage(R.string.contact_us_success_message)
                            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    // Dismissing the success dialog closes the activity.
                                    finish();
                                }
                            })
                            .show();
                } else {
                    // A non-successful HTTP response is handled the same way as a network failure.
                    sendFailed(name, email, subject, message);
                }

            }


            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                sendFailed(name, email, subject, message);
            }
        });
    }

    /**
     * The resend uses the captured arguments, not the current field text, so edits made after the
     * first submit are not sent. The submit label switches to resend until afterTextChanged resets
     * it on the next edit.
     */
    private void sendFailed(final String name, final String email, final String subject, final String message) {
        if (getview() == null) return;
        getview().submitButton.setText(getString(R.string.resend_message));
        getview().progressBar.setVisibility(View.GONE);
        new AlertDialog.Builder(this)
                .setMessage(R.string.contact_us_failure_message)
                .setPositiveButton(R.string.resend_message, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        sendMessageToNNNOW(name, email, subject, message);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }


    /**
     * Hides the soft keyboard using the token of the decor view's root window. The return value is
     * always true.
     */
    private boolean hideKeyboard() {
        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getRootView().getWindowToken(), 0);
        getWindow().getDecorView().getRootView().invalidate();
        return true;
    }

    @Override
    public void onFocusChange(View view, boolean b) {

        switch (view.getId()) {
            case R.id.name_edit_text:
                // The error shows only when focus is lost (b false) and the field is empty;
                // regaining focus always hides it.
                if (!b && !isQueryValid(getview().mUserName, 96)) {
                    getview().nameError.setVisibility(View.VISIBLE);
                }
                else {
                    getview().nameError.setVisibility(View.GONE);

                }
                break;
            case R.id.email_edit_text:
                if (!b && !isQueryValid(getview().mUserEmail, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)) {
                    // An empty email and a malformed one get different error texts.
                    if (getview().mUserEmail.getText().toString().isEmpty()) {
                        getview().emailError.setText(R.string.contact_us_email_error_empty);
                    } else {
                        getview().emailError.setText(R.string.contact_us_email_error_validation);

                    }
                    getview().emailError.setVisibility(View.VISIBLE);
                }
                else {
                    getview().emailError.setVisibility(View.GONE);

                }
                break;
            case R.id.subject_edit_text:
                if (!b && !isQueryValid(getview().mSubject, 0)) {
                    getview().subjectError.setVisibility(View.VISIBLE);
                }
                else {
                    getview().subjectError.setVisibility(View.GONE);

                }
                break;
            case R.id.message_edit_text:
                if (!b && !isQueryValid(getview().mMessage, 0)) {
                    getview().messageError.setVisibility(View.VISIBLE);
                }
                else {
                    getview().messageError.setVisibility(View.GONE);

                }
                break;

        }
    }


    /**
     * Only the email variation gets a format check through AppUtils.isEmailValid. Every other
     * inputType, including 0 and 96 as used here, only requires non-empty text, so whitespace
     * alone passes.
     */
    private boolean isQueryValid(AutoCompleteTextView textView, int inputType) {
        if (inputType != InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) {
            return !textView.getText().toString().isEmpty();
        }
        return AppUtils.isEmailValid(textView.getText().toString());
    }


    @Override
    public void onEvent(Event event) {
        // super still receives every event; only the account change type triggers a refresh here.
        super.onEvent(event);
        if (event.getType().equals("ACCOUNT_DATA_CHANGE_EVENT")) {
            updateUserDataFromMyAccount();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Runs for all four fields, including hidden ones, so submit is enabled only when every
        // field passes isQueryValid.
        getview().submitButton.setEnabled(isAllFieldsValid());
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Any edit puts back the send label, replacing the resend label set by sendFailed.
        this.getview().submitButton.setText(R.string.send_message);
    }
}
