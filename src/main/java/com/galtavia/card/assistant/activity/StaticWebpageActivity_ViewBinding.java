/*
 * Assigns StaticWebpageActivity's toolbar, web view and progress indicator fields from the
 * inflated layout. Any missing id, or a view of the wrong type, throws an exception naming the
 * field. unbind nulls those fields and the stored target, so it can run only once; a second call
 * throws IllegalStateException.
 */
package com.galtavia.card.assistant.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavia.card.assistant.R;
import com.galtavia.card.assistant.bussessine.TaskWebView;
import com.galtavia.card.assistant.widget.CustomToolbar;
import com.galtavia.card.assistant.widget.pb.WebIndicator;

public class StaticWebpageActivity_ViewBinding implements Unbinder {
  private StaticWebpageActivity target;

  public StaticWebpageActivity_ViewBinding(StaticWebpageActivity target, View source) {
    this.target = target;

    target.customToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'customToolbar'", CustomToolbar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webpage_content, "field 'mWebView'", TaskWebView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", WebIndicator.class);
  }

  @Override
  public void unbind() {
    StaticWebpageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customToolbar = null;
    target.mWebView = null;
    target.mIndicator = null;
  }
}
