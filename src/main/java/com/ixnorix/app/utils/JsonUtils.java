/*
 * Converts objects to and from JSON with one shared Gson instance, including List<T> whose element
 * class is given at runtime; null or empty input returns "" or null instead of reaching Gson.
 */
package com.ixnorix.app.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;
import java.util.List;

public class JsonUtils {

    private static final Gson gson = new Gson();

    /**
     * Returns "" for null, where Gson itself would produce the text null.
     */
    public static String toJson(Object object) {
        if (object == null) {
            return "";
        }
        return gson.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    /**
     * Builds the List<T> type from clazz because a Class alone loses the element type to erasure;
     * null or empty JSON returns null, not an empty list.
     */
    public static <T> List<T> listFromJson(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return fromJson(json, $Gson$Types.newParameterizedTypeWithOwner(null, List.class, clazz));
    }

    private static <T> T fromJson(String json, Type type) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return gson.fromJson(json, type);
    }

}
