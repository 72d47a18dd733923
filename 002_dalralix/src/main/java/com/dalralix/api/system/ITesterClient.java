package com.dalralix.api.system;

/**
 * Client of the historical tester, with the ways it turns history into ticks.
 */
public interface ITesterClient {

    /**
     * How ticks are made from a candle when no real ticks are used.
     */
    enum InterpolationMethod {
        OPEN_TICK,
        CLOSE_TICK,
        FOUR_TICKS,
        CUBIC_SPLINE
    }

    /**
     * Which of the real ticks the tester feeds to a strategy.
     */
    enum DataLoadingMethod {
        ALL_TICKS,
        PIVOT_TICKS
    }
}
