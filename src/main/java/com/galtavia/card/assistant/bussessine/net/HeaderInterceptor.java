package com.galtavia.card.assistant.bussessine.net;

import e.C;
import e.J;
import e.N;

import java.io.IOException;

/**
 * 为每个请求统一添加 content-type 与 charset 请求头
 */
public class HeaderInterceptor implements C {
    @Override
    public N intercept(C.a_2 chain) throws IOException {
        J request = chain.S();
        J.a_2 builder = request.f();
        builder.b("content-type", "application/json");
        builder.b("charset", "UTF-8");

        J build = builder.a();
        return chain.a(build);
    }
}
