/*
 * Chrome client for WebFragment that forwards load progress to the fragment's progress indicator
 * and, once a page finishes, decides whether the back control is shown.
 */
package com.galtavia.card.assistant.fragment;

import android.graphics.Bitmap;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class VideoChromeClient extends WebChromeClient {
    final WebFragment owner;

    VideoChromeClient(WebFragment owner) {
        this.owner = owner;
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    }

    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        if (this.owner.progressIndicator != null) {
            this.owner.progressIndicator.onProgressChanged(webView, newProgress);
        }

        // At 100, a true backVisible keeps back shown; otherwise back shows only when
        // isNotHomePage() returns true.
        if (newProgress == 100) {
            if (this.owner.backVisible) {
                this.owner.setBackVisible(true);
            } else {
                this.owner.setBackVisible(this.owner.isNotHomePage());
            }
        }

    }
}
