/*
 * Covers forgot password, the reset link and change password under Robolectric, with
 * ShadowTaskStackBuilder in place of the platform's task stack builder. Forgot and reset run
 * inside the login host; the reset screen is reached as the system would reach it, by sending the
 * link to DeepLinkActivity and opening the login screen it starts. Dialogs are told apart by
 * passing the one seen before to newDialog(), which waits for a different one. Reset tokens come
 * from the test backend, and backend.url is pointed away from it for one request and always
 * restored.
 */
package com.zenroro.b2b.myaccount;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.DialogFragment;

import com.zenroro.b2b.R;
import com.zenroro.b2b.deeplink.DeepLinkActivity;
import com.zenroro.b2b.deeplink.ShadowTaskStackBuilder;
import com.zenroro.b2b.myaccount.login.LoginActivity;
import com.zenroro.b2b.myaccount.login.LoginActivityArgument;
import com.zenroro.b2b.myaccount.login.changepassword.ChangePasswordFragment;
import com.zenroro.b2b.myaccount.login.forgotpassword.ForgotPasswordFragment;
import com.zenroro.b2b.myaccount.login.password.PasswordFragment;
import com.zenroro.b2b.myaccount.login.resetpassword.ResetPasswordFragment;
import com.zenroro.b2b.myaccount.login.signup.SignUpFragment;
import com.zenroro.b2b.service.MyAccountManager;
import com.zenroro.basetemplate.mastertemplate.BaseBrandActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Forgot password, the reset-password link and change password. */
@Config(shadows = ShadowTaskStackBuilder.class)
public class PasswordTest extends AccountTestBase {

