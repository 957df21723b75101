/*
 * Handles the user-info response for ZQFragment. On success it stores the user on the fragment and
 * in the cache, loads the task list for that user, then redraws the user view. On failure it shows
 * the error text in a long toast.
 */
package com.galtavia.card.assistant.fragment;

import android.content.Context;

import com.galtavia.card.assistant.bussessine.ApiConstants;
import com.galtavia.card.assistant.bussessine.dao.UserInfo;
import com.galtavia.card.assistant.bussessine.net.LoadingSubscriber;
import com.galtavia.card.assistant.bussessine.net.NetResponse;
import com.galtavia.card.assistant.util.CacheUtil;
import com.galtavia.card.assistant.util.ToastUtil;

class ZQUserInfoCallback extends LoadingSubscriber<NetResponse<UserInfo>> {

    final ZQFragment fragment;

    ZQUserInfoCallback(ZQFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(NetResponse<UserInfo> data) {
        // Set first, because the id passed to loadTaskList below is read back from this field.
        fragment.currentUser = data.data;
        CacheUtil.put(ApiConstants.userInfoKey, data.data);
        // A null user still loads tasks, with an empty id.
        fragment.loadTaskList(fragment.currentUser == null ? "" : fragment.currentUser.id);
        fragment.refreshUserView();
    }

    @Override
    public void onFailure(Throwable error) {
        ToastUtil.showLong(fragment.getContext(), error.getLocalizedMessage());
    }
}
