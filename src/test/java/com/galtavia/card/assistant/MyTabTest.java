/*
 * Checks the 我的 tab by comparing the texts Host.texts collects from the container view against
 * exact lists, so any added, dropped or reordered text fails. One test goes from logged out to
 * login from the tab and back to logged out; others open the agreement row's static page, start
 * with a kept user whose coin strings are empty, and start with a kept user whose balance on the
 * server has since changed.
 */
package com.galtavia.card.assistant;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galtavia.card.assistant.activity.LoginActivity;
import com.galtavia.card.assistant.activity.StaticWebpageActivity;
import com.galtavia.card.assistant.bussessine.ApiConstants;
import com.galtavia.card.assistant.bussessine.dao.UserInfo;
import com.galtavia.card.assistant.host.Host;
import com.galtavia.card.assistant.server.ApiServer;
import com.galtavia.card.assistant.util.CacheUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "我的" tab, opened from the launcher on a 640dp-high phone (the protocol rows sit below the banner). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MyTabTest {

    /**
     * The logged-out page: login prompts, balances shown as 0金币 and 0元, then the withdraw button
     * and the four rows.
     */
    private static final List<String> LOGGED_OUT =
            Arrays.asList("我的", "立即登录", "快点击登录开始赚钱吧", "0金币", "0元", "提现", "意见反馈", "用户协议", "联系客服", "商务合作");


    /** Launcher -> main screen -> taps the third bottom tab; returns the main screen. */
    private static Activity openMyTab() {
        Host.launch();
        Host.startServices();
        Activity main = Host.next(10000);
        Host.tapTab(main.findViewById(R.id.page_navigation), "我的");
        // tv_username exists only once the tab's view is made; the second wait's condition never
        // holds, so it just lets the app run for 500 ms before the texts are read.
        Host.runUntil(() -> main.findViewById(R.id.tv_username) != null, 3000);
        Host.runUntil(() -> false, 500);
        return main;
    }

    private static List<String> page(Activity main) {
        return Host.texts(main.findViewById(R.id.container));
    }

    @Test
    public void loggedOutThenLoginShowsUserThenLogoutShowsLoggedOut() {
        Host.serve("0");
        Activity main = openMyTab();
        assertEquals(LOGGED_OUT, page(main));

        // Tapping the username while logged out opens the login screen.
        main.findViewById(R.id.tv_username).performClick();
        Activity login = Host.next(3000);
        assertTrue(login instanceof LoginActivity);
        ((EditText) login.findViewById(R.id.ed_phone)).setText("13800138000");
        login.findViewById(R.id.tv_get_codone).performClick();
        Host.runUntil(() -> ApiServer.smsCode("13800138000") != null, 5000);
        ((EditText) login.findViewById(R.id.ed_nodecode)).setText(ApiServer.smsCode("13800138000"));
        login.findViewById(R.id.login).performClick();
        Host.runUntil(login::isFinishing, 5000);
        // Waits for the logout text, which only the logged-in page has.
        Host.runUntil(() -> page(main).contains("退出登录"), 5000);
        // Logged in, the money reads 0.0元 where the logged-out page has 0元, and the phone number
        // takes the prompt's place.
        assertEquals(Arrays.asList("我的", "13800138000", "今天已经赚取0.0元, 明天继续!", "退出登录", "0金币", "0.0元", "提现",
                "意见反馈", "用户协议", "联系客服", "商务合作"), page(main));

        main.findViewById(R.id.tv_logout).performClick();
        // The last row's text is on both pages, so the exact list compare below is what tells the
        // logged-out page apart.
        Host.runUntil(() -> page(main).contains("商务合作"), 3000);
        assertEquals(LOGGED_OUT, page(main));
        // Logout also leaves nothing cached under userInfoKey.
        assertEquals(null, CacheUtil.get(ApiConstants.userInfoKey));
    }

    @Test
    public void protocolRowOpensStaticPageWithItsTitleAndUrl() {
        Host.serve("0");
        Activity main = openMyTab();
        RecyclerView rows = main.findViewById(R.id.recycle_view);
        // getChildAt sees only rows the RecyclerView has laid out; child 1 is the agreement row,
        // second in the lists above.
        rows.getChildAt(1).performClick();

        Activity page = Host.next(3000);
        assertTrue(page instanceof StaticWebpageActivity);
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("http://h5.service.example/app/agreement.html",
                shadowOf((WebView) page.findViewById(R.id.webpage_content)).getLastLoadedUrl());
        ImageView back = page.findViewById(R.id.toolbar_back_icon);
        // Opened from this tab the page shows a back icon, and tapping it finishes the page.
        assertEquals(R.drawable.ic_back, shadowOf(back.getDrawable()).getCreatedFromResId());
        back.performClick();
        assertTrue(page.isFinishing());
    }

    /** A kept user whose coin strings are empty shows zero on the earn and my tabs and on the withdraw screen. */
    @Test
    public void emptyCoinsShowZero() {
        Host.serve("0");
        // The user returned by Host.login is changed and then cached under userInfoKey before
        // launch, so the app starts with this copy.
        UserInfo user = Host.login("13700137000");
        user.coin = "";
        user.todayCoin = "";
        CacheUtil.put(ApiConstants.userInfoKey, user);
        Host.launch();
        Activity main = Host.next(10000);
        Host.tapTab(main.findViewById(R.id.page_navigation), "赚钱");
        Host.runUntil(() -> main.findViewById(R.id.rmb_value) != null, 3000);
        assertEquals("0.0元", ((TextView) main.findViewById(R.id.rmb_value)).getText().toString());
        Host.tapTab(main.findViewById(R.id.page_navigation), "我的");
        Host.runUntil(() -> main.findViewById(R.id.tv_username) != null, 3000);
        assertEquals(Arrays.asList("我的", "13700137000", "今天已经赚取0.0元, 明天继续!", "退出登录", "0金币", "0.0元"),
                page(main).subList(0, 6));

        // The withdraw screen is opened by its ARouter path with the user as a serializable extra.
        ARouter.getInstance().build("/my/getMoney").withSerializable("userInfo", user).navigation();
        Activity money = Host.next(3000);
        assertEquals("0.0元", ((TextView) money.findViewById(R.id.coinValueRmb)).getText().toString());
    }

    /** The kept user is older than the server's: once the tab has fetched the user it shows the server's balance. */
    @Test
    public void tabShowsTheUserFetchedFromTheServer() {
        Host.serve("0");
        Host.earn(Host.login("13900139000"), "30");

        Activity main = openMyTab();
        // The page pairs the server's 200 coins with 0.2元, both on the balance line and in the day
        // line.
        Host.runUntil(() -> page(main).contains("200金币"), 5000);
        assertEquals(Arrays.asList("我的", "13900139000", "今天已经赚取0.2元, 明天继续!", "退出登录", "200金币", "0.2元", "提现"),
                page(main).subList(0, 7));
    }
}
