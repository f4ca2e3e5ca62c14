package com.zenroro.b2b.pdp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zenroro.b2b.ShopTestBase;
import com.zenroro.b2b.core.APPNucleus;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Opens product pages as the host would: each activity the app starts pauses the one before, and
 * all are closed after each test, so their listeners on the app-wide event bus go with them.
 */
public abstract class PdpTestBase extends ShopTestBase {

    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();
    private final Map<Activity, Integer> forResult = new HashMap<>();

    protected PDPActivity openProduct(String styleId, String skuId) {
        Intent intent = new Intent(APPNucleus.getAppContext(), PDPActivity.class)
                .putExtra("ARGUMENTS", new ProductArguments(styleId, skuId, false));
        return open(PDPActivity.class, intent);
    }

    protected PDPActivity openLoaded(String styleId) {
        PDPActivity pdp = openProduct(styleId, null);
        waitFor("the product " + styleId, () -> texts(pdp).stream().anyMatch(t -> t.startsWith("Quantity")));
        return pdp;
    }

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Pauses the given activity and brings up the one it started; null when it started none. */
    protected Activity next(Activity from) {
        if (Shadows.shadowOf(from).peekNextStartedActivity() == null) {
            return null;
        }
        for (ActivityController<? extends Activity> c : opened) {
            if (c.get() == from) {
                c.pause();
            }
        }
        ShadowActivity.IntentForResult started = Shadows.shadowOf(from).getNextStartedActivityForResult();
        // An activity started from the application's context is not one started for a result.
        Intent intent = started != null ? started.intent : Shadows.shadowOf(from).getNextStartedActivity();
        try {
            Activity next = open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
            forResult.put(next, started != null ? started.requestCode : -1);
            return next;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Signs in as the app does after the sign-in screen: the server's tokens kept as the session. */
    protected static void signIn(String user, String password) {
        try {
            retrofit2.Response<com.zenroro.b2b.model.Keycloack> r = APPNucleus.getKeycloackAPIClient().keycloakAuth(user, password).execute();
            com.zenroro.b2b.service.AuthenticationManager.getInstance().setKeycloack(r.body().getData());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The host's part when the started activity has finished: its result back, the one below resumed. */
    protected void back(Activity from, Activity started) {
        close(started);
        if (forResult.getOrDefault(started, -1) >= 0) {
            Shadows.shadowOf(from).receiveResult(started.getIntent(), Shadows.shadowOf(started).getResultCode(), Shadows.shadowOf(started).getResultIntent());
        }
        for (ActivityController<? extends Activity> c : opened) {
            if (c.get() == from) {
                c.resume();
            }
        }
    }

    /** The name of the activity the given one has started, tapping the text again while taps are held back. */
    protected static String startedBy(Activity from, String text) {
        waitFor("a screen opened by " + text, () -> {
            if (Shadows.shadowOf(from).peekNextStartedActivity() == null) {
                click(from, text);
            }
            return Shadows.shadowOf(from).peekNextStartedActivity() != null;
        });
        return Shadows.shadowOf(from).peekNextStartedActivity().getComponent().getClassName();
    }

    /** The bag count on the toolbar, 0 when none is shown. */
    protected static int bagCount(Activity activity) {
        CharSequence count = ((TextView) activity.findViewById(com.zenroro.b2b.R.id.cart_count)).getText();
        return count.length() == 0 ? 0 : Integer.parseInt(count.toString());
    }

    /** Closes an activity as the host does when the person leaves it. */
    protected void close(Activity activity) {
        for (ActivityController<? extends Activity> c : opened) {
            if (c.get() == activity && !activity.isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
    }

    @After
    public void closeAll() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = opened.get(i);
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        com.zenroro.b2b.service.MyAccountManager.getInstance().logout();
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The dialog fragment of this type shown by the activity, or null. */
    protected static <T extends DialogFragment> T dialog(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                return type.cast(f);
            }
        }
        return null;
    }

    protected static List<String> texts(Dialog dialog) {
        return texts(dialog.getWindow().getDecorView());
    }

    /** Taps the shown text once the main looper is idle (the click debouncer lets one tap through a frame). */
    protected static void click(View root, String text) {
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        tap(root, text);
    }

    /** Taps a view once the main looper is idle (the click debouncer lets one tap through a frame). */
    protected static void tap(View view) {
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        view.performClick();
    }

    protected static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    protected static void click(Dialog dialog, String text) {
        click(dialog.getWindow().getDecorView(), text);
    }
}
