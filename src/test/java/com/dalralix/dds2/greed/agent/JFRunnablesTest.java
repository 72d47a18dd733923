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
import com.dalralix.api.IMessage;
import com.dalralix.api.IStrategy;
import com.dalralix.api.ITick;
import com.dalralix.api.Instrument;
import com.dalralix.api.JFException;
import com.dalralix.api.Period;
import com.dalralix.api.impl.connect.StrategyListener;
import com.dalralix.dds2.greed.agent.strategy.bean.IJFRunnablesListener;
import com.dalralix.dds2.greed.agent.strategy.bean.JFRunnableStatus;
import com.dalralix.dds2.greed.agent.strategy.bean.StrategyNewBean;
import com.dalralix.dds2.greed.gui.component.strategy.tab.preset.strat.StrategyPresetsController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Strategies run in the platform's client engine: starting sets the bean running under the
 * engine's process id and tells the caller and the runnables' listeners; stopping does the
 * reverse. A strategy that fails to start is set back to stopped.
 */
public class JFRunnablesTest {

    public static class RecordingStrategy implements IStrategy {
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

    @Before
    public void listen() {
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
        assertNull(JFRunnables.get().stopStrategy(processId));
    }

    @Test
    public void aStrategyThatFailsToStartIsStoppedAndItsCallerTold() {
        StrategyNewBean bean = StrategyNewBean.createFilelessBean(new RecordingStrategy(true));

        JFRunnables.get().startStrategy(bean, strategyListener);

        assertEquals(JFRunnableStatus.STOPPED, bean.getStatus());
        assertEquals(Arrays.asList("failed"), events);
        assertFalse(JFRunnables.get().getStartedStrategies().containsValue(bean));
    }
}
