/*
 * Supplies combined tick-bar sequences by subclassing the price-range sequence provider. It builds
 * a CombinedTickBarManager as the data manager and returns one shared empty
 * CombinedTickBarSequence when there is no data to show.
 */
package com.dalralix.charts.dataprovider;

import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.change.ICacheChangeTracker;
import com.dalralix.charts.data.datacache.tickbar.TickBarData;
import com.dalralix.charts.dataprovider.data.TimedDataDescriptor;
import com.dalralix.charts.dataprovider.datasequence.CombinedTickBarSequence;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedTickBarSequence;

public class CombinedTickBarSequenceProvider extends AbstractCombinedPriceRangeSequenceProvider<TickBarData, BufferedTickBarSequence, CombinedTickBarSequence> {

    /**
     * One empty sequence per class, shared across every instance and returned from
     * getNullDataSequence.
     */
    private static final CombinedTickBarSequence NULL_DATA_SEQUENCE = new CombinedTickBarSequence();

    public CombinedTickBarSequenceProvider(TimedDataDescriptor dataDescriptor, long time, 
            int maxSequenceSize, IFeedDataProvider feedDataProvider, ICacheChangeTracker cacheChangeTracker) {
        super(dataDescriptor, time, maxSequenceSize, feedDataProvider, cacheChangeTracker);
    }

    @Override
    protected ICombinedDataManager<TickBarData, BufferedTickBarSequence, CombinedTickBarSequence> createDataManager() {
        // Passes maxSequenceSize before time, reversed relative to this class's constructor, so a
        // swap here would silently mix the two values.
        return new CombinedTickBarManager(dataDescriptor, maxSequenceSize, time, feedDataProvider, cacheChangeTracker);
    }

    @Override
    protected CombinedTickBarSequence getNullDataSequence() {
        return NULL_DATA_SEQUENCE;
    }
}
