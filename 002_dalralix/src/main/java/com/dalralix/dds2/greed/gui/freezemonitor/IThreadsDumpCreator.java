package com.dalralix.dds2.greed.gui.freezemonitor;

/**
 * Makes a dump of the stacks of all threads when the Event Dispatch Thread froze.
 */
public interface IThreadsDumpCreator {

    /**
     * @return the dump, or "" when the dumping thread was interrupted
     */
    String createAndGet();

    /**
     * @param thread the thread that makes the dump
     */
    void setThread(Thread thread);

    /**
     * @param freeze how long the Event Dispatch Thread froze, in nanoseconds
     */
    void setFreeze(long freeze);
}
