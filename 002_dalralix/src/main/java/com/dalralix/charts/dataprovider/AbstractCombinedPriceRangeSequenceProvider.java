/*
 * Serves the shared base for the price-range chart providers (Kagi, line break, point-and-figure),
 * where bars are not tied to fixed time slots. It pins the candle start to the requested time and
 * reports the TICK period for every such chart. Its main logic, calculateIntervalsDifference,
 * compares an old and a new combined sequence by counting how many bars one extends past the
 * other's end time.
 */
package com.dalralix.charts.dataprovider;

import com.dalralix.api.Period;
import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.change.ICacheChangeTracker;
import com.dalralix.charts.data.datacache.priceaggregation.AbstractPriceAggregationData;
import com.dalralix.charts.dataprovider.data.TimedDataDescriptor;
import com.dalralix.charts.dataprovider.datasequence.AbstractCombinedPriceRangeSequence;
import com.dalralix.charts.dataprovider.datasequence.timed.AbstractBufferedPriceRangeSequence;

/**
 * Type parameters chain together: T is the bar type, TDS a buffered sequence of T, and S the
 * combined sequence wrapping TDS, so getTimedDataSequence() on S yields bars of type T.
 */
public abstract class AbstractCombinedPriceRangeSequenceProvider
        <T extends AbstractPriceAggregationData, TDS extends AbstractBufferedPriceRangeSequence<T>, S extends AbstractCombinedPriceRangeSequence<T, TDS>>
        extends AbstractCombinedDataSequenceProvider<T, TDS, S> {

	public AbstractCombinedPriceRangeSequenceProvider(TimedDataDescriptor dataDescriptor, long time,
	                                                  int maxSequenceSize, IFeedDataProvider feedDataProvider,
	                                                  ICacheChangeTracker cacheChangeTracker) {
		super(dataDescriptor, time, maxSequenceSize, feedDataProvider, cacheChangeTracker);
	}


    /**
     * Returns the requested time unchanged, with no alignment to a period boundary.
     */
    @Override
    protected long getCandleStartFast() {
        return time;
    }

    /**
     * Every price-range subclass reports TICK here, whatever the descriptor holds.
     */
    @Override
    protected Period getPeriod() {
        return Period.TICK;
    }

    /**
     * Counts the bars in the longer sequence that lie beyond the other sequence's end. For
     * example, if the new bars have times 10, 20, 30, 40, 50 and the old sequence ends at 30, the
     * scan stops at index 2 and returns 5 - 3 = 2.
     */
    @Override
    protected int calculateIntervalsDifference(long requestedTime, S oldSequence, S newSequence) {
        long newSequenceEndTime = newSequence.getTimedDataSequence().getTo();
        long oldSequenceEndTime = oldSequence.getTimedDataSequence().getTo();
        
        // When both end times are equal, the else branch runs and scans the old sequence against
        // the new end.
        if (newSequenceEndTime > oldSequenceEndTime) {
            for (int i = newSequence.getTimedDataSequence().size() - 1; i >= 0; i--) {
                T data = newSequence.getTimedDataSequence().getData(i);
                if (data.getTime() <= oldSequenceEndTime) {
                    return newSequence.getTimedDataSequence().size() - (i + 1);
                }
            }
        } else {
            for (int i = oldSequence.getTimedDataSequence().size() - 1; i >= 0; i--) {
                T data = oldSequence.getTimedDataSequence().getData(i);
                if (data.getTime() <= newSequenceEndTime) {
                    return oldSequence.getTimedDataSequence().size() - (i + 1);
                }
            }
        }

        // Reached when the scanned sequence is empty or every bar in it is later than the other
        // sequence's end.
        return 1;
    }
}
