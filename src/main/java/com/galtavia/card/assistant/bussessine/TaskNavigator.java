package com.galtavia.card.assistant.bussessine;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 打开任务页 /task/execTask
 */
public class TaskNavigator {

    /**
     * @param no           任务编号 (任务类型)
     * @param url          任务页地址, 附上 userId 参数
     * @param coin         完成可得金币
     * @param seconds      每次完成所需秒数
     * @param totalCount   需完成的次数
     * @param currentCount 已完成的次数
     * @param userId       当前用户
     */
    public static void navigateToTask(String no, String url, String coin, int seconds,
                                      int totalCount, int currentCount, String userId) {
        // 阅读任务 (10, 80) 打开文章列表, 文章地址带 "aid=", 按文章计时并检测滚动
        boolean isCms = TextUtils.equals(no, "10") || TextUtils.equals(no, "80");
        // 浏览任务 (50, 120) 只检测滚动
        boolean isCheckScroll = isCms || TextUtils.equals(no, "50") || TextUtils.equals(no, "120");
        String loadUrl = Uri.parse(url).buildUpon()
                .appendQueryParameter("userId", userId)
                .build()
                .toString();
        ARouter.getInstance().build("/task/execTask")
                .withString("loadUrl", loadUrl)
                .withString("taskCoin", coin)
                .withInt("taskFinishTime", seconds)
                .withString("type", no)
                .withInt("totalCount", totalCount)
                .withInt("currentCount", currentCount)
                .withBoolean("isCms", isCms)
                .withBoolean("isCheckScroll", isCheckScroll)
                .navigation();
    }
}
