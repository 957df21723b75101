/*
 * Parses JSON into a given class with one shared Gson instance; a parse error shows a short toast
 * and returns null instead of throwing.
 */
package com.galtavia.card.assistant.util;

import com.galtavia.card.assistant.App;
import com.google.gson.Gson;

public class JsonUtil {
    private static Gson gson;

    static {
        if (gson == null) {
            gson = new Gson();
        }
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        T result = null;
        if (gson != null) {
            try {
                result = gson.fromJson(json, cls);
            } catch (Exception e) {
                ToastUtil.showShort(App.instance, "json数据解析失败");
            }
        }

        return result;
    }
}
