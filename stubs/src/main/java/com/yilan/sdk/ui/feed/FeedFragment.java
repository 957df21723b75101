// Stand-in for the unserved Yilan video feed SDK (not the real one), written for this app's callers.
package com.yilan.sdk.ui.feed;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the unserved Yilan video feed SDK (not the real one): the app only declares one, so
 * it has nothing to show.
 */
public class FeedFragment extends Fragment {

    /**
     * There is no feed to scroll here, so this does nothing.
     */
    public void scrollToTop() {
    }
}
