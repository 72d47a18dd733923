package com.dalralix.api.chart.mouse;

import java.awt.event.MouseEvent;

/**
 * A mouse event on a chart panel, with the time, bar and value under the mouse.
 */
public interface IChartPanelMouseEvent {

    MouseEvent getSourceEvent();

    long getTime();

    /**
     * @return the start time of the bar under the mouse
     */
    long getBarTime();

    /**
     * @return the price or indicator value under the mouse
     */
    double getValue();
}
