/*
 * Callback carrying a WebView's load progress as a percentage.
 */
package com.galtavia.card.assistant.widget.pb;

import android.webkit.WebView;

/**
 * 网页加载进度回调
 */
public interface WebProgressListener {
    void onProgressChanged(WebView view, int newProgress);
}
