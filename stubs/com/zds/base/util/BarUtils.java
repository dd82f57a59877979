/* Stand-in for the com.zds.base library (not served): only the members this app calls. */
package com.zds.base.util;

import android.content.Context;
import android.content.res.Resources;

/** Status-bar helpers. */
public final class BarUtils {

    private BarUtils() {
    }

    /** Height of the status bar in px, from the system dimension (0 when it has none). */
    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
