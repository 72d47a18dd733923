/*
 * Builds every drawing strategy a line-break chart needs, each from a fresh instance wired to the
 * shared chart state, formatters, mappers, data provider and managers. The super constructor
 * stores these collaborators, and each create method reads them back. Main-panel strategies map
 * values with valueToYMapper, while sub-panel strategies take a SubIndicatorGroup and use
 * subValueToYMapper. Several pieces are the candle versions reused unchanged, such as meta
 * drawings and orders. The line-break-specific pieces are the movable Y-axis label and the raw
 * data strategy, which pairs a box and a wick visualisation.
 */
package com.dalralix.charts.view.drawingstrategies.nlinebreak;

import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.chartbuilder.IAlertsDrawingManager;
import com.dalralix.charts.chartbuilder.MouseControllerMetaDrawingsState;
import com.dalralix.charts.chartbuilder.SubIndicatorGroup;
import com.dalralix.charts.data.datacache.nlinebreak.LineBreakData;
import com.dalralix.charts.dataprovider.ICombinedDataSequenceProvider;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedLineBreakSequence;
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

public class LineBreakDrawingStrategyFactory extends AbstractDrawingStrategyFactory<LineBreakData, BufferedLineBreakSequence> {

    public LineBreakDrawingStrategyFactory(ChartState chartState,
                                           MouseControllerMetaDrawingsState mouseControllerMetaDrawingsState,
                                           FormattersManager formattersManager,
                                           GeometryCalculator geometryCalculator,
                                           ITimeToXMapper timeToXMapper,
                                           IValueToYMapper valueToYMapper,
                                           SubValueToYMapper subValueToYMapper,
                                           OrdersDrawingManager ordersDrawingManager,
                                           ICombinedDataSequenceProvider<LineBreakData, BufferedLineBreakSequence, ?> dataSequenceProvider,
                                           PathHelper pathHelper,
                                           DrawingsLabelHelperContainer drawingsLabelHelperContainer,
                                           IAlertsDrawingManager alertsDrawingManager) {
        // Hands every collaborator to the base factory, which keeps them in the fields the create
        // methods read.
        super(chartState, mouseControllerMetaDrawingsState, formattersManager, geometryCalculator, timeToXMapper, valueToYMapper, subValueToYMapper,
                ordersDrawingManager, dataSequenceProvider, pathHelper, drawingsLabelHelperContainer, alertsDrawingManager);
    }

    @Override
    public IDrawingStrategy createCommonAxisXPanelGridDrawingStrategy() {
        // The X-axis grid uses the date formatter to label time positions along the shared time
        // mapper.
        return new CommonAxisXPanelGridDrawingStrategy<>(chartState, timeToXMapper, dataSequenceProvider,
                formattersManager.getDateFormatter());
    }

    @Override
    public IDrawingStrategy createIndicatorsDrawingStrategy() {
        // Indicators on the main panel use the main value mapper and the main label helper.
        return new DefaultPriceAggregationIndicatorDrawingStrategy<>(dataSequenceProvider, geometryCalculator,
                valueToYMapper, timeToXMapper, pathHelper, getLabelHelperForMain(), formattersManager, chartState);
    }

    @Override
    public IDrawingStrategy createMainAxisYIndicatorValueLabelDrawingStrategy() {
        // Indicator value labels on the main Y axis are formatted with the value formatter.
        return new MainAxisYIndicatorValueLabelDrawingStrategy<>(dataSequenceProvider, valueToYMapper,
                timeToXMapper, chartState, formattersManager.getValueFormatter());
    }

    @Override
    public IDrawingStrategy createMainAxisYPanelMovableLabelDrawingStrategy() {
        // The line-break variant of the movable Y-axis label draws the last-tick price, and it
        // also receives the alert and order managers.
        return new MainAxisYPanelMovableLabelDrawingStrategyLineBreak(chartState, formattersManager.getValueFormatter(), valueToYMapper,
                dataSequenceProvider, alertsDrawingManager, ordersDrawingManager);
    }

    @Override
    public IDrawingStrategy createMainChartPanelMetaDrawingsDrawingStrategy() {
        // Meta drawings reuse the candle implementation with both date and value formatters and
        // the mouse meta-drawings state.
        return new MainChartPanelMetaDrawingsDrawingStrategyCandle(formattersManager.getDateFormatter(), formattersManager.getValueFormatter(),
                chartState, mouseControllerMetaDrawingsState, geometryCalculator, timeToXMapper, valueToYMapper);
    }

