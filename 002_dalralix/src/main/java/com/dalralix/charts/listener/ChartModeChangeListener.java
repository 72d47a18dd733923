package com.dalralix.charts.listener;

/**
 * Told when a chart enters or leaves the mode of drawing a new chart object with the mouse.
 */
public interface ChartModeChangeListener {

    void drawingModeChanged(boolean drawing);
}
