package com.galtavia.card.assistant.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced handler for the WeChat Moments share button. It passes the clicked view on, and onViewClick
 * matches its id to pick type 1.
 */
class PyqShareClickListener extends DebouncingOnClickListener {
    final ShareDialog_ViewBinding binding;
    final ShareDialog dialog;

    PyqShareClickListener(ShareDialog_ViewBinding binding, ShareDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.onViewClick(view);
    }
}
