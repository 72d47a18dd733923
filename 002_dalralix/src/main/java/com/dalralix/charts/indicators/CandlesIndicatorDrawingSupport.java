/*
 * Positions indicator drawings over time-aggregated candles, taking bars from the buffered candle
 * sequence and placing each index relative to the first candle on screen, deferring to the base
 * class when the period compares above daily.
 */
package com.dalralix.charts.indicators;

import com.dalralix.api.IBar;
import com.dalralix.api.Period;
import com.dalralix.charts.data.datacache.CandleData;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedCandlesSequence;
import com.dalralix.charts.mappers.time.GeometryCalculator;

public class CandlesIndicatorDrawingSupport extends
		AbstractIndicatorDrawingSupport<CandleData, BufferedCandlesSequence> {

	public CandlesIndicatorDrawingSupport(GeometryCalculator geometryCalculator) {
		super(geometryCalculator);
	}

	@Override
	public IBar[] getCandles() {
		return dataSequence.getData();
	}

	@Override
	public float getMiddleOfCandle(int index) {
		IBar candles[] = getCandles();
		if (candles.length == 0) {
			return Float.NaN;
		}
		int x;
		// A null or tick-based period is overwritten in the shared period field with ONE_SEC, so
		// later calls see that value too.
		if (period != null && !period.isTickBasedPeriod()) {
			if (((period.compareTo(Period.DAILY)) == 1)) {
				return super.getMiddleOfCandle(index);
			}
		} else {
			period = Period.ONE_SEC;
		}
		if (period == Period.ONE_SEC) {
			x = timeToXMapper.xt(candles[getIndexOfFirstCandleOnScreen()].getTime() + 500);
		} else {
			x = timeToXMapper.xt(candles[getIndexOfFirstCandleOnScreen()].getTime());
		}
		// Steps one whole bar width per index from the first visible candle, e.g. first visible
		// index 10, index 13 and width 8 give x plus 24.
		return x + (index - getIndexOfFirstCandleOnScreen()) * timeToXMapper.getBarWidth();
	}

	@Override
	public boolean isTimeAggregatedPeriod() {
		return true;
	}

}
