package com.dalralix.charts.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dalralix.api.DataType;
import com.dalralix.api.IChart;
import com.dalralix.api.Instrument;
import com.dalralix.api.Period;
import com.dalralix.api.drawings.IOhlcChartObject.CandleInfoParams;
import com.dalralix.charts.ChartTestSupport;
import com.dalralix.charts.TestDataServer;
import com.dalralix.charts.chartbuilder.ChartController;
import com.dalralix.charts.data.datacache.CandleData;
import com.dalralix.charts.drawings.OhlcChartObject;
import com.dalralix.charts.persistence.ChartBean;

import java.util.Collections;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class DDSChartsControllerImplTest {

    /**
     * The charts controller makes a chart of a bean once; the chart's OHLC informer shows the latest
     * bar, and the chart is gone once removed.
     */
    @Test
    public void createsAChartWithItsOhlcInformer() throws Exception {
        TestDataServer.createFeedDataProvider();
        DDSChartsControllerImpl charts = DDSChartsControllerImpl.getInstance();
        ChartBean chartBean = ChartTestSupport.chartBean(7, DataType.TIME_PERIOD_AGGREGATION);
        OhlcChartObject informer = new OhlcChartObject();
        JPanel panel = ChartTestSupport.onEventThread(() -> {
            JPanel chartPanel = charts.createNewChartOrGetById(chartBean, null);
            assertSame(chartPanel, charts.createNewChartOrGetById(chartBean, null));
            chartPanel.setSize(ChartTestSupport.WIDTH, ChartTestSupport.HEIGHT);
            ChartTestSupport.layout(chartPanel);
            charts.addDrawings(7, Collections.singletonList(informer), false);
            charts.startLoadingData(7, true, -1);
            return chartPanel;
        });
        ChartController chart = charts.getChartController(7);
        ChartTestSupport.waitForData(chart);

        CandleData last = (CandleData) ChartTestSupport.onEventThread(
                () -> ChartTestSupport.bars(chart, DataType.TIME_PERIOD_AGGREGATION).getLastData());
        assertEquals(last.getClose(), (Double) informer.getParamValue(CandleInfoParams.CLOSE, 0), 0);
        assertEquals(last.getHigh(), (Double) informer.getParamValue(CandleInfoParams.HIGH, 0), 0);
        assertTrue(informer.getLines().get(1).contains("CLOSE: " + informer.getFormattedValue(CandleInfoParams.CLOSE, 0)));
        assertNotNull(informer.getChartWidgetPanel());
        assertTrue(SwingUtilities.isDescendingFrom(informer.getChartWidgetPanel(), panel));

        IChart iChart = charts.getIChartBy(7);
        assertEquals(Instrument.EURUSD, iChart.getInstrument());
        assertEquals(Period.ONE_HOUR, iChart.getFeedDescriptor().getPeriod());

        ChartTestSupport.onEventThread(() -> {
            charts.removeChart(7);
            return null;
        });
        assertFalse(charts.getChartControllerIdies().contains(7));
    }
}
