/*
 * Buffers log4j error events in one process-wide unbounded LinkedBlockingQueue for a consumer that
 * takes them with poll. The event-form put keeps only ERROR and FATAL and drops events once more
 * than 1000 are queued, while the bean-form put adds without filter or limit. poll blocks until an
 * entry arrives and returns null if the wait throws.
 */
package com.dalralix.login.controller;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Level;
import org.apache.log4j.helpers.LogLog;
import org.apache.log4j.spi.ThrowableInformation;

public class LocalLogMessageQueue implements ILocalLogMessageQueue {

    private BlockingQueue<LocalLogMessageBean> localLogMessageQueue;

    private LocalLogMessageQueue() {
        localLogMessageQueue = new LinkedBlockingQueue<LocalLogMessageBean>();
    }

    // singleton
    private static LocalLogMessageQueue INSTANCE = new LocalLogMessageQueue();

    public static LocalLogMessageQueue getInstance() {
        return INSTANCE;
    }

    @Override
    public void put(Level level, String loggerName, String renderedMessage, String[] throwableStrRep, ThrowableInformation throwableInformation) {

        // Any other level, such as WARN or INFO, returns here without queuing.
        if (level != Level.ERROR && level != Level.FATAL) {
            return;
        }

        LocalLogMessageBean localLogMessageBean = new LocalLogMessageBean(LocalLogMessageBean.LocalLogMessageBeanType.MESSAGE, level, loggerName, renderedMessage, throwableStrRep, throwableInformation);

        if (localLogMessageQueue != null) {
            int size = localLogMessageQueue.size();
            // The check runs before adding, so at size 1000 the event is still added, making 1001;
            // at 1001 it is refused and reported through LogLog.
            if (size > 1000) {
                LogLog.error("Cannot send the local log message to ALS, queue limit(1000) exceeded.");
                return;
            }
        }

        localLogMessageQueue.add(localLogMessageBean);
    }

    /**
     * No level filter or size cap applies here, so a bean is queued even when the event path is
     * past its limit.
     */
    public void put(LocalLogMessageBean localLogMessageBean) {
        localLogMessageQueue.add(localLogMessageBean);
    }

    public LocalLogMessageBean poll() {

        LocalLogMessageBean localLogMessageBean = null;
        try {
            // Long.MAX_VALUE seconds makes this an effectively unbounded wait for the next entry.
            localLogMessageBean = localLogMessageQueue.poll(Long.MAX_VALUE, TimeUnit.SECONDS);
        } catch (Throwable e) {
            LogLog.error(e.getMessage(), e);
        }

        return localLogMessageBean;
    }

}
