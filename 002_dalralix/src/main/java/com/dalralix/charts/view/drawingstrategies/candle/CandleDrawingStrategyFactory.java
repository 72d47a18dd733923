/*
 * Builds the drawing strategies for a candle chart's panels from one shared set of chart state,
 * mappers, formatters and managers. The constructor gives the superclass the multi-instrument
 * provider's entry at index 0. The inherited dataSequenceProvider used by the grid, axis labels,
 * indicators, period separators and orders therefore always works on the first instrument. Only
 * the raw data strategy and the second y axis movable label receive the multi-instrument provider
 * itself. Each create method builds a new strategy on every call and caches nothing, so callers
 * own what they get and can call again to rebuild after a change.
 */
package com.dalralix.charts.view.drawingstrategies.candle;

import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.chartbuilder.IAlertsDrawingManager;
import com.dalralix.charts.chartbuilder.MouseControllerMetaDrawingsState;
import com.dalralix.charts.chartbuilder.SubIndicatorGroup;
import com.dalralix.charts.data.datacache.CandleData;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedCandlesSequence;
import com.dalralix.charts.dataprovider.multinstr.MICombinedCandlesSequenceProvider;
import com.dalralix.charts.drawings.DrawingsLabelHelperContainer;
import com.dalralix.charts.mappers.time.GeometryCalculator;
import com.dalralix.charts.mappers.time.ITimeToXMapper;
import com.dalralix.charts.mappers.value.IValueToYMapper;
import com.dalralix.charts.mappers.value.SubValueToYMapper;
import com.dalralix.charts.orders.OrdersDrawingManager;
import com.dalralix.charts.utils.PathHelper;
import com.dalralix.charts.utils.formatter.FormattersManager;
import com.dalralix.charts.view.displayabledatapart.IDrawingStrategy;
import com.dalralix.charts.view.displayabledatapart.IOrdersDrawingStrategy;
import com.dalralix.charts.view.drawingstrategies.AbstractDrawingStrategyFactory;
import com.dalralix.charts.view.drawingstrategies.DefaultPriceAggregationIndicatorDrawingStrategy;
import com.dalralix.charts.view.drawingstrategies.common.TimeAggregatedAxisXPanelGridDrawingStrategy;
import com.dalralix.charts.view.drawingstrategies.common.TimeAggregatedAxisXPanelMovableLabelDrawingStrategy;
import com.dalralix.charts.view.drawingstrategies.main.MainAxisYIndicatorValueLabelDrawingStrategy;
import com.dalralix.charts.view.drawingstrategies.main.MainChartPeriodSeparatorsDrawingStrategy;
import com.dalralix.charts.view.drawingstrategies.main.SecondAxisYIndicatorValueLabelDrawingStrategy;
import com.dalralix.charts.view.drawingstrategies.main.SecondAxisYPanelGridDrawingStrategy;

/**
 * Drawing strategies of candle charts (time period aggregation) of up to five instruments. Candles,
 * bars, lines and areas are drawn from the multi-instrument provider; the rest works on the first
 * instrument's provider.
 */
public class CandleDrawingStrategyFactory extends AbstractDrawingStrategyFactory<CandleData, BufferedCandlesSequence> {

    /**
     * Kept next to the inherited single-instrument provider because the visualisations and the
     * second y axis label need every instrument, not just the one at index 0.
     */
    private final MICombinedCandlesSequenceProvider miDataSequenceProvider;

    public CandleDrawingStrategyFactory(ChartState chartState, MouseControllerMetaDrawingsState mouseControllerMetaDrawingsState,
            FormattersManager formattersManager, GeometryCalculator geometryCalculator, ITimeToXMapper timeToXMapper,
            IValueToYMapper valueToYMapper, SubValueToYMapper subValueToYMapper, OrdersDrawingManager ordersDrawingManager,
            MICombinedCandlesSequenceProvider miDataSequenceProvider, PathHelper pathHelper,
            DrawingsLabelHelperContainer drawingsLabelHelperContainer, IAlertsDrawingManager alertsDrawingManager) {
        // miDataSequenceProvider is dereferenced here, before the field is set, so a null argument
        // fails in the constructor rather than later during drawing.
        super(chartState, mouseControllerMetaDrawingsState, formattersManager, geometryCalculator, timeToXMapper, valueToYMapper,
                subValueToYMapper, ordersDrawingManager, miDataSequenceProvider.getDataSequenceProvider(0), pathHelper,
                drawingsLabelHelperContainer, alertsDrawingManager);
        // Set after the super call, so superclass construction cannot see it.
        this.miDataSequenceProvider = miDataSequenceProvider;
    }

    @Override
    public IDrawingStrategy createCommonAxisXPanelGridDrawingStrategy() {
        // Ticks and time labels follow the first instrument's bars, so every instrument shares the
        // x axis of index 0.
        return new TimeAggregatedAxisXPanelGridDrawingStrategy<CandleData, BufferedCandlesSequence>(chartState, timeToXMapper,
                dataSequenceProvider, formattersManager.getDateFormatter(), pathHelper);
    }

    @Override
    public IDrawingStrategy createCommonAxisXPanelMovableLabelDrawingStrategy() {
        // Formats times with the date formatter, while the y axis strategies below use the value
        // formatter.
        return new TimeAggregatedAxisXPanelMovableLabelDrawingStrategy<CandleData, BufferedCandlesSequence>(
                formattersManager.getDateFormatter(), chartState, dataSequenceProvider, geometryCalculator, timeToXMapper);
    }

