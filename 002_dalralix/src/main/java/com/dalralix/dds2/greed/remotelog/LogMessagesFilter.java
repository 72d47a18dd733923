/*
 * Keeps, per message hash code, the time that hash last passed; accept() lets a message through
 * when its hash is new or older than the timeout. clean() drops expired entries so the map does
 * not grow with every message seen. A requested cancel or a null message is always refused.
 */
package com.dalralix.dds2.greed.remotelog;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * Lets each developer log message through once per timeout, so a repeating error is not sent over
 * and over.
 */
public class LogMessagesFilter implements ILogMessagesFilter {

    /**
     * Ten minutes, 600000 ms.
     */
    public static final long MESSAGE_HASH_TIMEOUT = TimeUnit.MINUTES.toMillis(10);

    private final Map<Integer, Long> sentAt = new ConcurrentHashMap<>();
    private final CancelRequest cancelRequest;

    public LogMessagesFilter(CancelRequest cancelRequest) {
        this.cancelRequest = cancelRequest;
    }

    @Override
    public boolean accept(String message) {
        if (cancelRequest.isCancelRequested() || message == null) {
            return false;
        }
        long now = System.currentTimeMillis();
        // Stores now only for an unseen hash; otherwise it returns the earlier time.
        Long last = sentAt.putIfAbsent(message.hashCode(), now);
        if (last == null) {
            return true;
        }
        // E.g. last 0, now 600001: passes and restarts the window; at exactly 600000 it is
        // refused.
        if (now - last > MESSAGE_HASH_TIMEOUT) {
            sentAt.put(message.hashCode(), now);
            return true;
        }
        return false;
    }

    @Override
    public void clean() {
        long now = System.currentTimeMillis();
        for (Iterator<Long> it = sentAt.values().iterator(); it.hasNext();) {
            if (now - it.next() > MESSAGE_HASH_TIMEOUT) {
                it.remove();
            }
        }
    }
}
