package com.dalralix.api.impl;

import com.dalralix.api.IDownloadableStrategies;

/**
 * Strategies of the strategy server a strategy can run.
 */
public class DownloadableStrategies implements IDownloadableStrategies {
}
