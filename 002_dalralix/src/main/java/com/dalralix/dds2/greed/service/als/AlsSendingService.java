/*
 * Forwards a log level, logger name and message to the shared LocalLogMessageQueue instance,
 * passing null for its two remaining arguments; any exception from the queue is logged here and
 * never reaches the caller.
 */
package com.dalralix.dds2.greed.service.als;

import com.dalralix.dds2.greed.service.IAlsSendingService;
import com.dalralix.login.controller.LocalLogMessageQueue;

import org.apache.log4j.Level;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AlsSendingService implements IAlsSendingService {
    private static final Logger LOGGER = LoggerFactory.getLogger(AlsSendingService.class);

    public void put(Level level, String loggerName, String message) {
        try {
            LocalLogMessageQueue localLogMessageQueue = LocalLogMessageQueue.getInstance();
            localLogMessageQueue.put(level, loggerName, message, null, null);
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
        }
    }
}
