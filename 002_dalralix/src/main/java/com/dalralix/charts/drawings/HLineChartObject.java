/*
 * A single-point drawing that uses only the price. hasTimeValue returns false, so the point's time
 * is never mapped and the line runs from x 0 to the chart width at the price's height. Besides the
 * plain HLINE type, the type-taking constructors let the same drawing code serve other chart
 * object types.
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
 * A horizontal line at a price across the whole chart.
 */
public class HLineChartObject extends AbstractStickablePointsChartObject {

    /**
     * The type is passed through exactly as given; the caller or subclass chooses it.
     */
    public HLineChartObject(String key, IChart.Type type) {
        super(key, type);
    }

    /**
     * Sets the only price and moves currentPoint to the point count, as the other fully specified
     * constructors do.
     */
    public HLineChartObject(String key, double price, IChart.Type type) {
        super(key, type);
        prices[0] = price;
        currentPoint = getPointsCount();
    }

    protected HLineChartObject(IChart.Type type, Preferences chartObjectNode) {
        super(type, chartObjectNode);
    }

    /**
     * Only the no-argument constructor marks the object as under edit.
     */
    public HLineChartObject() {
        this((String) null);
        setUnderEdit(true);
    }

    public HLineChartObject(String key) {
        super(key, IChart.Type.HLINE);
    }

    public HLineChartObject(String key, double price1) {
        super(key, IChart.Type.HLINE);
        prices[0] = price1;
        currentPoint = getPointsCount();
    }

    protected HLineChartObject(HLineChartObject source) {
        super(source);
    }

    public HLineChartObject(Preferences chartObjectNode) {
        super(IChart.Type.HLINE, chartObjectNode);
    }

    @Override
    public int getPointsCount() {
        return 1;
    }

    @Override
    public boolean hasTimeValue() {
        // Returning false here makes the mapping loop in drawChartObject put x[0] at 0 and ignore
        // times[0].
        return false;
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
        // A full-width segment at the mapped price; the x computed above plays no part.
        GraphicHelper.drawSegmentLine(path, 0, y[0], width, y[0], width, height);
        g2.draw(path);
    }

    @Override
    public HLineChartObject clone() {
        return new HLineChartObject(this);
    }

    @Override
    public String getLocalizationKey() {
        return "item.horizontal.line";
    }
}
