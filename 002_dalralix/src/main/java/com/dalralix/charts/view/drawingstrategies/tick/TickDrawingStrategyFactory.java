/*
 * Supplies every drawing strategy of a tick chart by overriding the factory methods of the
 * abstract factory it extends. It keeps a multi-instrument ticks provider and passes that
 * provider's first instrument, index 0, to the superclass. That single provider drives the x axis,
 * indicators, separators, orders and sub window meta drawings. The raw data strategy and the two
 * movable y axis label strategies get the whole multi-instrument provider instead. Several
 * strategies reuse candle and time aggregated classes rather than tick-specific ones.
 */
package com.dalralix.charts.view.drawingstrategies.tick;

import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.chartbuilder.IAlertsDrawingManager;
import com.dalralix.charts.chartbuilder.MouseControllerMetaDrawingsState;
import com.dalralix.charts.chartbuilder.SubIndicatorGroup;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedTicksSequence;
import com.dalralix.charts.dataprovider.multinstr.MICombinedTicksSequenceProvider;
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
import com.dalralix.charts.view.drawingstrategies.candle.CandleRawDataStrategy;
import com.dalralix.charts.view.drawingstrategies.candle.MainChartPanelMetaDrawingsDrawingStrategyCandle;
import com.dalralix.charts.view.drawingstrategies.candle.OrdersCandleDrawingLogic;
import com.dalralix.charts.view.drawingstrategies.main.MainAxisYPanelMovableLabelDrawingStrategyTick;
import com.dalralix.charts.view.drawingstrategies.DefaultPriceAggregationIndicatorDrawingStrategy;
import com.dalralix.charts.view.drawingstrategies.common.TimeAggregatedAxisXPanelGridDrawingStrategy;
import com.dalralix.charts.view.drawingstrategies.common.TimeAggregatedAxisXPanelMovableLabelDrawingStrategy;
import com.dalralix.charts.view.drawingstrategies.main.MainAxisYIndicatorValueLabelDrawingStrategy;
import com.dalralix.charts.view.drawingstrategies.main.MainChartPeriodSeparatorsDrawingStrategy;
import com.dalralix.charts.view.drawingstrategies.main.SecondAxisYIndicatorValueLabelDrawingStrategy;
import com.dalralix.charts.view.drawingstrategies.main.SecondAxisYPanelGridDrawingStrategy;

/**
 * Drawing strategies of tick charts of up to five instruments. Tick lines and areas are drawn from the
 * multi-instrument provider; the rest works on the first instrument's provider.
 */
public class TickDrawingStrategyFactory extends AbstractDrawingStrategyFactory<TickData, BufferedTicksSequence> {

    /**
     * Covers all instruments. The inherited dataSequenceProvider is just its entry at index 0.
     */
    private final MICombinedTicksSequenceProvider miDataSequenceProvider;

    public TickDrawingStrategyFactory(ChartState chartState, MouseControllerMetaDrawingsState mouseControllerMetaDrawingsState,
            FormattersManager formattersManager, GeometryCalculator geometryCalculator, ITimeToXMapper timeToXMapper,
            IValueToYMapper valueToYMapper, SubValueToYMapper subValueToYMapper, OrdersDrawingManager ordersDrawingManager,
            MICombinedTicksSequenceProvider miDataSequenceProvider, PathHelper pathHelper,
            DrawingsLabelHelperContainer drawingsLabelHelperContainer, IAlertsDrawingManager alertsDrawingManager) {
        // getDataSequenceProvider(0) is called on the argument before the field is set, so a null
        // miDataSequenceProvider throws a NullPointerException here.
        super(chartState, mouseControllerMetaDrawingsState, formattersManager, geometryCalculator, timeToXMapper, valueToYMapper,
                subValueToYMapper, ordersDrawingManager, miDataSequenceProvider.getDataSequenceProvider(0), pathHelper,
                drawingsLabelHelperContainer, alertsDrawingManager);
        this.miDataSequenceProvider = miDataSequenceProvider;
    }

    @Override
    public IDrawingStrategy createCommonAxisXPanelGridDrawingStrategy() {
        // The x axis grid uses the time aggregated grid strategy, fed by the first instrument's
        // ticks.
        return new TimeAggregatedAxisXPanelGridDrawingStrategy<TickData, BufferedTicksSequence>(chartState, timeToXMapper,
                dataSequenceProvider, formattersManager.getDateFormatter(), pathHelper);
    }

    @Override
    public IDrawingStrategy createCommonAxisXPanelMovableLabelDrawingStrategy() {
        // The movable time label on the x axis likewise reads only the first instrument's
        // provider.
        return new TimeAggregatedAxisXPanelMovableLabelDrawingStrategy<TickData, BufferedTicksSequence>(
                formattersManager.getDateFormatter(), chartState, dataSequenceProvider, geometryCalculator, timeToXMapper);
    }

