/*
 * Static helpers for building OkHttp clients. One returns an interceptor chosen by a numeric type,
 * and the other sets timeouts and connection retry on a builder, as ApiClient.getClient uses it.
 */
package com.galtavia.card.assistant.network;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;

public class HttpClientFactory {
    /**
     * Types 0 to 3 give, in order, BODY-level logging, caching, the URL-rebuilding interceptor and
     * the header interceptor. Any other number, such as 4, returns null.
     */
    public static Interceptor createInterceptor(int interceptorType) {
        Interceptor interceptor = null;
        switch (interceptorType) {
            case 0:
                HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());
                loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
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

    public static void configureTimeouts(OkHttpClient.Builder builder) {
        builder.connectTimeout(10L, TimeUnit.SECONDS);
        builder.readTimeout(15L, TimeUnit.SECONDS);
        builder.writeTimeout(15L, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);
    }
}
