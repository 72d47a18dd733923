/*
 * Runs a backtest of an IStrategy on a daemon thread. run loads each day's ticks of all subscribed
 * instruments, sorts them by time and passes each to processTick. processTick lets TesterCustodian
 * fill and close orders and revalue the TesterAccount, then lets TesterHistory complete bars for
 * onBar, and then calls onTick. ExecutionControl's pause and stop state governs the day loop, the
 * tick loop and the loading of ticks, and a stop-equity threshold can end the run early. The
 * finally block in run finishes the report, the execution control and the progress listener
 * whether the run completes, is stopped or throws.
 */
package com.dalralix.dds2.greed.agent.strategy.tester;

import com.dalralix.api.IAccount;
import com.dalralix.api.IConsole;
import com.dalralix.api.IContext;
import com.dalralix.api.IEngine;
import com.dalralix.api.IHistory;
import com.dalralix.api.IStrategy;
import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.impl.NotificationConsoleImpl;
import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.ILoadingProgressListener;
import com.dalralix.charts.data.datacache.LiveFeedListener;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.dds2.greed.util.NotificationUtilsProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Runs a strategy over the platform's historical ticks of its instruments between two times, a day
 * at a time in time order: each tick moves the simulated market (orders, account), completes the
 * bars it ends (handed to onBar) and is handed to onTick. At the end the strategy is stopped, the
 * orders still open are closed and the report is finished.
 */
public class StrategyTesterRunner implements Runnable {

    private static final Logger LOGGER = LoggerFactory.getLogger(StrategyTesterRunner.class);
    /**
     * Ticks are loaded and sorted one day at a time, so at most one day's ticks of all instruments
     * are held at once.
     */
    private static final long CHUNK = TimeUnit.DAYS.toMillis(1);

    private final String strategyName;
    private final IStrategy strategy;
    private final Set<Instrument> instruments;
    private final long from;
    private final long to;
    private final IFeedDataProvider feedDataProvider;
    private final TesterAccount account;
    /**
     * One provider is shared by the custodian, which creates and changes the orders, and by the
     * report, which reads them in finish.
     */
    private final TesterOrdersProvider ordersProvider = new TesterOrdersProvider();
    private final TesterCustodian custodian;
    private final TesterHistory history;
    private final ExecutionControl executionControl;
    private final ILoadingProgressListener progressListener;
    private final TesterReport report;
    private final IContext context = new TesterContext();
    private final IConsole console = new NotificationConsoleImpl(NotificationUtilsProvider.getNotificationUtils());
    private volatile long currentTime;
    /**
     * Volatile because setStopEquity may be called from another thread while run reads it on every
     * tick.
     */
    private volatile double stopEquity;

    public StrategyTesterRunner(String strategyName, IStrategy strategy, Set<Instrument> instruments, long from, long to,
            IFeedDataProvider feedDataProvider, TesterAccount account, double commissionPerMillion, ExecutionControl executionControl,
            ILoadingProgressListener progressListener) {
        this.strategyName = strategyName;
        this.strategy = strategy;
        // The copy lets setSubscribedInstruments add instruments while loadTicks iterates, because
        // CopyOnWriteArraySet iterates over a snapshot, and the caller's set is left unchanged.
        this.instruments = new CopyOnWriteArraySet<Instrument>(instruments);
        this.from = from;
        this.to = to;
        this.feedDataProvider = feedDataProvider;
        this.account = account;
        // The custodian is built before the history because the history takes the last ticks from
        // it.
        this.custodian = new TesterCustodian(account, ordersProvider, commissionPerMillion);
        this.history = new TesterHistory(feedDataProvider, custodian);
        this.executionControl = executionControl;
        this.progressListener = progressListener;
        this.report = new TesterReport(strategyName, instruments, from, to, account.getDeposit());
        // The start time stamps the start event, and any failure before the first tick.
        this.currentTime = from;
    }

    /**
     * Starts the test on its own thread.
     */
    public void start() {
        // Execution is switched on before the thread starts, so run's first waitIfPaused and
        // isExecuting checks see it running.
        executionControl.startExecuting(false);
        Thread thread = new Thread(this, "StrategyTester " + strategyName);
        // A daemon thread does not keep the JVM alive if the application exits mid-test.
        thread.setDaemon(true);
        thread.start();
    }

    public TesterReport getReportData() {
        return report;
    }

    public IContext getContext() {
        return context;
    }

    public TesterAccount getAccount() {
        return account;
    }

    /**
     * The test stops when the equity falls below this (0, the default, for never).
     */
    public void setStopEquity(double stopEquity) {
        this.stopEquity = stopEquity;
    }

