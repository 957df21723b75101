package com.galtavia.card.assistant.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import c.a.i_2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galtavia.card.assistant.R;
import com.galtavia.card.assistant.bussessine.ApiConstants;
import com.galtavia.card.assistant.bussessine.SignedRequestBuilder;
import com.galtavia.card.assistant.bussessine.event.WXLoginEvent;
import com.galtavia.card.assistant.bussessine.helper.PhoneValidator;
import com.galtavia.card.assistant.bussessine.net.ApiClient;
import com.galtavia.card.assistant.util.ToastUtil;
import com.galtavia.card.assistant.widget.CustomToolbar;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.e_2;
import org.greenrobot.eventbus.o;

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
        e_2.a().c(this);

        this.mToolbar.setup("登录", R.drawable.ic_close, "");
        b.d.a.a.a_2.a(this.mEDNoteCode).a(val -> {
            if (TextUtils.isEmpty(val) || TextUtils.isEmpty(mEDhone.getText())) {
                mLoginAction.setSelected(false);
            } else {
                mLoginAction.setSelected(true);
            }
        });

        b.d.a.a.a_2.a(this.mEDhone).a(val -> {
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
        e_2.a().d(this);
    }

    public void onItemClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_codone:
                requestNoteCode();
                break;

            case R.id.login:
                login();
                break;

            case R.id.user_protocol:
                com.alibaba.android.arouter.d.a_2.b().a("http://site.example/app/agreement.html").navigation();
                break;
        }
    }

    // 请求短信验证码
    private void requestNoteCode() {
        String phoneNum = mEDhone.getText().toString();
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtil.showLong(this, "请输入手机号");
            return;
        }

        if (!PhoneValidator.isValid(phoneNum)) {
            ToastUtil.showLong(this, "手机号格式错误");
            return;
        }

        startCountdown();
        Map<String, String> params = new HashMap<>();
        params.put("phone", phoneNum);
        e.M body = SignedRequestBuilder.buildBody(params);
        ApiClient.getInstance().getService().getNoteCode(ApiConstants.pinUrl, body)
                .b(c.a.h.b_2.b())
                .a(c.a.a.b.b_2.a())
                .a(new GetCodeCallback(this, this));
    }

    // 登陆
    private void login() {
        Map<String, String> params = new HashMap<>();
        params.put("phone", mEDhone.getText().toString());
        params.put("pin", mEDNoteCode.getText().toString());
        e.M body = SignedRequestBuilder.buildBody(params);
        ApiClient.getInstance().getService().phoneLogin(body)
                .b(c.a.h.b_2.b())
                .a(c.a.a.b.b_2.a())
                .a(new LoginCallback(this, this));
    }

    // 开始60秒的倒计时
    private void startCountdown() {
        i_2.a(0L, 1L, TimeUnit.SECONDS)
                .a(c.a.a.b.b_2.a())
                .a(60L)
                .a(new CountdownObserver(this));
    }

    @o(threadMode = ThreadMode.MAIN)
    public void wxAuthResp(WXLoginEvent event) {
        Map<String, String> params = new HashMap<>();
        params.put("code", event.authCode);
        e.M requestBody = SignedRequestBuilder.buildBody(params);
        ApiClient.getInstance().getService().wxLogin(requestBody)
                .b(c.a.h.b_2.b())
                .a(c.a.a.b.b_2.a())
                .a(new WxLoginCallback(this, this));
    }
}
