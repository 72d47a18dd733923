/*
 * Turns indicator output arrays into chart drawings and maps times and prices to pixels through
 * IIndicatorDrawingSupport. getX resolves a time to a candle index with getIndex, which
 * extrapolates past the loaded bars, then takes that candle's middle x. The arrow and histogram
 * helpers walk support.getCandles() in step with the output arrays, build a throwaway SignalArrow
 * or ShortLine for each qualifying bar and draw it straight away. Output arrays must therefore
 * hold at least as many entries as there are candles.
 */
package com.dalralix.connector.library.drawings;

import com.dalralix.api.IBar;
import com.dalralix.api.indicators.IIndicatorDrawingSupport;
import com.dalralix.connector.engine.helper.IndicatorOutputStyle;
import com.dalralix.connector.library.drawings.ind.ShortLine;
import com.dalralix.connector.library.drawings.ind.SignalArrow;
import com.dalralix.converter.lib.helpers.CommonHelpers;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Toolkit;

import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DrawingUtils {

    private static final Logger LOGGER = LoggerFactory.getLogger(DrawingUtils.class);

    public static int getY(IIndicatorDrawingSupport indicatorDrawingSupport, double price) {
        // The cast truncates the fractional pixel toward zero.
        int y = (int)indicatorDrawingSupport.getYForValue(price);
        return y;
    }

    public static int getX(IIndicatorDrawingSupport indicatorDrawingSupport, long time) {
        // For times outside the loaded bars, the index passed here is negative or past the last
        // bar rather than clamped.
        int x = (int)indicatorDrawingSupport.getMiddleOfCandle(getIndex(indicatorDrawingSupport, time));
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("getX time=%s, x=%s", CommonHelpers.sdf.format(time), x);
        }
        return x;
    }

    public static void drawArrowObjects(double[] values, IndicatorOutputStyle style, Graphics g, IIndicatorDrawingSupport support) {
        IBar[] bars = support.getCandles();

        // values is read at every candle index, so a shorter array throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < bars.length; i++) {
            double price = values[i];
            // Zero and NaN both mean no arrow at this bar. For example, values {0, 1.2345, NaN}
            // draw a single arrow at bar 1's time.
            if (Double.compare(price, 0) != 0 && !Double.isNaN(price)) {

                SignalArrow arrow = new SignalArrow(-1);
                arrow.setPrice(0, price);
                arrow.setTime(0, bars[i].getTime());
                arrow.setColor(style.color);
                arrow.setLineWidth(style.width);
                // In MqlChartObject.set, property 14 goes to setArrowcode, so this carries the
                // style's arrow symbol.
                arrow.set(14, style.getArrowCode());

                arrow.draw(g, support);
            }
        }

    }

    public static void drawHistogramObjects(double[] output1, IndicatorOutputStyle style1,
            double[] output2, IndicatorOutputStyle style2, Graphics g, IIndicatorDrawingSupport support, int outputShift) {
        IBar[] bars = support.getCandles();

        for (int shift = 0; shift < bars.length; shift++) {
            IBar bar = bars[shift];
            // Shifts the drawing by whole periods. With a one-hour interval and outputShift 2, a
            // 10:00 bar draws at 12:00, and negative shifts move left.
            long time = bar.getTime() + support.getPeriod().getInterval() * outputShift;

            // Equal values pick style2, but getHistogramChartObject draws nothing for them anyway.
            IndicatorOutputStyle style = output1[shift] > output2[shift]? style1 : style2;
            ShortLine histLine = getHistogramChartObject(output1[shift], output2[shift],
                    time, style.color, style.width);
            if (histLine != null) {
                histLine.draw(g, support);
            }
        }

        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("drawHistogramObjects output1=%s, output2=%s, style1=%s, style2=%s",
                CommonHelpers.arrayToString(output1), CommonHelpers.arrayToString(output2), style1, style2);
        }
    }

    public static void drawHistogramObjects(double[] output1, IndicatorOutputStyle style, Graphics g, IIndicatorDrawingSupport support, int outputShift) {
        IBar[] bars = support.getCandles();

        for (int shift = 0; shift < bars.length; shift++) {
            IBar bar = bars[shift];
            long time = bar.getTime() + support.getPeriod().getInterval() * outputShift;
            // The second endpoint is the bar's mid-range. With low 1.1000 and high 1.1020 the line
            // runs from the output value to 1.1010.
            double price2 = bar.getLow() + (bar.getHigh() - bar.getLow()) / 2;
            ShortLine histLine = getHistogramChartObject(output1[shift], price2, time, style.color, style.width);
            if (histLine != null) {
                histLine.draw(g, support);
            }
        }

        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("drawHistogramObjects output1=%s, style1=%s", CommonHelpers.arrayToString(output1), style);
        }

    }

    /**
     * Width is that of the widest line and height is the line height times the line count.
     * "ab\ncdef" measures "cdef" over two lines. String.split drops trailing empty pieces, so
     * "a\n" counts as one line.
     */
    public static Dimension getDimension(String text, Font font) {
        FontMetrics metrics = Toolkit.getDefaultToolkit().getFontMetrics(font);

        String[] lineArr = text.split("\n");
        int maxWidth = 0;
        for (String line : lineArr) {
            int width = SwingUtilities.computeStringWidth(metrics, line);
            maxWidth = (maxWidth < width) ? width : maxWidth;
        }
        int height = metrics.getHeight() * lineArr.length;

        Dimension d = new Dimension(maxWidth, height);
        return d;
    }

    // Visibility is not checked; every object is treated as being on the chart.
    public static boolean isOnChart(IIndicatorDrawingSupport support, MqlChartObjectInd obj) {
        return true;
    }

    /**
     * Needs at least one candle, in ascending time order, because bars[0] is read unconditionally.
     * Inside the loaded range it picks the bar whose open time is at or before time and earlier
     * than the next bar's. Outside it, it extrapolates in whole intervals, and integer division
     * truncates toward zero.
     */
    private static int getIndex(IIndicatorDrawingSupport indicatorDrawingSupport, long time) {
        int index = -1;
        IBar[] bars = indicatorDrawingSupport.getCandles();
        long chartInterval = indicatorDrawingSupport.getPeriod().getInterval();
        long minTime = bars[0].getTime();
        long maxTime = bars[bars.length - 1].getTime();
        if (time < minTime) {
            // With a 60000 ms interval, a time 150000 ms before the first bar gives -2, and one
            // 30000 ms before gives 0, the same as the first bar.
            index = (int) ((time - minTime) / chartInterval);
        } else if (time > maxTime) {
            // With 5 bars, a time 2.5 intervals after the last bar gives 2 + 4 = 6.
            index = (int) ((time - maxTime) / chartInterval) + bars.length - 1;
        } else if (time == maxTime) {
            index = bars.length - 1;
        } else {
            for (int i = 0; i < bars.length - 1; i++) {
                if (bars[i].getTime() <= time && bars[i + 1].getTime() > time) {
                    index = i;
                    break;
                }
            }
        }
        int index2 = (int)indicatorDrawingSupport.getXForTime(time);

        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("getIndex bars=%s, chartInterval=%s, minTime=%s, maxTime=%s, time=%s, index=%s, index2=%s",
                bars.length, chartInterval, CommonHelpers.sdf.format(minTime), CommonHelpers.sdf.format(maxTime),
                CommonHelpers.sdf.format(time), index, index2);
        }

        return index;
    }

    /**
     * Builds a vertical segment from price1 to price2 at one time, or returns null when they
     * compare equal. Under Double.compare, two NaNs count as equal, while 0.0 and -0.0 do not.
     */
    private static ShortLine getHistogramChartObject(double price1, double price2, long time, Color color, int width) {
        if (Double.compare(price1, price2) != 0) {
            ShortLine histLine = new ShortLine(-1);
            histLine.setPrice(0, price1);
            histLine.setPrice(1, price2);

            histLine.setTime(0, time);
            histLine.setTime(1, time);

            histLine.setColor(color);
            histLine.setLineWidth(width);
            // In MqlChartObject.set, property 10 maps to setRay, so 0 turns off the ray that
            // MqlChartObject enables by default.
            histLine.set(10, 0); // Short line is forced

            return histLine;
        }

        return null;
    }
}
