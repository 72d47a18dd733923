/*
 * Immutable description of a real optional input: its default value, bounds, suggested step and
 * displayed decimals. The constructor keeps each value exactly as passed.
 */
package com.dalralix.api.indicators;

/**
 * The allowed values of a real optional input, with the number of decimals shown.
 */
public class DoubleRangeDescription {

    private final double defaultValue;
    private final double min;
    private final double max;
    private final double suggestedIncrement;
    private final int precision;

    /**
     * The four doubles share one type, so the compiler does not catch swapped arguments, such as
     * min and max given in the wrong order.
     */
    public DoubleRangeDescription(double defaultValue, double min, double max, double suggestedIncrement,
            int precision) {
        this.defaultValue = defaultValue;
        this.min = min;
        this.max = max;
        this.suggestedIncrement = suggestedIncrement;
        this.precision = precision;
    }

    public double getDefaultValue() {
        return defaultValue;
    }

    public double getMin() {
        return min;
    }

    public double getMax() {
        return max;
    }

    public double getSuggestedIncrement() {
        return suggestedIncrement;
    }

    public int getPrecision() {
        return precision;
    }
}
