package com.dalralix.dds4.transport.client.netty.dropable;

import com.dalralix.dds4.transport.msg.system.InstrumentableLowMessage;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Knows the newest droppable message of each kind and instrument, so that one still waiting for
 * the listeners when a newer one arrives can be dropped.
 */
public class DropableMessageManager {

    private final Map<String, ProtocolMessage> newest = new ConcurrentHashMap<String, ProtocolMessage>();
    private final AtomicLong droppedCount = new AtomicLong();

    public static boolean isDropable(ProtocolMessage message) {
        return message instanceof InstrumentableLowMessage && ((InstrumentableLowMessage) message).isDropOnTimeout();
    }

    private static String key(ProtocolMessage message) {
        return message.getClass().getName() + ":" + ((InstrumentableLowMessage) message).getInstrument();
    }

    public void messageReceived(ProtocolMessage message) {
        if (isDropable(message)) {
            newest.put(key(message), message);
        }
    }

    /**
     * True when a newer message of the same kind and instrument arrived after this one.
     */
    public boolean isOutdated(ProtocolMessage message) {
        return isDropable(message) && newest.get(key(message)) != message;
    }

    public void messageDropped() {
        droppedCount.incrementAndGet();
    }

    public long getDroppedCount() {
        return droppedCount.get();
    }
}
