package com.dalralix.api.indicators;

/**
 * Times of the first and last bars to load; addCurrentBar asks for the bar still forming to be
 * appended after the last one.
 */
class DataRange {
    long fromBarTime;
    long toBarTime;
    boolean addCurrentBar;
}
