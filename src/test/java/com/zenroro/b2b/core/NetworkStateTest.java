/*
 * Drives the brand list through a loss and return of connectivity. The connection helper changes
 * two things together: the network state reported by Robolectric's ConnectivityManager shadow, and
 * the backend.url property, set to a refused port when off and to the test backend when on. It
 * then broadcasts CONNECTIVITY_ACTION so that receivers re-read the state. The test opens the list
 * offline, waits for the NoNetworkDialog found under its class-name tag, then turns the connection
 * on and waits for the dialog to leave and the brands to load.
 */
package com.zenroro.b2b.core;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.fragment.app.DialogFragment;

import com.zenroro.b2b.allbrands.BrandListActivity;
import com.zenroro.b2b.dialogs.NoNetworkDialog;
import com.zenroro.b2b.fragments.AppFactory;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;
import java.net.ServerSocket;

import static org.junit.Assert.assertNull;

/**
 * When the connection goes, the brand list shows the no-network dialog (and its
 * load fails); when it comes back, the dialog goes and the page loads again.
 */
public class NetworkStateTest extends CoreTestBase {

    private static void connection(boolean on) throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        ShadowConnectivityManager connectivity = Shadows.shadowOf((ConnectivityManager) app.getSystemService(ConnectivityManager.class));
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                on ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        if (on) {
            System.setProperty("backend.url", backend.url());
        } else {
            // A free port whose socket is closed at the end of the try, so calls to it are
            // refused.
            try (ServerSocket closed = new ServerSocket(0)) {
                System.setProperty("backend.url", "http://127.0.0.1:" + closed.getLocalPort());
            }
        }
        // The broadcast goes out last, after both the reported state and the URL are set, so
        // anything reacting to it sees them in step.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Test
    public void noNetworkDialogComesAndGoesAndPageReloads() throws IOException {
        connection(false);
        BrandListActivity brands = open(BrandListActivity.class, AppFactory.getInstance().createAllBrandsIntent(RuntimeEnvironment.getApplication())).get();
        // The dialog is looked up under its class name, used as its fragment tag.
        String tag = NoNetworkDialog.class.getName();
        waitFor("the no-network dialog", () -> brands.getSupportFragmentManager().findFragmentByTag(tag) != null);
        DialogFragment dialog = (DialogFragment) brands.getSupportFragmentManager().findFragmentByTag(tag);
        System.out.println("no network: " + texts(dialog.getDialog().getWindow().getDecorView()) + " over " + texts(brands));

        connection(true);
        // Removal of the dialog and the loaded list are awaited separately; Northwind is text that
        // appears only once the brand list has loaded from the backend.
        waitFor("the dialog to go", () -> brands.getSupportFragmentManager().findFragmentByTag(tag) == null);
        waitFor("the brands", () -> texts(brands).contains("Northwind"));
        System.out.println("back online: " + texts(brands));
    }
}
