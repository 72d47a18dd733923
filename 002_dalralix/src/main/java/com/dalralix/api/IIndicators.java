package com.dalralix.api;

/**
 * Calculation of indicators over the history of an instrument.
 */
public interface IIndicators {

    /**
     * Price of a bar an indicator input is taken from.
     */
    enum AppliedPrice {
        CLOSE,
        OPEN,
        HIGH,
        LOW,
        MEDIAN_PRICE,
        TYPICAL_PRICE,
        WEIGHTED_CLOSE,
        TIMESTAMP,
        VOLUME
    }
}
