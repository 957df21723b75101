/*
 * Drives the earn tab, the task screen and the live feed against a local server under Robolectric.
 * Task timers run on RxJava's computation scheduler, which setUp swaps for a TestScheduler, so
 * task time moves only when a test calls clock.advanceTimeBy while Host.runUntil lets the main
 * thread work. Helpers open a task through TaskNavigator, press back, read row and coin texts, and
 * ask the server how often a task was counted.
 */
package com.galtavia.card.assistant;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galtavia.card.assistant.activity.LiveActivity;
import com.galtavia.card.assistant.activity.MainActivity;
import com.galtavia.card.assistant.activity.TaskActivity;
import com.galtavia.card.assistant.bussessine.ApiConstants;
import com.galtavia.card.assistant.bussessine.CircleProgress;
import com.galtavia.card.assistant.bussessine.SignedRequestBuilder;
import com.galtavia.card.assistant.bussessine.TaskNavigator;
import com.galtavia.card.assistant.bussessine.dao.Task;
import com.galtavia.card.assistant.bussessine.dao.UserInfo;
import com.galtavia.card.assistant.bussessine.net.ApiClient;
import com.galtavia.card.assistant.host.Host;
import com.galtavia.card.assistant.util.CacheUtil;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The earn tab, a task run on the task screen, and the live feed it opens. A tall screen shows every task row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp")
public class EarnTaskTest {

