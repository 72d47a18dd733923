/*
 * Measures one round trip to the trading server with a state machine: NEW, then WAITING when a
 * ping is sent, then exactly one of COMPLETED, ERROR or CANCELED. doAPIPingAsinc sends a
 * SystemTimeRequestMessage and waits for the answer on a daemon thread, while setPingResult lets a
 * ping answer that arrives separately complete the same wait. Because completed and the error path
 * change state only from WAITING, the first outcome wins and later answers or timeouts are
 * ignored.
 */
package com.dalralix.dds2.greed.connection;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.remotelog.AlsMessageFactory;
import com.dalralix.dds2.greed.util.NotificationUtils;
import com.dalralix.dds4.transport.RequestListenableFuture;
import com.dalralix.dds4.transport.msg.system.PingResponseMessage;
import com.dalralix.dds4.transport.msg.system.SystemTimeRequestMessage;

import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * One round trip to the trading server: a request that the server answers, or a ping answer that
 * arrives on its own. The time it took goes to the activity log; no answer within the timeout is an
 * error.
 */
public class PingHelper {

    private static final Logger LOGGER = LoggerFactory.getLogger(PingHelper.class);

    private enum State {
        NEW, WAITING, COMPLETED, ERROR, CANCELED
    }

    /**
     * The wait in milliseconds, passed to future.get.
     */
    private final long timeout;
    private volatile State state = State.NEW;
    private volatile long startTime;

    public PingHelper(long timeout) {
        this.timeout = timeout;
    }

    /**
     * Sends the ping and returns; the answer is awaited on its own thread.
     */
    public void doAPIPingAsinc() {
        final GreedTransportClient transportClient = GreedContext.getGreedTransportClient(this);
        if (transportClient == null || !transportClient.isOnline()) {
            // If there is no transport client, or it is offline, nothing is sent and the state
            // goes straight to ERROR.
            state = State.ERROR;
            return;
        }
        // startTime is written before the state becomes WAITING, so any code that sees WAITING
        // also sees the start time.
        startTime = System.currentTimeMillis();
        state = State.WAITING;
        Thread thread = new Thread(() -> {
            try {
                RequestListenableFuture future = transportClient.getTransportClient().sendRequestAsync(new SystemTimeRequestMessage());
                // This throws on a timeout, on interruption or on a failed request, and all of
                // these go to the catch block below.
                future.get(timeout, TimeUnit.MILLISECONDS);
                completed();
            } catch (Exception e) {
                synchronized (PingHelper.this) {
                    // The state changes to ERROR only while still WAITING, so a completion or
                    // cancel that came first is not overwritten.
                    if (state == State.WAITING) {
                        LOGGER.warn("API ping failed: " + e);
                        state = State.ERROR;
                    }
                }
            }
        }, "API ping");
        // As a daemon thread, a pending ping does not keep the JVM running.
        thread.setDaemon(true);
        thread.start();
    }

    public void setPingResult(PingResponseMessage pingResponseMessage) {
        completed();
    }

    private synchronized void completed() {
        if (state != State.WAITING) {
            return;
        }
        state = State.COMPLETED;
        // For example, with a start at 1000 ms and the answer at 1250 ms, 250 ms is posted as an
        // activity-log message.
        long pingTime = System.currentTimeMillis() - startTime;
        NotificationUtils.getInstance().postMessage(AlsMessageFactory.createTransportQueueALsMessage(pingTime, "API ping"));
    }

    public synchronized void cancel() {
        // A finished ping, whether COMPLETED or ERROR, keeps its state; only a NEW or WAITING ping
        // becomes CANCELED.
        if (state == State.WAITING || state == State.NEW) {
            state = State.CANCELED;
        }
    }

    public boolean isPingWaiting() {
        return state == State.WAITING;
    }

    public boolean isPingCompleted() {
        return state == State.COMPLETED;
    }

    public boolean isPingError() {
        return state == State.ERROR;
    }

    public boolean isPingCanceled() {
        return state == State.CANCELED;
    }
}
