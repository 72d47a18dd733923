/*
 * Four named drawing modes for chart objects, one being DEFAULT.
 */
package com.dalralix.charts.drawings;

public enum ChartObjectDrawingMode {
    DEFAULT,
    GLOBAL_ON_MAIN_WITH_SUBCHARTS,
    GLOBAL_ON_SUBCHART,
    GLOBAL_ON_LAST_SUBCHART
}
