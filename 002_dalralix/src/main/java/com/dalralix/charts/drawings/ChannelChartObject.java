/*
 * Draws a channel from three anchor points: the segment through points 0 and 1, and a parallel
 * segment that starts at point 2 and has the same pixel offset. The points live in the inherited
 * times and prices arrays. Drawing maps them to pixels through the mapper, then strokes both
 * segments as one path.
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
 * A channel: the line through the first two points and its parallel through the third point.
 */
public class ChannelChartObject extends AbstractStickablePointsChartObject {

    /**
     * The null key makes the base constructor generate one. Starting under edit makes the handlers
     * show while the user places the points.
     */
    public ChannelChartObject() {
        this((String) null);
        setUnderEdit(true);
    }

    public ChannelChartObject(String key) {
        super(key, IChart.Type.CHANNEL);
    }

    public ChannelChartObject(String key, long time1, double price1, long time2, double price2, long time3, double price3) {
        super(key, IChart.Type.CHANNEL);
        times[0] = time1;
        prices[0] = price1;
        times[1] = time2;
        prices[1] = price2;
        times[2] = time3;
        prices[2] = price3;
        // Setting currentPoint to the point count marks creation as finished, so addNewPoint
        // leaves these points alone and returns true at once.
        currentPoint = getPointsCount();
    }

    protected ChannelChartObject(ChannelChartObject source) {
        super(source);
    }

    public ChannelChartObject(Preferences chartObjectNode) {
        super(IChart.Type.CHANNEL, chartObjectNode);
    }

    @Override
    public int getPointsCount() {
        return 3;
    }

    @Override
    protected void drawChartObject(Graphics g, IMapper mapper, Rectangle labelDimension, Rectangle textDimension,
            FormattersManager formattersManager, ChartObjectDrawingMode drawingMode) {
        Graphics2D g2 = (Graphics2D) g;
        GeneralPath path = getDrawingPath();
        // Clears any segments the path already holds, so that only this drawing's two segments are
        // stroked.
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
        // The offset is taken in pixels. For example, points (100,50) and (200,30) give dx=100 and
        // dy=-20, so a third point at (100,90) yields the parallel segment (100,90) to (200,70).
        double dx = x[1] - x[0];
        double dy = y[1] - y[0];
        GraphicHelper.drawSegmentLine(path, x[0], y[0], x[1], y[1], width, height);
        GraphicHelper.drawSegmentLine(path, x[2], y[2], x[2] + dx, y[2] + dy, width, height);
        g2.draw(path);
    }

    @Override
    public ChannelChartObject clone() {
        return new ChannelChartObject(this);
    }

    @Override
    public String getLocalizationKey() {
        return "item.channel";
    }
}
