/*
 * Tests chart drawings on a chart opened over the test data server. One test makes every drawing
 * type the factory offers, checks by pixel comparison that each one changes the main panel, and
 * checks that it comes back from preferences with the same key, color and points. The others check
 * the values a custom candlestick takes from the bars between its points, and that retracement
 * levels survive saving. MemoryPreferences keeps the saved preferences in maps, so nothing is
 * written to the platform store.
 */
package com.dalralix.charts.drawings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dalralix.api.DataType;
import com.dalralix.api.IChart;
import com.dalralix.api.IChartObject;
import com.dalralix.charts.ChartTestSupport;
import com.dalralix.charts.TestDataServer;
import com.dalralix.charts.chartbuilder.ChartController;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.prefs.AbstractPreferences;
import java.util.prefs.Preferences;

import org.junit.Test;

public class DrawingsTest {

    /**
     * Pure blue as an RGB int; it is given to each drawing and checked again after loading.
     */
    private static final int BLUE = 0x0000FF;

    /**
     * Every drawing the factory offers is drawn on the chart where its points are, and comes back the
     * same from the preferences it is saved to.
     */
    @Test
    public void createsDrawsSavesAndLoadsEveryDrawing() throws Exception {
        ChartController chart = ChartTestSupport.openChart(TestDataServer.createFeedDataProvider(),
                ChartTestSupport.chartBean(1, DataType.TIME_PERIOD_AGGREGATION), null);
        Rectangle main = ChartTestSupport.area(chart, chart.getGuiRefresher().getMainChartPanelView().getMainPanel());
        // The three points are taken from x pixels 200, 450 and 700 and y pixels 150, 400 and 250,
        // which spreads them over the main panel.
        long[] times = {chart.getTimeToXMapper().tx(200, true), chart.getTimeToXMapper().tx(450, true), chart.getTimeToXMapper().tx(700, true)};
        double[] prices = {chart.getValueToYMapper().vy(0, 150), chart.getValueToYMapper().vy(0, 400), chart.getValueToYMapper().vy(0, 250)};
        // The reference image of the empty chart that each drawing's image is compared with.
        BufferedImage without = ChartTestSupport.paint(chart);
        int drawn = 0;
        for (IChart.Type type : IChart.Type.values()) {
            ChartObject drawing = DrawingsFactory.getInstance().createDrawing(type);
            // The factory returns null for a type that has no drawing; such a type is skipped.
            if (drawing == null) {
                continue;
            }
            drawing.setColor(new Color(BLUE));
            drawing.setText("text");
            // A drawing with more than three points reuses the three spots in turn, through i % 3.
            for (int i = 0; i < drawing.getPointsCount(); i++) {
                drawing.setTime(i, times[i % 3]);
                drawing.setPrice(i, prices[i % 3]);
            }
            // A drawing without points has nowhere to be drawn, so it is not painted, but its
            // preferences are still saved and loaded below.
            if (drawing.getPointsCount() > 0) {
                chart.getDrawingsManager().addDrawing(drawing);
                BufferedImage image = ChartTestSupport.paint(chart);
                int changed = 0;
                // Only the pixels of the main panel are compared, and more than three must differ.
                for (int x = main.x; x < main.x + main.width; x++) {
                    for (int y = main.y; y < main.y + main.height; y++) {
                        changed += image.getRGB(x, y) != without.getRGB(x, y) ? 1 : 0;
                    }
                }
                assertTrue(type + " drawn", changed > 3);
                // Removed again, so each type is compared with the chart as it was without
                // drawings.
                chart.getDrawingsManager().removeDrawing(drawing);
                drawn++;
            }

            Preferences node = new MemoryPreferences(null, "");
            drawing.savePreferences(node, false);
            IChartObject loaded = DrawingsFactory.getInstance().loadDrawing(type, node);
            assertNotNull(type + " loaded", loaded);
            assertEquals(type.name(), drawing.getKey(), loaded.getKey());
            assertEquals(type.name(), new Color(BLUE), loaded.getColor());
            for (int i = 0; i < drawing.getPointsCount(); i++) {
                assertEquals(type + " time", drawing.getTime(i), loaded.getTime(i));
                assertEquals(type + " price", drawing.getPrice(i), loaded.getPrice(i), 1e-9);
            }
        }
        // The types that have points must number more than 20.
        assertTrue(drawn > 20);
    }

