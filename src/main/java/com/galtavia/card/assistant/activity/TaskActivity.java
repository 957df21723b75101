/*
 * A routed screen that loads a task web page and counts the seconds the user spends on it before
 * reporting the task finished to the server. onCreate reads the routed extras, sets up the ring
 * progress and the WebView, then starts the one-second timer either at once or, in cmsMode, only
 * when a loaded URL carries "aid=". The idle check and onScrolled share lastActivityTime and
 * progressSubscription: more than 3 seconds without a scroll disposes the timer, and the next
 * scroll restarts it from the ring's current value. When the timer completes, reportTaskFinished
 * sends a signed request whose result goes to TaskNetCallback.
 */
package com.galtavia.card.assistant.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.analytics.MobclickAgent;
import com.galtavia.card.assistant.App;
import com.galtavia.card.assistant.R;
import com.galtavia.card.assistant.bussessine.ApiConstants;
import com.galtavia.card.assistant.bussessine.CircleProgress;
import com.galtavia.card.assistant.bussessine.ConfirmDialog;
import com.galtavia.card.assistant.bussessine.SignedRequestBuilder;
import com.galtavia.card.assistant.bussessine.TaskWebView;
import com.galtavia.card.assistant.bussessine.dao.UserInfo;
import com.galtavia.card.assistant.bussessine.event.RefreshUserInfo;
import com.galtavia.card.assistant.bussessine.net.ApiClient;
import com.galtavia.card.assistant.util.CacheUtil;
import com.galtavia.card.assistant.util.NetworkUtil;
import com.galtavia.card.assistant.util.ToastUtil;
import com.galtavia.card.assistant.widget.pb.WebIndicator;
import com.galtavia.card.assistant.widget.pb.WebProgressHelper;
import com.galtavia.card.assistant.widget.pb.WebProgressListener;

import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/task/execTask")
public class TaskActivity extends AppCompatActivity implements TaskWebView.ScrollCallback {

    TextView mTaskCountTv;
    CircleProgress mProgress;
    TaskWebView mWebView;
    WebIndicator mIndicator;
    ImageView mImg;
    TextView mTitle;

    /**
     * Also the ring's maximum and the first countdown length. Progress equal to it is treated as
     * complete by onScrolled, onPageStarted and onKeyDown.
     */
    @Autowired int taskFinishTime;// 任务成功所需时间
    @Autowired String taskCoin;// 该任务获得的金币
    @Autowired String loadUrl;
    /**
     * When true, onCreate starts the idle check, which pauses the timer whenever scrolling stops.
     */
    @Autowired boolean checkScrollEnabled;//是否检测滚动
    /**
     * When true, onCreate does not start the timer. It starts and pauses with pages whose URL
     * contains "aid=", and a scroll resumes it only on such a page.
     */
    @Autowired boolean cmsMode;
    @Autowired String type;// 该任务的类型  影响 任务接口的参数
    /**
     * If currentCount is at or above totalCount, the task is shown as complete and neither the
     * timer nor the idle check is started.
     */
    @Autowired int totalCount;
    @Autowired int currentCount;

    private WebProgressListener progressHelper;
    /**
     * Number of ticks the next timer run will take. It is set to taskFinishTime in onCreate and
     * recomputed from the ring on each restart.
     */
    int remainingSeconds;// 剩余需要进行的进度
    /**
     * Time of the last scroll in milliseconds. The idle check measures inactivity from it.
     */
    private long lastActivityTime = System.currentTimeMillis();

    private Disposable idleCheckSubscription;
    /**
     * Stays null until the first timer starts. Pausing disposes it but does not null it, so
     * callers test isDisposed to decide on a restart.
     */
    private Disposable progressSubscription;

    /**
     * The last finished page URL, recorded only in cmsMode. onScrolled checks it for "aid=" before
     * resuming.
     */
    private String lastUrl;

    /**
     * Read from the cache in onCreate. Its id is sent as userId when the task is reported.
     */
    private UserInfo userInfo;
    private final NativeJsBridge jsBridge = new NativeJsBridge();


    /**
     * 更新task的当前进度
     * <p>
     * 当 总数等于当前时 或者 当前数 大于总数时 认为任务已完成
     */
    final void updateTaskCount() {
        // The condition is the same as currentCount >= totalCount. With 5/5 or 6/5 the image,
        // title and ring are hidden and the completed text is shown; with 3/5 the text reads
        // "3/5".
        if (totalCount == currentCount || currentCount > totalCount) {
            mImg.setVisibility(View.GONE);
            mTitle.setVisibility(View.GONE);
            mProgress.setVisibility(View.GONE);
            mTaskCountTv.setText("任务已完成");
        } else {
            mTaskCountTv.setText("当前任务进度: " + currentCount + "/" + totalCount);
        }
    }

