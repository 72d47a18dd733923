/*
 * Draws an ellipse inscribed in the screen rectangle spanned by two points: the points map to
 * pixels, the ellipse goes into the shared drawing path, is filled with the fill colour at the
 * fill opacity, then outlined in the current colour.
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
 * An ellipse in the rectangle between two corner points, with a translucent fill.
 */
public class EllipseChartObject extends AbstractFillableChartObject {

    /**
     * Starts under edit, so both points are placed afterwards.
     */
    public EllipseChartObject() {
        this((String) null);
        setUnderEdit(true);
    }

    public EllipseChartObject(String key) {
        super(key, IChart.Type.ELLIPSE);
    }

    /**
     * The points may be any two opposite corners; drawing takes min and abs of their coordinates.
     */
    public EllipseChartObject(String key, long time1, double price1, long time2, double price2) {
        super(key, IChart.Type.ELLIPSE);
        times[0] = time1;
        prices[0] = price1;
        times[1] = time2;
        prices[1] = price2;
        currentPoint = getPointsCount();
    }

    protected EllipseChartObject(EllipseChartObject source) {
        super(source);
    }

    public EllipseChartObject(Preferences chartObjectNode) {
        super(IChart.Type.ELLIPSE, chartObjectNode);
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
        // Example: x 100 and 40, y 20 and 80 give a box at (40, 20) of 60 by 60, a circle. Equal
        // times or prices give zero width or height.
        Ellipse2D.Double ellipse = new Ellipse2D.Double(Math.min(x[0], x[1]), Math.min(y[0], y[1]), Math.abs(x[1] - x[0]), Math.abs(y[1] - y[0]));
        // The path was reset above, so it holds only this frame's ellipse.
        path.append(ellipse, false);
        // Fill first, then the outline on top at the unchanged opacity.
        fill(g2, ellipse);
        g2.draw(ellipse);
    }

    /**
     * Composite and colour are saved and restored so the outline and later drawings aren't
     * translucent. AlphaComposite.getInstance throws IllegalArgumentException for alpha outside 0
     * to 1, so getFillOpacity has to stay in that range; a null fill colour fills in the current
     * drawing colour.
     */
    private void fill(Graphics2D g2, java.awt.Shape shape) {
        Composite oldComposite = g2.getComposite();
        Color oldColor = g2.getColor();
        g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, getFillOpacity()));
        if (getFillColor() != null) {
            g2.setColor(getFillColor());
        }
        g2.fill(shape);
        g2.setComposite(oldComposite);
        g2.setColor(oldColor);
    }

    @Override
    public EllipseChartObject clone() {
        return new EllipseChartObject(this);
    }

    @Override
    public String getLocalizationKey() {
        return "item.ellipse";
    }
}
