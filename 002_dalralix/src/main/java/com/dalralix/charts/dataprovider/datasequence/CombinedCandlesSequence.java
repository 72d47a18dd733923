/*
 * Pairs a buffered candle sequence with the indicator values calculated on it, storing both as
 * given. It implements ICombinedDataSequence directly rather than extending
 * AbstractCombinedPriceRangeSequence, whose bar type must derive from
 * AbstractPriceAggregationData.
 */
package com.dalralix.charts.dataprovider.datasequence;

import com.dalralix.charts.data.datacache.CandleData;
import com.dalralix.charts.dataprovider.datasequence.indicator.IIndicatorDataSequence;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedCandlesSequence;

/**
 * Candles of a chart with their indicator values.
 */
public class CombinedCandlesSequence implements ICombinedDataSequence<CandleData, BufferedCandlesSequence> {

    private final BufferedCandlesSequence timedDataSequence;
    private final IIndicatorDataSequence indicatorDataSequence;

    /**
     * Uses a default-constructed candle sequence and no indicator values, so
     * getIndicatorDataSequence returns null for this pair.
     */
    public CombinedCandlesSequence() {
        this(new BufferedCandlesSequence(), null);
    }

    public CombinedCandlesSequence(BufferedCandlesSequence timedDataSequence, IIndicatorDataSequence indicatorDataSequence) {
        this.timedDataSequence = timedDataSequence;
        this.indicatorDataSequence = indicatorDataSequence;
    }

    @Override
    public BufferedCandlesSequence getTimedDataSequence() {
        return timedDataSequence;
    }

    @Override
    public IIndicatorDataSequence getIndicatorDataSequence() {
        return indicatorDataSequence;
    }
}
