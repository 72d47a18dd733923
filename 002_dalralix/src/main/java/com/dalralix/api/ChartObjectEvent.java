package com.dalralix.api;

/**
 * An event of a chart object; a listener may cancel what it announces (a deletion).
 */
public class ChartObjectEvent {

    private final IChartObject chartObject;
    private boolean cancelled;

    public ChartObjectEvent(IChartObject chartObject) {
        this.chartObject = chartObject;
    }

    public IChartObject getChartObject() {
        return chartObject;
    }

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
