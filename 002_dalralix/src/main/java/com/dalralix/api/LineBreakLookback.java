/*
 * Immutable value holding a line-break lookback count, limited to 2 through 10 lines. Every
 * factory goes through the range-checked valueOf(int), so no instance outside that range can
 * exist. Each call creates a new object, so instances must be compared with equals or compareTo,
 * which both use the line count.
 */
package com.dalralix.api;

/**
 * Number of lines a line break chart looks back at to decide a reversal.
 */
public final class LineBreakLookback implements Comparable<LineBreakLookback> {

    public static final int MIN_NUMBER_OF_LINES = 2;
    public static final int MAX_NUMBER_OF_LINES = 10;
    private static final int DEFAULT_NUMBER_OF_LINES = 3;

    private final int numOfLines;

    private LineBreakLookback(int numOfLines) {
        this.numOfLines = numOfLines;
    }

    public static LineBreakLookback valueOf(int numOfLines) {
        // Both bounds are inclusive, so 2 and 10 are accepted and 1 or 11 throws.
        if (numOfLines < MIN_NUMBER_OF_LINES || numOfLines > MAX_NUMBER_OF_LINES) {
            throw new IllegalArgumentException("Line break lookback must be " + MIN_NUMBER_OF_LINES + ".."
                    + MAX_NUMBER_OF_LINES + ": " + numOfLines);
        }
        return new LineBreakLookback(numOfLines);
    }

    /**
     * Parses the text written by toString, or a plain number.
     */
    public static LineBreakLookback valueOf(String numOfLines) {
        // Surrounding spaces are trimmed first, so " 5 " gives 5. Non-numeric text throws
        // NumberFormatException, which is an IllegalArgumentException, and a null argument throws
        // NullPointerException.
        return valueOf(Integer.parseInt(numOfLines.trim()));
    }

    public static LineBreakLookback getDefault() {
        return valueOf(DEFAULT_NUMBER_OF_LINES);
    }

    public static LineBreakLookback[] createAllPossibleNLineBreakLookbackValues() {
        // Holds 10 - 2 + 1 = 9 entries, for lookbacks 2 through 10 in ascending order.
        LineBreakLookback[] values = new LineBreakLookback[MAX_NUMBER_OF_LINES - MIN_NUMBER_OF_LINES + 1];
        for (int i = 0; i < values.length; i++) {
            values[i] = valueOf(MIN_NUMBER_OF_LINES + i);
        }
        return values;
    }

    public int getNumOfLines() {
        return numOfLines;
    }

    @Override
    public int compareTo(LineBreakLookback other) {
        return Integer.compare(numOfLines, other.numOfLines);
    }

    @Override
    public boolean equals(Object obj) {
        // Equality uses the count alone, because valueOf never reuses instances.
        return obj instanceof LineBreakLookback && ((LineBreakLookback) obj).numOfLines == numOfLines;
    }

    @Override
    public int hashCode() {
        return numOfLines;
    }

    @Override
    public String toString() {
        return String.valueOf(numOfLines);
    }
}
