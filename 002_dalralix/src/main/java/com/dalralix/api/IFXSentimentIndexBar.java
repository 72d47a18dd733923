package com.dalralix.api;

/**
 * A bar of the sentiment index values of a period.
 */
public interface IFXSentimentIndexBar extends ITimedData {

    long getIndexTime();

    double getOpen();

    double getHigh();

    double getLow();

    double getClose();
}
