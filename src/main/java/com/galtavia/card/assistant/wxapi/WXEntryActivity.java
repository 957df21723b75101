/*
 * Receives WeChat SDK callbacks. onCreate hands the launching intent to the shared API, which
 * calls back onReq or onResp on this activity. A successful login authorization is posted on the
 * default EventBus as a WXLoginEvent carrying its code.
 */
package com.galtavia.card.assistant.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.galtavia.card.assistant.bussessine.event.WXLoginEvent;
import com.galtavia.card.assistant.util.WeChatManager;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat's callback activity: a successful auth answer goes out as WXLoginEvent with its code.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing this as the handler makes the SDK dispatch the intent's request or response back
        // into this activity.
        WeChatManager.getInstance(this).api.handleIntent(getIntent(), this);
    }

    /**
     * Incoming requests are ignored and do not close the activity.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Cancelled, denied or non-auth responses post nothing.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            WXLoginEvent event = new WXLoginEvent();
            event.authCode = ((SendAuth.Resp) resp).code;
            EventBus.getDefault().post(event);
        }
        // finish runs for every response, so the activity closes whether or not an event was
        // posted.
        finish();
    }
}
