/*
 * Tests the buffered candle provider against a test feed of sixteen EURUSD ticks whose bids cycle
 * through 1.1000, 1.1001 and 1.1002. One test has one thread per offer side switch the provider's
 * descriptor 300 times at once, then checks that it still serves the right one-minute bid bars.
 * The other puts a proxy in front of the server that holds every one-minute load, and counts how
 * many loads repeated requests for the same bars start. The descriptor helper builds the
 * aggregation descriptors both tests use.
 */
package com.dalralix.charts.dataprovider.timed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalralix.api.DataType;
import com.dalralix.api.Filter;
import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.charts.data.datacache.FeedDataProvider;
import com.dalralix.charts.data.datacache.ICurvesProtocolHandler;
import com.dalralix.charts.data.datacache.TestFeedServer;
import com.dalralix.charts.dataprovider.data.TimedDataDescriptor;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedCandlesSequence;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BufferedCandlesProviderTest {

    private static final long TEN = TestFeedServer.MONDAY + 10 * 3600_000L;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private FeedDataProvider feedDataProvider;

    @After
    public void close() {
        feedDataProvider.close();
    }

    @Test
    public void twoThreadsChangingWhatTheProviderServesAtOnceBothGetThrough() throws Exception {
        // Each bid is 1.1000 + (i % 3) * 0.0001: i = 0, 1, 2 gives 1.1000, 1.1001, 1.1002, and i =
        // 14 gives 1.1002, i = 15 gives 1.1000.
        double[] bids = new double[16];
        for (int i = 0; i < bids.length; i++) {
            bids[i] = 1.1000 + (i % 3) * 0.0001;
        }
        // The current time, TEN + 310,000, lies just past the bar at TEN + 300,000 that is read
        // below.
        feedDataProvider = TestFeedServer.start(folder.getRoot(), Instrument.EURUSD, TestFeedServer.ticks(TEN, 20_000, bids), TEN + 310_000);
        BufferedCandlesProvider provider = new BufferedCandlesProvider(descriptor(Period.ONE_MIN, OfferSide.BID), 20, Long.MAX_VALUE,
                feedDataProvider, feedDataProvider);
        provider.start();
        // The latch counts the worker threads, one for each offer side.
        CountDownLatch done = new CountDownLatch(2);
        AtomicInteger changes = new AtomicInteger();
        for (OfferSide side : OfferSide.values()) {
            Thread thread = new Thread(() -> {
                for (int i = 0; i < 300; i++) {
                    // Even passes ask for one-minute bars and odd passes for five-minute bars, so
                    // the two threads keep changing both the period and the side under each other.
                    provider.changeDataDescriptor(descriptor(i % 2 == 0 ? Period.ONE_MIN : Period.FIVE_MINS, side));
                    changes.incrementAndGet();
                }
                done.countDown();
            });
            // A daemon thread that stays stuck does not keep the JVM alive after the assertion
            // below fails.
            thread.setDaemon(true);
            thread.start();
        }
        // Waits at most 20 s; the message reports how many changes got through, showing how far
        // the threads came before they stuck.
        assertTrue("deadlocked after " + changes.get() + " changes", done.await(20, TimeUnit.SECONDS));

        // Brings back the one-minute bid descriptor, so the check below does not depend on which
        // thread changed it last.
        provider.changeDataDescriptor(descriptor(Period.ONE_MIN, OfferSide.BID));
        // Repeats the request read below, every 10 ms for about 3 s at most, until it returns
        // three bars.
        for (int i = 0; i < 300 && provider.getDataSequence(0, 3, TEN + 300_000, 1, 0, false).size() < 3; i++) {
            Thread.sleep(10);
        }
        BufferedCandlesSequence sequence = provider.getDataSequence(0, 3, TEN + 300_000, 1, 0, false);
        assertEquals(TEN + 300_000, sequence.getLastData().getTime());
        // The bar before the last, opened at TEN + 240,000, holds ticks 12 to 14 when the ticks
        // stand 20,000 ms apart, so it closes at the bid of tick 14, 1.1002.
        assertEquals(1.1002, sequence.getData(sequence.size() - 2).getClose(), 1e-9);
        provider.stop();
    }

    /**
     * A chart asks for its bars at each repaint: while they are loading, asking again for the same
     * bars starts no other load.
     */
    @Test
    public void askingAgainForTheBarsBeingLoadedStartsNoOtherLoad() throws Exception {
        double[] bids = new double[16];
        for (int i = 0; i < bids.length; i++) {
            bids[i] = 1.1000 + (i % 3) * 0.0001;
        }
        // This handler is not started itself; it is the server that the proxy below passes every
        // call to.
        ICurvesProtocolHandler server = TestFeedServer.handler(Instrument.EURUSD, TestFeedServer.ticks(TEN, 20_000, bids), TEN + 310_000);
        CountDownLatch answer = new CountDownLatch(1);
        AtomicInteger minuteLoads = new AtomicInteger();
        // Each call is forwarded to server. A loadDataFromDFS call whose second argument is
        // ONE_MIN is first counted and then held on the answer latch. InvocationTargetException is
        // unwrapped, so the caller sees the server's own exception.
        ICurvesProtocolHandler slowServer = (ICurvesProtocolHandler) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { ICurvesProtocolHandler.class }, (proxy, method, args) -> {
                    if (method.getName().equals("loadDataFromDFS") && Period.ONE_MIN.equals(args[1])) {
                        minuteLoads.incrementAndGet();
                        answer.await();
                    }
                    try {
                        return method.invoke(server, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                });
        // The feed is built directly on the slow proxy, and its current time is set by hand here.
        feedDataProvider = FeedDataProvider.createFeedDataProvider("test", folder.getRoot(), slowServer);
        feedDataProvider.setCurrentTime(TEN + 310_000);
        BufferedCandlesProvider provider = new BufferedCandlesProvider(descriptor(Period.ONE_MIN, OfferSide.BID), 20, Long.MAX_VALUE,
                feedDataProvider, feedDataProvider);
        provider.start();
        // Waits until the provider has a load under way, so the requests below overlap it.
        for (int i = 0; i < 300 && provider.getInProgressData() == null; i++) {
            Thread.sleep(10);
        }
        // Twenty identical requests, as twenty repaints would make while the bars are still
        // loading.
        for (int i = 0; i < 20; i++) {
            provider.getDataSequence(0, 3, TEN + 300_000, 1, 0, false);
        }
        // one load of the bars asked for, one of the latest bars: both reach the server, and no other after them
        for (int i = 0; i < 1000 && minuteLoads.get() < 2; i++) {
            Thread.sleep(10);
        }
        Thread.sleep(300);
        int loadsWhileWaiting = minuteLoads.get();
        // The held loads are released before the assertion, so a failing assertion does not leave
        // loader threads waiting on the latch forever.
        answer.countDown();
        assertEquals(2, loadsWhileWaiting);
        // Once released, the loads finish, and the bars asked for must come through with the
        // latest one at TEN + 300,000.
        for (int i = 0; i < 300 && provider.getDataSequence(0, 3, TEN + 300_000, 1, 0, false).size() < 3; i++) {
            Thread.sleep(10);
        }
        assertEquals(TEN + 300_000, provider.getDataSequence(0, 3, TEN + 300_000, 1, 0, false).getLastData().getTime());
        provider.stop();
    }

    /**
     * Builds a time-aggregation EURUSD descriptor with the given bar period and offer side, a
     * daily second period and no filter.
     */
    private static TimedDataDescriptor descriptor(Period period, OfferSide side) {
        return new TimedDataDescriptor(DataType.TIME_PERIOD_AGGREGATION, Instrument.EURUSD, period, Period.DAILY, side, null, null, null,
                Filter.NO_FILTER, null, null, null, null, null, null);
    }
}
