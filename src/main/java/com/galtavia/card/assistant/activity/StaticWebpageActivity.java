/*
 * Shows a web page with a progress indicator: the toolbar and web view come from the layout bound
 * by BaseActivity, and initView wires a WebProgressHelper to the indicator, forwards the chrome
 * client's progress to it and then loads the page.
 */
package com.galtavia.card.assistant.activity;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galtavia.card.assistant.R;
import com.galtavia.card.assistant.base.BaseActivity;
import com.galtavia.card.assistant.bussessine.TaskWebView;
import com.galtavia.card.assistant.widget.CustomToolbar;
import com.galtavia.card.assistant.widget.pb.WebIndicator;
import com.galtavia.card.assistant.widget.pb.WebProgressHelper;

/**
 * 静态网页 at route "/static/webPage": the "title" extra in the toolbar, the "loadUrl" extra in the
 * web view.
 */
@Route(path = "/static/webPage")
public class StaticWebpageActivity extends BaseActivity {

    CustomToolbar customToolbar;

    TaskWebView mWebView;

    WebIndicator mIndicator;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_static_webpage;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing title extra gives a null title.
        customToolbar.setTitleAndBackIcon(getIntent().getStringExtra("title"), R.drawable.ic_back, null);
        WebProgressHelper progressHelper = WebProgressHelper.create();
        progressHelper.setIndicator(mIndicator);
        // A plain WebViewClient keeps link clicks inside this WebView instead of handing them to
        // another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressHelper.onProgressChanged(view, newProgress);
            }
        });
        // Loading starts only after both clients are set, so the first progress updates reach the
        // indicator.
        mWebView.loadUrl(getIntent().getStringExtra("loadUrl"));
    }
}
