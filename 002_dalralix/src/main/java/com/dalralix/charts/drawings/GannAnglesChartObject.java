/*
 * Draws nine rays from a single point, one per entry of RATIOS, and all of them go to the right.
 * Each ray rises ratio pixels per pixel to the right in screen space, so its angle does not depend
 * on the price scale or the bar width. The rays are built into the shared drawing path, which is
 * reset on each paint and drawn once.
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
 * Gann fan: rays from a point at the Gann angles, one bar against one grid step of price.
 */
public class GannAnglesChartObject extends AbstractStickablePointsChartObject {

    /**
     * Rise over run of each ray in pixels: 1 is 45 degrees up, values below 1 are flatter and
     * values above 1 steeper. Each ratio r below 1 has its reciprocal 1/r above 1.
     */
    private static final double[] RATIOS = {1.0 / 8, 1.0 / 4, 1.0 / 3, 1.0 / 2, 1, 2, 3, 4, 8};

    public GannAnglesChartObject() {
        this((String) null);
        setUnderEdit(true);
    }

    public GannAnglesChartObject(String key) {
        super(key, IChart.Type.GANNFAN);
    }

    public GannAnglesChartObject(String key, long time1, double price1) {
        super(key, IChart.Type.GANNFAN);
        times[0] = time1;
        prices[0] = price1;
        // The single point is placed, so currentPoint moves to the point count of 1.
        currentPoint = getPointsCount();
    }

    protected GannAnglesChartObject(GannAnglesChartObject source) {
        super(source);
    }

    public GannAnglesChartObject(Preferences chartObjectNode) {
        super(IChart.Type.GANNFAN, chartObjectNode);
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
        for (double ratio : RATIOS) {
            // The endpoint is 3 widths to the right and 3*width*ratio up, because screen y grows
            // downward. Example: width 800 with ratio 0.5 gives an endpoint 2400 pixels right and
            // 1200 up; ratio 8 gives 19200 up.
            GraphicHelper.drawSegmentLine(path, x[0], y[0], x[0] + 3 * width, y[0] - 3 * width * ratio, width, height);
        }
        g2.draw(path);
    }

    @Override
    public GannAnglesChartObject clone() {
        return new GannAnglesChartObject(this);
    }

    @Override
    public String getLocalizationKey() {
        return "item.gann.fan";
    }
}
