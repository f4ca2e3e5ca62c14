package com.zenroro.basetemplate.mastertemplate;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.ShopTestBase;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.mastertemplate.BrandParams;
import com.zenroro.b2b.service.MyAccountManager;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Opens CMS pages as the host would and closes every screen after each test, so that their
 * listeners on the app-wide event bus go with them.
 */
public abstract class MasterTestBase extends ShopTestBase {

    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = opened.get(i);
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        MyAccountManager.getInstance().logout();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    protected <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c;
    }

    /** Opens a CMS page screen for the given page and waits until its list shows. */
    protected <T extends Activity> T page(Class<T> type, BrandParams params, String title) {
        Intent intent = new Intent(APPNucleus.getAppContext(), type).putExtra("ARGUMENTS", params).putExtra("TITLE", title);
        T activity = open(type, intent).get();
        waitFor("the page", () -> list(activity).getAdapter() != null && list(activity).getAdapter().getItemCount() > 0);
        return activity;
    }

    /** Pauses the screen, as the host does when another comes over it. */
    protected void pause(Activity activity) {
        for (ActivityController<? extends Activity> c : opened) {
            if (c.get() == activity) {
                c.pause();
            }
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pauses the given screen and brings up the one it started, as the host does. */
    protected Activity next(Activity from) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        pause(from);
        try {
            return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The intent of the screen the redirection dialog opened from the given one. */
    protected static Intent redirected(FragmentActivity from) {
        waitFor("the redirection", () -> Shadows.shadowOf(from).peekNextStartedActivity() != null
                && from.getSupportFragmentManager().findFragmentByTag("Redirection") == null);
        return Shadows.shadowOf(from).peekNextStartedActivity();
    }

    protected static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.list_view);
    }

    /** Every text of the page, row by row from the top. */
    protected static Set<String> pageTexts(Activity activity) {
        Set<String> all = new LinkedHashSet<>();
        RecyclerView list = list(activity);
        for (int n = 0; n < list.getAdapter().getItemCount(); n++) {
            list.scrollToPosition(n);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            all.addAll(texts(activity));
        }
        return all;
    }

    /** The laid-out view showing the text, scrolling the page from the top when none is. */
    protected static View scrollTo(Activity activity, String text) {
        View found = seek(activity, text);
        if (found == null) {
            throw new AssertionError(text + " not on the page");
        }
        return found;
    }

    /** Whether a row of the page shows the text. */
    protected static boolean shows(Activity activity, String text) {
        return seek(activity, text) != null;
    }

    private static View seek(Activity activity, String text) {
        View shown = withText(activity.getWindow().getDecorView(), text);
        if (shown != null) {
            return shown;
        }
        RecyclerView list = list(activity);
        for (int n = 0; n < list.getAdapter().getItemCount(); n++) {
            list.scrollToPosition(n);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            View found = withText(activity.getWindow().getDecorView(), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The row of the page's grid (or of a nested grid) that holds the view. */
    protected static View tile(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
