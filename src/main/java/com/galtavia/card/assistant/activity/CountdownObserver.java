/*
 * Drives LoginActivity's get-code button through a countdown. The button is disabled on subscribe
 * and shows 60 minus each tick with an "s" suffix. On completion it gets back its label and is
 * enabled again.
 */
package com.galtavia.card.assistant.activity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class CountdownObserver implements Observer<Long> {
  final LoginActivity activity;

  CountdownObserver(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSubscribe(Disposable disposable) {
    activity.mGetCode.setEnabled(false);
  }

  @Override
  public void onNext(Long tick) {
    // A tick of 0 shows "60s", and a tick of 15 shows "45s".
    long countdown = 60 - tick;
    activity.mGetCode.setText(countdown + "s");
  }

  @Override
  public void onError(Throwable e) { }

  @Override
  public void onComplete() {
    activity.mGetCode.setText("获取验证码");
    activity.mGetCode.setEnabled(true);
  }
}
