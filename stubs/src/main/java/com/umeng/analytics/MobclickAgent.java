// Stand-in for the unserved Umeng analytics library (not the real one), written for this app's callers.
package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for the unserved Umeng analytics library (not the real one): it records nothing, every
 * method does nothing.
 */
public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }
}
