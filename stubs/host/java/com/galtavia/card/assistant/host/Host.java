package com.galtavia.card.assistant.host;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.galtavia.card.assistant.bussessine.ApiConstants;
import com.galtavia.card.assistant.bussessine.SignedRequestBuilder;
import com.galtavia.card.assistant.bussessine.dao.UserInfo;
import com.galtavia.card.assistant.bussessine.net.ApiClient;
import com.galtavia.card.assistant.bussessine.IServiceInterface;
import com.galtavia.card.assistant.server.ApiServer;
import com.galtavia.card.assistant.util.CacheUtil;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric host stand-in for what Android does between the app's screens: it runs the main looper while the
 * app's background requests answer, starts the activities the app asks for, and reads what a screen shows.
 */
public final class Host {
    private Host() {
    }

    /**
     * Runs the API server stand-in on this machine with the given upgradeLevel and fresh data, and points the app
     * at it through the api.baseUrl setting. The app reads the setting once, so the port stays the same.
     */
    public static String serve(String upgradeLevel) {
        String base = System.getProperty("api.baseUrl");
        try {
            base = ApiServer.start(base == null ? 0 : URI.create(base).getPort(), upgradeLevel);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("api.baseUrl", base);
        newProcess();
        return base;
    }

    /**
     * Each run of the app has a process of its own on a device. Robolectric gives each test a new application but
     * keeps static state: ARouter, initialised once, would start activities from the first test's application, and
     * EventBus's default bus would still hold the earlier tests' screens.
     */
    public static void newProcess() {
        try {
            Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, RuntimeEnvironment.getApplication());
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs the phone's user in on the server through the app's own calls and keeps it as LoginCallback does. */
    public static UserInfo login(String phone) {
        IServiceInterface service = ApiClient.getInstance().getService();
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        service.getNoteCode(ApiConstants.pinUrl, SignedRequestBuilder.buildBody(params)).blockingFirst();
        params.put("pin", ApiServer.smsCode(phone));
        UserInfo user = service.phoneLogin(SignedRequestBuilder.buildBody(params)).blockingFirst().data;
        CacheUtil.put(ApiConstants.userInfoKey, user);
        return user;
    }

    /** The user finishes these tasks once each, as TaskActivity reports them. */
    public static void earn(UserInfo user, String... taskNos) {
        for (String no : taskNos) {
            Map<String, String> params = new HashMap<>();
            params.put("userId", user.id);
            params.put("no", no);
            assertEquals("10000", ApiClient.getInstance().getService().taskFinished(SignedRequestBuilder.buildBody(params)).blockingFirst().code);
        }
    }

    /** Runs the main looper, its clock moving with the real one, until done holds or millis have passed. */
    public static boolean runUntil(BooleanSupplier done, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }

    /** Opens the manifest's launcher activity, as the home screen does. */
    public static Activity launch() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        return start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /** Starts the activity that the intent names and brings it to the front. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits until the app has started another activity, starts it and returns it; null if none came. */
    public static Activity next(long millis) {
        final Intent[] started = new Intent[1];
        runUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, millis);
        return started[0] == null ? null : start(started[0]);
    }

    /** Creates and starts each service the app has asked for, as Android would. */
    @SuppressWarnings("unchecked")
    public static void startServices() {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            try {
                Class<? extends Service> type =
                        (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
                Robolectric.buildService(type, intent).create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The texts of the shown text views under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    /** The titles of the bottom tab items under root, in order. */
    public static List<String> tabTitles(View root) {
        List<String> titles = new ArrayList<>();
        for (BaseTabItem item : tabItems(root)) {
            titles.add(item.getTitle());
        }
        return titles;
    }

    /** Taps the bottom tab with the title, on the view inside it that takes the tab's clicks. */
    public static void tapTab(View root, String title) {
        for (BaseTabItem item : tabItems(root)) {
            if (title.equals(item.getTitle())) {
                item.getChildAt(0).performClick();
            }
        }
    }

    private static List<BaseTabItem> tabItems(View root) {
        List<BaseTabItem> items = new ArrayList<>();
        if (root instanceof BaseTabItem) {
            items.add((BaseTabItem) root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                items.addAll(tabItems(((ViewGroup) root).getChildAt(i)));
            }
        }
        return items;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
