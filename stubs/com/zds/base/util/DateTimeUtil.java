/* Stand-in for the com.zds.base library (not served): only the members this app calls. */
package com.zds.base.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Formats epoch-millisecond times in the device time zone. */
public final class DateTimeUtil {

    private static final long MINUTE = 60_000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private DateTimeUtil() {
    }

    /** e.g. "2024-03-05 14:07:09". */
    public static String formatDateTime(long millis) {
        return formatDateTime(millis, "yyyy-MM-dd HH:mm:ss");
    }

    public static String formatDateTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** e.g. "2024-03-05". */
    public static String formatDate(long millis) {
        return formatDateTime(millis, "yyyy-MM-dd");
    }

    /**
     * Relative text for recent times: under a minute "刚刚", then "N分钟前", "N小时前", "N天前" up to
     * a week; older (or future) times as a date.
     */
    public static String formatFriendly(Date date) {
        if (date == null) {
            return "";
        }
        long ago = System.currentTimeMillis() - date.getTime();
        if (ago < 0 || ago >= 7 * DAY) {
            return formatDate(date.getTime());
        }
        if (ago < MINUTE) {
            return "刚刚";
        }
        if (ago < HOUR) {
            return ago / MINUTE + "分钟前";
        }
        if (ago < DAY) {
            return ago / HOUR + "小时前";
        }
        return ago / DAY + "天前";
    }
}
