/*
 * Supplies the drawing strategies of a range bar chart, taking all but the raw data strategy from
 * the price aggregation factory it extends. That raw strategy is a RangeBarRawDataStrategy
 * wrapping three ready-built visualisations: a bar strategy with fillable false, a candle strategy
 * with fillable true, and a close-price line. A change of presentation type therefore only picks
 * among existing instances at draw time. All three read the same data sequence provider, mappers
 * and date formatter.
 */
package com.dalralix.charts.view.drawingstrategies.rangebar;

import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.chartbuilder.IAlertsDrawingManager;
import com.dalralix.charts.chartbuilder.MouseControllerMetaDrawingsState;
import com.dalralix.charts.data.datacache.rangebar.PriceRangeData;
import com.dalralix.charts.dataprovider.ICombinedDataSequenceProvider;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedRangeBarSequence;
import com.dalralix.charts.drawings.DrawingsLabelHelperContainer;
import com.dalralix.charts.mappers.time.GeometryCalculator;
import com.dalralix.charts.mappers.time.ITimeToXMapper;
import com.dalralix.charts.mappers.value.IValueToYMapper;
import com.dalralix.charts.mappers.value.SubValueToYMapper;
import com.dalralix.charts.orders.OrdersDrawingManager;
import com.dalralix.charts.utils.PathHelper;
import com.dalralix.charts.utils.formatter.FormattersManager;
import com.dalralix.charts.view.displayabledatapart.IDrawingStrategy;
import com.dalralix.charts.view.drawingstrategies.PriceAggregationDrawingStrategyFactory;

/**
 * Range bar charts: bars, candles or a line, as the chart's range bar presentation type says.
 */
public class RangeBarDrawingStrategyFactory extends PriceAggregationDrawingStrategyFactory<PriceRangeData, BufferedRangeBarSequence> {

    /**
     * Every argument goes to the superclass, whose fields createRawDrawingStrategy reads
     * afterwards.
     */
    public RangeBarDrawingStrategyFactory(ChartState chartState, MouseControllerMetaDrawingsState mouseControllerMetaDrawingsState,
            FormattersManager formattersManager, GeometryCalculator geometryCalculator, ITimeToXMapper timeToXMapper,
            IValueToYMapper valueToYMapper, SubValueToYMapper subValueToYMapper, OrdersDrawingManager ordersDrawingManager,
            ICombinedDataSequenceProvider<PriceRangeData, BufferedRangeBarSequence, ?> dataSequenceProvider, PathHelper pathHelper,
            DrawingsLabelHelperContainer drawingsLabelHelperContainer, IAlertsDrawingManager alertsDrawingManager) {
        super(chartState, mouseControllerMetaDrawingsState, formattersManager, geometryCalculator, timeToXMapper, valueToYMapper,
                subValueToYMapper, ordersDrawingManager, dataSequenceProvider, pathHelper, drawingsLabelHelperContainer, alertsDrawingManager);
    }

    @Override
    public IDrawingStrategy createRawDrawingStrategy() {
        // Argument order matters here. RangeBarRawDataStrategy maps its second, third and fourth
        // parameters to RANGE_BAR, CANDLE and LINE, so swapping the two bar instances would draw
        // candles when bars are chosen. The line strategy takes neither a path helper nor a
        // fillable flag.
        return new RangeBarRawDataStrategy(chartState,
                new RangeBarAsBarVisualisationDrawingStrategy(formattersManager.getDateFormatter(), chartState, dataSequenceProvider,
                        geometryCalculator, timeToXMapper, valueToYMapper, false, pathHelper),
                new RangeBarAsBarVisualisationDrawingStrategy(formattersManager.getDateFormatter(), chartState, dataSequenceProvider,
                        geometryCalculator, timeToXMapper, valueToYMapper, true, pathHelper),
                new RangeBarAsLineVisualisationDrawingStrategy(formattersManager.getDateFormatter(), chartState, dataSequenceProvider,
                        geometryCalculator, timeToXMapper, valueToYMapper));
    }
}
