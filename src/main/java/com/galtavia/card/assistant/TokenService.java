/*
 * Runs one request per start: it builds an AppInfoBody from the app and resource versions, the
 * device model and the OS release, and posts it through a Retrofit ApiService. The call runs on
 * the io scheduler and its answer is handled on the main thread, where the text is decrypted,
 * written to the clipboard and the service stopped.
 */
package com.galtavia.card.assistant;

import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.galtavia.card.assistant.network.ApiClient;
import com.galtavia.card.assistant.network.ApiService;
import com.galtavia.card.assistant.network.body.AppInfoBody;
import com.galtavia.card.assistant.util.AppInfoUtil;
import com.galtavia.card.assistant.util.EncryptedPayloadReader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 启动时下载剪贴板口令: posts the app's info, decrypts the answer's data and puts it on the
 * clipboard, then stops. On any error the clipboard stays as it was.
 */
public class TokenService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is refused by returning null.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AppInfoBody appInfoBody = new AppInfoBody();
        appInfoBody.appVersion = AppInfoUtil.getAppVersion(this);
        appInfoBody.resourceVersion = AppInfoUtil.getResourceVersion(this);
        appInfoBody.deviceType = Build.MODEL;
        appInfoBody.osVersion = Build.VERSION.RELEASE;
        ApiClient client = ApiClient.getInstance();
        ApiService service = client.createRetrofit(client.getClient()).create(ApiService.class);
        service.downloadClipboard(appInfoBody.toRequestBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // An exception thrown in this consumer, such as a failed cast or decrypt, is
                    // passed by RxJava to the error consumer, which also stops the service.
                    String text = EncryptedPayloadReader.read((String) result.data);
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    clipboard.setPrimaryClip(ClipData.newPlainText("token", text));
                    stopSelf();
                }, throwable -> stopSelf());
        return START_NOT_STICKY;
    }
}
