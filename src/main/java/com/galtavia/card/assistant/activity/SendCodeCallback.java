/*
 * Reports a verification-code request for BindingPhoneActivity as a long toast: a fixed success
 * text, or the throwable's localized message on failure. Unlike the binding callback, it never
 * closes the activity.
 */
package com.galtavia.card.assistant.activity;

import android.content.Context;

import com.galtavia.card.assistant.bussessine.net.LoadingSubscriber;
import com.galtavia.card.assistant.bussessine.net.NetResponse;
import com.galtavia.card.assistant.util.ToastUtil;

class SendCodeCallback extends LoadingSubscriber<NetResponse> {
    final BindingPhoneActivity activity;

    SendCodeCallback(BindingPhoneActivity bindingPhoneActivity, Context context) {
        super(context);
        activity = bindingPhoneActivity;
    }

    @Override
    public void onSuccess(NetResponse response) {
        ToastUtil.showLong(activity, "获取验证码成功");
    }

    @Override
    public void onFailure(Throwable e) {
        ToastUtil.showLong(activity, e.getLocalizedMessage());
    }
}
