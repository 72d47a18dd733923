package com.dalralix.api;

/**
 * Height of one range bar, in pips of its instrument.
 */
public final class PriceRange {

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
