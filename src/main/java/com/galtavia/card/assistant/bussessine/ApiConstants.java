/*
 * Collects the server's endpoint addresses and the user cache key; pinUrl and bindUrl are joined
 * once when the class loads, so the system property must be set beforehand.
 */
package com.galtavia.card.assistant.bussessine;

public class ApiConstants {

    /**
     * 接口地址，启动参数 -Dapi.baseUrl=... 可指向其他服务器
     */
    public static final String apiBaseUrl = System.getProperty("api.baseUrl", "http://api.service.example/");

    /**
     * 获取短信验证码
     */
    public static final String pinUrl = apiBaseUrl + "getNoteCode";

    /**
     * 绑定微信或手机号
     */
    public static final String bindUrl = apiBaseUrl + "userBinding";

    /**
     * 缓存登录用户的key
     */
    public static final String userInfoKey = "userInfo";
}
