/*
 * Test market data for the charts. The bid is a fixed function of time, ticks come every 10
 * seconds, and candles are built by sampling that bid across their interval.
 * createFeedDataProvider puts a proxy ICurvesProtocolHandler behind a feed data provider: history
 * requests are answered by load, the server clock is NOW, and history for every instrument starts
 * at START. The provider is then given a live tick for EUR/USD and GBP/USD at NOW.
 */
package com.dalralix.charts;

import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.charts.data.datacache.CandleData;
import com.dalralix.charts.data.datacache.Data;
import com.dalralix.charts.data.datacache.FeedDataProvider;
import com.dalralix.charts.data.datacache.ICurvesProtocolHandler;
import com.dalralix.charts.data.datacache.TickData;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The data server of the tests: ticks every 10 seconds whose price follows a fixed wave, and candles
 * of any period made of them; a feed data provider on a temporary cache asks it for history.
 */
public final class TestDataServer {

    /**
     * Rounded down to a whole UTC day of 86,400,000 ms, so START is also a multiple of the
     * 10-second tick step.
     */
    public static final long START = 1_600_000_000_000L - 1_600_000_000_000L % 86_400_000L;
    /**
     * 20 days and 12 hours after START.
     */
    public static final long NOW = START + 20L * 86_400_000L + 12 * 3_600_000L;
    private static final long TICK_STEP = 10_000L;

    private TestDataServer() {
    }

    /**
     * The bid at the time; other instruments than EUR/USD are 0.2 higher.
     */
    public static double bid(Instrument instrument, long time) {
        // t counts hours since START. The price is the base plus two sine waves plus a drift of
        // 0.00001 per hour, rounded to 5 decimals. At START both sines are 0, so EUR/USD is 1.1
        // and other instruments are 1.3.
        double t = (time - START) / 3_600_000.0;
        double base = Instrument.EURUSD.equals(instrument) ? 1.1 : 1.3;
        return Math.round((base + 0.002 * Math.sin(t / 3) + 0.0007 * Math.sin(t * 2.3) + 0.00001 * t) * 100000) / 100000.0;
    }

    public static TickData tick(Instrument instrument, long time) {
        double bid = bid(instrument, time);
        // The ask is the bid plus 0.0002.
        return new TickData(time, bid + 0.0002, bid, 1.5, 2.5);
    }

    public static CandleData candle(Instrument instrument, long time, long interval, OfferSide side) {
        // Rounds the candle time up to the next tick time; for example, 15,000 becomes 20,000.
        long first = (time + TICK_STEP - 1) / TICK_STEP * TICK_STEP;
        // Samples about 60 ticks per candle, always a whole number of tick steps and at least one
        // step. A one-hour candle gives a step of 60,000 ms and 60 samples. A one-minute candle
        // gives 1,000, which rounds to 0 and is raised to 10,000, so 6 samples.
        long step = Math.max(TICK_STEP, interval / 60 / TICK_STEP * TICK_STEP);
        // Ask candles are shifted by the same 0.0002 spread as the ticks.
        double spread = side == OfferSide.ASK ? 0.0002 : 0;
        double open = bid(instrument, first) + spread;
        CandleData candle = new CandleData(time, open, open, open, open, 0);
        // Sampling stops at the end of the interval or at NOW, whichever comes first. A candle
        // that starts after NOW keeps only its open and a volume of 0; each sample adds 2 to the
        // volume.
        for (long t = first; t < time + interval && t <= NOW; t += step) {
            double price = bid(instrument, t) + spread;
            candle.close = price;
            candle.low = Math.min(candle.low, price);
            candle.high = Math.max(candle.high, price);
            candle.vol += 2;
        }
        return candle;
    }

    /**
     * A feed data provider, made the default one, whose data server is this one; its time is {@link #NOW},
     * when the last live tick came.
     */
    public static FeedDataProvider createFeedDataProvider() throws Exception {
        File cache = Files.createTempDirectory("charts-cache").toFile();
        // loadDataFromDFS is answered by load. processMessage returns a JSON object mapping every
        // instrument's name to START. loadLastTick returns the tick at NOW rounded down to a tick
        // time, loadServerTime returns NOW, and the transport always reports itself online. Any
        // other method returns null.
        ICurvesProtocolHandler server = (ICurvesProtocolHandler) Proxy.newProxyInstance(ICurvesProtocolHandler.class.getClassLoader(),
                new Class<?>[] {ICurvesProtocolHandler.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "loadDataFromDFS":
                            return load((Instrument) args[0], (Period) args[1], (OfferSide) args[2], (Long) args[3], (Long) args[4]);
                        case "processMessage":
                            JSONObject historyStart = new JSONObject();
                            for (Instrument instrument : Instrument.values()) {
                                historyStart.put(instrument.toString(), START);
                            }
                            return historyStart;
                        case "loadLastTick":
                            return tick((Instrument) args[0], NOW / TICK_STEP * TICK_STEP);
                        case "loadServerTime":
                            return NOW;
                        case "isTransportClientOnline":
                            return true;
                        default:
                            return null;
                    }
                });
        // A new temporary directory on each call, so no cached data carries over from another
        // provider.
        FeedDataProvider feedDataProvider = FeedDataProvider.createFeedDataProvider("test", cache, server);
        // The clock is set to NOW before the live ticks are fed in, and those ticks fall at or
        // just before NOW.
        feedDataProvider.setCurrentTime(NOW);
        for (Instrument instrument : new Instrument[] {Instrument.EURUSD, Instrument.GBPUSD}) {
            feedDataProvider.tickReceived(tick(instrument, NOW / TICK_STEP * TICK_STEP), instrument, true);
        }
        return feedDataProvider;
    }

    private static Data[] load(Instrument instrument, Period period, OfferSide side, long from, long to) {
        List<Data> data = new ArrayList<Data>();
        // Nothing after NOW is returned.
        long end = Math.min(to, NOW);
        if (Period.TICK.equals(period)) {
            // Starts at max(from, START) rounded down to a tick time, and the check below drops a
            // tick earlier than from. With from = START + 15,000, the loop starts at START +
            // 10,000, skips it, and returns START + 20,000 first.
            for (long t = Math.max(from, START) / TICK_STEP * TICK_STEP; t <= end; t += TICK_STEP) {
                if (t >= from) {
                    data.add(tick(instrument, t));
                }
            }
        } else {
            long interval = period.getInterval();
            // Candles start exactly at max(from, START), with no alignment, and step by the
            // period's interval.
            for (long t = Math.max(from, START); t <= end; t += interval) {
                data.add(candle(instrument, t, interval, side));
            }
        }
        return data.toArray(new Data[data.size()]);
    }
}
