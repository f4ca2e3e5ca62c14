// Stand-in for Firebase Dynamic Links: reads a pending dynamic link from the launch intent.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * There is no link service here: a launch carries a pending link only when one is handed in, as
 * the string extra EXTRA_LINK of the intent; otherwise the task succeeds with no data.
 */
public class FirebaseDynamicLinks {

    public static final String EXTRA_LINK = "com.google.firebase.dynamiclinks.LINK";

    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        String link = intent == null ? null : intent.getStringExtra(EXTRA_LINK);
        return Tasks.forResult(link == null ? null : new PendingDynamicLinkData(Uri.parse(link)));
    }
}
