// Stand-in for the unserved ConvenientBanner library (not the real one), written for this app's callers.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

/**
 * Stand-in for the unserved ConvenientBanner library (not the real one): makes a banner page, the
 * view inflated from getLayoutId() and the Holder that shows an item in it.
 */
public interface CBViewHolderCreator {

    int getLayoutId();

    Holder createHolder(View itemView);
}
