/*
 * Shows a home page in a WebView and lets pages on the home page's host call native features
 * through a JavaScript bridge. newInstance sets the home URL and back behaviour. initViews wires
 * the toolbar, share dialog and device-id cookie, and onViewCreated configures the WebView and
 * loads home with a device-id header. The WebViewClient tracks the current URL and failed loads to
 * toggle an error view, clears history when a home reload is flagged, and hands non-http links to
 * installed apps. Bridge calls start card scans, whose results return to the page as script calls,
 * open sharing, or launch tasks.
 */
package com.galtavia.card.assistant.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.intsig.ccrengine.BankCardScanActivity;
import com.intsig.ccrengine.CCREngine;
import com.intsig.idcardscan.sdk.IDCardScanActivity;
import com.intsig.idcardscan.sdk.ResultData;
import com.umeng.analytics.MobclickAgent;
import com.galtavia.card.assistant.App;
import com.galtavia.card.assistant.R;
import com.galtavia.card.assistant.base.BaseFragment;
import com.galtavia.card.assistant.bussessine.ApiConstants;
import com.galtavia.card.assistant.bussessine.SignedRequestBuilder;
import com.galtavia.card.assistant.bussessine.TaskNavigator;
import com.galtavia.card.assistant.bussessine.dao.Task;
import com.galtavia.card.assistant.bussessine.dao.UserInfo;
import com.galtavia.card.assistant.bussessine.net.ApiClient;
import com.galtavia.card.assistant.util.CacheUtil;
import com.galtavia.card.assistant.util.NetworkUtil;
import com.galtavia.card.assistant.util.ResultJson;
import com.galtavia.card.assistant.util.SoftKeyboardResizer;
import com.galtavia.card.assistant.util.ToastUtil;
import com.galtavia.card.assistant.util.UuidUtil;
import com.galtavia.card.assistant.util.WeChatShare;
import com.galtavia.card.assistant.widget.CustomToolbar;
import com.galtavia.card.assistant.widget.ShareDialog;
import com.galtavia.card.assistant.widget.pb.WebIndicator;
import com.galtavia.card.assistant.widget.pb.WebProgressHelper;
import com.galtavia.card.assistant.widget.pb.WebProgressListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * It is the click listener for the toolbar subtitle and the listener for the share dialog. Both
 * routes end in a WeChatShare webpage share built from the share fields below.
 */
public class WebFragment extends BaseFragment implements View.OnClickListener, ShareDialog.ShareListener {

    /**
     * This is the URL of the page most recently started, set in onPageStarted. The failure list,
     * the home-page check and the bridge's host check all read it.
     */
    private String currentUrl;
    /**
     * initViews sets this from the arguments and falls back to a default page when the key is
     * missing.
     */
    private String homeUrl;
    private View errorView, retryButton;
    private WebSettings webSettings;
    private WebView webView;
    private WebIndicator webIndicator;
    WebProgressListener progressIndicator;
    /**
     * Whether the back button may finish the hosting activity once there is no page left to go
     * back to.
     */
    boolean backVisible;
    private CustomToolbar toolbar;
    /**
     * The toolbar back handler checks this first. onPageFinished sets it to false when the home
     * URL finishes loading.
     */
    private boolean atHomePage;
    /**
     * A one-shot flag, set before a home reload or when the fragment is shown again.
     * doUpdateVisitedHistory consumes it and wipes the back stack.
     */
    private boolean clearHistoryPending = false;
    /**
     * This single bridge is registered with the WebView as nativeJsBridge. The activity-result
     * handlers also use it to push scan results into the page.
     */
    private final NativeJsBridge jsBridge = new NativeJsBridge(getActivity());
    /**
     * Holds URLs whose load reported an error. An entry is added on an error callback and removed
     * when that URL starts loading again. onPageFinished checks the list to decide whether to show
     * the error view.
     */
    private List<String> failedUrls = new ArrayList<>();
    /**
     * Share data read from the current page by getSource. It is cleared on every page start and
     * passed unchanged, possibly null, to the share helper.
     */
    private String shareLink;
    private String shareTitle;
    private String shareContent;
    private String shareImage;
    private ShareDialog shareDialog;