    @Override
    public IDrawingStrategy createMainChartPeriodSeparatorsDrawingStrategy() {
        // Period separators on the main panel are placed through the time mapper from the
        // provider's data.
        return new MainChartPeriodSeparatorsDrawingStrategy<>(chartState,
                dataSequenceProvider, timeToXMapper);
    }

    @Override
    public IOrdersDrawingStrategy createOrdersDrawingStrategy() {
        // Orders are drawn with the candle orders logic on the main value mapper.
        return new OrdersCandleDrawingLogic<>(ordersDrawingManager, dataSequenceProvider, timeToXMapper,
                valueToYMapper, geometryCalculator, chartState);
    }

    @Override
    public IDrawingStrategy createRawDrawingStrategy() {
        // Each call creates new box and wick strategies. The argument order matters: the box
        // strategy fills the RANGE_BAR slot and the wick strategy the WICK slot, and the raw data
        // strategy picks between them from the chart state's line-break presentation type at draw
        // time.
        return new LineBreakRawDataStrategy(
                chartState,
                new LineBreakAsBrickVisualisationDrawingStrategy(formattersManager.getDateFormatter(), chartState,
                        dataSequenceProvider, geometryCalculator, timeToXMapper, valueToYMapper, pathHelper),
                new LineBreakAsWickVisualisationDrawingStrategy(formattersManager.getDateFormatter(), chartState,
                        dataSequenceProvider, geometryCalculator, timeToXMapper, valueToYMapper, pathHelper)
        );
    }

    @Override
    public IDrawingStrategy createSubAxisYIndicatorValueLabelDrawingStrategy(SubIndicatorGroup subIndicatorGroup) {
        // Sub-panel strategies take their group, so one instance is built per group of
        // sub-indicators.
        return new SubAxisYIndicatorValueLabelDrawingStrategy<>(subIndicatorGroup, chartState,
                dataSequenceProvider, subValueToYMapper, timeToXMapper);
    }

    @Override
    public IDrawingStrategy createSubAxisYPanelGridDrawingStrategy(SubIndicatorGroup subIndicatorGroup) {
        // The sub-panel grid needs only the group, its value mapper and the chart state, not the
        // data provider.
        return new SubAxisYPanelGridDrawingStrategy(subIndicatorGroup, subValueToYMapper, chartState);
    }

    @Override
    public IDrawingStrategy createSubAxisYPanelMovableLabelDrawingStrategy(SubIndicatorGroup subIndicatorGroup) {
        // The movable label on a sub-panel Y axis reads the provider's data for that group.
        return new SubAxisYPanelMovableLabelDrawingStrategy<>(subIndicatorGroup, chartState,
                dataSequenceProvider, subValueToYMapper);
    }

    @Override
    public IDrawingStrategy createSubChartPeriodSeparatorsDrawingStrategy() {
        // Period separators in sub-panels use the same inputs as the main-panel separators.
        return new SubChartPeriodSeparatorsDrawingStrategy<>(chartState,
                dataSequenceProvider, timeToXMapper);
    }

    @Override
    public IDrawingStrategy createSubIndicatorsDrawingStrategy(SubIndicatorGroup subIndicatorGroup) {
        // Sub-indicators get a label helper obtained for their own group rather than the main one.
        return new DefaultPriceAggregationSubIndicatorsDrawingStrategy<>(subIndicatorGroup, geometryCalculator,
                dataSequenceProvider, subValueToYMapper, timeToXMapper, pathHelper, getLabelHelper(subIndicatorGroup), formattersManager, chartState);
    }

    @Override
    public IDrawingStrategy createSubChartPanelMetaDrawingsDrawingStrategy(SubIndicatorGroup subIndicatorGroup) {
        // Sub-panel meta drawings reuse the candle implementation, with the sub value mapper in
        // place of the main one.
        return new SubChartPanelMetaDrawingsDrawingStrategyCandle(subIndicatorGroup, formattersManager.getDateFormatter(),
                formattersManager.getValueFormatter(), chartState, mouseControllerMetaDrawingsState, geometryCalculator, timeToXMapper, subValueToYMapper);
    }

}
