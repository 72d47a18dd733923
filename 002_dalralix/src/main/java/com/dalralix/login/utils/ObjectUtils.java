/*
 * True for null or a zero-length string; strings holding only whitespace count as non-empty.
 */
package com.dalralix.login.utils;

public class ObjectUtils {

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
