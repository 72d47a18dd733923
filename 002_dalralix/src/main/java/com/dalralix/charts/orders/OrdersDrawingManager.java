/*
 * Keeps the order lines of one chart in a copy-on-write list and draws them in two passes: the
 * lines with their texts over the chart, and their prices on the y axis. Both passes skip a line
 * that has no shown price or that belongs to an instrument other than the chart's first one. Both
 * take y from the value mapper with index 0. The line pass runs when at least one order layer is
 * visible. The axis pass runs unless the settings hide trading labels.
 */
package com.dalralix.charts.orders;

import com.dalralix.api.chart.IChartTheme;
import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.main.interfaces.ChartLayer;
import com.dalralix.charts.mappers.value.IValueToYMapper;
import com.dalralix.charts.orders.orderparts.HorizontalLine;
import com.dalralix.charts.utils.GraphicHelper;
import com.dalralix.charts.utils.formatter.ValueFormatter;
import com.dalralix.dds2.greed.gui.settings.ChartSettings;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JComponent;

/**
 * The order lines of one chart: draws each line of an order of the chart's instrument at its price with
 * its texts, and the price labels of the lines on the y axis.
 */
public class OrdersDrawingManager {

    /**
     * Dash of 5 px drawn, then a gap of 3 px.
     */
    private static final float[] DASH_PATTERN = new float[] {5, 3};

    private final ChartState chartState;
    private final IValueToYMapper valueToYMapper;
    private final ValueFormatter valueFormatter;
    /**
     * Each loop over this list walks a snapshot. removeLines can therefore remove lines while it
     * iterates, and drawing is not disturbed by lines added or removed meanwhile.
     */
    private final List<HorizontalLine> lines = new CopyOnWriteArrayList<HorizontalLine>();

    public OrdersDrawingManager(ChartState chartState, IValueToYMapper valueToYMapper, ValueFormatter valueFormatter) {
        this.chartState = chartState;
        this.valueToYMapper = valueToYMapper;
        this.valueFormatter = valueFormatter;
    }

    public void addLine(HorizontalLine line) {
        lines.add(line);
    }

    /**
     * Removes every line of the group, not only the first one found. Each line's group id must be
     * non-null, because equals is called on it.
     */
    public void removeLines(String orderGroupId) {
        for (HorizontalLine line : lines) {
            if (line.getOrderGroupId().equals(orderGroupId)) {
                lines.remove(line);
            }
        }
    }

    /**
     * A copy, so callers cannot add to or remove from the manager's own list.
     */
    public List<HorizontalLine> getLines() {
        return new ArrayList<HorizontalLine>(lines);
    }

    private boolean isShown(HorizontalLine line) {
        // Compares the instrument by identity with instrument 0 of the chart. The shown price is
        // null only when neither the price nor a dragged price is set.
        return line.getShownPrice() != null && line.getInstrument() == chartState.getInstrument(0);
    }

    /**
     * The lines with their texts over the chart panel.
     */
    public void drawOrders(Graphics g, JComponent jComponent) {
        // Returns only when both layers are hidden. If either one is visible, all lines are drawn,
        // because there is no filter per layer here.
        if (!chartState.isLayerVisible(ChartLayer.PENDING_ORDERS) && !chartState.isLayerVisible(ChartLayer.OPEN_POSITIONS)) {
            return;
        }
        // Draws on a copy so the font and colour set here do not stay on the caller's Graphics.
        // The finally block disposes of the copy even if drawing throws.
        Graphics2D g2d = (Graphics2D) g.create();
        try {
            g2d.setFont(chartState.getTheme().getFont(IChartTheme.TextElement.ORDER));
            for (HorizontalLine line : lines) {
                if (!isShown(line)) {
                    continue;
                }
                // Index 0 maps the price on the scale of the chart's own instrument, the same
                // instrument isShown checks.
                int y = valueToYMapper.yv(0, line.getShownPrice().doubleValue());
                g2d.setColor(chartState.getTheme().getColor(IChartTheme.ColoredElement.ORDER_TRACKING_LINE));
                GraphicHelper.drawHorizontalDashedLine(g2d, y, 0, jComponent.getWidth(), DASH_PATTERN);
                if (!ChartSettings.getBoolean(ChartSettings.Option.HIDE_TRADING_LABELS)) {
                    // The texts start 10 px from the left, 2 px above the line, and each next text
                    // starts 8 px after the previous one. For example, with widths 40 and 30 the
                    // texts start at x = 10 and x = 58.
                    int x = 10;
                    for (String text : line.getInfo()) {
                        g2d.drawString(text, x, y - 2);
                        x += g2d.getFontMetrics().stringWidth(text) + 8;
                    }
                }
            }
        } finally {
            g2d.dispose();
        }
    }

    /**
     * The prices of the lines as labels on the y axis.
     */
    public void drawAxisYLabels(Graphics g, JComponent jComponent) {
        // This pass does not check layer visibility. A label can therefore appear while drawOrders
        // skips the line.
        if (ChartSettings.getBoolean(ChartSettings.Option.HIDE_TRADING_LABELS)) {
            return;
        }
        Color foreground = chartState.getTheme().getColor(IChartTheme.ColoredElement.AXIS_LABEL_FOREGROUND);
        Color background = chartState.getTheme().getColor(IChartTheme.ColoredElement.ORDER_TRACKING_LINE);
        for (HorizontalLine line : lines) {
            if (!isShown(line)) {
                continue;
            }
            BigDecimal price = line.getShownPrice();
            int y = valueToYMapper.yv(0, price.doubleValue());
            // The background is drawn first so the price text stays on top of it.
            GraphicHelper.drawAxisYMovableLabelBg(g, jComponent, foreground, background, y);
            // The price is formatted for index 0, the same index its y came from.
            GraphicHelper.drawAxisYMovableLabelText(g, jComponent, y, valueFormatter.formatPrice(0, price.doubleValue()), foreground);
        }
    }
}
