/*
 * Walks the login screen through its two steps and back again. top reads the current step from the
 * screen's own fragment manager, and every wait checks both the step's type and that its view
 * exists, so later input and reads reach a laid-out step. Entering an e-mail pushes the password
 * step; recreate rebuilds the activity, after which the stack must still hold both steps. Each
 * back-press pops the top step until only the first remains, and a back-press there finishes the
 * screen.
 */
package com.zenroro.b2b.core;

import android.content.Intent;

import com.zenroro.b2b.core.fragment.AtomicFragment;
import com.zenroro.b2b.myaccount.login.LoginActivity;
import com.zenroro.b2b.myaccount.login.LoginActivityArgument;
import com.zenroro.b2b.myaccount.login.password.PasswordFragment;
import com.zenroro.b2b.myaccount.login.sociallogin.SocialLoginFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The login screen (an MVActivity) builds its steps (MVP and view-state fragments)
 * on the app's fragment stack, keeps the stack across a re-creation, and hands back-presses to the
 * step on top, which pops it; back on the first step closes the screen.
 */
public class ScreenFrameworkTest extends CoreTestBase {

    private static AtomicFragment top(LoginActivity login) {
        return login.getmFragmentManager().getCurrentFragment();
    }

    @Test
    public void loginStepsStackSurviveRecreationAndPopOnBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("ARGUMENTS", new LoginActivityArgument(LoginActivityArgument.LOGIN, LoginActivityArgument.LOGIN_NORMAL));
        ActivityController<LoginActivity> screen = open(LoginActivity.class, intent);
        waitFor("the e-mail step", () -> top(screen.get()) instanceof SocialLoginFragment && top(screen.get()).getView() != null);
        System.out.println("e-mail step: " + texts(screen.get()));
        enter(screen.get(), "ravi@example.com");
        waitFor("the password step", () -> top(screen.get()) instanceof PasswordFragment && top(screen.get()).getView() != null);
        System.out.println("password step: " + texts(screen.get()));

        // After recreate, screen.get() returns the new activity, so later checks use again rather
        // than the old instance.
        screen.recreate();
        LoginActivity again = screen.get();
        waitFor("the password step again", () -> top(again) instanceof PasswordFragment && top(again).getView() != null);
        // Two entries, the e-mail and password steps, survive the re-creation.
        assertEquals(2, again.getmFragmentManager().getNumFragments());

        again.onBackPressed();
        waitFor("the e-mail step again", () -> top(again) instanceof SocialLoginFragment && top(again).getView() != null);
        System.out.println("e-mail step after back: " + texts(again));
        // The first back-press only pops a step, so the screen stays open.
        assertFalse(again.isFinishing());
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }
}
