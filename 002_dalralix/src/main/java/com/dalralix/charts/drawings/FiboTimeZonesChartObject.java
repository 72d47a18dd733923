/*
 * Draws a dashed horizontal baseline from the first point to the second at the first point's
 * height. It then adds full-height vertical lines at the first point's x plus Fibonacci multiples
 * of the pixel distance between the two points. The multiples come from two running ints updated
 * in step, and the loop stops at the chart edge on the side of the second point or after 30 lines.
 * Everything goes into the shared drawing path, which is reset and drawn once per paint.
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
 * Fibonacci time zones: vertical lines at the Fibonacci multiples of the time between the points.
 */
public class FiboTimeZonesChartObject extends AbstractStickablePointsChartObject {

    public FiboTimeZonesChartObject() {
        this((String) null);
        setUnderEdit(true);
    }

    public FiboTimeZonesChartObject(String key) {
        super(key, IChart.Type.FIBOTIMES);
    }

    public FiboTimeZonesChartObject(String key, long time1, double price1, long time2, double price2) {
        super(key, IChart.Type.FIBOTIMES);
        times[0] = time1;
        prices[0] = price1;
        times[1] = time2;
        prices[1] = price2;
        currentPoint = getPointsCount();
    }

    protected FiboTimeZonesChartObject(FiboTimeZonesChartObject source) {
        super(source);
    }

    public FiboTimeZonesChartObject(Preferences chartObjectNode) {
        super(IChart.Type.FIBOTIMES, chartObjectNode);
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
        // step is signed, so a second point left of the first makes the zones run leftward.
        double step = x[1] - x[0];
        // Both ends use y[0], so the baseline stays flat even when the two prices differ.
        GraphicHelper.drawSegmentDashedLine(path, x[0], y[0], x[1], y[0], 5, 3, width, height);
        // previous and current hold consecutive Fibonacci numbers 0, 1, 1, 2, 3, 5 and so on. Each
        // line uses previous, so the first line sits on the first point itself.
        int previous = 0;
        int current = 1;
        // A zero step would put every line on the same x, so the loop does not run then. The cap
        // of 30 bounds the work, and the largest multiple reached, 514229, fits an int.
        for (int n = 0; n < 30 && step != 0; n++) {
            double lineX = x[0] + step * previous;
            // Example: x[0]=100, step 20, width 800 gives lines at 100, 120, 120, 140, 160, 200,
            // 260, 360, 520 and 780. The next one, at 1200, ends the loop.
            if ((step > 0 && lineX > width) || (step < 0 && lineX < 0)) {
                break;
            }
            // Lines span y 0 to height whatever the points' prices are.
            GraphicHelper.drawSegmentLine(path, lineX, 0, lineX, height, width, height);
            int next = previous + current;
            previous = current;
            current = next;
        }
        g2.draw(path);
    }

    @Override
    public FiboTimeZonesChartObject clone() {
        return new FiboTimeZonesChartObject(this);
    }

    @Override
    public String getLocalizationKey() {
        return "item.fibo.time.zones";
    }
}
