/*
 * Binds the shared price-aggregated pair to range bars. The no-argument constructor builds a
 * default buffered range bar sequence with a null indicator sequence; the other constructor passes
 * both arguments to the base unchanged.
 */
package com.dalralix.charts.dataprovider.datasequence;

import com.dalralix.charts.data.datacache.rangebar.PriceRangeData;
import com.dalralix.charts.dataprovider.datasequence.indicator.IIndicatorDataSequence;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedRangeBarSequence;

public class CombinedRangeBarSequence extends AbstractCombinedPriceRangeSequence<PriceRangeData, BufferedRangeBarSequence> {

    public CombinedRangeBarSequence() {
        this(new BufferedRangeBarSequence(), null);
    }

    public CombinedRangeBarSequence(BufferedRangeBarSequence timedDataSequence, IIndicatorDataSequence indicatorDataSequence) {
        super(timedDataSequence, indicatorDataSequence);
    }
}
