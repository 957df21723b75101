/*
 * Binds a ZQFragment.TaskViewHolder to its item view: three text fields are looked up by id, and
 * the taskAction view is stored both in the holder and here and given a TaskViewClickListener.
 * unbind reverses all of this and may run only once.
 */
package com.galtavia.card.assistant.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavia.card.assistant.R;

public class ZQFragment$TaskViewHolder_ViewBinding implements Unbinder {
  private ZQFragment.TaskViewHolder target;

  private View taskActionView;

  public ZQFragment$TaskViewHolder_ViewBinding(final ZQFragment.TaskViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mTaskName = Utils.findRequiredViewAsType(source, R.id.taskName, "field 'mTaskName'", TextView.class);
    target.mTaskDesc = Utils.findRequiredViewAsType(source, R.id.taskDesc, "field 'mTaskDesc'", TextView.class);
    target.mCoinValue = Utils.findRequiredViewAsType(source, R.id.coinValue, "field 'mCoinValue'", TextView.class);
    // findRequiredView throws if the id is absent, naming the field and the onClickedView method
    // in its message.
    view = Utils.findRequiredView(source, R.id.taskAction, "field 'mTaskAction' and method 'onClickedView'");
    target.mTaskAction = Utils.castView(view, R.id.taskAction, "field 'mTaskAction'", TextView.class);
    taskActionView = view;
    view.setOnClickListener(new TaskViewClickListener(this,target));
  }

  @Override
  public void unbind() {
    // target is cleared before anything else, so a second unbind throws; detaching the listener
    // from the kept view stops clicks reaching a holder whose fields are now null.
    ZQFragment.TaskViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTaskName = null;
    target.mTaskDesc = null;
    target.mCoinValue = null;
    target.mTaskAction = null;

    taskActionView.setOnClickListener(null);
    taskActionView = null;
  }
}
