/*
 * Maps indices to x positions for price-aggregated bars, whose bar times come from the data rather
 * than a fixed step. Each index is turned into a time and then passed through the time-to-x
 * mapper.
 */
package com.dalralix.charts.indicators;

import com.dalralix.api.IBar;
import com.dalralix.charts.data.datacache.priceaggregation.AbstractPriceAggregationData;
import com.dalralix.charts.mappers.time.GeometryCalculator;
import com.dalralix.charts.math.dataprovider.priceaggregation.AbstractPriceAggregationDataSequence;

public class DefaultPriceAggregationIndicatorDrawingSupport<DS extends AbstractPriceAggregationDataSequence<T>, T extends AbstractPriceAggregationData> extends AbstractIndicatorDrawingSupport<DS, T> {

	public DefaultPriceAggregationIndicatorDrawingSupport(GeometryCalculator geometryCalculator) {
		super(geometryCalculator);
	}

	@Override
	public IBar[] getCandles() {
		return ((AbstractPriceAggregationDataSequence<T>)dataSequence).getData();
	}

	@Override
	public float getMiddleOfCandle(int index) {
		IBar[] candles = getCandles();
		long time = -1;
		// Past the last bar, the time is extrapolated forward from the sequence's end time by the
		// interval the sequence gives for this index.
		if (index >= candles.length) {
			time = ((AbstractPriceAggregationDataSequence<T>)dataSequence).getTo() + ((AbstractPriceAggregationDataSequence<T>)dataSequence).getInterpolatedTimeInterval(index);
		} else if (index < 0) {
			time = ((AbstractPriceAggregationDataSequence<T>)dataSequence).getFrom() - ((AbstractPriceAggregationDataSequence<T>)dataSequence).getInterpolatedTimeInterval(index);
		} else {
			time = candles[index].getTime();
		}
		return timeToXMapper.xt(time);
	}

	@Override
	public boolean isTimeAggregatedPeriod() {
		// Returns false here, while the candle version returns true.
		return false;
	}
}
