/*
 * Binds the shared price-aggregated pair to tick bars. The no-argument constructor builds a
 * default buffered tick bar sequence with a null indicator sequence; the other constructor passes
 * both arguments to the base unchanged.
 */
package com.dalralix.charts.dataprovider.datasequence;

import com.dalralix.charts.data.datacache.tickbar.TickBarData;
import com.dalralix.charts.dataprovider.datasequence.indicator.IIndicatorDataSequence;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedTickBarSequence;

public class CombinedTickBarSequence extends AbstractCombinedPriceRangeSequence<TickBarData, BufferedTickBarSequence> {

    public CombinedTickBarSequence() {
        this(new BufferedTickBarSequence(), null);
    }

    public CombinedTickBarSequence(BufferedTickBarSequence timedDataSequence, IIndicatorDataSequence indicatorDataSequence) {
        super(timedDataSequence, indicatorDataSequence);
    }
}
