package com.dalralix.dds2.greed.agent.strategy;

/**
 * Where a strategy runs: in this client, or on the strategy server.
 */
public enum StrategyType {
    LOCAL,
    REMOTE
}
