/*
 * Exercises the client's strategy runner through JFRunnables.get() on three fileless beans: one
 * that starts and stops cleanly, one that trades on the test feed, and one whose onStart throws.
 * The setup builds a feed provider over test data, subscribes it to EUR/USD and registers a
 * runnables listener. The caller's StrategyListener and the runnables listener both append to the
 * one events list, so a test can check which callbacks came and in what order. The trading test
 * also puts a transport client into the context and reaches the listeners the start added to it.
 */
package com.dalralix.dds2.greed.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dalralix.api.Configurable;
import com.dalralix.api.IAccount;
import com.dalralix.api.IBar;
import com.dalralix.api.IContext;
import com.dalralix.api.IEngine;
import com.dalralix.api.IMessage;
import com.dalralix.api.IOrder;
import com.dalralix.api.IStrategy;
import com.dalralix.api.ITick;
import com.dalralix.api.Instrument;
import com.dalralix.api.JFException;
import com.dalralix.api.Period;
import com.dalralix.api.impl.connect.StrategyListener;
import com.dalralix.api.instrument.subscribe.InstrumentManager;
import com.dalralix.charts.TestDataServer;
import com.dalralix.charts.data.datacache.FeedDataProvider;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.agent.strategy.bean.IJFRunnablesListener;
import com.dalralix.dds2.greed.agent.strategy.bean.JFRunnableStatus;
import com.dalralix.dds2.greed.agent.strategy.bean.StrategyNewBean;
import com.dalralix.dds2.greed.connection.GreedTransportClient;
import com.dalralix.dds2.greed.gui.component.strategy.tab.preset.strat.StrategyPresetsController;
import com.dalralix.dds3.transport.msg.ord.OrderGroupMessage;
import com.dalralix.dds3.transport.msg.types.PositionStatus;
import com.dalralix.dds4.transport.common.mina.ClientListener;

import java.math.BigDecimal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Strategies run in this client on the live feed: starting sets the bean running under its process
 * id and tells the caller and the runnables' listeners; stopping does the reverse. A strategy that
 * fails to start is set back to stopped. Its orders follow the trading server's order groups.
 */
public class JFRunnablesTest {

    /**
     * The flags are volatile so the test thread reads what the strategy's callbacks wrote.
     */
    public static class RecordingStrategy implements IStrategy {
        /**
         * This configurable instrument is what puts GBP/USD among the required instruments while
         * the strategy runs; the first test checks that it is there and that it goes away after
         * the stop.
         */
        @Configurable("Instrument")
        public Instrument instrument = Instrument.GBPUSD;
        final boolean failOnStart;
        volatile boolean started;
        volatile boolean stopped;

        public RecordingStrategy() {
            this(false);
        }

        RecordingStrategy(boolean failOnStart) {
            this.failOnStart = failOnStart;
        }

        public void onStart(IContext context) throws JFException {
            // With failOnStart the exception leaves onStart before started is set, which drives
            // the failing start test.
            if (failOnStart) {
                throw new JFException("no start");
            }
            started = true;
        }

        public void onTick(Instrument instrument, ITick tick) {
        }

        public void onBar(Instrument instrument, Period period, IBar askBar, IBar bidBar) {
        }

        public void onMessage(IMessage message) {
        }

        public void onAccount(IAccount account) {
        }

        public void onStop() {
            stopped = true;
        }
    }

    /**
     * Buys on its first tick; keeps what reaches it.
     */
    public static class TradingStrategy extends RecordingStrategy {
        /**
         * Synchronized because the strategy adds entries while the test thread polls contains and
         * prints the list.
         */
        final List<String> seen = Collections.synchronizedList(new ArrayList<String>());
        volatile IOrder order;
        private IContext context;

        public void onStart(IContext context) {
            this.context = context;
        }

