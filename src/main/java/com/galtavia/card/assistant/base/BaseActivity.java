/*
 * Base for the app's screens: onCreate inflates getLayoutId(), binds ButterKnife fields, then
 * calls initView. Network results arriving through ResultCallback are forwarded to the overridable
 * onConfigLoaded and onConfigFailed hooks, and requests added to requestScope are disposed when
 * the screen is destroyed.
 */
package com.galtavia.card.assistant.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.galtavia.card.assistant.network.ResultCallback;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseActivity extends AppCompatActivity implements ResultCallback<Object> {

    /**
     * 本页发出的请求，页面销毁时一并取消
     */
    private final CompositeDisposable requestScope = new CompositeDisposable();

    protected abstract int getLayoutId();

    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must follow setContentView so the views exist, and precede initView so
        // subclasses find their fields set.
        ButterKnife.bind(this);
        initView(savedInstanceState);
    }

    public CompositeDisposable getRequestScope() {
        return requestScope;
    }

    @Override
    public void onSuccess(Object data, String tag) {
        onConfigLoaded(data, tag);
    }

    @Override
    public void onFailure(String tag) {
        onConfigFailed(tag);
    }

    public void onConfigLoaded(Object data, String tag) {
    }

    public void onConfigFailed(String tag) {
    }

    @Override
    protected void onDestroy() {
        requestScope.dispose();
        super.onDestroy();
    }
}
