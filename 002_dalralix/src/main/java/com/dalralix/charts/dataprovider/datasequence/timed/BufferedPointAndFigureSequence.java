/*
 * Point-and-figure sequence whose constructors only forward to AbstractBufferedPriceRangeSequence.
 * The no-arg form creates an empty PointAndFigureData array with from and to at Long.MIN_VALUE, no
 * extra entries, latest data not included and both location indices -1.
 */
package com.dalralix.charts.dataprovider.datasequence.timed;

import com.dalralix.charts.data.datacache.pnf.PointAndFigureData;
import com.dalralix.charts.dataprovider.data.TimedDataDescriptor;

public class BufferedPointAndFigureSequence extends AbstractBufferedPriceRangeSequence<PointAndFigureData> {

    public BufferedPointAndFigureSequence() {
        this(null, Long.MIN_VALUE, Long.MIN_VALUE, new PointAndFigureData[0], 0, 0, false, -1, -1);
    }

    public BufferedPointAndFigureSequence(TimedDataDescriptor dataDescriptor, long from, long to,
        PointAndFigureData[] data,
        int extraBefore, int extraAfter, boolean latestDataIncluded, int dataLocationFromIndex, int dataLocationToIndex
    ) {
        super(dataDescriptor, from, to, data, extraBefore, extraAfter, latestDataIncluded, dataLocationFromIndex, dataLocationToIndex);
    }

}
