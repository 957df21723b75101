package com.galtavia.card.assistant;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtavia.card.assistant.activity.BindingPhoneActivity;
import com.galtavia.card.assistant.activity.GetMoneyActivity;
import com.galtavia.card.assistant.activity.GetMoneyHistory;
import com.galtavia.card.assistant.bussessine.AlertDialog;
import com.galtavia.card.assistant.bussessine.ApiConstants;
import com.galtavia.card.assistant.bussessine.ConfirmDialog;
import com.galtavia.card.assistant.bussessine.dao.UserInfo;
import com.galtavia.card.assistant.host.Host;
import com.galtavia.card.assistant.server.ApiServer;
import com.galtavia.card.assistant.util.CacheUtil;
import com.galtavia.card.assistant.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
    private static final String PHONE = "13800138000";


    /** Phone user: WeChat is asked for first, then tiers, a refusal, 1 yuan paid out and listed under 提现中. */
    @Test
    public void phoneUserBindsWeChatAndWithdrawsOneYuan() {
        Activity main = startMain();
        Activity login = openWithdraw(main);
        ((EditText) login.findViewById(R.id.ed_phone)).setText(PHONE);
        login.findViewById(R.id.tv_get_codone).performClick();
        // The SMS code is read from the server's memory; the wait lasts until the app's code
        // request has reached the server.
        assertTrue(Host.runUntil(() -> ApiServer.smsCode(PHONE) != null, 5000));
        ((EditText) login.findViewById(R.id.ed_nodecode)).setText(ApiServer.smsCode(PHONE));
        login.findViewById(R.id.login).performClick();
        // The login screen finishing shows that phoneLogin succeeded and the user was cached,
        // which cachedUser on the next line relies on.
        assertTrue(Host.runUntil(login::isFinishing, 5000));
        // These task completions go to the server as this user, and each must answer 10000;
        // together they give the 1100 coins the withdraw page is later expected to show.
        Host.earn(cachedUser(), "10", "10", "10", "50", "50", "30", "80", "80", "100", "110");

        GetMoneyActivity money = (GetMoneyActivity) openWithdraw(main);
        ConfirmDialog dialog = withdraw(money);
        // A phone login leaves the user without a WeChat id, so the first withdraw stops at this
        // dialog instead of reaching the server.
        assertEquals("您的账号需要绑定微信号才能进行提现~", dialog.message);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Host.runUntil(() -> !dialog.isShowing(), 1000));
        // In this dialog the positive button only closes it and the negative one goes on to
        // binding; the second test shows the same split for the phone.
        withdraw(money).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        weChatAnswers("bindcode");
        assertTrue(Host.runUntil(() -> "1100".equals(text(money, R.id.coinValue)), 5000));

        RecyclerView tiers = money.findViewById(R.id.recyclerView);
        // Tier 2 needs 5000 coins against a balance of 1100, so its withdraw fails with the
        // balance toast.
        tiers.getChildAt(2).performClick();
        assertEquals("所需积分: 5000", text(money, R.id.needValue));
        assertTrue(Host.runUntil(() -> tiers.getChildAt(2).isSelected(), 1000));
        assertFalse(tiers.getChildAt(0).isSelected());
        withdraw(money);
        assertTrue(Host.runUntil(() -> "金币余额不足".equals(ShadowToast.getTextOfLatestToast()), 5000));
        tiers.getChildAt(0).performClick();
        assertEquals("所需积分: 1000", text(money, R.id.needValue));
        withdraw(money);
        // Tier 0 takes 1000 of the 1100 coins: 100 remain, shown as 0.1元, so 1000 coins make one
        // yuan here.
        assertTrue(Host.runUntil(() -> "100".equals(text(money, R.id.coinValue)), 5000));
        assertEquals("0.1元", text(money, R.id.coinValueRmb));
        AlertDialog alert = null;
        // Keeps the last AlertDialog in the order shown, because the earlier ConfirmDialogs are in
        // the same list.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            alert = shown instanceof AlertDialog ? (AlertDialog) shown : alert;
        }
        assertTrue(alert.isShowing());
        assertEquals("提现申请已提交", alert.descText);

        money.findViewById(R.id.nature).performClick();
        Activity history = Host.next(3000);
        assertTrue(history instanceof GetMoneyHistory);
        // Page 0 lists withdrawals still in progress, where the 1000-coin request sits; page 1,
        // the paid ones, stays empty since nothing has been paid.
        assertTrue(Host.runUntil(() -> page(history, 0).contains("1000金币"), 5000));
        assertEquals(Collections.emptyList(), page(history, 1));
    }

    /** WeChat user: the phone is asked for, bound with the SMS code, and the next withdraw reaches the server. */
    @Test
    public void weChatUserBindsPhone() {
        Activity main = startMain();
        Activity login = openWithdraw(main);
        login.findViewById(R.id.wx_login).performClick();
        // The server creates a new WeChat user with no phone, which is what brings up the
        // phone-binding dialog below.
        weChatAnswers("logincode");
        assertTrue(Host.runUntil(login::isFinishing, 5000));
        GetMoneyActivity money = (GetMoneyActivity) openWithdraw(main);
        ConfirmDialog dialog = withdraw(money);
        assertEquals("您的账号需要绑定手机号才能进行提现~", dialog.message);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Host.runUntil(() -> !dialog.isShowing(), 1000));
        withdraw(money).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Activity bind = Host.next(3000);
        assertTrue(bind instanceof BindingPhoneActivity);

        ((EditText) bind.findViewById(R.id.phone)).setText(PHONE);
        bind.findViewById(R.id.get_code).performClick();
        assertTrue(Host.runUntil(() -> ApiServer.smsCode(PHONE) != null, 5000));
        // The code button turns into a countdown once the code request has been answered.
        assertEquals("60s", text(bind, R.id.get_code));
        ((EditText) bind.findViewById(R.id.code)).setText(ApiServer.smsCode(PHONE));
        bind.findViewById(R.id.binding).performClick();
        assertTrue(Host.runUntil(bind::isFinishing, 5000));
        // The cached user gets the phone only after the binding answer arrives, so this waits
        // instead of checking once.
        assertTrue(Host.runUntil(() -> PHONE.equals(cachedUser().phone), 5000));
        // With both bindings in place no dialog appears; the request reaches the server, which
        // refuses it because this user has earned no coins.
        assertEquals(null, withdraw(money));
        assertTrue(Host.runUntil(() -> "金币余额不足".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    private static Activity startMain() {
        // Fresh server state means users, codes and withdrawals from the other test are gone.
        Host.serve("0");
        Host.launch();
        // Waits for the launcher screen to hand over to the main activity, which holds the bottom
        // tabs.
        Activity main = Host.next(10000);
        Host.tapTab(main.findViewById(R.id.page_navigation), "我的");
        Host.runUntil(() -> main.findViewById(R.id.get_money) != null, 3000);
        return main;
    }

    /** Taps 提现 on the 我的 tab: the login page, or the withdraw page for a logged-in user. */
    private static Activity openWithdraw(Activity main) {
        main.findViewById(R.id.get_money).performClick();
        Activity next = Host.next(3000);
        // A condition that never holds just turns the looper for 300 ms, so the new screen can
        // load its data before the caller reads it.
        Host.runUntil(() -> false, 300);
        return next;
    }

    /** Taps 立即提现; returns the dialog it shows, if any. */
    private static ConfirmDialog withdraw(Activity money) {
        money.findViewById(R.id.withdraw).performClick();
        Host.runUntil(() -> false, 300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null when the tap showed no confirm dialog, as when the request went on to the server
        // and a toast or alert followed.
        return dialog instanceof ConfirmDialog && dialog.isShowing() ? (ConfirmDialog) dialog : null;
    }

    /** What WeChat hands WXEntryActivity after the user allows the auth request. */
    private static void weChatAnswers(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        // Zero is the WeChat SDK's success code, so WXEntryActivity treats the auth as granted.
        resp.errCode = 0;
        resp.code = code;
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(resp);
    }

    private static UserInfo cachedUser() {
        return CacheUtil.get(ApiConstants.userInfoKey);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static java.util.List<String> page(Activity history, int position) {
        androidx.fragment.app.Fragment page = ((androidx.fragment.app.FragmentActivity) history).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position);
        return Host.texts(page.getView());
    }
}
