/*
 * Draws the three-point pitchfork: a median ray from the first point through the midpoint of the
 * other two, two parallel rays from those points, and the segment joining them. Each draw rebuilds
 * the shared drawing path in screen coordinates and strokes it, and the base class tests clicks
 * against that same path.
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
 * Andrews' pitchfork: the median line from the first point through the middle of the other two, and its parallels through them.
 */
public class AndrewsPitchforkChartObject extends AbstractStickablePointsChartObject {

    /**
     * A tool created this way starts under edit, with its points still to be placed by the user.
     */
    public AndrewsPitchforkChartObject() {
        this((String) null);
        setUnderEdit(true);
    }

    public AndrewsPitchforkChartObject(String key) {
        super(key, IChart.Type.PITCHFORK);
    }

    public AndrewsPitchforkChartObject(String key, long time1, double price1, long time2, double price2, long time3, double price3) {
        super(key, IChart.Type.PITCHFORK);
        times[0] = time1;
        prices[0] = price1;
        times[1] = time2;
        prices[1] = price2;
        times[2] = time3;
        prices[2] = price3;
        // currentPoint equals the point count, marking all three points as given.
        currentPoint = getPointsCount();
    }

    protected AndrewsPitchforkChartObject(AndrewsPitchforkChartObject source) {
        super(source);
    }

    public AndrewsPitchforkChartObject(Preferences chartObjectNode) {
        super(IChart.Type.PITCHFORK, chartObjectNode);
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
        // The path is cleared first so it holds only this drawing's outline for hit testing.
        path.reset();
        int idx = getInstrumentIndex(mapper);
        int width = mapper.getWidth();
        int height = mapper.getHeight();
        double[] x = new double[getPointsCount()];
        double[] y = new double[getPointsCount()];
        for (int i = 0; i < getPointsCount(); i++) {
            // Coordinates fall back to 0 when the tool has no time or price value.
            x[i] = hasTimeValue() ? mapper.xt(times[i], isStickToCandleTimeEnabled()) : 0;
            y[i] = hasPriceValue() ? mapper.yvPrecise(idx, prices[i]) : 0;
        }
        double mx = (x[1] + x[2]) / 2;
        double my = (y[1] + y[2]) / 2;
        double length = Math.hypot(mx - x[0], my - y[0]);
        // When the first point sits on the midpoint there is no direction, so only the joining
        // segment is drawn.
        if (length > 0) {
            // Scales the direction so each ray is 3 * (width + height) long: with width 800,
            // height 400 and length 100, t is 36 and each ray reaches 3600 pixels, beyond any
            // point of the chart area.
            double t = 3.0 * (width + height) / length;
            double dx = (mx - x[0]) * t;
            double dy = (my - y[0]) * t;
            GraphicHelper.drawSegmentLine(path, x[0], y[0], x[0] + dx, y[0] + dy, width, height);
            GraphicHelper.drawSegmentLine(path, x[1], y[1], x[1] + dx, y[1] + dy, width, height);
            GraphicHelper.drawSegmentLine(path, x[2], y[2], x[2] + dx, y[2] + dy, width, height);
        }
        GraphicHelper.drawSegmentLine(path, x[1], y[1], x[2], y[2], width, height);
        g2.draw(path);
    }

    @Override
    public AndrewsPitchforkChartObject clone() {
        return new AndrewsPitchforkChartObject(this);
    }

    @Override
    public String getLocalizationKey() {
        return "item.andrews.pitchfork";
    }
}
