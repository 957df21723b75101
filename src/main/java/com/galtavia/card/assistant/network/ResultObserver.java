/*
 * Subscriber for one API request. When subscribed it posts a loading-dialog message, then passes
 * each value to the ResultCallback and reports errors or a missing network through onFailure. The
 * tag passed in is echoed to the callback, so one callback can tell several requests apart.
 */
package com.galtavia.card.assistant.network;

import android.app.Activity;

import com.galtavia.card.assistant.util.NetworkUtil;
import com.galtavia.card.assistant.util.ToastUtil;

import io.reactivex.subscribers.DisposableSubscriber;

public class ResultObserver<T> extends DisposableSubscriber<T> implements CancelCallback {

    private ResultCallback callback;
    private Activity activity;
    private LoadingHandler loadingHandler;
    private boolean showProgress = true;
    private String tag;

    public ResultObserver(ResultCallback callback, Activity activity, String tag) {
        this.callback = callback;
        this.activity = activity;
        this.tag = tag;
        loadingHandler = new LoadingHandler(activity, this, true);
    }

    private void showLoading() {
        if (loadingHandler != null) {
            loadingHandler.obtainMessage(1).sendToTarget();
        }
    }

    /**
     * Nulling the handler turns later show and dismiss calls into no-ops, so the dismiss message
     * is sent at most once.
     */
    private void dismissLoading() {
        if (loadingHandler != null) {
            loadingHandler.obtainMessage(2).sendToTarget();
            loadingHandler = null;
        }
    }

    @Override
    public void onNext(T t) {
        callback.onSuccess(t, tag);
    }

    @Override
    public void onError(Throwable e) {

        dismissLoading();

        e.printStackTrace();
        ApiException exception = null;
        if (e instanceof ApiException) {
            exception = (ApiException) e;
        }
        if (exception != null) {
            // Only ApiException errors show a toast; a result code of 5, for example, shows
            // "系统错误5". Other errors go straight to onFailure.
            ToastUtil.showShort(activity, "系统错误" + exception.getCode());
        }
        callback.onFailure(tag);
    }

    @Override
    public void onStart() {
        if (showProgress) {
            showLoading();
        }
        // With no network, the caller gets onFailure, and onComplete hides the dialog and
        // disposes, which cancels the upstream subscription before super.onStart requests data.
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            ToastUtil.showShort(activity, "无网络");
            callback.onFailure(tag);
            onComplete();
        }
        super.onStart();
    }

    @Override
    public void onComplete() {
        dismissLoading();
        if (!isDisposed()) {
            dispose();
        }
    }

    @Override
    public void onCancel() {

    }


}
