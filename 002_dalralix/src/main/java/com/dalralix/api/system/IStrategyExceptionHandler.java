package com.dalralix.api.system;

/**
 * Handles the exceptions strategies throw from their callbacks.
 */
public interface IStrategyExceptionHandler {

    /**
     * The callback of the strategy that threw.
     */
    enum Source {
        ON_START, ON_TICK, ON_BAR, ON_MESSAGE, ON_ACCOUNT, ON_STOP, ON_FEED_DATA
    }

    void onException(long strategyId, Source source, Throwable t);
}
