/* Stand-in for the Android-PickerView library (not served): only the members this app calls. */
package com.bigkoo.pickerview.listener;

import java.util.Date;

/** Told about every change of the time picker's wheels before confirmation. */
public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
