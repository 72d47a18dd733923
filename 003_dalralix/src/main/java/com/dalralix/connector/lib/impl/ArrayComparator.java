/*
 * Orders elements by the Comparable key a Converter extracts from each, so callers can sort by any
 * derived value, ascending or descending.
 */
package com.dalralix.connector.lib.impl;

import java.util.Comparator;

public class ArrayComparator<T> implements Comparator<T> {

    private final boolean ascending;
    private final Converter<T> converter;

    public ArrayComparator(boolean ascending, Converter<T> converter) {
        this.ascending = ascending;
        this.converter = converter;
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    @Override
    public int compare(T o1, T o2) {

        Comparable c1 = converter.convert(o1);
        Comparable c2 = converter.convert(o2);

        int cmp = c1.compareTo(c2);
        // Negating the result flips the order, so a key that sorts first ascending sorts last when
        // ascending is false.
        return ascending ? cmp : -cmp;

    }

}
