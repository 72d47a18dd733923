package com.dalralix.api.impl.connect;

/**
 * Told how the start of one strategy or plugin ends, and when it stops.
 */
public interface StrategyListener {

    void strategyStarted(long processId);

    void strategyStopped(long processId);

    void strategyStartingFailed();
}
