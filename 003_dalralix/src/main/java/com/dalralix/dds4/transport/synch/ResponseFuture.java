/*
 * Tracks one outstanding request until a response arrives or it times out, letting callers either
 * block in join or register a listener. One lock object guards the state. responseReceived and
 * timeout each record the end time, set a final state and wake every waiting thread, then call the
 * listener outside the lock. join returns at once when the state has already left STATE_WAIT.
 */
package com.dalralix.dds4.transport.synch;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ResponseFuture<Req, Res> {

    private static final Logger LOGGER = LoggerFactory.getLogger(ResponseFuture.class);

    /**
     * STATE_WAIT lasts until responseReceived sets STATE_OK or timeout sets STATE_TIMEOUTED.
     */
    public enum ResponseFutureState {
        STATE_WAIT, STATE_OK, STATE_TIMEOUTED;
    }

    private String requestId;
    private Res response;
    private Req requestMessage;

    private ResponseFutureListener listener;

    private ResponseFutureState state = ResponseFutureState.STATE_WAIT;

    private Object lock = new Object();
    /**
     * Milliseconds since the epoch; with endTime it gives the round trip, e.g. created at 1000 and
     * ended at 1250 is 250 ms.
     */
    private long createdTime = System.currentTimeMillis();
    
    /**
     * Stays null until the future completes.
     */
    private Long endTime;
    
    public ResponseFuture(String requestId, Req requestMessage) {
        this.requestId = requestId;
        this.requestMessage = requestMessage;
    }

    /**
     * Checking the state and waiting under the same lock means a completion cannot happen between
     * the check and the wait; an interrupt is logged and the method returns.
     */
    public void join() {
        synchronized (lock) {
            if (state != ResponseFutureState.STATE_WAIT) {
                return;
            }

            try {
                lock.wait();
            } catch (InterruptedException e) {
                LOGGER.error(e.getLocalizedMessage(), e);
            }
        }
    }

    /**
     * A timeout of 0 waits without limit, as with Object.wait; on return the state may still be
     * STATE_WAIT, so callers check getState.
     */
    public void join(long timeout) {
        synchronized (lock) {
            if (state != ResponseFutureState.STATE_WAIT) {
                return;
            }

            try {
                lock.wait(timeout);
            } catch (InterruptedException e) {
                LOGGER.error(e.getLocalizedMessage(), e);
            }
        }
    }

    public ResponseFutureListener getListener() {
        return listener;
    }

    /**
     * A listener set after completion is called at once.
     */
    public void setListener(ResponseFutureListener listener) {
        this.listener = listener;

        synchronized (lock) {
            if (state != ResponseFutureState.STATE_WAIT) {
                listener.requestComplete(this);
            }
        }
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public Res getResponse() {
        return response;
    }

    public void setResponse(Res response) {
        this.response = response;
    }

    public ResponseFutureState getState() {
        return state;
    }

    public void timeout() {
        synchronized (lock) {
            endTime = System.currentTimeMillis();
            state = ResponseFutureState.STATE_TIMEOUTED;
            lock.notifyAll();
        }

        if (listener != null) {
            listener.requestComplete(this);
        }
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    /**
     * The response is stored under the lock before notifyAll, so a thread leaving join sees it.
     */
    public void responseReceived(Res message) {
        synchronized (lock) {
            endTime = System.currentTimeMillis();
            this.response = message;
            state = ResponseFutureState.STATE_OK;
            lock.notifyAll();
        }

        if (listener != null) {
            listener.requestComplete(this);
        }
    }

    public Long getEndTime() {
        return endTime;
    }
    public Req getRequestMessage() {
        return requestMessage;
    }

    public void setRequestMessage(Req requestMessage) {
        this.requestMessage = requestMessage;
    }
}
