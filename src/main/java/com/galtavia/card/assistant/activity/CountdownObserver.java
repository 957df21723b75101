package com.galtavia.card.assistant.activity;

import c.a.b.b_2;
import c.a.k;

class CountdownObserver implements k<Long> {
  final LoginActivity activity;

  CountdownObserver(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(b_2 p0) {
    activity.mGetCode.setEnabled(false);
  }

  @Override
  public void a(Long aLong) {
    // Tick 0 shows "60s" and tick 59 shows "1s".
    long countdown = 60 - aLong;
    activity.mGetCode.setText(countdown + "s");
  }

  @Override
  public void a(Throwable e) { }

  @Override
  public void onComplete() {
    activity.mGetCode.setText("获取验证码");
    activity.mGetCode.setEnabled(true);
  }
}
