package com.galtavia.card.assistant.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click handler installed on the get_code button; the debouncing base ignores rapid repeat clicks,
 * and doClick sends the view to onItemClicked, which runs requestNoteCode.
 */
class BindingPhoneGetCodeClickListener extends DebouncingOnClickListener {
    final BindingPhoneActivity_ViewBinding binding;
    final BindingPhoneActivity activity;

    BindingPhoneGetCodeClickListener(BindingPhoneActivity_ViewBinding binding, BindingPhoneActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onItemClicked(view);
    }
}
