/*
 * Forwards a click on GetMoneyActivity's nature view to onViewClicked, which opens the withdrawal
 * history for any id other than withdraw. DebouncingOnClickListener drops clicks that arrive in
 * quick succession.
 */
package com.galtavia.card.assistant.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WithdrawHistoryClickListener extends DebouncingOnClickListener {
  final GetMoneyActivity_ViewBinding binding;

  final GetMoneyActivity activity;

  WithdrawHistoryClickListener(GetMoneyActivity_ViewBinding binding, GetMoneyActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
