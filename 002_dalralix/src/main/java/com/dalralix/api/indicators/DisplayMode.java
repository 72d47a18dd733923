package com.dalralix.api.indicators;

/**
 * Indicators display modes
 */
public enum DisplayMode {
    /**
     * Reference point is selected at the end of the period
     */
    CUSTOM_PERIOD_END,
    /**
     * Reference point is selected at the beginning of the period
     */
    CUSTOM_PERIOD_START,
    /**
     * Reference point is selected in the middle of the period
     */
    CUSTOM_PERIOD_MIDDLE;
}