    /**
     * A candlestick drawn between two bars is made of the bars from the first to the last: the open of
     * the first, the close of the last, their highest high, lowest low and summed volume.
     */
    @Test
    public void customCandleIsMadeOfTheBarsBetweenItsPoints() throws Exception {
        ChartController chart = ChartTestSupport.openChart(TestDataServer.createFeedDataProvider(),
                ChartTestSupport.chartBean(2, DataType.TIME_PERIOD_AGGREGATION), null);
        // The chart's bars are read on the Swing event thread.
        com.dalralix.charts.dataprovider.datasequence.timed.IBufferedTimedDataSequence<?> bars = ChartTestSupport.onEventThread(
                () -> ChartTestSupport.bars(chart, DataType.TIME_PERIOD_AGGREGATION));
        CandlestickChartObject candle = new CandlestickChartObject();
        // The later bar is given as the first point: the candle still spans bars 10 to 20, opening
        // at bar 10 and closing at bar 20.
        candle.setTime(0, bars.getData(20).getTime());
        candle.setTime(1, bars.getData(10).getTime());
        // The prices play no part in the values checked.
        candle.setPrice(0, 1);
        candle.setPrice(1, 1);
        chart.getDrawingsManager().addDrawing(candle);
        // The candle's values are read only after the chart has been painted with it.
        ChartTestSupport.paint(chart);

        // High starts at 0 and low at Double.MAX_VALUE, so the first bar sets both, since bar
        // prices are positive.
        double high = 0;
        double low = Double.MAX_VALUE;
        double volume = 0;
        for (int i = 10; i <= 20; i++) {
            com.dalralix.api.IBar bar = (com.dalralix.api.IBar) bars.getData(i);
            high = Math.max(high, bar.getHigh());
            low = Math.min(low, bar.getLow());
            volume += bar.getVolume();
        }
        // Bars 10 to 20 inclusive: 20 - 10 + 1 = 11.
        assertEquals(11, candle.getParamValue(CustomCandleParams.NUM_OF_PERIODS));
        assertEquals(((com.dalralix.api.IBar) bars.getData(10)).getOpen(), (Double) candle.getParamValue(CustomCandleParams.OPEN_PRICE), 0);
        assertEquals(((com.dalralix.api.IBar) bars.getData(20)).getClose(), (Double) candle.getParamValue(CustomCandleParams.CLOSE_PRICE), 0);
        assertEquals(high, (Double) candle.getParamValue(CustomCandleParams.HIGH_PRICE), 0);
        assertEquals(low, (Double) candle.getParamValue(CustomCandleParams.LOW_PRICE), 0);
        assertEquals(volume, (Double) candle.getParamValue(CustomCandleParams.VOLUME), 1e-9);
        assertEquals(high - low, (Double) candle.getParamValue(CustomCandleParams.HIGH_LOW_RANGE), 1e-12);
    }

    /**
     * A retracement's levels, with their labels and values, survive saving.
     */
    @Test
    public void levelsAreSavedWithTheDrawing() throws Exception {
        FiboRetracementChartObject fibo = new FiboRetracementChartObject();
        // A level is an array of label, value and color. It sits in a mutable list, which is
        // handed to setLevels.
        fibo.setLevels(new java.util.ArrayList<Object[]>(Collections.singletonList(new Object[] {"half", 0.5, Color.RED})));
        Preferences node = new MemoryPreferences(null, "");
        fibo.savePreferences(node, false);
        FiboRetracementChartObject loaded = (FiboRetracementChartObject) DrawingsFactory.getInstance().loadDrawing(IChart.Type.FIBO, node);
        assertEquals(1, loaded.getLevels().size());
        assertArrayEquals(new Object[] {"half", 0.5, Color.RED}, loaded.getLevels().get(0));
    }

    /**
     * Preferences held in memory.
     */
    static class MemoryPreferences extends AbstractPreferences {

        /**
         * The key to value pairs of this node alone.
         */
        private final Map<String, String> values = new HashMap<String, String>();
        /**
         * The child nodes by name; childSpi creates each one on first request.
         */
        private final Map<String, MemoryPreferences> children = new HashMap<String, MemoryPreferences>();

        MemoryPreferences(AbstractPreferences parent, String name) {
            super(parent, name);
        }

        @Override
        protected void putSpi(String key, String value) {
            values.put(key, value);
        }

        @Override
        protected String getSpi(String key) {
            return values.get(key);
        }

        @Override
        protected void removeSpi(String key) {
            values.remove(key);
        }

        @Override
        protected void removeNodeSpi() {
        }

        @Override
        protected String[] keysSpi() {
            return values.keySet().toArray(new String[0]);
        }

        @Override
        protected String[] childrenNamesSpi() {
            return children.keySet().toArray(new String[0]);
        }

        @Override
        protected AbstractPreferences childSpi(String name) {
            // Asking again for the same name returns the same child, so values saved in it can be
            // read back.
            return children.computeIfAbsent(name, n -> new MemoryPreferences(this, n));
        }

        @Override
        protected void syncSpi() {
        }

        @Override
        protected void flushSpi() {
        }
    }
}
