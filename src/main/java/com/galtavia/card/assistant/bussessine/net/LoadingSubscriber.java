/*
 * Base RxJava subscriber that shows a loading dialog while a request runs and turns each
 * NetResponse into a success or failure callback. onStart shows the dialog, onNext checks the
 * response code and calls onSuccess or onFailure, and onError or onComplete hide the dialog again.
 * Subclasses supply only the two callbacks.
 */
package com.galtavia.card.assistant.bussessine.net;

import android.content.Context;
import android.text.TextUtils;

import com.galtavia.card.assistant.utils.loading.LoadingDialog;

import io.reactivex.subscribers.DisposableSubscriber;

import java.lang.ref.WeakReference;

/**
 * 带加载对话框的网络请求回调
 * @param <T> 返回数据类型
 */
public abstract class LoadingSubscriber<T extends NetResponse> extends DisposableSubscriber<T> {

    private LoadingDialog loadingDialog;
    private boolean showLoading;
    private WeakReference<Context> contextRef;

    /**
     * Shows the loading dialog by default.
     */
    public LoadingSubscriber(Context context) {
        this(context, true);
    }

    public LoadingSubscriber(Context context, boolean showLoading) {
        this.showLoading = showLoading;
        this.contextRef = new WeakReference<>(context);
        // The dialog is built even when showLoading is false; the flag only gates showing and
        // dismissing it.
        loadingDialog = new LoadingDialog(context);
        loadingDialog.setDismissible(false);
    }

    /**
     * 根据返回的 code 分发结果：code 为空或不等于 "10000" 时回调 onFailure，
     * 否则回调 onSuccess。
     * @param t 完整的返回数据，包含 code，msg，data
     */
    @Override
    public void onNext(T t) {
        // A null or empty code means the body did not match the expected shape; it is reported
        // with code 101.
        if (TextUtils.isEmpty(t.code)) {
            //如果code为空，提示用户返回数据格式错误
            onFailure(new ApiException(101, "返回数据格式错误"));
            return;
        }
        // Only the exact string 10000 counts as success; e.g. code "20001" with msg "x" gives
        // onFailure with ApiException(20001, "x"). A non-numeric code makes parseInt throw
        // NumberFormatException here.
        if (!TextUtils.equals("10000", t.code)) {
            onFailure(new ApiException(Integer.parseInt(t.code), t.msg));
            return;
        }
        onSuccess (t);
    }

    @Override
    public void onError(Throwable e) {
        // The failure is reported before the dialog is hidden.
        onFailure(e);
        if (showLoading && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


    /**
     * 请求成功的回调
     * @param t 返回数据
     */
    public abstract void onSuccess(T t);


    /**
     * 请求失败的回调
     * @param t 失败原因
     */
    public abstract void onFailure(Throwable t);


    @Override
    protected void onStart() {
        super.onStart();
        // Runs when the subscription starts, before any item arrives, so the dialog covers the
        // whole request.
        showLoadingDialog();
    }


    public void dismissLoading() {
        if (showLoading && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showLoadingDialog() {
        if (showLoading && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }


    @Override
    public void onComplete() {
        // Completion only hides the dialog; the result was already delivered through onNext.
        dismissLoading();
    }
}
