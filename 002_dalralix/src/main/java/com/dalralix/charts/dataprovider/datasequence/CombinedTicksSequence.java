/*
 * Pairs a buffered tick sequence with the indicator values calculated on it, storing both as
 * given. Like the candle pair, it implements ICombinedDataSequence directly, since the
 * price-aggregated base class only accepts bar types derived from AbstractPriceAggregationData.
 */
package com.dalralix.charts.dataprovider.datasequence;

import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.dataprovider.datasequence.indicator.IIndicatorDataSequence;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedTicksSequence;

/**
 * Ticks of a chart with their indicator values.
 */
public class CombinedTicksSequence implements ICombinedDataSequence<TickData, BufferedTicksSequence> {

    private final BufferedTicksSequence timedDataSequence;
    private final IIndicatorDataSequence indicatorDataSequence;

    /**
     * The default pair has a default-constructed tick sequence and a null indicator sequence.
     */
    public CombinedTicksSequence() {
        this(new BufferedTicksSequence(), null);
    }

    public CombinedTicksSequence(BufferedTicksSequence timedDataSequence, IIndicatorDataSequence indicatorDataSequence) {
        this.timedDataSequence = timedDataSequence;
        this.indicatorDataSequence = indicatorDataSequence;
    }

    @Override
    public BufferedTicksSequence getTimedDataSequence() {
        return timedDataSequence;
    }

    @Override
    public IIndicatorDataSequence getIndicatorDataSequence() {
        return indicatorDataSequence;
    }
}
