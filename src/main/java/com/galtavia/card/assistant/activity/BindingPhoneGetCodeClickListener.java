package com.galtavia.card.assistant.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindingPhoneGetCodeClickListener extends DebouncingOnClickListener {
    final BindingPhoneActivity_ViewBinding binding;
    final BindingPhoneActivity activity;

    BindingPhoneGetCodeClickListener(BindingPhoneActivity_ViewBinding bindingPhoneActivityViewBinding, BindingPhoneActivity bindingPhoneActivity) {
        super();
        binding = bindingPhoneActivityViewBinding;
        activity = bindingPhoneActivity;
    }

    @Override
    public void doClick(View p) {
        activity.onItemClicked(p);
    }
}
