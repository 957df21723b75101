package com.galtavia.card.assistant.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener that forwards each click it accepts to the TaskViewHolder's
 * onClickedView, so a burst of taps on a task row is handled once.
 */
class TaskViewClickListener extends DebouncingOnClickListener {
  final ZQFragment$TaskViewHolder_ViewBinding binding;
  final ZQFragment.TaskViewHolder holder;

  TaskViewClickListener(ZQFragment$TaskViewHolder_ViewBinding binding, ZQFragment.TaskViewHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    this.holder.onClickedView(view);
  }
}
