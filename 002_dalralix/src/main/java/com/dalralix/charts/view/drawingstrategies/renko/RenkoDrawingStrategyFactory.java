/*
 * Supplies the drawing strategies of a renko chart, taking all but one from the price aggregation
 * factory it extends. Every collaborator is passed to that superclass, which holds the fields the
 * override reads. The raw data strategy is a brick visualisation built from the same data sequence
 * provider, mappers, path helper and date formatter.
 */
package com.dalralix.charts.view.drawingstrategies.renko;

import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.chartbuilder.IAlertsDrawingManager;
import com.dalralix.charts.chartbuilder.MouseControllerMetaDrawingsState;
import com.dalralix.charts.data.datacache.nisonrenko.RenkoData;
import com.dalralix.charts.dataprovider.ICombinedDataSequenceProvider;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedRenkoSequence;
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
 * Renko charts: bricks of the brick size.
 */
public class RenkoDrawingStrategyFactory extends PriceAggregationDrawingStrategyFactory<RenkoData, BufferedRenkoSequence> {

    /**
     * Keeps nothing of its own. The sub value mapper, orders manager, label helpers and alerts
     * manager go only to the superclass.
     */
    public RenkoDrawingStrategyFactory(ChartState chartState, MouseControllerMetaDrawingsState mouseControllerMetaDrawingsState,
            FormattersManager formattersManager, GeometryCalculator geometryCalculator, ITimeToXMapper timeToXMapper,
            IValueToYMapper valueToYMapper, SubValueToYMapper subValueToYMapper, OrdersDrawingManager ordersDrawingManager,
            ICombinedDataSequenceProvider<RenkoData, BufferedRenkoSequence, ?> dataSequenceProvider, PathHelper pathHelper,
            DrawingsLabelHelperContainer drawingsLabelHelperContainer, IAlertsDrawingManager alertsDrawingManager) {
        super(chartState, mouseControllerMetaDrawingsState, formattersManager, geometryCalculator, timeToXMapper, valueToYMapper,
                subValueToYMapper, ordersDrawingManager, dataSequenceProvider, pathHelper, drawingsLabelHelperContainer, alertsDrawingManager);
    }

    @Override
    public IDrawingStrategy createRawDrawingStrategy() {
        // A fresh brick strategy is built on every call. The brick strategy sets fillable itself,
        // so no flag is passed here.
        return new RenkoAsBrickVisualisationDrawingStrategy(formattersManager.getDateFormatter(), chartState, dataSequenceProvider,
                geometryCalculator, timeToXMapper, valueToYMapper, pathHelper);
    }
}
