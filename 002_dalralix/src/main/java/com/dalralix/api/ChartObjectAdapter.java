package com.dalralix.api;

/**
 * A chart object listener that ignores every event, to override only the events needed.
 */
public class ChartObjectAdapter implements ChartObjectListener {

    @Override
    public void deleted(ChartObjectEvent event) {
    }
}
