/*
 * Converts numbers to floats and padded decimal strings for display: formatObj turns a String,
 * Integer or Float into a float, and formatObjString writes that float with at least pointNum
 * decimal digits.
 */
package com.garderio.anxinzhuang.util;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class FloatUtils {
    public static void main(String[] args) {
        formatObj("0.01",2);
    }

    public static float formatObj(Object obj,int pointNum) {
        String p="";
        for (int i = 0; i < pointNum; i++) {
            p+="0";
        }
        // pointNum 2 gives "#.00"; only the Float branch uses it, so String and Integer input is
        // not rounded, and other types, Double included, give 0.
        DecimalFormat decimalFormat = new DecimalFormat("#."+p);
        if (obj instanceof String) {
            return Float.valueOf((String)obj);
        }else if(obj instanceof Integer){
            return Float.valueOf(""+(int)obj);
        }else if (obj instanceof Float) {
            decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
            // US symbols keep a dot separator for parseFloat in any locale; 3.14159f with 2 gives
            // "3.14".
            decimalFormat.setDecimalFormatSymbols(new DecimalFormatSymbols(Locale.US));
            return Float.parseFloat(decimalFormat.format((float)obj));
        }
        return 0;
    }


    public static String formatObjString(Object obj,int pointNum) {
        float f=formatObj(obj,pointNum);
        String fString=f+"";
        String p="";
        if(pointNum>0){
            // Integer 5 with 2 gives "5.0", padded to "5.00"; longer fractions stay untruncated.
            String [] split=fString.split("\\.");
            if(split.length==1){
                for (int i = 0; i < pointNum; i++) {
                    p+="0";
                }
                fString+="."+p;
            }else{
                if(split.length==2&&split[1].length()<pointNum){
                    for (int i = 0; i < pointNum - split[1].length(); i++) {
                        p+="0";
                    }
                    fString+=p;
                }
            }
        }
        return fString;
    }

}
