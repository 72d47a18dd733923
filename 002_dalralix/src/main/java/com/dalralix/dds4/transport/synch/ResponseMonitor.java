package com.dalralix.dds4.transport.synch;

import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Pairs responses with the requests they answer by request id. With a scheduler, a request that
 * gets no response within the timeout completes as timed out.
 */
public class ResponseMonitor<Req extends ProtocolMessage, Res extends ProtocolMessage> {

    public static final long DEFAULT_TIMEOUT = TimeUnit.MINUTES.toMillis(1);

    private final ScheduledExecutorService timeoutScheduler;
    private final Map<String, ResponseFuture<Req, Res>> futures = new ConcurrentHashMap<String, ResponseFuture<Req, Res>>();

    /**
     * @param timeoutScheduler runs the timeouts; with null, requests wait until answered
     */
    public ResponseMonitor(ScheduledExecutorService timeoutScheduler) {
        this.timeoutScheduler = timeoutScheduler;
    }

    public ResponseFuture<Req, Res> monitor(Req request) {
        final ResponseFuture<Req, Res> future = new ResponseFuture<Req, Res>(request.getRequestId(), request);
        futures.put(request.getRequestId(), future);
        if (timeoutScheduler != null) {
            timeoutScheduler.schedule(new Runnable() {
                @Override
                public void run() {
                    if (futures.remove(future.getRequestId(), future)) {
                        future.timeout();
                    }
                }
            }, DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS);
        }
        return future;
    }

    /**
     * Completes the request this response answers; false when none waits for it.
     */
    public boolean responseReceived(Res response) {
        ResponseFuture<Req, Res> future = response.getRequestId() != null ? futures.remove(response.getRequestId()) : null;
        if (future == null) {
            return false;
        }
        future.responseReceived(response);
        return true;
    }
}
