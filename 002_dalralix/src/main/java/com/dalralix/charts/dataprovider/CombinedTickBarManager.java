/*
 * Supplies the tick-bar-specific parts that the generic combined price-range manager requests. It
 * creates a buffered tick-bar provider, a tick-bar indicator provider that reads from that
 * buffered provider, and combined sequences that join a buffered tick-bar sequence with its
 * indicator sequence. Because createIndicatorDataProvider takes the buffered provider as input,
 * the buffered provider must be created first.
 */
package com.dalralix.charts.dataprovider;

import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.change.ICacheChangeTracker;
import com.dalralix.charts.data.datacache.tickbar.TickBarData;
import com.dalralix.charts.dataprovider.data.TimedDataDescriptor;
import com.dalralix.charts.dataprovider.datasequence.CombinedTickBarSequence;
import com.dalralix.charts.dataprovider.datasequence.indicator.IIndicatorDataSequence;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedTickBarSequence;
import com.dalralix.charts.dataprovider.indicator.provider.TickBarIndicatorDataProvider;
import com.dalralix.charts.dataprovider.timed.BufferedTickBarProvider;

public class CombinedTickBarManager extends
        AbstractCombinedPriceRangeManager<TickBarData, BufferedTickBarSequence, CombinedTickBarSequence, BufferedTickBarProvider, TickBarIndicatorDataProvider> {

    public CombinedTickBarManager(TimedDataDescriptor dataDescriptor,
            int maxSequenceSize, long time, IFeedDataProvider feedDataProvider, ICacheChangeTracker cacheChangeTracker) {
        super(dataDescriptor, maxSequenceSize, time, feedDataProvider, cacheChangeTracker);
    }

    @Override
    protected BufferedTickBarProvider createBufferedTimedDataProvider(TimedDataDescriptor dataDescriptor, int maxSequenceSize,
            Long time, IFeedDataProvider feedDataProvider, ICacheChangeTracker cacheChangeTracker) {
        // The boxed Long time is forwarded unchanged. maxSequenceSize precedes it, matching this
        // factory's parameter order.
        return new BufferedTickBarProvider(dataDescriptor, maxSequenceSize, time, feedDataProvider, cacheChangeTracker);
    }

    @Override
    protected CombinedTickBarSequence createDataSequence(BufferedTickBarSequence timedDataSequence,
            IIndicatorDataSequence indicatorDataSequence) {
        // Each call returns a new combined sequence, with the buffered tick-bar sequence passed
        // first and the indicator sequence second.
        return new CombinedTickBarSequence(timedDataSequence, indicatorDataSequence);
    }

    @Override
    protected TickBarIndicatorDataProvider createIndicatorDataProvider(
            IFeedDataProvider feedDataProvider, BufferedTickBarProvider dataProvider, ICacheChangeTracker cacheChangeTracker) {
        // The indicator provider is tied to the buffered tick-bar provider it is given, so
        // indicators are computed over tick bars. Its constructor expects the buffered provider
        // before the feed provider and change tracker.
        return new TickBarIndicatorDataProvider(dataProvider, feedDataProvider, cacheChangeTracker);
    }
}
