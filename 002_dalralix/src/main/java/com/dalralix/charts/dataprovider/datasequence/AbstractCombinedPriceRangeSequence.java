/*
 * Pairs a buffered sequence of price-aggregated bars with the indicator values calculated on it;
 * both are stored as given and returned unchanged. Each subclass fixes the bar type and its
 * sequence type. The indicator sequence may be null, and every subclass's no-argument constructor
 * passes null for it.
 */
package com.dalralix.charts.dataprovider.datasequence;

import com.dalralix.charts.data.datacache.priceaggregation.AbstractPriceAggregationData;
import com.dalralix.charts.dataprovider.datasequence.indicator.IIndicatorDataSequence;
import com.dalralix.charts.dataprovider.datasequence.timed.AbstractBufferedPriceRangeSequence;

/**
 * Price-aggregated bars of a chart with their indicator values.
 */
public abstract class AbstractCombinedPriceRangeSequence<T extends AbstractPriceAggregationData, TDS extends AbstractBufferedPriceRangeSequence<T>>
        implements ICombinedDataSequence<T, TDS> {

    private final TDS timedDataSequence;
    private final IIndicatorDataSequence indicatorDataSequence;

    public AbstractCombinedPriceRangeSequence(TDS timedDataSequence, IIndicatorDataSequence indicatorDataSequence) {
        this.timedDataSequence = timedDataSequence;
        this.indicatorDataSequence = indicatorDataSequence;
    }

    @Override
    public TDS getTimedDataSequence() {
        return timedDataSequence;
    }

    @Override
    public IIndicatorDataSequence getIndicatorDataSequence() {
        return indicatorDataSequence;
    }
}
