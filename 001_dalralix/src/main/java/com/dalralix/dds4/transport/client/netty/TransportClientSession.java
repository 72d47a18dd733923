/*
 * Keeps one channel's state for a transport client: the client itself, a fixed ping timeout, and a
 * running count of ticks with the wall-clock time of the latest one. The session stats and session
 * id are read from the client on each call. tickReceived may run on any thread, and the atomic
 * counter and volatile time keep both values visible to toString.
 */
package com.dalralix.dds4.transport.client.netty;

import com.dalralix.dds4.transport.client.TransportClient;
import com.dalralix.dds4.transport.common.protocol.mina.ISessionStats;

import java.util.concurrent.atomic.AtomicLong;

/**
 * The state a transport client's secondary (UDP) channel shares with its handler: whose listeners
 * get the messages, the heartbeat timeout, and the ticks received.
 */
public class TransportClientSession {

    private final TransportClient transportClient;
    private final long secondaryConnectionPingTimeout;
    private final AtomicLong ticksReceived = new AtomicLong();
    /**
     * Stays 0 until the first tickReceived, then holds milliseconds since the epoch.
     */
    private volatile long lastTickTime;

    public TransportClientSession(TransportClient transportClient, long secondaryConnectionPingTimeout) {
        this.transportClient = transportClient;
        this.secondaryConnectionPingTimeout = secondaryConnectionPingTimeout;
    }

    public TransportClient getTransportClient() {
        return transportClient;
    }

    public long getSecondaryConnectionPingTimeout() {
        return secondaryConnectionPingTimeout;
    }

    /**
     * Not cached here: each call asks the client, so it returns the client's current stats object.
     */
    public ISessionStats getSessionStats() {
        return transportClient.getTransportSessionStats();
    }

    public void tickReceived() {
        ticksReceived.incrementAndGet();
        lastTickTime = System.currentTimeMillis();
    }

    @Override
    public String toString() {
        return "TransportClientSession(" + transportClient.getSessionId() + ", ticks " + ticksReceived.get() + ", last tick at "
                + lastTickTime + ")";
    }
}
