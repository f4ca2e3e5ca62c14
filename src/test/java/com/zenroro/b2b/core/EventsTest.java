package com.zenroro.b2b.core;

import android.widget.TextView;

import com.zenroro.b2b.R;
import com.zenroro.b2b.service.MyAccountManager;
import com.zenroro.basetemplate.mastertemplate.BaseBrandActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;

/**
 * The home page gets the bag-count event while it is registered for it (resumed),
 * not while paused, and the dispatcher outlives a garbage collection.
 */
public class EventsTest extends CoreTestBase {

    @Test
    public void homeGetsBagCountEventsWhileRegistered() {
        ActivityController<BaseBrandActivity> home = openHome();
        TextView badge = home.get().findViewById(R.id.cart_count);
        MyAccountManager.getInstance().setBagCount(2);
        assertEquals("2", badge.getText().toString());

        home.pause();
        MyAccountManager.getInstance().setBagCount(3);
        assertEquals("2", badge.getText().toString());
        home.resume();
        MyAccountManager.getInstance().setBagCount(4);
        assertEquals("4", badge.getText().toString());

        for (int i = 0; i < 3; i++) {
            System.gc();
        }
        MyAccountManager.getInstance().setBagCount(5);
        assertEquals("5", badge.getText().toString());
    }
}
