/*
 * Binds the shared price-aggregated pair to line break bars. The no-argument constructor builds a
 * default buffered line break sequence with a null indicator sequence; the other constructor
 * passes both arguments to the base unchanged.
 */
package com.dalralix.charts.dataprovider.datasequence;

import com.dalralix.charts.data.datacache.nlinebreak.LineBreakData;
import com.dalralix.charts.dataprovider.datasequence.indicator.IIndicatorDataSequence;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedLineBreakSequence;

public class CombinedLineBreakSequence extends AbstractCombinedPriceRangeSequence<LineBreakData, BufferedLineBreakSequence> {

    public CombinedLineBreakSequence() {
        this(new BufferedLineBreakSequence(), null);
    }

    public CombinedLineBreakSequence(BufferedLineBreakSequence timedDataSequence, IIndicatorDataSequence indicatorDataSequence) {
        super(timedDataSequence, indicatorDataSequence);
    }
}
