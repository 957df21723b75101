package com.galtavia.card.assistant.activity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class BindingPhoneCountdownObserver implements Observer<Long> {
    final BindingPhoneActivity activity;

    BindingPhoneCountdownObserver(BindingPhoneActivity bindingPhoneActivity) {
        activity = bindingPhoneActivity;
    }

    @Override
    public void onSubscribe(Disposable disposable2) {
        // do nothing
    }

    @Override
    public void onNext(Long v) {
        activity.mGetCode.setText(60 - v + "s");
    }

    @Override
    public void onError(Throwable e) {
        // do nothing
    }

    @Override
    public void onComplete() {
        activity.mGetCode.setText("获取验证码");
    }
}
