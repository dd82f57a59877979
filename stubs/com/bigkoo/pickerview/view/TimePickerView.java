/* Stand-in for the Android-PickerView library (not served): only the members this app calls. */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Dialog with one wheel per shown unit (year, month, day, hour, minute, second as chosen by the
 * type flags). Every wheel change is reported to the change listener; confirm reports the date.
 */
public class TimePickerView {
    private static final String[] UNITS = {"年", "月", "日", "时", "分", "秒"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final PickerFrame frame;
    private final Calendar current;
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final boolean cyclic;

    public TimePickerView(Context context, OnTimeSelectListener listener, OnTimeSelectChangeListener changeListener,
                          Calendar date, boolean[] type, boolean cyclic, String title, int titleColor,
                          int submitColor, int cancelColor) {
        frame = new PickerFrame(context, title, titleColor, submitColor, cancelColor, 0, 0, true);
        this.cyclic = cyclic;
        current = date == null ? Calendar.getInstance() : (Calendar) date.clone();
        for (int i = 0; i < wheels.length; i++) {
            if (type == null || i >= type.length || !type[i]) continue;
            final int unit = i;
            wheels[i] = frame.addWheel();
            wheels[i].setFormatter(value -> value + UNITS[unit]);
            wheels[i].setOnValueChangedListener((picker, oldValue, newValue) -> {
                set(unit, newValue);
                sync();
                if (changeListener != null) changeListener.onTimeSelectChanged(current.getTime());
            });
        }
        sync();
        frame.confirm.setOnClickListener(v -> {
            frame.dialog.dismiss();
            if (listener != null) listener.onTimeSelect(current.getTime(), v);
        });
    }

    public void show() {
        frame.dialog.show();
    }

    private void set(int unit, int value) {
        if (unit > 1) {
            current.set(FIELDS[unit], value);
            return;
        }
        // Changing year or month keeps the day inside the new month (31 Jan -> Feb gives 28/29 Feb).
        int day = current.get(Calendar.DAY_OF_MONTH);
        current.set(Calendar.DAY_OF_MONTH, 1);
        current.set(FIELDS[unit], unit == 1 ? value - 1 : value);
        current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    private void sync() {
        int[][] ranges = {{1900, 2100}, {1, 12}, {1, current.getActualMaximum(Calendar.DAY_OF_MONTH)},
                {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < wheels.length; i++) {
            if (wheels[i] == null) continue;
            wheels[i].setMinValue(ranges[i][0]);
            wheels[i].setMaxValue(ranges[i][1]);
            wheels[i].setValue(current.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            wheels[i].setWrapSelectorWheel(cyclic);
        }
    }
}
