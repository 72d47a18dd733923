/*
 * Price-aggregation buffer whose time lookups and replace-or-append run under the instance
 * monitor. Only the five methods overridden here take the lock. Other inherited methods, including
 * the plain add and get operations, run without it.
 */
package com.dalralix.charts.dataprovider.util.buffer;

import com.dalralix.api.feed.IPriceAggregationBar;

import java.util.List;

public class SynchronizedPriceAggregationShiftableBuffer<D extends IPriceAggregationBar>
        extends PriceAggregationShiftableBuffer<D> {

    public SynchronizedPriceAggregationShiftableBuffer(int maxSize) {
        super(maxSize);
    }

    @Override
    public synchronized void replaceOrAddToEnd(D bar) {
        super.replaceOrAddToEnd(bar);
    }

    @Override
    public synchronized boolean containsTime(long time) {
        return super.containsTime(time);
    }

    @Override
    public synchronized int getStrictTimeIndex(long time) {
        return super.getStrictTimeIndex(time);
    }

    @Override
    public synchronized List<D> getAfterTimeInclude(long time) {
        return super.getAfterTimeInclude(time);
    }
    
    /**
     * The whole operation is atomic, including its inner approximate search and the array read
     * that follows it.
     */
    @Override
    public synchronized int getTimeIndexWithPreferredOffset(long time, boolean preferredOffsetToRight) {
        return super.getTimeIndexWithPreferredOffset(time, preferredOffsetToRight);
    }

}
