/*
 * Runs the login host step by step under Robolectric, using the base class's steps to reach each
 * screen and type into it. After each sign-in the tests read the session from MyAccountManager,
 * the local bag and recently viewed stores, and the favourites repository. Codes and reset tokens
 * that the test backend issued are read back from it, so a test captures the last OTP before an
 * action and waits for a different one after it. A test that tries several inputs from the first
 * screen reopens the host between tries through again().
 */
package com.zenroro.b2b.myaccount;

import android.app.Activity;
import android.app.Dialog;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.zenroro.b2b.R;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.db.MyBagDb;
import com.zenroro.b2b.db.RecentlyViewedDb;
import com.zenroro.b2b.myaccount.login.LoginActivity;
import com.zenroro.b2b.myaccount.login.LoginActivityArgument;
import com.zenroro.b2b.myaccount.login.otp.OtpFragment;
import com.zenroro.b2b.myaccount.login.password.PasswordFragment;
import com.zenroro.b2b.myaccount.login.signup.SignUpFragment;
import com.zenroro.b2b.myaccount.login.sociallogin.SocialLoginFragment;
import com.zenroro.b2b.service.MyAccountManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The login host, identify, password and OTP sign-in. */
public class LoginTest extends AccountTestBase {

    /** A login to add a favourite adds it, merges the guest's bag and closes with RESULT_OK. */
    @Test
    public void loginForFavouriteAddsItAndMergesGuestData() {
        // Guest data is stored before the sign-in, so the merge after it can be checked.
        MyBagDb.getInstance(RuntimeEnvironment.getApplication()).add("100902", 1, 5);
        RecentlyViewedDb.getInstance(RuntimeEnvironment.getApplication()).add("1009");
        // The argument carries the favourite to add, an id and a type, which the login must act on
        // once signed in.
        LoginActivity login = login(new LoginActivityArgument(LoginActivityArgument.LOGIN, LoginActivityArgument.LOGIN_TO_ADD_TO_FAVORITE,
                new LoginActivityArgument.FavoriteItemRequest("1010", "PRODUCT")));
        PasswordFragment password = identify(login, "asha@example.com", PasswordFragment.class);
        type(password, 0, "Passw0rd!");
        click(done(password));
        waitFor("the sign-in", login::isFinishing);
        // RESULT_OK is what the screen that asked for the login receives.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(login).getResultCode());
        assertEquals("Asha Rao", MyAccountManager.getInstance().getUserName());
        assertTrue(APPNucleus.getFavouritesRepo().isFavourite("1010"));
        // Asha's one bag line and the guest's line.
        assertEquals(2, MyAccountManager.getInstance().getCartCount());
        // Once merged, the guest's bag and recently viewed stores are emptied.
        assertTrue(MyBagDb.getInstance(RuntimeEnvironment.getApplication()).getAll().isEmpty());
        assertTrue(RecentlyViewedDb.getInstance(RuntimeEnvironment.getApplication()).isEmpty());
    }

    /** The first screen takes an e-mail or a ten-digit mobile and routes by what the server knows. */
    @Test
    public void identifyRoutesByWhatTheServerKnows() {
        LoginActivity login = login(new LoginActivityArgument(LoginActivityArgument.LOGIN, LoginActivityArgument.LOGIN_NORMAL));
        SocialLoginFragment first = step(login, SocialLoginFragment.class);
        System.out.println("Identify: " + texts(login));
        // Nine digits, ten digits starting with 5, and an unfinished e-mail each leave done
        // disabled; the ten-digit mobile used below is accepted.
        type(first, 0, "987654321");
        assertFalse(done(first).isEnabled());
        type(first, 0, "5876543210");
        assertFalse(done(first).isEnabled());
        type(first, 0, "asha@");
        assertFalse(done(first).isEnabled());

        // A known e-mail leads to the password step without an OTP link, and a known mobile to it
        // with one; an unknown e-mail or mobile leads to sign-up with the input already typed, the
        // e-mail in field 1 and the mobile in field 2.
        identify(login, "asha@example.com", PasswordFragment.class);
        assertFalse(texts(login).contains("Login with OTP instead"));
        // Each try needs a fresh host from again(), since identify() starts from the first step
        // and the old host has moved past it.
        assertTrue(texts(identify(again(), "9876543210", PasswordFragment.class).getActivity()).contains("Login with OTP instead"));
        assertEquals("nina@example.com", field(identify(again(), "nina@example.com", SignUpFragment.class), 1).getText().toString());
        assertEquals("9000000001", field(identify(again(), "9000000001", SignUpFragment.class), 2).getText().toString());

        // With this remote config default, a known mobile goes straight to the OTP step;
        // String.valueOf turns a missing code into "null", so the before and after values still
        // compare.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("password_or_otp", "otp"));
        String earlier = String.valueOf(backend.lastOtp("9876543210"));
        identify(again(), "9876543210", OtpFragment.class);
        assertFalse(earlier.equals(String.valueOf(backend.lastOtp("9876543210"))));
    }

