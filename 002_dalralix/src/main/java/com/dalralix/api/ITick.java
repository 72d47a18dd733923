package com.dalralix.api;

/**
 * One quote of an instrument. Volumes are in millions; the arrays hold the market depth, best
 * level first.
 */
public interface ITick extends ITimedData {

    double getAsk();

    double getBid();

    double getAskVolume();

    double getBidVolume();

    double[] getAsks();

    double[] getBids();

    double[] getAskVolumes();

    double[] getBidVolumes();
}
