/*
 * Places indicator drawings over price-aggregated bars by mapping each bar's own start time to x,
 * and extrapolates by whole bar widths for indexes outside the loaded bars.
 */
package com.dalralix.charts.indicators;

import com.dalralix.api.IBar;
import com.dalralix.charts.data.datacache.priceaggregation.AbstractPriceAggregationData;
import com.dalralix.charts.dataprovider.datasequence.timed.AbstractBufferedPriceRangeSequence;
import com.dalralix.charts.mappers.time.GeometryCalculator;

public class DefaultPriceAggregationIndicatorDrawingSupport<T extends AbstractPriceAggregationData, TDS extends AbstractBufferedPriceRangeSequence<T>>
		extends AbstractIndicatorDrawingSupport<T, TDS> {

	public DefaultPriceAggregationIndicatorDrawingSupport(GeometryCalculator geometryCalculator) {
		super(geometryCalculator);
	}

	@Override
	public IBar[] getCandles() {
		return (IBar[]) dataSequence.getData();
	}

	@Override
	public float getMiddleOfCandle(int index) {
		IBar candles[] = getCandles();

		int x;
		// Past the last bar, counting starts at the sequence end time: with 5 bars, index 6 lands
		// at xt(to) plus 2 bar widths.
		if (index >= candles.length) {
			long time = dataSequence.getTo();
			x = timeToXMapper.xt(time);
			return x + (index - candles.length + 1) * timeToXMapper.getBarWidth();
		} else if (index < 0) {
			// Before the first bar, a negative index steps left from the sequence start time, e.g.
			// index -2 gives xt(from) minus 2 bar widths.
			long time = dataSequence.getFrom();
			x = timeToXMapper.xt(time);
			return x + index * timeToXMapper.getBarWidth();
		} else {
			long time = candles[index].getTime();
			return timeToXMapper.xt(time);
		}
	}

	@Override
	public int getXForTime(long time, boolean stickToCandleBarTime) {
		// Without snapping to a bar, the exact time maps straight to an x position.
		if (!stickToCandleBarTime) {
			return timeToXMapper.getPreciseXForTime(time);
		}

		return super.getXForTime(time, stickToCandleBarTime);
	}

	@Override
	public boolean isTimeAggregatedPeriod() {
		return false;
	}

}
