/*
 * Shows withdrawal history as two tabs over a ViewPager. Each page is a MoneyHistoryFragment that
 * receives the user's id and uses its page position as the history type. Tab count, page count and
 * page titles all come from tabTitles, so adding a title adds a page. userInfo is injected in
 * onCreate after super.onCreate.
 */
package com.galtavia.card.assistant.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.galtavia.card.assistant.R;
import com.galtavia.card.assistant.base.BaseActivity;
import com.galtavia.card.assistant.bussessine.MoneyHistoryFragment;
import com.galtavia.card.assistant.bussessine.dao.UserInfo;
import com.galtavia.card.assistant.widget.CustomToolbar;

@Route(path = "/get/moneyHistory")
public class GetMoneyHistory extends BaseActivity {

    TabLayout mTabLayout;

    CustomToolbar mToolbar;

    ViewPager mViewPager;

    @Autowired
    UserInfo userInfo;

    /**
     * The index doubles as HISTORY_TYPE: 0 for the first tab and 1 for the second.
     */
    private final String[] tabTitles = {"提现中", "已提现"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_get_money_history;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // setupWithViewPager below rebuilds the tabs from getPageTitle, so the adapter's titles
        // are what the user finally sees.
        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            tab.setText(tabTitles[i]);
            mTabLayout.addTab(tab);
        }
        mToolbar.setTitleAndBackIcon("提现记录", R.drawable.ic_back, null);
        mViewPager.setAdapter(new HistoryPagerAdapter(getSupportFragmentManager()));
        mTabLayout.setupWithViewPager(mViewPager);
        mToolbar.setBackClickListener(new HistoryBackListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
    }

    class HistoryPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        public HistoryPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when it has no fragment for a position, so a
            // new instance here is expected. Its arguments Bundle survives re-creation.
            Fragment fragment = new MoneyHistoryFragment();
            Bundle bundle = new Bundle();
            // userInfo must be set by the time the pager asks for a page, or this throws
            // NullPointerException.
            bundle.putString("HISTORY_USER_ID", userInfo.id);
            bundle.putInt("HISTORY_TYPE", position);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }
}
