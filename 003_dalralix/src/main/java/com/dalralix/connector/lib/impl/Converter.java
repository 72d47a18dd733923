/*
 * Supplies the Comparable sort key that ArrayComparator compares.
 */
package com.dalralix.connector.lib.impl;

public interface Converter<T> {

    @SuppressWarnings("rawtypes")
    public Comparable convert(T value);

}
