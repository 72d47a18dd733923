package com.dalralix.api;

/**
 * One bar of prices: start time, open, high, low, close and volume (in millions).
 */
public interface IBar extends ITimedData {

    double getOpen();

    double getHigh();

    double getLow();

    double getClose();

    double getVolume();
}
