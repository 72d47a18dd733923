/*
 * Kagi sequence that adds nothing of its own and forwards every constructor argument to
 * AbstractBufferedPriceRangeSequence. The no-arg constructor builds an empty instance with
 * Long.MIN_VALUE bounds, no extras and location indices -1.
 */
package com.dalralix.charts.dataprovider.datasequence.timed;

import com.dalralix.charts.data.datacache.kagi.KagiData;
import com.dalralix.charts.dataprovider.data.TimedDataDescriptor;

public class BufferedKagiSequence extends AbstractBufferedPriceRangeSequence<KagiData> {

    public BufferedKagiSequence() {
        this(null, Long.MIN_VALUE, Long.MIN_VALUE, new KagiData[0], 0, 0, false, -1, -1);
    }

    public BufferedKagiSequence(TimedDataDescriptor dataDescriptor, long from, long to,
        KagiData[] data,
        int extraBefore, int extraAfter, boolean latestDataIncluded, int dataLocationFromIndex, int dataLocationToIndex
    ) {
          super(dataDescriptor, from, to, data, extraBefore, extraAfter, latestDataIncluded, dataLocationFromIndex, dataLocationToIndex);
    }

}
