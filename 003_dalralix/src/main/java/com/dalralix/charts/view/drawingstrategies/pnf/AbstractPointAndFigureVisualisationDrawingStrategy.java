/*
 * Base for point-and-figure renderers. It forwards its formatter, mappers, provider and fill flag
 * to the shared price-aggregation visualisation base. It then adds two point-and-figure answers:
 * how many boxes a column spans and whether the column rises.
 */
package com.dalralix.charts.view.drawingstrategies.pnf;

import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.data.datacache.pnf.PointAndFigureData;
import com.dalralix.charts.dataprovider.ICombinedDataSequenceProvider;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedPointAndFigureSequence;
import com.dalralix.charts.mappers.time.GeometryCalculator;
import com.dalralix.charts.mappers.time.ITimeToXMapper;
import com.dalralix.charts.mappers.value.IValueToYMapper;
import com.dalralix.charts.utils.PathHelper;
import com.dalralix.charts.utils.formatter.DateFormatter;
import com.dalralix.charts.view.drawingstrategies.AbstractPriceAggregationVisualisationDrawingStrategy;

public abstract class AbstractPointAndFigureVisualisationDrawingStrategy
		extends AbstractPriceAggregationVisualisationDrawingStrategy<PointAndFigureData, BufferedPointAndFigureSequence> {

	public AbstractPointAndFigureVisualisationDrawingStrategy(DateFormatter dateFormatter,
			ChartState chartState,
			ICombinedDataSequenceProvider<PointAndFigureData, BufferedPointAndFigureSequence, ?> dataSequenceProvider,
			GeometryCalculator geometryCalculator, ITimeToXMapper timeToXMapper, IValueToYMapper valueToYMapper,
			boolean fillable, PathHelper pathHelper) {
		super(dateFormatter, chartState, dataSequenceProvider, geometryCalculator, timeToXMapper, valueToYMapper, fillable, pathHelper);
	}

	/**
	 * Divides the column's high-low range by the box size and rounds to the nearest whole box by
	 * adding 0.5 before the int cast truncates. For example, high 105, low 100 and box 2 give 2.5,
	 * then 3.0, so 3 boxes; a box of 3 gives 1.67 plus 0.5, so 2.
	 */
	protected int getBoxesCount(final PointAndFigureData currentData, final double oneBoxSize) {
		final double low = currentData.low;
                final double high = currentData.high;
                double count = (high - low) / oneBoxSize;
                return (int) (count + 0.5);
	}
	
	@Override
	protected Boolean detectTrend(PointAndFigureData previousBarData, PointAndFigureData barData, PointAndFigureData nextBarData) {
		return barData.isRising();
	}

}
