/*
 * Draws a closed triangle through three stored time/price points, with a translucent fill under an
 * outline. drawChartObject maps each point to screen x and y through the mapper and builds the
 * triangle into the drawing path. It then fills the path with the fill colour and opacity and
 * strokes it in the graphics' current colour. The fill helper puts back the composite and colour
 * it changed, so the stroke is drawn as the caller set it.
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
 * A triangle through three points, with a translucent fill.
 */
public class TriangleChartObject extends AbstractFillableChartObject {

    public TriangleChartObject() {
        // The cast picks the String constructor over the Preferences one, since a bare null would
        // match both.
        this((String) null);
        setUnderEdit(true);
    }

    public TriangleChartObject(String key) {
        super(key, IChart.Type.TRIANGLE);
    }

    public TriangleChartObject(String key, long time1, double price1, long time2, double price2, long time3, double price3) {
        super(key, IChart.Type.TRIANGLE);
        times[0] = time1;
        prices[0] = price1;
        times[1] = time2;
        prices[1] = price2;
        times[2] = time3;
        prices[2] = price3;
        // currentPoint is set to the point count, 3, which is one past the last point index,
        // because all three points are given here.
        currentPoint = getPointsCount();
    }

    protected TriangleChartObject(TriangleChartObject source) {
        super(source);
    }

    public TriangleChartObject(Preferences chartObjectNode) {
        super(IChart.Type.TRIANGLE, chartObjectNode);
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
        // The points are joined in stored order. closePath adds the edge from the third point back
        // to the first, so the outline is closed and the fill covers the whole triangle.
        path.moveTo(x[0], y[0]);
        path.lineTo(x[1], y[1]);
        path.lineTo(x[2], y[2]);
        path.closePath();
        // The fill comes first, so the outline drawn after it stays visible on top.
        fill(g2, path);
        g2.draw(path);
    }

    private void fill(Graphics2D g2, java.awt.Shape shape) {
        Composite oldComposite = g2.getComposite();
        Color oldColor = g2.getColor();
        // The translucent composite applies only to the fill. AlphaComposite.getInstance throws
        // IllegalArgumentException for an opacity outside 0 to 1.
        g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, getFillOpacity()));
        // With no fill colour, the triangle is filled in whatever colour g2 already holds.
        if (getFillColor() != null) {
            g2.setColor(getFillColor());
        }
        g2.fill(shape);
        // Restoring both keeps the outline, and any later drawing on this Graphics, in the
        // original colour and opacity.
        g2.setComposite(oldComposite);
        g2.setColor(oldColor);
    }

    @Override
    public TriangleChartObject clone() {
        return new TriangleChartObject(this);
    }

    @Override
    public String getLocalizationKey() {
        return "item.triangle";
    }
}
