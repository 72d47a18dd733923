package com.dalralix.charts.listeners;

/**
 * Told when the user starts and ends dragging an alert line on a chart.
 */
public interface AlertsActionListener {

    void alertEditingStarted();

    void alertEditingEnded();
}
