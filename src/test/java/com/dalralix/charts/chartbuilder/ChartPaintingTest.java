/*
 * Paints real charts built from TestDataServer data and checks them by counting pixels of the
 * theme's colours in the chart's panels. One feed data provider is created for the whole class.
 * Each chart gets its own id and is opened, waited on and painted through ChartTestSupport. The
 * tests cover every chart kind with axes and grid, a second instrument's colour, an indicator that
 * follows the chart to ticks, and price-based charts that report the end of their load.
 */
package com.dalralix.charts.chartbuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalralix.api.DataType;
import com.dalralix.api.DataType.DataPresentationType;
import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.chart.IChartTheme;
import com.dalralix.api.feed.IFeedDescriptor;
import com.dalralix.api.indicators.IndicatorWrapper;
import com.dalralix.charts.ChartTestSupport;
import com.dalralix.charts.TestDataServer;
import com.dalralix.charts.data.datacache.CandleData;
import com.dalralix.charts.data.datacache.FeedDataProvider;
import com.dalralix.charts.data.datacache.JForexPeriod;
import com.dalralix.charts.dataprovider.datasequence.ICombinedDataSequence;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedTicksSequence;
import com.dalralix.charts.main.interfaces.ProgressListener;
import com.dalralix.charts.math.dataprovider.TargetProcessEnum;
import com.dalralix.charts.persistence.ChartBean;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.BeforeClass;
import org.junit.Test;

public class ChartPaintingTest {

    /**
     * Shared by every test in the class and created once before any of them runs.
     */
    private static FeedDataProvider feedDataProvider;

    @BeforeClass
    public static void startFeed() throws Exception {
        feedDataProvider = TestDataServer.createFeedDataProvider();
    }

    /**
     * Each kind of chart paints its bars over the grid of its panel, and its axes their labels.
     */
    @Test
    public void paintsEveryKindOfChartWithAxesAndGrid() throws Exception {
        // Pairs of data type and presentation type; a null keeps the type the builder chose.
        Object[][] kinds = {
                {DataType.TIME_PERIOD_AGGREGATION, DataPresentationType.CANDLE},
                {DataType.TIME_PERIOD_AGGREGATION, DataPresentationType.BAR},
                {DataType.TIME_PERIOD_AGGREGATION, DataPresentationType.LINE},
                {DataType.TICKS, DataPresentationType.LINE},
                {DataType.KAGI, null},
                {DataType.LINE_BREAK, null},
                {DataType.TICK_BAR, null},
                {DataType.RENKO, DataPresentationType.BRICK},
                {DataType.PRICE_RANGE_AGGREGATION, DataPresentationType.RANGE_BAR},
                {DataType.POINT_AND_FIGURE, DataPresentationType.BOX}};
        // This loop uses ids 1 to 10; the other tests start from 20.
        int id = 1;
        for (Object[] kind : kinds) {
            DataType dataType = (DataType) kind[0];
            ChartController chart = ChartTestSupport.openChart(feedDataProvider, ChartTestSupport.chartBean(id++, dataType),
                    (DataPresentationType) kind[1]);
            BufferedImage image = ChartTestSupport.paint(chart);
            IChartTheme theme = chart.getChartState().getTheme();
            // Colours are masked to 24 bits to match the pixels that count compares.
            int background = theme.getColor(IChartTheme.ColoredElement.BACKGROUND).getRGB() & 0xFFFFFF;
            int grid = theme.getColor(IChartTheme.ColoredElement.GRID).getRGB() & 0xFFFFFF;
            Rectangle main = ChartTestSupport.area(chart, chart.getGuiRefresher().getMainChartPanelView().getMainPanel());
            Rectangle axisY = ChartTestSupport.area(chart, chart.getGuiRefresher().getMainChartPanelView().getAxisYPanel());
            Rectangle axisX = ChartTestSupport.area(chart, chart.getGuiRefresher().getAxisXPanel());
            String name = dataType + " " + chart.getChartState().getPresentationType();
            // Any pixel in the main panel that is neither background nor grid counts as drawn;
            // more than 200 are required. The next line requires more than 100 grid-coloured
            // pixels.
            assertTrue(name + " bars", ChartTestSupport.count(image, main, rgb -> rgb != background && rgb != grid) > 200);
            assertTrue(name + " grid", ChartTestSupport.count(image, main, rgb -> rgb == grid) > 100);
            // A pixel counts as label ink when its low byte, the blue component, is below 0x80.
            // More than 50 such pixels are required on each axis.
            assertTrue(name + " price axis", ChartTestSupport.count(image, axisY, rgb -> (rgb & 0xFF) < 0x80) > 50);
            assertTrue(name + " time axis", ChartTestSupport.count(image, axisX, rgb -> (rgb & 0xFF) < 0x80) > 50);
        }
    }

    /**
     * A second instrument added to a candle chart is painted in its own colour, and the price scale
     * spans both instruments.
     */
    @Test
    public void paintsASecondInstrument() throws Exception {
        ChartController chart = ChartTestSupport.openChart(feedDataProvider, ChartTestSupport.chartBean(20, DataType.TIME_PERIOD_AGGREGATION),
                null);
        // The instrument is added on the event thread, then the chart is waited on, loaded again
        // and waited on once more before it is painted.
        ChartTestSupport.onEventThread(() -> chart.addInstrument(Instrument.GBPUSD, DataPresentationType.LINE));
        ChartTestSupport.waitForData(chart);
        ChartTestSupport.onEventThread(() -> {
            chart.startLoadingData(true, -1);
            return null;
        });
        ChartTestSupport.waitForData(chart);
        BufferedImage image = ChartTestSupport.paint(chart);

        int second = chart.getChartState().getTheme().getColor(IChartTheme.ColoredElement.SECOND_INSTRUMENT).getRGB() & 0xFFFFFF;
        Rectangle main = ChartTestSupport.area(chart, chart.getGuiRefresher().getMainChartPanelView().getMainPanel());
        // More than 100 pixels in the second instrument's theme colour must appear in the main
        // panel.
        assertTrue(ChartTestSupport.count(image, main, rgb -> rgb == second) > 100);
    }

