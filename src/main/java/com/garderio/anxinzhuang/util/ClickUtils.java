/*
 * Debounces clicks app-wide with one shared timestamp: a call within 1000 ms of the last accepted
 * call returns true and does not reset it.
 */
package com.garderio.anxinzhuang.util;

public class ClickUtils {
    private static long lastClickTime;
    public static boolean isFastDoubleClick(){
        long time = System.currentTimeMillis();
        long timeDifference=time-lastClickTime;
        if(timeDifference<1000){
            return true;
        }
        lastClickTime=time;
        return false;
    }
}
