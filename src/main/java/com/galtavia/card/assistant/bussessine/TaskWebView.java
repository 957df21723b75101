/*
 * A WebView that reports each vertical scroll to an optional ScrollCallback, passing how far the
 * page moved and where it now is.
 */
package com.galtavia.card.assistant.bussessine;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 会把页面滚动报告给 ScrollCallback 的 WebView
 */
public class TaskWebView extends WebView {

    public interface ScrollCallback {
        /**
         * @param deltaY  本次纵向滚动的距离
         * @param offsetY 当前纵向滚动位置
         */
        void onScrolled(int deltaY, int offsetY);
    }

    private ScrollCallback scrollCallback;

    public TaskWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollCallback(ScrollCallback scrollCallback) {
        this.scrollCallback = scrollCallback;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollCallback != null) {
            // deltaY is the new top minus the old, so scrolling down from 120 to 200 reports (80,
            // 200) and scrolling back up gives a negative delta; with no callback set nothing is
            // reported.
            scrollCallback.onScrolled(t - oldt, t);
        }
    }
}
