package com.dalralix.charts.data.datacache.task;

/**
 * Data that waits to be written to a cache file, so that many small writes become one.
 */
public abstract class DelayedWriteTask {

    private final long creationTime = System.currentTimeMillis();

    public long getCreationTime() {
        return creationTime;
    }
}
