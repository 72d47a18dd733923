/*
 * Supplies the Renko-specific parts that the generic combined price-range manager asks for through
 * three factory methods: a buffered Renko data provider, a Renko indicator provider, and combined
 * sequences. Each combined sequence pairs a buffered Renko sequence with an indicator sequence.
 * createIndicatorDataProvider receives the buffered provider as an argument, so that provider has
 * to exist before the indicator provider can be built.
 */
package com.dalralix.charts.dataprovider;

import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.change.ICacheChangeTracker;
import com.dalralix.charts.data.datacache.nisonrenko.RenkoData;
import com.dalralix.charts.dataprovider.data.TimedDataDescriptor;
import com.dalralix.charts.dataprovider.datasequence.CombinedRenkoSequence;
import com.dalralix.charts.dataprovider.datasequence.indicator.IIndicatorDataSequence;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedRenkoSequence;
import com.dalralix.charts.dataprovider.indicator.provider.RenkoBarIndicatorDataProvider;
import com.dalralix.charts.dataprovider.timed.BufferedRenkoProvider;

public class CombinedRenkoManager extends AbstractCombinedPriceRangeManager<RenkoData, BufferedRenkoSequence, CombinedRenkoSequence, 
        BufferedRenkoProvider, RenkoBarIndicatorDataProvider> {

    public CombinedRenkoManager(TimedDataDescriptor dataDescriptor,
            int maxSequenceSize, long time, IFeedDataProvider feedDataProvider,
            ICacheChangeTracker cacheChangeTracker) {
        super(dataDescriptor, maxSequenceSize, time, feedDataProvider, cacheChangeTracker);
    }

    @Override
    protected BufferedRenkoProvider createBufferedTimedDataProvider(TimedDataDescriptor dataDescriptor, int maxSequenceSize,
            Long time, IFeedDataProvider feedDataProvider, ICacheChangeTracker cacheChangeTracker) {
        // The time arrives as a boxed Long and is passed on exactly as received, with no null
        // check here.
        return new BufferedRenkoProvider(dataDescriptor, maxSequenceSize, time, feedDataProvider, cacheChangeTracker);
    }

    @Override
    protected CombinedRenkoSequence createDataSequence(BufferedRenkoSequence timedDataSequence,
            IIndicatorDataSequence indicatorDataSequence) {
        // Each call builds a new combined sequence from the buffered Renko sequence first and the
        // indicator sequence second.
        return new CombinedRenkoSequence(timedDataSequence, indicatorDataSequence);
    }

    @Override
    protected RenkoBarIndicatorDataProvider createIndicatorDataProvider(IFeedDataProvider feedDataProvider,
            BufferedRenkoProvider dataProvider, ICacheChangeTracker cacheChangeTracker) {
        // The indicator provider is built over the buffered Renko provider, so indicator values
        // follow that provider's bars. Its constructor takes the buffered provider first, then the
        // feed provider and change tracker, which differs from this method's parameter order.
        return new RenkoBarIndicatorDataProvider(dataProvider, feedDataProvider, cacheChangeTracker);
    }
}