    /** A password of eight characters or more signs in; a wrong one shows the server's error. */
    @Test
    public void passwordSignInShowsWrongPasswordAndForgotSendsLink() {
        LoginActivity login = login(new LoginActivityArgument(LoginActivityArgument.LOGIN, LoginActivityArgument.LOGIN_NORMAL));
        PasswordFragment password = identify(login, "ravi@example.com", PasswordFragment.class);
        System.out.println("Password: " + texts(login));
        // Seven characters keep done disabled; the eight-character one is enabled but wrong on the
        // server.
        type(password, 0, "Secret1");
        assertFalse(done(password).isEnabled());
        type(password, 0, "Secret12");
        click(done(password));
        waitFor("the error", () -> texts(login).contains("The password you entered is incorrect."));
        // The wrong password leaves the screen open, so the same step is used below.
        assertFalse(login.isFinishing());

        click(password.getView().findViewById(R.id.txvForgotPassword));
        // newDialog(null) takes any dialog that is showing as the latest one.
        Dialog sent = newDialog(null);
        System.out.println("Forgot: " + texts(sent.getWindow().getDecorView()));
        assertTrue(texts(sent.getWindow().getDecorView()).contains("We have e-mailed you a link to reset your password."));
        assertTrue(backend.lastResetToken("ravi@example.com") != null);
        tap(sent.getWindow().getDecorView(), "OK");

        // The right password then signs in from the same password step.
        type(password, 0, "Secret123");
        click(done(password));
        waitFor("the sign-in", login::isFinishing);
        assertEquals("Ravi Menon", MyAccountManager.getInstance().getUserName());
    }

    /** "Use OTP" sends a code; a wrong code shows the error, resend sends a new one that signs in. */
    @Test
    public void otpSignInWithResend() {
        LoginActivity login = login(new LoginActivityArgument(LoginActivityArgument.LOGIN, LoginActivityArgument.LOGIN_NORMAL));
        PasswordFragment password = identify(login, "9876543210", PasswordFragment.class);
        // The last code is captured before the tap, so the wait below can tell the new one apart.
        String earlier = String.valueOf(backend.lastOtp("9876543210"));
        click(password.getView().findViewById(R.id.txvUseOtp));
        OtpFragment otp = step(login, OtpFragment.class);
        waitFor("the OTP", () -> !earlier.equals(String.valueOf(backend.lastOtp("9876543210"))));
        System.out.println("OTP: " + texts(login));
        String first = backend.lastOtp("9876543210");
        // Types a six-digit code that surely differs from the one issued.
        type(otp, 0, first.equals("000000") ? "111111" : "000000");
        click(done(otp));
        waitFor("the error", () -> texts(login).contains("The OTP you entered is incorrect."));
        click(otp.getView().findViewById(R.id.txvResend));
        waitFor("a new OTP", () -> !first.equals(backend.lastOtp("9876543210")));
        // One extra digit is typed after the new code; the length check shows the field keeps six,
        // so the issued code is what is sent.
        type(otp, 0, backend.lastOtp("9876543210") + "9");
        assertEquals(6, field(otp, 0).getText().length());
        click(done(otp));
        waitFor("the sign-in", login::isFinishing);
        assertEquals("Asha Rao", MyAccountManager.getInstance().getUserName());
    }

    /** Closes the screens opened so far and opens a fresh login. */
    LoginActivity again() {
        // The previous host is destroyed first, so only the fresh login is open.
        closeAll();
        return login(new LoginActivityArgument(LoginActivityArgument.LOGIN, LoginActivityArgument.LOGIN_NORMAL));
    }
}
