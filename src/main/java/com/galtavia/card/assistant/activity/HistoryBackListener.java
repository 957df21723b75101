/*
 * Closes the GetMoneyHistory screen when the toolbar's back click listener, set in initView,
 * fires.
 */
package com.galtavia.card.assistant.activity;

import android.view.View;

class HistoryBackListener implements View.OnClickListener {
  final GetMoneyHistory history;

  HistoryBackListener(GetMoneyHistory history) {
    this.history = history;
  }

  @Override
  public void onClick(View v) {
    history.finish();
  }
}
