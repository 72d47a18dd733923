/*
 * Draws a chain of segments through any number of points held in the times and prices arrays.
 * While the user places points, addNewPoint grows the arrays by one slot at a time, so
 * getPointsCount follows the array length. On load, the arrays are first resized to the number of
 * stored times, and then the base class reads the values into them. drawChartObject joins each
 * point to the next one.
 */
package com.dalralix.charts.drawings;

import com.dalralix.api.IChart;
import com.dalralix.charts.mappers.IMapper;
import com.dalralix.charts.utils.GraphicHelper;
import com.dalralix.charts.utils.formatter.FormattersManager;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.geom.GeneralPath;
import java.util.Arrays;
import java.util.prefs.Preferences;

/**
 * A line through any number of points, placed one by one; a double click ends it.
 */
public class PolyLineChartObject extends AbstractStickablePointsChartObject {

    public PolyLineChartObject() {
        this((String) null);
        setUnderEdit(true);
    }

    public PolyLineChartObject(String key) {
        super(key, IChart.Type.POLY_LINE);
    }

    protected PolyLineChartObject(PolyLineChartObject source) {
        super(source);
    }

    public PolyLineChartObject(Preferences chartObjectNode) {
        super(IChart.Type.POLY_LINE, chartObjectNode);
    }

    @Override
    public int getPointsCount() {
        // Reports two while times is not yet set.
        return times == null ? 2 : times.length;
    }

    /**
     * Adds a point; a double click (after at least two points) ends the line.
     */
    @Override
    public boolean addNewPoint(MouseEvent mouseEvent, long time, double price, IMapper mapper) {
        // Once two points exist, a double click finishes the line and its position is not added.
        if (currentPoint >= 2 && mouseEvent != null && mouseEvent.getClickCount() > 1) {
            return true;
        }
        // Grows by one slot when full: with currentPoint 2 and a length of 2, both arrays become
        // length 3 and keep their values.
        if (currentPoint >= times.length) {
            times = Arrays.copyOf(times, currentPoint + 1);
            prices = Arrays.copyOf(prices, currentPoint + 1);
        }
        times[currentPoint] = time;
        prices[currentPoint] = price;
        currentPoint++;
        return false;
    }

    @Override
    public void loadPreferences(Preferences chartObjectNode, boolean onlyCommon) {
        String storedTimes = chartObjectNode.get(ChartObjectPreferencesKeys.TIMES, null);
        // The count is the number of ";"-separated entries, for example "a;b;c" gives 3. The
        // resize must come before super.loadPreferences so the arrays have room for every stored
        // point. It is skipped when only common settings are loaded.
        if (!onlyCommon && storedTimes != null && !storedTimes.isEmpty()) {
            int count = storedTimes.split(";").length;
            times = Arrays.copyOf(times, count);
            prices = Arrays.copyOf(prices, count);
        }
        super.loadPreferences(chartObjectNode, onlyCommon);
    }

    @Override
    protected void drawChartObject(Graphics g, IMapper mapper, Rectangle labelDimension, Rectangle textDimension,
            FormattersManager formattersManager, ChartObjectDrawingMode drawingMode) {
        GeneralPath path = getDrawingPath();
        path.reset();
        int idx = getInstrumentIndex(mapper);
        // Starts at 1 because each segment joins point i-1 to point i, so n points give n-1
        // segments.
        for (int i = 1; i < getPointsCount(); i++) {
            GraphicHelper.drawSegmentLine(path, mapper.xt(times[i - 1], isStickToCandleTimeEnabled()), mapper.yvPrecise(idx, prices[i - 1]),
                    mapper.xt(times[i], isStickToCandleTimeEnabled()), mapper.yvPrecise(idx, prices[i]), mapper.getWidth(), mapper.getHeight());
        }
        ((Graphics2D) g).draw(path);
    }

    @Override
    public PolyLineChartObject clone() {
        return new PolyLineChartObject(this);
    }

    @Override
    public String getLocalizationKey() {
        return "item.poly.line";
    }
}
