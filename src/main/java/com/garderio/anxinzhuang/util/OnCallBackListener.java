package com.garderio.anxinzhuang.util;

/**
 * Receives the value chosen in a selector view, e.g. the speed picked in SpeedSelectView.
 */
public interface OnCallBackListener {
    void callBack(float value);
}
