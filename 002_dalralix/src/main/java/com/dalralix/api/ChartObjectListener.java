package com.dalralix.api;

/**
 * Receives the events of a chart object.
 */
public interface ChartObjectListener {

    /**
     * The chart object is about to be deleted; event.cancel() keeps it.
     */
    void deleted(ChartObjectEvent event);
}
