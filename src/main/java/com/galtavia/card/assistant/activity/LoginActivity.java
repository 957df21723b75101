/*
 * Runs a login screen with two paths: a phone number plus an SMS code, or a WeChat authorization.
 * LoginActivity_ViewBinding assigns the view fields and installs click listeners. Those listeners
 * and the protocol link all go through onItemClicked, which dispatches by view id. Each request
 * builds a signed body from a small parameter map, runs on the IO scheduler and hands its result
 * on the main thread to a callback object. The WeChat path is asynchronous: the auth code comes
 * back as an EventBus WXLoginEvent, so the activity stays registered from initView until
 * onDestroy.
 */
package com.galtavia.card.assistant.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galtavia.card.assistant.R;
import com.galtavia.card.assistant.base.BaseActivity;
import com.galtavia.card.assistant.bussessine.ApiConstants;
import com.galtavia.card.assistant.bussessine.SignedRequestBuilder;
import com.galtavia.card.assistant.bussessine.event.WXLoginEvent;
import com.galtavia.card.assistant.bussessine.helper.PhoneValidator;
import com.galtavia.card.assistant.bussessine.net.ApiClient;
import com.galtavia.card.assistant.util.ToastUtil;
import com.galtavia.card.assistant.util.WeChatManager;
import com.galtavia.card.assistant.widget.CustomToolbar;
import com.jakewharton.rxbinding3.widget.RxTextView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/login/LoginAction")
public class LoginActivity extends BaseActivity {
    CustomToolbar mToolbar;

    EditText mEDhone;

    EditText mEDNoteCode;

    TextView mGetCode;

    TextView mLoginAction;

    ImageView mWxLogin;

    TextView mUserProtocol;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_action;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy. wxAuthResp receives WXLoginEvent only while
        // this registration is active.
        EventBus.getDefault().register(this);

        this.mToolbar.setTitleAndBackIcon("登录", R.drawable.ic_close, "");
        mUserProtocol.setOnClickListener(this::onItemClicked);
        // The login button is marked selected only when both the code field and the phone field
        // are non-empty. Each field's watcher also checks the other field, so typing in either one
        // updates the state. textChanges emits the current text on subscribe, so the state is set
        // right away.
        RxTextView.textChanges(this.mEDNoteCode).subscribe(val -> {
            if (TextUtils.isEmpty(val) || TextUtils.isEmpty(mEDhone.getText())) {
                mLoginAction.setSelected(false);
            } else {
                mLoginAction.setSelected(true);
            }
        });

        // Mirror of the watcher above, for edits to the phone field.
        RxTextView.textChanges(this.mEDhone).subscribe(val -> {
            if (TextUtils.isEmpty(val) || TextUtils.isEmpty(mEDNoteCode.getText())) {
                mLoginAction.setSelected(false);
            } else {
                mLoginAction.setSelected(true);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Single entry point for the four clickable views. mUserProtocol calls it by method reference,
     * and the other three call it through the debounced listeners from the binding. Ids outside
     * these cases do nothing.
     */
    public void onItemClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_codone:
                requestNoteCode();
                break;

            case R.id.login:
                login();
                break;

            case R.id.wx_login:
                // Only starts the authorization. The result returns later as a WXLoginEvent
                // handled by wxAuthResp.
                WeChatManager.getInstance(this).sendAuthRequest();
                break;

            case R.id.user_protocol:
                // Opens the user agreement in the routed static web page, with a fixed URL and
                // title.
                ARouter.getInstance().build("/static/webPage").withString("loadUrl", "http://site.example/app/agreement.html").withString("title", "用户协议").navigation();
                break;
        }
    }

    // 请求短信验证码
    private void requestNoteCode() {
        // An empty number and a badly formatted number each show a toast and return before any
        // countdown or network call.
        String phoneNum = mEDhone.getText().toString();
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtil.showLong(this, "请输入手机号");
            return;
        }

        if (!PhoneValidator.isValid(phoneNum)) {
            ToastUtil.showLong(this, "手机号格式错误");
            return;
        }

        // The countdown starts before the request is sent, so it runs whatever the request's
        // outcome.
        startCountdown();
        Map<String, String> params = new HashMap<>();
        params.put("phone", phoneNum);
        // Every request in this class builds its body from a parameter map through this same
        // helper.
        RequestBody body = SignedRequestBuilder.buildBody(params);
        ApiClient.getInstance().getService().getNoteCode(ApiConstants.pinUrl, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GetCodeCallback(this, this));
    }

    // 登陆
    private void login() {
        // The phone and pin are sent exactly as the fields hold them, and LoginCallback handles
        // the reply on the main thread.
        Map<String, String> params = new HashMap<>();
        params.put("phone", mEDhone.getText().toString());
        params.put("pin", mEDNoteCode.getText().toString());
        RequestBody body = SignedRequestBuilder.buildBody(params);
        ApiClient.getInstance().getService().phoneLogin(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginCallback(this, this));
    }

    // 开始60秒的倒计时
    private void startCountdown() {
        // Emits ticks 0 through 59, one per second, starting at once. take(60) then completes the
        // stream, so CountdownObserver gets 60 onNext calls over about 59 seconds.
        Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .take(60L)
                .subscribe(new CountdownObserver(this));
    }

    /**
     * MAIN mode delivers the event on the UI thread. The auth code is exchanged through wxLogin,
     * and on success WxLoginCallback caches the user and closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxAuthResp(WXLoginEvent event) {
        Map<String, String> params = new HashMap<>();
        params.put("code", event.authCode);
        RequestBody requestBody = SignedRequestBuilder.buildBody(params);
        ApiClient.getInstance().getService().wxLogin(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WxLoginCallback(this, this));
    }
}