    /** An unregistered e-mail is told so and offered sign-up; a registered mobile gets an SMS. */
    @Test
    public void forgotPasswordSendsResetOrOffersCreateAccount() {
        // FORGOT_PASSWORD opens the host straight on the forgot step.
        LoginActivity login = login(new LoginActivityArgument(LoginActivityArgument.FORGOT_PASSWORD, LoginActivityArgument.LOGIN_NORMAL));
        ForgotPasswordFragment forgot = step(login, ForgotPasswordFragment.class);
        System.out.println("Forgot: " + texts(login));
        // Nine digits keep done disabled, as on the first login step.
        type(forgot, 0, "987654321");
        assertFalse(done(forgot).isEnabled());
        type(forgot, 0, "nobody@example.com");
        click(done(forgot));
        Dialog unregistered = newDialog(null);
        System.out.println("Unregistered: " + texts(unregistered.getWindow().getDecorView()));
        assertTrue(texts(unregistered.getWindow().getDecorView()).contains("nobody@example.com is not registered with us"));
        // "Create Account" moves the same host on to the sign-up step.
        tap(unregistered.getWindow().getDecorView(), "Create Account");
        step(login, SignUpFragment.class);

        closeAll();
        LoginActivity again = login(new LoginActivityArgument(LoginActivityArgument.FORGOT_PASSWORD, LoginActivityArgument.LOGIN_NORMAL));
        ForgotPasswordFragment registered = step(again, ForgotPasswordFragment.class);
        type(registered, 0, "9876543210");
        // With the server out of reach the request fails with a message, and the screen stays.
        System.setProperty("backend.url", "http://127.0.0.1:1");
        try {
            click(done(registered));
            waitFor("the failure's message", () -> "Sorry! not able to connect to our servers. Please try after a bit.".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setProperty("backend.url", backend.url());
        }
        // The failed request showed no new dialog: the latest is still the one from the first
        // part.
        assertSame(unregistered, ShadowDialog.getLatestDialog());
        click(done(registered));
        // Passing the earlier dialog makes the wait skip it and take only the success dialog.
        Dialog sent = newDialog(unregistered);
        System.out.println("Sent: " + texts(sent.getWindow().getDecorView()));
        assertTrue(texts(sent.getWindow().getDecorView()).contains("SMS sent, please check."));
        assertNotNull(backend.lastResetToken("9876543210"));
        tap(sent.getWindow().getDecorView(), "OK");
        // OK on the success dialog closes the forgot screen.
        waitFor("the screen to close", again::isFinishing);
    }

    /** The reset link opens the reset screen; the new password, typed twice, then signs in. */
    @Test
    public void resetLinkSetsNewPasswordThenSignIn() {
        LoginActivity forgot = login(new LoginActivityArgument(LoginActivityArgument.FORGOT_PASSWORD, LoginActivityArgument.LOGIN_NORMAL));
        // step() is called twice; each call returns the step now shown, the same forgot step.
        type(step(forgot, ForgotPasswordFragment.class), 0, "ravi@example.com");
        click(done(step(forgot, ForgotPasswordFragment.class)));
        // The sent dialog is kept so the reset screen's dialog can be told apart from it.
        Dialog sent = newDialog(null);
        closeAll();

        // The token the backend issued for the e-mail goes into the link's sessionId.
        LoginActivity reset = openLink("https://shop.example/reset-password?sessionId=" + backend.lastResetToken("ravi@example.com") + "&type=EMAIL");
        ResetPasswordFragment screen = step(reset, ResetPasswordFragment.class);
        System.out.println("Reset: " + texts(reset));
        // Two different passwords keep done disabled; so does a matching pair of seven characters;
        // only the matching longer one enables it.
        type(screen, 0, "NewSecret1");
        type(screen, 1, "NewSecret2");
        assertFalse(done(screen).isEnabled());
        type(screen, 0, "Secret1");
        type(screen, 1, "Secret1");
        assertFalse(done(screen).isEnabled());
        type(screen, 0, "NewSecret1");
        type(screen, 1, "NewSecret1");
        click(done(screen));
        Dialog done = newDialog(sent);
        System.out.println("Reset done: " + texts(done.getWindow().getDecorView()));
        // "Login" returns the host to its first step, where identify() continues.
        tap(done.getWindow().getDecorView(), "Login");
        PasswordFragment password = identify(reset, "ravi@example.com", PasswordFragment.class);
        type(password, 0, "NewSecret1");
        click(done(password));
        waitFor("the sign-in", reset::isFinishing);
        assertEquals("Ravi Menon", MyAccountManager.getInstance().getUserName());
        // A login opened from a link has no screen under it: it goes on to the home page.
        assertEquals(BaseBrandActivity.class.getName(), Shadows.shadowOf(reset).getNextStartedActivity().getComponent().getClassName());
    }

    /** A used or wrong reset link shows the server's message and offers forgot password. */
    @Test
    public void invalidResetLinkOffersForgotPassword() {
        // A token the backend never issued stands for a used or wrong link.
        LoginActivity reset = openLink("https://shop.example/reset-password?sessionId=no-such-token&type=EMAIL");
        ResetPasswordFragment screen = step(reset, ResetPasswordFragment.class);
        type(screen, 0, "NewSecret1");
        type(screen, 1, "NewSecret1");
        click(done(screen));
        Dialog failed = newDialog(null);
        System.out.println("Reset failed: " + texts(failed.getWindow().getDecorView()));
        assertTrue(texts(failed.getWindow().getDecorView()).contains("This reset link is invalid or has expired."));
        // "Forgot Password" moves the same host on to the forgot step.
        tap(failed.getWindow().getDecorView(), "Forgot Password");
        step(reset, ForgotPasswordFragment.class);
    }

    /** From my information, the new password typed twice replaces the old; a server error shows its detail. */
    @Test
    public void changePasswordFromMyInformation() {
        signIn("asha@example.com", "Passw0rd!");
        MyAccountActivity account = open(MyAccountActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyAccountActivity.class));
        waitFor("the account", () -> texts(account).contains("My Information"));
        tap(account.getWindow().getDecorView(), "My Information");
        DialogFragment info = dialog(account);
        click(info.getDialog().getWindow().getDecorView().findViewById(R.id.password_edit_button));
        // The password button starts the login host; following() opens the screen it started.
        LoginActivity login = (LoginActivity) following(info.getActivity());
        ChangePasswordFragment change = step(login, ChangePasswordFragment.class);
        System.out.println("Change password: " + texts(login));
        // Seven characters, then two different passwords, each keep done disabled; the current
        // password passes the form but the server refuses it.
        type(change, 0, "Passw0r");
        type(change, 1, "Passw0r");
        assertFalse(done(change).isEnabled());
        type(change, 0, "NewPassw0rd");
        type(change, 1, "NewPassw0rx");
        assertFalse(done(change).isEnabled());
        type(change, 0, "Passw0rd!");
        type(change, 1, "Passw0rd!");
        click(done(change));
        waitFor("the server's error", () -> texts(login).contains("Your new password must differ from the current one."));
        type(change, 0, "NewPassw0rd");
        type(change, 1, "NewPassw0rd");
        click(done(change));
        waitFor("the screen to close", login::isFinishing);
        // The change is confirmed by a toast, not by a dialog.
        assertEquals("Your password has been changed.", ShadowToast.getTextOfLatestToast());

        // Signing out and then in with the new password proves the server stored it.
        MyAccountManager.getInstance().logout();
        signIn("asha@example.com", "NewPassw0rd");
        assertEquals("Asha Rao", MyAccountManager.getInstance().getUserName());
    }

    /** Opens the link as the system does and shows the login screen it leads to. */
    LoginActivity openLink(String url) {
        Activity deepLink = open(DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        // DeepLinkActivity finishes after starting what the link leads to.
        waitFor("the link's screen", deepLink::isFinishing);
        // Drains the started intents in order and opens the first one for LoginActivity; any
        // others are skipped.
        for (Intent next; (next = Shadows.shadowOf(deepLink).getNextStartedActivity()) != null; ) {
            if (LoginActivity.class.getName().equals(next.getComponent().getClassName())) {
                return open(LoginActivity.class, next);
            }
        }
        // The link started no login screen.
        throw new AssertionError("no login screen for " + url);
    }
}
