/*
 * Draws a Fibonacci expansion from three points: dashed lines join the first to the second and the
 * second to the third, and for each fixed ratio a horizontal line runs from the third point's x to
 * the right edge at the price of the first move scaled by the ratio and added to the third price.
 * Lines go into the shared drawing path, drawn once at the end; the labels are drawn straight
 * away.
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
 * Fibonacci expansion: the move from the first to the second point projected from the third point at the levels.
 */
public class FiboExpansionChartObject extends AbstractStickablePointsChartObject {

    /**
     * Fixed ratios used for every expansion, independent of any level settings.
     */
    private static final double[] LEVELS = {0.618, 1, 1.618};

    /**
     * Starts under edit, so all three points are placed afterwards.
     */
    public FiboExpansionChartObject() {
        this((String) null);
        setUnderEdit(true);
    }

    public FiboExpansionChartObject(String key) {
        super(key, IChart.Type.EXPANSION);
    }

    /**
     * Point 1 and 2 give the move, point 3 the base the levels are measured from.
     */
    public FiboExpansionChartObject(String key, long time1, double price1, long time2, double price2, long time3, double price3) {
        super(key, IChart.Type.EXPANSION);
        times[0] = time1;
        prices[0] = price1;
        times[1] = time2;
        prices[1] = price2;
        times[2] = time3;
        prices[2] = price3;
        currentPoint = getPointsCount();
    }

    protected FiboExpansionChartObject(FiboExpansionChartObject source) {
        super(source);
    }

    public FiboExpansionChartObject(Preferences chartObjectNode) {
        super(IChart.Type.EXPANSION, chartObjectNode);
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
        GraphicHelper.drawSegmentDashedLine(path, x[0], y[0], x[1], y[1], 5, 3, width, height);
        GraphicHelper.drawSegmentDashedLine(path, x[1], y[1], x[2], y[2], 5, 3, width, height);
        for (double level : LEVELS) {
            // Example: prices 1.1000, 1.1200, 1.1100 give a move of 0.0200 and levels 1.11236,
            // 1.1300 and 1.14336; a falling move puts the levels below the third price.
            double levelPrice = prices[2] + (prices[1] - prices[0]) * level;
            double levelY = mapper.yvPrecise(idx, levelPrice);
            // Each level line starts at the third point, not at the left edge.
            GraphicHelper.drawSegmentLine(path, x[2], levelY, width, levelY, width, height);
            // The label shows the ratio as a percent (0.618 as 61.8) and the level price, 2 px
            // right of the third point and 2 px above the line; it is drawn directly with g2, so
            // it is not part of the path.
            g2.drawString(formattersManager.getValueFormatter().formatFibo(level * 100) + "% ("
                    + formattersManager.getValueFormatter().formatPrice(idx, levelPrice) + ")", (int) x[2] + 2, (int) levelY - 2);
        }
        // One draw call strokes both dashed lines and all level lines.
        g2.draw(path);
    }

    @Override
    public FiboExpansionChartObject clone() {
        return new FiboExpansionChartObject(this);
    }

    @Override
    public String getLocalizationKey() {
        return "item.fibo.expansion";
    }
}
