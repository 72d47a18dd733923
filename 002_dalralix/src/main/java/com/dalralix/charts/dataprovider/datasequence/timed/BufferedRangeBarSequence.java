/*
 * Range-bar sequence of PriceRangeData that simply forwards all its constructor arguments to
 * AbstractBufferedPriceRangeSequence. The no-arg constructor yields an empty array, Long.MIN_VALUE
 * times, zero extras and location indices of -1.
 */
package com.dalralix.charts.dataprovider.datasequence.timed;

import com.dalralix.charts.data.datacache.rangebar.PriceRangeData;
import com.dalralix.charts.dataprovider.data.TimedDataDescriptor;

public class BufferedRangeBarSequence extends AbstractBufferedPriceRangeSequence<PriceRangeData> {

    public BufferedRangeBarSequence() {
        this(null, Long.MIN_VALUE, Long.MIN_VALUE, new PriceRangeData[0], 0, 0, false, -1, -1);
    }

    public BufferedRangeBarSequence(TimedDataDescriptor dataDescriptor, long from, long to,
        PriceRangeData[] data,
        int extraBefore, int extraAfter, boolean latestDataIncluded, int dataLocationFromIndex, int dataLocationToIndex
    ) {
          super(dataDescriptor, from, to, data, extraBefore, extraAfter, latestDataIncluded, dataLocationFromIndex, dataLocationToIndex);
    }

}
