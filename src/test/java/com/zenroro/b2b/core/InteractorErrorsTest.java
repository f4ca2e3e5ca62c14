/*
 * Checks how interactor failures become InteractionException values, both on live screens and
 * directly through Utils.resolveServerError. The first test points the app at a port where nothing
 * listens so the home page's load fails, then points it back at the test backend so the retry
 * succeeds, and then drives the login screen into a server-side 400. The second test feeds
 * hand-built 400 bodies, made by oos and fieldError, through resolve and checks the type, message
 * and service error type each one maps to, or that it maps to nothing.
 */
package com.zenroro.b2b.core;

import android.content.Intent;

import com.zenroro.b2b.R;
import com.zenroro.b2b.core.interactors.Utils;
import com.zenroro.b2b.core.interactors.exceptions.InteractionException;
import com.zenroro.b2b.mastertemplate.BrandParams;
import com.zenroro.b2b.myaccount.login.LoginActivity;
import com.zenroro.b2b.myaccount.login.LoginActivityArgument;
import com.zenroro.b2b.myaccount.login.password.PasswordFragment;
import com.zenroro.basetemplate.mastertemplate.BaseBrandActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.ServerSocket;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * An interactor's failures reach the screen as the InteractionException the code
 * maps: a failed connection (type 1) on the home page, which a retry recovers from, and a 400 with
 * its error detail (type 8) on the login screen; and the rules that map error bodies.
 */
public class InteractorErrorsTest extends CoreTestBase {

    @Test
    public void connectionFailureShowsRetryAndBadRequestShowsItsDetail() throws IOException {
        // Binding port 0 takes a free port from the OS; closing the socket at the end of the try
        // leaves that port with no listener, so requests to it are refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("backend.url", "http://127.0.0.1:" + closed.getLocalPort());
        }
        // The home page is opened only after the property points at the dead port, so its first
        // load is the one that fails.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseBrandActivity.class).putExtra("ARGUMENTS", new BrandParams());
        BaseBrandActivity home = open(BaseBrandActivity.class, intent).get();
        waitFor("the connection error", () -> texts(home).contains("Sorry! not able to connect to our servers. Please try after a bit."));
        // The backend address is restored before the retry click; a retry issued before this line
        // would hit the dead port again.
        System.setProperty("backend.url", backend.url());
        click(home.findViewById(R.id.retry_button));
        waitFor("the home page", () -> texts(home).contains("Shop by brand"));

        // LOGIN with LOGIN_NORMAL starts at the e-mail step, and entering an address moves on to
        // the password step.
        LoginActivity login = open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("ARGUMENTS", new LoginActivityArgument(LoginActivityArgument.LOGIN, LoginActivityArgument.LOGIN_NORMAL))).get();
        enter(login, "asha@example.com");
        // The wait checks the fragment's view as well as its type, so the next enter reaches a
        // laid-out password step rather than the outgoing e-mail step.
        waitFor("the password step", () -> login.getmFragmentManager().getCurrentFragment() instanceof PasswordFragment
                && login.getmFragmentManager().getCurrentFragment().getView() != null);
        enter(login, "wrong-password");
        // This text comes from the detail in the server's 400 body, shown on the login screen.
        waitFor("the server's detail", () -> texts(login).contains("The password you entered is incorrect."));
        System.out.println("wrong password: " + texts(login));
    }

    /**
     * Wraps the body in a retrofit 400 error with a JSON media type, which is what
     * resolveServerError takes; supportedOnly is passed straight through.
     */
    private static InteractionException resolve(String body, boolean supportedOnly) {
        return Utils.resolveServerError(Response.error(400, ResponseBody.create(MediaType.get("application/json"), body)), supportedOnly);
    }

    /**
     * oos nests the message under data.message.message, beside status false and statusCode 400.
     */
    private static String oos(String message) {
        return "{\"status\":false,\"data\":{\"statusCode\":400,\"status\":\"FAILED\",\"message\":{\"message\":\"" + message + "\"}}}";
    }

    /**
     * fieldError puts one entry in data.message.fieldErrors with objectName cart, the given field,
     * and the fixed message Pincode not serviceable.
     */
    private static String fieldError(String field) {
        return "{\"data\":{\"statusCode\":400,\"message\":{\"fieldErrors\":[{\"objectName\":\"cart\",\"field\":\"" + field
                + "\",\"message\":\"Pincode not serviceable\"}]}}}";
    }

    @Test
    public void errorBodiesMapToTheirTypes() {
        // A message equal to Utils.IMS_OUT_OF_STOCK maps to type 3 and keeps that constant as its
        // service error type.
        InteractionException outOfStock = resolve(oos(Utils.IMS_OUT_OF_STOCK), true);
        assertEquals(3, outOfStock.getType());
        assertEquals(Utils.IMS_OUT_OF_STOCK, outOfStock.getServiceErrorType());
        // The same body with an unknown message gives null when supportedOnly is true, but with
        // false it becomes an exception carrying the raw message.
        assertNull(resolve(oos("Something unexpected"), true));
        assertEquals("Something unexpected", resolve(oos("Something unexpected"), false).getMessage());

        // Field 4019 with supportedOnly true gives type 9 with the entry's message; field pincode
        // with false gives type 6, which takes objectName as its message and the field as its
        // service error type.
        InteractionException field = resolve(fieldError("4019"), true);
        assertEquals(9, field.getType());
        assertEquals("Pincode not serviceable", field.getMessage());
        InteractionException other = resolve(fieldError("pincode"), false);
        assertEquals(6, other.getType());
        assertEquals("cart", other.getMessage());
        assertEquals("pincode", other.getServiceErrorType());

        // A data array of code/detail items and a body that is not JSON both resolve to null, even
        // with supportedOnly false.
        assertNull(resolve("{\"status\":false,\"data\":[{\"code\":203,\"detail\":\"Bad input\"}]}", false));
        assertNull(resolve("not json", false));
        assertTrue(Utils.isSupportedException(Utils.LOYALTY_FAILED_TO_REDEEM));
    }
}
