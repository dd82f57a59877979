package com.garderio.anxinzhuang.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar over the screen's content: transparent, or filled with a colour. Switching between the
 * two (as a collapsing header does) leaves the content where it is.
 */
public class StatusBarUtils {

    private StatusBarUtils() {
    }

    /** Content draws under a fully transparent status bar, with light icons. */
    public static void setTransparent(Activity activity) {
        apply(activity, Color.TRANSPARENT, false);
    }

    /** Fills the status bar with color; icons turn dark on a light colour. */
    public static void setColor(Activity activity, int color) {
        double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        apply(activity, color, luminance > 0.7);
    }

    private static void apply(Activity activity, int color, boolean darkIcons) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkIcons && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        window.setStatusBarColor(color);
    }
}
