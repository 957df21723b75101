// Stand-in for the unserved ConvenientBanner library (not the real one), written for this app's callers.
package com.bigkoo.convenientbanner.listener;

/**
 * Stand-in for the unserved ConvenientBanner library (not the real one): told the index of a tapped
 * banner page.
 */
public interface OnItemClickListener {

    void onItemClick(int position);
}
