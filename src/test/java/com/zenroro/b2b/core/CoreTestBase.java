package com.zenroro.b2b.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.ShopTestBase;
import com.zenroro.b2b.myaccount.login.LoginActivity;
import com.zenroro.b2b.myaccount.login.LoginActivityArgument;
import com.zenroro.b2b.myaccount.login.password.PasswordFragment;
import com.zenroro.b2b.service.MyAccountManager;
import com.zenroro.b2b.splash.SplashActivity;
import com.zenroro.basetemplate.mastertemplate.BaseBrandActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared steps of the core framework's tests: the app's start, signing in through the login
 * screen, and finding and tapping views and menu entries. The session and the event dispatcher
 * outlive a test in this process, so each test starts and ends signed out, and the screens it
 * opened are destroyed.
 */
public abstract class CoreTestBase extends ShopTestBase {

    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void signedOut() {
        MyAccountManager.getInstance().logout();
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> screen : opened) {
            try {
                screen.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished or destroyed by the test itself
            }
        }
        MyAccountManager.getInstance().logout();
    }

    /** Creates and shows the screen for the intent, as the host does. */
    protected <A extends Activity> ActivityController<A> open(Class<A> type, Intent intent) {
        ActivityController<A> screen = Robolectric.buildActivity(type, intent).setup();
        opened.add(screen);
        return screen;
    }

    /** Shows the screen the app started from the given one, or returns null when it started none. */
    protected ActivityController<? extends Activity> following(Activity from) {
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

    /** Starts the app from its launcher and returns the home page it opens, once its page shows. */
    protected ActivityController<BaseBrandActivity> openHome() {
        APPNucleus.getAppPreferences().put("DO_NOT_SHOW_WELCOME", true);
        ActivityController<SplashActivity> splash = open(SplashActivity.class, null);
        Intent[] next = new Intent[1];
        waitFor("the home page", () -> (next[0] = Shadows.shadowOf(splash.get()).getNextStartedActivity()) != null);
        ActivityController<BaseBrandActivity> home = open(BaseBrandActivity.class, next[0]);
        waitFor("the home page's texts", () -> texts(home.get()).contains("Shop by brand"));
        return home;
    }

    /** Signs in through the login screen the overflow's "Log in" opens: e-mail, then password. */
    protected void signIn(String user, String password) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("ARGUMENTS", new LoginActivityArgument(LoginActivityArgument.LOGIN, LoginActivityArgument.LOGIN_NORMAL));
        LoginActivity login = open(LoginActivity.class, intent).get();
        enter(login, user);
        waitFor("the password step", () -> login.getmFragmentManager().getCurrentFragment() instanceof PasswordFragment
                && login.getmFragmentManager().getCurrentFragment().getView() != null);
        enter(login, password);
        waitFor("the sign-in", login::isFinishing);
    }

    /** Types into the login step on top and taps its done button. */
    protected static void enter(LoginActivity login, String text) {
        View step = login.getmFragmentManager().getCurrentFragment().getView();
        ((EditText) find(step, v -> v instanceof EditText)).setText(text);
        click(step.findViewById(R.id.done_cta));
    }

    /** Opens the toolbar's overflow menu and taps the entry with the given title. */
    protected static void tapOverflow(Activity activity, String title) {
        click(activity.findViewById(R.id.tool_bar_overflow));
        ShadowWindowManagerImpl windows = Shadow.extract(activity.getWindowManager());
        List<View> roots = windows.getViews();
        ListView menu = (ListView) find(roots.get(roots.size() - 1), v -> v instanceof ListView);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            MenuItem item = (MenuItem) menu.getAdapter().getItem(i);
            titles.add(item.getTitle().toString());
            if (title.contentEquals(item.getTitle())) {
                menu.performItemClick(null, i, menu.getAdapter().getItemId(i));
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no \"" + title + "\" in the menu " + titles);
    }
}
