/*
 * Marks one time with a vertical line across the whole panel height and writes the formatted time
 * near its bottom. Because hasPriceValue returns false, only the time takes part. The two-argument
 * constructor places the time and marks the object complete. drawChartObject maps the time to a
 * column, strokes a full-height segment there, and then draws the label with the date formatter.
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
 * A vertical line at a time with the time written at its bottom.
 */
public class TimeMarkerChartObject extends AbstractStickablePointsChartObject {

    public TimeMarkerChartObject() {
        this((String) null);
        setUnderEdit(true);
    }

    public TimeMarkerChartObject(String key) {
        super(key, IChart.Type.TIMEMARKER);
    }

    public TimeMarkerChartObject(String key, long time1) {
        super(key, IChart.Type.TIMEMARKER);
        times[0] = time1;
        // One time completes the object, so currentPoint becomes 1.
        currentPoint = getPointsCount();
    }

    protected TimeMarkerChartObject(TimeMarkerChartObject source) {
        super(source);
    }

    public TimeMarkerChartObject(Preferences chartObjectNode) {
        super(IChart.Type.TIMEMARKER, chartObjectNode);
    }

    @Override
    public int getPointsCount() {
        return 1;
    }

    @Override
    public boolean hasPriceValue() {
        // The price is not used, so the marker does not depend on any price.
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
            // This is always 0 here because hasPriceValue is false.
            y[i] = hasPriceValue() ? mapper.yvPrecise(idx, prices[i]) : 0;
        }
        // Runs from y 0 to the panel height at the time column.
        GraphicHelper.drawSegmentLine(path, x[0], 0, x[0], height, width, height);
        g2.draw(path);
        // Uses the stored time, not the pixel column, so the label shows the exact time.
        String label = formattersManager.getDateFormatter().formatTime(times[0]);
        // The label sits 3 px right of the line, with its baseline lifted by the font descent plus
        // 2 px so that descenders stay above the bottom edge.
        g2.drawString(label, (int) x[0] + 3, height - g2.getFontMetrics().getDescent() - 2);
    }

    @Override
    public TimeMarkerChartObject clone() {
        return new TimeMarkerChartObject(this);
    }

    @Override
    public String getLocalizationKey() {
        return "item.time.marker";
    }
}