    @Override
    public void run() {
        Throwable error = null;
        boolean allDataProcessed = false;
        try {
            report.addEvent(currentTime, "Strategy " + strategyName + " started");
            strategy.onStart(context);
            // For example, with from at 0 and to at 1.5 days there are two chunks, [0, 1d) and
            // [1d, 1.5d). A false result from waitIfPaused ends the loop before the next day is
            // loaded.
            for (long chunkStart = from; chunkStart < to && executionControl.waitIfPaused(); chunkStart += CHUNK) {
                // Only the last chunk is clipped to the test's end.
                long chunkEnd = Math.min(chunkStart + CHUNK, to);
                for (Object[] item : loadTicks(chunkStart, chunkEnd)) {
                    // Checked before each tick, so a pause or stop takes effect within a day and
                    // not only between days.
                    if (!executionControl.waitIfPaused()) {
                        break;
                    }
                    processTick((Instrument) item[0], (TickData) item[1]);
                }
                // Reported after each day, including one cut short by a break.
                progressListener.dataLoaded(from, to, chunkEnd, strategyName);
            }
            // Read after the loops: a stop by the user or by the equity threshold leaves this
            // false. onStop and closeAll still run in that case.
            allDataProcessed = executionControl.isExecuting();
            strategy.onStop();
            // Closes open positions at their last ticks, so the final balance includes their
            // profit or loss.
            custodian.closeAll();
            report.addEvent(currentTime, "Strategy " + strategyName + " stopped");
        } catch (Throwable e) {
            LOGGER.error(e.getMessage(), e);
            error = e;
            report.addEvent(currentTime, "Strategy " + strategyName + " failed: " + e);
        } finally {
            // Runs on every path, so the report always gets the final account and orders.
            report.finish(account, custodian, ordersProvider);
            // The flag passed is true when not all data was processed.
            executionControl.stopExecuting(!allDataProcessed);
            // Success means the data ran to its end and nothing was thrown.
            progressListener.loadingFinished(allDataProcessed && error == null, from, to, currentTime, error);
        }
    }

    private void processTick(Instrument instrument, TickData tick) throws Exception {
        // Set first, so any report event caused by this tick carries its time.
        currentTime = tick.getTime();
        // The market moves before the strategy is called, so fills, closes and equity already
        // reflect this tick when onBar and onTick run.
        custodian.onTick(instrument, tick);
        // Zero or less disables the check. For example, with stopEquity 9000 and equity 8950 after
        // revaluation, an event is added, execution is stopped, and the tick never reaches the
        // strategy.
        if (stopEquity > 0 && account.getEquity() < stopEquity) {
            report.addEvent(currentTime, "Equity " + account.getEquity() + " fell below " + stopEquity);
            executionControl.stopExecuting(true);
            return;
        }
        // Bars ended by this tick reach onBar before the tick reaches onTick, shortest periods
        // first.
        for (TesterHistory.CompletedBar bar : history.onTick(instrument, tick)) {
            strategy.onBar(instrument, bar.period, bar.askBar, bar.bidBar);
        }
        strategy.onTick(instrument, tick);
    }

    /**
     * The ticks of every instrument in [from, to), in time order (instruments in the given order at
     * equal times).
     */
    private List<Object[]> loadTicks(long chunkFrom, long chunkTo) throws Exception {
        // Each entry pairs an instrument with one of its ticks, so the instruments can be merged
        // into one list.
        final List<Object[]> ticks = new ArrayList<Object[]>();
        for (Instrument instrument : instruments) {
            // The chunk is [chunkFrom, chunkTo), so the last millisecond requested is chunkTo - 1,
            // and chunkTo itself belongs to the next chunk.
            feedDataProvider.loadTicksDataSynched(instrument, chunkFrom, chunkTo - 1, new LiveFeedListener() {
                @Override
                public void newTick(Instrument instrument, long time, double ask, double bid, double askVol, double bidVol) {
                    ticks.add(new Object[] { instrument, new TickData(time, ask, bid, askVol, bidVol) });
                }

                // Only ticks drive the test; bars are formed from them by TesterHistory.
                @Override
                public void newCandle(Instrument instrument, Period period, OfferSide side, long time, double open, double close, double low,
                        double high, double vol) {
                }
            }, new ILoadingProgressListener() {
                @Override
                public void dataLoaded(long startTime, long endTime, long currentTime, String information) {
                }

                @Override
                public void loadingFinished(boolean allDataLoaded, long startTime, long endTime, long currentTime, Throwable e) {
                }

                @Override
                public boolean stopJob() {
                    // Lets the loader give up as soon as the test is stopped.
                    return !executionControl.isExecuting();
                }
            });
        }
        // Merges the per-instrument lists, which are loaded one after another, into a single
        // timeline.
        Collections.sort(ticks, new Comparator<Object[]>() {
            @Override
            public int compare(Object[] o1, Object[] o2) {
                return Long.compare(((TickData) o1[1]).getTime(), ((TickData) o2[1]).getTime());
            }
        });
        return ticks;
    }

    /**
     * The strategy's context in the test.
     */
    private class TesterContext implements IContext {

        @Override
        public IAccount getAccount() {
            return account;
        }

        @Override
        public IEngine getEngine() {
            // Orders the strategy submits go to the simulated custodian, not to a live engine.
            return custodian;
        }

        @Override
        public IConsole getConsole() {
            return console;
        }

        @Override
        public IHistory getHistory() {
            return history;
        }

        @Override
        public Set<Instrument> getSubscribedInstruments() {
            // A read-only view, so the strategy can only add instruments through
            // setSubscribedInstruments.
            return Collections.unmodifiableSet(instruments);
        }

        /**
         * Instruments added take part from the next day of the test on.
         */
        @Override
        public void setSubscribedInstruments(Set<Instrument> newInstruments) {
            // Instruments are only added, never removed. loadTicks picks them up when it iterates
            // for the next chunk.
            instruments.addAll(newInstruments);
        }

        @Override
        public void setSubscribedInstruments(Set<Instrument> newInstruments, boolean lock) {
            // The lock flag has no effect in the tester.
            setSubscribedInstruments(newInstruments);
        }

        /**
         * Runs the task at once on the test's thread, in step with the data.
         */
        @Override
        public <T> Future<T> executeTask(Callable<T> callable) {
            // The callable runs at once on the calling thread. Any exception it throws is kept in
            // the returned future and rethrown by get.
            FutureTask<T> task = new FutureTask<T>(callable);
            task.run();
            return task;
        }
    }
}
