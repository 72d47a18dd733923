/*
 * Builds every drawing strategy a tick-bar chart needs, typing the generic ones for TickBarData
 * and BufferedTickBarSequence. Each create method returns a new instance wired from collaborators
 * kept in the base factory, so all strategies share one chart state, data provider, set of mappers
 * and formatters manager. Main-panel strategies use valueToYMapper and sub-panel ones use
 * subValueToYMapper together with the caller's SubIndicatorGroup. Meta drawings and orders reuse
 * the candle implementations, and the raw data strategy gets both a bar and a candle
 * visualisation.
 */
package com.dalralix.charts.view.drawingstrategies.nticksbar;

import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.chartbuilder.IAlertsDrawingManager;
import com.dalralix.charts.chartbuilder.MouseControllerMetaDrawingsState;
import com.dalralix.charts.chartbuilder.SubIndicatorGroup;
import com.dalralix.charts.data.datacache.tickbar.TickBarData;
import com.dalralix.charts.dataprovider.ICombinedDataSequenceProvider;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedTickBarSequence;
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
import com.dalralix.charts.view.drawingstrategies.DefaultPriceAggregationSubIndicatorsDrawingStrategy;
import com.dalralix.charts.view.drawingstrategies.candle.MainChartPanelMetaDrawingsDrawingStrategyCandle;
import com.dalralix.charts.view.drawingstrategies.candle.OrdersCandleDrawingLogic;
import com.dalralix.charts.view.drawingstrategies.candle.SubChartPanelMetaDrawingsDrawingStrategyCandle;
import com.dalralix.charts.view.drawingstrategies.common.CommonAxisXPanelGridDrawingStrategy;
import com.dalralix.charts.view.drawingstrategies.main.MainAxisYIndicatorValueLabelDrawingStrategy;
import com.dalralix.charts.view.drawingstrategies.main.MainChartPeriodSeparatorsDrawingStrategy;
import com.dalralix.charts.view.drawingstrategies.sub.SubAxisYIndicatorValueLabelDrawingStrategy;
import com.dalralix.charts.view.drawingstrategies.sub.SubAxisYPanelGridDrawingStrategy;
import com.dalralix.charts.view.drawingstrategies.sub.SubAxisYPanelMovableLabelDrawingStrategy;
import com.dalralix.charts.view.drawingstrategies.sub.SubChartPeriodSeparatorsDrawingStrategy;

/**
 * chartState, the mappers, formattersManager, dataSequenceProvider, pathHelper, the drawing
 * managers and the meta-drawing state used below are base-class fields filled from the constructor
 * arguments.
 */
public class TickBarDrawingStrategyFactory extends AbstractDrawingStrategyFactory<TickBarData, BufferedTickBarSequence> {

    public TickBarDrawingStrategyFactory( final ChartState chartState,
                                          MouseControllerMetaDrawingsState mouseControllerMetaDrawingsState,
                                          FormattersManager formattersManager,
                                          GeometryCalculator geometryCalculator,
                                          ITimeToXMapper timeToXMapper,
                                          IValueToYMapper valueToYMapper,
                                          SubValueToYMapper subValueToYMapper,
                                          OrdersDrawingManager ordersDrawingManager,
                                          ICombinedDataSequenceProvider<TickBarData, BufferedTickBarSequence, ?> dataSequenceProvider,
                                          PathHelper pathHelper,
                                          DrawingsLabelHelperContainer drawingsLabelHelperContainer,
                                          IAlertsDrawingManager alertsDrawingManager) {
        // Every argument goes to the base class unchanged; this factory keeps no state of its own.
        super( chartState, mouseControllerMetaDrawingsState, formattersManager, geometryCalculator, timeToXMapper, valueToYMapper,
                subValueToYMapper, ordersDrawingManager, dataSequenceProvider, pathHelper, drawingsLabelHelperContainer, alertsDrawingManager );
    }

    @Override
    public IDrawingStrategy createCommonAxisXPanelGridDrawingStrategy() {
        // The X-axis grid takes the date formatter, while the Y-axis label strategies below take
        // the value formatter, both from the same formattersManager.
        return new CommonAxisXPanelGridDrawingStrategy<TickBarData, BufferedTickBarSequence>( chartState,
                timeToXMapper,
                dataSequenceProvider,
                formattersManager.getDateFormatter() );
    }

    @Override
    public IDrawingStrategy createIndicatorsDrawingStrategy() {
        // Main-panel indicators get their label helper from getLabelHelperForMain, whereas the
        // sub-panel version asks getLabelHelper for its group, so each panel labels through its
        // own helper.
        return new DefaultPriceAggregationIndicatorDrawingStrategy<TickBarData, BufferedTickBarSequence>( dataSequenceProvider,
                geometryCalculator,
                valueToYMapper,
                timeToXMapper,
                pathHelper,
                getLabelHelperForMain(),
                formattersManager,
                chartState );
    }

    @Override
    public IDrawingStrategy createMainAxisYPanelMovableLabelDrawingStrategy() {
        // Builds the tick-bar axis label from this package, handing it the provider typed for tick
        // bars so it can read last tick prices and the bar sequence.
        return new MainAxisYPanelMovableLabelDrawingStrategyTickBar( chartState,
                formattersManager.getValueFormatter(),
                valueToYMapper,
                dataSequenceProvider,
                alertsDrawingManager,
                ordersDrawingManager );
    }

