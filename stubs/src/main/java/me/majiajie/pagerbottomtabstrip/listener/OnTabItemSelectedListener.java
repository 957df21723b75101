// Stand-in for the unserved pager-bottom-tab-strip library (not the real one), written for this app's callers.
package me.majiajie.pagerbottomtabstrip.listener;

/**
 * Stand-in for the unserved pager-bottom-tab-strip library (not the real one): told when a tab is
 * selected (with the one selected before) and when the selected tab is selected again.
 */
public interface OnTabItemSelectedListener {

    void onSelected(int index, int old);

    void onRepeat(int index);
}
