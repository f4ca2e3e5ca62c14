/*
 * Follows one signed-in session through a token refresh and then a refused refresh. The tokens are
 * read from the app preferences under ACCESS and REFRESH just after signIn; the backend then
 * expires access tokens, and My orders must still load, leaving both stored tokens replaced.
 * Putting the old pair back through AuthenticationManager and opening My orders again must end at
 * the login prompt with the session state cleared: account, stored tokens, cart count and
 * logged-in flag.
 */
package com.zenroro.b2b.core;

import android.content.Intent;

import com.zenroro.b2b.model.Keycloack;
import com.zenroro.b2b.myorder.MyOrderActivity;
import com.zenroro.b2b.service.AuthenticationManager;
import com.zenroro.b2b.service.MyAccountManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * Sign-in keeps the access and refresh tokens; an expired access token is renewed
 * through the refresh token and the call goes through; a refresh the server refuses logs out.
 */
public class SessionTest extends CoreTestBase {

    /**
     * Each call opens a new MyOrderActivity, so its load runs with whatever tokens are current at
     * that moment.
     */
    private MyOrderActivity myOrders() {
        return open(MyOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class)).get();
    }

    @Test
    public void expiredTokenIsRefreshedAndRefusedRefreshLogsOut() {
        signIn("asha@example.com", "Passw0rd!");
        String access = APPNucleus.getAppPreferences().getString("ACCESS", null);
        String refresh = APPNucleus.getAppPreferences().getString("REFRESH", null);
        assertNotNull(access);
        assertNotNull(refresh);
        // The account is awaited first, so its later null comes from the logout and not from a
        // load still pending.
        waitFor("the account", () -> MyAccountManager.getInstance().getMyAccount() != null);

        backend.expireAccessTokens();
        MyOrderActivity orders = myOrders();
        waitFor("the orders", () -> texts(orders).contains("Order ID: ORD100001"));
        System.out.println("orders after a refresh: " + texts(orders));
        assertNotEquals(access, APPNucleus.getAppPreferences().getString("ACCESS", null));
        // The refresh token is replaced as well, not only the access token.
        assertNotEquals(refresh, APPNucleus.getAppPreferences().getString("REFRESH", null));

        // The old pair again: its access token has expired and its refresh token was used up.
        Keycloack.Data stale = new Keycloack.Data();
        stale.setAccess_token(access);
        stale.setRefresh_token(refresh);
        // setKeycloack puts the stale pair in place of the current one before the next screen
        // loads.
        AuthenticationManager.getInstance().setKeycloack(stale);
        MyOrderActivity again = myOrders();
        waitFor("the login prompt", () -> texts(again).contains("Please Login to continue."));
        System.out.println("orders after a refused refresh: " + texts(again));
        assertNull(MyAccountManager.getInstance().getMyAccount());
        assertNull(APPNucleus.getAppPreferences().getString("ACCESS", null));
        assertNull(APPNucleus.getAppPreferences().getString("REFRESH", null));
        // Logout also resets the cart count to 0.
        assertEquals(0, MyAccountManager.getInstance().getCartCount());
        assertFalse(MyAccountManager.getInstance().isLoggedIn());
    }
}
