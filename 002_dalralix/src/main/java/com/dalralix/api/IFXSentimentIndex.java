package com.dalralix.api;

/**
 * The sentiment index of an instrument or currency: the share (0..100) of long positions.
 */
public interface IFXSentimentIndex {

    double getIndexValue();

    /**
     * @return the index value less its complement: 2 x value - 100
     */
    double getIndexTendency();

    long getIndexTime();
}
