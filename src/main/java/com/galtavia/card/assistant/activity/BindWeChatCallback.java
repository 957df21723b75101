/*
 * Subscriber for the WeChat binding request sent from GetMoneyActivity, built with the context
 * passed to LoadingSubscriber.
 */
package com.galtavia.card.assistant.activity;

import android.content.Context;

import com.galtavia.card.assistant.bussessine.event.BindingPhoneEvent;
import com.galtavia.card.assistant.bussessine.net.LoadingSubscriber;
import com.galtavia.card.assistant.bussessine.net.NetResponse;
import com.galtavia.card.assistant.util.ToastUtil;

/**
 * Result of binding WeChat from the withdraw screen: on success the user is fetched again.
 */
class BindWeChatCallback extends LoadingSubscriber<NetResponse> {
    final GetMoneyActivity activity;

    BindWeChatCallback(GetMoneyActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(NetResponse response) {
        ToastUtil.showLong(activity, "绑定成功");
        // Calls the same queryUserInfo entry that WithdrawCallback uses, with a new
        // BindingPhoneEvent, so the screen reloads the user after binding.
        activity.queryUserInfo(new BindingPhoneEvent());
    }

    @Override
    public void onFailure(Throwable e) {
        // The toast shows whatever localized message the error carries.
        ToastUtil.showLong(activity, e.getLocalizedMessage());
    }
}
