package com.dalralix.dds2.greed.util;

/**
 * Told the server's time every second by {@link ApplicationClock}.
 */
public interface ClockListener {

    /**
     * @param serverTime the server's time, null while it is not known
     */
    void updateTime(Long serverTime);
}
