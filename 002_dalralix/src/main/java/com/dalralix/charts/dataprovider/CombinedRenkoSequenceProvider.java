/*
 * Supplies combined Renko sequences through a thin subclass of the price-range sequence provider.
 * Its only choices are to build a CombinedRenkoManager as the data manager and to return one
 * shared empty CombinedRenkoSequence as the null result.
 */
package com.dalralix.charts.dataprovider;

import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.change.ICacheChangeTracker;
import com.dalralix.charts.data.datacache.nisonrenko.RenkoData;
import com.dalralix.charts.dataprovider.data.TimedDataDescriptor;
import com.dalralix.charts.dataprovider.datasequence.CombinedRenkoSequence;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedRenkoSequence;

public class CombinedRenkoSequenceProvider extends AbstractCombinedPriceRangeSequenceProvider<RenkoData, BufferedRenkoSequence, CombinedRenkoSequence> {

    /**
     * Built once at class load and shared by all instances as the empty result.
     */
    private static final CombinedRenkoSequence NULL_DATA_SEQUENCE = new CombinedRenkoSequence();

    public CombinedRenkoSequenceProvider(TimedDataDescriptor dataDescriptor, long time, int maxSequenceSize, IFeedDataProvider feedDataProvider, ICacheChangeTracker cacheChangeTracker) {
        super(dataDescriptor, time, maxSequenceSize, feedDataProvider, cacheChangeTracker);
    }

    @Override
    protected ICombinedDataManager<RenkoData, BufferedRenkoSequence, CombinedRenkoSequence> createDataManager() {
        // maxSequenceSize goes before time here, the opposite of this class's constructor, so both
        // orders must be kept in mind when editing either.
        return new CombinedRenkoManager(dataDescriptor, maxSequenceSize, time, feedDataProvider, cacheChangeTracker);
    }

    @Override
    protected CombinedRenkoSequence getNullDataSequence() {
        return NULL_DATA_SEQUENCE;
    }
}
