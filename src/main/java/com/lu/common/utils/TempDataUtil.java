/*
 * Process-wide key-value map behind synchronized static methods, so its values outlive any one
 * Activity.
 */
package com.lu.common.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Values the game keeps while it runs (not saved), read by the channel.
 */
public class TempDataUtil {
    private static final Map<String, Object> sData = new HashMap<>();

    public static synchronized void setData(String key, Object value) {
        sData.put(key, value);
    }

    public static synchronized Object getData(String key, Object defaultValue) {
        Object value = sData.get(key);
        // A stored null reads as missing and yields defaultValue.
        return value != null ? value : defaultValue;
    }
}
