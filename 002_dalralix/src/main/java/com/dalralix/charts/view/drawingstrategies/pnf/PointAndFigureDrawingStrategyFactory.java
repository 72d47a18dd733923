/*
 * Supplies the drawing strategies of a point and figure chart, taking all but one of them from the
 * price aggregation factory it extends. Every collaborator arrives through the constructor and is
 * passed to that superclass, which holds the fields the override then reads. Only the raw data
 * strategy is built here: a box visualisation that reads the same data sequence provider, time and
 * value mappers and path helper, plus the date formatter taken from the formatters manager.
 */
package com.dalralix.charts.view.drawingstrategies.pnf;

import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.chartbuilder.IAlertsDrawingManager;
import com.dalralix.charts.chartbuilder.MouseControllerMetaDrawingsState;
import com.dalralix.charts.data.datacache.pnf.PointAndFigureData;
import com.dalralix.charts.dataprovider.ICombinedDataSequenceProvider;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedPointAndFigureSequence;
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
 * Point and figure charts: columns of crosses and circles.
 */
public class PointAndFigureDrawingStrategyFactory extends PriceAggregationDrawingStrategyFactory<PointAndFigureData, BufferedPointAndFigureSequence> {

    /**
     * Keeps nothing of its own. Each argument goes straight to the superclass, including the sub
     * value mapper, orders manager, label helpers and alerts manager, which the raw strategy below
     * never receives.
     */
    public PointAndFigureDrawingStrategyFactory(ChartState chartState, MouseControllerMetaDrawingsState mouseControllerMetaDrawingsState,
            FormattersManager formattersManager, GeometryCalculator geometryCalculator, ITimeToXMapper timeToXMapper,
            IValueToYMapper valueToYMapper, SubValueToYMapper subValueToYMapper, OrdersDrawingManager ordersDrawingManager,
            ICombinedDataSequenceProvider<PointAndFigureData, BufferedPointAndFigureSequence, ?> dataSequenceProvider, PathHelper pathHelper,
            DrawingsLabelHelperContainer drawingsLabelHelperContainer, IAlertsDrawingManager alertsDrawingManager) {
        super(chartState, mouseControllerMetaDrawingsState, formattersManager, geometryCalculator, timeToXMapper, valueToYMapper,
                subValueToYMapper, ordersDrawingManager, dataSequenceProvider, pathHelper, drawingsLabelHelperContainer, alertsDrawingManager);
    }

    @Override
    public IDrawingStrategy createRawDrawingStrategy() {
        // A new strategy is built on every call, so two calls give two instances that share one
        // provider, mapper pair and path helper.
        return new PointAndFigureAsBoxVisualisationDrawingStrategy(formattersManager.getDateFormatter(), chartState, dataSequenceProvider,
                geometryCalculator, timeToXMapper, valueToYMapper, pathHelper);
    }
}
