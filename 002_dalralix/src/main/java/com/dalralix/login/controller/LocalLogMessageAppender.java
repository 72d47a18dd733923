package com.dalralix.login.controller;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.spi.LoggingEvent;

/**
 * The log4j appender that fills LocalLogMessageQueue: every event goes to the queue, which keeps
 * the errors for the log server.
 */
public class LocalLogMessageAppender extends AppenderSkeleton {

    @Override
    protected void append(LoggingEvent event) {
        LocalLogMessageQueue.getInstance().put(event.getLevel(), event.getLoggerName(), event.getRenderedMessage(),
                event.getThrowableStrRep(), event.getThrowableInformation());
    }

    @Override
    public boolean requiresLayout() {
        return false;
    }

    @Override
    public void close() {
        closed = true;
    }
}
