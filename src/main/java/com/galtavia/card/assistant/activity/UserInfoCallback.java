/*
 * Subscriber for GetMoneyActivity's user query; it writes straight into the activity's userInfo
 * field and calls its refreshCoinDisplay.
 */
package com.galtavia.card.assistant.activity;

import android.content.Context;

import com.galtavia.card.assistant.bussessine.ApiConstants;
import com.galtavia.card.assistant.bussessine.dao.UserInfo;
import com.galtavia.card.assistant.bussessine.net.LoadingSubscriber;
import com.galtavia.card.assistant.bussessine.net.NetResponse;
import com.galtavia.card.assistant.util.CacheUtil;
import com.galtavia.card.assistant.util.ToastUtil;

/**
 * Takes the fresh user for the withdraw screen: keeps it under userInfoKey and redraws the balance.
 */
class UserInfoCallback extends LoadingSubscriber<NetResponse<UserInfo>> {
    final GetMoneyActivity activity;

    UserInfoCallback(GetMoneyActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(NetResponse<UserInfo> response) {
        UserInfo userInfo = response.data;
        // The cached copy is what BindingPhoneActivity reads its openId from.
        CacheUtil.put(ApiConstants.userInfoKey, userInfo);
        // The field is set before the redraw so refreshCoinDisplay sees the new user.
        activity.userInfo = userInfo;
        activity.refreshCoinDisplay();
    }

    @Override
    public void onFailure(Throwable e) {
        // Failures leave the cached user and the display unchanged.
        ToastUtil.showLong(activity, e.getLocalizedMessage());
    }
}
