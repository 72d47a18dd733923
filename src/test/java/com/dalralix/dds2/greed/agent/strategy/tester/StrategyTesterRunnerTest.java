/*
 * Drives the historical tester on hand-made ticks. history() is a dynamic proxy of the feed
 * provider that answers only loadTicksDataSynched, passing each tick inside the requested range to
 * the given listener. runner() builds a tester over one day from T0 for EUR/USD with a USD account
 * holding 50,000. Progress records whether loading ended with all data and no error. The entry
 * order test skips the runner and feeds ticks straight to a TesterCustodian.
 */
package com.dalralix.dds2.greed.agent.strategy.tester;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalralix.api.IAccount;
import com.dalralix.api.IBar;
import com.dalralix.api.IContext;
import com.dalralix.api.IEngine.OrderCommand;
import com.dalralix.api.IMessage;
import com.dalralix.api.IOrder;
import com.dalralix.api.IStrategy;
import com.dalralix.api.ITick;
import com.dalralix.api.Instrument;
import com.dalralix.api.JFCurrency;
import com.dalralix.api.JFException;
import com.dalralix.api.Period;
import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.ILoadingProgressListener;
import com.dalralix.charts.data.datacache.LiveFeedListener;
import com.dalralix.charts.data.datacache.TickData;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * A historical test replays the platform's ticks to the strategy, fills and closes its orders on
 * them and reports the account it leaves.
 */
public class StrategyTesterRunnerTest {

    private static final long T0 = 1704067200000L; // 2024-01-01 00:00 UTC

    /**
     * The platform's history of these ticks (EUR/USD), read as the tester reads it.
     */
    private static IFeedDataProvider history(final List<TickData> ticks) {
        // Any other method throws, so a test fails if the tester asks the history for anything
        // besides this call.
        return (IFeedDataProvider) Proxy.newProxyInstance(IFeedDataProvider.class.getClassLoader(), new Class<?>[] { IFeedDataProvider.class },
                (proxy, method, args) -> {
                    if (!method.getName().equals("loadTicksDataSynched")) {
                        throw new UnsupportedOperationException(method.getName());
                    }
                    for (TickData tick : ticks) {
                        // Both bounds are inclusive, so the range T0 to T0 + 1 day takes in every
                        // tick these tests build.
                        if (tick.getTime() >= (Long) args[1] && tick.getTime() <= (Long) args[2]) {
                            ((LiveFeedListener) args[3]).newTick((Instrument) args[0], tick.getTime(), tick.getAsk(), tick.getBid(), 1, 1);
                        }
                    }
                    return null;
                });
    }

    private static class Progress implements ILoadingProgressListener {
        Boolean allDataLoaded;

        @Override
        public void dataLoaded(long startTime, long endTime, long currentTime, String information) {
        }

        @Override
        public void loadingFinished(boolean allDataLoaded, long startTime, long endTime, long currentTime, Throwable e) {
            // Stays null until loadingFinished is called, so comparing it with Boolean.TRUE or
            // Boolean.FALSE also proves the call happened.
            this.allDataLoaded = allDataLoaded && e == null;
        }

        @Override
        public boolean stopJob() {
            // Never asks for a stop; a run ends at the end of the data or through ExecutionControl
            // and the stop equity.
            return false;
        }
    }

    /**
     * Buys 0.1 million at the first tick with a take profit of 10 pips, or the given amount without.
     */
    private static class BuyingStrategy implements IStrategy {
        final double amount;
        final double takeProfitPips;
        final List<IBar> minuteAskBars = new ArrayList<IBar>();
        IContext context;
        int ticks;
        boolean stopped;

        BuyingStrategy(double amount, double takeProfitPips) {
            this.amount = amount;
            this.takeProfitPips = takeProfitPips;
        }

        @Override
        public void onStart(IContext context) {
            this.context = context;
        }

