package com.galtavia.card.assistant.activity;

import c.a.b.b_2;
import c.a.k;

class CountdownObserver2 implements k<Long> {
    final BindingPhoneActivity activity;

    CountdownObserver2(BindingPhoneActivity bindingPhoneActivity) {
        activity = bindingPhoneActivity;
    }

    @Override
    public void a(b_2 disposable2) {
        // do nothing
    }

    @Override
    public void a(Long v) {
        activity.mGetCode.setText(60 - v + "s");
    }

    @Override
    public void a(Throwable e) {
        // do nothing
    }

    @Override
    public void onComplete() {
        activity.mGetCode.setText("获取验证码");
    }
}
