package com.dalralix.charts.dataprovider.util.buffer;

import com.dalralix.api.feed.IPriceAggregationBar;

/**
 * Each bar covers a span from getTime() to getEndTime(). Lookups therefore match a time anywhere
 * inside a bar's span, not only its start time.
 */
public interface IPriceAggregationShiftableBuffer<D extends IPriceAggregationBar>
        extends ITimedDataShiftableBuffer<D> {

    /**
     * Returns index of some element which starts or ends at that time.
     * More strictly, returned element would satisfy:
     *                  {@link IPriceAggregationBar#getTime()} <= time <= {@link IPriceAggregationBar#getEndTime()}. 
     * If two neighboring elements suit this condition, preferredOffsetToRight parameter controls which one will be chosen.
     * In case if preferredOffsetToRight equels to true, feed data on right is used, otherwise data on left is used.  
     * @param time element time to search for.
     *        <code>Long.MIN_VALUE</code> is a valid time.
     * @param preferredOffsetToRight decides which one index is preferred in case if time has exact starting time of element with index and ending time of element with index+1. 
     * @return index of data item which starts or ends at that time or <code>-1</code> if no such data item found. 
     */
    int getTimeIndexWithPreferredOffset(long time, boolean preferredOffsetToRight);

}
