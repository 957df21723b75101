/*
 * Handles each successful task request for TaskActivity by advancing the activity's completed
 * count and refreshing its display. The response body is not read, and a failure only shows the
 * error message.
 */
package com.galtavia.card.assistant.activity;

import android.content.Context;

import com.galtavia.card.assistant.bussessine.net.LoadingSubscriber;
import com.galtavia.card.assistant.bussessine.net.NetResponse;
import com.galtavia.card.assistant.util.ToastUtil;

class TaskNetCallback extends LoadingSubscriber<NetResponse> {
    final TaskActivity activity;

    TaskNetCallback(TaskActivity activity, Context context, boolean cancelable) {
        super(context, cancelable);
        this.activity = activity;
    }

    @Override
    public void onSuccess(NetResponse ignore) {
        // In cmsMode, while more tasks remain, the progress bar and remaining seconds are reset
        // for the next round. Once currentCount equals totalCount they are left alone. Example:
        // with totalCount 3, counts 1 and 2 reset, and count 3 does not.
        activity.currentCount ++;
        if (activity.cmsMode) {
            if (activity.totalCount != activity.currentCount) {
                activity.mProgress.setProgress(0.0F);
                activity.remainingSeconds = activity.taskFinishTime;
            }
        }
        activity.updateTaskCount();
    }

    @Override
    public void onFailure(Throwable e) {
        ToastUtil.showLong(activity, e.getLocalizedMessage());
    }
}
