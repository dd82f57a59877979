/* Stand-in for the com.zds.base library (not served): only the members this app calls. */
package com.zds.base.util;

import android.content.Context;
import android.view.View;

/** Screen-size and dp helpers. */
public final class DensityUtils {

    private DensityUtils() {
    }

    /** dp to px, rounded to the nearest pixel. */
    public static int dip2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** Screen width in px. */
    public static int getWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Screen width in px. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** {width, height} the view wants, measured without constraints. */
    public static int[] getViewSize(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return new int[]{view.getMeasuredWidth(), view.getMeasuredHeight()};
    }
}
