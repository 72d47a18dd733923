/*
 * Collects, per received message class, how long messages waited in the client's event queue and
 * how long listeners took to handle them, in milliseconds. TransportClient feeds both series. A
 * poller takes each map whole and leaves a fresh empty one behind, so each sample lands in exactly
 * one poll.
 */
package com.dalralix.dds4.transport.client.utils;

import com.dalralix.dds4.ping.StatsStruct;
import com.dalralix.dds4.transport.common.protocol.mina.ISessionStats;

import java.util.HashMap;
import java.util.Map;

/**
 * Per message class timing of the messages a session received since the last poll.
 */
public class TransportSessionStats implements ISessionStats {

    /**
     * Not final, because each poll swaps in a new map. These are plain HashMaps, guarded by the
     * instance lock that every public method holds.
     */
    private Map<Class<?>, StatsStruct> serverMsgInClientQueueStats = new HashMap<Class<?>, StatsStruct>();
    private Map<Class<?>, StatsStruct> serverMsgProcessingStats = new HashMap<Class<?>, StatsStruct>();

    @Override
    public synchronized void messageWaitedInQueue(Class<?> messageClass, long millis) {
        add(serverMsgInClientQueueStats, messageClass, millis);
    }

    @Override
    public synchronized void messageProcessed(Class<?> messageClass, long millis) {
        add(serverMsgProcessingStats, messageClass, millis);
    }

    /**
     * Called only under that lock, so the get-then-put that creates a class's StatsStruct on its
     * first sample cannot race.
     */
    private static void add(Map<Class<?>, StatsStruct> stats, Class<?> messageClass, long millis) {
        StatsStruct ss = stats.get(messageClass);
        if (ss == null) {
            ss = new StatsStruct();
            stats.put(messageClass, ss);
        }
        ss.addValue(millis);
    }

    /**
     * The queue times since the last poll; the collection starts again empty.
     */
    public synchronized Map<Class<?>, StatsStruct> pollServerMsgInClientQueueStats() {
        Map<Class<?>, StatsStruct> stats = serverMsgInClientQueueStats;
        serverMsgInClientQueueStats = new HashMap<Class<?>, StatsStruct>();
        return stats;
    }

    public synchronized Map<Class<?>, StatsStruct> pollServerMsgProcessingStats() {
        Map<Class<?>, StatsStruct> stats = serverMsgProcessingStats;
        serverMsgProcessingStats = new HashMap<Class<?>, StatsStruct>();
        return stats;
    }
}
