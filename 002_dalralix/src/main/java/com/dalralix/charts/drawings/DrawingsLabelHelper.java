package com.dalralix.charts.drawings;

import com.dalralix.api.chart.IChartTheme;
import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.mappers.IMapper;
import com.dalralix.charts.utils.formatter.ValueFormatter;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * Draws the text labels of the drawings of one chart panel: a box with the text in the drawing's colour
 * on the chart's background.
 */
public class DrawingsLabelHelper {

    private static final int PADDING = 2;

    private final ChartState chartState;

    public DrawingsLabelHelper(ChartState chartState) {
        this.chartState = chartState;
    }

    /**
     * The text in a box whose top left corner is at x, y.
     *
     * @return the box drawn
     */
    public Rectangle drawLabel(Graphics g, String text, int x, int y) {
        if (text == null || text.isEmpty()) {
            return ChartObject.ZERO_RECTANGLE;
        }
        FontMetrics fm = g.getFontMetrics();
        Rectangle box = new Rectangle(x, y, fm.stringWidth(text) + 2 * PADDING, fm.getHeight());
        Color textColor = g.getColor();
        if (chartState != null) {
            g.setColor(chartState.getTheme().getColor(IChartTheme.ColoredElement.BACKGROUND));
            g.fillRect(box.x, box.y, box.width, box.height);
            g.setColor(textColor);
        }
        g.drawRect(box.x, box.y, box.width, box.height);
        g.drawString(text, x + PADDING, y + fm.getAscent());
        return box;
    }

    /**
     * The drawing's own text beside the point (time, price), under it or above it.
     */
    public Rectangle drawLabelGeneric(Graphics g, IMapper mapper, ChartObject chartObject, long time, double price, boolean below) {
        String text = chartObject.getText();
        if (text == null || text.isEmpty()) {
            return ChartObject.ZERO_RECTANGLE;
        }
        int x = mapper.xt(time, chartObject.isStickToCandleTimeEnabled()) + 4;
        int y = mapper.yv(chartObject.getInstrumentIndex(mapper), price);
        y = below ? y + 4 : y - 4 - g.getFontMetrics().getHeight();
        return drawLabel(g, text, x, y);
    }

    /**
     * A price marker: the price in a label at the right edge, and the drawing's text at the left.
     */
    public Rectangle drawPriceMarkerLabelAndTextLabel(Graphics g, ChartObject chartObject, String textLabel, double price, int width,
            float lineWidth, int y, ValueFormatter valueFormatter) {
        String priceText = valueFormatter.formatPrice(0, price);
        FontMetrics fm = g.getFontMetrics();
        int labelY = y - fm.getHeight() - (int) Math.ceil(lineWidth / 2);
        drawLabel(g, priceText, width - fm.stringWidth(priceText) - 2 * PADDING - 1, labelY);
        return drawLabel(g, textLabel, 2, labelY);
    }
}
