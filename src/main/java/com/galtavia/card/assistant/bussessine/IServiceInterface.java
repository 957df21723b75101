package com.galtavia.card.assistant.bussessine;

import com.galtavia.card.assistant.bussessine.dao.Banner;
import com.galtavia.card.assistant.bussessine.dao.GetMoneyHistory;
import com.galtavia.card.assistant.bussessine.dao.Task;
import com.galtavia.card.assistant.bussessine.dao.UserInfo;
import com.galtavia.card.assistant.bussessine.net.NetResponse;

import java.util.List;

import io.reactivex.Flowable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface IServiceInterface {

    // 获取短信验证码 {phone}
    @POST
    Flowable<NetResponse> getNoteCode(@Url String url, @Body RequestBody body);

    // 手机号登录 {phone, pin}
    @POST("phoneLogin")
    Flowable<NetResponse<UserInfo>> phoneLogin(@Body RequestBody body);

    // 微信登录 {code}
    @POST("wxLogin")
    Flowable<NetResponse<UserInfo>> wxLogin(@Body RequestBody body);

    // 用户信息 {id}
    @POST("queryUserInfo")
    Flowable<NetResponse<UserInfo>> queryUserInfo(@Body RequestBody body);

    // 任务列表 {userId}
    @POST("getTaskList")
    Flowable<NetResponse<Task>> getTaskList(@Body RequestBody body);

    // 完成一次任务 {userId, no}
    @POST("taskFinished")
    Flowable<NetResponse> taskFinished(@Body RequestBody body);

    // banner {type: ZQ 或 WD}
    @POST("getBannerInfo")
    Flowable<NetResponse<List<Banner>>> getBannerInfo(@Body RequestBody body);

    // 提现 {userId, coin, wxOpenId}
    @POST("getMoney")
    Flowable<NetResponse> getMoney(@Body RequestBody body);

    // 提现记录 {userId, type: 0 提现中, 1 已提现}
    @POST("getMoneyHistory")
    Flowable<NetResponse<GetMoneyHistory>> getMoneyHistory(@Body RequestBody body);

    // 绑定 {openId, loginType, phone, code, name}：loginType 2 绑定微信，1 绑定手机号
    @POST
    Flowable<NetResponse> userBinding(@Url String url, @Body RequestBody body);
}
