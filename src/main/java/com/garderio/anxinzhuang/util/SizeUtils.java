/*
 * Converts between density-independent units and pixels using the display metrics of the
 * application context from MyApplication's singleton; dp conversions use density and sp
 * conversions use scaledDensity, which also follows the user's font size setting.
 */
package com.garderio.anxinzhuang.util;

import com.garderio.anxinzhuang.base.MyApplication;

public class SizeUtils {
    public static int dp2px(float dpValue) {
        final float scale = MyApplication.getInstance()
                .getApplicationContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds non-negative results to the nearest pixel, e.g. 10
        // dp at density 2.75 gives 27.5 + 0.5 = 28.0, cast to 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(float pxValue) {
        final float scale = MyApplication.getInstance()
                .getApplicationContext().getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }


    public static int sp2px(float spValue) {
        final float fontScale = MyApplication.getInstance()
                .getApplicationContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }


    public static int px2sp(float pxValue) {
        final float fontScale = MyApplication.getInstance()
                .getApplicationContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }
}
