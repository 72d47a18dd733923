package com.dalralix.dds2.greed.agent.strategy.ide.api;

/**
 * Kind of service whose source an editor shows.
 */
public enum ServiceSourceType {
    STRATEGY,
    INDICATOR,
    PLUGIN
}
