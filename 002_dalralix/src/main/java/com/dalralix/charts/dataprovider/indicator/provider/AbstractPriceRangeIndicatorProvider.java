/*
 * Narrows the generic indicator provider to bar types built on price aggregation, and the Kagi,
 * line break, point and figure and range bar providers all extend it. It declares no fields or
 * methods of its own, so every behaviour comes from AbstractIndicatorDataProvider or from the
 * subclass overrides.
 */
package com.dalralix.charts.dataprovider.indicator.provider;

import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.change.ICacheChangeTracker;
import com.dalralix.charts.data.datacache.priceaggregation.AbstractPriceAggregationData;
import com.dalralix.charts.dataprovider.datasequence.timed.AbstractBufferedPriceRangeSequence;
import com.dalralix.charts.dataprovider.indicator.calculator.OnBarsIndicatorCalculator;
import com.dalralix.charts.dataprovider.timed.AbstractBufferedPriceRangeDataProvider;

public abstract class AbstractPriceRangeIndicatorProvider <
             T extends AbstractPriceAggregationData,
             TDS extends AbstractBufferedPriceRangeSequence<T>,
             TDP extends AbstractBufferedPriceRangeDataProvider<T, TDS>, C extends OnBarsIndicatorCalculator>
                  extends AbstractIndicatorDataProvider<T, TDS, TDP, C> {
    
    /**
     * No argument is inspected here; all three go unchanged to the superclass constructor.
     */
    public AbstractPriceRangeIndicatorProvider(TDP timedDataProvider,
            IFeedDataProvider feedDataProvider,
            ICacheChangeTracker cacheChangeTracker) {
        super(timedDataProvider, feedDataProvider, cacheChangeTracker);
    }
}
