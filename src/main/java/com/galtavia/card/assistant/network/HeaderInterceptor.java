package com.galtavia.card.assistant.network;

import e.C;
import e.J;
import e.N;

import java.io.IOException;

final class HeaderInterceptor implements C {
    @Override
    public N intercept(C.a_2 chain) throws IOException {
        J original = chain.S();


        J.a_2 builder = original.f();
        builder.b("AppType", "TPOS");
        builder.b("Content-Type", "application/json");
        builder.b("Accept", "application/json");
        builder.a(original.e(), original.a());

        return chain.a(builder.a());
    }

}
