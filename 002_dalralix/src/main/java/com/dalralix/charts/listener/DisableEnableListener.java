package com.dalralix.charts.listener;

/**
 * Told when a chart stops and starts taking user actions (e.g. while its data loads).
 */
public interface DisableEnableListener {

    void disabled();

    void enabled();
}
