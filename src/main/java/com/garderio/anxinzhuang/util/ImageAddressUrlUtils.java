/*
 * Turns stored media paths into full URLs: empty input gives an empty string, or a default avatar
 * for head images, values already starting with "http" (including "https") pass through unchanged,
 * and anything else is appended to a fixed video or image host.
 */
package com.garderio.anxinzhuang.util;

import com.zds.base.util.StringUtil;

public class ImageAddressUrlUtils {


    public static String getVideoAddress(String thumbnail) {
        if (StringUtil.isEmpty(thumbnail)) {
            return "";
        } else if (thumbnail.startsWith("http")) {
            return thumbnail;
        }
        return "http://vedio.cdn.example/" + thumbnail;
    }

    public static String getAddress(String thumbnail) {
        if (StringUtil.isEmpty(thumbnail)) {
            return "";
        } else if (thumbnail.startsWith("http")) {
            return thumbnail;
        }
        return "http://cdn.example/" + thumbnail;
    }



    public static String getHeadAddress(String thumbnail) {
        if (StringUtil.isEmpty(thumbnail)) {
            return "https://oss.example/default/DefaultAvatar.png";
        } else if (thumbnail.startsWith("http")) {
            return thumbnail;
        }
        return "http://cdn.example/" + thumbnail;
    }

}
