/*
 * Pairs a split's UTC date with its ratio. Comparison, equality and hash all use the date alone,
 * so a sorted or hashed set keeps a single split per date whatever the ratios.
 */
package com.dalralix.charts.data.datacache.splits;

import java.math.BigDecimal;

/**
 * A split of an instrument: its date and its ratio. Splits are ordered and equal by date.
 */
public class SplitUnit implements Comparable<SplitUnit> {

    private final long splitDateUTC;
    private final BigDecimal splitRatio;

    /**
     * The boxed date is unboxed into the primitive field, so a null date throws a
     * NullPointerException here.
     */
    public SplitUnit(Long splitDateUTC, BigDecimal splitRatio) {
        this.splitDateUTC = splitDateUTC;
        this.splitRatio = splitRatio;
    }

    public long getSplitDateUTC() {
        return splitDateUTC;
    }

    /**
     * Converted on every call, so the exact BigDecimal ratio can lose digits in the double.
     */
    public double getSplitRatio() {
        return splitRatio.doubleValue();
    }

    @Override
    public int compareTo(SplitUnit other) {
        return Long.compare(splitDateUTC, other.splitDateUTC);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof SplitUnit && ((SplitUnit) obj).splitDateUTC == splitDateUTC;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(splitDateUTC);
    }

    @Override
    public String toString() {
        return "SplitUnit[date=" + splitDateUTC + ", ratio=" + splitRatio + "]";
    }
}