    @Override
    public IDrawingStrategy createIndicatorsDrawingStrategy() {
        // Indicators draw on the main panel using the label helper from getLabelHelperForMain.
        return new DefaultPriceAggregationIndicatorDrawingStrategy<TickData, BufferedTicksSequence>(dataSequenceProvider,
                geometryCalculator, valueToYMapper, timeToXMapper, pathHelper, getLabelHelperForMain(), formattersManager, chartState);
    }

    @Override
    public IDrawingStrategy createMainAxisYIndicatorValueLabelDrawingStrategy() {
        // Latest indicator values for the main y axis come from the first instrument's provider.
        return new MainAxisYIndicatorValueLabelDrawingStrategy<TickData, BufferedTicksSequence>(dataSequenceProvider, valueToYMapper,
                timeToXMapper, chartState, formattersManager.getValueFormatter());
    }

    @Override
    public IDrawingStrategy createMainAxisYPanelMovableLabelDrawingStrategy() {
        // Gets the whole multi-instrument provider rather than index 0, together with the alerts
        // and orders managers.
        return new MainAxisYPanelMovableLabelDrawingStrategyTick(formattersManager.getValueFormatter(), chartState, valueToYMapper,
                miDataSequenceProvider, alertsDrawingManager, ordersDrawingManager);
    }

    @Override
    public IDrawingStrategy createMainChartPanelMetaDrawingsDrawingStrategy() {
        // Reuses the candle meta drawings strategy, which is given no data provider.
        return new MainChartPanelMetaDrawingsDrawingStrategyCandle(formattersManager.getDateFormatter(), formattersManager.getValueFormatter(),
                chartState, mouseControllerMetaDrawingsState, geometryCalculator, timeToXMapper, valueToYMapper);
    }

    @Override
    public IDrawingStrategy createMainChartPeriodSeparatorsDrawingStrategy() {
        // Period separators are placed from the first instrument's tick times.
        return new MainChartPeriodSeparatorsDrawingStrategy<TickData, BufferedTicksSequence>(chartState, dataSequenceProvider, timeToXMapper);
    }

    @Override
    public IOrdersDrawingStrategy createOrdersDrawingStrategy() {
        // Orders are drawn with the candle logic over the first instrument's ticks.
        return new OrdersCandleDrawingLogic<TickData, BufferedTicksSequence>(ordersDrawingManager, dataSequenceProvider, timeToXMapper,
                valueToYMapper, geometryCalculator, chartState);
    }

    @Override
    public IDrawingStrategy createRawDrawingStrategy() {
        // CandleRawDataStrategy receives the area strategy first and the line strategy second.
        // Both read all instruments through miDataSequenceProvider.
        return new CandleRawDataStrategy(
                new TickAreaVisualisationDrawingStrategy(formattersManager.getDateFormatter(), chartState, miDataSequenceProvider,
                        geometryCalculator, timeToXMapper, valueToYMapper, pathHelper),
                new TickLineVisualisationDrawingStrategy(formattersManager.getDateFormatter(), chartState, miDataSequenceProvider,
                        geometryCalculator, timeToXMapper, valueToYMapper, pathHelper));
    }

    @Override
    public IDrawingStrategy createSecondAxisYPanelGridDrawingStrategy() {
        // The second y axis grid needs only the value mapper and formatter, not tick data.
        return new SecondAxisYPanelGridDrawingStrategy(chartState, formattersManager.getValueFormatter(), valueToYMapper);
    }

    @Override
    public IDrawingStrategy createSecondAxisYPanelMovableLabelDrawingStrategy() {
        // Like the main movable label, this one gets the multi-instrument provider plus the alerts
        // and orders managers.
        return new SecondAxisYPanelMovableLabelDrawingStrategyTick(chartState, formattersManager.getValueFormatter(), valueToYMapper,
                miDataSequenceProvider, alertsDrawingManager, ordersDrawingManager);
    }

    @Override
    public IDrawingStrategy createSecondAxisYIndicatorValueLabelDrawingStrategy() {
        // Second axis indicator labels read latest values from the first instrument's provider.
        return new SecondAxisYIndicatorValueLabelDrawingStrategy<TickData, BufferedTicksSequence>(dataSequenceProvider, valueToYMapper,
                timeToXMapper, chartState, formattersManager.getValueFormatter());
    }

    @Override
    public IDrawingStrategy createSubChartPanelMetaDrawingsDrawingStrategy(SubIndicatorGroup subIndicatorGroup) {
        // Builds a new strategy for each sub indicator group passed in. It gets the first
        // instrument's provider and both the date and the value formatter.
        return new SubChartPanelMetaDrawingsDrawingStrategyTick(subIndicatorGroup, formattersManager.getDateFormatter(), timeToXMapper,
                subValueToYMapper, dataSequenceProvider, formattersManager.getValueFormatter(), chartState, mouseControllerMetaDrawingsState);
    }
}
