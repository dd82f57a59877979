/* Stand-in for the HappyBubble library (not served): only the members this app calls. */
package com.xujiaji.happybubble;

import android.content.Context;

public final class Util {
    private Util() {
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
