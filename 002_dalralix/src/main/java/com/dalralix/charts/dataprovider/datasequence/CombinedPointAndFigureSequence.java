/*
 * Binds the shared price-aggregated pair to point-and-figure bars. The no-argument constructor
 * builds a default buffered point-and-figure sequence with a null indicator sequence; the other
 * constructor passes both its arguments to the base unchanged.
 */
package com.dalralix.charts.dataprovider.datasequence;

import com.dalralix.charts.data.datacache.pnf.PointAndFigureData;
import com.dalralix.charts.dataprovider.datasequence.indicator.IIndicatorDataSequence;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedPointAndFigureSequence;

public class CombinedPointAndFigureSequence extends AbstractCombinedPriceRangeSequence<PointAndFigureData, BufferedPointAndFigureSequence> {

    public CombinedPointAndFigureSequence() {
        this(new BufferedPointAndFigureSequence(), null);
    }

    public CombinedPointAndFigureSequence(BufferedPointAndFigureSequence timedDataSequence, IIndicatorDataSequence indicatorDataSequence) {
        super(timedDataSequence, indicatorDataSequence);
    }
}
