/*
 * Signs the seeded member in by calling the Keycloak and account APIs directly. It then reads the
 * first loyalty brand the backend returns for the user, and drives MyLoyaltyActivity through four
 * views: the brand list, that brand's transactions, an empty transactions view for "TESSERA" and
 * the programme's More info view. Expected tier, points and value come from the backend's own JSON
 * and are passed through FormatterUtils.format, so they are compared in the form the screen shows.
 */
package com.zenroro.b2b.myloyalty;

import android.app.Activity;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenroro.b2b.R;
import com.zenroro.b2b.ShopTestBase;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.service.AuthenticationManager;
import com.zenroro.b2b.service.MyAccountManager;
import com.zenroro.b2b.utils.FormatterUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertTrue;

/**
 * The member's loyalty brands, a brand's transactions (none for a brand
 * the member has not shopped) and a brand's programme.
 */
public class LoyaltyTest extends ShopTestBase {

    @Test
    public void brandsTransactionsAndMoreInfo() throws Exception {
        // The token and account are put into the singletons before the activity is built, so it
        // opens as signed in.
        AuthenticationManager.getInstance().setKeycloack(APPNucleus.getKeycloackAPIClient()
                .keycloakAuth("asha@example.com", "Passw0rd!").execute().body().getData());
        MyAccountManager.getInstance().setMyAccount(APPNucleus.getBackgroundAPIClient()
                .getNewAccountDetails(AuthenticationManager.getInstance().getAccessToken(), false, false).execute().body().getData());
        // The member's first brand as the server answers for the account's associated id.
        JsonObject acme = JsonParser.parseString(new OkHttpClient().newCall(new Request.Builder()
                .url(backend.url() + "/m/api/loyalty/users/user-asha/brands").build()).execute().body().string())
                .getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject();
        // setup() runs the activity through create, start and resume, so its first brand request
        // happens here, after sign-in.
        Activity screen = Robolectric.buildActivity(MyLoyaltyActivity.class).setup().get();
        waitFor("the brands", () -> texts(screen).containsAll(Arrays.asList(acme.get("loyaltyTier").getAsString(),
                FormatterUtils.format(acme.get("totalPoints").getAsDouble()), FormatterUtils.format(acme.get("loyaltyValue").getAsDouble()))));

        screen.findViewById(R.id.tv_view_transactions).performClick();
        // "-300" and "+1,500" are the signed point changes of the first brand's seeded
        // transactions.
        waitFor("the transactions", () -> texts(screen).containsAll(Arrays.asList("Online order", "-300", "+1,500")));
        screen.findViewById(R.id.close_button).performClick();
        // "View transactions" on screen again shows the brand list is back after the close.
        waitFor("the brands again", () -> texts(screen).contains("View transactions"));

        // VIEW_TRANSACTIONS reads the brand from the BRAND_LOYALTY key; "TESSERA" is a brand with
        // no transactions for this member, so the view shows "Nothing Found".
        Bundle none = new Bundle();
        none.putString("BRAND_LOYALTY", "TESSERA");
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("VIEW_TRANSACTIONS", none));
        waitFor("no transactions", () -> texts(screen).contains("Nothing Found"));
        // POP_EVENT needs no bundle and returns from the empty transactions view to the brands.
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("POP_EVENT", null));
        waitFor("the brands again", () -> texts(screen).contains("View transactions"));

        screen.findViewById(R.id.txvMoreInfo).performClick();
        // The programme's heading is the brand's tier from the JSON followed by " Rewards".
        waitFor("the programme", () -> texts(screen).containsAll(Arrays.asList(acme.get("loyaltyTier").getAsString() + " Rewards",
                "Spend over Rs. 10000 a year", "1 point = Rs. 0.50")));
        // Checked once, with no wait, after the programme's other texts have appeared.
        assertTrue(texts(screen).contains("Points expiry"));
    }
}
