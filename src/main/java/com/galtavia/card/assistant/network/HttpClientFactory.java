package com.galtavia.card.assistant.network;

import e.C;
import e.G;

import java.util.concurrent.TimeUnit;

public class HttpClientFactory {
    public static C createInterceptor(int interceptorType) {
        C interceptor = null;
        switch (interceptorType) {
            case 0:
                e.b.a_2 loggingInterceptor = new e.b.a_2(new HttpLogger());
                loggingInterceptor.a(e.b.a_2.a_3.BODY);
                interceptor = loggingInterceptor;
                break;
            case 1:
                interceptor = new CacheInterceptor();
                break;
            case 2:
                interceptor = new AuthInterceptor();
                break;
            case 3:
                interceptor = new HeaderInterceptor();
                break;
        }
        return interceptor;
    }

    public static void configureTimeouts(G.a_2 builder) {
        builder.a(10L, TimeUnit.SECONDS);
        builder.b(15L, TimeUnit.SECONDS);
        builder.c(15L, TimeUnit.SECONDS);
        builder.a(true);
    }
}
