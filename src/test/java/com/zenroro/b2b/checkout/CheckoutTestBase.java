package com.zenroro.b2b.checkout;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.zenroro.b2b.R;
import com.zenroro.b2b.ShopTestBase;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.fragments.AppFactory;
import com.zenroro.b2b.myaccount.login.LoginActivity;
import com.zenroro.b2b.myaccount.login.LoginActivityArgument;
import com.zenroro.b2b.myaccount.login.password.PasswordFragment;
import com.zenroro.b2b.service.MyAccountManager;
import com.zenroro.b2b.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Shared steps of the checkout tests. The session and the bag and shipping interactors outlive a
 * test in this process, so each test starts and ends signed out, and the screens it opened are
 * closed; a screen opened over another stops that one, as the host does.
 */
abstract class CheckoutTestBase extends ShopTestBase {

    static final String EMPTY_BAG = "That\u2019s one really empty bag...";

    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void signedOut() {
        MyAccountManager.getInstance().logout();
    }

    @After
    public void closeScreens() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            leave(opened.get(i));
        }
        MyAccountManager.getInstance().logout();
    }

    /** Leaves a screen as the back button does: it closes and is destroyed. */
    static void leave(ActivityController<?> screen) {
        screen.get().finish();
        Lifecycle.State state = ((LifecycleOwner) screen.get()).getLifecycle().getCurrentState();
        if (state.isAtLeast(Lifecycle.State.RESUMED)) {
            screen.pause();
        }
        if (state.isAtLeast(Lifecycle.State.STARTED)) {
            screen.stop();
        }
        if (state.isAtLeast(Lifecycle.State.CREATED)) {
            screen.destroy();
        }
    }

    /** Shows a screen over the one shown, which pauses and stops. */
    <A extends Activity> ActivityController<A> open(Class<A> type, Intent intent) {
        for (ActivityController<?> shown : opened) {
            if (((LifecycleOwner) shown.get()).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                shown.pause().stop();
            }
        }
        ActivityController<A> screen = Robolectric.buildActivity(type, intent).setup();
        opened.add(screen);
        return screen;
    }

    /** Shows the screen the app started from the given one, or returns null when it started none. */
    ActivityController<? extends Activity> following(Activity from) {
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

    /**
     * Brings back a screen that started the given one for a result, once that one has closed: it
     * starts again, gets the result and resumes.
     */
    protected void backTo(ActivityController<?> under, Activity closed) {
        under.restart();
        Shadows.shadowOf(under.get()).receiveResult(closed.getIntent(), Shadows.shadowOf(closed).getResultCode(),
                Shadows.shadowOf(closed).getResultIntent());
        under.resume();
        opened.remove(under);
        opened.add(under);
    }

    /** Starts the app from its launcher and returns the home page it opens, once its bag button shows. */
    Activity openHome() {
        APPNucleus.getAppPreferences().put("DO_NOT_SHOW_WELCOME", true);
        Activity splash = open(SplashActivity.class, null).get();
        ActivityController<?>[] home = new ActivityController<?>[1];
        waitFor("the home page", () -> (home[0] = following(splash)) != null);
        waitFor("the bag button", () -> shown(home[0].get(), R.id.tool_bar_bag_button));
        return home[0].get();
    }

    /** Opens the bag as a my-bag link does, and waits for its lines or its empty view. */
    protected ActivityController<CheckoutActivity> openBag() {
        ActivityController<CheckoutActivity> bag = open(CheckoutActivity.class,
                AppFactory.getInstance().createMyBagIntent(RuntimeEnvironment.getApplication()));
        waitFor("the bag", () -> texts(bag.get()).contains("Sub Total") || texts(bag.get()).contains(EMPTY_BAG));
        return bag;
    }

    /** Opens the bag and goes on to the shipping step with its checkout button. */
    ActivityController<CheckoutActivity> openShipping() {
        ActivityController<CheckoutActivity> bag = openBag();
        bag.get().findViewById(R.id.check_out_button).performClick();
        waitFor("the shipping step", () -> shows(bag.get(), "YOUR PINCODE", "MY ORDER"));
        return bag;
    }

    /** Signs in through the login screen. */
    protected void signIn(String user, String password) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("ARGUMENTS", new LoginActivityArgument(LoginActivityArgument.LOGIN, LoginActivityArgument.LOGIN_NORMAL));
        logIn(open(LoginActivity.class, intent).get(), user, password);
    }

    /** Goes through an open login screen, e-mail then password, until it closes. */
    static void logIn(Activity screen, String user, String password) {
        LoginActivity login = (LoginActivity) screen;
        waitFor("the login step", () -> login.getmFragmentManager().getCurrentFragment() != null
                && login.getmFragmentManager().getCurrentFragment().getView() != null);
        enter(login, user);
        waitFor("the password step", () -> login.getmFragmentManager().getCurrentFragment() instanceof PasswordFragment
                && login.getmFragmentManager().getCurrentFragment().getView() != null);
        enter(login, password);
        waitFor("the sign-in", login::isFinishing);
    }

    private static void enter(LoginActivity login, String text) {
        View step = login.getmFragmentManager().getCurrentFragment().getView();
        ((EditText) find(step, v -> v instanceof EditText)).setText(text);
        step.findViewById(R.id.done_cta).performClick();
    }

    /** Whether the view with this id is shown on the screen. */
    static boolean shown(Activity activity, int id) {
        return find(activity.getWindow().getDecorView(), v -> v.getId() == id) != null;
    }

    /** Whether the shown texts under the root hold each of the parts. */
    static boolean shows(View root, String... parts) {
        String shown = String.join("\n", texts(root));
        return Arrays.stream(parts).allMatch(shown::contains);
    }

    static boolean shows(Activity activity, String... parts) {
        return shows(activity.getWindow().getDecorView(), parts);
    }

    /** Taps the first shown text that holds the part, through the nearest view that takes taps. */
    static void tapOn(View root, String part) {
        View view = find(root, v -> v instanceof TextView && ((TextView) v).getText().toString().contains(part));
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            throw new AssertionError("nothing to tap for " + part + " in " + texts(root));
        }
        view.performClick();
    }

    /** The window of a shown dialog. */
    static View window(DialogFragment dialog) {
        return dialog.getDialog().getWindow().getDecorView();
    }

    /** Chooses the item with this title in the popup menu shown last. */
    static void choose(String title) {
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < menu.getMenu().size(); i++) {
            if (title.contentEquals(menu.getMenu().getItem(i).getTitle())) {
                Shadows.shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(i));
                return;
            }
        }
        throw new AssertionError("no " + title + " in the menu");
    }
}