        @Override
        public void onTick(Instrument instrument, ITick tick) throws JFException {
            // ticks++ counts every tick, and only the first one, where the old value is 0,
            // submits.
            if (ticks++ == 0) {
                // With 10 pips on an ask of 1.1002 and a pip of 0.0001 this is 1.1002 + 0.0010 =
                // 1.1012; a value of 0 sets no take profit.
                double takeProfit = takeProfitPips > 0 ? tick.getAsk() + takeProfitPips * instrument.getPipValue() : 0;
                // Price, slippage and stop loss are all 0, so this is a plain market buy.
                context.getEngine().submitOrder("buy", instrument, OrderCommand.BUY, amount, 0, 0, 0, takeProfit, 0);
            }
        }

        @Override
        public void onBar(Instrument instrument, Period period, IBar askBar, IBar bidBar) {
            if (period.equals(Period.ONE_MIN)) {
                minuteAskBars.add(askBar);
            }
        }

        @Override
        public void onMessage(IMessage message) {
        }

        @Override
        public void onAccount(IAccount account) {
        }

        @Override
        public void onStop() {
            stopped = true;
        }
    }

    private static StrategyTesterRunner runner(IStrategy strategy, List<TickData> ticks, ExecutionControl control, Progress progress) {
        return new StrategyTesterRunner("Buying", strategy, Collections.singleton(Instrument.EURUSD), T0, T0 + TimeUnit.DAYS.toMillis(1),
                history(ticks), new TesterAccount(JFCurrency.getInstance("USD"), 50000, 100), 0, control, progress);
    }

    @Test
    public void replaysTicksClosesAtTakeProfitAndReports() throws Exception {
        List<TickData> ticks = new ArrayList<TickData>();
        ticks.add(new TickData(T0, 1.1002, 1.1000, 1, 1));
        ticks.add(new TickData(T0 + 30000, 1.1007, 1.1005, 1, 1));
        ticks.add(new TickData(T0 + 61000, 1.1015, 1.1013, 1, 1));
        BuyingStrategy strategy = new BuyingStrategy(0.1, 10);
        ExecutionControl control = new ExecutionControl();
        Progress progress = new Progress();
        StrategyTesterRunner runner = runner(strategy, ticks, control, progress);

        // The control is put into its executing state before run; the stop-equity test checks that
        // it leaves that state.
        control.startExecuting(false);
        runner.run();

        assertEquals(Boolean.TRUE, progress.allDataLoaded);
        assertTrue(strategy.stopped);
        // All three ticks reach the strategy; the third, at T0 + 61000, both passes the take
        // profit and completes the first minute's bar.
        assertEquals(3, strategy.ticks);
        // the first minute's ask bar, completed by the tick of the next minute
        assertEquals(1, strategy.minuteAskBars.size());
        IBar bar = strategy.minuteAskBars.get(0);
        assertEquals(T0, bar.getTime());
        assertEquals(1.1002, bar.getOpen(), 1e-9);
        // The bar opens at the first ask, 1.1002, and closes at the last ask inside the minute,
        // 1.1007; the tick at T0 + 61000 is not part of it.
        assertEquals(1.1007, bar.getClose(), 1e-9);
        // bought at the ask 1.1002, sold at the bid 1.1013 past the take profit 1.1012: 11 pips of 100,000
        TesterReport report = runner.getReportData();
        // 0.0011 × 100,000 = 110, and 50,000 + 110 = 50,110.
        assertEquals(50110, report.getFinishBalance(), 1e-6);
        assertEquals(IOrder.State.CLOSED, report.getOrders().get(0).getState());

        // The report is written to a temporary HTML file and checked by its text.
        File file = File.createTempFile("report", ".html");
        StrategyReport.createReport(file, report, JFCurrency.getInstance("USD"), true);
        String html = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        assertTrue(html.contains("50110.00 USD"));
        assertTrue(html.contains("Strategy Buying stopped"));
    }

