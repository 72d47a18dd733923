/*
 * Draws the moving price labels on a y axis strip in a fixed order, so later labels paint over
 * earlier ones: order labels, static alert labels, the opposite and then the current last price,
 * dynamic alert labels, and the cursor value last. The subclass draws the last-price labels in
 * drawDataInProgressMark; this class draws the cursor label from the value mapper for instrument
 * 0. The axis font is set before any label, and the caller's font and colour are restored in a
 * finally block even if drawing throws.
 */
package com.dalralix.charts.view.drawingstrategies.main;

import com.dalralix.api.chart.IChartTheme;
import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.chartbuilder.IAlertsDrawingManager;
import com.dalralix.charts.chartbuilder.MouseControllerMetaDrawingsState;
import com.dalralix.charts.main.interfaces.ChartLayer;
import com.dalralix.charts.mappers.value.IValueToYMapper;
import com.dalralix.charts.orders.OrdersDrawingManager;
import com.dalralix.charts.utils.GraphicHelper;
import com.dalralix.charts.utils.formatter.ValueFormatter;
import com.dalralix.charts.view.displayabledatapart.IDrawingStrategy;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;

import javax.swing.JComponent;

/**
 * The moving labels of a y axis: the price of the orders and alerts, the last price of the data in
 * progress (and of the opposite side) and, with the cross cursor, the value under the mouse.
 */
public abstract class MainAxisYPanelMovableLabelDrawingStrategyAbstract implements IDrawingStrategy {

    protected final ChartState chartState;
    private final ValueFormatter valueFormatter;
    private final IValueToYMapper valueToYMapper;
    /**
     * The order and alert managers may be null; draw then skips the labels they would draw.
     */
    protected final IAlertsDrawingManager alertsDrawingManager;
    protected final OrdersDrawingManager ordersDrawingManager;

    public MainAxisYPanelMovableLabelDrawingStrategyAbstract(ChartState chartState, ValueFormatter valueFormatter,
            IValueToYMapper valueToYMapper, IAlertsDrawingManager alertsDrawingManager, OrdersDrawingManager ordersDrawingManager) {
        this.chartState = chartState;
        this.valueFormatter = valueFormatter;
        this.valueToYMapper = valueToYMapper;
        this.alertsDrawingManager = alertsDrawingManager;
        this.ordersDrawingManager = ordersDrawingManager;
    }

    /**
     * Label of the last price of the data in progress; opposite selects the other offer side.
     */
    public abstract void drawDataInProgressMark(Graphics g, JComponent jComponent, boolean opposite);

    @Override
    public void draw(Graphics g, JComponent jComponent) {
        Font oldFont = g.getFont();
        Color oldColor = g.getColor();
        try {
            g.setFont(chartState.getTheme().getFont(IChartTheme.TextElement.AXIS));
            if (ordersDrawingManager != null) {
                ordersDrawingManager.drawAxisYLabels(g, jComponent);
            }
            if (alertsDrawingManager != null) {
                alertsDrawingManager.drawStaticAxisYValueLabels(g, jComponent);
            }
            // The opposite side is drawn first, so where the two labels overlap the current side's
            // label ends up on top.
            if (chartState.isLayerVisible(ChartLayer.OPPOSITE_BEST_PRICE)) {
                drawDataInProgressMark(g, jComponent, true);
            }
            if (chartState.isLayerVisible(ChartLayer.CURRENT_BEST_PRICE)) {
                drawDataInProgressMark(g, jComponent, false);
            }
            if (alertsDrawingManager != null) {
                alertsDrawingManager.drawDynamicAxisYValueLabels(g, jComponent);
            }
            // The cursor label is drawn only while the cross cursor is shown and the mouse is over
            // the main panel, because the mouse y is converted with the main panel's value mapper
            // for instrument 0.
            Point mouse = chartState.getMouseCursorPoint();
            if (chartState.isMouseCrossCursorVisible() && mouse != null
                    && chartState.getMouseCursorWindowLocation() == MouseControllerMetaDrawingsState.MAIN_PANEL_ID) {
                drawMouseCursorMark(g, jComponent, mouse.y);
            }
        } finally {
            g.setFont(oldFont);
            g.setColor(oldColor);
        }
    }

    /**
     * Background first, then text, both centred on the mouse y; the text is the value the mapper
     * gives for that pixel, formatted as a cursor value.
     */
    protected void drawMouseCursorMark(Graphics g, JComponent jComponent, int curMouseY) {
        Color foreground = chartState.getTheme().getColor(IChartTheme.ColoredElement.AXIS_LABEL_FOREGROUND);
        GraphicHelper.drawAxisYMovableLabelBg(g, jComponent, foreground,
                chartState.getTheme().getColor(IChartTheme.ColoredElement.AXIS_LABEL_BACKGROUND), curMouseY);
        GraphicHelper.drawAxisYMovableLabelText(g, jComponent, curMouseY,
                valueFormatter.formatMouseCursorValue(0, valueToYMapper.vy(0, curMouseY)), foreground);
    }

    public ChartState getChartState() {
        return chartState;
    }

    /**
     * These getters give subclasses access to the private formatter and mapper.
     */
    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public IValueToYMapper getValueToYMapper() {
        return valueToYMapper;
    }
}
