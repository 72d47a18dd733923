/*
 * Maps candle indices to x pixel positions for indicators drawn over time-based candles read from
 * a CandleDataSequence. Positions are measured from the first candle on screen and stepped by the
 * mapper's bar width, with the superclass handling periods above daily.
 */
package com.dalralix.charts.indicators;

import com.dalralix.api.IBar;
import com.dalralix.api.Period;
import com.dalralix.charts.data.datacache.CandleData;
import com.dalralix.charts.mappers.time.GeometryCalculator;
import com.dalralix.charts.math.dataprovider.CandleDataSequence;

/**
 * Drawing support for indicators, which are using default candles as their data sequence
 */
public class CandlesIndicatorDrawingSupport extends AbstractIndicatorDrawingSupport<CandleDataSequence, CandleData> {
	
	public CandlesIndicatorDrawingSupport(GeometryCalculator geometryCalculator) {
		super(geometryCalculator);
	}
	
	@Override
	public IBar[] getCandles() {
		return ((CandleDataSequence)dataSequence).getData();
	}
	
	@Override
	public float getMiddleOfCandle(int index) {
		IBar[] candles = getCandles();
		// With no candles there is nothing to anchor the x position to, so NaN is returned.
		if (candles.length == 0) {
			return Float.NaN;
		} else if (period == null || period.isTickBasedPeriod()) {
			// This writes to the shared period field, so a null or tick-based period stays ONE_SEC
			// for later calls too.
			period = Period.ONE_SEC;
		} else if (period.compareTo(Period.DAILY) == 1) {
			return super.getMiddleOfCandle(index);
		}
		
		int x0;
		if (period == Period.ONE_SEC) {
			// shift to the middle of the one-second candle
			x0 = timeToXMapper.xt(candles[getIndexOfFirstCandleOnScreen()].getTime() + 500L);
		} else {
			x0 = timeToXMapper.xt(candles[getIndexOfFirstCandleOnScreen()].getTime());
		}
		// The index may lie off screen. Example: first on-screen index 10, x0 = 100, bar width 5,
		// index 13 gives 100 + 3 * 5 = 115.
		return (x0 + (index - getIndexOfFirstCandleOnScreen()) * timeToXMapper.getBarWidth());
	}

	@Override
	public boolean isTimeAggregatedPeriod() {
		return true;
	}
}
