/* Stand-in for the com.zds.base library (not served): only the members this app calls. */
package com.zds.base.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Text helpers. */
public final class StringUtil {

    private StringUtil() {
    }

    /** True for null, "" and blank text. */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** A text field with nothing but blanks in it. */
    public static boolean isEmpty(android.widget.TextView view) {
        return view == null || isEmpty(view.getText().toString());
    }

    /** Money with two decimals, rounded half up: 2850.005 gives "2850.01". */
    public static String getFormatValue2(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** As {@link #getFormatValue2(double)} for a decimal string; blank gives "0.00", non-numeric text is returned as it is. */
    public static String getFormatValue2(String value) {
        if (isEmpty(value)) {
            return "0.00";
        }
        try {
            return new BigDecimal(value.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return value;
        }
    }

    /** Display name: null gives "", an 11-digit phone number is masked as 138****5678, other names are kept. */
    public static String getUserName(String name) {
        if (name == null) {
            return "";
        }
        String s = name.trim();
        if (s.matches("1\\d{10}")) {
            return s.substring(0, 3) + "****" + s.substring(7);
        }
        return name;
    }

    /** Epoch milliseconds as "yyyy-MM-dd HH:mm". */
    public static String formatDateMinute2(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(millis));
    }
}
