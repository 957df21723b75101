/*
 * Subscriber for GetMoneyActivity's withdrawal request; it reuses one AlertDialog passed in by the
 * activity and writes that dialog's public title, text and image fields.
 */
package com.galtavia.card.assistant.activity;

import android.content.Context;

import com.galtavia.card.assistant.R;
import com.galtavia.card.assistant.bussessine.AlertDialog;
import com.galtavia.card.assistant.bussessine.event.BindingPhoneEvent;
import com.galtavia.card.assistant.bussessine.net.LoadingSubscriber;
import com.galtavia.card.assistant.bussessine.net.NetResponse;
import com.galtavia.card.assistant.util.ToastUtil;

/**
 * A withdrawal the server accepts shows the alert dialog with its message and fetches the balance
 * again; a refusal toasts the server's message.
 */
class WithdrawCallback extends LoadingSubscriber<NetResponse> {
    final GetMoneyActivity activity;
    final AlertDialog dialog;

    WithdrawCallback(GetMoneyActivity activity, Context context, AlertDialog dialog) {
        super(context);
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(NetResponse response) {
        // The fields are filled before show() so the dialog opens with this withdrawal's text,
        // using the server's msg as its description.
        dialog.titleText = "提现成功";
        dialog.descText = response.msg;
        dialog.imageResId = R.drawable.yd_logo;
        dialog.show();
        // Reloads the user, with a BindingPhoneEvent as argument as BindWeChatCallback does, so
        // the balance reflects the withdrawal.
        activity.queryUserInfo(new BindingPhoneEvent());
    }

    @Override
    public void onFailure(Throwable e) {
        ToastUtil.showLong(activity, e.getLocalizedMessage());
    }
}
