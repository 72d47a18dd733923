package com.dalralix.dds2.greed.service;

import org.apache.log4j.Level;

/**
 * Queues a local log line for the developer log of the log server.
 */
public interface IAlsSendingService {

    void put(Level level, String loggerName, String message);
}