    /** The clock of the app's timers, so that no task screen left by another test counts on. */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() {
        Host.newProcess();
        // Every computation scheduler requested after this returns the test clock, so timers
        // advance only when a test advances it.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    }

    @After
    public void resetClock() {
        // Restores the default schedulers so the swapped clock does not reach other test classes.
        RxJavaPlugins.reset();
    }

    @Test
    public void earnTabListsBothSectionsAndATaskCountsToItsReport() {
        Host.serve("0");
        // Logs in before launch so the earn tab shows a signed-in user's tasks and coins.
        Host.login("13800138000");
        Host.launch();
        // Host.next waits for the next started activity; here that is the main screen.
        Activity main = Host.next(10000);
        assertTrue(main instanceof MainActivity);
        Host.tapTab(main.findViewById(R.id.page_navigation), "赚钱");
        // The daily-task header only appears once the list has loaded.
        Host.runUntil(() -> Host.texts(main.findViewById(R.id.container)).contains("日常任务"), 5000);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // The banner's first child is its ViewPager; two pages means two banners came from the
        // server.
        assertEquals(2, ((ViewPager) ((ViewGroup) main.findViewById(R.id.convenientBanner)).getChildAt(0)).getAdapter().getCount());
        // Nine rows: a header for each section with its tasks below it, where each task row is
        // followed by its action label.
        assertEquals(Arrays.asList("新手任务", "阅读资讯 去阅读", "浏览商品 去浏览", "观看视频 去观看", "日常任务",
                "每日阅读 去阅读", "每日视频 去观看", "趣味游戏 玩游戏", "每日浏览 去浏览"), rows(list));
        // Total coins, yuan value and today's coins all start at zero for a new user.
        assertEquals("0 0.0元 今天赚取0金币", coins(main));

        // Child 3 is the video task, the third row under the new-user header.
        list.getChildAt(3).findViewById(R.id.taskAction).performClick();
        Activity task = Host.next(3000);
        assertTrue(task instanceof TaskActivity);
        TextView count = task.findViewById(R.id.task_title_text_view);
        // 0/1 means none of the one required run is done yet.
        assertEquals("当前任务进度: 0/1", count.getText().toString());
        CircleProgress ring = task.findViewById(R.id.progress);
        // Advances the timer by the 15 seconds the video task needs; the progress ring hides when
        // the run completes.
        clock.advanceTimeBy(15, TimeUnit.SECONDS);
        Host.runUntil(() -> ring.getVisibility() == View.GONE, 5000);
        // The ring counts seconds and ends at the task's 15.
        assertEquals(15, (int) ring.getProgress());
        assertEquals("任务已完成", count.getText().toString());

        // Backing out of a finished task closes it without asking.
        back(task);
        assertTrue(task.isFinishing());
        // The main screen refreshes after the task closes; 200 coins show as 0.2元, so 1000 coins
        // make one yuan.
        Host.runUntil(() -> coins(main).startsWith("200"), 5000);
        assertEquals("200 0.2元 今天赚取200金币", coins(main));
        // The video row's action label now reads as done.
        assertEquals("观看视频 已完成", rows(list).get(3));
    }

    @Test
    public void backMidTaskAsksBeforeGivingUp() {
        // Opens the 15-second video task and lets 2 seconds pass so it is mid-run.
        Activity task = openTask();
        CircleProgress ring = task.findViewById(R.id.progress);
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        Host.runUntil(() -> ring.getProgress() > 0, 3000);

        // Back during a running task opens a confirmation dialog instead of closing the screen.
        back(task);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The message comes first, then the keep-going and give-up buttons.
        assertEquals(Arrays.asList("任务正在进行中, 确定要放弃任务么?", "继续赚钱", "放弃赚钱"),
                Host.texts(dialog.getWindow().getDecorView()));
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // A condition that never holds turns runUntil into a plain wait for the click to take
        // effect.
        Host.runUntil(() -> false, 200);
        // The negative button keeps the task: the dialog is gone and the activity stays open.
        assertFalse(dialog.isShowing());
        assertFalse(task.isFinishing());

        // The positive button gives up the task and finishes the screen.
        back(task);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.runUntil(() -> false, 200);
        assertTrue(task.isFinishing());
    }

    /** A reading task counts while an article (aid=) is open; once it is done, another article reports nothing. */
    @Test
    public void aDoneReadingTaskReportsNoMoreArticles() {
        // Reading task 10 needs 10 seconds, once.
        Activity task = openTask("10", "http://h5.service.example/task/news.html", "100", 10, 1);
        TextView count = task.findViewById(R.id.task_title_text_view);
        WebView web = task.findViewById(R.id.web_view);
        // A page load whose URL has aid= counts as an open article, which starts the reading
        // timer.
        shadowOf(web).getWebViewClient().onPageStarted(web, "http://h5.service.example/task/news.html?aid=1", null);
        clock.advanceTimeBy(10, TimeUnit.SECONDS);
        Host.runUntil(() -> count.getText().toString().equals("任务已完成"), 5000);
        // finished asks the server, so this checks that the report reached it, not just the
        // screen.
        assertEquals(1, finished("10"));

        // Once the task is complete, a second article must not be reported, so the server count
        // stays at 1.
        shadowOf(web).getWebViewClient().onPageStarted(web, "http://h5.service.example/task/news.html?aid=2", null);
        clock.advanceTimeBy(10, TimeUnit.SECONDS);
        // There is no event to wait for, so a fixed wait gives any late report time to arrive.
        Host.runUntil(() -> false, 500);
        assertEquals(1, finished("10"));
    }

    /** A browsing task stops counting after three idle seconds and counts on once the page is scrolled again. */
    @Test
    public void anIdleBrowsingTaskCountsOnWhenScrolled() {
        // Browsing task 50 needs 10 seconds, twice, and the page is not scrolled at first.
        Activity task = openTask("50", "http://h5.service.example/task/goods.html", "100", 10, 2);
        CircleProgress ring = task.findViewById(R.id.progress);
        // Two timer seconds pass, then a wait of a little over three seconds with no scrolling.
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        Host.runUntil(() -> false, 3100);
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        Host.runUntil(() -> false, 200);
        // Progress has stopped somewhere between 0 and the 10 needed.
        float idle = ring.getProgress();
        assertTrue(idle > 0 && idle < 10);
        // Ten more timer seconds add nothing while the page is idle.
        clock.advanceTimeBy(10, TimeUnit.SECONDS);
        Host.runUntil(() -> false, 200);
        assertEquals(idle, ring.getProgress(), 0);

        // Scrolling the web view counts as activity, so counting resumes.
        task.findViewById(R.id.web_view).scrollTo(0, 200);
        // Ten more seconds complete the first of two runs: the count reads 1/2 and the ring
        // reaches 10.
        clock.advanceTimeBy(10, TimeUnit.SECONDS);
        TextView count = task.findViewById(R.id.task_title_text_view);
        Host.runUntil(() -> count.getText().toString().equals("当前任务进度: 1/2"), 5000);
        assertEquals(10, (int) ring.getProgress());
    }

    @Test
    public void pageCallLiveSdkOpensLiveFeed() throws Exception {
        Activity task = openTask();
        // Robolectric returns the object registered under this JavaScript interface name, and the
        // test calls it the way page script would.
        Object bridge = shadowOf((android.webkit.WebView) task.findViewById(R.id.web_view)).getJavascriptInterface("nativeJsBridge");
        Method callLiveSDK = bridge.getClass().getMethod("callLiveSDK");
        // setAccessible lets the reflective call go through even if the bridge class is not
        // public.
        callLiveSDK.setAccessible(true);
        callLiveSDK.invoke(bridge);
        Activity live = Host.next(3000);
        assertTrue(live instanceof LiveActivity);
        // The live screen shows only a back-to-top label and the notice that video is unavailable.
        assertEquals(Arrays.asList("返回顶部", "视频内容在此不可用"), Host.texts(live.getWindow().getDecorView()));
    }

    @Test
    public void navigatorSetsTaskExtrasForEachKind() {
        List<String> kinds = new ArrayList<>();
        // Six kinds: reading (10, 80), browsing (50, 120) and two with neither check (30, 110).
        for (String no : new String[]{"10", "80", "50", "120", "30", "110"}) {
            TaskNavigator.navigateToTask(no, "http://h5.service.example/task/a.html", "100", 20, 3, 1, "7");
            // The ARouter navigation shows up as the next intent that Robolectric recorded for the
            // application.
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(TaskActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(no, intent.getStringExtra("type"));
            // userId is appended as a query parameter, while coin, seconds, total and current
            // count pass through unchanged.
            assertEquals("http://h5.service.example/task/a.html?userId=7 100 20 3 1", intent.getStringExtra("loadUrl") + " "
                    + intent.getStringExtra("taskCoin") + " " + intent.getIntExtra("taskFinishTime", 0) + " "
                    + intent.getIntExtra("totalCount", 0) + " " + intent.getIntExtra("currentCount", 0));
            kinds.add(no + " cms=" + intent.getBooleanExtra("isCms", false) + " scroll=" + intent.getBooleanExtra("isCheckScroll", false));
        }
        // Reading kinds set both flags, browsing kinds only the scroll check, and the others
        // neither.
        assertEquals(Arrays.asList("10 cms=true scroll=true", "80 cms=true scroll=true", "50 cms=false scroll=true",
                "120 cms=false scroll=true", "30 cms=false scroll=false", "110 cms=false scroll=false"), kinds);
    }

    /** The task screen for the server's video task, opened by its route for a logged-in user. */
    private static Activity openTask() {
        // The video task: 200 coins for 15 seconds, done once.
        return openTask("30", "http://h5.service.example/task/video.html", "200", 15, 1);
    }

    /** The task screen for a task the logged-in user has not done yet, opened by its route. */
    private static Activity openTask(String taskNo, String url, String coin, int seconds, int times) {
        // Each call starts a server and logs in, and currentCount is passed as 0, so the task
        // starts undone.
        Host.serve("0");
        UserInfo user = Host.login("13800138000");
        TaskNavigator.navigateToTask(taskNo, url, coin, seconds, times, 0, user.id);
        // Returns the task activity that the route started.
        return Host.next(3000);
    }

    private static void back(Activity activity) {
        // Sends key down then key up, as a real press does, so the activity handles a complete
        // back press.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Gives the back handling time to run before callers check the result.
        Host.runUntil(() -> false, 200);
    }

    /** Each row's first text, and a task row's action label after it. */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Header rows have no taskAction view, so this is null for them and only their text is
            // kept.
            TextView action = list.getChildAt(i).findViewById(R.id.taskAction);
            rows.add(Host.texts(list.getChildAt(i)).get(0) + (action == null ? "" : " " + action.getText()));
        }
        return rows;
    }

    /** How many times the server has counted the logged-in user's new-user task as finished. */
    private static int finished(String taskNo) {
        Map<String, String> params = new HashMap<>();
        // Reads the logged-in user's id from the cache and sends it as the signed parameter.
        params.put("userId", ((UserInfo) CacheUtil.get(ApiConstants.userInfoKey)).id);
        // blockingFirst blocks until the server's answer arrives, so no main-thread wait is needed
        // here.
        Task tasks = ApiClient.getInstance().getService().getTaskList(SignedRequestBuilder.buildBody(params)).blockingFirst().data;
        // Only the new-user list is searched; -1 means that task number is not in it.
        for (Task.TaskItem item : tasks.firstTask) {
            if (item.no.equals(taskNo)) {
                return item.currentClickNo;
            }
        }
        return -1;
    }

    private static String coins(Activity main) {
        // Joins the three coin texts with spaces, for example 200 0.2元 今天赚取200金币.
        return ((TextView) main.findViewById(R.id.total_coin)).getText() + " " + ((TextView) main.findViewById(R.id.rmb_value)).getText()
                + " " + ((TextView) main.findViewById(R.id.day_coin)).getText();
    }
}
