/*
 * Draws a ray that starts at the first point, passes through the second, and goes on past the
 * panel. The five-argument constructor places both points and marks the object complete.
 * drawChartObject maps the points to pixels, extends the direction from the first point to the
 * second by a scale factor based on the panel size, adds that segment to the shared path, and
 * strokes it.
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
 * A line from the first point through the second one to the edge of the chart.
 */
public class RayLineChartObject extends AbstractStickablePointsChartObject {

    public RayLineChartObject() {
        this((String) null);
        setUnderEdit(true);
    }

    public RayLineChartObject(String key) {
        super(key, IChart.Type.RAY_LINE);
    }

    public RayLineChartObject(String key, long time1, double price1, long time2, double price2) {
        super(key, IChart.Type.RAY_LINE);
        times[0] = time1;
        prices[0] = price1;
        times[1] = time2;
        prices[1] = price2;
        // With currentPoint at 2, both points count as placed.
        currentPoint = getPointsCount();
    }

    protected RayLineChartObject(RayLineChartObject source) {
        super(source);
    }

    public RayLineChartObject(Preferences chartObjectNode) {
        super(IChart.Type.RAY_LINE, chartObjectNode);
    }

    @Override
    public int getPointsCount() {
        return 2;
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
            y[i] = hasPriceValue() ? mapper.yvPrecise(idx, prices[i]) : 0;
        }
        // The pixel distance between the points; when they coincide it is 0 and no direction
        // exists.
        double length = Math.hypot(x[1] - x[0], y[1] - y[0]);
        // For equal points nothing is added, so an empty path is stroked.
        if (length > 0) {
            // Scales the direction so the far end lies 3 × (width + height) px from the first
            // point. That is beyond the panel diagonal, so for a first point inside the panel the
            // ray passes the edge. For example, 800 × 600 with points 100 px apart gives t = 3 ×
            // 1400 / 100 = 42.
            double t = 3.0 * (width + height) / length;
            GraphicHelper.drawSegmentLine(path, x[0], y[0], x[0] + (x[1] - x[0]) * t, y[0] + (y[1] - y[0]) * t, width, height);
        }
        g2.draw(path);
    }

    @Override
    public RayLineChartObject clone() {
        return new RayLineChartObject(this);
    }

    @Override
    public String getLocalizationKey() {
        return "item.ray.line";
    }
}
