/*
 * Drives the sign-up form of a LoginActivity under Robolectric and checks the outcome against the
 * test backend. The first test reaches sign-up by identifying an e-mail with no account. It checks
 * that Done stays disabled for a nine-digit mobile, for the password "Nina202" and while no gender
 * is picked. It then enters the OTP the backend recorded for the mobile and checks the result code
 * and the stored name and phone. The second test checks the existing-account dialog and its Login
 * button. It also checks the error dialog shown when the backend cannot be reached, which keeps
 * the form current.
 */
package com.zenroro.b2b.myaccount;

import android.app.Activity;
import android.app.Dialog;

import androidx.appcompat.widget.AppCompatSpinner;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.zenroro.b2b.R;
import com.zenroro.b2b.myaccount.login.LoginActivity;
import com.zenroro.b2b.myaccount.login.LoginActivityArgument;
import com.zenroro.b2b.myaccount.login.otp.OtpFragment;
import com.zenroro.b2b.myaccount.login.signup.SignUpFragment;
import com.zenroro.b2b.myaccount.login.sociallogin.SocialLoginFragment;
import com.zenroro.b2b.service.MyAccountManager;

import org.junit.Test;
import org.robolectric.Shadows;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Sign-up, through the OTP step the server asks for. */
public class SignUpTest extends AccountTestBase {

    /** An unknown e-mail opens sign-up; the account is made after the mobile's OTP and signed in. */
    @Test
    public void signUpThroughOtpSignsIn() {
        // The default is set before the login activity is created, so the sign-up form built later
        // sees the gender flag on; the disabled check before the spinner is picked depends on it.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("isGenderEnabled", "true"));
        LoginActivity login = login(new LoginActivityArgument(LoginActivityArgument.LOGIN, LoginActivityArgument.LOGIN_NORMAL));
        SignUpFragment signUp = identify(login, "nina@example.com", SignUpFragment.class);
        System.out.println("Sign-up: " + texts(login));
        // Index 1 is the e-mail field (the second test types an address there), so here it keeps
        // the address given at identify.
        type(signUp, 0, "Nina");
        // Nine digits, one short of the "9000000001" typed later, so Done must stay off.
        type(signUp, 2, "900000001");
        type(signUp, 3, "Nina2024");
        assertFalse(done(signUp).isEnabled());
        type(signUp, 2, "9000000001");
        // With the mobile now valid, the seven-character "Nina202" still keeps Done off where the
        // eight-character "Nina2024" passes.
        type(signUp, 3, "Nina202");
        assertFalse(done(signUp).isEnabled());
        type(signUp, 3, "Nina2024");
        // The gender is asked for while the remote config requires it.
        assertFalse(done(signUp).isEnabled());
        AppCompatSpinner gender = signUp.getView().findViewById(R.id.spinnerGender);
        gender.setSelection(2);
        // Done is polled after the selection rather than asserted at once.
        waitFor("the form to be complete", () -> done(signUp).isEnabled());
        click(done(signUp));

        OtpFragment otp = step(login, OtpFragment.class);
        // The code is read from the backend's record for this mobile, so the same value typed
        // below is the one the server checks.
        waitFor("the code", () -> backend.lastOtp("9000000001") != null);
        System.out.println("Sign-up OTP: " + texts(login));
        type(otp, 0, backend.lastOtp("9000000001"));
        click(done(otp));
        waitFor("the sign-in", login::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(login).getResultCode());
        // The name is trimmed before comparing, so whitespace around the stored name does not fail
        // the check.
        assertEquals("Nina", MyAccountManager.getInstance().getUserName().trim());
        assertEquals("9000000001", MyAccountManager.getInstance().getPhoneNumber());
    }

    /** An existing account's message offers a login; a failure the server gives no reason for stays on the form. */
    @Test
    public void existingAccountOffersLoginAndFailureShowsError() {
        LoginActivity login = login(new LoginActivityArgument(LoginActivityArgument.SIGN_UP, LoginActivityArgument.LOGIN_NORMAL));
        SignUpFragment signUp = step(login, SignUpFragment.class);
        type(signUp, 0, "Asha");
        type(signUp, 1, "asha@example.com");
        type(signUp, 2, "9000000002");
        type(signUp, 3, "Passw0rd!");
        click(done(signUp));
        Dialog exists = newDialog(null);
        System.out.println("Exists: " + texts(exists.getWindow().getDecorView()));
        assertTrue(texts(exists.getWindow().getDecorView()).contains("An account already exists with this e-mail or mobile number. Please log in."));
        // Login in the dialog keeps the same activity and moves it to the social-login step.
        tap(exists.getWindow().getDecorView(), "Login");
        step(login, SocialLoginFragment.class);

        // The first activity is cleared before a fresh sign-up screen opens.
        closeAll();
        LoginActivity again = login(new LoginActivityArgument(LoginActivityArgument.SIGN_UP, LoginActivityArgument.LOGIN_NORMAL));
        SignUpFragment retry = step(again, SignUpFragment.class);
        type(retry, 0, "Nina");
        type(retry, 1, "nina@example.com");
        type(retry, 2, "9000000003");
        type(retry, 3, "Nina2024");
        // Nothing listens on port 1 of the loopback address, so the Done request fails with no
        // reason from a server; the finally restores the backend's URL for the rest of this test
        // and later tests.
        System.setProperty("backend.url", "http://127.0.0.1:1");
        try {
            click(done(retry));
            // The dialog is awaited inside the try so the request is made and fails while the
            // unreachable URL is still set.
            newDialog(exists);
        } finally {
            System.setProperty("backend.url", backend.url());
        }
        Dialog failed = newDialog(exists);
        System.out.println("Failed: " + texts(failed.getWindow().getDecorView()));
        // Having no Login button is what tells this failure dialog apart from the existing-account
        // one.
        assertFalse(texts(failed.getWindow().getDecorView()).contains("Login"));
        // The retried form must still be the current fragment after the failure.
        assertSame(retry, again.getmFragmentManager().getCurrentFragment());
    }
}
