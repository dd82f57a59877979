/* Stand-in for the Android-PickerView library (not served): only the members this app calls. */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Receives the chosen date when the time picker is confirmed. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
