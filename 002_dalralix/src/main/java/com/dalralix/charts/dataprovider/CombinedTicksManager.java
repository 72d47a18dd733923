/*
 * Supplies the tick-specific parts for the general combined data manager: a buffered tick
 * provider, a tick indicator provider reading from it, and combined tick sequences. Unlike the
 * Renko and tick-bar managers, it derives from AbstractCombinedDataManager rather than the
 * price-range manager. It also overrides how the indicator sequence is requested, so the indicator
 * provider receives the tick sequence's range, location indices and one-second ask candles along
 * with the requested window.
 */
package com.dalralix.charts.dataprovider;

import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.data.datacache.change.ICacheChangeTracker;
import com.dalralix.charts.dataprovider.data.TimedDataDescriptor;
import com.dalralix.charts.dataprovider.datasequence.CombinedTicksSequence;
import com.dalralix.charts.dataprovider.datasequence.indicator.IIndicatorDataSequence;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedTicksSequence;
import com.dalralix.charts.dataprovider.indicator.provider.TickIndicatorDataProvider;
import com.dalralix.charts.dataprovider.timed.BufferedTicksProvider;

public class CombinedTicksManager extends AbstractCombinedDataManager<TickData, BufferedTicksSequence, CombinedTicksSequence,
                                                                                BufferedTicksProvider, TickIndicatorDataProvider> {

    public CombinedTicksManager(TimedDataDescriptor dataDescriptor, int maxSequenceSize, long time,
            IFeedDataProvider feedDataProvider, ICacheChangeTracker cacheChangeTracker) {
        super(dataDescriptor, maxSequenceSize, time, feedDataProvider, cacheChangeTracker);
    }

    @Override
    protected BufferedTicksProvider createBufferedTimedDataProvider(TimedDataDescriptor dataDescriptor, int maxSequenceSize,
            Long time, IFeedDataProvider feedDataProvider, ICacheChangeTracker cacheChangeTracker) {
        // time is a boxed Long and is passed through as received.
        return new BufferedTicksProvider(dataDescriptor, maxSequenceSize, time, feedDataProvider, cacheChangeTracker);
    }

    @Override
    protected CombinedTicksSequence createDataSequence(BufferedTicksSequence timedDataSequence,
            IIndicatorDataSequence indicatorDataSequence) {
        // Each call wraps the buffered tick sequence and its indicator sequence in a new combined
        // sequence, in that order.
        return new CombinedTicksSequence(timedDataSequence, indicatorDataSequence);
    }

    @Override
    protected TickIndicatorDataProvider createIndicatorDataProvider(IFeedDataProvider feedDataProvider, 
            BufferedTicksProvider dataProvider, ICacheChangeTracker cacheChangeTracker) {
        // The indicator provider is built on the buffered tick provider, which it takes as its
        // first argument.
        return new TickIndicatorDataProvider(dataProvider, feedDataProvider, cacheChangeTracker);
    }

    /**
     * Builds the indicator sequence from the already loaded tick sequence, so the tick sequence
     * has to be fetched before this is called.
     */
    @Override
    protected IIndicatorDataSequence createIndicatorDataSequence(int numBefore,
            long time, int numAfter, BufferedTicksSequence timedDataSequence) {
        // Uses the inherited indicatorDataProvider, which must already be set. The window counts
        // are passed together ahead of time, unlike this method's own before/time/after order. The
        // tick sequence supplies its from/to range, data location indices, padding counts before
        // and after, whether it has any data (the negated isEmpty), and its ask-side one-second
        // candles.
        return indicatorDataProvider.getDataSequence(numBefore, numAfter, time, 
                timedDataSequence.getFrom(), timedDataSequence.getTo(), 
                    timedDataSequence.getDataLocationFromIndex(), timedDataSequence.getDataLocationToIndex(), 
                        timedDataSequence.getOneSecExtraBefore(), timedDataSequence.getOneSecExtraAfter(), 
                            !timedDataSequence.isEmpty(), timedDataSequence.getOneSecCandlesAsk());
    }  
}
