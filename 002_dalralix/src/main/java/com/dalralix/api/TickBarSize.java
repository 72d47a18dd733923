package com.dalralix.api;

/**
 * Number of ticks in one tick bar.
 */
public final class TickBarSize {

    private final int size;

    private TickBarSize(int size) {
        this.size = size;
    }

    public static TickBarSize valueOf(int size) {
        if (size < 1) {
            throw new IllegalArgumentException("Tick bar size must be positive: " + size);
        }
        return new TickBarSize(size);
    }

    public int getSize() {
        return size;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof TickBarSize && ((TickBarSize) obj).size == size;
    }

    @Override
    public int hashCode() {
        return size;
    }

    @Override
    public String toString() {
        return size + " Ticks";
    }
}
