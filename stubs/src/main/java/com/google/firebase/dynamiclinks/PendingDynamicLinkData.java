// Stand-in for Firebase Dynamic Links: a link the app was opened with.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

/**
 * The deep link a dynamic link resolved to.
 */
public class PendingDynamicLinkData {

    private final Uri link;

    PendingDynamicLinkData(Uri link) {
        this.link = link;
    }

    public Uri getLink() {
        return link;
    }
}
