/*
 * OkHttp interceptor that rebuilds each request with a URL copied from the request's own URL
 * builder and passes it down the chain, keeping its headers, method and body.
 */
package com.galtavia.card.assistant.network;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

final class AuthInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url().newBuilder().build();
        Request.Builder builder = request.newBuilder();
        builder.url(url);
        return chain.proceed(builder.build());
    }
}
