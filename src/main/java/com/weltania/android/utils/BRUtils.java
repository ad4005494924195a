package com.weltania.android.utils;

public class BRUtils {

    /** A number, or numeric text, as long; 0 where there is none. */
    public static long fmtLong(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return Long.parseLong(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int fmtInt(Object value) {
        return (int) fmtLong(value);
    }
}
