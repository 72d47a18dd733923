/*
 * Runs strategies against a test feed from TestDataServer to check what a strategy's task manager
 * does with instruments, console output and exceptions. Before each test, feed builds a fresh
 * provider with its own InstrumentManager that already has EURUSD subscribed. The first test
 * drives a JForexTaskManager directly through start and stop. The second starts the strategy
 * through JFRunnables and swaps the platform's notification utilities for a recording proxy. It
 * then pushes one tick, polls for the error, and restores the original utilities in finally.
 */
package com.dalralix.api.impl.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalralix.api.IAccount;
import com.dalralix.api.IBar;
import com.dalralix.api.IContext;
import com.dalralix.api.IMessage;
import com.dalralix.api.IStrategy;
import com.dalralix.api.ITick;
import com.dalralix.api.Instrument;
import com.dalralix.api.Period;
import com.dalralix.api.instrument.subscribe.InstrumentManager;
import com.dalralix.charts.TestDataServer;
import com.dalralix.charts.data.datacache.FeedDataProvider;
import com.dalralix.dds2.greed.agent.JFRunnables;
import com.dalralix.dds2.greed.agent.strategy.bean.StrategyNewBean;
import com.dalralix.dds2.greed.console.MessagePanelManager;
import com.dalralix.dds2.greed.model.Notification;
import com.dalralix.dds2.greed.service.PlatformServiceProvider;
import com.dalralix.dds2.greed.util.INotificationUtils;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

/**
 * A strategy started locally runs in its task manager: the instrument manager keeps the
 * instruments it needs under it while it runs, what it prints reaches its own messages panel and
 * what it throws reaches the platform's messages.
 */
public class JForexTaskManagerTest {

    /**
     * Prints one line on start and throws on every tick; the other callbacks do nothing, so the
     * only error the second test can see comes from onTick.
     */
    public static class Strategy implements IStrategy {

        public void onStart(IContext context) {
            context.getConsole().getOut().println("started");
        }

        public void onTick(Instrument instrument, ITick tick) {
            throw new IllegalStateException("tick refused");
        }

        public void onBar(Instrument instrument, Period period, IBar askBar, IBar bidBar) {
        }

        public void onMessage(IMessage message) {
        }

        public void onAccount(IAccount account) {
        }

        public void onStop() {
        }
    }

    private FeedDataProvider feed;

    @Before
    public void feed() throws Exception {
        feed = TestDataServer.createFeedDataProvider();
        // Each test gets its own InstrumentManager, with EURUSD subscribed before any strategy
        // runs.
        feed.setInstrumentManager(new InstrumentManager());
        feed.getInstrumentManager().addToSubscribed(Collections.singleton(Instrument.EURUSD));
    }

    @Test
    public void theInstrumentsAStrategyNeedsAreKeptUnderItsTaskManagerWhileItRuns() throws Exception {
        // The anonymous subclass replaces onStart, so this strategy asks for GBPUSD and prints
        // nothing.
        JForexTaskManager taskManager = new JForexTaskManager("s", new Strategy() {
            public void onStart(IContext context) {
                context.setSubscribedInstruments(Collections.singleton(Instrument.GBPUSD));
            }
        }, feed, null);

        taskManager.start();
        // The required set for this task manager holds the already subscribed EURUSD plus the
        // strategy's GBPUSD; sets compare by content, not order.
        assertEquals(new LinkedHashSet<Instrument>(Arrays.asList(Instrument.EURUSD, Instrument.GBPUSD)),
                feed.getInstrumentManager().getRequiredInstruments(taskManager));

        taskManager.stop();
        // After stop, no runnable holds any instrument.
        assertTrue(feed.getInstrumentManager().getInstrumentsUsedByRunnables().isEmpty());
    }

    @Test
    public void aStrategyPrintsToItsMessagesPanelAndItsErrorsReachTheMessages() throws Exception {
        final List<String> errors = Collections.synchronizedList(new ArrayList<String>());
        // Records only the message argument of postErrorMessage; every other call returns null.
        INotificationUtils recorder = (INotificationUtils) Proxy.newProxyInstance(INotificationUtils.class.getClassLoader(),
                new Class<?>[] { INotificationUtils.class }, (proxy, method, args) -> {
                    if (method.getName().equals("postErrorMessage")) {
                        errors.add((String) args[0]);
                    }
                    return null;
                });
        // Saved so the finally block can put back the platform-wide notification utilities for
        // later tests.
        INotificationUtils before = PlatformServiceProvider.getInstance().getNotificationUtils();
        PlatformServiceProvider.getInstance().setNotificationUtils(recorder);
        StrategyNewBean bean = StrategyNewBean.createFilelessBean(new Strategy());
        try {
            JFRunnables.get().startStrategy(bean, null);
            // A tick one second after the test server's now reaches the strategy, whose onTick
            // throws.
            feed.tickReceived(TestDataServer.tick(Instrument.EURUSD, TestDataServer.NOW + 1_000), Instrument.EURUSD, true);
            // Polls at most 500 times at 10 ms, about five seconds, because the error is posted
            // from the strategy's own thread; the loop stops as soon as one error arrives.
            for (int i = 0; i < 500 && errors.isEmpty(); i++) {
                Thread.sleep(10);
            }
            // The expected text joins the bean name and the exception's toString.
            assertEquals(Arrays.asList("Strategy " + bean.getName() + " error: java.lang.IllegalStateException: tick refused"), errors);
        } finally {
            // Waits up to five seconds for the stop to finish before the utilities are restored.
            JFRunnables.get().stopStrategy(bean.getRunningProcessId()).get(5, TimeUnit.SECONDS);
            PlatformServiceProvider.getInstance().setNotificationUtils(before);
        }
        final List<Notification> printed = new ArrayList<Notification>();
        // The panel's messages are read on the event thread; the panel is looked up by the bean's
        // id and name.
        SwingUtilities.invokeAndWait(() -> printed.addAll(
                MessagePanelManager.getInstance().getPanel(String.valueOf(bean.getId()), bean.getName(), false).getMessages()));
        // Only the line from onStart was printed; the exception did not reach the panel.
        assertEquals(1, printed.size());
        assertEquals("started", printed.get(0).getContent());
    }
}
