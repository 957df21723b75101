/*
 * Lets the user bind a phone number in two steps: tapping get_code starts a 60-second countdown on
 * that button and posts the phone for an SMS code, and tapping binding posts the cached openId
 * with the phone and code. BaseActivity inflates the layout, and BindingPhoneActivity_ViewBinding
 * fills the view fields and routes both clicks to onItemClicked. Both requests send a body built
 * by SignedRequestBuilder to a full URL from ApiConstants.
 */
package com.galtavia.card.assistant.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galtavia.card.assistant.R;
import com.galtavia.card.assistant.base.BaseActivity;
import com.galtavia.card.assistant.bussessine.ApiConstants;
import com.galtavia.card.assistant.bussessine.SignedRequestBuilder;
import com.galtavia.card.assistant.bussessine.dao.UserInfo;
import com.galtavia.card.assistant.bussessine.net.ApiClient;
import com.galtavia.card.assistant.util.CacheUtil;
import com.galtavia.card.assistant.widget.CustomToolbar;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.RequestBody;

/**
 * 绑定手机号 (opened from GetMoneyActivity when the user has no phone).
 */
@Route(path = "/my/bindingPhone")
public class BindingPhoneActivity extends BaseActivity {

    /**
     * View fields are package-visible so BindingPhoneActivity_ViewBinding can assign them before
     * initView runs.
     */
    CustomToolbar mToolbar;

    EditText mPhone;

    EditText mCode;

    TextView mGetCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_binding_phone;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mToolbar.setTitleAndBackIcon("绑定手机号", R.drawable.ic_back, null);
    }

    public void onItemClicked(View view) {
        switch (view.getId()) {
            case R.id.get_code:
                requestNoteCode();
                break;

            case R.id.binding:
                bindingPhone();
                break;
        }
    }

    // 请求短信验证码 并开始60秒的倒计时
    private void requestNoteCode() {
        // An interval starting at 0 with take(60) emits ticks 0 through 59, one per second, then
        // completes; the countdown starts before the code request and runs whatever that request's
        // outcome.
        Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .take(60L)
                .subscribe(new BindingPhoneCountdownObserver(this));
        Map<String, String> params = new HashMap<>();
        params.put("phone", mPhone.getText().toString());
        RequestBody body = SignedRequestBuilder.buildBody(params);
        ApiClient.getInstance().getService().getNoteCode(ApiConstants.pinUrl, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SendCodeCallback(this, this));
    }

    // 绑定手机号
    private void bindingPhone() {
        // Reads the user that UserInfoCallback stores under userInfoKey; if this returns null,
        // reading openId throws.
        UserInfo userInfo = CacheUtil.get(ApiConstants.userInfoKey);
        Map<String, String> params = new HashMap<>();
        params.put("openId", userInfo.openId);
        // loginType 1 selects phone binding and 2 WeChat, per the service interface.
        params.put("loginType", "1");
        params.put("phone", mPhone.getText().toString());
        params.put("code", mCode.getText().toString());
        RequestBody body = SignedRequestBuilder.buildBody(params);
        ApiClient.getInstance().getService().userBinding(ApiConstants.bindUrl, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BindingPhoneCallback(this, this));
    }
}
