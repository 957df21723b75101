/*
 * A splash screen that asks the server for upgrade configuration and then opens MainActivity.
 * onCreate records the launch time, sends the request tagged "UPGRADE" and starts TokenService.
 * onConfigLoaded caches the parsed config and either navigates or shows a download dialog;
 * onConfigFailed stores default config and navigates. navigateAfterDelay keeps the splash up for
 * at least 3 seconds from launch, and onDestroy removes pending handler callbacks, so a delayed
 * navigation cannot run after the activity is gone.
 */
package com.galtavia.card.assistant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.WindowManager;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.galtavia.card.assistant.R;
import com.galtavia.card.assistant.TokenService;
import com.galtavia.card.assistant.base.BaseActivity;
import com.galtavia.card.assistant.bean.ConfigInfo;
import com.galtavia.card.assistant.network.ApiClient;
import com.galtavia.card.assistant.network.body.AppInfoBody;
import com.galtavia.card.assistant.util.AppInfoUtil;
import com.galtavia.card.assistant.util.ConfigCache;
import com.galtavia.card.assistant.util.JsonUtil;

import okhttp3.RequestBody;

/**
 * 闪屏页 请求版本配置后进入主页
 */
public class WelcomeActivity extends BaseActivity {


    /**
     * Set in onCreate before the request is sent. It is the starting point for the minimum splash
     * time.
     */
    private long launchTime;
    private final Handler handler = new Handler();

    /**
     * 展示版本更新的对话框
     */
    private void showUpgradeDialog(ConfigInfo configInfo, boolean forceUpdate) {
        DownloadBuilder downloadBuilder = AllenVersionChecker.getInstance()
                .downloadOnly(UIData.create()
                        .setTitle("新版本升级")
                        .setContent(TextUtils.isEmpty(configInfo.appVersionDesc) ? "版本优化" : configInfo.appVersionDesc)
                        .setDownloadUrl(configInfo.appDownUrl));
        downloadBuilder.setForceRedownload(false);
        // On a forced update the listener is empty, so nothing here goes on to MainActivity. On a
        // normal update, cancelling the dialog opens it.
        if (forceUpdate) {
            downloadBuilder.setForceUpdateListener(() -> {
                //do nothing
            });// 强制更新
        } else {
            downloadBuilder.setOnCancelListener(this::goToMain); // 正常更新 取消监听
        }
        downloadBuilder.executeMission(this);
    }

    private void navigateAfterDelay() {
        // 显示闪屏时间最少3秒钟
        long elapsed = System.currentTimeMillis() - launchTime;
        // For example, config arriving 1200 ms after launch waits another 1800 ms, while config
        // arriving at 3500 ms navigates at once.
        if (elapsed < 3000) {
            handler.postDelayed(this::goToMain, 3000 - elapsed);
        } else {
            goToMain();
        }
    }

    @Override
    public void onConfigLoaded(Object data, String tag) {
        ConfigInfo configInfo = JsonUtil.fromJson((String) data, ConfigInfo.class);
        ConfigCache.save(configInfo);
        int upgradeLevel = -1;
        // Maps the server's strings to local cases with the numbers swapped: "1" (normal) becomes
        // 2 and "2" (forced) becomes 1. Any other string leaves -1, no branch below runs, and
        // nothing here navigates.
        switch (configInfo.upgradeLevel) {
            case "0":
                // 无更新
                upgradeLevel = 0;
                break;
            case "1":
                // 正常更新
                upgradeLevel = 2;
                break;
            case "2":
                // 强制更新
                upgradeLevel = 1;
                break;
        }
        switch (upgradeLevel) {
            case 0:
                navigateAfterDelay();
                break;
            case 1:
                // 强制更新
                showUpgradeDialog(configInfo, true);
                break;
            case 2:
                showUpgradeDialog(configInfo, false);// 正常的升级 可取消
                break;
        }
    }

    @Override
    public void onConfigFailed(String tag) {
        super.onConfigFailed(tag);
        // On failure, default config is stored first, so later screens still find values in
        // ConfigCache.
        ConfigCache.ensureDefaults();
        navigateAfterDelay();
    }

    /**
     * 请求服务器版本设置
     */
    private void requestConfig() {
        // Sends the app and resource versions, the device model and the OS release so the server
        // can decide on the upgrade level.
        AppInfoBody appInfoBody = new AppInfoBody();
        appInfoBody.appVersion = AppInfoUtil.getAppVersion(this);
        appInfoBody.resourceVersion = AppInfoUtil.getResourceVersion(this);
        appInfoBody.deviceType = android.os.Build.MODEL;
        appInfoBody.osVersion = android.os.Build.VERSION.RELEASE;
        RequestBody body = appInfoBody.toRequestBody();
        ApiClient.getInstance().requestUpgrade(this, getRequestScope(), this, body, "UPGRADE");
    }

    private void goToMain() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the splash, so back from MainActivity does not return to it.
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        launchTime = System.currentTimeMillis();
        requestConfig();
        startService(new Intent(this, TokenService.class));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback, including a delayed goToMain.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
