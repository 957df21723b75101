/*
 * Connects GetMoneyActivity's layout to its fields and click handlers. The constructor looks up
 * five required views and sets click listeners on the withdraw and nature views, and unbind clears
 * all of it. Because the activity's view fields are assigned only here, they are null before
 * binding and after unbind.
 */
package com.galtavia.card.assistant.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavia.card.assistant.R;
import com.galtavia.card.assistant.widget.CustomToolbar;

public class GetMoneyActivity_ViewBinding implements Unbinder {
  private GetMoneyActivity activity;

  /**
   * The two clickable views are kept so unbind can remove the listeners set on them.
   */
  private View withdrawView;

  private View natureView;

  public GetMoneyActivity_ViewBinding(GetMoneyActivity activity, View source) {
    this.activity = activity;

    View view;
    // Each required lookup throws if the layout lacks the id, and the quoted field name appears in
    // the message.
    activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    activity.mCoinValue = Utils.findRequiredViewAsType(source, R.id.coinValue, "field 'mCoinValue'", TextView.class);
    activity.mCoinValueRmb = Utils.findRequiredViewAsType(source, R.id.coinValueRmb, "field 'mCoinValueRmb'", TextView.class);
    activity.mNeedValue = Utils.findRequiredViewAsType(source, R.id.needValue, "field 'mNeedValue'", TextView.class);
    activity.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    // Both views route to onViewClicked, which tells them apart by id. Withdraw goes through
    // WithdrawClickListener and nature through WithdrawHistoryClickListener.
    view = Utils.findRequiredView(source, R.id.withdraw, "method 'onViewClicked'");
    withdrawView = view;
    view.setOnClickListener(new WithdrawClickListener(this, activity));
    view = Utils.findRequiredView(source, R.id.nature, "method 'onViewClicked'");
    natureView = view;
    view.setOnClickListener(new WithdrawHistoryClickListener(this, activity));
  }

  @Override
  public void unbind() {
    GetMoneyActivity activity = this.activity;
    // A second unbind throws, because this.activity is cleared on the first call.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.mRecyclerView = null;
    activity.mCoinValue = null;
    activity.mCoinValueRmb = null;
    activity.mNeedValue = null;
    activity.mToolbar = null;

    // Clearing the listeners drops their references to the activity and to this binding.
    withdrawView.setOnClickListener(null);
    withdrawView = null;
    natureView.setOnClickListener(null);
    natureView = null;
  }
}
