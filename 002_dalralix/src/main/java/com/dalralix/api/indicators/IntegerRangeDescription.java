/*
 * Holds the default, minimum, maximum and suggested step of an integer option; all four are final
 * and stored exactly as passed, with no check that the default lies between min and max.
 */
package com.dalralix.api.indicators;

/**
 * The allowed values of an integer optional input.
 */
public class IntegerRangeDescription {

    private final int defaultValue;
    private final int min;
    private final int max;
    private final int suggestedIncrement;

    /**
     * Example: (14, 2, 100, 1) gives a default of 14, allowed values 2 to 100, stepping by 1.
     */
    public IntegerRangeDescription(int defaultValue, int min, int max, int suggestedIncrement) {
        this.defaultValue = defaultValue;
        this.min = min;
        this.max = max;
        this.suggestedIncrement = suggestedIncrement;
    }

    public int getDefaultValue() {
        return defaultValue;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    public int getSuggestedIncrement() {
        return suggestedIncrement;
    }
}
