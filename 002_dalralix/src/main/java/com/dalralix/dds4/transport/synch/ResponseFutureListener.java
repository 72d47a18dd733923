package com.dalralix.dds4.transport.synch;

/**
 * Told when a ResponseFuture gets its response or times out.
 */
public interface ResponseFutureListener {

    @SuppressWarnings("rawtypes")
    void requestComplete(ResponseFuture future);
}
