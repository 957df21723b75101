/*
 * Builds a JSON request body plus a signature. Each non-null parameter goes into the JSON and into
 * a key-sorted key=value& string. A fixed key is appended to that string, and the lowercase MD5 of
 * the result from SignUtils is added as the sign field.
 */
package com.galtavia.card.assistant.bussessine;

import com.galtavia.card.assistant.util.SignUtils;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 请求参数签名：参数按key排序，拼成 key1=value1&key2=value2&key=SIGN_KEY，取md5作为sign
 */
public class SignedRequestBuilder {

    private static final String SIGN_KEY = "galtavia-card-assistant";

    public static RequestBody buildBody(Map<String, String> params) {
        JsonObject json = new JsonObject();
        StringBuilder signText = new StringBuilder();
        // Copying into a TreeMap sorts by key, so {pin, phone} always signs as phone=…&pin=…&key=…
        // whatever the caller's map order; a null key throws here.
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            // A null value is left out of both the JSON and the signed text, so it signs the same
            // as an absent parameter; an empty map signs just key=….
            if (entry.getValue() == null) {
                continue;
            }
            json.addProperty(entry.getKey(), entry.getValue());
            signText.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        signText.append("key=").append(SIGN_KEY);
        json.addProperty("sign", SignUtils.md5(signText.toString()));
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
    }
}