    /**
     * An indicator goes with its chart to another data type; on a tick chart its values stand at the
     * chart's one-second candles, up to the latest second.
     */
    @Test
    public void anIndicatorFollowsTheChartToTicksAndStandsAtItsSeconds() throws Exception {
        ChartController chart = ChartTestSupport.openChart(feedDataProvider, ChartTestSupport.chartBean(21, DataType.TIME_PERIOD_AGGREGATION),
                null);
        IndicatorWrapper sma = new IndicatorWrapper("SMA", 21);
        // Sets the indicator's first optional parameter to 5.
        sma.getOptParams()[0] = 5;
        // The indicator is added before the switch to ticks, within the same event-thread task.
        ChartTestSupport.onEventThread(() -> {
            chart.addIndicator(sma);
            chart.setJForexPeriod(ChartTestSupport.period(DataType.TICKS));
            return null;
        });
        ChartTestSupport.waitForData(chart);
        ICombinedDataSequence<?, ?> sequence = null;
        // Polls up to 300 times at 10 ms intervals, about 3 seconds. Each pass reads the tick data
        // sequence on the event thread until it holds outputs for the SMA's id.
        for (int i = 0; i < 300 && (sequence == null || sequence.getIndicatorDataSequence() == null
                || sequence.getIndicatorDataSequence().getFormulaOutputs(sma.getId()) == null); i++) {
            Thread.sleep(10);
            sequence = ChartTestSupport.onEventThread(() -> chart.getProviders().getFirstDataSequenceProvider(DataType.TICKS).getDataSequence());
        }
        BufferedImage image = ChartTestSupport.paint(chart);

        double[] values = (double[]) sequence.getIndicatorDataSequence().getFormulaOutputs(sma.getId())[0];
        // The timed sequence of a tick chart is cast to BufferedTicksSequence to reach its
        // one-second ask candles.
        CandleData[] seconds = ((BufferedTicksSequence) sequence.getTimedDataSequence()).getOneSecCandlesAsk();
        // The last index both arrays share; for example, 120 values and 118 seconds give 117.
        int last = Math.min(values.length, seconds.length) - 1;
        Rectangle main = ChartTestSupport.area(chart, chart.getGuiRefresher().getMainChartPanelView().getMainPanel());
        // The mappers give positions inside the main panel; adding the panel's origin turns them
        // into image coordinates.
        int x = main.x + chart.getTimeToXMapper().xt(seconds[last].getTime());
        int y = main.y + chart.getValueToYMapper().yv(0, values[last]);
        int color = sma.getOutputColors()[0].getRGB() & 0xFFFFFF;
        // A 5 by 5 box centred on that point must hold at least one pixel of the SMA's first
        // output colour.
        assertTrue(ChartTestSupport.count(image, new Rectangle(x - 2, y - 2, 5, 5), rgb -> rgb == color) > 0);
    }

    /**
     * Renko and line break charts on the base period the settings give show their bars and finish
     * their load: the toolbar, which the load greys, is given back.
     */
    @Test
    public void priceBasedChartsOnTheDefaultBasePeriodFinishLoading() throws Exception {
        // These charts use ids 22 and 23.
        int id = 22;
        for (DataType dataType : new DataType[] {DataType.RENKO, DataType.LINE_BREAK}) {
            JForexPeriod period = ChartTestSupport.period(dataType);
            // The saved-settings period is overridden with the default base period.
            period.setPeriod(IFeedDescriptor.DEFAULT_BASE_PERIOD);
            ChartBean chartBean = new ChartBean(id++, Instrument.EURUSD, period, OfferSide.BID);
            // Copy-on-write because progress reports may arrive on a thread other than the one
            // reading the list.
            List<Boolean> progress = new CopyOnWriteArrayList<Boolean>();
            ChartController chart = ChartTestSupport.onEventThread(() -> {
                ChartController c = new ChartBuilder(feedDataProvider, feedDataProvider).build(chartBean);
                // Registered before startLoadingData, so reports from the start of the load are
                // recorded.
                c.addProgressListener(new ProgressListener() {
                    @Override
                    public void setProgress(boolean isProgress, TargetProcessEnum targetProcess) {
                        progress.add(isProgress);
                    }

                    @Override
                    public void updatePercent(int percent) {
                    }
                });
                c.getComponent().setSize(ChartTestSupport.WIDTH, ChartTestSupport.HEIGHT);
                ChartTestSupport.layout(c.getComponent());
                c.startLoadingData(true, -1);
                return c;
            });
            ChartTestSupport.waitForData(chart);
            // Extra time for the load to send its final progress report.
            Thread.sleep(500);

            assertTrue(dataType + " bars", ChartTestSupport.onEventThread(() -> ChartTestSupport.bars(chart, dataType).size()) > 0);
            // The last progress report must be false, meaning the load has finished.
            assertEquals(dataType + " loading", Boolean.FALSE, progress.get(progress.size() - 1));
        }
    }
}
