/*
 * Order-line drawing for the chart's main panel, generic over the timed data and sequence types.
 * draw hands the whole job to the orders drawing manager, and when that manager is null it draws
 * nothing. The constructor only stores the provider, mappers, geometry calculator and chart state
 * it receives.
 */
package com.dalralix.charts.view.drawingstrategies.candle;

import com.dalralix.api.impl.TimedData;
import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.dataprovider.ICombinedDataSequenceProvider;
import com.dalralix.charts.dataprovider.datasequence.timed.IBufferedTimedDataSequence;
import com.dalralix.charts.mappers.time.GeometryCalculator;
import com.dalralix.charts.mappers.time.ITimeToXMapper;
import com.dalralix.charts.mappers.value.IValueToYMapper;
import com.dalralix.charts.orders.OrdersDrawingManager;
import com.dalralix.charts.view.displayabledatapart.IOrdersDrawingStrategy;

import java.awt.Graphics;

import javax.swing.JComponent;

/**
 * Draws the chart's order lines on the main panel, on the same value scale as the bars.
 */
public class OrdersCandleDrawingLogic<T extends TimedData, TDS extends IBufferedTimedDataSequence<T>> implements IOrdersDrawingStrategy {

    private final OrdersDrawingManager ordersDrawingManager;
    private final ICombinedDataSequenceProvider<T, TDS, ?> dataSequenceProvider;
    private final ITimeToXMapper timeToXMapper;
    private final IValueToYMapper valueToYMapper;
    private final GeometryCalculator geometryCalculator;
    private final ChartState chartState;

    /**
     * The factory passes the first instrument's provider and the main valueToYMapper here.
     */
    public OrdersCandleDrawingLogic(OrdersDrawingManager ordersDrawingManager, ICombinedDataSequenceProvider<T, TDS, ?> dataSequenceProvider,
            ITimeToXMapper timeToXMapper, IValueToYMapper valueToYMapper, GeometryCalculator geometryCalculator, ChartState chartState) {
        this.ordersDrawingManager = ordersDrawingManager;
        this.dataSequenceProvider = dataSequenceProvider;
        this.timeToXMapper = timeToXMapper;
        this.valueToYMapper = valueToYMapper;
        this.geometryCalculator = geometryCalculator;
        this.chartState = chartState;
    }

    @Override
    public void draw(Graphics g, JComponent jComponent) {
        // A chart built without an orders manager is allowed: orders are then simply not drawn.
        if (ordersDrawingManager != null) {
            ordersDrawingManager.drawOrders(g, jComponent);
        }
    }
}
