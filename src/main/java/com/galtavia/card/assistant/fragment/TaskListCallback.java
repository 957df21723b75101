/*
 * Rebuilds the fragment's task list from a task response and refreshes its adapter. The list is
 * flattened into header rows and task rows. Each non-empty group, first the newcomer tasks and
 * then the daily tasks, gets a TaskDesc header with a fixed name and description, followed by that
 * group's items. Null or empty groups add nothing. Errors appear as a long toast.
 */
package com.galtavia.card.assistant.fragment;

import android.content.Context;

import com.galtavia.card.assistant.bussessine.dao.Task;
import com.galtavia.card.assistant.bussessine.net.LoadingSubscriber;
import com.galtavia.card.assistant.bussessine.net.NetResponse;
import com.galtavia.card.assistant.util.ToastUtil;

class TaskListCallback extends LoadingSubscriber<NetResponse<Task>> {

    final ZQFragment fragment;

    TaskListCallback(ZQFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(NetResponse<Task> data) {
        // Clearing first means each response replaces the list instead of appending to it.
        if (fragment.taskItems.size() > 0){
            fragment.taskItems.clear();
        }
        if (data.data.firstTask != null && data.data.firstTask.size() > 0) {
            Task.TaskDesc firstTaskDes = new Task.TaskDesc();
            firstTaskDes.taskName = "新手任务";
            firstTaskDes.describe = "新手惊喜,10分钟体验任务流程,700金币轻松到手";
            fragment.taskItems.add(firstTaskDes);
            fragment.taskItems.addAll(data.data.firstTask);
        }

        if (data.data.todayTask != null && data.data.todayTask.size() > 0) {
            Task.TaskDesc todayTaskDesc = new Task.TaskDesc();
            todayTaskDesc.taskName = "日常任务";
            todayTaskDesc.describe = "完成日常任务,获得700金币奖励 ";
            fragment.taskItems.add(todayTaskDesc);
            fragment.taskItems.addAll(data.data.todayTask);
        }


        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(Throwable error) {
        ToastUtil.showLong(fragment.getContext(), error.getLocalizedMessage());
    }
}
