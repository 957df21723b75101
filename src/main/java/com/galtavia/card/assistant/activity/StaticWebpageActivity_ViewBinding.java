package com.galtavia.card.assistant.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.a.c_2;

import com.galtavia.card.assistant.R;
import com.galtavia.card.assistant.bussessine.TaskWebView;
import com.galtavia.card.assistant.widget.CustomToolbar;
import com.galtavia.card.assistant.widget.pb.WebIndicator;

public class StaticWebpageActivity_ViewBinding implements Unbinder {
  private StaticWebpageActivity target;

  public StaticWebpageActivity_ViewBinding(StaticWebpageActivity target, View source) {
    this.target = target;

    target.customToolbar = c_2.b(source, R.id.toolbar, "field 'customToolbar'", CustomToolbar.class);
    target.mWebView = c_2.b(source, R.id.webpage_content, "field 'mWebView'", TaskWebView.class);
    target.mIndicator = c_2.b(source, R.id.indicator, "field 'mIndicator'", WebIndicator.class);
  }

  @Override
  public void a() {
    StaticWebpageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customToolbar = null;
    target.mWebView = null;
    target.mIndicator = null;
  }
}
