package com.dalralix.api;

import java.io.File;
import java.util.Map;

/**
 * Starts and stops strategies from a strategy.
 */
public interface IStrategies {

    /**
     * @param configurables values of the strategy's Configurable fields, by field name
     * @return the id of the started strategy
     */
    long startStrategy(File jfxFile, IStrategyListener listener, Map<String, Object> configurables, boolean fullAccess)
            throws JFException;

    long startStrategy(IStrategy strategy, IStrategyListener listener, boolean fullAccess) throws JFException;

    void stopStrategy(long strategyId) throws JFException;

    void stopAll() throws JFException;
}
