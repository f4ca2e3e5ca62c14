/*
 * Exercises Facebook and Google sign-in from the social-login step of LoginActivity. Each test
 * taps a "Continue with" button, which starts an activity for result; choose answers that request
 * through the Robolectric shadow with an account name or a cancel. A name the backend knows
 * finishes the login with RESULT_OK. An unknown account goes to ConfirmPhoneFragment, where the
 * Facebook path asks for an e-mail and the Google path for a mobile and then an OTP read from the
 * test backend. A remote-config default of "0" for social_login hides both buttons.
 */
package com.zenroro.b2b.myaccount;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.zenroro.b2b.myaccount.login.LoginActivity;
import com.zenroro.b2b.myaccount.login.LoginActivityArgument;
import com.zenroro.b2b.myaccount.login.confirmphone.ConfirmPhoneFragment;
import com.zenroro.b2b.myaccount.login.otp.OtpFragment;
import com.zenroro.b2b.myaccount.login.sociallogin.SocialLoginFragment;
import com.zenroro.b2b.service.MyAccountManager;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Facebook and Google sign-in. */
public class SocialLoginTest extends AccountTestBase {

    /** A Facebook account linked to a user signs in; a cancelled chooser leaves the screen as it was. */
    @Test
    public void facebookKnownUserSignsIn() {
        LoginActivity login = login(new LoginActivityArgument(LoginActivityArgument.LOGIN, LoginActivityArgument.LOGIN_NORMAL));
        step(login, SocialLoginFragment.class);
        tap(login.getWindow().getDecorView(), "Continue with Facebook");
        // A null account answers the first chooser with RESULT_CANCELED; the screen must not
        // finish, and the second tap has to start a new chooser for the next call to find.
        choose(login, null);
        assertFalse(login.isFinishing());
        tap(login.getWindow().getDecorView(), "Continue with Facebook");
        // This name is linked to a user on the backend, so no confirm step follows.
        choose(login, "Ravi Menon");
        waitFor("the sign-in", login::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(login).getResultCode());
        // The signed-in user's name must equal the account name the chooser returned.
        assertEquals("Ravi Menon", MyAccountManager.getInstance().getUserName());
    }

    /** A Facebook name with no account asks for the e-mail on the confirm screen and makes the account. */
    @Test
    public void facebookNewUserConfirmsEmail() {
        LoginActivity login = login(new LoginActivityArgument(LoginActivityArgument.LOGIN, LoginActivityArgument.LOGIN_NORMAL));
        step(login, SocialLoginFragment.class);
        tap(login.getWindow().getDecorView(), "Continue with Facebook");
        // A name with no account leads to the confirm screen instead of finishing.
        choose(login, "Nina Das");
        ConfirmPhoneFragment confirm = step(login, ConfirmPhoneFragment.class);
        System.out.println("Confirm e-mail: " + texts(login));
        // "nina@" has no domain part, so Done stays disabled until a full address is typed.
        type(confirm, 0, "nina@");
        assertFalse(done(confirm).isEnabled());
        type(confirm, 0, "nina.das@example.com");
        click(done(confirm));
        waitFor("the sign-in", login::isFinishing);
        // The e-mail typed on the confirm screen becomes the account's primary e-mail.
        assertEquals("nina.das@example.com", MyAccountManager.getInstance().getPrimaryEmail());
    }

    /** A Google e-mail with no account asks for the mobile, then the OTP the server asks for. */
    @Test
    public void googleNewUserConfirmsMobileThroughOtp() {
        LoginActivity login = login(new LoginActivityArgument(LoginActivityArgument.LOGIN, LoginActivityArgument.LOGIN_NORMAL));
        step(login, SocialLoginFragment.class);
        tap(login.getWindow().getDecorView(), "Continue with Google");
        // Google's chooser answers with an e-mail, which later becomes the primary e-mail, so the
        // confirm screen asks for the mobile instead.
        choose(login, "omar@example.com");
        ConfirmPhoneFragment confirm = step(login, ConfirmPhoneFragment.class);
        System.out.println("Confirm mobile: " + texts(login));
        // Nine digits keep Done off; the ten-digit number below enables it.
        type(confirm, 0, "900000004");
        assertFalse(done(confirm).isEnabled());
        type(confirm, 0, "9000000004");
        click(done(confirm));
        OtpFragment otp = step(login, OtpFragment.class);
        waitFor("the code", () -> backend.lastOtp("9000000004") != null);
        System.out.println("Social OTP: " + texts(login));
        // The OTP is taken from what the backend recorded for this mobile.
        type(otp, 0, backend.lastOtp("9000000004"));
        click(done(otp));
        waitFor("the sign-in", login::isFinishing);
        assertEquals("omar@example.com", MyAccountManager.getInstance().getPrimaryEmail());
        assertEquals("9000000004", MyAccountManager.getInstance().getPhoneNumber());
    }

    /** The buttons show only while the remote config turns social login on. */
    @Test
    public void socialButtonsFollowRemoteConfig() {
        // Set before the activity is created so the social step built afterwards reads "0".
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("social_login", "0"));
        LoginActivity login = login(new LoginActivityArgument(LoginActivityArgument.LOGIN, LoginActivityArgument.LOGIN_NORMAL));
        step(login, SocialLoginFragment.class);
        assertFalse(texts(login).contains("Continue with Google"));
        assertFalse(texts(login).contains("Continue with Facebook"));
    }

    /** Answers the account chooser the sign-in opened: with the account's name, or a cancel. */
    static void choose(Activity login, String account) {
        // getNextStartedActivityForResult removes the intent from the shadow's queue; the non-null
        // check fails fast if the tap started no chooser.
        ShadowActivity.IntentForResult chooser = Shadows.shadowOf(login).getNextStartedActivityForResult();
        assertTrue(chooser != null);
        Intent result = new Intent();
        if (account != null) {
            // KEY_ACCOUNT_NAME is the extra an account picker uses for the chosen account's name;
            // a cancel carries none.
            result.putExtra(AccountManager.KEY_ACCOUNT_NAME, account);
        }
        // receiveResult matches the chooser's intent to the request code it was started with and
        // delivers the code and data to the activity's result handling.
        Shadows.shadowOf(login).receiveResult(chooser.intent, account == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, result);
        // An always-true condition is passed only to let the work the result posted run before
        // returning.
        waitFor("the chooser's answer", () -> true);
    }
}
