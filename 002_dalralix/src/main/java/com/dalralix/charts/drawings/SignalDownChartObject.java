/*
 * Draws a filled triangle pointing down with its tip just above a single chart point. The
 * three-argument constructor places the point and marks the object complete. drawChartObject maps
 * the point to pixels, sizes the triangle from the line width, builds it in the shared drawing
 * path, and fills the path instead of stroking it.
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
 * A down arrow over a point of the chart.
 */
public class SignalDownChartObject extends AbstractStickablePointsChartObject {

    public SignalDownChartObject() {
        this((String) null);
        setUnderEdit(true);
    }

    public SignalDownChartObject(String key) {
        super(key, IChart.Type.SIGNAL_DOWN);
    }

    public SignalDownChartObject(String key, long time1, double price1) {
        super(key, IChart.Type.SIGNAL_DOWN);
        times[0] = time1;
        prices[0] = price1;
        // One point completes the object, so currentPoint becomes 1.
        currentPoint = getPointsCount();
    }

    protected SignalDownChartObject(SignalDownChartObject source) {
        super(source);
    }

    public SignalDownChartObject(Preferences chartObjectNode) {
        super(IChart.Type.SIGNAL_DOWN, chartObjectNode);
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
        // The cast binds before the multiplication, so a line width of 1 or 1.5 gives 5 + 1 × 2 =
        // 7, and a width of 2 gives 9.
        int size = 5 + (int) getLineWidth() * 2;
        // The tip sits 2 px above the point. The base is 2 + 2 × size px above it and spans x ±
        // size, so size 7 gives a base at y−16 from x−7 to x+7.
        path.moveTo(x[0], y[0] - 2);
        path.lineTo(x[0] - size, y[0] - 2 - 2 * size);
        path.lineTo(x[0] + size, y[0] - 2 - 2 * size);
        path.closePath();
        // Filled rather than stroked, so the line width changes only the size.
        g2.fill(path);
    }

    @Override
    public SignalDownChartObject clone() {
        return new SignalDownChartObject(this);
    }

    @Override
    public String getLocalizationKey() {
        return "item.signal.down";
    }
}