    @Test
    public void entryOrdersFillAtTheirPriceAndExpire() throws Exception {
        TesterAccount account = new TesterAccount(JFCurrency.getInstance("USD"), 10000, 100);
        TesterCustodian custodian = new TesterCustodian(account, new TesterOrdersProvider(), 0);
        // The first tick sets the market: the buy limit at 1.1000 sits below the ask 1.1010, and
        // the sell stop at 1.0900 is good only until T0 + 1000.
        custodian.onTick(Instrument.EURUSD, new TickData(T0, 1.1010, 1.1008, 1, 1));
        IOrder limit = custodian.submitOrder("limit", Instrument.EURUSD, OrderCommand.BUYLIMIT, 0.1, 1.1000, 0, 1.0990, 0, 0);
        IOrder expiring = custodian.submitOrder("expiring", Instrument.EURUSD, OrderCommand.SELLSTOP, 0.1, 1.0900, 0, 0, 0, T0 + 1000);

        // An ask of 1.1001 is still above the limit of 1.1000, so the order stays pending.
        custodian.onTick(Instrument.EURUSD, new TickData(T0 + 500, 1.1001, 1.0999, 1, 1));
        assertEquals(IOrder.State.OPENED, limit.getState());
        // An ask of 1.1000 reaches the limit, which fills at its own price; the tick time T0 +
        // 2000 is past the sell stop's T0 + 1000, so that order is canceled.
        custodian.onTick(Instrument.EURUSD, new TickData(T0 + 2000, 1.1000, 1.0998, 1, 1));
        assertEquals(IOrder.State.FILLED, limit.getState());
        assertEquals(1.1000, limit.getOpenPrice(), 1e-9);
        assertEquals(IOrder.State.CANCELED, expiring.getState());

        // the stop loss closes the long order at the bid: 1.0990 - 1.1000 on 100,000 is -100
        custodian.onTick(Instrument.EURUSD, new TickData(T0 + 3000, 1.0992, 1.0990, 1, 1));
        assertEquals(IOrder.State.CLOSED, limit.getState());
        // 10,000 - 100 = 9,900.
        assertEquals(9900, account.getBalance(), 1e-6);
        try {
            // An entry order with a price of 0 makes submitOrder throw.
            custodian.submitOrder("limit2", Instrument.EURUSD, OrderCommand.BUYLIMIT, 0.1, 0, 0, 0, 0, 0);
            throw new AssertionError("an entry order without price was taken");
        } catch (JFException expected) {
            // entry orders need a price
        }
    }

    @Test
    public void stopsWhenEquityFallsBelowTheStop() {
        List<TickData> ticks = new ArrayList<TickData>();
        for (int i = 0; i < 10; i++) {
            // Each tick is 10 pips lower than the one before: asks 1.1000, 1.0990, 1.0980, 1.0970
            // and bids 1.0998, 1.0988, 1.0978, 1.0968 for the first four.
            ticks.add(new TickData(T0 + i * 1000, 1.1000 - i * 0.0010, 1.0998 - i * 0.0010, 1, 1));
        }
        BuyingStrategy strategy = new BuyingStrategy(1, 0);
        ExecutionControl control = new ExecutionControl();
        Progress progress = new Progress();
        StrategyTesterRunner runner = runner(strategy, ticks, control, progress);
        // a million bought at 1.1000: the equity is 46,800 at the fourth tick, which stops the test
        // before the strategy sees that tick
        runner.setStopEquity(47000);

        control.startExecuting(false);
        runner.run();

        // The run stopped before the data ran out, so loading reports that not all data was
        // loaded.
        assertEquals(Boolean.FALSE, progress.allDataLoaded);
        assertFalse(control.isExecuting());
        assertEquals(3, strategy.ticks);
        // The balance the test finishes with comes from the loss that crossed the stop, so it lies
        // below the stop equity.
        assertTrue(runner.getReportData().getFinishBalance() < 47000);
    }
}
