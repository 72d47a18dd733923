package com.dalralix.api;

/**
 * An element of a feed (tick, bar or aggregated bar) that has a time.
 */
public interface ITimedData {

    /**
     * @return time of the element in milliseconds
     */
    long getTime();
}
