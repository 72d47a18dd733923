/*
 * Draws a dashed diagonal between the two points, then one horizontal line per level. Each line
 * runs from the left point to the chart's right edge, at a price interpolated from the second
 * point's price toward the first's, and can be labelled with the level name and formatted price.
 * The level lines are kept in the inherited line list and appended to the shared drawing path that
 * getPath returns; both are rebuilt on each paint. Each level is read as {label, Double value,
 * Color or null}.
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
 * Fibonacci retracement: horizontal levels between the prices of two points, measured back from the second.
 */
public class FiboRetracementChartObject extends AbstractTwoPointExtLevelsChartObject {

    @Override
    public java.awt.geom.GeneralPath getPath() {
        return getDrawingPath();
    }

    public FiboRetracementChartObject() {
        this((String) null);
        setUnderEdit(true);
    }

    public FiboRetracementChartObject(String key) {
        super(key, IChart.Type.FIBO);
    }

    public FiboRetracementChartObject(String key, long time1, double price1, long time2, double price2) {
        super(key, IChart.Type.FIBO);
        times[0] = time1;
        prices[0] = price1;
        times[1] = time2;
        prices[1] = price2;
        currentPoint = getPointsCount();
    }

    protected FiboRetracementChartObject(FiboRetracementChartObject source) {
        super(source);
    }

    public FiboRetracementChartObject(Preferences chartObjectNode) {
        super(IChart.Type.FIBO, chartObjectNode);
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
        // The diagonal takes the arguments 5 and 3 for its dashes. It is painted before any level
        // colour is set, so it uses the graphics' current colour.
        GraphicHelper.drawSegmentDashedLine(path, x[0], y[0], x[1], y[1], 5, 3, width, height);
        g2.draw(path);
        // Cleared so the list holds only this paint's levels; without this, lines from earlier
        // positions would pile up.
        getLines().clear();
        for (Object[] level : getLevels()) {
            double value = (Double) level[1];
            // Example: prices[0]=1.2000, prices[1]=1.1000, value 0.618 gives 1.1000 + 0.1000*0.618
            // = 1.1618. Value 0 sits on the second point's price and value 1 on the first's.
            double levelPrice = prices[1] + (prices[0] - prices[1]) * value;
            double levelY = mapper.yvPrecise(idx, levelPrice);
            // Lines start at the left-most of the two points, whichever was placed first, and run
            // to x = width.
            java.awt.geom.Line2D.Double line = new java.awt.geom.Line2D.Double(Math.min(x[0], x[1]), levelY, width, levelY);
            getLines().add(line);
            // Appended after the path itself was painted, so the level lines reach later users of
            // getPath but are painted separately just below.
            getPath().append(line, false);
            // A level with no colour keeps whatever colour the graphics holds at that moment,
            // which is the colour of the last coloured level before it.
            g2.setColor(level[2] == null ? g2.getColor() : (Color) level[2]);
            g2.draw(line);
            if (areLevelsShown()) {
                // The label sits 2 pixels right of the line start and its baseline 2 pixels above
                // the line.
                g2.drawString(level[0] + " (" + formattersManager.getValueFormatter().formatPrice(idx, levelPrice) + ")",
                        (int) Math.min(x[0], x[1]) + 2, (int) levelY - 2);
            }
        }
    }

    @Override
    public FiboRetracementChartObject clone() {
        return new FiboRetracementChartObject(this);
    }

    @Override
    public String getLocalizationKey() {
        return "item.fibo.retracement";
    }
}