        public void onTick(Instrument instrument, ITick tick) {
            seen.add("tick " + instrument);
            // Only a tick that finds no order submits one; if submitOrder throws, its message is
            // recorded, order stays null and the next tick tries again.
            if (order == null) {
                try {
                    // The label t1 is the external id the test's fill message carries, and the
                    // amount 0.02 matches that message's 20,000 units (20,000 / 1,000,000 = 0.02).
                    order = context.getEngine().submitOrder("t1", instrument, IEngine.OrderCommand.BUY, 0.02, 0, 5, 0, 0, 0);
                } catch (JFException e) {
                    seen.add(e.getMessage());
                }
            }
        }

        public void onBar(Instrument instrument, Period period, IBar askBar, IBar bidBar) {
            // Records whether the ask close is above the bid close; the test expects "bar ONE_MIN
            // true".
            seen.add("bar " + period + " " + (askBar.getClose() > bidBar.getClose()));
        }

        public void onMessage(IMessage message) {
            // Produces entries such as "ORDER_FILL_OK t1", which the trading test polls for.
            seen.add(message.getType() + " " + message.getOrder().getLabel());
        }
    }

    private final List<String> events = Collections.synchronizedList(new ArrayList<String>());

    private final StrategyListener strategyListener = new StrategyListener() {
        public void strategyStarted(long processId) {
            events.add("started " + processId);
        }

        public void strategyStopped(long processId) {
            events.add("stopped " + processId);
        }

        public void strategyStartingFailed() {
            events.add("failed");
        }
    };

    private final IJFRunnablesListener runnablesListener = new IJFRunnablesListener() {
        public void onStrategyStart(long processId, StrategyNewBean bean) {
            events.add("onStrategyStart " + processId);
        }

        public void onStrategyStop(long processId, StrategyNewBean bean) {
            events.add("onStrategyStop " + processId);
        }
    };

    private FeedDataProvider feed;

    @Before
    public void listen() throws Exception {
        feed = TestDataServer.createFeedDataProvider();
        feed.setInstrumentManager(new InstrumentManager());
        feed.getInstrumentManager().addToSubscribed(Collections.singleton(Instrument.EURUSD));
        // Removed again in the @After method, so the listener does not stay registered after the
        // test.
        JFRunnables.get().addJFRunnablesListener(runnablesListener);
    }

    @After
    public void stopListening() {
        JFRunnables.get().removeJFRunnablesListener(runnablesListener);
    }

    @Test
    public void startsAndStopsAStrategyInTheClientEngine() throws Exception {
        RecordingStrategy strategy = new RecordingStrategy();
        StrategyNewBean bean = StrategyNewBean.createFilelessBean(strategy);
        bean.setActivePreset(new StrategyPresetsController().createDefaultPreset(bean));

        JFRunnables.get().startStrategy(bean, strategyListener);

        long processId = bean.getRunningProcessId();
        assertTrue(strategy.started);
        assertEquals(JFRunnableStatus.RUNNING, bean.getStatus());
        assertNotNull(bean.getStartTimeAsDate());
        // The caller's listener is told before the runnables' listeners; the list comparison
        // checks that order as well as the shared process id.
        assertEquals(Arrays.asList("started " + processId, "onStrategyStart " + processId), events);
        assertSame(bean, JFRunnables.get().getStartedStrategies().get(processId));
        assertTrue(JFRunnables.get().getRequiredInstruments().contains(Instrument.GBPUSD));

        events.clear();
        JFRunnables.get().stopStrategy(processId).get(5, TimeUnit.SECONDS);

        assertTrue(strategy.stopped);
        assertEquals(JFRunnableStatus.STOPPED, bean.getStatus());
        assertNotNull(bean.getEndTimeAsDate());
        assertEquals(Arrays.asList("stopped " + processId, "onStrategyStop " + processId), events);
        assertFalse(JFRunnables.get().getStartedStrategies().containsKey(processId));
        assertFalse(JFRunnables.get().getRequiredInstruments().contains(Instrument.GBPUSD));
        // Once the id is no longer started, stopStrategy returns null instead of a future.
        assertNull(JFRunnables.get().stopStrategy(processId));
    }

