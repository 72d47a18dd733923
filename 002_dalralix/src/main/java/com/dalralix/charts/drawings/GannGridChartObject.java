/*
 * Draws a lattice of lines with slopes +1 and -1 in pixels, crossing the horizontal line through
 * the single stored point at evenly spaced positions. The spacing is ten bar widths. Lines are
 * generated out to a fixed reach on both sides of the point, derived from the chart size. They go
 * into the shared drawing path, which is reset and drawn once per paint.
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
 * Gann grid: lines at 45 degrees up and down through a point, every ten bars.
 */
public class GannGridChartObject extends AbstractStickablePointsChartObject {

    public GannGridChartObject() {
        this((String) null);
        setUnderEdit(true);
    }

    public GannGridChartObject(String key) {
        super(key, IChart.Type.GANNGRID);
    }

    public GannGridChartObject(String key, long time1, double price1) {
        super(key, IChart.Type.GANNGRID);
        times[0] = time1;
        prices[0] = price1;
        currentPoint = getPointsCount();
    }

    protected GannGridChartObject(GannGridChartObject source) {
        super(source);
    }

    public GannGridChartObject(Preferences chartObjectNode) {
        super(IChart.Type.GANNGRID, chartObjectNode);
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
            y[i] = hasPriceValue() ? mapper.yvPrecise(idx, prices[i]) : 0;
        }
        // A bar width below 1 is raised to 1, so the spacing is never under 10 pixels and the loop
        // always advances.
        double step = 10 * Math.max(1, mapper.getBarWidth());
        // Both the half-length of each segment and the reach of the offsets. Example: width 800,
        // height 600 gives extent 2800.
        double extent = 2.0 * (width + height);
        // Example: bar width 6 gives step 60, so offsets run -2800, -2740 and so on up to 2780.
        // That is 94 positions and 188 segments.
        for (double offset = -extent; offset <= extent; offset += step) {
            // Runs from lower left to upper right through (x[0]+offset, y[0]), rising to the right
            // on screen.
            GraphicHelper.drawSegmentLine(path, x[0] + offset - extent, y[0] + extent, x[0] + offset + extent, y[0] - extent, width, height);
            // The mirror line through the same position, falling to the right.
            GraphicHelper.drawSegmentLine(path, x[0] + offset - extent, y[0] - extent, x[0] + offset + extent, y[0] + extent, width, height);
        }
        g2.draw(path);
    }

    @Override
    public GannGridChartObject clone() {
        return new GannGridChartObject(this);
    }

    @Override
    public String getLocalizationKey() {
        return "item.gann.grid";
    }
}
