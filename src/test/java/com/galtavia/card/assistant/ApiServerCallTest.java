/*
 * Runs the app's ApiClient against a local ApiServer under Robolectric. One test logs in with the
 * SMS code the server issued. The other checks that a wrong code and a bad signature reach
 * onFailure with the server's message. Request bodies come from SignedRequestBuilder. call()
 * subscribes the way the app does, then waits for a result.
 */
package com.galtavia.card.assistant;

import com.galtavia.card.assistant.bussessine.ApiConstants;
import com.galtavia.card.assistant.bussessine.IServiceInterface;
import com.galtavia.card.assistant.bussessine.SignedRequestBuilder;
import com.galtavia.card.assistant.bussessine.dao.UserInfo;
import com.galtavia.card.assistant.bussessine.net.ApiClient;
import com.galtavia.card.assistant.bussessine.net.LoadingSubscriber;
import com.galtavia.card.assistant.bussessine.net.NetResponse;
import com.galtavia.card.assistant.host.Host;
import com.galtavia.card.assistant.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ApiServerCallTest {

    private static final String PHONE = "13800138000";

    @Test
    public void smsCodeLogsInThroughTheAppsApiClient() {
        Host.serve("0");
        // The pin is null here, so buildBody leaves it out and the request carries only the phone
        // and its sign; success comes back as code 10000.
        assertEquals("10000", call(service().getNoteCode(ApiConstants.pinUrl, body(PHONE, null)))[0]);
        // ApiServer.smsCode reads back the code issued by the request above, which is why that
        // request must come first; the cast is unchecked.
        NetResponse<UserInfo> user = (NetResponse<UserInfo>) call(service().phoneLogin(body(PHONE, ApiServer.smsCode(PHONE))))[1];
        assertEquals(PHONE, user.data.phone);
    }

    @Test
    public void refusedCallsReachOnFailureWithTheServersMessage() {
        Host.serve("0");
        call(service().getNoteCode(ApiConstants.pinUrl, body(PHONE, null)));
        // Picks a six-digit code that differs from the one issued, so the login is refused.
        String wrong = ApiServer.smsCode(PHONE).equals("000000") ? "111111" : "000000";
        assertEquals("验证码错误", call(service().phoneLogin(body(PHONE, wrong)))[0]);
        // A hand-built body whose sign is 0 does not match the MD5 signature, so the pin request
        // is rejected with the signature message.
        RequestBody badSign = RequestBody.create(MediaType.parse("application/json"), "{\"phone\":\"" + PHONE + "\",\"sign\":\"0\"}");
        assertEquals("签名错误", call(service().getNoteCode(ApiConstants.pinUrl, badSign))[0]);
    }

    /**
     * Every call goes through the app's singleton ApiClient service.
     */
    private static IServiceInterface service() {
        return ApiClient.getInstance().getService();
    }

    private static RequestBody body(String phone, String pin) {
        // singletonMap is immutable, so it is copied into a HashMap before the put below.
        Map<String, String> params = new HashMap<>(Collections.singletonMap("phone", phone));
        // A null pin is stored but skipped by buildBody, so no pin field is sent.
        params.put("pin", pin);
        return SignedRequestBuilder.buildBody(params);
    }

    /** Subscribes as the app does; returns {code, response} on success, {message} on failure. */
    private static <T extends NetResponse> Object[] call(Flowable<T> flowable) {
        // Slot 0 gets the code or the error message and slot 1 the whole response; an array is
        // used because the subscriber can only write into an effectively final variable.
        Object[] result = new Object[2];
        // Results arrive on the main thread after a background request, so the caller cannot read
        // them at once and must wait below.
        flowable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingSubscriber<T>(RuntimeEnvironment.getApplication(), false) {
                    @Override
                    public void onSuccess(T t) {
                        result[0] = t.code;
                        result[1] = t;
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        result[0] = t.getMessage();
                    }
                });
        // Waits until slot 0 is set or 10000 runs out; a failure fills only slot 0 and leaves slot
        // 1 null.
        Host.runUntil(() -> result[0] != null, 10000);
        return result;
    }
}
