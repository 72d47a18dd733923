package com.dalralix.charts.drawings;

/**
 * Values of a candle built from the bars between two times, with the type each value has.
 */
public enum CustomCandleParams {
    START_TIME(Long.class),
    END_TIME(Long.class),
    NUM_OF_PERIODS(Integer.class),
    OPEN_PRICE(Double.class),
    HIGH_PRICE(Double.class),
    LOW_PRICE(Double.class),
    CLOSE_PRICE(Double.class),
    VOLUME(Double.class),
    HIGH_LOW_RANGE(Double.class);

    private final Class<?> type;

    CustomCandleParams(Class<?> type) {
        this.type = type;
    }

    public Class<?> getType() {
        return type;
    }
}
