/*
 * Wraps a positive tick count as an immutable, comparable value. Instances come from valueOf or
 * the two constants and compare by count, and toString writes the "N Ticks" text that
 * valueOf(String) reads back.
 */
package com.dalralix.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Number of ticks in one tick bar.
 */
public final class TickBarSize implements Comparable<TickBarSize> {

    public static final TickBarSize TWO = new TickBarSize(2);
    public static final TickBarSize THREE = new TickBarSize(3);

    /**
     * The tick bar sizes offered in the period lists.
     */
    public static final List<TickBarSize> JFOREX_TRADE_BAR_SIZES = Collections.unmodifiableList(createJForexTickBarSizes());

    private final int size;

    private TickBarSize(int size) {
        this.size = size;
    }

    /**
     * Rejects zero and negatives. Each call builds a new instance, so compare sizes with equals,
     * not ==: valueOf(2) equals TWO but is not the same object.
     */
    public static TickBarSize valueOf(int size) {
        if (size < 1) {
            throw new IllegalArgumentException("Tick bar size must be positive: " + size);
        }
        return new TickBarSize(size);
    }

    /**
     * Reads back the text of toString ("N Ticks"), or a plain number.
     */
    public static TickBarSize valueOf(String text) {
        // Takes the text before the first space, so "10 Ticks" and "10" both give 10. A
        // non-numeric first token throws NumberFormatException, and "0 Ticks" fails the positive
        // check.
        return valueOf(Integer.parseInt(text.trim().split(" ")[0]));
    }

    /**
     * Returns a new, modifiable, ascending list on each call. The static list above is built from
     * one such call during class initialization.
     */
    public static List<TickBarSize> createJForexTickBarSizes() {
        List<TickBarSize> sizes = new ArrayList<>();
        for (int size : new int[] { 2, 3, 4, 5, 10, 20, 50, 100 }) {
            sizes.add(valueOf(size));
        }
        return sizes;
    }

    @Override
    public int compareTo(TickBarSize other) {
        return Integer.compare(size, other.size);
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
