package com.zenroro.b2b.deeplink;

import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's part of TaskStackBuilder.startActivities, which Robolectric does not record: each
 * screen of the stack is started in order, so a test sees them as the app's started activities.
 */
@Implements(TaskStackBuilder.class)
public class ShadowTaskStackBuilder {

    @RealObject
    private TaskStackBuilder builder;

    @Implementation
    protected void startActivities() {
        Context from = ReflectionHelpers.getField(builder, "mSourceContext");
        for (Intent intent : builder.getIntents()) {
            from.startActivity(intent);
        }
    }
}
