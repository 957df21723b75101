package com.galtavia.card.assistant.activity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Shows the remaining seconds on BindingPhoneActivity's get-code button for each interval tick,
 * then puts back the button's text when the sequence completes.
 */
class BindingPhoneCountdownObserver implements Observer<Long> {
    final BindingPhoneActivity activity;

    BindingPhoneCountdownObserver(BindingPhoneActivity bindingPhoneActivity) {
        activity = bindingPhoneActivity;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // do nothing
    }

    @Override
    public void onNext(Long tick) {
        // 60 - tick is computed before the concatenation: tick 0 shows 60s, tick 59 shows 1s.
        activity.mGetCode.setText(60 - tick + "s");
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
