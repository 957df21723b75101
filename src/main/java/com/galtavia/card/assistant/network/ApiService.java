/*
 * Retrofit endpoint declarations. Each method POSTs a request body to a path relative to the base
 * URL and emits the parsed HttpResult.
 */
package com.galtavia.card.assistant.network;

import com.galtavia.card.assistant.bean.HttpResult;

import io.reactivex.Flowable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiService {


    @POST("upgrade")
    Flowable<HttpResult> upgrade(@Body RequestBody body);

    @POST("downloadClipboard")
    Flowable<HttpResult> downloadClipboard(@Body RequestBody body);
}
