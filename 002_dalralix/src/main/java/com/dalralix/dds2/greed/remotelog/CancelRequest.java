package com.dalralix.dds2.greed.remotelog;

/**
 * A flag shared by the remote log's threads: set once, they stop.
 */
public class CancelRequest {

    private volatile boolean cancelRequested;

    public void cancelRequested() {
        cancelRequested = true;
    }

    public boolean isCancelRequested() {
        return cancelRequested;
    }
}
