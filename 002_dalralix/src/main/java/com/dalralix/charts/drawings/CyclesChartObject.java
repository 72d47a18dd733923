/*
 * Draws cycle lines: vertical lines across the whole panel, starting at the x of the single
 * anchored time and repeating every getPeriods() bars to the right edge. The period count is 0
 * only when created by key alone and then reads as 10; the full constructor and loadPreferences
 * clamp it to at least 1. Each draw resets the shared drawing path and rebuilds it.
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
 * Cycle lines: vertical lines every given number of bars from a time.
 */
public class CyclesChartObject extends AbstractStickablePointsChartObject {

    /**
     * Bars between the lines; 0 until set, which means 10.
     */
    private int periods;

    /**
     * Starts under edit, so the cycle's one point is placed afterwards.
     */
    public CyclesChartObject() {
        this((String) null);
        setUnderEdit(true);
    }

    public CyclesChartObject(String key) {
        super(key, IChart.Type.CYCLES);
    }

    /**
     * Math.max keeps the spacing positive: periods 0 or -3 become 1.
     */
    public CyclesChartObject(String key, long time1, int periods) {
        super(key, IChart.Type.CYCLES);
        times[0] = time1;
        this.periods = Math.max(1, periods);
        currentPoint = getPointsCount();
    }

    protected CyclesChartObject(CyclesChartObject source) {
        super(source);
        this.periods = source.periods;
    }

    public CyclesChartObject(Preferences chartObjectNode) {
        super(IChart.Type.CYCLES, chartObjectNode);
    }

    /**
     * One point only, so x[0] is the only anchor.
     */
    @Override
    public int getPointsCount() {
        return 1;
    }

    /**
     * No price value, so the loop below leaves every y at 0 and the lines depend only on time.
     */
    @Override
    public boolean hasPriceValue() {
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
        // Step in pixels is periods times bar width, e.g. 10 periods at 6 px bars gives lines at
        // x0, x0+60, x0+120 until the panel width; the step > 0 test ends the loop at once when
        // the bar width is 0.
        double step = getPeriods() * (double) mapper.getBarWidth();
        for (double lineX = x[0]; lineX <= width && step > 0; lineX += step) {
            GraphicHelper.drawSegmentLine(path, lineX, 0, lineX, height, width, height);
        }
        g2.draw(path);
    }

    @Override
    public void savePreferences(Preferences chartObjectNode, boolean onlyCommon) {
        super.savePreferences(chartObjectNode, onlyCommon);
        // Saves through getPeriods, so an unset 0 is written as 10.
        chartObjectNode.putInt(ChartObjectPreferencesKeys.PERIODS, getPeriods());
    }

    @Override
    public void loadPreferences(Preferences chartObjectNode, boolean onlyCommon) {
        super.loadPreferences(chartObjectNode, onlyCommon);
        // A missing key reads as 10; a stored 0 or negative value becomes 1.
        periods = Math.max(1, chartObjectNode.getInt(ChartObjectPreferencesKeys.PERIODS, 10));
    }

    public int getPeriods() {
        return periods > 0 ? periods : 10;
    }

    @Override
    public CyclesChartObject clone() {
        return new CyclesChartObject(this);
    }

    @Override
    public String getLocalizationKey() {
        return "item.cycles";
    }
}
