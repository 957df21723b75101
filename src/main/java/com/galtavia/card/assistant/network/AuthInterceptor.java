package com.galtavia.card.assistant.network;

import e.B;
import e.C;
import e.J;
import e.N;

import java.io.IOException;

final class AuthInterceptor implements C {

    @Override
    public N intercept(C.a_2 chain) throws IOException {
        J request = chain.S();
        B url = request.g().i().a();
        J.a_2 builder = request.f();
        builder.a(url);
        return chain.a(builder.a());
    }
}
