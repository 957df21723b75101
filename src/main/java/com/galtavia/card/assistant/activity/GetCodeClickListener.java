/*
 * Forwards clicks on the get-code view to LoginActivity.onItemClicked, which picks the action by
 * view id. The debouncing base class drops rapid repeat taps.
 */
package com.galtavia.card.assistant.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GetCodeClickListener extends DebouncingOnClickListener {
  final LoginActivity_ViewBinding binding;

  final LoginActivity activity;

  GetCodeClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onItemClicked(view);
  }
}
