package com.dalralix.charts.chartbuilder;

/**
 * The user's operations on the view of a chart: moving in time, zooming and scaling.
 */
public interface IMainOperationManager {

    /**
     * Moves the chart by the given number of bars (positive moves to earlier data).
     */
    void moveChart(int bars);

    void zoomIn();

    void zoomOut();

    /**
     * Stretches the value scale of the instrument at idx by the dragged part of the panel height.
     *
     * @param dragId the same for every call of one mouse drag
     */
    void scaleMainChartView(int idx, double heightFraction, int dragId);

    void shiftToLastTick();
}
