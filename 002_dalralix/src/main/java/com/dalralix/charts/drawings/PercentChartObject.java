/*
 * Draws a segment between two chart points and labels its second end with the relative price
 * change from the first point. The no-argument constructor starts in edit mode so the user can
 * place points, while the five-argument one places both points at once. In drawChartObject, times
 * and prices are mapped to pixels, the segment is added to the shared drawing path, the path is
 * stroked, and then the percent text is drawn.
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
 * A line between two points labelled with the price change between them in percent.
 */
public class PercentChartObject extends AbstractStickablePointsChartObject {

    public PercentChartObject() {
        this((String) null);
        setUnderEdit(true);
    }

    public PercentChartObject(String key) {
        super(key, IChart.Type.PERCENT);
    }

    public PercentChartObject(String key, long time1, double price1, long time2, double price2) {
        super(key, IChart.Type.PERCENT);
        times[0] = time1;
        prices[0] = price1;
        times[1] = time2;
        prices[1] = price2;
        // Setting currentPoint to the point count, 2, marks both points as placed.
        currentPoint = getPointsCount();
    }

    protected PercentChartObject(PercentChartObject source) {
        super(source);
    }

    public PercentChartObject(Preferences chartObjectNode) {
        super(IChart.Type.PERCENT, chartObjectNode);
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
            // If an axis has no value, the coordinate falls back to 0.
            x[i] = hasTimeValue() ? mapper.xt(times[i], isStickToCandleTimeEnabled()) : 0;
            y[i] = hasPriceValue() ? mapper.yvPrecise(idx, prices[i]) : 0;
        }
        // The panel width and height go along with the two ends.
        GraphicHelper.drawSegmentLine(path, x[0], y[0], x[1], y[1], width, height);
        g2.draw(path);
        // Skipped when the first price is 0, because the change is a division by it.
        if (prices[0] != 0) {
            // The change is a fraction of the first price, for example 1.2000 to 1.2600 gives 0.06
            // / 1.2 = 0.05; a fall gives a negative value.
            String label = formattersManager.getValueFormatter().formatGridPercent((prices[1] - prices[0]) / prices[0]);
            // The label is placed 4 px right of and 4 px above the second point.
            g2.drawString(label, (int) x[1] + 4, (int) y[1] - 4);
        }
    }

    @Override
    public PercentChartObject clone() {
        return new PercentChartObject(this);
    }

    @Override
    public String getLocalizationKey() {
        return "item.percent";
    }
}
