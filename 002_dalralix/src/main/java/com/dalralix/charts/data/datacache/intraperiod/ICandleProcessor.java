package com.dalralix.charts.data.datacache.intraperiod;

import com.dalralix.charts.data.datacache.CandleData;

/**
 * Takes candles one by one.
 */
public interface ICandleProcessor {

    void processCandle(CandleData candle);
}