    /**
     * Packs the URL, title, ad URL and back flag into the arguments bundle. initViews reads the
     * URL and the back flag from it.
     */
    public static WebFragment newInstance(String url, String title, String adBanner, boolean backVisible) {
        WebFragment fragment = new WebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("FRAGMENT_EXTEND_KEY_URL", url);
        bundle.putString("FRAGMENT_EXTEND_KEY_TITLE", title);
        bundle.putBoolean("BACK_VISIBLE", backVisible);
        bundle.putString("AD_URL", adBanner);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_webview_layout;
    }

    @Override
    protected void initViews() {
        super.initViews();
        if (getArguments() != null) {
            // Bundle.getString with a default returns the fallback when the key is missing or maps
            // to null.
            homeUrl = getArguments().getString("FRAGMENT_EXTEND_KEY_URL", "http://app.example/app/home.html");
            backVisible = getArguments().getBoolean("BACK_VISIBLE", false);
        }
        webView = rootView.findViewById(R.id.webView);
        errorView = rootView.findViewById(R.id.web_error);
        // The error view starts hidden, and onPageFinished toggles it afterwards.
        errorView.setVisibility(View.GONE);
        webIndicator = rootView.findViewById(R.id.pb);

        WebProgressHelper helper = WebProgressHelper.create();
        helper.setIndicator(webIndicator);

        // The helper is stored as the listener interface, so the indicator wiring stays inside the
        // helper.
        progressIndicator = helper;

        // The toolbar then becomes the activity's action bar, which requires an AppCompatActivity
        // host. Clicking its subtitle opens the share dialog through onClick.
        toolbar = rootView.findViewById(R.id.toolbar);
        toolbar.setSubtitleClickListener(this);

        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        initListeners();
        SoftKeyboardResizer.attach(rootView);
        shareDialog = new ShareDialog(getContext());
        shareDialog.setListener(this);
        // The device id string is stored as a cookie for the home URL before any page loads. The
        // home site then gets it as a cookie as well as in the uid header.
        CookieManager cm = CookieManager.getInstance();
        cm.setCookie(homeUrl, getDeviceId());
    }

