/*
 * Drives the login screen from two entry points: the earn tab's logged-out prompt and a direct
 * start of LoginActivity. The phone path requests a code, reads it back with ApiServer.smsCode,
 * tries a wrong code first and then logs in with the real one. The WeChat path taps the WeChat
 * button, then calls WXEntryActivity.onResp with a successful response. Both end in
 * assertLoggedIn, which reads the earn tab of the main screen that startMain returned, so the
 * helpers run in the order startMain, openLogin, assertLoggedIn.
 */
package com.galtavia.card.assistant;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtavia.card.assistant.activity.LoginActivity;
import com.galtavia.card.assistant.activity.StaticWebpageActivity;
import com.galtavia.card.assistant.host.Host;
import com.galtavia.card.assistant.server.ApiServer;
import com.galtavia.card.assistant.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Passes the app's phone check, while 12800138000, one digit different, is refused as badly
     * formed in phoneChecks.
     */
    private static final String PHONE = "13800138000";


    @Test
    public void phoneLoginFromEarnTabShowsCoins() {
        Activity main = startMain();
        Activity login = openLogin(main);
        ((EditText) login.findViewById(R.id.ed_phone)).setText(PHONE);
        login.findViewById(R.id.tv_get_codone).performClick();
        // The code is only known once the request has reached ApiServer, so it is waited for
        // rather than read at once.
        assertTrue(Host.runUntil(() -> ApiServer.smsCode(PHONE) != null, 5000));

        // The wrong code is 111111 when the real one is 000000 and 000000 otherwise, so it can
        // never match; filling the code field is what turns the login button's selected state on.
        String code = ApiServer.smsCode(PHONE);
        assertFalse(login.findViewById(R.id.login).isSelected());
        ((EditText) login.findViewById(R.id.ed_nodecode)).setText(code.equals("000000") ? "111111" : "000000");
        assertTrue(login.findViewById(R.id.login).isSelected());
        login.findViewById(R.id.login).performClick();
        assertTrue(Host.runUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(login.isFinishing());

        ((EditText) login.findViewById(R.id.ed_nodecode)).setText(code);
        login.findViewById(R.id.login).performClick();
        assertLoggedIn(main, login);
    }

    @Test
    public void phoneChecks() {
        Host.serve("0");
        Activity login = Host.start(new Intent(App.instance, LoginActivity.class));
        TextView getCode = login.findViewById(R.id.tv_get_codone);
        getCode.performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        Host.runUntil(() -> true, 0); // butterknife takes the next click once the looper has run
        ((EditText) login.findViewById(R.id.ed_phone)).setText("12800138000");
        // This number fails the format check: the button keeps its label and stays enabled, unlike
        // after the valid number below.
        getCode.performClick();
        assertEquals("手机号格式错误", ShadowToast.getTextOfLatestToast());
        assertEquals("获取验证码", getCode.getText().toString());
        assertTrue(getCode.isEnabled());
        Host.runUntil(() -> true, 0);

        ((EditText) login.findViewById(R.id.ed_phone)).setText(PHONE);
        getCode.performClick();
        assertFalse(getCode.isEnabled());
        // The label then shows seconds, for example 59s; the pattern accepts 50s to 59s, so a slow
        // run still passes.
        assertTrue(Host.runUntil(() -> getCode.getText().toString().matches("5\\ds"), 5000));
    }

    @Test
    public void weChatResponseLogsIn() {
        Activity main = startMain();
        Activity login = openLogin(main);
        login.findViewById(R.id.wx_login).performClick();
        // WeChat is not installed here: its SDK takes the auth request and turns it down
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.startsWith("sendReq")));

        // Builds the reply WeChat would hand the app: errCode 0 is the SDK's success value and
        // code carries the auth code.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = "wxcode1";
        // onResp is called directly on a freshly built entry activity; that alone must close the
        // login screen opened earlier and update the earn tab.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
        assertLoggedIn(main, login);
    }

    @Test
    public void agreementOpensStaticPage() {
        Host.serve("0");
        Activity login = Host.start(new Intent(App.instance, LoginActivity.class));
        // The login toolbar shows a close icon, whereas the static page in MyTabTest shows a back
        // icon.
        assertEquals(R.drawable.ic_close,
                shadowOf(((ImageView) login.findViewById(R.id.toolbar_back_icon)).getDrawable()).getCreatedFromResId());
        login.findViewById(R.id.user_protocol).performClick();
        Activity page = Host.next(5000);
        assertTrue(page instanceof StaticWebpageActivity);
        assertTrue(Host.texts(page.getWindow().getDecorView()).contains("用户协议"));
        assertEquals("http://site.example/app/agreement.html",
                shadowOf((WebView) page.findViewById(R.id.webpage_content)).getLastLoadedUrl());
    }

    /**
     * Goes through the welcome screen to the main screen and switches to the earn tab, where the
     * logged-out prompt is.
     */
    private static Activity startMain() {
        Host.serve("0");
        Host.launch();
        Activity main = Host.next(10000);
        Host.tapTab(main.findViewById(R.id.page_navigation), "赚钱");
        return main;
    }

    /** A logged-out tap on the earn tab's prompt opens login. */
    private static Activity openLogin(Activity main) {
        // The earn tab's views are made after the tap, so the prompt is waited for before it is
        // looked up.
        Host.runUntil(() -> main.findViewById(R.id.notLoginTitle) != null, 5000);
        View prompt = main.findViewById(R.id.notLoginTitle);
        assertTrue(prompt.isShown());
        prompt.performClick();
        Activity login = Host.next(5000);
        assertTrue(login instanceof LoginActivity);
        return login;
    }

    /** Login finishes and the earn tab shows the new user's coins in place of the prompt. */
    private static void assertLoggedIn(Activity main, Activity login) {
        assertTrue(Host.runUntil(login::isFinishing, 5000));
        assertFalse(main.findViewById(R.id.notLoginTitle).isShown());
        assertTrue(main.findViewById(R.id.total_coin).isShown());
        // A new account starts at 0 coins in total and 0 earned today.
        assertEquals("0", ((TextView) main.findViewById(R.id.total_coin)).getText().toString());
        assertEquals("今天赚取0金币", ((TextView) main.findViewById(R.id.day_coin)).getText().toString());
    }
}
