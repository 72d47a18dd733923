package com.dalralix.charts.math.dataprovider;

/**
 * What a progress report belongs to: loading data or calculating indicators.
 */
public enum TargetProcessEnum {
    DATA,
    INDICATOR
}
