/*
 * Supplies combined range-bar sequences by specialising the generic price-range sequence provider.
 * It picks CombinedRangeBarManager as the data manager and one shared empty
 * CombinedRangeBarSequence as the null result. The constructor hands all of its arguments to the
 * superclass, and createDataManager reads them back through the inherited fields.
 */
package com.dalralix.charts.dataprovider;

import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.change.ICacheChangeTracker;
import com.dalralix.charts.data.datacache.rangebar.PriceRangeData;
import com.dalralix.charts.dataprovider.data.TimedDataDescriptor;
import com.dalralix.charts.dataprovider.datasequence.CombinedRangeBarSequence;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedRangeBarSequence;

public class CombinedRangeBarSequenceProvider extends
        AbstractCombinedPriceRangeSequenceProvider<PriceRangeData, BufferedRangeBarSequence, CombinedRangeBarSequence> {

    /**
     * Created once when the class loads, so every provider instance returns this same empty
     * sequence object from getNullDataSequence.
     */
    private static final CombinedRangeBarSequence NULL_DATA_SEQUENCE = new CombinedRangeBarSequence();

    public CombinedRangeBarSequenceProvider(TimedDataDescriptor dataDescriptor, long time, 
            int maxSequenceSize, IFeedDataProvider feedDataProvider, ICacheChangeTracker cacheChangeTracker) {
        super(dataDescriptor, time, maxSequenceSize, feedDataProvider, cacheChangeTracker);
    }

    @Override
    protected ICombinedDataManager<PriceRangeData, BufferedRangeBarSequence, CombinedRangeBarSequence> createDataManager() {
        // The manager constructor takes maxSequenceSize before time, the reverse of this
        // provider's own constructor order, so reordering these arguments would swap two values of
        // different types.
        return new CombinedRangeBarManager(dataDescriptor, maxSequenceSize, time, feedDataProvider, cacheChangeTracker);
    }

    @Override
    protected CombinedRangeBarSequence getNullDataSequence() {        
        return NULL_DATA_SEQUENCE;
    }
}
