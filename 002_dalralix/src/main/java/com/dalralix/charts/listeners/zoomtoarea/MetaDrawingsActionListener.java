package com.dalralix.charts.listeners.zoomtoarea;

/**
 * Told when the user starts and ends measuring candles on a chart.
 */
public interface MetaDrawingsActionListener {

    void measuringCandlesStarted();

    void measuringCandlesEnded();
}
