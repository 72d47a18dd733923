/*
 * Binds the shared price-aggregated pair to Kagi bars. The no-argument constructor builds a
 * default buffered Kagi sequence with a null indicator sequence; the other constructor passes both
 * arguments to the base.
 */
package com.dalralix.charts.dataprovider.datasequence;

import com.dalralix.charts.data.datacache.kagi.KagiData;
import com.dalralix.charts.dataprovider.datasequence.indicator.IIndicatorDataSequence;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedKagiSequence;

public class CombinedKagiSequence extends AbstractCombinedPriceRangeSequence<KagiData, BufferedKagiSequence> {

    public CombinedKagiSequence() {
        this(new BufferedKagiSequence(), null);
    }

    public CombinedKagiSequence(BufferedKagiSequence timedDataSequence, IIndicatorDataSequence indicatorDataSequence) {
        super(timedDataSequence, indicatorDataSequence);
    }
}
