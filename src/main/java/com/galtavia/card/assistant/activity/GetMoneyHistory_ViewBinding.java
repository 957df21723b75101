/*
 * Assigns GetMoneyHistory's tab layout, toolbar and view pager from the inflated layout, and nulls
 * them on unbind; initView relies on these fields. Each lookup throws if its id is absent from the
 * layout.
 */
package com.galtavia.card.assistant.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.galtavia.card.assistant.R;
import com.galtavia.card.assistant.widget.CustomToolbar;

public class GetMoneyHistory_ViewBinding implements Unbinder {
  private GetMoneyHistory activity;

  public GetMoneyHistory_ViewBinding(GetMoneyHistory activity, View source) {
    this.activity = activity;

    activity.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
    activity.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    activity.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    GetMoneyHistory activity = this.activity;
    // Unbinding twice throws, because the first call clears this.activity.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.mTabLayout = null;
    activity.mToolbar = null;
    activity.mViewPager = null;
  }
}
