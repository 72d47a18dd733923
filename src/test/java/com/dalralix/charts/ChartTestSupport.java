/*
 * Helpers that open EUR/USD bid-side charts from a chart bean through ChartBuilder and paint them
 * into WIDTH x HEIGHT RGB images for pixel counting. period builds a JForexPeriod for each data
 * type, and chartBean wraps that period in a bean. openChart builds, sizes, lays out and starts
 * loading the chart on the Swing event thread, then waitForData polls from the caller's thread
 * until bars appear. onEventThread runs a task with invokeAndWait and rethrows its exception to
 * the caller. area and count let tests measure pixels inside one part of a painted chart.
 */
package com.dalralix.charts;

import com.dalralix.api.DataType;
import com.dalralix.api.Instrument;
import com.dalralix.api.LineBreakLookback;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.PriceRange;
import com.dalralix.api.ReversalAmount;
import com.dalralix.api.TickBarSize;
import com.dalralix.api.feed.CalculationMethod;
import com.dalralix.api.feed.CreationPoint;
import com.dalralix.api.feed.RenkoType;
import com.dalralix.charts.chartbuilder.ChartBuilder;
import com.dalralix.charts.chartbuilder.ChartController;
import com.dalralix.charts.data.datacache.FeedDataProvider;
import com.dalralix.charts.data.datacache.JForexPeriod;
import com.dalralix.charts.dataprovider.datasequence.timed.IBufferedTimedDataSequence;
import com.dalralix.charts.persistence.ChartBean;
import com.dalralix.dds2.greed.gui.settings.ChartSettings;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.IntPredicate;

import javax.swing.SwingUtilities;

/**
 * Opens charts of the test data server's EUR/USD the way the platform does (a chart bean built by the
 * chart builder) and paints them into images.
 */
public final class ChartTestSupport {

    /**
     * Both the laid-out size of each chart and the size of the painted image, so pixel positions
     * in the image match component coordinates.
     */
    public static final int WIDTH = 900;
    public static final int HEIGHT = 600;

    private ChartTestSupport() {
    }

    /**
     * The period of a chart of the data type with the settings the period chooser gives it.
     */
    public static JForexPeriod period(DataType dataType) {
        // A range of 5, shared by renko, kagi, point and figure and the default case.
        PriceRange range = PriceRange.valueOf(5);
        JForexPeriod period;
        switch (dataType) {
            case TIME_PERIOD_AGGREGATION:
                period = new JForexPeriod(dataType, Period.ONE_HOUR);
                break;
            case TICKS:
                period = new JForexPeriod(dataType, Period.TICK);
                break;
            case TICK_BAR:
                period = new JForexPeriod(dataType, Period.INFINITY, TickBarSize.valueOf(50));
                break;
            case RENKO:
                period = new JForexPeriod(dataType, Period.INFINITY, range, RenkoType.REGULAR, Period.DAILY, CreationPoint.CLOSE);
                break;
            case LINE_BREAK:
                period = new JForexPeriod(dataType, Period.INFINITY, LineBreakLookback.getDefault(), Period.DAILY, CreationPoint.CLOSE);
                break;
            case KAGI:
                period = new JForexPeriod(dataType, Period.INFINITY, range, Period.DAILY, CreationPoint.CLOSE);
                break;
            case POINT_AND_FIGURE:
                period = new JForexPeriod(dataType, Period.INFINITY, range, ReversalAmount.THREE, Period.DAILY, CalculationMethod.CLOSE);
                break;
            // Every other data type, such as price range aggregation, gets an infinite period with
            // the range.
            default:
                period = new JForexPeriod(dataType, Period.INFINITY, range);
        }
        // The new period, in a one-element list, goes through the same saved-settings step the
        // period chooser applies.
        ChartSettings.applySavedSettingsToPeriods(Arrays.asList(period));
        return period;
    }

    public static ChartBean chartBean(int id, DataType dataType) {
        return new ChartBean(id, Instrument.EURUSD, period(dataType), OfferSide.BID);
    }

