/*
 * Draws an area chart from candle data. plotCandles walks the candles in range and joins each
 * candle's point, computed with the configured line construction method, into the positive or
 * negative path. At the same time it traces one polygon through the same points and closes it down
 * at the value mapper's height. drawCandles first runs the parent's drawing, then fills that
 * polygon at 20% opacity. fillablePath is shared between the two calls, so plotCandles must run
 * before drawCandles for the fill to match the data.
 */
package com.dalralix.charts.view.drawingstrategies.candle;

import com.dalralix.api.DataType;
import com.dalralix.api.chart.IChartTheme;
import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.data.datacache.CandleData;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedCandlesSequence;
import com.dalralix.charts.dataprovider.multinstr.MICombinedCandlesSequenceProvider;
import com.dalralix.charts.mappers.time.GeometryCalculator;
import com.dalralix.charts.mappers.time.ITimeToXMapper;
import com.dalralix.charts.mappers.value.IValueToYMapper;
import com.dalralix.charts.utils.PathHelper;
import com.dalralix.charts.utils.formatter.DateFormatter;
import com.dalralix.dds2.greed.gui.settings.ChartSettings;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;

public class AreaVisualisationDrawingStrategy extends LineVisualisationDrawingStrategy {
	/**
	 * Polygon under the line; it is cleared at the start of every plotCandles call and filled
	 * later by drawCandles.
	 */
	private GeneralPath fillablePath = new GeneralPath();

	public AreaVisualisationDrawingStrategy(DateFormatter dateFormatter, ChartState chartState,
			MICombinedCandlesSequenceProvider miDataSequenceProvider, GeometryCalculator candlesGeometryCalculator, ITimeToXMapper timeToXMapper, IValueToYMapper valueToYMapper, PathHelper pathHelper) {
		super(dateFormatter, chartState, miDataSequenceProvider, candlesGeometryCalculator, timeToXMapper, valueToYMapper, pathHelper);
	}

	protected void plotCandles(Graphics g, BufferedCandlesSequence dataSequence) {
		fillablePath.reset();	
		double previousAveragePrice = -1;
		int previousMiddleX = Integer.MIN_VALUE;
		int previousMiddleY = Integer.MIN_VALUE;
		
		CandleData[] data = dataSequence.getData();
		int dataSequenceSize = data.length;
		int extraBefore = dataSequence.getExtraBefore();
		// Despite its name, this is an exclusive end index, not a count: for example, 10 items
		// with 2 trailing extras give 8.
		int extraAfter = dataSequenceSize - dataSequence.getExtraAfter();

		// for correct continuous line - need extra first element
		extraBefore = extraBefore > 0 ? extraBefore - 1 : extraBefore;
		// Widen the range by one element on each side where possible, so the line reaches the
		// neighbouring candles instead of stopping short. For example, range 3..8 in 10 items
		// becomes 2..9.
		extraAfter = (extraAfter + 1) <= data.length ? extraAfter + 1 : extraAfter;
		int firstX = 0;
		int currentMiddleX = Integer.MIN_VALUE;
		for (int idx = extraBefore; idx < extraAfter; idx++) {
			CandleData candleData = data[idx];
			if (candleData == null) {
				continue;
			}
			
			currentMiddleX = timeToXMapper.xt(candleData.time);
			int highPriceY = valueToYMapper.yv(currentProviderIdx, candleData.high);
			int lowPriceY = valueToYMapper.yv(currentProviderIdx, candleData.low);
			int openPriceY = valueToYMapper.yv(currentProviderIdx, candleData.open);
			int closePriceY = valueToYMapper.yv(currentProviderIdx, candleData.close);
			ChartSettings.LineConstructionMethod method = (ChartSettings.LineConstructionMethod) ChartSettings.get(ChartSettings.Option.LINE_CONSTRUCTION_METHOD);
			// The same construction method is used twice: on pixel coordinates for placing the
			// point, and on raw prices for deciding the colour.
			int currentMiddleY = (int) method.getY(openPriceY, closePriceY, highPriceY, lowPriceY);
			double currentAveragePrice = method.getY(candleData.open, candleData.close, candleData.high, candleData.low);

			GeneralPath path = null;
			// A segment goes to the positive path when the constructed price rose or held against
			// the previous candle, and to the negative path when it fell.
			if (previousAveragePrice <= currentAveragePrice) {
				path = positivePath;
			} else {
				path = negativePath;
			}

			// The last element of the whole array is plotted at its close price instead of the
			// constructed value.
			if (idx == dataSequenceSize - 1) {
				currentMiddleY = valueToYMapper.yv(currentProviderIdx, candleData.close);
			}
			// The first non-null candle only starts the polygon and records firstX; each later
			// candle adds a coloured segment and extends the polygon.
			if (previousMiddleX != Integer.MIN_VALUE && previousMiddleY != Integer.MIN_VALUE) {
				path.moveTo(previousMiddleX, previousMiddleY);
				path.lineTo(currentMiddleX, currentMiddleY);
				
				fillablePath.lineTo(currentMiddleX, currentMiddleY);
			} else {
				firstX = currentMiddleX;
				fillablePath.moveTo(currentMiddleX, currentMiddleY);
			}

			previousMiddleX = currentMiddleX;
			previousMiddleY = currentMiddleY;
			previousAveragePrice = currentAveragePrice;
		}
		// Drop from the last point and then the first point down to the mapper's height to close
		// the area. When no candle was plotted, this is skipped and the path stays empty.
		if (currentMiddleX != Integer.MIN_VALUE) {
			fillablePath.lineTo(currentMiddleX, valueToYMapper.getHeight());
			fillablePath.lineTo(firstX, valueToYMapper.getHeight());
			fillablePath.closePath();
		}
	}		
	
	protected void drawCandles(Graphics g, Color neutralColor, Color positiveColor, Color negativeColor, Color positiveBorderColor, Color negativeBorderColor) {
		super.drawCandles(g, neutralColor, positiveColor, negativeColor, positiveBorderColor, negativeBorderColor);
		
		Graphics2D g2d = (Graphics2D) g;
		// Only the first provider sets the theme's area colour; other providers fill with whatever
		// colour the Graphics already holds.
		if (currentProviderIdx == 0) {
			g2d.setColor(chartState.getTheme().getColor(IChartTheme.ColoredElement.AREA));
		}
		
		// Restore the previous composite so that drawing done after the fill is not left
		// semi-transparent.
		Composite oldComposite = g2d.getComposite();
		g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.2f));
		g2d.fill(fillablePath);
		g2d.setComposite(oldComposite);		
	}

	protected DataType.DataPresentationType getPresentationType() {
		return DataType.DataPresentationType.AREA;
	}
}
