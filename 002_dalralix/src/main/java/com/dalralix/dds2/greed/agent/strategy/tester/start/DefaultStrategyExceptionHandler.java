/*
 * Handles exceptions thrown from a running strategy's methods in the tester. It logs each one with
 * its source method and message, then cancels the loading progress listener held by the shared
 * start context.
 */
package com.dalralix.dds2.greed.agent.strategy.tester.start;

import com.dalralix.api.system.IStrategyExceptionHandler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of standart strategy exception handler provided in API <br>
 * Used in tester
 *
 */
public class DefaultStrategyExceptionHandler implements IStrategyExceptionHandler {

    private final Logger LOGGER = LoggerFactory.getLogger(DefaultStrategyExceptionHandler.class);
    /**
     * Only the context's loadingProgressListener is used here.
     */
    private TesterStartContext testerStartContext;

    DefaultStrategyExceptionHandler(TesterStartContext testerStartContext) {
        this.testerStartContext = testerStartContext;
    }

    /**
     * @see com.dalralix.api.system.IStrategyExceptionHandler#onException(long, com.dalralix.api.system.IStrategyExceptionHandler.Source, Throwable)
     */
    public void onException(long strategyId, Source source, Throwable t) {
        LOGGER.error("Exception thrown while running " + source + " method: " + t.getMessage(), t);
        // The cancel follows every logged exception, whatever the source or the strategy id.
        testerStartContext.loadingProgressListener.cancel();
    }

}
