/*
 * Reports the outcome of a verification-code request to LoginActivity as a long toast. Success
 * shows a fixed message, and failure shows the error's localized message.
 */
package com.galtavia.card.assistant.activity;

import android.content.Context;

import com.galtavia.card.assistant.bussessine.net.NetResponse;
import com.galtavia.card.assistant.bussessine.net.LoadingSubscriber;
import com.galtavia.card.assistant.util.ToastUtil;

class GetCodeCallback extends LoadingSubscriber<NetResponse> {
  final LoginActivity activity;

  GetCodeCallback(LoginActivity activity, Context context) {
    super(context);
    this.activity = activity;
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
