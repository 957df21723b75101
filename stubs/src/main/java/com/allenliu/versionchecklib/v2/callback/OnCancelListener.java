// Stand-in for the unserved versionchecklib library (not the real one), written for this app's callers.
package com.allenliu.versionchecklib.v2.callback;

/**
 * Stand-in for the unserved versionchecklib library (not the real one): told when the upgrade dialog
 * is cancelled.
 */
public interface OnCancelListener {

    void onCancel();
}
