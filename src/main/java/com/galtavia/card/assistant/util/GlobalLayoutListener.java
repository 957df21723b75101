package com.galtavia.card.assistant.util;

import android.view.ViewTreeObserver;

/**
 * 监听选择软键盘
 */
class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final SoftKeyboardResizer resizer;

    GlobalLayoutListener(SoftKeyboardResizer resizer) {
        this.resizer = resizer;
    }

    @Override
    public void onGlobalLayout() {
        // Only the first layout pass records originalHeight, before any keyboard has shrunk the
        // view. Later passes reuse it as the height to restore.
        if (resizer.measurePending) {
            resizer.originalHeight = resizer.contentView.getHeight();
            resizer.measurePending = false;
        }
        // We might be over-sized because of keyboard,
        // so reduce our size if we're being asked to go over
        resizer.adjustContentHeight();
    }
}
