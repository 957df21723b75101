/*
 * OkHttp interceptor that forces cached responses when the device is offline. It then rewrites the
 * response's Cache-Control header according to connectivity, which it checks again after the
 * response arrives. Online responses get max-age=0, so they are not reused as fresh. Offline
 * responses get only-if-cached with a max-stale of 2419200 seconds, which is 28 × 86400.
 */
package com.galtavia.card.assistant.network;

import com.galtavia.card.assistant.App;
import com.galtavia.card.assistant.util.NetworkUtil;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

final class CacheInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        boolean networkAvailable = NetworkUtil.isNetworkAvailable(App.instance);

        if (!networkAvailable) {  //网络不可用,获取缓存数据
            Request.Builder builder = request.newBuilder();
            builder.cacheControl(CacheControl.FORCE_CACHE);
            request = builder.build();
        }
        Response response = chain.proceed(request);

        Response.Builder responseBuilder = response.newBuilder();
        int maxAge = 2419200;   // 4周
        if (NetworkUtil.isNetworkAvailable(App.instance)) {
            maxAge = 0;
            responseBuilder.header("Cache-Control", "public, max-age=" + maxAge);
        } else {
            responseBuilder.header("Cache-Control", "public, only-if-cached, max-stale=" + maxAge);
        }
        responseBuilder.removeHeader("Pragma");
        return responseBuilder.build();
    }
}
