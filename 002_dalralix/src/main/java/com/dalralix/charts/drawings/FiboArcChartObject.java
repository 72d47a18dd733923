/*
 * Draws Fibonacci arcs: both points map to pixels, and for each level a half circle centred on the
 * second point with radius equal to the level's ratio times the pixel distance between the points
 * is added to the shared drawing path, together with a dashed line between the points. The path is
 * reset each draw and drawn with one call, and getPath hands out that same path.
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
 * Fibonacci arcs: half circles around the second point with the levels of the distance between the points as radii.
 */
public class FiboArcChartObject extends AbstractTwoPointExtLevelsChartObject {

    /**
     * Returns the path filled by the last drawChartObject call.
     */
    @Override
    public java.awt.geom.GeneralPath getPath() {
        return getDrawingPath();
    }

    public FiboArcChartObject() {
        this((String) null);
        setUnderEdit(true);
    }

    public FiboArcChartObject(String key) {
        super(key, IChart.Type.FIBOARC);
    }

    public FiboArcChartObject(String key, long time1, double price1, long time2, double price2) {
        super(key, IChart.Type.FIBOARC);
        times[0] = time1;
        prices[0] = price1;
        times[1] = time2;
        prices[1] = price2;
        currentPoint = getPointsCount();
    }

    protected FiboArcChartObject(FiboArcChartObject source) {
        super(source);
    }

    public FiboArcChartObject(Preferences chartObjectNode) {
        super(IChart.Type.FIBOARC, chartObjectNode);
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
        // Distance in pixels, so radii change with zoom: dx 30, dy 40 gives 50, and a 0.618 level
        // a radius of 30.9.
        double distance = Math.hypot(x[1] - x[0], y[1] - y[0]);
        // Arc2D angles run from 3 o'clock through 12 o'clock, so 0 to 180 is the upper half. When
        // the first point is higher on screen (smaller y) the upper half is drawn, otherwise the
        // lower one; either way the arcs open toward the first point.
        double start = y[0] < y[1] ? 0 : 180;
        for (Object[] level : getLevels()) {
            // The second element of each level entry is read as the ratio.
            double radius = distance * (Double) level[1];
            // A level of 0 or less gives no arc.
            if (radius > 0) {
                path.append(new Arc2D.Double(x[1] - radius, y[1] - radius, 2 * radius, 2 * radius, start, 180, Arc2D.OPEN), false);
            }
        }
        GraphicHelper.drawSegmentDashedLine(path, x[0], y[0], x[1], y[1], 5, 3, width, height);
        g2.draw(path);
    }

    @Override
    public FiboArcChartObject clone() {
        return new FiboArcChartObject(this);
    }

    @Override
    public String getLocalizationKey() {
        return "item.fibo.arc";
    }
}
