package com.galtavia.card.assistant.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced handler for the WeChat share button. It forwards the view so onViewClick can tell the
 * buttons apart by id.
 */
class WxShareClickListener extends DebouncingOnClickListener {
    final ShareDialog_ViewBinding binding;
    final ShareDialog dialog;

    WxShareClickListener(ShareDialog_ViewBinding binding, ShareDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.onViewClick(view);
    }
}
