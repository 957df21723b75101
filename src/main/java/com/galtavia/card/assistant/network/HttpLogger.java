/*
 * Forwards each OkHttp logging line to LogUtil.error under the tag "HttpLogger".
 */
package com.galtavia.card.assistant.network;

import com.galtavia.card.assistant.util.LogUtil;

import okhttp3.logging.HttpLoggingInterceptor;

final class HttpLogger implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(String message) {
        LogUtil.error("HttpLogger", message);
    }
}
