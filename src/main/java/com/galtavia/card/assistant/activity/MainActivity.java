/*
 * Hosts the app's three bottom tabs and swaps one fragment per tab into a shared container.
 * initView builds the fixed menu list, and setupTabs creates a tab item per entry and selects the
 * first one. The selection callbacks record positions and call showFragment. Fragments are found
 * by menu name used as their tag, so each is created once and afterwards only hidden or shown. The
 * back key is first offered to the current tab's WebFragment, and otherwise needs a second press
 * within two seconds to end the process.
 */
package com.galtavia.card.assistant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.umeng.analytics.MobclickAgent;
import com.galtavia.card.assistant.R;
import com.galtavia.card.assistant.base.BaseActivity;
import com.galtavia.card.assistant.bean.ConfigInfo;
import com.galtavia.card.assistant.bean.MenuInfo;
import com.galtavia.card.assistant.fragment.MyFragment;
import com.galtavia.card.assistant.fragment.WebFragment;
import com.galtavia.card.assistant.fragment.ZQFragment;
import com.galtavia.card.assistant.util.CacheUtil;
import com.galtavia.card.assistant.widget.NavTabItem;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

public class MainActivity extends BaseActivity implements OnTabItemSelectedListener {
    /**
     * Time of the back press that showed the exit hint. A later press within 2000 ms of it ends
     * the process.
     */
    private long lastBackPressTime;
    /**
     * currentPosition indexes menuList and decides which fragment showFragment creates.
     * previousPosition is the tab left at the last selection change.
     */
    private int currentPosition;
    private int previousPosition;
    private NavigationController bottomNavigation;
    /**
     * Order matters: index 0 is the web home tab, index 1 is ZQFragment and any later index is
     * MyFragment. Each menuName must be unique because it is the fragment tag.
     */
    private final List<MenuInfo> menuList = new ArrayList<>();
    private ConfigInfo configInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    private BaseTabItem createTabItem(MenuInfo menuInfo, int index) {
        NavTabItem item = new NavTabItem(this);
        item.setMenuInfo(menuInfo, index);
        return item;
    }

    @Override
    public void onRepeat(int index) {
        // A re-tap on tab 0 re-runs showFragment only when the last change also started from tab
        // 0. Example: after switching from 2 to 0, previousPosition is 2, so re-tapping 0 does
        // nothing.
        if (index == 0 && previousPosition == 0) {
            showFragment();
        }
    }

    @Override
    public void onSelected(int index, int old) {
        previousPosition = old;
        currentPosition = index;
        showFragment();
    }

    /**
     * Hides every existing tab fragment, including the target. showFragment then shows or adds the
     * target in the same transaction, so only the target ends up visible.
     */
    private void hideFragments(FragmentManager manager, FragmentTransaction transaction) {
        for (MenuInfo info : menuList) {
            Fragment fragment = manager.findFragmentByTag(info.menuName);
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
    }

    private void setupTabs(List<MenuInfo> menuList) {
        PageNavigationView view = findViewById(R.id.page_navigation);
        PageNavigationView.CustomBuilder builder = view.custom();
        for (int i = 0, l = menuList.size(); i < l; i++) {
            MenuInfo menuInfo = menuList.get(i);
            BaseTabItem item = createTabItem(menuInfo, i);
            builder.addItem(item);
        }
        bottomNavigation = builder.build();
        bottomNavigation.addTabItemSelectedListener(this);
        // Makes the first tab the initial one, which requires menuList to be non-empty.
        bottomNavigation.setSelect(0);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The cached config supplies webDomain for the home WebFragment. It is read once here and
        // reused whenever that fragment is first created.
        this.configInfo = CacheUtil.get("CACHES_RESOURCE_VERSION_KEY");

        // Only menuName is set on each entry.
        MenuInfo menuInfo1 = new MenuInfo();
        menuInfo1.menuName = "首页";

        MenuInfo menuInfo2 = new MenuInfo();
        menuInfo2.menuName = "赚钱";

        MenuInfo menuInfo3 = new MenuInfo();
        menuInfo3.menuName = "我的";

        menuList.add(menuInfo1);
        menuList.add(menuInfo2);
        menuList.add(menuInfo3);
        setupTabs(menuList);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Looks up the current tab's fragment by its tag. Any non-web or missing fragment
            // gives null and goes straight to the exit check.
            MenuInfo currentMenu = menuList.get(currentPosition);
            Fragment shown = getSupportFragmentManager()
                    .findFragmentByTag(currentMenu.menuName);
            WebFragment fragment = shown instanceof WebFragment ? (WebFragment) shown : null;
            // If the web page could go back, the press is consumed there and the exit timer is
            // left untouched.
            if (fragment != null && fragment.goBackIfPossible()) {
                return true;
            }

            //与上次点击返回键时刻作差
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000L) {
                // Example: a press at 10000 ms stores 10000 and shows the hint. A press at 11500
                // ms (1500 ≤ 2000) kills the process, while one at 12500 ms only restarts the
                // window.
                lastBackPressTime = System.currentTimeMillis();
                Toast.makeText(this, "再按一次返回键, 退出程序", Toast.LENGTH_LONG).show();
            } else {
                android.os.Process.killProcess(android.os.Process.myPid());
            }
            // Back is always consumed in this branch, so super.onKeyDown never handles it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Relies on currentPosition already being set by onSelected.
     */
    private void showFragment() {
        MenuInfo menuInfo = menuList.get(currentPosition);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        hideFragments(fm, transaction);
        Fragment fragment = fm.findFragmentByTag(menuInfo.menuName);
        if (fragment == null) {
            if (currentPosition == 0) {
                fragment = WebFragment.newInstance(menuInfo.menuUrl, menuInfo.menuName, configInfo.webDomain, false);
            } else if (currentPosition == 1) {
                fragment = new ZQFragment();
            } else {
                fragment = new MyFragment();
            }
            // The custom animations are set only when a fragment is first added, not when an
            // existing one is shown again.
            transaction.setCustomAnimations(R.anim.scale_in, R.anim.scale_out);
            transaction.add(R.id.container, fragment, menuInfo.menuName);
        } else {
            transaction.show(fragment);
        }
        transaction.commit();
    }

    // 接收QQLoginActivity转发的QQ登录结果地址，交给首页加载
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only intents with extras are checked. The URL goes to the fragment tagged with the first
        // menu's name, which is the home WebFragment.
        if (intent.getExtras() != null) {
            String qqLoginUrl = intent.getStringExtra("QQ_LOGIN_RESULT_URL");
            if (!TextUtils.isEmpty(qqLoginUrl)) {
                ((WebFragment) getSupportFragmentManager().findFragmentByTag(menuList.get(0).menuName)).loadPage(qqLoginUrl);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the analytics session call in onResume. The page end is recorded under a
        // fixed screen name.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("MainScreen");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