    @Override
    public IDrawingStrategy createIndicatorsDrawingStrategy() {
        // Indicators are computed on the first instrument's sequence and label through the main
        // panel's helper from getLabelHelperForMain().
        return new DefaultPriceAggregationIndicatorDrawingStrategy<CandleData, BufferedCandlesSequence>(dataSequenceProvider,
                geometryCalculator, valueToYMapper, timeToXMapper, pathHelper, getLabelHelperForMain(), formattersManager, chartState);
    }

    @Override
    public IDrawingStrategy createMainAxisYIndicatorValueLabelDrawingStrategy() {
        // Reads indicator values from the first instrument and places them with the main
        // valueToYMapper.
        return new MainAxisYIndicatorValueLabelDrawingStrategy<CandleData, BufferedCandlesSequence>(dataSequenceProvider, valueToYMapper,
                timeToXMapper, chartState, formattersManager.getValueFormatter());
    }

    @Override
    public IDrawingStrategy createMainAxisYPanelMovableLabelDrawingStrategy() {
        // Receives both the alerts and the orders managers, so its labels can reflect alerts and
        // orders as well as the cursor price; its data comes from the first instrument only.
        return new MainAxisYPanelMovableLabelDrawingStrategyCandle(chartState, formattersManager.getValueFormatter(), valueToYMapper,
                dataSequenceProvider, alertsDrawingManager, ordersDrawingManager);
    }

    @Override
    public IDrawingStrategy createMainChartPanelMetaDrawingsDrawingStrategy() {
        // Takes no data provider: it works from the mouse meta drawings state and maps positions
        // through the time and value mappers alone.
        return new MainChartPanelMetaDrawingsDrawingStrategyCandle(formattersManager.getDateFormatter(), formattersManager.getValueFormatter(),
                chartState, mouseControllerMetaDrawingsState, geometryCalculator, timeToXMapper, valueToYMapper);
    }

    @Override
    public IDrawingStrategy createMainChartPeriodSeparatorsDrawingStrategy() {
        // Separators are placed by the first instrument's bar times.
        return new MainChartPeriodSeparatorsDrawingStrategy<CandleData, BufferedCandlesSequence>(chartState, dataSequenceProvider, timeToXMapper);
    }

    @Override
    public IOrdersDrawingStrategy createOrdersDrawingStrategy() {
        // The orders strategy is typed on CandleData and the first instrument's provider, and it
        // draws through ordersDrawingManager.
        return new OrdersCandleDrawingLogic<CandleData, BufferedCandlesSequence>(ordersDrawingManager, dataSequenceProvider, timeToXMapper,
                valueToYMapper, geometryCalculator, chartState);
    }

    @Override
    public IDrawingStrategy createRawDrawingStrategy() {
        // CandleRawDataStrategy calls these four in array order, so area, line, bar and candle
        // shapes are drawn in that order and later ones paint over earlier ones. Each receives the
        // multi-instrument provider and its own copy of the same arguments.
        return new CandleRawDataStrategy(
                new AreaVisualisationDrawingStrategy(formattersManager.getDateFormatter(), chartState, miDataSequenceProvider,
                        geometryCalculator, timeToXMapper, valueToYMapper, pathHelper),
                new LineVisualisationDrawingStrategy(formattersManager.getDateFormatter(), chartState, miDataSequenceProvider,
                        geometryCalculator, timeToXMapper, valueToYMapper, pathHelper),
                new BarVisualisationDrawingStrategy(formattersManager.getDateFormatter(), chartState, miDataSequenceProvider,
                        geometryCalculator, timeToXMapper, valueToYMapper, pathHelper),
                new CandleVisualisationDrawingStrategy(formattersManager.getDateFormatter(), chartState, miDataSequenceProvider,
                        geometryCalculator, timeToXMapper, valueToYMapper, pathHelper));
    }

    @Override
    public IDrawingStrategy createSecondAxisYPanelGridDrawingStrategy() {
        // Needs no data provider: the grid comes from the chart state, value formatter and value
        // mapper.
        return new SecondAxisYPanelGridDrawingStrategy(chartState, formattersManager.getValueFormatter(), valueToYMapper);
    }

    @Override
    public IDrawingStrategy createSecondAxisYPanelMovableLabelDrawingStrategy() {
        // Unlike the main y axis label, this one gets the multi-instrument provider, so it can
        // label instruments other than the first.
        return new SecondAxisYPanelMovableLabelDrawingStrategyCandle(chartState, formattersManager.getValueFormatter(), valueToYMapper,
                miDataSequenceProvider, alertsDrawingManager, ordersDrawingManager);
    }

    @Override
    public IDrawingStrategy createSecondAxisYIndicatorValueLabelDrawingStrategy() {
        // Mirrors the main y axis indicator label strategy, with the same first-instrument
        // provider and mappers.
        return new SecondAxisYIndicatorValueLabelDrawingStrategy<CandleData, BufferedCandlesSequence>(dataSequenceProvider, valueToYMapper,
                timeToXMapper, chartState, formattersManager.getValueFormatter());
    }

    @Override
    public IDrawingStrategy createSubChartPanelMetaDrawingsDrawingStrategy(SubIndicatorGroup subIndicatorGroup) {
        // Sub chart panels map values with subValueToYMapper rather than the main valueToYMapper,
        // and are bound to the given subIndicatorGroup. A new strategy is built for each group.
        return new SubChartPanelMetaDrawingsDrawingStrategyCandle(subIndicatorGroup, formattersManager.getDateFormatter(),
                formattersManager.getValueFormatter(), chartState, mouseControllerMetaDrawingsState, geometryCalculator, timeToXMapper,
                subValueToYMapper);
    }
}
