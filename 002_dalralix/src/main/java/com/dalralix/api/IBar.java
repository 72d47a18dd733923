package com.dalralix.api;

/**
 * One bar of prices: start time, open, high, low, close and volume (in millions).
 */
public interface IBar {

    long getTime();

    double getOpen();

    double getHigh();

    double getLow();

    double getClose();

    double getVolume();
}
