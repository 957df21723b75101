package com.galtavia.card.assistant.network;

import android.app.Activity;

import com.galtavia.card.assistant.bean.HttpResult;

import e.G;

import h.M;

public class ApiClient {

    private M retrofit;
    private ApiService apiService;
    private G okHttpClient;

    private ApiClient() {
        retrofit = createRetrofit(getClient());
        apiService = retrofit.a(ApiService.class);
    }

    public static ApiClient getInstance() {
        return ApiClient.SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final ApiClient INSTANCE = new ApiClient();
    }

    private void subscribe(c.a.d_2 observable, g.a.b_2 observer) {
        observable.b(c.a.h.b_2.b()).c(c.a.h.b_2.b()).a(c.a.a.b.b_2.a()).a(observer);
    }


    public M createRetrofit(G client) {
        M.a_2 builder = new M.a_2();
        builder.a(client);
        builder.a(h.b.a.a_2.a());
        builder.a(h.a.a.h_2.a());
        builder.a("http://api.service.example/");
        return builder.a();
    }

    public void requestUpgrade(Activity activity, c.a.e.a.d_2 lifeCycle, ResultCallback callback, e.M body, String tag) {
        c.a.d_2 observable = apiService.upgrade(body).a(new ResultMapper());
        ResultObserver observer = new ResultObserver<>(callback, activity, tag);
        subscribe(observable, observer);
        lifeCycle.b(observer);
    }


    public G getClient() {
        if (okHttpClient == null) {
            G.a_2 builder = new G.a_2();
            HttpClientFactory.configureTimeouts(builder);
            okHttpClient = builder.a();
        }
        return okHttpClient;
    }

    private class ResultMapper implements c.a.d.e_2<HttpResult, String> {
        @Override
        public String apply(HttpResult result) throws Exception {
            int code = result.code;
            if (code != 0) {
                throw new ApiException(code, result.desc);
            } else {
                if (result.data == null) result.data = "";
                return (String) result.data;
            }
        }
    }
}
