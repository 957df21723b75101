// Stand-in for the unserved versionchecklib library (not the real one), written for this app's callers.
package com.allenliu.versionchecklib.v2.callback;

/**
 * Stand-in for the unserved versionchecklib library (not the real one): setting it makes the upgrade
 * dialog forced, with no way past it.
 */
public interface ForceUpdateListener {

    void onShouldForceUpdate();
}
