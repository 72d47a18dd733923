/*
 * Draws OHLC bars. plotCandles steps over the data between the extra leading and trailing
 * elements, skipping null entries, and passes each candle with its x centre to plotSingleCandle.
 * plotSingleCandle appends a vertical high-low stroke, a left tick at the open and a right tick at
 * the close. These go to the negative, positive or neutral path, chosen by comparing open with
 * close.
 */
package com.dalralix.charts.view.drawingstrategies.candle;

import com.dalralix.api.DataType;
import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.data.datacache.CandleData;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedCandlesSequence;
import com.dalralix.charts.dataprovider.multinstr.MICombinedCandlesSequenceProvider;
import com.dalralix.charts.mappers.time.GeometryCalculator;
import com.dalralix.charts.mappers.time.ITimeToXMapper;
import com.dalralix.charts.mappers.value.IValueToYMapper;
import com.dalralix.charts.utils.PathHelper;
import com.dalralix.charts.utils.formatter.DateFormatter;

import java.awt.Graphics;
import java.awt.geom.GeneralPath;

public class BarVisualisationDrawingStrategy extends AbstractCandleVisualisationDrawingStrategy {

	public BarVisualisationDrawingStrategy(DateFormatter dateFormatter, ChartState chartState,
			MICombinedCandlesSequenceProvider miDataSequenceProvider, GeometryCalculator geometryCalculator, ITimeToXMapper timeToXMapper,
			IValueToYMapper valueToYMapper, PathHelper pathHelper) {
		super(dateFormatter, chartState, miDataSequenceProvider, geometryCalculator, timeToXMapper, valueToYMapper, pathHelper, false);
	}

	protected void plotCandles(Graphics g, BufferedCandlesSequence dataSequence) {
		// Each open or close tick extends this far from the bar's centre.
		float halfCandleWidth = geometryCalculator.getDataUnitWidthWithoutOverhead() / 2;

		CandleData[] data = dataSequence.getData();
		int extraBefore = dataSequence.getExtraBefore();
		// Exclusive end index: with 10 candles and 2 trailing extras, the loop stops before index
		// 8.
		int endIdx = data.length - dataSequence.getExtraAfter();
		for (int idx = extraBefore; idx < endIdx; idx++) {
			CandleData candle = data[idx];
			if (candle == null) {
				continue;
			}
			float middle = timeToXMapper.xt(candle.time);
			plotSingleCandle(idx, candle, middle, halfCandleWidth);
		}
	}

	void plotSingleCandle(int idx, CandleData candle, float middle, float halfDataUnitWidth) {
		float leftPriceY = valueToYMapper.yv(currentProviderIdx, candle.open);
		float rightPriceY = valueToYMapper.yv(currentProviderIdx, candle.close);
		float highPriceY = valueToYMapper.yv(currentProviderIdx, candle.high);
		float lowPriceY = valueToYMapper.yv(currentProviderIdx, candle.low);
		GeneralPath path = null;
		// Open above close selects the negative path, open below close the positive path, and
		// equal prices the neutral path.
		if (candle.open > candle.close) {
			path = negativePath;
		} else if (candle.open < candle.close) {
			path = positivePath;
		} else {
			path = neutralPath;
		}

		// high low line
		path.moveTo(middle, highPriceY);
		path.lineTo(middle, lowPriceY);

		// Ticks are drawn only when each would be longer than half a pixel, so at narrow widths a
		// bar shrinks to its high-low line.
		if (halfDataUnitWidth > 0.5) {
			// open
			path.moveTo(middle, leftPriceY);
			path.lineTo(middle - halfDataUnitWidth, leftPriceY);
			// close
			path.moveTo(middle, rightPriceY);
			path.lineTo(middle + halfDataUnitWidth, rightPriceY);
		}
	}

	protected DataType.DataPresentationType getPresentationType() {
		return DataType.DataPresentationType.BAR;
	}
}