    /**
     * Builds the chart of the bean, lays it out at {@link #WIDTH} x {@link #HEIGHT} and waits until it
     * shows its data. Like the platform, the chart is worked on the event thread only.
     */
    public static ChartController openChart(FeedDataProvider feedDataProvider, ChartBean chartBean,
            DataType.DataPresentationType presentationType) throws Exception {
        // Building, sizing, layout and the start of loading all run in one event-thread task.
        ChartController chartController = onEventThread(() -> {
            ChartController chart = new ChartBuilder(feedDataProvider, feedDataProvider).build(chartBean);
            // With null, the presentation type the builder chose is kept.
            if (presentationType != null) {
                chart.setPresentationType(presentationType);
            }
            // The size is set before layout because doLayout works from the component's current
            // size.
            chart.getComponent().setSize(WIDTH, HEIGHT);
            layout(chart.getComponent());
            chart.startLoadingData(true, -1);
            return chart;
        });
        // Called outside the event-thread task, so its sleeps do not hold up the event thread
        // while the data loads and paints.
        waitForData(chartController);
        return chartController;
    }

    /**
     * Waits until the chart has bars and has shown them.
     */
    public static void waitForData(ChartController chartController) throws Exception {
        DataType dataType = chartController.getChartState().getDataType();
        // Checks for bars on the event thread up to 80 times at 250 ms intervals, about 20
        // seconds. It stops as soon as bars exist. If none come, it goes on without failing and
        // leaves the check to the caller's assertions.
        for (int i = 0; i < 80 && onEventThread(() -> bars(chartController, dataType).isEmpty()); i++) {
            Thread.sleep(250);
        }
        // A short pause after bars appear, then the component tree is laid out again on the event
        // thread.
        Thread.sleep(200);
        onEventThread(() -> {
            layout(chartController.getComponent());
            return null;
        });
    }

    /**
     * The bars the chart shows (of its first instrument); to be called on the event thread.
     */
    public static IBufferedTimedDataSequence<?> bars(ChartController chartController, DataType dataType) {
        // Must run on the event thread because it reads the chart's live data sequence.
        return chartController.getProviders().getFirstDataSequenceProvider(dataType).getDataSequence().getTimedDataSequence();
    }

    /**
     * Must not be called from the event thread itself, since invokeAndWait refuses to run there.
     * Checked exceptions and runtime exceptions thrown by the task are caught inside and rethrown
     * here on the calling thread.
     */
    public static <T> T onEventThread(Callable<T> task) throws Exception {
        AtomicReference<T> result = new AtomicReference<T>();
        AtomicReference<Exception> failure = new AtomicReference<Exception>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                result.set(task.call());
            } catch (Exception e) {
                failure.set(e);
            }
        });
        if (failure.get() != null) {
            throw failure.get();
        }
        return result.get();
    }

    public static BufferedImage paint(ChartController chartController) throws Exception {
        // TYPE_INT_RGB has no alpha; count still masks each pixel to its low 24 bits.
        BufferedImage image = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
        // The chart is laid out again and painted on the event thread into the image's graphics,
        // which are disposed afterwards.
        SwingUtilities.invokeAndWait(() -> {
            layout(chartController.getComponent());
            Graphics2D g = image.createGraphics();
            chartController.getComponent().paint(g);
            g.dispose();
        });
        return image;
    }

    /**
     * Lays out top down: a container sets its children's bounds before each child lays out its own
     * children.
     */
    public static void layout(Component component) {
        component.doLayout();
        if (component instanceof Container) {
            for (Component child : ((Container) component).getComponents()) {
                layout(child);
            }
        }
    }

    /**
     * Where the part lies in the chart's image.
     */
    public static Rectangle area(ChartController chartController, Component part) {
        // Converts from the part's parent coordinates to the chart component's coordinates. These
        // match the image's pixels because paint draws the component at the image origin.
        return SwingUtilities.convertRectangle(part.getParent(), part.getBounds(), chartController.getComponent());
    }

    public static int count(BufferedImage image, Rectangle area, IntPredicate rgb) {
        int count = 0;
        // The area is clipped to the image. For example, x = -5 with width 10 scans only columns 0
        // to 4.
        for (int x = Math.max(0, area.x); x < Math.min(image.getWidth(), area.x + area.width); x++) {
            for (int y = Math.max(0, area.y); y < Math.min(image.getHeight(), area.y + area.height); y++) {
                // The predicate sees the pixel without its alpha byte, as 0xRRGGBB.
                if (rgb.test(image.getRGB(x, y) & 0xFFFFFF)) {
                    count++;
                }
            }
        }
        return count;
    }
}
