/*
 * Request payload of app, resource, device and OS version strings, which toRequestBody serialises
 * into an application/json OkHttp body.
 */
package com.galtavia.card.assistant.network.body;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class AppInfoBody {
    /**
     * appVersion   : 软件版本
     * resourceVersion  : 资源版本
     * osVersion    : 系统版本
     */

    public String appVersion;
    public String resourceVersion;
    public String deviceType;
    public String osVersion;

    /**
     * Android's JSONObject removes a key whose value is null, so unset fields are left out of the
     * JSON. Any exception makes this method return null instead of a body.
     */
    public RequestBody toRequestBody() {
        try {
            JSONObject object = new JSONObject();
            object.put("appVersion", appVersion);
            object.put("resourceVersion", resourceVersion);
            object.put("deviceType", deviceType);
            object.put("osVersion", osVersion);
            return RequestBody.create(MediaType.parse("application/json"), object.toString());
        } catch (Exception e) {
            return null;
        }
    }
}