    /**
     * 开启定时检测 超过规定时间未滚动 停止计时
     */
    private void startIdleCheck() {
        // Ticks immediately and then every 3 seconds on RxJava's default interval scheduler, off
        // the main thread. Whenever more than 3000 ms have passed since the last scroll, it
        // disposes the progress timer, pausing the countdown. The check keeps running until
        // onDestroy.
        idleCheckSubscription = Observable.interval(0, 3, TimeUnit.SECONDS)
                .filter((i) -> (System.currentTimeMillis() - lastActivityTime) > 3000)
                .subscribe((i) -> {
                    if (progressSubscription != null) {
                        progressSubscription.dispose();
                    }
                });
    }

    /**
     * 初始化webView
     */
    private void initWebView() {
        //设置滚动回调
        mWebView.setScrollCallback(this);
        mWebView.setWebViewClient(new TaskWebViewClient());
        mWebView.setWebChromeClient(new TaskChromeClient());
        // Lets page JavaScript call nativeJsBridge.callLiveSDK() to open the live route.
        mWebView.addJavascriptInterface(jsBridge, "nativeJsBridge");

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);//允许JavaScript运行

        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSavePassword(false);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // From Lollipop on, HTTPS pages may load HTTP subresources. A hardware layer is used from
        // KitKat up, and a software layer below that.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            } else if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
                mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
        }

        // A fixed 100 percent zoom keeps the system font scale from resizing page text.
        webSettings.setTextZoom(100);

        webSettings.setDatabaseEnabled(true); //开启数据库存储
        webSettings.setAppCacheEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);  //自动加载图片
        webSettings.setSupportMultipleWindows(false);
        webSettings.setBlockNetworkImage(false);
        webSettings.setAllowFileAccess(true);   // 允许访问本地文件

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }

        //允许JS自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        //设置网页布局类型
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        } else {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        webSettings.setLoadWithOverviewMode(false);

        //  不使用宽视口模式(即页面的viewport标签)
        webSettings.setUseWideViewPort(false);
        //开启DOM存储
        webSettings.setDomStorageEnabled(true);

        webSettings.setNeedInitialFocus(true); // 设置当webview调用requestFocus时为webview设置节点

        webSettings.setDefaultTextEncodingName("utf-8");//设置文本编码
        webSettings.setDefaultFontSize(16);//设置默认字体大小
        webSettings.setMinimumFontSize(12);//设置WebView支持的最小字体大小
        webSettings.setGeolocationEnabled(true); // 启用定位
    }


    /**
     * 初始化进度条
     */
    protected void initProgress() {
        // The local helper drives mIndicator from page-load progress. Storing it in the field is
        // what lets TaskChromeClient forward progress to it.
        WebProgressHelper progressHelper = WebProgressHelper.create();
        progressHelper.setIndicator(mIndicator);
        this.progressHelper = progressHelper;
        mProgress.setProgressListener((remaining, max, progress) -> {
        });
        // Posted so it runs after layout, when the ring has a real width and height to use as the
        // gradient's end point. The gradient goes from the ring's progress colour to
        // colorSecondary and mirrors beyond that box.
        mProgress.post(() -> {
            LinearGradient gradient = new LinearGradient(0, 0,
                    mProgress.getWidth(), mProgress.getHeight(),
                    mProgress.getRingProgressColor(),
                    ContextCompat.getColor(this, R.color.colorSecondary),
                    Shader.TileMode.MIRROR);
            mProgress.setGradient(gradient);
        });
        mProgress.setTextVisible(false);
    }

    protected int getLayoutId() {
        return R.layout.activity_task;
    }

    /**
     * 滚动监听 计算时间
     */
    @Override
    public void onScrolled(int deltaY, int offsetY) {
        // There is nothing to resume until a timer has been started once, for example in cmsMode
        // before any "aid=" page has opened.
        if (progressSubscription == null) return;
        // && binds tighter than ||. Outside cmsMode any scroll may resume the timer; in cmsMode it
        // resumes only when the last finished page had "aid=", and the null check guards only that
        // branch.
        if (!cmsMode || lastUrl != null && lastUrl.contains("aid=")) {
            // Restarts only a paused timer that has not reached taskFinishTime, so a finished
            // countdown, and its report, never run twice.
            if (progressSubscription.isDisposed() && mProgress.getProgress() != taskFinishTime) {
                startProgressTimer();
            }
        }

        // Updated on every scroll, even when nothing restarts, so idleness is always measured from
        // the latest scroll.
        lastActivityTime = System.currentTimeMillis();
    }

    /**
     * 开始定时器
     */
    private void startProgressTimer() {
        // Resumes from the ring's value. With taskFinishTime 30 and progress 12, 18 ticks remain;
        // at progress 0, the value set in onCreate is kept.
        if (mProgress.getProgress() > 0) {
            remainingSeconds = (int) (taskFinishTime - mProgress.getProgress());
        }
        // The first tick fires at once, so the ring gains 1 immediately and then 1 each second.
        // Completion, and so the report, happens only if all remainingSeconds ticks run without a
        // dispose. With taskFinishTime 0, take(0) completes at once.
        progressSubscription = Observable.interval(0, 1, TimeUnit.SECONDS) //定时一秒
                .take(remainingSeconds)  //重复倒数计时次数
                .observeOn(AndroidSchedulers.mainThread()) //在主线程观察
                .subscribe((i) -> {
                    // Runs on the main thread because of observeOn, so it may touch the view.
                    mProgress.setProgress(mProgress.getProgress() + 1);
                }, (throwable) -> {
                }, () -> {
                    // 回调任务 完成
                    reportTaskFinished();
                });
    }

    /**
     * 报告任务完成
     */
    private void reportTaskFinished() {
        // The body carries userId from the cached user and no set to the routed task type.
        // SignedRequestBuilder turns these into the request body.
        Map<String, String> keys = new HashMap<>();
        keys.put("userId", userInfo.id);
        keys.put("no", type);
        RequestBody body = SignedRequestBuilder.buildBody(keys);
        // The network call runs on the IO scheduler, and its result is handled on the main thread
        // by TaskNetCallback.
        ApiClient.getInstance()
                .getService()
                .taskFinished(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TaskNetCallback(this, this, true));
    }

    /**
     * 初始化
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views must be bound and routed extras injected before initProgress,
        // initWebView and the timer read them.
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        initProgress();
        initWebView();
        userInfo = CacheUtil.get(ApiConstants.userInfoKey);
        remainingSeconds = taskFinishTime;
        // The ring and the countdown share one scale: one progress unit per second, up to
        // taskFinishTime.
        mProgress.setMax(taskFinishTime);
        this.mWebView.loadUrl(loadUrl);
        if (totalCount == currentCount || currentCount > totalCount) {// 任务已完成
            mImg.setVisibility(View.GONE);
            mTitle.setVisibility(View.GONE);
            mProgress.setVisibility(View.GONE);
            mTaskCountTv.setText("任务已完成");
        } else {
            // In cmsMode the timer is started later, by TaskWebViewClient.onPageStarted.
            if (!cmsMode) startProgressTimer();
            if (checkScrollEnabled) startIdleCheck();
            mTaskCountTv.setText("当前任务进度: " + currentCount + "/" + totalCount);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing both stops further ticks and the completion callback, so a destroyed activity
        // sends no report.
        if (idleCheckSubscription != null) {
            idleCheckSubscription.dispose();
        }
        if (progressSubscription != null) {
            progressSubscription.dispose();
        }
        mWebView.destroy();
    }

    /**
     * 监听后退key  要进行判定
     * progress为0  progress等于最大值的话  无询问
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first walks the WebView's history. Task state is checked only when no page is
            // left to go back to.
            if (mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            } else {
                // Asks for confirmation only while a countdown has started, has not reached
                // taskFinishTime, and its ring is still shown. Returning true consumes the key and
                // leaves the choice to ConfirmDialogCallback.
                if (mProgress.getProgress() != 0 && mProgress.getProgress() != taskFinishTime
                        && mProgress.getVisibility() != View.GONE) {
                    ConfirmDialog dialog = new ConfirmDialog(this);
                    dialog.confirmText = "放弃赚钱";
                    dialog.cancelText = "继续赚钱";
                    dialog.message = "任务正在进行中, 确定要放弃任务么?";
                    dialog.setListener(new ConfirmDialogCallback(this, dialog));
                    dialog.show();
                    return true;
                } else {
                    // A hidden ring means the task was shown as complete, so RefreshUserInfo is
                    // posted before falling through to the default back handling.
                    if (mProgress.getVisibility() == View.GONE) {
                        EventBus.getDefault().post(new RefreshUserInfo());
                    }
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Analytics page tracking is paired between onResume and onPause.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * In cmsMode, starts and pauses the countdown depending on whether the page URL contains
     * "aid=". It also hands links that are not HTTP(S) to installed apps.
     */
    private class TaskWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // 有aid参数时 表示在执行任务中
            if (cmsMode) {
                // Finishing on a page without "aid=" pauses a running timer; a later "aid=" page
                // resumes it.
                if (!url.contains("aid=")) {
                    if (progressSubscription != null && !progressSubscription.isDisposed()) {
                        progressSubscription.dispose();
                    }
                }
                lastUrl = url;
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (cmsMode && mProgress.getProgress() != taskFinishTime) {
                // Starts a timer only when none has run yet or the last one was disposed, so a
                // running timer is never duplicated. The second operand runs only when the first
                // is false, so the field is non-null there.
                if ((url.contains("aid=") && progressSubscription == null)
                        || (url.contains("aid=") && progressSubscription.isDisposed())) {
                    startProgressTimer();
                }
            }
        }

        // 网页加载错误时回调
        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(final WebView view, WebResourceRequest request) {
            // shouldInterceptRequest is called off the UI thread, hence the post. While offline, a
            // short toast appears for each resource request, and the request itself still goes
            // through the default handling.
            view.post(() -> {
                if (!NetworkUtil.isNetworkAvailable(App.instance))
                    ToastUtil.showShort(TaskActivity.this, "无网络");

            });
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            // HTTP(S) links load in this same WebView; returning true stops the default handling.
            if (url.startsWith("http://") || url.startsWith("https://")) {
                mWebView.loadUrl(url);
                return true;
            } else {
                // Other schemes open in a native app only if at least one activity resolves and
                // the launch succeeds. Otherwise the default handling decides.
                if (countIntentHandlers(url) > 0 && tryOpenNativeApp(url)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, request);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The older String overload applies the same rules as the request-based one.
            if (url.startsWith("http://") || url.startsWith("https://")) {
                mWebView.loadUrl(url);
                return true;
            } else {
                if (countIntentHandlers(url) > 0 && tryOpenNativeApp(url)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        }

        /**
         * Counts the activities that match the parsed browsable intent. A URL that cannot be
         * parsed counts as 0.
         */
        private int countIntentHandlers(String url) {
            Intent intent;
            try {
                intent = parseBrowsableIntent(url);
                PackageManager pm = getPackageManager();
                List<ResolveInfo> list = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                return list != null ? list.size() : 0;
            } catch (URISyntaxException e) {
                e.printStackTrace();
                return 0;
            }
        }

        /**
         * Launches only when the best match names a package. A match without activity info or
         * package name still returns true, so the link counts as handled without anything being
         * started.
         */
        private boolean tryOpenNativeApp(String url) {
            ResolveInfo info = resolveIntent(url);
            if (info != null) {
                ActivityInfo activityInfo = info.activityInfo;
                if (activityInfo != null && !TextUtils.isEmpty(activityInfo.packageName)) {
                    return launchIntent(url);
                } else {
                    return true;
                }
            }
            return false;
        }

        /**
         * Any throwable during parsing or resolving yields null, which tryOpenNativeApp treats as
         * "not handled".
         */
        private ResolveInfo resolveIntent(String url) {
            Intent intent;
            try {
                intent = parseBrowsableIntent(url);
                PackageManager packageManager = getPackageManager();

                return packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            } catch (Throwable e) {
                e.printStackTrace();
                return null;
            }
        }

        /**
         * Re-parses and re-resolves before starting. It returns false if nothing resolves or
         * startActivity throws.
         */
        private boolean launchIntent(String url) {
            try {
                PackageManager packageManager = getPackageManager();
                Intent intent = parseBrowsableIntent(url);
                ResolveInfo info = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
                if (info != null) {
                    startActivity(intent);
                    return true;
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return false;
        }

        private Intent parseBrowsableIntent(String url) throws URISyntaxException {
            // Parses intent: URIs as well as other schemes. It adds BROWSABLE and clears the
            // component and selector, so only activities that accept implicit browsable intents
            // can match.
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            return intent;
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        }
    }

    /**
     * Exposed to page JavaScript as nativeJsBridge. callLiveSDK navigates to the "/live/htui"
     * route.
     */
    private class NativeJsBridge {
        @JavascriptInterface
        public void callLiveSDK() {
            ARouter.getInstance().build("/live/htui").navigation();
        }
    }

    private class TaskChromeClient extends WebChromeClient {
        @Override
        public Bitmap getDefaultVideoPoster() {

            // A 1x1 bitmap, transparent as created, replaces the default poster shown before a
            // video plays.
            return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The field is set in initProgress. The null check covers progress callbacks that
            // arrive before that.
            if (progressHelper != null) {
                progressHelper.onProgressChanged(view, newProgress);
            }
        }
    }

}
