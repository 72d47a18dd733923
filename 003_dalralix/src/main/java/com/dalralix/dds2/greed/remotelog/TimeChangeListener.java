/*
 * Turns changes of the local clock, reported by the feed time manager, into a flush of the
 * RemoteLog that registered it, so pending messages are sent without waiting for the next
 * interval.
 */
package com.dalralix.dds2.greed.remotelog;

import com.dalralix.charts.data.datacache.time.ITimeChangeListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TimeChangeListener implements ITimeChangeListener {
    
    private static final Logger LOGGER = LoggerFactory.getLogger(TimeChangeListener.class);
    
    private RemoteLog remoteLog = null;
    
    public TimeChangeListener(RemoteLog remoteLog) {
        this.remoteLog = remoteLog;
    }
    
    @Override
    public void localTimeWasChanged(long timeBeforeChange, long timeAfterChange) {
        try {
            // Errors from flush are logged, so no exception escapes to the caller.
            remoteLog.flush();
        } catch (Throwable e) {
            LOGGER.error(e.getMessage(), e);
        }
    }
}
