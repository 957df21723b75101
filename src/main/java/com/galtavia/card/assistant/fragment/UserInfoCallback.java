/*
 * Receives MyFragment's user info response: the data becomes the fragment's userInfo, is cached
 * under ApiConstants.userInfoKey, and the fragment redraws. A failure shows the error's localized
 * message as a long toast.
 */
package com.galtavia.card.assistant.fragment;

import android.content.Context;

import com.galtavia.card.assistant.bussessine.ApiConstants;
import com.galtavia.card.assistant.bussessine.dao.UserInfo;
import com.galtavia.card.assistant.bussessine.net.NetResponse;
import com.galtavia.card.assistant.bussessine.net.LoadingSubscriber;
import com.galtavia.card.assistant.util.CacheUtil;
import com.galtavia.card.assistant.util.ToastUtil;

class UserInfoCallback extends LoadingSubscriber<NetResponse<UserInfo>> {
    final MyFragment fragment;

    UserInfoCallback(MyFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(NetResponse<UserInfo> userInfoNetResponse) {
        UserInfo data = userInfoNetResponse.data;
        fragment.userInfo = data;
        // Caching before refreshView keeps the stored copy equal to what is about to be shown.
        CacheUtil.put(ApiConstants.userInfoKey, data);
        fragment.refreshView();
    }

    @Override
    public void onFailure(Throwable e) {
        // Uses the fragment's current context rather than the one given to the constructor.
        ToastUtil.showLong(fragment.getContext(), e.getLocalizedMessage());
    }
}
