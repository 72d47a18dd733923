package com.dalralix.set;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Orders elements by their natural order, so a sorted set can carry it along when serialized.
 */
public class ComparatorForComparable<T extends Comparable<T>> implements Comparator<T>, Serializable {

    private static final long serialVersionUID = 1L;

    @Override
    public int compare(T first, T second) {
        return first.compareTo(second);
    }
}
