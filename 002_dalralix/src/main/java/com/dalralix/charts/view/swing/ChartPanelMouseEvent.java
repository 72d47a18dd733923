package com.dalralix.charts.view.swing;

import com.dalralix.api.chart.mouse.IChartPanelMouseEvent;

import java.awt.event.MouseEvent;

/**
 * A mouse event of a chart panel with the chart coordinates under the mouse: the exact time, the start
 * time of the bar under it and the value.
 */
public class ChartPanelMouseEvent implements IChartPanelMouseEvent {

    private final MouseEvent sourceEvent;
    private final long time;
    private final long barTime;
    private final double value;

    public ChartPanelMouseEvent(MouseEvent sourceEvent, long time, long barTime, double value) {
        this.sourceEvent = sourceEvent;
        this.time = time;
        this.barTime = barTime;
        this.value = value;
    }

    @Override
    public MouseEvent getSourceEvent() {
        return sourceEvent;
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public long getBarTime() {
        return barTime;
    }

    @Override
    public double getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "ChartPanelMouseEvent[time=" + time + ", barTime=" + barTime + ", value=" + value + ", " + sourceEvent + "]";
    }
}
