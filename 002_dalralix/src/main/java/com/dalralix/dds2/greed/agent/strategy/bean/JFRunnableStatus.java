package com.dalralix.dds2.greed.agent.strategy.bean;

/**
 * Life cycle of a strategy or plugin.
 */
public enum JFRunnableStatus {
    STOPPED,
    STARTING,
    RUNNING
}
