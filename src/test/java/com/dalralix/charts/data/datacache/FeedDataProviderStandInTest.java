package com.dalralix.charts.data.datacache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.dds2.greed.StandInLogin;
import com.dalralix.dds4.transport.client.netty.TransportClient;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The client's feed data provider on the trading stand-in, whose market is its shipped tick file;
 * the provider's clock is set back into the file's history, where the stand-in has every tick.
 */
public class FeedDataProviderStandInTest {

    private static final long MINUTE = 60_000L;
    private static final long HOUR = 3_600_000L;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StandInLogin.TradingAlone trading;
    private TransportClient client;
    private FeedDataProvider feedDataProvider;
    /** The EUR/USD ticks of the file, at the times the stand-in gives them. */
    private final List<TickData> fileTicks = new ArrayList<>();

    @Before
    public void connect() throws Exception {
        trading = StandInLogin.startTrading("feed");
        client = trading.client;
        CurvesProtocolHandler handler = new CurvesProtocolHandler();
        handler.connect(client, "test");
        client.connect();
        StandInLogin.waitFor(client::isOnline);
        feedDataProvider = FeedDataProvider.createFeedDataProvider("test", folder.getRoot(), handler);
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                getClass().getResourceAsStream("/" + trading.settings.getProperty("ticks")), StandardCharsets.UTF_8))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                String[] fields = line.split(",");
                if (fields.length > 5 && "EUR/USD".equals(fields[1])) {
                    fileTicks.add(new TickData(Long.parseLong(fields[0]), Double.parseDouble(fields[2]), Double.parseDouble(fields[3]), 0, 0));
                }
            }
        }
        long shift = feedDataProvider.getTimeOfFirstTick(Instrument.EURUSD) - fileTicks.get(0).time;
        for (TickData tick : fileTicks) {
            tick.time += shift;
        }
    }

    @After
    public void disconnect() {
        feedDataProvider.close();
        trading.stop();
    }

    /** The first whole hour of the stand-in's history. */
    private long firstHour() {
        return DataCacheUtils.getChunkStartFast(Period.TICK, fileTicks.get(0).time) + HOUR;
    }

    private List<TickData> fileTicks(long from, long to) {
        List<TickData> result = new ArrayList<>();
        for (TickData tick : fileTicks) {
            if (tick.time >= from && tick.time <= to) {
                result.add(tick);
            }
        }
        return result;
    }

    /** Keeps the ticks it hears of. */
    private static class Ticks extends ArrayList<TickData> implements LiveFeedListener {
        private static final long serialVersionUID = 1L;

        @Override
        public void newTick(Instrument instrument, long time, double ask, double bid, double askVol, double bidVol) {
            add(new TickData(time, ask, bid, askVol, bidVol));
        }

        @Override
        public void newCandle(Instrument instrument, Period period, OfferSide side, long time, double open, double close, double low,
                double high, double vol) {
        }
    }

    private List<TickData> loadTicks(long from, long to) throws Exception {
        Ticks ticks = new Ticks();
        feedDataProvider.loadTicksDataSynched(Instrument.EURUSD, from, to, ticks, new LoadingProgressAdapter() {});
        return ticks;
    }

    /**
     * The ticks of an hour that a chart loaded while the hour was current are all there once it is
     * over, as the historical tester asks for them.
     */
    @Test
    public void anHourLoadedWhileItWasCurrentHasAllItsTicksOnceItIsOver() throws Exception {
        long hour = firstHour();
        feedDataProvider.setCurrentTime(hour + 30 * MINUTE);
        loadTicks(hour, hour + 30 * MINUTE);
        feedDataProvider.setCurrentTime(hour + HOUR + MINUTE);

        List<TickData> expected = fileTicks(hour, hour + HOUR - 1);
        List<TickData> loaded = loadTicks(hour, hour + HOUR - 1);
        assertEquals(expected.size(), loaded.size());
        assertEquals(expected.get(expected.size() - 1).time, loaded.get(loaded.size() - 1).time);
        assertEquals(expected.get(expected.size() - 1).bid, loaded.get(loaded.size() - 1).bid, 1e-9);
    }

    /**
     * A one-minute chart switched to another period and back gets the minute in progress as the
     * file has it, not the one it last followed.
     */
    @Test
    public void aCandleFollowedAgainAfterAPauseIsTheOneInProgress() throws Exception {
        // at ticks of the file, so that their minutes have ticks
        long start = fileTicks(firstHour() + 10 * MINUTE, Long.MAX_VALUE).get(0).time;
        long end = fileTicks(start + 3 * MINUTE, Long.MAX_VALUE).get(0).time;
        feedDataProvider.setCurrentTime(start);
        LiveFeedListener chart = new Ticks();
        feedDataProvider.addInProgressCandleListener(Instrument.EURUSD, Period.ONE_MIN, OfferSide.BID, chart);
        StandInLogin.waitFor(() -> feedDataProvider.getInProgressCandle(Instrument.EURUSD, Period.ONE_MIN, OfferSide.BID) != null);
        feedDataProvider.removeInProgressCandleListener(Instrument.EURUSD, Period.ONE_MIN, OfferSide.BID, chart);
        for (TickData tick : fileTicks(start + 1, end)) {
            feedDataProvider.tickReceived(tick, Instrument.EURUSD, true);
        }
        feedDataProvider.addInProgressCandleListener(Instrument.EURUSD, Period.ONE_MIN, OfferSide.BID, chart);
        StandInLogin.waitFor(() -> feedDataProvider.getInProgressCandle(Instrument.EURUSD, Period.ONE_MIN, OfferSide.BID) != null);

        CandleData candle = feedDataProvider.getInProgressCandle(Instrument.EURUSD, Period.ONE_MIN, OfferSide.BID);
        List<TickData> minute = fileTicks(DataCacheUtils.getCandleStartFast(Period.ONE_MIN, end), end);
        assertNotNull(candle);
        assertEquals(DataCacheUtils.getCandleStartFast(Period.ONE_MIN, end), candle.time);
        assertEquals(minute.get(0).bid, candle.open, 1e-9);
        assertEquals(minute.get(minute.size() - 1).bid, candle.close, 1e-9);
    }
}
