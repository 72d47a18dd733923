/*
 * Holds the ask and the bid candle of one period side by side in public fields, with one shared
 * start time.
 */
package com.dalralix.charts.data.datacache;

/**
 * The ask and the bid candle of one period, as one record of a candle cache file.
 */
public class CandleDataPair {

    /**
     * Start of the period for both sides; each side's five fields keep the order open, close, low,
     * high, volume that CandleData uses.
     */
    public long time;
    public double askOpen;
    public double askClose;
    public double askLow;
    public double askHigh;
    public double askVol;
    public double bidOpen;
    public double bidClose;
    public double bidLow;
    public double bidHigh;
    public double bidVol;

    public CandleDataPair(long time, double askOpen, double askClose, double askLow, double askHigh, double askVol,
            double bidOpen, double bidClose, double bidLow, double bidHigh, double bidVol) {
        this.time = time;
        this.askOpen = askOpen;
        this.askClose = askClose;
        this.askLow = askLow;
        this.askHigh = askHigh;
        this.askVol = askVol;
        this.bidOpen = bidOpen;
        this.bidClose = bidClose;
        this.bidLow = bidLow;
        this.bidHigh = bidHigh;
        this.bidVol = bidVol;
    }
}