    @Test
    public void aStrategyRunsOnTheLiveFeedAndItsOrderFollowsTheServer() throws Exception {
        GreedContext.setConfig("bestApiHost", "localhost:1");
        GreedTransportClient transportClient = GreedTransportClient.getInstance(null);
        GreedContext.putAll(Collections.<String, Object>singletonMap("transportClient", transportClient));
        // Snapshot of the listeners before the start. Listeners missing from it are the ones the
        // strategy's start added, and only they get the fill message. After the stop the list must
        // equal this snapshot again.
        List<ClientListener> before = new ArrayList<ClientListener>(transportClient.getTransportClient().getListeners());
        TradingStrategy strategy = new TradingStrategy();
        StrategyNewBean bean = StrategyNewBean.createFilelessBean(strategy);
        JFRunnables.get().startStrategy(bean, strategyListener);
        try {
            // Rounds NOW down to its minute, so if NOW % 60000 is 15000, minute is NOW - 15000.
            // The tick at minute + 61000 is then 1 s into the next minute, and the later one at
            // minute + 125000 is 5 s into the minute after that, which closes the first tick's
            // bar.
            long minute = TestDataServer.NOW - TestDataServer.NOW % 60_000;
            feed.tickReceived(TestDataServer.tick(Instrument.EURUSD, minute + 61_000), Instrument.EURUSD, true);
            // Waits at most 500 × 10 ms, about 5 s, for the first tick to reach the strategy and
            // submit.
            for (int i = 0; i < 500 && strategy.order == null; i++) {
                Thread.sleep(10);
            }
            assertEquals(IOrder.State.CREATED, strategy.order.getState());
            // the candles in progress are loaded in the background; a tick of the next minute ends the bar
            Thread.sleep(500);
            feed.tickReceived(TestDataServer.tick(Instrument.EURUSD, minute + 125_000), Instrument.EURUSD, true);

            OrderGroupMessage filled = new OrderGroupMessage();
            filled.setOrderGroupId("7");
            filled.setExternalSysId("t1");
            filled.setAmount(BigDecimal.valueOf(20000));
            filled.setPricePosOpen(BigDecimal.valueOf(1.1002));
            filled.setStatus(PositionStatus.OPEN);
            // Delivers the fill only to listeners added since the snapshot, with a null session.
            for (ClientListener listener : transportClient.getTransportClient().getListeners()) {
                if (!before.contains(listener)) {
                    listener.feedbackMessageReceived(null, filled);
                }
            }
            for (int i = 0; i < 500 && !strategy.seen.contains("ORDER_FILL_OK t1"); i++) {
                Thread.sleep(10);
            }
            assertEquals(IOrder.State.FILLED, strategy.order.getState());
            assertEquals(0.02, strategy.order.getAmount(), 1e-9);
            assertEquals(1.1002, strategy.order.getOpenPrice(), 1e-9);
            // The engine hands back the very order object the strategy got, looked up by its
            // label.
            assertSame(strategy.order, strategy.context.getEngine().getOrder("t1"));
            assertTrue(strategy.seen.toString(), strategy.seen.contains("tick EUR/USD"));
            assertTrue(strategy.seen.toString(), strategy.seen.contains("bar ONE_MIN true"));
        } finally {
            // Stopping in finally keeps a failed assertion from leaving the strategy running in
            // the shared runner and the transport client in the context.
            JFRunnables.get().stopStrategy(bean.getRunningProcessId()).get(5, TimeUnit.SECONDS);
            GreedContext.putAll(Collections.<String, Object>singletonMap("transportClient", null));
        }
        assertEquals(before, transportClient.getTransportClient().getListeners());
    }

    @Test
    public void aStrategyThatFailsToStartIsStoppedAndItsCallerTold() {
        StrategyNewBean bean = StrategyNewBean.createFilelessBean(new RecordingStrategy(true));

        // The failing strategy's caller gets only "failed", and the runnables' listeners hear
        // nothing.
        JFRunnables.get().startStrategy(bean, strategyListener);

        assertEquals(JFRunnableStatus.STOPPED, bean.getStatus());
        assertEquals(Arrays.asList("failed"), events);
        assertFalse(JFRunnables.get().getStartedStrategies().containsValue(bean));
    }
}