    /**
     * Returns the cached device id if one is present. Otherwise it generates a UUID and stores it
     * under the same key, so the next lookup finds that value.
     */
    private String getDeviceId() {
        String deviceId = CacheUtil.get("CACHES_DEVICE_INFO_DEVICE_ID");
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UuidUtil.generate();
            CacheUtil.put("CACHES_DEVICE_INFO_DEVICE_ID", deviceId);
        }
        return deviceId;
    }

    /**
     * Holds a single header, uid, carrying the device id. Only loadHomePage sends it.
     */
    private HashMap<String, String> buildDeviceHeaders() {
        HashMap<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("uid", getDeviceId());

        return extraHeaders;
    }

    private void initListeners() {
        // When atHomePage is set, a non-home page triggers a history-clearing home reload, and the
        // home page finishes the activity if backVisible. Otherwise a non-home page steps back one
        // WebView history entry. For example, current /app/detail.html against home /app/home.html
        // calls goBack. The home page itself finishes the activity if allowed.
        toolbar.setBackClickListener(v->{
            if (atHomePage) {
                if (isNotHomePage()) {
                    clearHistoryPending = true;
                    loadHomePage();
                } else if (backVisible){
                    getActivity().finish();
                }
            } else if (isNotHomePage()) {
                //返回上一个页面
                webView.goBack();
            } else if (backVisible) {
                getActivity().finish();
            }
        });

        retryButton = errorView.findViewById(R.id.retry_button);
        // Retry reloads the home page, not the failed URL. onPageFinished hides the error view
        // again once that load is not a recorded offline failure.
        retryButton.setOnClickListener(v->{
                loadHomePage();
        });
    }

    /**
     * onViewCreated calls this before loadHomePage, so the settings, the bridge
     * (window.nativeJsBridge in page script) and both clients are in place for the first page.
     */
    private void setupWebView() {
        configureWebView(webView);
        webView.addJavascriptInterface(jsBridge, "nativeJsBridge");

        webView.setWebViewClient(new BridgeWebViewClient());
        webView.setWebChromeClient(new VideoChromeClient(this));
    }

    /**
     * Routes navigation, tracks page state for the fragment and injects scripts after pages load.
     */
    private class BridgeWebViewClient extends WebViewClient {

        // 重新加载首页时清除之前的历史记录
        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            // This runs on the new page's history update, so clearHistory keeps only that page.
            // Resetting the flag makes the clear fire once.
            if (clearHistoryPending) {
                clearHistoryPending = false;
                webView.clearHistory();
            }
        }

        @Override
        public void onPageFinished(final WebView view, String url) {
            // Finishing the home URL, matched as an exact string, resets atHomePage and drops
            // history. A back press on home then reaches the finish-activity branch.
            if (WebFragment.this.homeUrl.equals(url)) {
                WebFragment.this.atHomePage = false;
                WebFragment.this.webView.clearHistory();
            }
            // The error view is shown only when this URL failed and the device is also offline. A
            // failure while online keeps the view hidden.
            if (WebFragment.this.failedUrls.contains(url) && !NetworkUtil.isNetworkAvailable(WebFragment.this.context)) {
                WebFragment.this.errorView.setVisibility(View.VISIBLE);
            } else {
                WebFragment.this.errorView.setVisibility(View.GONE);
            }
            // Turns automatic image loading back on if it is off. configureWebView already enables
            // it.
            if (!WebFragment.this.webSettings.getLoadsImagesAutomatically()) {
                WebFragment.this.webSettings.setLoadsImagesAutomatically(true);
            }


            //当条件成立的时候执行注入代码

            if(view.canGoBack()){
                // Only pages with back history are scanned. The script passes the innerHTML of a
                // fixed element id to getSource. If that element is missing, the script throws and
                // getSource is not called.
                view.loadUrl("javascript:window.nativeJsBridge.getSource(document.getElementById('xianyu-share-app-message').innerHTML);");
            }

            super.onPageFinished(view, url);
            // 发送浏览统计
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                // Calls the page's sendIndexStat with the device id half a second after the page
                // finishes. evaluateJavascript exists only from KitKat, so older versions use a
                // javascript: URL instead.
                webView.postDelayed(() -> {
                    webView.loadUrl("javascript:sendIndexStat(" + getDeviceId() + ")");
                }, 500);
            } else {
                //注意调用的JS方法名要对应上
                webView.postDelayed(() -> {
                    webView.evaluateJavascript("javascript:sendIndexStat(" + getDeviceId() + ")", null);
                }, 500);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The error callbacks record this value, not the URL that failed.
            WebFragment.this.currentUrl = url;
            // Restarting a URL clears its failure mark so a reload can succeed. The add side keeps
            // at most one copy, so one remove is enough.
            if (WebFragment.this.failedUrls.contains(url)) {
                WebFragment.this.failedUrls.remove(url);
            }
            // Share data belongs to a single page. It stays null unless getSource runs again for
            // the new page.
            WebFragment.this.shareLink = null;
            WebFragment.this.shareContent = null;
            WebFragment.this.shareTitle = null;
            WebFragment.this.shareImage = null;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // currentUrl is recorded here, not failingUrl, so a failing subresource marks the
            // whole page as failed.
            if (!WebFragment.this.failedUrls.contains(WebFragment.this.currentUrl)) {
                WebFragment.this.failedUrls.add(WebFragment.this.currentUrl);
            }
        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // This is the API 23 overload, and it records failures the same way as the older one.
            super.onReceivedError(view, request, error);
            if (!WebFragment.this.failedUrls.contains(WebFragment.this.currentUrl)) {
                WebFragment.this.failedUrls.add(WebFragment.this.currentUrl);
            }
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // shouldInterceptRequest runs off the main thread, so the network check and the toast
            // are posted to the view. It fires for every resource request, so an offline page can
            // queue several toasts.
            view.post(() -> {
                if (!NetworkUtil.isNetworkAvailable(App.instance)) {
                    ToastUtil.showShort(getActivity(), "无网络");
                }
            });
            // Returning the default of null lets the WebView fetch the resource itself.
            return super.shouldInterceptRequest(view, request);
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // 处理自定义scheme或transfer...
            final String url = request.getUrl()
                    .toString();
            // Non-http(s) URLs such as tel: or intent: links are offered to installed apps first.
            // An http(s) URL is loaded in this WebView, and returning true stops a second, default
            // load.
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                int handlers = countIntentHandlers(url);
                if (handlers > 0) {
                    if (openExternalScheme(url)) {
                        return true;
                    }
                }
                // The default returns false, so the WebView tries the scheme itself when no app
                // took it.
                return super.shouldOverrideUrlLoading(view, request);

            } else {
                webView.loadUrl(url);
                return true;
            }
        }

        /**
         * This is the pre-Nougat variant, and it uses the same routing as the request-based
         * overload.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 处理自定义scheme或transfer...
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                int handlers = countIntentHandlers(url);
                if (handlers > 0) {
                    if (openExternalScheme(url)) {
                        return true;
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);
            } else {
                webView.loadUrl(url);
                return true;
            }
        }
    }

    /**
     * Returns true when the URL counts as handled. That covers a successful launch and also a
     * match whose activity has no package, which still keeps the WebView from loading it. Returns
     * false with no activity, no match, or a failed launch.
     */
    private boolean openExternalScheme(String url) {
        if (getActivity() == null) {
            return false;
        }
        ResolveInfo resolve = resolveIntentUrl(url);
        if (resolve == null) {
            return false;
        }

        final ActivityInfo activityInfo = resolve.activityInfo;

        if (activityInfo != null && !TextUtils.isEmpty(activityInfo.packageName)) {
            return launchIntentUrl(url);
        } else {
            return true;
        }
    }

    /**
     * Resolves again just before starting the activity. Any exception, including one from
     * startActivity, is printed and gives false. A missing activity returns true, so the caller
     * treats the URL as handled.
     */
    private boolean launchIntentUrl(String url) {
        try {
            Activity activity = getActivity();
            if (activity == null) {
                return true;
            }
            final PackageManager pm = activity.getPackageManager();
            final Intent intent = parseBrowsableIntent(url);
            ResolveInfo resolve = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (resolve != null) {
                activity.startActivity(intent);
                return true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the best default-category match, or null. Parse errors and a missing activity are
     * caught and both become null.
     */
    private ResolveInfo resolveIntentUrl(String url) {
        try {
            final PackageManager pm = getActivity().getPackageManager();
            final Intent intent = parseBrowsableIntent(url);
            return pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * URI_INTENT_SCHEME parses intent: URIs with their extras. Adding BROWSABLE and clearing the
     * component and selector lets only apps that accept browsable links match, and drops any
     * explicit target given in the URL.
     */
    private Intent parseBrowsableIntent(String url) throws URISyntaxException {
        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        intent.setSelector(null);
        return intent;
    }

    /**
     * 返回能处理该URL的应用个数
     *
     * @param url 需要加载的url
     * @return 能处理该URL的应用个数
     */
    private int countIntentHandlers(String url) {

        // Only URISyntaxException is caught here, so other runtime exceptions reach
        // shouldOverrideUrlLoading.
        try {
            if (getActivity() == null) {
                return 0;
            }
            final Intent intent = parseBrowsableIntent(url);
            List<ResolveInfo> resolveInfo = intent != null ? getActivity().getPackageManager()
                    .queryIntentActivities(intent,
                            PackageManager.MATCH_DEFAULT_ONLY)
                    : null;
            // A count of 0 makes the caller skip the external launch.
            return resolveInfo != null ? resolveInfo.size() : 0;
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        return 0;
    }

    private class NativeJsBridge {
        Context context;

        public NativeJsBridge(Context context) {
            this.context = context;
        }

        /** 只有首页所在站点的页面可以调用 */
        private boolean fromHomeSite() {
            return currentUrl != null && TextUtils.equals(Uri.parse(currentUrl).getHost(), Uri.parse(homeUrl).getHost());
        }

        /**
         * The JSON text is spliced into the script as a literal argument, and a null result
         * becomes the JS value null. It runs from onActivityResult on the main thread.
         */
        private void evaluateBankResult(String result) {
            if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)) {
                webView.loadUrl("javascript:nativeBankScanResult(" + result + ")");
            } else {
                webView.evaluateJavascript("javascript:nativeBankScanResult(" + result + ")", null);
            }

        }

        /**
         * Works like evaluateBankResult but calls the page's identity-scan callback.
         */
        private void evaluateIdentityResult(String result) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                webView.loadUrl("javascript:nativeIdentityScanResult(" + result + ")");
            } else {
                webView.evaluateJavascript("javascript:nativeIdentityScanResult(" + result + ")", null);

            }
        }

        /**
         * 获取H5页面中的分享信息，依次为链接、标题、图片、描述
         */
        @JavascriptInterface
        public void getSource(String shareInfo) {
            if (!fromHomeSite()) return;
            if (TextUtils.isEmpty(shareInfo)) {
                return;
            }

            // The text is split on a fixed delimiter. Any count other than exactly four parts
            // leaves the previous share fields unchanged. split drops trailing empty strings, so
            // an empty last field gives three parts and is ignored.
            String[] shareInfoStr = shareInfo.split("@@@xianyu@@@");
            if (shareInfoStr.length == 4) {
                shareLink = shareInfoStr[0];
                shareTitle = shareInfoStr[1];
                shareImage = shareInfoStr[2];
                shareContent = shareInfoStr[3];
            }
        }

        /**
         * 广告跳转
         */
        @JavascriptInterface
        public void jumpAd(String adUrl){
            // Opens adUrl through the router's /static/webPage route with a fixed title.
            if (!fromHomeSite()) return;
            ARouter.getInstance().build("/static/webPage")
                    .withString("loadUrl",adUrl)
                    .withString("title", "鲜娱世界")
                    .navigation();
        }



        /**
         * 扫描银行卡，结果经nativeBankScanResult交给页面
         */
        @JavascriptInterface
        public void bankScan() {
            if (!fromHomeSite()) return;
            // The call is posted to the main thread because the bridge runs on the WebView's
            // thread. Request code 100 routes the result to handleBankScanResult.
            new Handler(Looper.getMainLooper()).post(() -> {
                startActivityForResult(new Intent(getActivity(), BankCardScanActivity.class), 100);
            });
        }

        /**
         * 扫描身份证，结果经nativeIdentityScanResult交给页面
         */
        @JavascriptInterface
        public void identityScan() {
            if (!fromHomeSite()) return;
            new Handler(Looper.getMainLooper()).post(() -> {
                // Request code 200 pairs with handleIdentityScanResult in onActivityResult.
                startActivityForResult(new Intent(getActivity(), IDCardScanActivity.class), 200);
            });
        }

        @JavascriptInterface
        public void shareToWx() {
            if (!fromHomeSite()) return;
            // Opens the same dialog as the toolbar subtitle. The share then uses whatever
            // getSource last stored.
            new Handler(Looper.getMainLooper()).post(() -> {
                shareDialog.show();
            });
        }

        @JavascriptInterface
        public void startTask(String taskNo, String taskName, String taskUrl, String finishDuration) {
            if (!fromHomeSite()) return;
            // Without a cached user, the user is sent to login instead of the task being started.
            UserInfo currentUser = CacheUtil.get(ApiConstants.userInfoKey);
            if (currentUser == null) {
                ARouter.getInstance().build("/login/LoginAction").navigation();
                return;
            }

            // Task number 60 opens its own route and skips the task-list lookup.
            if (TextUtils.equals(taskNo, "60")) {
                ARouter.getInstance().build("/live/htui")
                        .navigation();
                return;
            }


            // Fetches the whole task list, signed with the user id. It then looks among the
            // newcomer and daily tasks for the item whose no equals taskNo. If several match, the
            // last one wins.
            Map<String, String> params = new HashMap<>();
            params.put("userId", currentUser.id);
            RequestBody body = SignedRequestBuilder.buildBody(params);
            ApiClient.getInstance().getService().getTaskList(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(data -> {
                        List<Task.TaskItem> todayTask = new ArrayList<>();
                        // A null group in the response makes addAll throw inside map, and the
                        // error callback then shows a toast.
                        todayTask.addAll(data.data.firstTask);
                        todayTask.addAll(data.data.todayTask);

                        Task.TaskItem finishTask = null;
                        for (int i = 0; i < todayTask.size(); i++) {
                            if (TextUtils.equals(taskNo, todayTask.get(i).no)) {
                                finishTask = todayTask.get(i);
                            }
                        }
                        // With no match, map returns null. RxJava 2 rejects that with a
                        // NullPointerException, so the toast is shown instead of navigating.
                        return finishTask;
                    })
                    .subscribe(finishTask -> {
                        // An empty duration becomes 20 seconds, and "45" becomes 45. A non-numeric
                        // value throws, and that exception reaches the error callback.
                        String duration = TextUtils.isEmpty(finishDuration) ? "20" : finishDuration;
                        int seconds = Integer.valueOf(duration);
                        TaskNavigator.navigateToTask(taskNo, taskUrl, finishTask.rewardCoin, seconds, finishTask.finishClickNo,finishTask.currentClickNo, currentUser.id);
                    }, e -> {
                        ToastUtil.showLong(getContext(), e.getLocalizedMessage());
                    });

        }
    }

    public void setBackVisible(boolean visible) {
    }

    /**
     * clearHistory keeps only the current entry, so back from the new page returns to the page
     * shown when loadPage was called.
     */
    public void loadPage(String url) {
        webView.clearHistory();
        webView.loadUrl(url);
    }

    private void configureWebView(WebView webView) {
        webSettings = webView.getSettings();
        // JavaScript must be on for the bridge and the injected share and statistics scripts.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSavePassword(false);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);


        // Mixed content is allowed only from Lollipop, where the setting exists. The hardware
        // layer is used from KitKat up and the software layer below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        webSettings.setTextZoom(100);

        //开启 database storage API 功能
        webSettings.setDatabaseEnabled(true);
        //开启 Application Caches 功能
        webSettings.setAppCacheEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setBlockNetworkImage(false);
        // File URLs may load, but from Jelly Bean on a script in a file page cannot reach other
        // file URLs or other origins.
        webSettings.setAllowFileAccess(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //适配
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        } else {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        webSettings.setLoadWithOverviewMode(false);
        webSettings.setUseWideViewPort(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setNeedInitialFocus(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setDefaultFontSize(16);
        webSettings.setMinimumFontSize(12);
        webSettings.setGeolocationEnabled(true); //获取地理位置权限
        // Downloads go to whichever app handles ACTION_VIEW for the URL. If no app handles it,
        // startActivity throws ActivityNotFoundException.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            //调用系统的浏览器下载内容
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            Uri contentUrl = Uri.parse(url);
            intent.setData(contentUrl);

            startActivity(intent);
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The WebView is set up before the home load, so the bridge and both clients see the first
        // page.
        super.onViewCreated(view, savedInstanceState);
        // 设置WebView属性，能够执行Javascript脚本
        setupWebView();
        loadHomePage();
    }

    /**
     * Returns true when it handled a back press by going back. On the home page, or with no
     * history, it returns false so the caller handles the press.
     */
    public boolean goBackIfPossible() {
        if (isNotHomePage() && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * Compares only path plus query (URL.getFile), ignoring host. For example, /app/home.html?x=1
     * against /app/home.html gives true. If either URL fails to parse, the result is false, as if
     * on home.
     */
    public boolean isNotHomePage() {
        try {
            URL current = new URL(currentUrl);
            URL home = new URL(homeUrl);
            if (!current.getFile().equals(home.getFile())) {
                return true;
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();

        }
        return false;
    }

    public void loadHomePage() {
        // The uid header goes only with this request, and links followed later load without it.
        webView.loadUrl(homeUrl, buildDeviceHeaders());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null data intent ends here, so the page gets no callback.
        if (data == null) return;

        if (requestCode == 100) {
            handleBankScanResult(data);
        }
        if (requestCode == 200) {
            handleIdentityScanResult(data);
        }
    }

    //处理银行结果
    private void handleBankScanResult(Intent data) {
        //银行卡识别结果返回
        CCREngine.ResultData resultData = (CCREngine.ResultData) data.getSerializableExtra("EXTRA_KEY_RESULT");
        // A null JSON object reaches the page callback as the literal null.
        JSONObject jo = ResultJson.ccrResultToJson(resultData);
        String resultStr = jo == null ? null : jo.toString();
        jsBridge.evaluateBankResult(resultStr);
    }

    //处理身份证扫描结果
    private void handleIdentityScanResult(Intent data) {
        ResultData idCardInfo = (ResultData) data.getSerializableExtra("EXTRA_KEY_RESULT");

        // Same flow as the bank result, using the identity-card converter and callback.
        JSONObject jo = ResultJson.cardResultToJson(idCardInfo);
        String resultStr = jo == null ? null : jo.toString();
        jsBridge.evaluateIdentityResult(resultStr);
    }

    @Override
    public void onClick(View v) {
        // Registered on the toolbar subtitle in initViews, this opens the share dialog.
        shareDialog.show();
    }

    @Override
    public void onShare(int flag) {
        // The dialog supplies flag, which is passed through unchanged. The share fields may be
        // null when the page supplied no share data.
        WeChatShare.shareWebpage(getContext(), flag, shareTitle, shareContent, shareLink, shareImage);
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // Blanks the page, drops history and detaches the WebView from its parent before
            // destroy(). The field is then nulled.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again sets the flag, so the next history update clears the back
        // stack.
        if (!isHidden()) {
            clearHistoryPending = !isHidden();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // The page-end event here and the page-start event in onResume bracket the time the
        // fragment is resumed, for analytics.
        MobclickAgent.onPageEnd("首页");
    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("首页");
    }
}
