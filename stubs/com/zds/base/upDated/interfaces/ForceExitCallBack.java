/* Stand-in for the com.zds.base library (not served): only the members this app calls. */
package com.zds.base.upDated.interfaces;

/** Outcome of an app-update check. */
public interface ForceExitCallBack {

    /** A forced update was refused: the app should close. */
    void exit();

    /** An optional update was dismissed. */
    void cancel();

    /** Whether the server has a newer version. */
    void isHaveVersion(boolean isHaveVersion);
}
