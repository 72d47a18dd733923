/*
 * Maps between screen x and time for price-aggregated bars, which are laid out by sequence index
 * rather than by clock time. Dividing x by the bar width gives an index into the buffered
 * sequence, and a time maps back to its bar's centre plus the inherited diff offset.
 */
package com.dalralix.charts.mappers.time;

import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.data.datacache.priceaggregation.AbstractPriceAggregationData;
import com.dalralix.charts.dataprovider.ICombinedDataSequenceProvider;
import com.dalralix.charts.dataprovider.datasequence.timed.IBufferedTimedDataSequence;

public abstract class AbstractPriceAggregationTimeToXMapper
        <S extends IBufferedTimedDataSequence<D>, D extends AbstractPriceAggregationData>
        extends AbstractTimeToXMapper<S, D> {

    public AbstractPriceAggregationTimeToXMapper(ChartState chartState, 
            ICombinedDataSequenceProvider<D, S, ?> dataSequenceProvider, GeometryCalculator geometryCalculator) {
        super(chartState, dataSequenceProvider, geometryCalculator);
    }


    /**
     * Bars are spaced by position in the sequence, so the step is one unit, not a time span.
     */
    @Override
    public long getInterval() {
        return 1;
    }

    @Override
    protected long time(final long startTime, final int x) {
        // startTime is ignored; with a bar width of 10, x = 25 gives index 2.
        int priceRangeIndex = x / getBarWidth();
        final S dataSequence = dataSequenceProvider.getDataSequence().getTimedDataSequence();
        if (dataSequence.isEmpty()) {
            return -1L;
        }
        
        D data = dataSequence.getData(priceRangeIndex);

        // Past the last bar, the last bar's time is returned. A missing bar inside the range
        // yields -1, as an empty sequence does.
        if (data == null) {
            if (priceRangeIndex >= dataSequence.size()) {
                return dataSequence.getLastData().getTime();
            }
            return -1;
        }
            
        return data.getTime();
    }

    @Override
    public int xt(final long time) {
        return xt(time, true);
    }

    @Override
    public int xt(final long time, final boolean stickToCandleTime) {
        // sync() runs first so the sequence and diff are current; stickToCandleTime is unused.
        // Index 3 at width 10 gives 35 before diff.
        sync();
        
        final S dataSequence = dataSequenceProvider.getDataSequence().getTimedDataSequence();
        
        int curentIndex = dataSequence.indexOf(time);
        int x = getBarWidth() * curentIndex + getBarWidth() / 2;
        
        return x + diff;
    }

}
