/*
 * Tick-bar sequence of TickBarData whose constructors just forward to
 * AbstractBufferedPriceRangeSequence. The no-arg constructor sets an empty array, Long.MIN_VALUE
 * for from and to, no extra entries and -1 for both location indices.
 */
package com.dalralix.charts.dataprovider.datasequence.timed;

import com.dalralix.charts.data.datacache.tickbar.TickBarData;
import com.dalralix.charts.dataprovider.data.TimedDataDescriptor;

public class BufferedTickBarSequence extends AbstractBufferedPriceRangeSequence<TickBarData> {

    public BufferedTickBarSequence() {
        this(null, Long.MIN_VALUE, Long.MIN_VALUE, new TickBarData[0], 0, 0, false, -1, -1);
    }

    public BufferedTickBarSequence(TimedDataDescriptor dataDescriptor, long from, long to,
        TickBarData[] data,
        int extraBefore, int extraAfter, boolean latestDataIncluded, int dataLocationFromIndex, int dataLocationToIndex
    ) {
          super(dataDescriptor, from, to, data, extraBefore, extraAfter, latestDataIncluded, dataLocationFromIndex, dataLocationToIndex);
    }

}
