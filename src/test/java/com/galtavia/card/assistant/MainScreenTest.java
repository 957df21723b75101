/*
 * Exercises the main screen: switching its three bottom tabs, the back key on the home page's
 * WebView, and the object that page registers as nativeJsBridge. WebView traffic is played by hand
 * through Robolectric's shadow, with visit calling the client's callbacks around a pushed history
 * entry and call invoking bridge methods by name through reflection. Scans go through scan, which
 * opens the screen the bridge started for a result, fills it by view tags and hands its result
 * back, after which the main screen evaluates a JavaScript call in the page. The last test routes
 * an https callback URL through the activity the manifest gives it and checks the home page loads
 * it, also after the main screen is recreated.
 */
package com.galtavia.card.assistant;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.test.platform.app.InstrumentationRegistry;

import com.galtavia.card.assistant.activity.MainActivity;
import com.galtavia.card.assistant.host.Host;
import com.galtavia.card.assistant.util.WeChatShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private static final String HOME = "http://app.example/app/home.html";
    private static final String DETAIL = "http://app.example/app/detail.html";

    @Test
    public void tabsSwitchAndBackGoesBackInTheHomePageThenAsksBeforeEnding() {
        MainActivity main = startMain();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.page_navigation)).getChildAt(0);
        String[] names = {"首页", "赚钱", "我的"};
        // Visits the earn, my and home tabs in that order, so every switch hides a page that was
        // shown, and ends on home for the WebView checks below.
        for (int tab : new int[]{1, 2, 0}) {
            tap(tabs, tab);
            // Fragment changes are carried out on the main looper, so it is idled before
            // visibility is read.
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < 3; i++) {
                Fragment page = main.getSupportFragmentManager().findFragmentByTag(names[i]);
                // Only the tapped tab's fragment may be visible; a fragment not yet added, found
                // as null, counts as hidden.
                assertEquals(names[i], i == tab, page != null && page.isVisible());
                if (i == tab && i != 1) { // a tab has no back icon
                    assertNull(((ImageView) page.getView().findViewById(R.id.toolbar_back_icon)).getDrawable());
                }
            }
        }

        WebView webView = webView(main);
        ShadowWebView web = shadowOf(webView);
        // HOME is pushed first so that, after DETAIL is visited, the history has an entry to go
        // back to.
        web.pushEntryToHistory(HOME);
        visit(webView, DETAIL);
        back(main);
        assertEquals(1, web.getGoBackInvocations());
        assertEquals(0, ShadowToast.shownToastCount());

        // Only the client callback is made, with no history change, so what back does next depends
        // on the app's handling of onPageStarted for HOME.
        web.getWebViewClient().onPageStarted(webView, HOME, null);
        back(main);
        assertEquals("再按一次返回键, 退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        // A second back, made on the earn tab, ends the process.
        tap(tabs, 1);
        back(main);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void thePageScriptHandsItsLinkToTheShareSentToWeChat() throws Exception {
        MainActivity main = startMain();
        WebView webView = webView(main);
        shadowOf(webView).pushEntryToHistory(HOME);
        visit(webView, DETAIL);
        // Once a page finishes, the app loads a javascript: URL calling getSource on the bridge;
        // the page's reply is played below by calling getSource directly.
        String script = shadowOf(webView).getLastLoadedUrl();
        assertTrue(script, script.startsWith("javascript:window.nativeJsBridge.getSource("));

        List<Object> sent = new ArrayList<>();
        // WeChatShare.api becomes a proxy that keeps each sendReq argument in sent; the handler
        // returns true for sendReq and false for any other call.
        WeChatShare.api = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> method.getName().equals("sendReq") && sent.add(args[0]));
        Object bridge = shadowOf(webView).getJavascriptInterface("nativeJsBridge");
        // The page's values arrive as one string joined by the @@@xianyu@@@ separator; the first
        // becomes the shared link and the second its title, as the checks below show.
        call(bridge, "getSource", String.join("@@@xianyu@@@", DETAIL + "?s=1", "每日签到", "http://app.example/a.png", "签到领金币"));
        call(bridge, "shareToWx");
        // The share dialog is only there after the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_wx_share).performClick();

        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
        assertEquals(DETAIL + "?s=1", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertEquals("每日签到", req.message.title);
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
    }

    @Test
    public void eachScanReturnsTheTypedFieldsToThePageAsJson() throws Exception {
        MainActivity main = startMain();
        WebView webView = webView(main);
        shadowOf(webView).getWebViewClient().onPageStarted(webView, HOME, null);
        Object bridge = shadowOf(webView).getJavascriptInterface("nativeJsBridge");

        scan(main, bridge, "bankScan", true, "cardNumber", "6222020200112233445", "cardHolderName", "ZHANG SAN",
                "cardValidThru", "12/28", "cardInsName", "工商银行", "cardInsId", "01020000", "bankCardType", "1");
        // The result comes back as a nativeBankScanResult call with keys in a fixed order unlike
        // the typing order: the expiry 12/28 is sent as cardVaildThru with its slash escaped as
        // \/, bankCardType becomes the number 1, and carditCardType, never typed, is 0.
        assertEquals("javascript:nativeBankScanResult({\"cardNumber\":\"6222020200112233445\",\"cardHolderName\":"
                + "\"ZHANG SAN\",\"cardVaildThru\":\"12\\/28\",\"cardInsName\":\"工商银行\",\"bankCardType\":1,"
                + "\"carditCardType\":0,\"cardInsId\":\"01020000\"})", shadowOf(webView).getLastEvaluatedJavascript());

        scan(main, bridge, "identityScan", true, "name", "张三", "sex", "男", "national", "汉", "birthday", "1990-01-02",
                "address", "北京市", "id", "110101199001020011");
        // A front-side identity scan is tagged with isFount 1 as a string, and the typed id field
        // is sent back as perId.
        assertEquals("javascript:nativeIdentityScanResult({\"isFount\":\"1\",\"name\":\"张三\",\"sex\":\"男\","
                + "\"national\":\"汉\",\"birthday\":\"1990-01-02\",\"address\":\"北京市\",\"perId\":\"110101199001020011\"})",
                shadowOf(webView).getLastEvaluatedJavascript());

        // With the front box unticked only back-side fields are typed; the result carries isFount
        // 2 and just those two fields.
        scan(main, bridge, "identityScan", false, "issueauthority", "北京市公安局", "validity", "2010.01.01-2030.01.01");
        assertEquals("javascript:nativeIdentityScanResult({\"isFount\":\"2\",\"issueauthority\":\"北京市公安局\","
                + "\"validity\":\"2010.01.01-2030.01.01\"})", shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void aQQResultUrlLoadsInTheHomePage() {
        MainActivity main = startMain();
        String result = "https://graph.qq.example/oauth/callback?code=7F3A";
        // The package manager is asked which of the app's activities takes a VIEW intent for this
        // URL, so the test follows the manifest rather than naming a class.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(result)).setPackage(main.getPackageName());
        ActivityInfo handler = main.getPackageManager().resolveActivity(view, 0).activityInfo;
        Activity qq = Host.start(view.setClassName(handler.packageName, handler.name));
        assertTrue(qq.isFinishing());

        Intent toMain = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        // That MainActivity intent is delivered to the running main screen as a new intent; its
        // home WebView must load the callback URL unchanged.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, toMain);
        assertEquals(result, shadowOf(webView(main)).getLastLoadedUrl());

        // a main screen made again (the phone turned) gets the home page back from its fragment manager
        MainActivity turned = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(turned, toMain);
        assertEquals(result, shadowOf(webView(turned)).getLastLoadedUrl());
    }

    private static MainActivity startMain() {
        Host.serve("0");
        Host.launch();
        return (MainActivity) Host.next(10000);
    }

    /**
     * Finds the home page by its fragment tag, the same tag the tab check uses, and returns the
     * WebView in its view.
     */
    private static WebView webView(FragmentActivity main) {
        FragmentManager fm = main.getSupportFragmentManager();
        return fm.findFragmentByTag("首页").getView().findViewById(R.id.webView);
    }

    /** What the WebView does when the page opens a link: the client is asked, then the page starts and finishes. */
    private static void visit(WebView webView, String url) {
        WebViewClient client = shadowOf(webView).getWebViewClient();
        client.shouldOverrideUrlLoading(webView, url);
        client.onPageStarted(webView, url, null);
        shadowOf(webView).pushEntryToHistory(url);
        client.onPageFinished(webView, url);
    }

    /** A tap lands on the tab's inflated layout, which holds the tab's click listener. */
    private static void tap(ViewGroup tabs, int tab) {
        ((ViewGroup) tabs.getChildAt(tab)).getChildAt(0).performClick();
    }

    private static void back(Activity main) {
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    private static void call(Object bridge, String name, Object... args) throws Exception {
        for (Method method : bridge.getClass().getMethods()) {
            if (method.getName().equals(name)) {
                method.setAccessible(true);
                method.invoke(bridge, args);
            }
        }
    }

    /** Calls the bridge method, types the fields (tag, text, ...) into the scan screen it opens and confirms. */
    private static void scan(Activity main, Object bridge, String method, boolean front, String... fields)
            throws Exception {
        call(bridge, method);
        shadowOf(Looper.getMainLooper()).idle();
        // The bridge starts the scan screen for a result; that intent is taken from the shadow and
        // must resolve to a declared activity.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull(main.getPackageManager().resolveActivity(started.intent, 0));
        // Robolectric does not start it, so the screen is built from the class named in the
        // intent, with that intent.
        Activity screen = Robolectric.buildActivity(
                Class.forName(started.intent.getComponent().getClassName()).asSubclass(Activity.class),
                started.intent).setup().get();
        CheckBox side = screen.getWindow().getDecorView().findViewWithTag("front");
        if (side != null) {
            side.setChecked(front);
        }
        for (int i = 0; i < fields.length; i += 2) {
            ((EditText) screen.getWindow().getDecorView().findViewWithTag(fields[i])).setText(fields[i + 1]);
        }
        // The confirm button is taken as the last child of the first column in the content view,
        // so a change in the layout's nesting changes what gets clicked.
        ViewGroup form = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup column = (ViewGroup) form.getChildAt(0);
        column.getChildAt(column.getChildCount() - 1).performClick();
        assertTrue(screen.isFinishing());
        // The screen's result code and data are handed to the main screen as a result for the
        // original intent.
        shadowOf(main).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }
}
