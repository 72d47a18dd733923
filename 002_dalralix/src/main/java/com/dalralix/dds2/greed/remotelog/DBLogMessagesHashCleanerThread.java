/*
 * Runs a background thread that repeatedly calls clean() on an ILogMessagesFilter until a shared
 * CancelRequest is set. Between runs it waits one minute longer than
 * LogMessagesFilter.MESSAGE_HASH_TIMEOUT. Another thread stops it through shutdown(), which sets
 * the request, wakes the wait through waitObject and then polls the volatile canceled flag. The
 * loop stops only through the cancel request.
 */
package com.dalralix.dds2.greed.remotelog;

import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DBLogMessagesHashCleanerThread extends Thread {

    private static final Logger LOGGER = LoggerFactory.getLogger(DBLogMessagesHashCleanerThread.class);

    private CancelRequest cancelRequest;
    /**
     * This flag is written by the cleaner thread when run() ends and read by shutdown() on another
     * thread, so it must stay volatile.
     */
    private volatile boolean canceled = false;
    /**
     * This monitor exists only so that shutdown() can end the wait between cleanings early.
     */
    private final Object waitObject = new Object();

    private ILogMessagesFilter logMessagesFilter;

    public DBLogMessagesHashCleanerThread(ILogMessagesFilter logMessagesFilter, CancelRequest cancelRequest) {
        this.logMessagesFilter = logMessagesFilter;
        this.cancelRequest = cancelRequest;
        setName("DB log messages hash cleaner thread");
    }

    public void run() {
        final long timeToWait = LogMessagesFilter.MESSAGE_HASH_TIMEOUT + TimeUnit.MINUTES.toMillis(1);

        while(!cancelRequest.isCancelRequested()) {
            try {
                logMessagesFilter.clean();
            } catch (Throwable e) {
                LOGGER.error(e.getMessage(), e);
            }
            doWait(timeToWait);
        }
        canceled = true;
    }

    /**
     * After each wake-up the remaining time is computed again from finishTime, so an early wake-up
     * does not shorten the full delay. The method returns at once when cancel is requested. An
     * interrupt ends the wait quietly, and run() then checks the request again.
     */
    private void doWait(long delay) {
        long timeToWait = delay;
        long finishTime = System.currentTimeMillis() + delay;
        try {
            synchronized (waitObject) {
                while (timeToWait > 0 && !cancelRequest.isCancelRequested()) {
                    waitObject.wait(timeToWait);
                    timeToWait = finishTime - System.currentTimeMillis();
                }
            }
        } catch (InterruptedException e) {
        }
    }

    /**
     * Calls are synchronized, so two shutdowns run one after the other, and a call after the
     * thread has finished returns true at once. The method polls every 200 ms and returns false
     * once shutdownTimeout is passed, with cancel still requested.
     */
    public synchronized boolean shutdown(long shutdownTimeout) {
        if (canceled) {
            return true;
        }

        cancelRequest.cancelRequested();
        long startShutdownTime = System.currentTimeMillis();

        synchronized (waitObject) {
            // If the thread is inside clean() rather than waiting, this notify has no effect, but
            // the loop condition in doWait sees the request before it waits again.
            waitObject.notify();
        }

        while (!canceled) {
            long shutdownDuration = (System.currentTimeMillis() - startShutdownTime);
            if (shutdownDuration > shutdownTimeout) {
                LOGGER.info("Cannot shutdown, timeout occured.");
                return false;
            }
            try {
                Thread.sleep(200);
            } catch (Throwable th) {
            }
        }
        LOGGER.info("Terminated.");
        return true;
    }
}
