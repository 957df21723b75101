/*
 * Feeds page-load progress into a WebIndicator and hides the bar once loading reaches 100.
 */
package com.galtavia.card.assistant.widget.pb;

import android.view.View;
import android.webkit.WebView;

/**
 * 把网页加载进度显示在 WebIndicator 上, 加载完隐藏
 */
public class WebProgressHelper implements WebProgressListener {

    private WebIndicator indicator;

    public static WebProgressHelper create() {
        return new WebProgressHelper();
    }

    public void setIndicator(WebIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Uses the indicator from setIndicator directly, so that must be called before the first
        // progress callback.
        indicator.setProgress(newProgress);
        // At 100 the bar goes GONE; any lower value, such as when a new load starts, shows it
        // again.
        indicator.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
    }
}
