/*
 * Tests the chart API that strategies use. A DelegatableChartWrapper over a chart's wrapper gets a
 * task executor proxy that only queues the callables it receives. This lets the test choose when
 * the strategy's mouse callbacks run. The first test draws and removes a horizontal line, checks
 * that a click reaches the strategy's listener only through the queue, and checks that shutdown
 * drops the listener. The second test checks that a click in an indicator's sub window reports the
 * time of the new bars after a switch to ticks. Each test makes its own feed data provider.
 */
package com.dalralix.charts.chartbuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dalralix.api.DataType;
import com.dalralix.api.IChart;
import com.dalralix.api.IChartObject;
import com.dalralix.api.indicators.IndicatorWrapper;
import com.dalralix.api.chart.mouse.IChartPanelMouseEvent;
import com.dalralix.api.chart.mouse.IChartPanelMouseListener;
import com.dalralix.api.impl.connect.ITaskExecutor;
import com.dalralix.charts.ChartTestSupport;
import com.dalralix.charts.TestDataServer;
import com.dalralix.charts.wrapper.DelegatableChartWrapper;

import java.awt.event.MouseEvent;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.JComponent;

import org.junit.Test;

public class ChartWrapperTest {

    /**
     * A strategy draws on a chart and removes what it drew; its mouse listener is called on the
     * strategy's thread with the chart time and price under the mouse, until the strategy stops.
     */
    @Test
    public void strategyDrawsOnAChartAndFollowsItsMouse() throws Exception {
        ChartController chart = ChartTestSupport.openChart(TestDataServer.createFeedDataProvider(),
                ChartTestSupport.chartBean(1, DataType.TIME_PERIOD_AGGREGATION), null);
        List<Callable<?>> strategyThread = new ArrayList<Callable<?>>();
        // Every call on the executor adds its first argument to the list as a Callable and returns
        // null; nothing is run here.
        ITaskExecutor executor = (ITaskExecutor) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ITaskExecutor.class},
                (proxy, method, args) -> strategyThread.add((Callable<?>) args[0]) ? null : null);
        DelegatableChartWrapper strategyChart = new DelegatableChartWrapper(chart.getChartWrapper(), "MyStrategy", executor);

        // The time at x = 400 and the price at y = 300 of the main panel, the same point the click
        // below lands on.
        long time = chart.getTimeToXMapper().tx(400, true);
        double price = chart.getValueToYMapper().vy(0, 300);
        // The drawing must be found under the same name in the chart's own wrapper and in the
        // drawings manager.
        IChartObject line = strategyChart.drawUnlocked("line", IChart.Type.HLINE, time, price);
        assertSame(line, chart.getChartWrapper().get("line"));
        assertTrue(chart.getDrawingsManager().getAllDrawings().contains(line));
        assertEquals(price, line.getPrice(0), 1e-9);

        List<IChartPanelMouseEvent> clicks = new ArrayList<IChartPanelMouseEvent>();
        // Records mouseClicked events and answers equals by identity, so the wrapper can match
        // this listener when it looks it up or removes it. Every other method returns null.
        IChartPanelMouseListener listener = (IChartPanelMouseListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {IChartPanelMouseListener.class}, (proxy, method, args) -> {
                    if (method.getName().equals("mouseClicked")) {
                        clicks.add((IChartPanelMouseEvent) args[0]);
                    }
                    return method.getName().equals("equals") ? proxy == args[0] : null;
                });
        strategyChart.addMouseListener(false, listener);
        JComponent mainPanel = chart.getGuiRefresher().getMainChartPanelView().getMainPanel();
        // The click is dispatched synchronously, but the listener is not called directly: a single
        // task is queued on the strategy's executor instead.
        mainPanel.dispatchEvent(new MouseEvent(mainPanel, MouseEvent.MOUSE_CLICKED, 0, 0, 400, 300, 1, false, MouseEvent.BUTTON1));
        assertTrue(clicks.isEmpty());
        assertEquals(1, strategyThread.size());
        // Running the queued task delivers the click.
        strategyThread.get(0).call();
        assertEquals(1, clicks.size());
        // The tolerance is the price span of one pixel, since the click lands on a whole pixel.
        assertEquals(price, clicks.get(0).getValue(), chart.getValueToYMapper().getValuesInOnePixel(0));

        strategyChart.shutdown();
        // After shutdown the chart's wrapper holds no mouse listeners, and the wrapper can still
        // remove the line.
        assertTrue(chart.getChartWrapper().getMouseListeners().isEmpty());
        strategyChart.remove("line");
        assertNull(chart.getChartWrapper().get("line"));
    }

    /**
     * After the chart turns to another data type, a click in an indicator's sub window gives the time
     * of the chart's new bars under the mouse.
     */
    @Test
    public void subWindowFollowsTheChartToAnotherDataType() throws Exception {
        ChartController chart = ChartTestSupport.openChart(TestDataServer.createFeedDataProvider(),
                ChartTestSupport.chartBean(2, DataType.TIME_PERIOD_AGGREGATION), null);
        IndicatorWrapper rsi = new IndicatorWrapper("RSI", 2);
        ChartTestSupport.onEventThread(() -> {
            chart.addIndicator(rsi);
            // The indicator is added and the chart is switched to ticks in one event-thread task,
            // before the listener is registered.
            chart.setJForexPeriod(ChartTestSupport.period(DataType.TICKS));
            return null;
        });
        ChartTestSupport.waitForData(chart);

        List<IChartPanelMouseEvent> clicks = new ArrayList<IChartPanelMouseEvent>();
        // Registered directly on the chart's wrapper for the sub panel, with no executor, so the
        // click is delivered at once.
        chart.getChartWrapper().addMouseListener(rsi.getSubPanelId(), (IChartPanelMouseListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {IChartPanelMouseListener.class}, (proxy, method, args) -> {
                    if (method.getName().equals("mouseClicked")) {
                        clicks.add((IChartPanelMouseEvent) args[0]);
                    }
                    return method.getName().equals("equals") ? proxy == args[0] : null;
                }));
        JComponent subPanel = chart.getGuiRefresher().getSubChartPanelView(rsi.getSubPanelId()).getMainPanel();
        subPanel.dispatchEvent(new MouseEvent(subPanel, MouseEvent.MOUSE_CLICKED, 0, 0, 400, 30, 1, false, MouseEvent.BUTTON1));
        assertEquals(1, clicks.size());
        // The sub window's time must equal the main time mapper's time at x = 400, so both panels
        // share the tick chart's time axis.
        assertEquals(chart.getTimeToXMapper().tx(400, false), clicks.get(0).getTime());
    }
}
