package com.dalralix.api.indicators;

/**
 * Calculates the values of a parent indicator that another indicator takes as input.
 */
public interface IIndicatorCalculator {

    /**
     * @return the value at the bar shift bars back
     */
    Object calculate(int shift);

    /**
     * @return the values of the bars from..to
     */
    Object calculate(long from, long to);
}
