/*
 * OkHttp interceptor that sets the AppType, Content-Type and Accept headers on each request,
 * replacing any earlier values with those names, and forwards it with the original method and
 * body.
 */
package com.galtavia.card.assistant.network;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

final class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();


        Request.Builder builder = original.newBuilder();
        builder.header("AppType", "TPOS");
        builder.header("Content-Type", "application/json");
        builder.header("Accept", "application/json");
        builder.method(original.method(), original.body());

        return chain.proceed(builder.build());
    }

}
