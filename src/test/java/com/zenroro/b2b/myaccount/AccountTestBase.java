package com.zenroro.b2b.myaccount;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zenroro.b2b.R;
import com.zenroro.b2b.ShopTestBase;
import com.zenroro.b2b.myaccount.login.LoginActivity;
import com.zenroro.b2b.myaccount.login.LoginActivityArgument;
import com.zenroro.b2b.myaccount.login.password.PasswordFragment;
import com.zenroro.b2b.myaccount.login.sociallogin.SocialLoginFragment;
import com.zenroro.b2b.service.MyAccountManager;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import static org.junit.Assert.assertTrue;

/**
 * Shared steps of the login and account tests. The session outlives a test in this process, so
 * each test starts and ends signed out, and the screens it opened are destroyed.
 */
abstract class AccountTestBase extends ShopTestBase {

    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void signedOut() {
        MyAccountManager.getInstance().logout();
    }

    @After
    public void closeScreens() {
        closeAll();
        MyAccountManager.getInstance().logout();
    }

    /** Pauses, stops and destroys the screens opened so far, the last first. */
    void closeAll() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished or destroyed by the test itself
            }
        }
        opened.clear();
    }

    <A extends Activity> A open(Class<A> type, Intent intent) {
        ActivityController<A> screen = Robolectric.buildActivity(type, intent).setup();
        opened.add(screen);
        return screen.get();
    }

    /** Shows the screen the app started from the given one, or returns null when it started none. */
    Activity following(Activity from) {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        try {
            return open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the login host on the given first screen, for the given mode. */
    LoginActivity login(LoginActivityArgument argument) {
        return open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("ARGUMENTS", argument));
    }

    /** Signs in through the login screen: e-mail, then password. */
    void signIn(String user, String password) {
        LoginActivity login = login(new LoginActivityArgument(LoginActivityArgument.LOGIN, LoginActivityArgument.LOGIN_NORMAL));
        logIn(login, user, password);
    }

    /** Goes through an open login screen: e-mail, then password, until it closes. */
    static void logIn(LoginActivity login, String user, String password) {
        PasswordFragment step = identify(login, user, PasswordFragment.class);
        type(step, 0, password);
        click(done(step));
        waitFor("the sign-in", login::isFinishing);
    }

    /** Types into the first screen, taps done and waits for the step it leads to. */
    static <F extends Fragment> F identify(LoginActivity login, String input, Class<F> next) {
        SocialLoginFragment first = step(login, SocialLoginFragment.class);
        type(first, 0, input);
        assertTrue(done(first).isEnabled());
        click(done(first));
        return step(login, next);
    }

    /** The n-th shown field of the step. */
    static EditText field(Fragment step, int n) {
        return (EditText) all(step.getView(), v -> v instanceof EditText).get(n);
    }

    /** Waits until the login host shows a step of the given type, ready for input, and returns it. */
    static <F extends Fragment> F step(LoginActivity login, Class<F> type) {
        waitFor(type.getSimpleName(), () -> type.isInstance(login.getmFragmentManager().getCurrentFragment())
                && login.getmFragmentManager().getCurrentFragment().getView() != null);
        F step = type.cast(login.getmFragmentManager().getCurrentFragment());
        // The step is ready once no progress layer covers its form.
        waitFor(type.getSimpleName() + " without its progress layer",
                () -> all(step.getView(), v -> v.getId() == R.id.progress_layout).isEmpty());
        return step;
    }

    /** Types into the n-th shown field of the step. */
    static void type(Fragment step, int n, String text) {
        field(step, n).setText(text);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The step's done button. */
    static View done(Fragment step) {
        return step.getView().findViewById(R.id.done_cta);
    }

    /** The shown views under the root that match, depth first. */
    static List<View> all(View root, Predicate<View> matches) {
        List<View> out = new ArrayList<>();
        collect(root, matches, out);
        return out;
    }

    private static void collect(View view, Predicate<View> matches, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (matches.test(view)) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), matches, out);
            }
        }
    }

    /** Taps the dialog's close button and waits for it to go. */
    static void close(DialogFragment dialog) {
        click(dialog.getDialog().getWindow().getDecorView().findViewById(R.id.close_button));
        waitFor("the dialog to close", () -> dialog.getDialog() == null || !dialog.getDialog().isShowing());
    }

    /** The dialog on top of the activity, once one shows. */
    static DialogFragment dialog(Activity activity) {
        waitFor("a dialog", () -> top(activity) != null);
        return top(activity);
    }

    static DialogFragment top(Activity activity) {
        DialogFragment shown = null;
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                shown = (DialogFragment) f;
            }
        }
        return shown;
    }

    /** Waits for a dialog newer than the given one. */
    static Dialog newDialog(Dialog older) {
        waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != older
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }
}
