/*
 * Static helpers for null-safe checks and comparisons, plus a mutable holder. The emptiness test
 * picks its check from the value's runtime kind (text, collection, map or array). Equality and
 * ordering accept nulls, and the remaining helpers give an unchecked cast and a default for null.
 * The methods share no state; each works on its arguments alone.
 */
package com.dalralix.dds2.greed.util;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;
import java.util.Objects;

/**
 * Null-safe checks and comparisons.
 */
public class ObjectUtils {

    /**
     * A mutable reference, for values set inside anonymous classes and read outside.
     */
    public static class Holder<T> {

        /**
         * Starts as null, so getValue returns null until setValue is called.
         */
        private T value;

        public T getValue() {
            return value;
        }

        public void setValue(T value) {
            this.value = value;
        }
    }

    public static <T> Holder<T> getHolder() {
        return new Holder<T>();
    }

    /**
     * The class argument is never read; it only fixes T for the caller, e.g.
     * getHodler(String.class) gives a Holder<String>.
     */
    public static <T> Holder<T> getHodler(Class<T> clazz) {
        return new Holder<T>();
    }

    /**
     * True for null, an empty string, collection, map or array.
     */
    public static boolean isNullOrEmpty(Object object) {
        if (object == null) {
            return true;
        } else if (object instanceof CharSequence) {
            // Only the length counts: a string of one space is not empty.
            return ((CharSequence) object).length() == 0;
        } else if (object instanceof Collection) {
            return ((Collection<?>) object).isEmpty();
        } else if (object instanceof Map) {
            return ((Map<?, ?>) object).isEmpty();
        } else if (object.getClass().isArray()) {
            // Array.getLength accepts primitive and object arrays alike, so a new int[0] counts as
            // empty.
            return Array.getLength(object) == 0;
        }
        return false;
    }

    public static boolean isNotNullOrEmpty(Object object) {
        return !isNullOrEmpty(object);
    }

    public static boolean isEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static boolean equals(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /**
     * Orders null before any value.
     */
    public static <T extends Comparable<? super T>> int compare(T first, T second) {
        // Same reference, including two nulls, gives 0.
        if (first == second) {
            return 0;
        } else if (first == null) {
            return -1;
        } else if (second == null) {
            return 1;
        }
        // compare(null, 5) is -1 and compare(5, null) is 1; two non-nulls use their natural order.
        return first.compareTo(second);
    }

    @SuppressWarnings("unchecked")
    public static <T> T cast(Object object) {
        // Unchecked: a wrong type surfaces as a ClassCastException only where the caller uses the
        // result.
        return (T) object;
    }

    public static <T> T defaultIfNull(T object, T defaultValue) {
        return object == null ? defaultValue : object;
    }

    /**
     * @return true when the collection holds a null element; the collection is not changed
     */
    public static boolean filterNull(Collection<?> collection) {
        if (collection == null) {
            return false;
        }
        for (Object element : collection) {
            if (element == null) {
                return true;
            }
        }
        return false;
    }
}
