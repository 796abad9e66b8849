/*
 * Formats a single value, and null gives the unquoted word null, so it differs from a quoted
 * string.
 */
package com.evrerel.ercs.tech.aop.util;

import java.util.Arrays;

/**
 * Renders argument and result values for the aspects' log lines: text in quotes, arrays with
 * their elements, anything else through toString.
 */
public final class Strings {
    private Strings() {
    }

    public static String toString(Object value) {
        if (value == null) {
            return "null";
        }
        if (value instanceof CharSequence) {
            return "\"" + value + "\"";
        }
        if (value.getClass().isArray()) {
            // Wrapping the value in an Object[] lets deepToString handle primitive arrays too:
            // int[]{1,2} gives [[1, 2]], and the substring strips the outer brackets to leave [1,
            // 2].
            String s = Arrays.deepToString(new Object[]{value});
            return s.substring(1, s.length() - 1);
        }
        return value.toString();
    }
}
