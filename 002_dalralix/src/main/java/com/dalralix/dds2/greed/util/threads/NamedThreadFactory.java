/*
 * Names each new thread after the pool plus a counter that starts at 1 and counts up across calls,
 * and marks every thread as a daemon, so these threads never keep the JVM running once all
 * non-daemon threads have ended.
 */
package com.dalralix.dds2.greed.util.threads;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes daemon threads named after their pool: "name-1", "name-2", ...
 */
public class NamedThreadFactory implements ThreadFactory {

    private final String name;
    private final AtomicInteger count = new AtomicInteger();

    public NamedThreadFactory(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, name + "-" + count.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    }
}
