/*
 * Tests the charts controller through the Swing event thread over the test data server. One test
 * makes chart 7 from a bean, checks that a second request returns the same panel, adds an OHLC
 * informer and loads data, then checks the informer's values and size before removing the chart.
 * The other adds SMA and RSI indicators to chart 8, saves the chart as a template, loads the
 * template back and compares ids, panels and drawing styles. The platform preferences factory is
 * set once for the class before any test runs.
 */
package com.dalralix.charts.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dalralix.api.DataType;
import com.dalralix.api.drawings.IOhlcChartObject.CandleInfoParams;
import com.dalralix.api.indicators.IndicatorWrapper;
import com.dalralix.api.indicators.OutputParameterInfo.DrawingStyle;
import com.dalralix.charts.ChartTestSupport;
import com.dalralix.charts.TestDataServer;
import com.dalralix.charts.chartbuilder.ChartController;
import com.dalralix.charts.data.datacache.CandleData;
import com.dalralix.charts.drawings.OhlcChartObject;
import com.dalralix.charts.persistence.ChartBean;
import com.dalralix.dds2.greed.gui.JForexPreferencesFactory;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorageImpl;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.prefs.PreferencesFactory;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DDSChartsControllerImplTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void platformPreferences() {
        // as the client's start sets it, before any preferences are read: templates are read into them
        System.setProperty(PreferencesFactory.class.getName(), JForexPreferencesFactory.class.getName());
    }

    /**
     * The charts controller makes a chart of a bean once; the chart's OHLC informer shows the latest
     * bar, and the chart is gone once removed.
     */
    @Test
    public void createsAChartWithItsOhlcInformer() throws Exception {
        // Called only for its effect; the returned provider is not kept.
        TestDataServer.createFeedDataProvider();
        DDSChartsControllerImpl charts = DDSChartsControllerImpl.getInstance();
        ChartBean chartBean = ChartTestSupport.chartBean(7, DataType.TIME_PERIOD_AGGREGATION);
        OhlcChartObject informer = new OhlcChartObject();
        // Every call on the controller and the panel runs on the event thread, and the panel is
        // handed back out.
        JPanel panel = ChartTestSupport.onEventThread(() -> {
            JPanel chartPanel = charts.createNewChartOrGetById(chartBean, null);
            // A second request with the same bean gives the very same panel, so the chart is made
            // only once.
            assertSame(chartPanel, charts.createNewChartOrGetById(chartBean, null));
            // Sized and laid out, so the chart and its informer get real sizes.
            chartPanel.setSize(ChartTestSupport.WIDTH, ChartTestSupport.HEIGHT);
            ChartTestSupport.layout(chartPanel);
            charts.addDrawings(7, Collections.singletonList(informer), false);
            charts.startLoadingData(7, true, -1);
            return chartPanel;
        });
        ChartController chart = charts.getChartController(7);
        // Waits until the chart has its data before the informer's values are read.
        ChartTestSupport.waitForData(chart);

        CandleData last = (CandleData) ChartTestSupport.onEventThread(
                () -> ChartTestSupport.bars(chart, DataType.TIME_PERIOD_AGGREGATION).getLastData());
        // The informer's CLOSE value at index 0 is the close of the chart's last bar.
        assertEquals(last.getClose(), (Double) informer.getParamValue(CandleInfoParams.CLOSE, 0), 0);
        // The second line of the informer's text shows that close, formatted by the informer
        // itself.
        assertTrue(informer.getLines().get(1).contains("CLOSE: " + informer.getFormattedValue(CandleInfoParams.CLOSE, 0)));
        assertTrue(SwingUtilities.isDescendingFrom(informer.getChartWidgetPanel(), panel));
        // sized to its two rows, so it is painted
        assertTrue(informer.getChartWidgetPanel().getWidth() > 100 && informer.getChartWidgetPanel().getHeight() > 20);

        ChartTestSupport.onEventThread(() -> {
            charts.removeChart(7);
            return null;
        });
        // Once removed, id 7 is no longer among the controller's charts.
        assertFalse(charts.getChartControllerIdies().contains(7));
    }

    /**
     * An indicator over the prices sits in panel -1, one in a sub window in that window; saved as a
     * template and loaded back, both keep their ids, panels and drawing styles.
     */
    @Test
    public void indicatorsKeepTheirPanelsIdsAndStylesThroughATemplate() throws Exception {
        TestDataServer.createFeedDataProvider();
        DDSChartsControllerImpl charts = DDSChartsControllerImpl.getInstance();
        ChartBean chartBean = ChartTestSupport.chartBean(8, DataType.TIME_PERIOD_AGGREGATION);
        IndicatorWrapper sma = new IndicatorWrapper("SMA", 8);
        IndicatorWrapper rsi = new IndicatorWrapper("RSI", 8);
        // The first optional parameters are set to 5 and 14; the SMA's first output gets the DOTS
        // style and width 3, so the template has to carry them.
        sma.getOptParams()[0] = 5;
        rsi.getOptParams()[0] = 14;
        sma.getOutputDrawingStyles()[0] = DrawingStyle.DOTS;
        sma.getOutputWidths()[0] = 3;
        ChartTestSupport.onEventThread(() -> {
            charts.createNewChartOrGetById(chartBean, null);
            charts.addIndicator(8, sma, true);
            charts.addIndicator(8, rsi, true);
            return null;
        });
        // The SMA over prices sits in panel -1, and the RSI sits in the window of the chart's
        // first sub-indicator group.
        assertEquals(-1, (int) sma.getSubPanelId());
        assertEquals(charts.getChartController(8).getSubIndicatorGroups().iterator().next().getSubWindowId(), (int) rsi.getSubPanelId());

        File template = folder.newFile("chart.tmpl");
        ClientSettingsStorageImpl storage = new ClientSettingsStorageImpl();
        // The template is saved from chart 8 while the chart still exists, and loaded back from
        // the file afterwards.
        storage.saveChartTemplate(template, 8);
        List<IndicatorWrapper> loaded = storage.loadChartTemplate(template).getIndicatorWrappers();
        ChartTestSupport.onEventThread(() -> {
            charts.removeChart(8);
            return null;
        });

        assertEquals(2, loaded.size());
        // The loaded order is not relied on: the SMA is picked by name and the RSI is the other
        // one.
        IndicatorWrapper loadedSma = loaded.get(0).getName().equals("SMA") ? loaded.get(0) : loaded.get(1);
        IndicatorWrapper loadedRsi = loaded.get(0) == loadedSma ? loaded.get(1) : loaded.get(0);
        assertEquals(sma.getId(), loadedSma.getId());
        assertEquals(-1, (int) loadedSma.getSubPanelId());
        assertEquals(DrawingStyle.DOTS, loadedSma.getOutputDrawingStyles()[0]);
        assertEquals(3, loadedSma.getOutputWidths()[0]);
        assertEquals(rsi.getId(), loadedRsi.getId());
        assertEquals(rsi.getSubPanelId(), loadedRsi.getSubPanelId());
        // A new wrapper gets an id above both of the earlier ones.
        assertTrue(new IndicatorWrapper("SMA", 8).getId() > Math.max(sma.getId(), rsi.getId()));
    }
}
