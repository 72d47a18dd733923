/*
 * Narrows the combined data manager to price-aggregation data, with an indicator provider that
 * computes through an OnBarsIndicatorCalculator, and adds no behaviour of its own.
 */
package com.dalralix.charts.dataprovider;

import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.change.ICacheChangeTracker;
import com.dalralix.charts.data.datacache.priceaggregation.AbstractPriceAggregationData;
import com.dalralix.charts.dataprovider.data.TimedDataDescriptor;
import com.dalralix.charts.dataprovider.datasequence.AbstractCombinedPriceRangeSequence;
import com.dalralix.charts.dataprovider.datasequence.timed.AbstractBufferedPriceRangeSequence;
import com.dalralix.charts.dataprovider.indicator.calculator.OnBarsIndicatorCalculator;
import com.dalralix.charts.dataprovider.indicator.provider.AbstractPriceRangeIndicatorProvider;
import com.dalralix.charts.dataprovider.timed.AbstractBufferedPriceRangeDataProvider;

/**
 * Concrete subclasses still implement the parent's three factory methods, using these narrower
 * types.
 */
public abstract class AbstractCombinedPriceRangeManager<T extends AbstractPriceAggregationData,
                                          TDS extends AbstractBufferedPriceRangeSequence<T>,
                                          CS extends AbstractCombinedPriceRangeSequence<T, TDS>,
                                          TDP extends AbstractBufferedPriceRangeDataProvider<T, TDS>,
                                          IDP extends AbstractPriceRangeIndicatorProvider<T, TDS, TDP, 
                                                      OnBarsIndicatorCalculator>>
        extends AbstractCombinedDataManager<T, TDS, CS, TDP, IDP> {

    
    /**
     * All arguments pass through unchanged, so the parent's pivot-time check and provider creation
     * order apply as they are.
     */
    public AbstractCombinedPriceRangeManager(TimedDataDescriptor dataDescriptor, int maxSequenceSize, long pivotTime,
            IFeedDataProvider feedDataProvider, ICacheChangeTracker cacheChangeTracker) {
        super(dataDescriptor, maxSequenceSize, pivotTime, feedDataProvider, cacheChangeTracker);
    }
}
