package com.zenroro.b2b.client;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the app's static headers and the "Bearer" access token to every request and logs it. On a
 * 401 it asks the subclass to refresh the session (onAuthFailure) and retries the request once
 * with the new token. The token call itself (v3/token) and calls made while refreshing never
 * start another refresh, because the refresh goes through a client carrying this same interceptor.
 */
public abstract class APIInterceptor implements Interceptor {

    private static final String TOKEN_PATH = "/v3/token";
    private static final ThreadLocal<Boolean> refreshing = new ThreadLocal<>();

    private final HashMap<String, String> headers;
    private final RequestLogger requestLogger;

    public APIInterceptor(HashMap<String, String> headers, String name) {
        this.headers = headers;
        this.requestLogger = new RequestLogger(name);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        String token = getAccessToken();
        Request request = withHeaders(chain.request(), token, false);
        log(requestLogger.log(request));
        Response response = chain.proceed(request);
        if (response.code() != 401 || token == null || token.isEmpty()
                || request.url().encodedPath().endsWith(TOKEN_PATH)
                || Boolean.TRUE.equals(refreshing.get())
                || skipAuthFailure(request.url().encodedPath())) {
            return response;
        }
        synchronized (APIInterceptor.class) {
            // Another call may have refreshed the session while this one waited.
            if (token.equals(getAccessToken())) {
                refreshing.set(true);
                try {
                    onAuthFailure();
                } catch (IOException e) {
                    response.close();
                    throw e;
                } finally {
                    refreshing.remove();
                }
            }
        }
        String newToken = getAccessToken();
        if (newToken == null || newToken.isEmpty() || newToken.equals(token)) {
            return response;
        }
        response.close();
        return chain.proceed(withHeaders(chain.request(), newToken, true));
    }

    /**
     * Sets the static headers, and the access token when the call sends none (or, on the retry,
     * when it sent the rejected one).
     */
    private Request withHeaders(Request request, String token, boolean retry) {
        Request.Builder builder = request.newBuilder();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            if (header.getValue() != null)
                builder.header(header.getKey(), header.getValue());
        }
        String authorization = request.header("Authorization");
        if (token != null && !token.isEmpty()
                && (authorization == null || retry && authorization.startsWith("Bearer ")))
            builder.header("Authorization", token);
        return builder.build();
    }

    /**
     * Ends the session after the server has rejected it.
     */
    protected abstract void logOut();

    /**
     * The value of the Authorization header ("Bearer token"), or an empty string when logged out.
     */
    protected abstract String getAccessToken();

    /**
     * Refreshes the session after a 401; the new token is then read through getAccessToken.
     */
    protected abstract void onAuthFailure() throws IOException;

    protected abstract void log(String message);

    /**
     * Lets a subclass keep a 401 on the given path from refreshing the session.
     */
    protected abstract boolean skipAuthFailure(String message);
}
