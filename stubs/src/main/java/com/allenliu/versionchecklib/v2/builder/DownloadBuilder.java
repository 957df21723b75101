// Stand-in for the unserved versionchecklib library (not the real one), written for this app's callers.
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.util.Log;

import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.allenliu.versionchecklib.v2.callback.OnCancelListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for the unserved versionchecklib library (not the real one): executeMission shows a dialog
 * with the UIData's title and content. Its update button downloads the file at the download URL into
 * the app's files folder; its cancel button calls the OnCancelListener. With a ForceUpdateListener
 * the dialog is forced: no cancel button, not cancelable, and it stays after the update button.
 */
public class DownloadBuilder {

    private final UIData uiData;
    private boolean forceRedownload;
    private ForceUpdateListener forceUpdateListener;
    private OnCancelListener onCancelListener;

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    /**
     * false keeps a file already downloaded from the same URL instead of downloading it again.
     */
    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        this.forceRedownload = forceRedownload;
        return this;
    }

    public DownloadBuilder setForceUpdateListener(ForceUpdateListener forceUpdateListener) {
        this.forceUpdateListener = forceUpdateListener;
        return this;
    }

    public DownloadBuilder setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
        return this;
    }

    public void executeMission(Context context) {
        boolean forced = forceUpdateListener != null;
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(uiData.getTitle())
                .setMessage(uiData.getContent())
                .setPositiveButton("立即升级", null)
                .setCancelable(!forced);
        if (!forced) {
            builder.setNegativeButton("取消", (dialog, which) -> dialog.cancel())
                    .setOnCancelListener(dialog -> {
                        if (onCancelListener != null) {
                            onCancelListener.onCancel();
                        }
                    });
        }
        AlertDialog dialog = builder.show();
        // Set after show, so that the forced dialog is not dismissed by its button.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (!forced) {
                dialog.dismiss();
            }
            download(context);
        });
    }

    private void download(Context context) {
        String url = uiData.getDownloadUrl();
        String name = Uri.parse(url).getLastPathSegment();
        File file = new File(context.getFilesDir(), name);
        if (file.exists() && !forceRedownload) {
            return;
        }
        new Thread(() -> {
            try {
                File part = new File(file.getPath() + ".part");
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try (InputStream in = connection.getInputStream();
                     OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                } finally {
                    connection.disconnect();
                }
                part.renameTo(file);
            } catch (IOException e) {
                Log.e("DownloadBuilder", "download failed: " + url, e);
            }
        }).start();
    }
}
