/*
 * Holds one lazily created WeChat API object, registered with the app id when it is created, and
 * sends login authorization requests through it.
 */
package com.galtavia.card.assistant.util;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatManager {
    private static WeChatManager instance=null;

    public IWXAPI api;

    public static WeChatManager getInstance(Context context){
        // Creation happens under the class lock, so only the first caller's context is used to
        // build the API, and later calls return the same instance.
        synchronized (WeChatManager.class){
            if (instance==null){
                instance=new WeChatManager();
//                通过WXAPIFactory工厂，获取IWXApI的示例 。第二个参数,是指你应用在微信开放平台上的AppID
                instance.api= WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID",true);
//                将应用的appId注册到微信
                instance.api.registerApp("YOUR_WECHAT_APP_ID");

            }
        }
        return instance;
    }

    public void sendAuthRequest(){
        SendAuth.Req req = new SendAuth.Req();
        // The snsapi_userinfo scope asks for authorization that includes the user's profile.
        req.scope="snsapi_userinfo";
        req.state="ykdk_project";//用于保持请求和回调状态，授权请求中原样带回给第三方
        api.sendReq(req);
    }


}
