/*
 * Binds TaskActivity's six view fields from the inflated layout and clears them again. The
 * constructor looks up each view by id and casts it to the field's type, throwing an exception
 * that names the field if a view is missing or of another type. unbind nulls the same fields and
 * may run only once.
 */
package com.galtavia.card.assistant.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavia.card.assistant.R;
import com.galtavia.card.assistant.bussessine.CircleProgress;
import com.galtavia.card.assistant.bussessine.TaskWebView;
import com.galtavia.card.assistant.widget.pb.WebIndicator;

public class TaskActivity_ViewBinding implements Unbinder {
  private TaskActivity target;

  public TaskActivity_ViewBinding(TaskActivity target, View source) {
    this.target = target;

    target.mTaskCountTv = Utils.findRequiredViewAsType(source, R.id.task_title_text_view, "field 'mTaskCountTv'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", CircleProgress.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", TaskWebView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.web_progress, "field 'mIndicator'", WebIndicator.class);
    target.mImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'mImg'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // one time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTaskCountTv = null;
    target.mProgress = null;
    target.mWebView = null;
    target.mIndicator = null;
    target.mImg = null;
    target.mTitle = null;
  }
}
