/*
 * Holds a single process-wide remote logging hub that owns up to two background sender threads,
 * one for the old service and one for the new, each draining its own blocking queue. initialize
 * must be called once before getInstance, and a second call throws. The constructor also registers
 * a TimeChangeListener with the feed's time manager, so a local clock change triggers flush.
 * flushAndTerminate removes that registration after draining both senders.
 */
package com.dalralix.dds2.greed.remotelog;

import com.dalralix.charts.data.datacache.FeedDataProvider;
import com.dalralix.charts.data.datacache.time.ITimeManager;
import com.dalralix.dds2.greed.util.PingStatisticsSendingMonitor;

import java.util.concurrent.LinkedBlockingQueue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The RemoteLog sends log messages to the remote log services.
 *
 */
public class RemoteLog {
    
    private static final Logger LOGGER = LoggerFactory.getLogger(RemoteLog.class);
    
    /**
     * Volatile so that getInstance, which is not synchronized, sees the instance published by the
     * synchronized initialize.
     */
    private static volatile RemoteLog INSTANCE = null;

    private volatile RemoteLogSendingThread remoteLogSendingThread;
    /**
     * Stays null, like its thread, when the matching service URL is blank; the same holds for the
     * new queue below, so callers of the getters must handle null.
     */
    private volatile LinkedBlockingQueue<RemoteLogDataBean> messagesToSend;
    
    private volatile NewRemoteLogSendingThread newRemoteLogSendingThread;
    private volatile LinkedBlockingQueue<NewRemoteLogDataBean> newMessagesToSend;

    private TimeChangeListener timeChangeListener;

    private RemoteLog(String oldServiceUrl, String newServiceUrl) {

        // A null or blank URL disables that channel entirely: no queue and no thread are created,
        // and flush and flushAndTerminate skip it.
        if(isServiceUrlValid(oldServiceUrl)) {
            messagesToSend = new LinkedBlockingQueue<RemoteLogDataBean>();
            remoteLogSendingThread = new RemoteLogSendingThread(messagesToSend, oldServiceUrl);
            remoteLogSendingThread.start();
        }
        
        if(isServiceUrlValid(newServiceUrl)) {
            newMessagesToSend = new LinkedBlockingQueue<NewRemoteLogDataBean>();
            newRemoteLogSendingThread = new NewRemoteLogSendingThread(newMessagesToSend, newServiceUrl);
            newRemoteLogSendingThread.start();
        }

        // Failures to register the listener are logged and ignored, so the senders still run even
        // if the feed provider or its time manager cannot be reached.
        try {
            timeChangeListener = new TimeChangeListener(this);
            FeedDataProvider defaultInstance = FeedDataProvider.getDefaultInstance();
            ITimeManager timeManager = defaultInstance.getTimeManager();
            timeManager.addTimeChangeListener(timeChangeListener);
        } catch (Throwable e) {
            LOGGER.error(e.getMessage(), e);
        }

    }
    
    public static synchronized void initialize(String serviceUrl, String newServiceUrl) {
        if(INSTANCE == null) {
            INSTANCE = new RemoteLog(serviceUrl, newServiceUrl);
        } else {
            throw new IllegalStateException("Already initialized.");
        }
    }
    public static synchronized boolean isInitialized() {
        return INSTANCE != null;
    }
    public static RemoteLog getInstance() {
        if(INSTANCE == null) {
            throw new IllegalStateException("The RemoteLog is not initialized");
        }
        return INSTANCE;
    }
    
    public synchronized void flushAndTerminate() {
        // Ping statistics sending is cancelled first and synchronously, then each sender is
        // drained in turn. Each sender's flushAndTerminate blocks until that thread has made its
        // final send, and a failure in one sender is logged without stopping the other.
        PingStatisticsSendingMonitor.getInstance().cancelSynchronously();
        if(remoteLogSendingThread != null) {
            try {
                remoteLogSendingThread.flushAndTerminate();
            } catch (Throwable e) {
                LOGGER.error(e.getMessage(), e);
            }
        }
        if(newRemoteLogSendingThread != null) {
            try {
                newRemoteLogSendingThread.flushAndTerminate();
            } catch (Throwable e) {
                LOGGER.error(e.getMessage(), e);
            }
        }

        try {
            FeedDataProvider defaultInstance = FeedDataProvider.getDefaultInstance();
            ITimeManager timeManager = defaultInstance.getTimeManager();
            timeManager.removeTimeChangeListener(timeChangeListener);
        } catch (Throwable e) {
            LOGGER.error(e.getMessage(), e);
        }            
    }
    /**
     * Only wakes the sender threads so they send at once; it does not wait for those sends to
     * finish.
     */
    public synchronized void flush() {
        if(remoteLogSendingThread != null) {
            try {
                remoteLogSendingThread.flush();
            } catch (Throwable e) {
                LOGGER.error(e.getMessage(), e);
            }
        }
        if(newRemoteLogSendingThread != null) {
            try {
                newRemoteLogSendingThread.flush();
            } catch (Throwable e) {
                LOGGER.error(e.getMessage(), e);
            }
        }
    }
    public synchronized LinkedBlockingQueue<RemoteLogDataBean> getMessagesToSend() {
        return messagesToSend;
    }
    public synchronized LinkedBlockingQueue<NewRemoteLogDataBean> getNewMessagesToSend() {
        return newMessagesToSend;
    }
    /**
     * Null, empty and whitespace-only strings are invalid, e.g. "  " gives false.
     */
    public static boolean isServiceUrlValid(String url) {
        if(url == null || url.trim().isEmpty()) {
            return false;
        } else {
            return true;
        }
    }
    
}
