/*
 * Completes a login for LoginActivity. On success it caches the returned UserInfo under
 * ApiConstants.userInfoKey, posts a LoginResultEvent carrying it over EventBus, and closes the
 * activity. On failure it shows the error's localized message in a long toast and leaves the
 * activity open.
 */
package com.galtavia.card.assistant.activity;

import android.content.Context;

import com.galtavia.card.assistant.bussessine.ApiConstants;
import com.galtavia.card.assistant.bussessine.dao.UserInfo;
import com.galtavia.card.assistant.bussessine.event.LoginResultEvent;
import com.galtavia.card.assistant.bussessine.net.NetResponse;
import com.galtavia.card.assistant.bussessine.net.LoadingSubscriber;
import com.galtavia.card.assistant.util.CacheUtil;
import com.galtavia.card.assistant.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

class LoginCallback extends LoadingSubscriber<NetResponse<UserInfo>> {
  final LoginActivity activity;

  LoginCallback(LoginActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }

  @Override
  public void onSuccess(NetResponse<UserInfo> response) {
    UserInfo userInfo = response.data;
    // The cache is written before the event is posted, so a subscriber that reads the cache sees
    // the new user.
    CacheUtil.put(ApiConstants.userInfoKey, userInfo);
    LoginResultEvent loginResultEvent = new LoginResultEvent();
    loginResultEvent.userInfo = userInfo;
    EventBus.getDefault().post(loginResultEvent);
    activity.finish();
  }

  @Override
  public void onFailure(Throwable e) {
    ToastUtil.showLong(activity, e.getLocalizedMessage());
  }
}
