/*
 * Base for buffered sequences of price-aggregated bars; its min and max run over the lows and
 * highs of the visible bars only. The constructor hands every argument to the timed-data base and
 * then calls calculateMinMax, but only when the data array is non-null.
 */
package com.dalralix.charts.dataprovider.datasequence.timed;

import com.dalralix.charts.data.datacache.priceaggregation.AbstractPriceAggregationData;
import com.dalralix.charts.dataprovider.data.TimedDataDescriptor;

/**
 * Sequence of price-aggregated bars; its range of prices runs over their lows and highs.
 */
public abstract class AbstractBufferedPriceRangeSequence<T extends AbstractPriceAggregationData> extends AbstractBufferedTimedDataSequence<T> {

    public AbstractBufferedPriceRangeSequence(TimedDataDescriptor dataDescriptor, long from, long to, T[] data, int extraBefore, int extraAfter,
            boolean latestDataIncluded, int dataLocationFromIndex, int dataLocationToIndex) {
        super(dataDescriptor, from, to, data, extraBefore, extraAfter, latestDataIncluded, dataLocationFromIndex, dataLocationToIndex);
        if (data != null) {
            calculateMinMax();
        }
    }

    @Override
    protected void doCalculateMinMax() {
        // For an empty array, min and max keep whatever values they already had.
        if (data.length == 0) {
            return;
        }
        int start = getVisibleSequenceStartIndex();
        int end = getVisibleSequenceEndIndex();
        // Seeding min and max from the first visible bar means no sentinel values are needed. The
        // loop then starts at the same index, so that bar is compared with itself once.
        min = data[start].low;
        max = data[start].high;
        for (int i = start; i <= end; i++) {
            min = Math.min(min, data[i].low);
            max = Math.max(max, data[i].high);
        }
        // A flat range is widened by one so that it always has a nonzero width. For example,
        // visible bars whose lows and highs are all 1.1 give min 1.1 and max 2.1.
        if (max == min) {
            max += 1;
        }
    }
}
