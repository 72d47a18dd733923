/*
 * Binds the shared price-aggregated pair to renko bricks. The no-argument constructor builds a
 * default buffered renko sequence with a null indicator sequence; the other constructor passes
 * both arguments to the base unchanged.
 */
package com.dalralix.charts.dataprovider.datasequence;

import com.dalralix.charts.data.datacache.nisonrenko.RenkoData;
import com.dalralix.charts.dataprovider.datasequence.indicator.IIndicatorDataSequence;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedRenkoSequence;

public class CombinedRenkoSequence extends AbstractCombinedPriceRangeSequence<RenkoData, BufferedRenkoSequence> {

    public CombinedRenkoSequence() {
        this(new BufferedRenkoSequence(), null);
    }

    public CombinedRenkoSequence(BufferedRenkoSequence timedDataSequence, IIndicatorDataSequence indicatorDataSequence) {
        super(timedDataSequence, indicatorDataSequence);
    }
}
