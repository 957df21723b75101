/*
 * Shrinks a view inside a FrameLayout to the visible window height while the soft keyboard is up,
 * and restores its first measured height when the keyboard goes down. attach creates an instance
 * that is kept alive only by the global-layout listener it registers. That listener records the
 * original height on the first layout and calls adjustContentHeight on every layout.
 */
package com.galtavia.card.assistant.util;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 软键盘控制器
 */
public class SoftKeyboardResizer {

    private FrameLayout.LayoutParams contentParams;
    private int lastVisibleHeight;//上次可见高度
    private int offsetTop;//偏移量
    boolean measurePending = true;
    View contentView;//focus layout
    int originalHeight;//原始高度

    private SoftKeyboardResizer(View contentView) {
        this.contentView = contentView;
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this));
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        // The cast requires the view's parent to be a FrameLayout, otherwise it throws
        // ClassCastException.
        this.contentParams = (FrameLayout.LayoutParams) params;
    }

    private int visibleFrameHeight() {
        Rect frame = new Rect();
        contentView.getWindowVisibleDisplayFrame(frame);
        return (frame.bottom - frame.top);
    }

    public static void attach(View view) {
        new SoftKeyboardResizer(view);
    }

    final void adjustContentHeight() {
        int visibleHeight = visibleFrameHeight();
        // requestLayout below triggers another layout pass, and returning early when the visible
        // height is unchanged stops that from repeating.
        if (visibleHeight == lastVisibleHeight){
            return;//重复执行
        }
        View rootView = contentView.getRootView();
        int rootHeight = rootView.getHeight();
        int keyboardHeight = rootHeight - visibleHeight;
        //软件盘的弹出高度一般大于屏幕高度的四分之一
        if (keyboardHeight > (rootHeight / 4)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                contentParams.height = rootHeight - keyboardHeight + offsetTop;//当前获取到可见高度有一点偏差
            } else {
                contentParams.height = rootHeight - keyboardHeight;//当前获取到可见高度有一点偏差
            }
        } else {
            contentParams.height = originalHeight;
        }
        contentView.requestLayout();
        lastVisibleHeight = visibleHeight;
    }
}
