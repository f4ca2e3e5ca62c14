package com.zenroro.b2b.myorder;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.ListView;

import com.zenroro.b2b.core.CoreTestBase;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

/** Signs the seeded shopper in and opens "My orders" from the home page's menu; taps in any window. */
public abstract class OrdersTestBase extends CoreTestBase {

    @SuppressWarnings("unchecked")
    protected ActivityController<MyOrderActivity> myOrders() {
        signIn("asha@example.com", "Passw0rd!");
        Activity home = openHome().get();
        tapOverflow(home, "My orders");
        ActivityController<MyOrderActivity> orders = (ActivityController<MyOrderActivity>) following(home);
        waitFor("the order list", () -> texts(orders.get()).contains("Order ID: ORD100002"));
        return orders;
    }

    /** Opens the order's details from the list by tapping its row. */
    protected ActivityController<MyOrderActivity> details(String orderId) {
        ActivityController<MyOrderActivity> orders = myOrders();
        tap(orders.get().getWindow().getDecorView(), "Order ID: " + orderId);
        waitFor("the details", () -> texts(orders.get()).contains("Need help? Contact us"));
        return orders;
    }

    /** The activity's shown windows, its own first, dialogs and pop-ups after it. */
    protected static List<View> windows(Activity activity) {
        ShadowWindowManagerImpl manager = Shadow.extract(activity.getWindowManager());
        List<View> out = new ArrayList<>();
        for (View root : manager.getViews()) {
            Context context = root.getContext();
            while (context instanceof ContextWrapper && context != activity) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context == activity || root == activity.getWindow().getDecorView()) {
                out.add(root);
            }
        }
        return out;
    }

    /** Taps the view with the id on the activity's screen. */
    protected static void press(Activity activity, int id) {
        activity.findViewById(id).performClick();
        waitFor("the tap", () -> true);
    }

    /** The texts of every shown window, in order. */
    protected static List<String> screen(Activity activity) {
        List<String> out = new ArrayList<>();
        for (View root : windows(activity)) {
            out.addAll(texts(root));
        }
        return out;
    }

    /** Taps the text in the topmost window that shows it. */
    protected static void press(Activity activity, String text) {
        List<View> roots = windows(activity);
        for (int i = roots.size() - 1; i >= 0; i--) {
            if (texts(roots.get(i)).contains(text)) {
                tap(roots.get(i), text);
                waitFor("the tap", () -> true);
                return;
            }
        }
        throw new AssertionError("no \"" + text + "\" in " + screen(activity));
    }

    /** Picks the entry from the pop-up list on top. */
    protected static void pick(Activity activity, String entry) {
        List<View> roots = windows(activity);
        ListView list = (ListView) find(roots.get(roots.size() - 1), v -> v instanceof ListView);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (entry.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(null, i, i);
                waitFor("the pick", () -> true);
                return;
            }
        }
        throw new AssertionError("no \"" + entry + "\" in the pop-up");
    }
}
