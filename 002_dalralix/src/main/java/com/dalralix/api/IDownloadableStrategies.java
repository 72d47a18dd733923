package com.dalralix.api;

/**
 * Strategies of the strategy server a strategy can run.
 */
public interface IDownloadableStrategies {
}
