/*
 * Handler that shows a LoadingDialog on message 1 and dismisses it on message 2. Callers post
 * these messages, and the dialog work runs on the handler's looper. ResultObserver sends 1 when a
 * request starts and 2 when it ends. A cancelable dialog reports cancels through
 * LoadingCancelListener to the callback.
 */
package com.galtavia.card.assistant.network;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.galtavia.card.assistant.utils.loading.LoadingDialog;

public class LoadingHandler extends Handler {
    CancelCallback callback;
    private LoadingDialog loadingDialog;
    private Context context;
    private boolean cancelable;

    public LoadingHandler(Context context, CancelCallback callback, boolean cancelable) {
        this.context = context;
        this.callback = callback;
        this.cancelable = cancelable;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                showDialog();
                break;
            case 2:
                dismissDialog();
                break;
        }
    }

    private void dismissDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    private void showDialog() {
        // The dialog is built at most once per handler. If the activity is already finishing, the
        // dialog is created but not shown, and a later dismiss still clears it.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
            loadingDialog.setCancelable(cancelable);
            if (cancelable) {
                loadingDialog.setOnCancelListener(new LoadingCancelListener(this));
            }
            if (context instanceof Activity
                    ? !((Activity) context).isFinishing() && !loadingDialog.isShowing()
                    : !loadingDialog.isShowing())
                loadingDialog.show();
        }
    }
}
