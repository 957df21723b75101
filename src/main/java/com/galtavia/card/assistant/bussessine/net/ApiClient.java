/*
 * Lazily builds one Retrofit service and hands it out to the whole app. The first getInstance call
 * runs the private constructor, which sets the base URL from ApiConstants, the OkHttp client from
 * buildHttpClient, Gson body conversion and RxJava2 call adaptation, then creates the
 * IServiceInterface proxy once. Every later caller gets that same service, so timeouts and
 * interceptors are shared by all requests.
 */
package com.galtavia.card.assistant.bussessine.net;

import com.galtavia.card.assistant.bussessine.ApiConstants;
import com.galtavia.card.assistant.bussessine.IServiceInterface;
import com.galtavia.card.assistant.network.HttpClientFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

public class ApiClient {

    private IServiceInterface service;

    //单例
    private static volatile ApiClient instance;

    private ApiClient() {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(ApiConstants.apiBaseUrl);
        builder.client(buildHttpClient());
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());

        Retrofit retrofit = builder.build();
        service = retrofit.create(IServiceInterface.class);
    }

    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from each building a client; volatile on instance makes the finished
                // object visible to readers outside the lock.
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    private OkHttpClient buildHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Connect, read and write each allow 20 seconds.
        builder.connectTimeout(20, TimeUnit.SECONDS);
        // Interceptors run in the order added, so the one from HttpClientFactory sees each request
        // before HeaderInterceptor sets its headers.
        builder.addInterceptor(HttpClientFactory.createInterceptor(0));
        builder.addInterceptor(new HeaderInterceptor());
        builder.readTimeout(20, TimeUnit.SECONDS);
        builder.writeTimeout(20, TimeUnit.SECONDS);
        return builder.build();
    }

    public IServiceInterface getService() {
        return service;
    }
}
