/*
 * Mutable holder of two long values with value-based equality, so instances can serve as hash keys
 * as long as their fields are not changed afterwards.
 */
package com.dalralix.charts.data.datacache.wrapper;

/**
 * Pair of longs.
 */
public class LongsPair {

    private long firstLong;
    private long secondLong;

    public LongsPair() {}

    public LongsPair(long firstLong, long secondLong) {
        this.firstLong = firstLong;
        this.secondLong = secondLong;
    }

    public long getFirstLong() {
        return firstLong;
    }

    public void setFirstLong(long firstLong) {
        this.firstLong = firstLong;
    }

    public long getSecondLong() {
        return secondLong;
    }

    public void setSecondLong(long secondLong) {
        this.secondLong = secondLong;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Folds each long's upper and lower 32 bits together with XOR, as Long.hashCode does, then
        // combines the two results with the usual multiplier 31. For example, (1, 0) gives 31 *
        // (31 + 1) + 0 = 992.
        result = prime * result + (int) (firstLong ^ (firstLong >>> 32));
        result = prime * result + (int) (secondLong ^ (secondLong >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires an exact class match, so an instance of a subclass never equals a plain
        // LongsPair.
        if (getClass() != obj.getClass()) {
            return false;
        }
        LongsPair other = (LongsPair)obj;
        if (firstLong != other.firstLong) {
            return false;
        }
        if (secondLong != other.secondLong) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "firstLong=" + firstLong + ", secondLong=" + secondLong;
    }
}
