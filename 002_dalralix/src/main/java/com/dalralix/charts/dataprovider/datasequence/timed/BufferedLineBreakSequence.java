/*
 * Line-break sequence that adds nothing of its own and passes each constructor argument straight
 * to AbstractBufferedPriceRangeSequence. Its no-arg constructor gives an empty array,
 * Long.MIN_VALUE for both times, zero extras and location indices -1.
 */
package com.dalralix.charts.dataprovider.datasequence.timed;

import com.dalralix.charts.data.datacache.nlinebreak.LineBreakData;
import com.dalralix.charts.dataprovider.data.TimedDataDescriptor;

public class BufferedLineBreakSequence extends AbstractBufferedPriceRangeSequence<LineBreakData> {

    public BufferedLineBreakSequence() {
        this(null, Long.MIN_VALUE, Long.MIN_VALUE, new LineBreakData[0], 0, 0, false, -1, -1);
    }

    public BufferedLineBreakSequence(TimedDataDescriptor dataDescriptor, long from, long to,
        LineBreakData[] data,
        int extraBefore, int extraAfter, boolean latestDataIncluded, int dataLocationFromIndex, int dataLocationToIndex
    ) {
          super(dataDescriptor, from, to, data, extraBefore, extraAfter, latestDataIncluded, dataLocationFromIndex, dataLocationToIndex);
    }

}
