/*
 * The sign-up form. It binds a gender spinner, a progress layer and a gender error text, and wraps
 * the email, password, name and phone inputs in RegExView validators that call onValidInput on
 * this view. Each callback re-checks all four fields, plus gender when AppFirebaseManager marks it
 * mandatory, and enables Done only when everything passes. Pressing Done, by button or by the
 * password field's keyboard action, shows progress; the presenter hides it through hideProgress.
 * The gender error appears only after the user has touched the spinner.
 */
package com.zenroro.b2b.myaccount.login.signup;

import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenroro.b2b.R;
import com.zenroro.b2b.filter.FilterOmniFragment;
import com.zenroro.b2b.myaccount.login.EmailPhoneRegExView;
import com.zenroro.b2b.myaccount.login.LoginContainerView;
import com.zenroro.b2b.service.AppFirebaseManager;
import com.zenroro.b2b.views.RegExView;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class SignUpView extends LoginContainerView {

    @BindView(R.id.spinnerGender)
    AppCompatSpinner spinnerGender;

    @BindView(R.id.progress_layout)
    View progress;

    @BindView(R.id.genderSelectError)
    TextView errorGender;

    /**
     * Package-private so SignUpPresenter can read their values; these are null until createView
     * runs.
     */
    RegExView emailView;
    RegExView phoneView;
    RegExView nameView;
    RegExView passwordView;

    /**
     * "Select" is the placeholder for no choice; a real choice is stored as "Male" or "Female".
     */
    private String gender = "Select";
    /**
     * Read once, when this view object is constructed.
     */
    private boolean isGenderMandatory = AppFirebaseManager.getInstance().isGenderMandatory();
    /**
     * Set on the first touch of the spinner; until then showGenderErrorIfRequired keeps the error
     * hidden.
     */
    boolean isTouchDetected = false;

    @Override
    protected int getLayout() {
        return R.layout.login_create_account_fragment_layout;
    }

    @Override
    public void createView(LayoutInflater inflater, ViewGroup container) {
        super.createView(inflater, container);
        ButterKnife.bind(this, view);

        // The spinner is made visible only when gender is mandatory; otherwise it keeps its layout
        // visibility.
        if (isGenderMandatory)
            spinnerGender.setVisibility(View.VISIBLE);
        emailView = new RegExView(view.findViewById(R.id.email_holder), Patterns.EMAIL_ADDRESS, "Enter a valid Email address, please.", "Enter your Email Address, please.", this);
        // Password and name take length thresholds of 8 and 1 instead of patterns.
        passwordView = new RegExView(view.findViewById(R.id.password_holder), 8, "Please enter at least 8 characters.", "Enter your Password, please.", this);
        nameView = new RegExView(view.findViewById(R.id.name_holder), 1, "Enter your Name, please.", this);
        nameView.getInputLayout().setTextType(0);
        // A phone number must be exactly ten digits starting with 6, 7, 8 or 9: 9876543210 passes,
        // while 5876543210 and 987654321 fail.
        phoneView = new RegExView(view.findViewById(R.id.phone_holder), Pattern.compile("^[6789]\\d{9}$"), getView().getResources().getString(R.string.valid_phone), "Enter your Phone number, please.", this);
        // Done on the keyboard fires the CTA only when it is enabled, then returns false so the
        // keyboard still handles the action. When the CTA is disabled, the action is consumed and
        // nothing happens.
        passwordView.getInput().setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (getDoneCTA().isEnabled()) {
                    onCTA(getDoneCTA());
                    return false;
                } else
                    handled = true;
            }
            return handled;
        });
        // Set after all four validators exist, so callbacks fired during setup skip validation
        // instead of reaching null fields.
        viewInflationComplete = true;
        if (isGenderMandatory)
            setSpinnerAndManageError();

        spinnerGender.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                isTouchDetected = true;
                return false;
            }
        });


    }

    @Override
    protected void onCTA(View view) {
        super.onCTA(view);
        switch (view.getId()) {
            case R.id.done_cta:
                // Only the Done button shows progress; hideProgress removes it.
                progress.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void setSpinnerAndManageError() {
        ArrayList<String> genders = new ArrayList<>();
        genders.add("Select");
        genders.add(getView().getResources().getString(R.string.male));
        genders.add(getView().getResources().getString(R.string.female));
        FilterOmniFragment filterOmniFragment = new FilterOmniFragment();
        // The adapter comes from an inner class of FilterOmniFragment, reached through a new
        // fragment instance.
        FilterOmniFragment.StoreDistanceAdapter adapter = filterOmniFragment.new StoreDistanceAdapter(view.getContext(), genders);
        spinnerGender.setAdapter(adapter);

        spinnerGender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Positions 1 and 2 map to fixed English values whatever the displayed strings
                // say; position 0 keeps "Select".
                if (position == 1) {
                    gender = "Male";
                } else if (position == 2) {
                    gender = "Female";
                } else
                    gender = genders.get(position);
                // The whole form is revalidated after every selection.
                onValidInput(gender);
                if (!gender.equals("Select"))
                    errorGender.setVisibility(View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
                errorGender.setVisibility(View.GONE);
                gender = genders.get(0);
            }

        });
    }

    /**
     * Returns "Select" when nothing was chosen; SignUpPresenter sends that as null in the OTP
     * flow.
     */
    String getGender() {
        return gender;
    }

    void setPhoneEmail(String input) {
        // Email is checked first. Input that matches neither pattern leaves both fields empty.
        if (EmailPhoneRegExView.isValidEmail(input))
            emailView.getInput().setText(input);
        else if (EmailPhoneRegExView.isValidPhone(input))
            phoneView.getInput().setText(input);
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        progress.setVisibility(View.GONE);
    }

    @Override
    public void onValidInput(String text) {
        boolean genderFlag =  true;
        // With gender mandatory and still on "Select", Done stays disabled even when all four
        // fields validate.
        if (isGenderMandatory && gender.equalsIgnoreCase("Select"))
             genderFlag = false;
        if (viewInflationComplete)
            toggleDisableEnableState(emailView.validate() && passwordView.validate() && phoneView.validate() && nameView.validate() && genderFlag);
    }

    @Override
    public void showGenderErrorIfRequired() {
        if (isGenderMandatory && gender.equalsIgnoreCase("Select") && isTouchDetected)
            errorGender.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each validator is released after the base view's teardown.
        emailView.onDestroyView();
        passwordView.onDestroyView();
        phoneView.onDestroyView();
        nameView.onDestroyView();
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

}
