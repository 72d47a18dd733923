/*
 * Tests the mappers between chart coordinates and data on charts opened over a test data server
 * that is started once for the class. Time-to-x mapping is checked bar by bar for time and Renko
 * charts, and value-to-y mapping is checked through a round trip. Grid prices are checked against
 * GridUtils.niceStep, then the right-hand placement of the latest bar is checked on a daily chart
 * with few bars and on a tick chart with sparse ticks.
 */
package com.dalralix.charts.mappers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalralix.api.DataType;
import com.dalralix.api.ITimedData;
import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.charts.ChartTestSupport;
import com.dalralix.charts.TestDataServer;
import com.dalralix.charts.chartbuilder.ChartController;
import com.dalralix.charts.data.datacache.FeedDataProvider;
import com.dalralix.charts.data.datacache.JForexPeriod;
import com.dalralix.charts.dataprovider.ICombinedDataSequenceProvider;
import com.dalralix.charts.dataprovider.datasequence.timed.IBufferedTimedDataSequence;
import com.dalralix.charts.mappers.time.ITimeToXMapper;
import com.dalralix.charts.mappers.value.IValueToYMapper;
import com.dalralix.charts.persistence.ChartBean;
import com.dalralix.charts.view.drawingstrategies.main.MainAxisYPanelGridDrawingStrategy;
import com.dalralix.charts.view.drawingstrategies.util.GridUtils;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class MappersTest {

    private static FeedDataProvider feedDataProvider;

    @BeforeClass
    public static void startFeed() throws Exception {
        feedDataProvider = TestDataServer.createFeedDataProvider();
    }

    /**
     * Bars stand one bar width apart in time order, with the weekend left out; an x maps back to the
     * bar under it; prices map to y and back within a pixel, higher prices higher up.
     */
    @Test
    public void mapsBarTimesAndPricesToPixelsAndBack() throws Exception {
        // Time bars and Renko bricks are both checked, each on its own chart with id 1.
        for (DataType dataType : new DataType[] {DataType.TIME_PERIOD_AGGREGATION, DataType.RENKO}) {
            ChartController chart = ChartTestSupport.openChart(feedDataProvider, ChartTestSupport.chartBean(1, dataType), null);
            ITimeToXMapper timeToX = chart.getTimeToXMapper();
            IBufferedTimedDataSequence<?> bars = ChartTestSupport.onEventThread(() -> ChartTestSupport.bars(chart, dataType));
            // Starts at 1, because each bar is compared with the one before it.
            for (int i = 1; i < bars.size(); i++) {
                ITimedData bar = bars.getData(i);
                int x = timeToX.xt(bar.getTime());
                assertEquals(dataType + " bar " + i, timeToX.getBarWidth(), x - timeToX.xt(bars.getData(i - 1).getTime()));
                // The middle of a bar, x + width / 2, maps back to that bar's time.
                assertEquals(dataType + " bar " + i, bar.getTime(), timeToX.tx(x + timeToX.getBarWidth() / 2, true));
            }
            IValueToYMapper valueToY = chart.getValueToYMapper();
            // Every 37th pixel row is mapped to a price and back, and must land within one pixel
            // of where it started.
            for (int y = 0; y < valueToY.getHeight(); y += 37) {
                assertEquals(y, valueToY.yv(0, valueToY.vy(0, y)), 1);
            }
            // A higher price gets a smaller y, which means higher up on the screen.
            assertTrue(valueToY.yv(0, 1.2) < valueToY.yv(0, 1.1));
        }
    }

    /**
     * Grid lines lie at round prices, a step of 1, 2 or 5 times a power of ten pips apart, about as far
     * apart as asked.
     */
    @Test
    public void gridLinesLieAtRoundPrices() throws Exception {
        // A step is rounded up to 1, 2 or 5: 0.7 gives 1, 1.3 gives 2, 2.5 gives 5, and -3 gives
        // 1.
        assertEquals(1, GridUtils.niceStep(0.7), 1e-12);
        assertEquals(2, GridUtils.niceStep(1.3), 1e-12);
        assertEquals(5, GridUtils.niceStep(2.5), 1e-12);
        assertEquals(1, GridUtils.niceStep(-3), 1e-12);

        ChartController chart = ChartTestSupport.openChart(feedDataProvider, ChartTestSupport.chartBean(2, DataType.TIME_PERIOD_AGGREGATION), null);
        IValueToYMapper valueToY = chart.getValueToYMapper();
        List<Double> prices = MainAxisYPanelGridDrawingStrategy.getGridPrices(chart.getChartState(), valueToY, 0, valueToY.getHeight());
        assertTrue(prices.size() > 3);
        // The step is taken from the first two prices, so the prices run from high to low. A
        // negative step would give a negative pips value, and niceStep turns that into 1, so the
        // check below would fail.
        double step = prices.get(0) - prices.get(1);
        double pips = step / chart.getChartState().getInstrument(0).getPipValue();
        assertEquals(GridUtils.niceStep(pips), pips, 1e-6);
        for (int i = 0; i < prices.size(); i++) {
            // Each grid price is a whole multiple of the step.
            assertEquals(0, Math.abs(prices.get(i) / step - Math.round(prices.get(i) / step)), 1e-6);
            // Every gap between neighbouring prices equals the first one.
            assertEquals(step, i == 0 ? step : prices.get(i - 1) - prices.get(i), 1e-9);
        }
        // Neighbouring grid lines stand at least PIXELS_PER_GRID_STEP pixels apart.
        assertTrue(Math.abs(valueToY.yv(0, prices.get(1)) - valueToY.yv(0, prices.get(0))) >= GridUtils.PIXELS_PER_GRID_STEP);
    }

    /**
     * With fewer bars than places the latest bar stands where it stands on a full chart; a tick chart
     * gives each second one place, those without ticks too (flat, as its live feed adds them), so ticks
     * ten seconds apart stand ten places apart, the latest in the last place.
     */
    @Test
    public void theLatestBarStandsAtTheRightWithFewBarsAndWithSparseTicks() throws Exception {
        ChartBean daily = new ChartBean(3, Instrument.EURUSD, new JForexPeriod(DataType.TIME_PERIOD_AGGREGATION, Period.DAILY), OfferSide.BID);
        ChartController chart = ChartTestSupport.openChart(feedDataProvider, daily, null);
        ICombinedDataSequenceProvider<?, ?, ?> days = chart.getProviders().getFirstDataSequenceProvider(DataType.TIME_PERIOD_AGGREGATION);
        IBufferedTimedDataSequence<?> bars = ChartTestSupport.onEventThread(() -> ChartTestSupport.bars(chart, DataType.TIME_PERIOD_AGGREGATION));
        // Places is the number of bars the sequence can show, its size minus its margin; the daily
        // chart must have fewer bars than that.
        int places = days.getSequenceSize() - days.getMargin();
        assertTrue(bars.size() + " bars", bars.size() > 5 && bars.size() < places);
        ITimeToXMapper timeToX = chart.getTimeToXMapper();
        // the middle of the last place
        assertEquals((places - 1) * timeToX.getBarWidth() + timeToX.getBarWidth() / 2, timeToX.xt(bars.getData(bars.size() - 1).getTime()));

        ChartController tickChart = ChartTestSupport.openChart(feedDataProvider, ChartTestSupport.chartBean(4, DataType.TICKS), null);
        IBufferedTimedDataSequence<?> ticks = ChartTestSupport.onEventThread(() -> ChartTestSupport.bars(tickChart, DataType.TICKS));
        ICombinedDataSequenceProvider<?, ?, ?> seconds = tickChart.getProviders().getFirstDataSequenceProvider(DataType.TICKS);
        ITimeToXMapper tickToX = tickChart.getTimeToXMapper();
        int last = ticks.size() - 1;
        for (int i = last - 5; i <= last; i++) {
            // Each of the last six ticks comes 10,000 ms after the one before it and stands 10 bar
            // widths further on, which is one place for each second.
            assertEquals(10_000L, ticks.getData(i).getTime() - ticks.getData(i - 1).getTime());
            assertEquals(10 * tickToX.getBarWidth(), tickToX.xt(ticks.getData(i).getTime()) - tickToX.xt(ticks.getData(i - 1).getTime()));
        }
        // The latest tick stands at the left edge of the last place, (size - margin - 1) * width,
        // with no half-width added.
        assertEquals((seconds.getSequenceSize() - seconds.getMargin() - 1) * tickToX.getBarWidth(), tickToX.xt(ticks.getData(last).getTime()));
    }
}
