package com.galtavia.card.assistant.network;

import com.galtavia.card.assistant.App;
import com.galtavia.card.assistant.util.NetworkUtil;

import e.C;
import e.J;
import e.N;

import java.io.IOException;

final class CacheInterceptor implements C {
    @Override
    public N intercept(C.a_2 chain) throws IOException {
        J request = chain.S();
        boolean networkAvailable = NetworkUtil.isNetworkAvailable(App.instance);

        if (!networkAvailable) {  //网络不可用,获取缓存数据
            J.a_2 builder = request.f();
            builder.a(e.i.b);
            request = builder.a();
        }
        N response = chain.a(request);

        N.a_2 responseBuilder = response.q();
        int maxAge = 2419200;   // 4周
        if (!NetworkUtil.isNetworkAvailable(App.instance)) {
            maxAge = 0;
            responseBuilder.b("Cache-Control", "public, max-age=" + maxAge);
        } else {
            responseBuilder.b("Cache-Control", "public, only-if-cached, max-stale=" + maxAge);
        }
        responseBuilder.b("Pragma");
        // the rebuilt response is not used; the original response is returned
        responseBuilder.a();
        return response;
    }
}
