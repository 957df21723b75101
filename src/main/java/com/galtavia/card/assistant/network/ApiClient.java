/*
 * Process-wide Retrofit client. One ApiClient builds a single OkHttpClient and a Retrofit instance
 * with Gson and RxJava2 adapters against ApiConstants.apiBaseUrl. requestUpgrade posts the body
 * through ApiService.upgrade, ResultMapper turns the HttpResult into its data string or an
 * ApiException, and a ResultObserver receives the outcome on the Android main thread. The observer
 * is added to the caller's DisposableContainer, so disposing that container cancels the request.
 */
package com.galtavia.card.assistant.network;

import android.app.Activity;

import com.galtavia.card.assistant.bean.HttpResult;
import com.galtavia.card.assistant.bussessine.ApiConstants;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.DisposableContainer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import org.reactivestreams.Subscriber;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    private Retrofit retrofit;
    private ApiService apiService;
    private OkHttpClient okHttpClient;

    private ApiClient() {
        retrofit = createRetrofit(getClient());
        apiService = retrofit.create(ApiService.class);
    }

    /**
     * The holder class is initialised on the first call, so the client is built lazily and once.
     * The JVM's class-initialisation lock guards concurrent first calls.
     */
    public static ApiClient getInstance() {
        return ApiClient.SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final ApiClient INSTANCE = new ApiClient();
    }

    private void subscribe(Flowable flowable, Subscriber subscriber) {
        // The request runs on the io scheduler and results are delivered on the main thread, so
        // ResultObserver's callbacks and toasts run there.
        flowable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }


    public Retrofit createRetrofit(OkHttpClient client) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(client);
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        builder.baseUrl(ApiConstants.apiBaseUrl);
        return builder.build();
    }

    public void requestUpgrade(Activity activity, DisposableContainer requestScope, ResultCallback callback, RequestBody body, String tag) {
        Flowable flowable = apiService.upgrade(body).map(new ResultMapper());
        ResultObserver observer = new ResultObserver<>(callback, activity, tag);
        subscribe(flowable, observer);
        requestScope.add(observer);
    }


    public OkHttpClient getClient() {
        if (okHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            HttpClientFactory.configureTimeouts(builder);
            okHttpClient = builder.build();
        }
        return okHttpClient;
    }

    private class ResultMapper implements Function<HttpResult, String> {
        @Override
        public String apply(HttpResult result) throws Exception {
            int code = result.code;
            // A non-zero code, for example 3, becomes an ApiException carrying 3 and desc, which
            // reaches ResultObserver.onError. Code 0 yields the data, with null replaced by "".
            if (code != 0) {
                throw new ApiException(code, result.desc);
            } else {
                if (result.data == null) result.data = "";
                return (String) result.data;
            }
        }
    }
}
