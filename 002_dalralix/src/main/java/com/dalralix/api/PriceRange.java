package com.dalralix.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Height of one range bar, in pips of its instrument.
 */
public final class PriceRange implements Comparable<PriceRange> {

    /**
     * Largest pip count offered for a custom range.
     */
    public static final int MAXIMAL_PIP_COUNT = 1000;

    public static final PriceRange ONE_PIP = new PriceRange(1);
    public static final PriceRange THREE_PIPS = new PriceRange(3);

    private static final int[] JFOREX_PIP_COUNTS = { 1, 2, 3, 4, 5, 10, 15, 20, 25, 30, 50, 100 };

    private final int pipCount;

    private PriceRange(int pipCount) {
        this.pipCount = pipCount;
    }

    public static PriceRange valueOf(int pipCount) {
        if (pipCount < 1) {
            throw new IllegalArgumentException("Price range must be positive: " + pipCount);
        }
        return new PriceRange(pipCount);
    }

    /**
     * Reads back the text of toString ("N Pips"), or a plain number.
     */
    public static PriceRange valueOf(String text) {
        return valueOf(Integer.parseInt(text.trim().split(" ")[0]));
    }

    /**
     * @return the ranges offered in the period lists
     */
    public static List<PriceRange> createJForexPriceRanges() {
        List<PriceRange> ranges = new ArrayList<>();
        for (int pipCount : JFOREX_PIP_COUNTS) {
            ranges.add(valueOf(pipCount));
        }
        return ranges;
    }

    public String getName() {
        return toString();
    }

    @Override
    public int compareTo(PriceRange other) {
        return Integer.compare(pipCount, other.pipCount);
    }

    public int getPipCount() {
        return pipCount;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof PriceRange && ((PriceRange) obj).pipCount == pipCount;
    }

    @Override
    public int hashCode() {
        return pipCount;
    }

    @Override
    public String toString() {
        return pipCount + " Pips";
    }
}
