/*
 * OkHttp interceptor that rebuilds each outgoing request with JSON content-type and UTF-8 charset
 * headers before passing it down the chain.
 */
package com.galtavia.card.assistant.bussessine.net;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

/**
 * 为每个请求统一添加 content-type 与 charset 请求头
 */
public class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        // header() replaces any existing value of the same name instead of adding a second one.
        builder.header("content-type", "application/json");
        builder.header("charset", "UTF-8");

        return chain.proceed(builder.build());
    }
}
