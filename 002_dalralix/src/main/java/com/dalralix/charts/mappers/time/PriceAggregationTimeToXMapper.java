package com.dalralix.charts.mappers.time;

import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.data.datacache.priceaggregation.AbstractPriceAggregationData;
import com.dalralix.charts.dataprovider.ICombinedDataSequenceProvider;
import com.dalralix.charts.dataprovider.datasequence.timed.IBufferedTimedDataSequence;

/**
 * Time mapping of the price aggregated charts (range bars, tick bars, renko, point and figure, line
 * break, kagi): one bar width per bar, in the order of the bars.
 */
public class PriceAggregationTimeToXMapper<S extends IBufferedTimedDataSequence<D>, D extends AbstractPriceAggregationData>
        extends AbstractPriceAggregationTimeToXMapper<S, D> {

    public PriceAggregationTimeToXMapper(ChartState chartState, ICombinedDataSequenceProvider<D, S, ?> dataSequenceProvider,
            GeometryCalculator geometryCalculator) {
        super(chartState, dataSequenceProvider, geometryCalculator);
    }
}
