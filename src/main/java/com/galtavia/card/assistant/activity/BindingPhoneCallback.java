/*
 * Handles the reply to a phone-binding request made from BindingPhoneActivity. On success it shows
 * a long "bound" toast, posts a BindingPhoneEvent on the default EventBus and closes the activity.
 * On failure it toasts the error's localized message and leaves the activity open.
 */
package com.galtavia.card.assistant.activity;

import android.content.Context;

import com.galtavia.card.assistant.bussessine.event.BindingPhoneEvent;
import com.galtavia.card.assistant.bussessine.net.LoadingSubscriber;
import com.galtavia.card.assistant.bussessine.net.NetResponse;
import com.galtavia.card.assistant.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

class BindingPhoneCallback extends LoadingSubscriber<NetResponse> {
    final BindingPhoneActivity activity;

    BindingPhoneCallback(BindingPhoneActivity bindingPhoneActivity, Context context) {
        super(context);
        activity = bindingPhoneActivity;
    }

    @Override
    public void onSuccess(NetResponse response) {
        ToastUtil.showLong(activity, "绑定成功");
        // The event is posted before finish(), so EventBus subscribers get it while the binding
        // screen still exists.
        EventBus.getDefault().post(new BindingPhoneEvent());
        activity.finish();
    }

    @Override
    public void onFailure(Throwable e) {
        ToastUtil.showLong(activity, e.getLocalizedMessage());
    }
}
