/*
 * Runs the feed data provider against a test feed server built from lists of ticks. It checks that
 * candles of custom periods, of periods in another time zone and with flats filtered out are put
 * together from server data. It also checks that a data server failure reaches the loading
 * listener, and that the current time is the server time until a later tick arrives. The remaining
 * tests check that the clock tracker thread is a daemon and that live ticks grow the candle in
 * progress and hand on the formed one. Each test creates its own provider, and the @After method
 * closes it.
 */
package com.dalralix.charts.data.datacache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dalralix.api.Filter;
import com.dalralix.api.Instrument;
import com.dalralix.api.JFTimeZone;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.Unit;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FeedDataProviderTest {

    /**
     * 10:00 UTC on the test server's Monday.
     */
    private static final long TEN = TestFeedServer.MONDAY + 10 * 3600_000L;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private FeedDataProvider feedDataProvider;

    @After
    public void close() {
        feedDataProvider.close();
    }

    /**
     * Collects every candle it is told of and ignores ticks.
     */
    private static class Candles implements LiveFeedListener {
        final List<CandleData> candles = new ArrayList<>();

        @Override
        public void newTick(Instrument instrument, long time, double ask, double bid, double askVol, double bidVol) {
        }

        @Override
        public synchronized void newCandle(Instrument instrument, Period period, OfferSide side, long time, double open, double close, double low,
                double high, double vol) {
            candles.add(new CandleData(time, open, close, low, high, vol));
        }
    }

    @Test
    public void candlesOfOtherPeriodsArePutTogetherFromTheServerCandles() throws Exception {
        // minutes 10:00, 10:01 with ticks, 10:02 without, 10:03 with
        List<TickData> ticks = TestFeedServer.ticks(TEN, 30_000, 1.1000, 1.1010, 1.0990, 1.1005);
        ticks.add(new TickData(TEN + 180_000, 1.1022, 1.1020, 1, 1));
        feedDataProvider = TestFeedServer.start(folder.getRoot(), Instrument.EURUSD, ticks, TEN + 3600_000L);
        Candles twoMinutes = new Candles();
        // The requested range runs from 10:00 to 10:02, and both ends are two-minute candle
        // starts, so two candles are expected: 10:00 and 10:02.
        feedDataProvider.loadCandlesDataSynched(Instrument.EURUSD, Period.createCustomPeriod(Unit.Minute, 2), OfferSide.BID, TEN, TEN + 120_000,
                twoMinutes, new LoadingProgressAdapter() {});
        assertEquals(2, twoMinutes.candles.size());
        CandleData first = twoMinutes.candles.get(0);
        // The first candle spans 10:00 and 10:01. Its open 1.1000 is the first bid, its close
        // 1.1005 is the last bid, and its high and low are the extremes of the four bids.
        assertEquals(TEN, first.time);
        assertEquals(1.1000, first.open, 1e-9);
        assertEquals(1.1005, first.close, 1e-9);
        assertEquals(1.1010, first.high, 1e-9);
        assertEquals(1.0990, first.low, 1e-9);
        assertEquals(4, first.vol, 1e-9);
        CandleData second = twoMinutes.candles.get(1);
        // The second candle covers 10:02, which has no ticks, and 10:03. It opens at the previous
        // close of 1.1005 and closes at the 10:03 bid of 1.1020.
        assertEquals(1.1005, second.open, 1e-9);
        assertEquals(1.1020, second.close, 1e-9);

        Candles withoutFlats = new Candles();
        // One-minute candles from 10:00 to 10:03 with flats filtered out come to three, because
        // the tickless 10:02 is dropped and the third candle is 10:03.
        feedDataProvider.loadCandlesDataSynched(Instrument.EURUSD, Period.ONE_MIN, OfferSide.BID, Filter.ALL_FLATS, TEN, TEN + 180_000,
                withoutFlats, new LoadingProgressAdapter() {});
        assertEquals(3, withoutFlats.candles.size());
        assertEquals(TEN + 180_000, withoutFlats.candles.get(2).time);
    }

    @Test
    public void dailyCandlesOfAnotherTimeZoneArePutTogetherFromHours() throws Exception {
        // one tick an hour from Monday 00:00 UTC, 1.1000 rising a pip an hour
        double[] bids = new double[60];
        for (int i = 0; i < bids.length; i++) {
            // Hour i has bid 1.1000 + i pips, so hour 22 has a bid of 1.1022 and hour 45 a bid of
            // 1.1045.
            bids[i] = 1.1000 + i * 0.0001;
        }
        long hour = 3600_000L;
        feedDataProvider = TestFeedServer.start(folder.getRoot(), Instrument.EURUSD, TestFeedServer.ticks(TestFeedServer.MONDAY, hour, bids),
                TestFeedServer.MONDAY + 60 * hour);
        Candles daily = new Candles();
        feedDataProvider.loadCandlesDataSynched(Instrument.EURUSD, Period.createCustomPeriod(Unit.Day, 1, JFTimeZone.EET), OfferSide.BID,
                TestFeedServer.MONDAY - 2 * hour, TestFeedServer.MONDAY + 46 * hour, daily, new LoadingProgressAdapter() {});
        // the EET Monday lacks its first two hours and is left out; Wednesday is in progress
        assertEquals(1, daily.candles.size());
        CandleData tuesday = daily.candles.get(0);
        // The EET Tuesday starts at 22:00 UTC on Monday and ends before 22:00 UTC on Tuesday. It
        // covers hours 22 through 45, which gives open 1.1022, close 1.1045, and the low at its
        // first hour. Its 24 hourly ticks match the asserted volume of 24.
        assertEquals(TestFeedServer.MONDAY + 22 * hour, tuesday.time);
        assertEquals(1.1022, tuesday.open, 1e-9);
        assertEquals(1.1045, tuesday.close, 1e-9);
        assertEquals(1.1022, tuesday.low, 1e-9);
        assertEquals(24, tuesday.vol, 1e-9);
    }

    @Test
    public void aDataServerFailureOnDailyCandlesOfAnotherTimeZoneIsReportedAsAFailure() throws Exception {
        long hour = 3600_000L;
        ICurvesProtocolHandler server = TestFeedServer.handler(Instrument.EURUSD, TestFeedServer.ticks(TestFeedServer.MONDAY, hour, 1.1000, 1.1001),
                TestFeedServer.MONDAY + 60 * hour);
        // The proxy passes every call through to the working handler except loadDataFromDFS, which
        // throws. InvocationTargetException is unwrapped so the provider sees the handler's own
        // exception rather than the reflection wrapper.
        ICurvesProtocolHandler failing = (ICurvesProtocolHandler) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { ICurvesProtocolHandler.class }, (proxy, method, args) -> {
                    if ("loadDataFromDFS".equals(method.getName())) {
                        throw new DataCacheException("data server failed");
                    }
                    try {
                        return method.invoke(server, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                });
        feedDataProvider = FeedDataProvider.createFeedDataProvider("test", folder.getRoot(), failing);
        // Sets the clock to after the whole requested range, so none of the days is still in
        // progress.
        feedDataProvider.setCurrentTime(TestFeedServer.MONDAY + 60 * hour);
        // The anonymous listener can only capture effectively final locals, so it writes its
        // results into this array.
        Object[] finished = new Object[2];
        feedDataProvider.loadCandlesDataSynched(Instrument.EURUSD, Period.createCustomPeriod(Unit.Day, 1, JFTimeZone.EET), OfferSide.BID,
                TestFeedServer.MONDAY - 2 * hour, TestFeedServer.MONDAY + 46 * hour, new Candles(), new LoadingProgressAdapter() {
                    @Override
                    public void loadingFinished(boolean allDataLoaded, long start, long end, long current, Throwable e) {
                        finished[0] = allDataLoaded;
                        finished[1] = e;
                    }
                });
        // If loadingFinished never ran, finished[0] is null and unboxing it fails the test.
        assertFalse((Boolean) finished[0]);
        assertNotNull(finished[1]);
    }

    @Test
    public void theCurrentTimeIsTheServerTimeUntilALaterTick() throws Exception {
        long serverTime = TEN + 60_000;
        feedDataProvider = FeedDataProvider.createFeedDataProvider("test", folder.getRoot(),
                TestFeedServer.handler(Instrument.EURUSD, TestFeedServer.ticks(TEN, 1_000, 1.1000), serverTime));
        // Polls up to 300 times at 10 ms intervals, about three seconds, for the server time to
        // arrive.
        for (int i = 0; i < 300 && feedDataProvider.getTimeManager().getServerTime() == null; i++) {
            Thread.sleep(10);
        }
        long now = feedDataProvider.getCurrentTime();
        // The ten-second window allows for local time passed since the server time arrived.
        assertTrue(now >= serverTime && now < serverTime + 10_000);
        feedDataProvider.tickReceived(new TickData(serverTime + 60_000, 1.1002, 1.1000, 1, 1), Instrument.EURUSD, true);
        // A tick later than the server time moves the instrument's current time to the tick's own
        // time.
        assertEquals(serverTime + 60_000, feedDataProvider.getCurrentTime(Instrument.EURUSD));
    }

    @Test
    public void theClockWatchOfTheTimeManagerDoesNotKeepTheProgramRunning() throws Exception {
        feedDataProvider = TestFeedServer.start(folder.getRoot(), Instrument.EURUSD, TestFeedServer.ticks(TEN, 1_000, 1.1000), TEN + 60_000);
        // Finds the tracker thread by its name; get() fails the test if no such thread is running.
        Thread tracker = Thread.getAllStackTraces().keySet().stream().filter(thread -> "TimeChangeTrackerThread".equals(thread.getName()))
                .findFirst().get();
        assertTrue(tracker.isDaemon());
    }

    @Test
    public void liveTicksGrowTheCandleInProgressAndHandOnTheFormedOne() throws Exception {
        // Ticks fall at 10:00:00, 10:00:20, 10:00:40 and 10:01:00. With the server time at
        // 10:01:10, the minute in progress is therefore 10:01, opening at 1.0995.
        List<TickData> ticks = TestFeedServer.ticks(TEN, 20_000, 1.1000, 1.1010, 1.1005, 1.0995);
        feedDataProvider = TestFeedServer.start(folder.getRoot(), Instrument.EURUSD, ticks, TEN + 70_000);
        Candles inProgress = new Candles();
        Candles formed = new Candles();
        feedDataProvider.addInProgressCandleListener(Instrument.EURUSD, Period.ONE_MIN, OfferSide.BID, inProgress);
        feedDataProvider.subscribeToPeriodNotifications(Instrument.EURUSD, Period.ONE_MIN, OfferSide.BID, formed);
        CandleData loaded = null;
        // Polls up to 200 times at 10 ms intervals for the candle in progress to be loaded.
        for (int i = 0; i < 200 && loaded == null; i++) {
            Thread.sleep(10);
            loaded = feedDataProvider.getInProgressCandle(Instrument.EURUSD, Period.ONE_MIN, OfferSide.BID);
        }
        assertNotNull(loaded);
        assertEquals(TEN + 60_000, loaded.time);
        assertEquals(1.0995, loaded.open, 1e-9);

        // A tick at 10:01:15 with a bid of 1.1030 falls in the same minute. It raises the close
        // and the high, and the low stays at 1.0995.
        feedDataProvider.tickReceived(new TickData(TEN + 75_000, 1.1032, 1.1030, 2, 2), Instrument.EURUSD, true);
        CandleData grown = feedDataProvider.getInProgressCandle(Instrument.EURUSD, Period.ONE_MIN, OfferSide.BID);
        assertEquals(1.1030, grown.close, 1e-9);
        assertEquals(1.1030, grown.high, 1e-9);
        assertEquals(1.0995, grown.low, 1e-9);

        // A tick at 10:02:01 starts a new minute. The 10:01 candle, with close 1.1030, goes to the
        // period subscriber, and the listener's latest candle in progress opens at the tick's bid
        // of 1.1010.
        feedDataProvider.tickReceived(new TickData(TEN + 121_000, 1.1012, 1.1010, 1, 1), Instrument.EURUSD, true);
        assertEquals(1, formed.candles.size());
        assertEquals(TEN + 60_000, formed.candles.get(0).time);
        assertEquals(1.1030, formed.candles.get(0).close, 1e-9);
        CandleData last = inProgress.candles.get(inProgress.candles.size() - 1);
        assertEquals(TEN + 120_000, last.time);
        assertEquals(1.1010, last.open, 1e-9);
    }
}