    @Override
    public IDrawingStrategy createMainAxisYIndicatorValueLabelDrawingStrategy() {
        return new MainAxisYIndicatorValueLabelDrawingStrategy<TickBarData, BufferedTickBarSequence>( dataSequenceProvider,
                valueToYMapper,
                timeToXMapper,
                chartState,
                formattersManager.getValueFormatter() );
    }

    @Override
    public IDrawingStrategy createSubAxisYIndicatorValueLabelDrawingStrategy( SubIndicatorGroup subIndicatorGroup ) {
        // Sub-panel strategies take the group passed by the caller and subValueToYMapper in place
        // of valueToYMapper, so their values map to the sub panel's own scale.
        return new SubAxisYIndicatorValueLabelDrawingStrategy<TickBarData, BufferedTickBarSequence>( subIndicatorGroup,
                chartState,
                dataSequenceProvider,
                subValueToYMapper,
                timeToXMapper );
    }

    @Override
    public IDrawingStrategy createMainChartPanelMetaDrawingsDrawingStrategy() {
        // Meta drawings reuse the candle implementation, which is not typed for the data and
        // receives no data provider, only formatters, mappers, chartState and the mouse
        // meta-drawing state.
        return new MainChartPanelMetaDrawingsDrawingStrategyCandle( formattersManager.getDateFormatter(),
                formattersManager.getValueFormatter(),
                chartState,
                mouseControllerMetaDrawingsState,
                geometryCalculator,
                timeToXMapper,
                valueToYMapper );
    }

    @Override
    public IDrawingStrategy createMainChartPeriodSeparatorsDrawingStrategy() {
        // Period separators need only chartState, the provider and the time mapper; the sub-panel
        // version is built from the same three.
        return new MainChartPeriodSeparatorsDrawingStrategy<TickBarData, BufferedTickBarSequence>( chartState, dataSequenceProvider, timeToXMapper );
    }

    @Override
    public IOrdersDrawingStrategy createOrdersDrawingStrategy() {
        // Orders reuse the candle logic, here typed for tick bars and given the same provider,
        // mappers and geometry calculator as the other strategies.
        return new OrdersCandleDrawingLogic<TickBarData, BufferedTickBarSequence>( ordersDrawingManager,
                dataSequenceProvider,
                timeToXMapper,
                valueToYMapper,
                geometryCalculator,
                chartState );
    }

    @Override
    public IDrawingStrategy createRawDrawingStrategy() {
        // Both visualisations are built with identical arguments from the shared fields and handed
        // together, with chartState, to TickBarRawDataStrategy; this factory itself makes no
        // choice between bar and candle display.
        return new TickBarRawDataStrategy(
            chartState,
            new TickBarAsBarVisualisationDrawingStrategy(
                formattersManager.getDateFormatter(),
                chartState,
                dataSequenceProvider,
                geometryCalculator,
                timeToXMapper,
                valueToYMapper,
                pathHelper
            ),
            new TickBarAsCandleVisualisationDrawingStrategy(
                formattersManager.getDateFormatter(),
                chartState,
                dataSequenceProvider,
                geometryCalculator,
                timeToXMapper,
                valueToYMapper,
                pathHelper
            ));
    }

    @Override
    public IDrawingStrategy createSubAxisYPanelGridDrawingStrategy( SubIndicatorGroup subIndicatorGroup ) {
        // The sub-panel Y grid gets no data provider, only the group, the sub mapper and
        // chartState.
        return new SubAxisYPanelGridDrawingStrategy( subIndicatorGroup, subValueToYMapper, chartState );
    }

    @Override
    public IDrawingStrategy createSubAxisYPanelMovableLabelDrawingStrategy( SubIndicatorGroup subIndicatorGroup ) {
        // The sub-panel moving label is the generic one typed for tick bars, not the tick-bar
        // class used for the main axis, and it receives no formatter or drawing managers.
        return new SubAxisYPanelMovableLabelDrawingStrategy<TickBarData, BufferedTickBarSequence>( subIndicatorGroup, chartState, dataSequenceProvider, subValueToYMapper );
    }

    @Override
    public IDrawingStrategy createSubChartPeriodSeparatorsDrawingStrategy() {
        return new SubChartPeriodSeparatorsDrawingStrategy<TickBarData, BufferedTickBarSequence>( chartState, dataSequenceProvider, timeToXMapper );
    }

    @Override
    public IDrawingStrategy createSubIndicatorsDrawingStrategy( SubIndicatorGroup subIndicatorGroup ) {
        // Sub-panel indicators mirror the main-panel ones, swapping in subValueToYMapper and the
        // group's label helper.
        return new DefaultPriceAggregationSubIndicatorsDrawingStrategy<TickBarData, BufferedTickBarSequence>( subIndicatorGroup,
                geometryCalculator,
                dataSequenceProvider,
                subValueToYMapper,
                timeToXMapper,
                pathHelper,
                getLabelHelper( subIndicatorGroup ),
                formattersManager,
                chartState );
    }

    @Override
    public IDrawingStrategy createSubChartPanelMetaDrawingsDrawingStrategy( SubIndicatorGroup subIndicatorGroup ) {
        // Sub-panel meta drawings use the candle implementation like the main panel, but with the
        // group and subValueToYMapper.
        return new SubChartPanelMetaDrawingsDrawingStrategyCandle( subIndicatorGroup,
                formattersManager.getDateFormatter(),
                formattersManager.getValueFormatter(),
                chartState,
                mouseControllerMetaDrawingsState,
                geometryCalculator,
                timeToXMapper,
                subValueToYMapper );
    }
}
