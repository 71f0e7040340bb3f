package com.zenvovel.asdk.core.common;

import java.util.Map;

/**
 * Null-safe reads from report params: a null map or a missing key gives 0 or "".
 */
public class MapWrapper {

    /**
     * Numbers given as strings are parsed; a value that is no number gives 0.
     */
    public static int getInt(String key, Map<String, Object> map) {
        Object value = map == null ? null : map.get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return (int) Double.parseDouble(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String getStr(String key, Map<String, Object> map) {
        Object value = map == null ? null : map.get(key);
        return value == null ? "" : String.valueOf(value);
    }
}
