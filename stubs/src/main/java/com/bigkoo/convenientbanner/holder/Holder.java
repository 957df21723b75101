// Stand-in for the unserved ConvenientBanner library (not the real one), written for this app's callers.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

/**
 * Stand-in for the unserved ConvenientBanner library (not the real one): one banner page. The
 * constructor calls initView with the page's view; updateUI shows an item in it.
 */
public abstract class Holder<T> {

    public Holder(View itemView) {
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void updateUI(T data);
}
