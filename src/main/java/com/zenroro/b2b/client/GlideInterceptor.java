package com.zenroro.b2b.client;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Logs each image request Glide sends through the shared OkHttp client, under the given name, and
 * sends it to the backend stand-in like the API calls.
 */
public class GlideInterceptor implements Interceptor {

    private final RequestLogger requestLogger;

    public GlideInterceptor(String name) {
        requestLogger = new RequestLogger(name);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        requestLogger.log(chain.request());
        return chain.proceed(AbstractRetrofitClient.toBackend(chain.request()));
    }
}
