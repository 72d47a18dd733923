/*
 * Writes the object's text at one chart point, with the baseline at that point. The three-argument
 * constructor places the point and marks the object complete. drawChartObject maps the point to
 * pixels and picks the text to show. It puts the bounds of that text into the shared drawing path
 * in place of a line, then draws the string.
 */
package com.dalralix.charts.drawings;

import com.dalralix.api.IChart;
import com.dalralix.charts.mappers.IMapper;
import com.dalralix.charts.utils.GraphicHelper;
import com.dalralix.charts.utils.formatter.FormattersManager;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Arc2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.util.prefs.Preferences;

/**
 * A text written at a point of the chart.
 */
public class TextChartObject extends AbstractStickablePointsChartObject {

    public TextChartObject() {
        this((String) null);
        setUnderEdit(true);
    }

    public TextChartObject(String key) {
        super(key, IChart.Type.TEXT);
    }

    public TextChartObject(String key, long time1, double price1) {
        super(key, IChart.Type.TEXT);
        times[0] = time1;
        prices[0] = price1;
        // One point completes the object, so currentPoint becomes 1.
        currentPoint = getPointsCount();
    }

    protected TextChartObject(TextChartObject source) {
        super(source);
    }

    public TextChartObject(Preferences chartObjectNode) {
        super(IChart.Type.TEXT, chartObjectNode);
    }

    @Override
    public int getPointsCount() {
        return 1;
    }

    @Override
    protected void drawChartObject(Graphics g, IMapper mapper, Rectangle labelDimension, Rectangle textDimension,
            FormattersManager formattersManager, ChartObjectDrawingMode drawingMode) {
        Graphics2D g2 = (Graphics2D) g;
        GeneralPath path = getDrawingPath();
        path.reset();
        int idx = getInstrumentIndex(mapper);
        int width = mapper.getWidth();
        int height = mapper.getHeight();
        double[] x = new double[getPointsCount()];
        double[] y = new double[getPointsCount()];
        for (int i = 0; i < getPointsCount(); i++) {
            x[i] = hasTimeValue() ? mapper.xt(times[i], isStickToCandleTimeEnabled()) : 0;
            // If an axis has no value, the coordinate falls back to 0.
            y[i] = hasPriceValue() ? mapper.yvPrecise(idx, prices[i]) : 0;
        }
        // A null or empty text shows "Text", so the object still has visible content and non-zero
        // bounds.
        String shown = getText() == null || getText().isEmpty() ? "Text" : getText();
        java.awt.FontMetrics fm = g2.getFontMetrics();
        // The box starts at the point, with its top one ascent above the baseline, and its size
        // comes from the current font metrics. For example, an ascent of 12 puts the top at y−12.
        path.append(new java.awt.geom.Rectangle2D.Double(x[0], y[0] - fm.getAscent(), fm.stringWidth(shown), fm.getHeight()), false);
        // The baseline sits on the point, so the text rises above it.
        g2.drawString(shown, (float) x[0], (float) y[0]);
    }

    @Override
    public TextChartObject clone() {
        return new TextChartObject(this);
    }

    @Override
    public String getLocalizationKey() {
        return "item.text";
    }
}
