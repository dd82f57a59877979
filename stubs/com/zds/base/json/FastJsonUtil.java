/* Stand-in for the com.zds.base library (not served): only the members this app calls. */
package com.zds.base.json;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.zds.base.log.XLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** JSON helpers over fastjson. Blank or malformed input gives an empty list / null, never an exception. */
public final class FastJsonUtil {

    private FastJsonUtil() {
    }

    /** A JSON array as a list of clazz; empty for blank, null or malformed input. */
    public static <T> List<T> getList(String json, Class<T> clazz) {
        if (isBlank(json)) {
            return new ArrayList<>();
        }
        try {
            List<T> list = JSON.parseArray(json, clazz);
            return list != null ? list : new ArrayList<>();
        } catch (JSONException | ClassCastException e) {
            XLog.e("getList " + clazz.getSimpleName() + ": " + e.getMessage());
            return new ArrayList<>();
        }
    }

    /** A JSON object as clazz; null for blank or malformed input. */
    public static <T> T getObject(String json, Class<T> clazz) {
        if (isBlank(json)) {
            return null;
        }
        try {
            return JSON.parseObject(json, clazz);
        } catch (JSONException | ClassCastException e) {
            XLog.e("getObject " + clazz.getSimpleName() + ": " + e.getMessage());
            return null;
        }
    }

    /** The value of key in a JSON object as text (objects and arrays as JSON); null when absent. */
    public static String getString(String json, String key) {
        if (isBlank(json)) {
            return null;
        }
        try {
            JSONObject object = JSON.parseObject(json);
            return object == null ? null : object.getString(key);
        } catch (JSONException | ClassCastException e) {
            XLog.e("getString " + key + ": " + e.getMessage());
            return null;
        }
    }

    public static String toJSONString(Object object) {
        return JSON.toJSONString(object);
    }

    /** The whole text (UTF-8) of an asset file; "" when it cannot be read. */
    public static String getJson(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            XLog.e("getJson " + fileName + ": " + e.getMessage());
            return "";
        }
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty() || "null".equals(s.trim());
    }
}
