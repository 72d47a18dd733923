package com.dalralix.dds2.greed.agent.strategy.bean;

/**
 * Told by JFRunnables when a local strategy starts or stops, with its process id.
 */
public interface IJFRunnablesListener {

    void onStrategyStart(long processId, StrategyNewBean bean);

    void onStrategyStop(long processId, StrategyNewBean bean);
}
