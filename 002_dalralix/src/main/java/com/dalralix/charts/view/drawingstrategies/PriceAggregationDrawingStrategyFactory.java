/*
 * Builds the drawing strategies common to price-aggregated charts from the collaborators its
 * superclass keeps. There is one create method per chart element, and each returns a new strategy
 * wired to the same provider, mappers, chart state and formatters. Main chart elements get the
 * main valueToYMapper, while the sub chart meta drawings get subValueToYMapper. Meta drawings and
 * orders reuse the candle chart's implementations; the x-axis grid and period separators work on
 * the price-aggregation data sequence.
 */
package com.dalralix.charts.view.drawingstrategies;

import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.chartbuilder.IAlertsDrawingManager;
import com.dalralix.charts.chartbuilder.MouseControllerMetaDrawingsState;
import com.dalralix.charts.chartbuilder.SubIndicatorGroup;
import com.dalralix.charts.data.datacache.priceaggregation.AbstractPriceAggregationData;
import com.dalralix.charts.dataprovider.ICombinedDataSequenceProvider;
import com.dalralix.charts.dataprovider.datasequence.timed.IBufferedTimedDataSequence;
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
import com.dalralix.charts.view.drawingstrategies.candle.MainChartPanelMetaDrawingsDrawingStrategyCandle;
import com.dalralix.charts.view.drawingstrategies.candle.OrdersCandleDrawingLogic;
import com.dalralix.charts.view.drawingstrategies.candle.SubChartPanelMetaDrawingsDrawingStrategyCandle;
import com.dalralix.charts.view.drawingstrategies.common.CommonAxisXPanelGridDrawingStrategy;
import com.dalralix.charts.view.drawingstrategies.main.MainAxisYIndicatorValueLabelDrawingStrategy;
import com.dalralix.charts.view.drawingstrategies.main.MainAxisYPanelMovableLabelDrawingStrategyPriceAggregation;
import com.dalralix.charts.view.drawingstrategies.main.MainChartPeriodSeparatorsDrawingStrategy;

/**
 * Drawing strategies shared by the renko, range bar and point and figure charts; they differ only in
 * how their bars are drawn.
 */
public abstract class PriceAggregationDrawingStrategyFactory<T extends AbstractPriceAggregationData, TDS extends IBufferedTimedDataSequence<T>>
        extends AbstractDrawingStrategyFactory<T, TDS> {

    /**
     * All arguments go unchanged to the superclass, whose fields the create methods below read.
     */
    public PriceAggregationDrawingStrategyFactory(ChartState chartState, MouseControllerMetaDrawingsState mouseControllerMetaDrawingsState,
            FormattersManager formattersManager, GeometryCalculator geometryCalculator, ITimeToXMapper timeToXMapper,
            IValueToYMapper valueToYMapper, SubValueToYMapper subValueToYMapper, OrdersDrawingManager ordersDrawingManager,
            ICombinedDataSequenceProvider<T, TDS, ?> dataSequenceProvider, PathHelper pathHelper,
            DrawingsLabelHelperContainer drawingsLabelHelperContainer, IAlertsDrawingManager alertsDrawingManager) {
        super(chartState, mouseControllerMetaDrawingsState, formattersManager, geometryCalculator, timeToXMapper, valueToYMapper,
                subValueToYMapper, ordersDrawingManager, dataSequenceProvider, pathHelper, drawingsLabelHelperContainer, alertsDrawingManager);
    }

    @Override
    public IDrawingStrategy createCommonAxisXPanelGridDrawingStrategy() {
        // Takes the date formatter along with the time mapper and the provider.
        return new CommonAxisXPanelGridDrawingStrategy<T, TDS>(chartState, timeToXMapper, dataSequenceProvider, formattersManager.getDateFormatter());
    }

    @Override
    public IDrawingStrategy createIndicatorsDrawingStrategy() {
        // Uses the main value mapper and the main chart's label helper; the strategy itself skips
        // indicators shown in a sub window.
        return new DefaultPriceAggregationIndicatorDrawingStrategy<T, TDS>(dataSequenceProvider, geometryCalculator, valueToYMapper,
                timeToXMapper, pathHelper, getLabelHelperForMain(), formattersManager, chartState);
    }

    @Override
    public IDrawingStrategy createMainAxisYIndicatorValueLabelDrawingStrategy() {
        // Formats with the value formatter and places values with the main mappers.
        return new MainAxisYIndicatorValueLabelDrawingStrategy<T, TDS>(dataSequenceProvider, valueToYMapper, timeToXMapper, chartState,
                formattersManager.getValueFormatter());
    }

    @Override
    public IDrawingStrategy createMainAxisYPanelMovableLabelDrawingStrategy() {
        // Gets both the alerts and the orders manager, together with the main value mapper and the
        // value formatter.
        return new MainAxisYPanelMovableLabelDrawingStrategyPriceAggregation<T, TDS>(chartState, formattersManager.getValueFormatter(),
                valueToYMapper, dataSequenceProvider, alertsDrawingManager, ordersDrawingManager);
    }

    @Override
    public IDrawingStrategy createMainChartPanelMetaDrawingsDrawingStrategy() {
        // The candle chart's meta drawings strategy, built from both formatters and the main value
        // mapper.
        return new MainChartPanelMetaDrawingsDrawingStrategyCandle(formattersManager.getDateFormatter(), formattersManager.getValueFormatter(),
                chartState, mouseControllerMetaDrawingsState, geometryCalculator, timeToXMapper, valueToYMapper);
    }

    @Override
    public IDrawingStrategy createMainChartPeriodSeparatorsDrawingStrategy() {
        // Needs only the chart state, the provider and the time mapper.
        return new MainChartPeriodSeparatorsDrawingStrategy<T, TDS>(chartState, dataSequenceProvider, timeToXMapper);
    }

    @Override
    public IOrdersDrawingStrategy createOrdersDrawingStrategy() {
        // Orders are drawn with the candle chart's logic, fed the price-aggregation provider and
        // the main mappers.
        return new OrdersCandleDrawingLogic<T, TDS>(ordersDrawingManager, dataSequenceProvider, timeToXMapper, valueToYMapper,
                geometryCalculator, chartState);
    }

    @Override
    public IDrawingStrategy createSubChartPanelMetaDrawingsDrawingStrategy(SubIndicatorGroup subIndicatorGroup) {
        // The sub panel version takes the group and maps values with subValueToYMapper instead of
        // the main mapper.
        return new SubChartPanelMetaDrawingsDrawingStrategyCandle(subIndicatorGroup, formattersManager.getDateFormatter(),
                formattersManager.getValueFormatter(), chartState, mouseControllerMetaDrawingsState, geometryCalculator, timeToXMapper,
                subValueToYMapper);
    }
}
