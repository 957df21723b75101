package com.galtavia.card.assistant.util;

import com.galtavia.card.assistant.App;

public class JsonUtil {
    private static b.c.a.p gson;

    static {
        if (gson == null) {
            gson = new b.c.a.p();
        }
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        T result = null;
        if (gson != null) {
            try {
                result = gson.a(json, cls);
            } catch (Exception e) {
                ToastUtil.showShort(App.instance, "json数据解析失败");
            }
        }

        return result;
    }
}
