package com.dalralix.api;

/**
 * Notified when a strategy started by IStrategies starts and stops.
 */
public interface IStrategyListener {

    void onStart(long processId);

    void onStop(long processId);
}
