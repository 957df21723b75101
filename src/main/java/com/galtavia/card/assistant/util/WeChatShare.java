/*
 * Shares a web page link to WeChat with a 150x150 logo thumbnail. The static api field must be
 * assigned by a caller before shareWebpage runs. scene selects the WeChat target and is passed
 * through unchanged.
 */
package com.galtavia.card.assistant.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.galtavia.card.assistant.R;

public class WeChatShare {

    /**
     * 微信接口
     */
    public static IWXAPI api;

    private static String createTransactionId(String type) {
        // Example: the type "webpage" gives "webpage" followed by the current milliseconds, and a
        // null type gives the milliseconds alone.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    public static void shareWebpage(Context context, int scene, String title, String description, String webUrl,
                                    String transaction) {
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = webUrl;
        WXMediaMessage webMessage = new WXMediaMessage(webpageObject);
        webMessage.title = title;
        webMessage.description = description;
        // 分享缩略图
        Resources res = context.getResources();
        Bitmap bmpInput = BitmapFactory.decodeResource(res, R.drawable.yd_logo);
        Bitmap bmp = Bitmap.createScaledBitmap(bmpInput, 150, 150, true);
        // The full-size decode is recycled right after scaling, and toPngBytes is told to recycle
        // the scaled copy after compressing, so neither bitmap can be used afterwards.
        bmpInput.recycle();
        webMessage.thumbData = BitmapUtil.toPngBytes(bmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = createTransactionId("webpage");
        req.message = webMessage;
        req.scene = scene;
        api.sendReq(req);
    }
}
