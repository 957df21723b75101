package com.galtavia.card.assistant.bussessine.net;

import com.galtavia.card.assistant.bussessine.ApiConstants;
import com.galtavia.card.assistant.bussessine.IServiceInterface;
import com.galtavia.card.assistant.network.HttpClientFactory;

import e.G;

import h.M;
import h.a.a.h_2;

import java.util.concurrent.TimeUnit;

public class ApiClient {

    private IServiceInterface service;

    //单例
    private static ApiClient instance;

    private ApiClient() {
        M.a_2 builder = new M.a_2();
        builder.a(ApiConstants.apiBaseUrl);
        builder.a(buildHttpClient());
        builder.a(h.b.a.a_2.a());
        builder.a(h_2.a());

        M retrofit = builder.a();
        service = retrofit.a(IServiceInterface.class);
    }

    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    private G buildHttpClient() {
        G.a_2 builder = new G.a_2();
        builder.a(20, TimeUnit.SECONDS);
        builder.a(HttpClientFactory.createInterceptor(0));
        builder.a(new HeaderInterceptor());
        builder.b(20, TimeUnit.SECONDS);
        builder.c(20, TimeUnit.SECONDS);
        return builder.a();
    }

    public IServiceInterface getService() {
        return service;
    }
}
