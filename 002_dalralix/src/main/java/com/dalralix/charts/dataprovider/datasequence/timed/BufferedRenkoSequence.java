/*
 * Renko sequence that defines nothing beyond forwarding constructor arguments to
 * AbstractBufferedPriceRangeSequence. Without arguments it holds an empty RenkoData array,
 * Long.MIN_VALUE bounds, no extras and location indices -1.
 */
package com.dalralix.charts.dataprovider.datasequence.timed;

import com.dalralix.charts.data.datacache.nisonrenko.RenkoData;
import com.dalralix.charts.dataprovider.data.TimedDataDescriptor;

public class BufferedRenkoSequence extends AbstractBufferedPriceRangeSequence<RenkoData> {

    public BufferedRenkoSequence() {
        this(null, Long.MIN_VALUE, Long.MIN_VALUE, new RenkoData[0], 0, 0, false, -1, -1);
    }

    public BufferedRenkoSequence(TimedDataDescriptor dataDescriptor, long from, long to,
        RenkoData[] data,
        int extraBefore, int extraAfter, boolean latestDataIncluded, int dataLocationFromIndex, int dataLocationToIndex
    ) {
          super(dataDescriptor, from, to, data, extraBefore, extraAfter, latestDataIncluded, dataLocationFromIndex, dataLocationToIndex);
    }

}
