/*
 * Sets up process-wide state once the application starts: the static instance, ARouter's route
 * table, and the WeChat API object that WeChatShare reads.
 */
package com.galtavia.card.assistant;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galtavia.card.assistant.util.WeChatManager;
import com.galtavia.card.assistant.util.WeChatShare;

public class App extends Application {

    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ARouter.init(this);
        // 分享用的微信接口
        WeChatShare.api = WeChatManager.getInstance(this).api;
    }
}
