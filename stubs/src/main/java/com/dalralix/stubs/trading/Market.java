/*
 * Stand-in for the trading server's market data (a host, not part of this project). It reads the
 * tick file named by the setting "ticks" (a file path, else a class path resource) and moves its
 * times so that the file's "replay.start" falls on the moment the server started: the earlier
 * ticks are history, the later ones are replayed as live ticks, spaced as their times are and
 * divided by "replay.speed". At the end of the file the live part is replayed again, later in
 * time. Ticks, candles of any period and side, and first tick times are computed from the ticks
 * that have happened so far.
 */
package com.dalralix.stubs.trading;

import com.dalralix.dds4.transport.msg.system.CurrencyMarket;
import com.dalralix.dds4.transport.msg.system.CurrencyOffer;
import com.dalralix.stubs.http.HttpStandIn;

import java.io.IOException;
import java.math.BigDecimal;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class Market {

    private static final Logger LOGGER = LoggerFactory.getLogger(Market.class);
    private static final long DAY = 24 * 3600 * 1000L;
    /** 1970-01-05, the first Monday: weeks start on Mondays. */
    private static final long FIRST_MONDAY = 4 * DAY;
    private static final BigDecimal MILLION = BigDecimal.valueOf(1000000);

    /** One line of the tick file: prices and volumes (in millions) of each depth level. */
    static final class Tick {
        final String instrument;
        final long time;
        final BigDecimal[] asks;
        final BigDecimal[] bids;
        final double[] askVolumes;
        final double[] bidVolumes;

        Tick(String instrument, long time, BigDecimal[] asks, BigDecimal[] bids, double[] askVolumes, double[] bidVolumes) {
            this.instrument = instrument;
            this.time = time;
            this.asks = asks;
            this.bids = bids;
            this.askVolumes = askVolumes;
            this.bidVolumes = bidVolumes;
        }

        BigDecimal ask() {
            return asks[0];
        }

        BigDecimal bid() {
            return bids[0];
        }

        Tick at(long newTime) {
            return new Tick(instrument, newTime, asks, bids, askVolumes, bidVolumes);
        }

        /**
         * Reads "time,instrument,ask,bid,askVolume,bidVolume" followed, for each further depth
         * level, by "askPrice,askVolume,bidPrice,bidVolume".
         */
        static Tick parse(String line) {
            String[] fields = line.split(",");
            if (fields.length < 6 || (fields.length - 6) % 4 != 0) {
                throw new IllegalArgumentException("Bad tick line: " + line);
            }
            int levels = 1 + (fields.length - 6) / 4;
            BigDecimal[] asks = new BigDecimal[levels];
            BigDecimal[] bids = new BigDecimal[levels];
            double[] askVolumes = new double[levels];
            double[] bidVolumes = new double[levels];
            for (int level = 0; level < levels; level++) {
                int i = level == 0 ? 2 : 6 + (level - 1) * 4;
                asks[level] = new BigDecimal(fields[i].trim());
                if (level == 0) {
                    bids[0] = new BigDecimal(fields[3].trim());
                    askVolumes[0] = Double.parseDouble(fields[4]);
                    bidVolumes[0] = Double.parseDouble(fields[5]);
                } else {
                    askVolumes[level] = Double.parseDouble(fields[i + 1]);
                    bids[level] = new BigDecimal(fields[i + 2].trim());
                    bidVolumes[level] = Double.parseDouble(fields[i + 3]);
                }
            }
            return new Tick(fields[1].trim(), Long.parseLong(fields[0].trim()), asks, bids, askVolumes, bidVolumes);
        }
    }

    /** The ticks that have happened, per instrument, in time order (each list guarded by itself). */
    private final Map<String, List<Tick>> happened = new ConcurrentHashMap<>();
    /** The file's live ticks, at the file's times. */
    private final List<Tick> live = new ArrayList<>();
    private final long replayStart;
    private final double speed;
    private final long startTime;
    /** How far each round of the replay moves the live ticks after the one before. */
    private final long round;
    private volatile long time;
    private Thread replay;

    Market(String ticks, long replayStart, double speed) throws IOException {
        this.replayStart = replayStart;
        this.speed = speed;
        this.startTime = System.currentTimeMillis();
        long shift = startTime - replayStart;
        for (String line : HttpStandIn.lines(ticks)) {
            Tick tick = Tick.parse(line);
            if (tick.time < replayStart) {
                happened.computeIfAbsent(tick.instrument, i -> new ArrayList<>()).add(tick.at(tick.time + shift));
            } else {
                live.add(tick);
            }
        }
        for (List<Tick> list : happened.values()) {
            list.sort(Comparator.comparingLong(t -> t.time));
            time = Math.max(time, list.get(list.size() - 1).time);
        }
        live.sort(Comparator.comparingLong(t -> t.time));
        round = live.isEmpty() ? 0 : live.get(live.size() - 1).time - replayStart + 1000;
    }

    /**
     * Starts replaying the live ticks, once; each tick has happened before onTick hears of it.
     */
    synchronized void startReplay(Consumer<Tick> onTick) {
        if (replay != null || live.isEmpty()) {
            return;
        }
        replay = new Thread(() -> {
            try {
                for (int number = 0; ; number++) {
                    long shift = getShift(number);
                    long previous = replayStart;
                    for (Tick fileTick : live) {
                        Thread.sleep((long) ((fileTick.time - previous) / speed));
                        previous = fileTick.time;
                        Tick tick = fileTick.at(fileTick.time + shift);
                        List<Tick> list = happened.computeIfAbsent(tick.instrument, i -> new ArrayList<>());
                        synchronized (list) {
                            list.add(tick);
                        }
                        time = Math.max(time, tick.time);
                        onTick.accept(tick);
                    }
                    Thread.sleep((long) (1000 / speed));
                    LOGGER.info("Tick file replayed to its end; replaying its live part again");
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }, "Trading server replay");
        replay.setDaemon(true);
        replay.start();
    }

    synchronized void stop() {
        if (replay != null) {
            replay.interrupt();
        }
    }

    long getReplayStart() {
        return replayStart;
    }

    long getRound() {
        return round;
    }

    /**
     * What is added to the file's times in the given round of the replay (0 for the first, which
     * also holds the history).
     */
    long getShift(int number) {
        return startTime - replayStart + number * round;
    }

    /**
     * When the replay reaches the market time: market time runs replay.speed times faster.
     */
    long toRealTime(long marketTime) {
        return startTime + (long) ((marketTime - startTime) / speed);
    }

    Set<String> getInstruments() {
        return new TreeSet<>(happened.keySet());
    }

    /**
     * Market time: the time of the latest tick of any instrument.
     */
    long getTime() {
        return time;
    }

    Tick getLastTick(String instrument) {
        List<Tick> list = happened.get(instrument);
        if (list == null) {
            return null;
        }
        synchronized (list) {
            return list.isEmpty() ? null : list.get(list.size() - 1);
        }
    }

    Long getFirstTickTime(String instrument) {
        List<Tick> list = happened.get(instrument);
        if (list == null) {
            return null;
        }
        synchronized (list) {
            return list.isEmpty() ? null : list.get(0).time;
        }
    }

    /**
     * The instrument's ticks from from to to, both included, in time order.
     */
    List<Tick> getTicks(String instrument, long from, long to) {
        List<Tick> result = new ArrayList<>();
        List<Tick> list = happened.get(instrument);
        if (list != null) {
            synchronized (list) {
                for (Tick tick : list) {
                    if (tick.time > to) {
                        break;
                    }
                    if (tick.time >= from) {
                        result.add(tick);
                    }
                }
            }
        }
        return result;
    }

    /**
     * The candles of the period (in ms) and side whose start lies from from to to, as
     * [start, open, close, low, high, volume], computed from the ticks so far. Candles without
     * ticks after the first tick are flat at the previous close with no volume; the candle in
     * progress is included.
     */
    List<double[]> getCandles(String instrument, long period, boolean bid, long from, long to) {
        List<double[]> result = new ArrayList<>();
        Tick last = getLastTick(instrument);
        Long first = getFirstTickTime(instrument);
        if (last == null) {
            return result;
        }
        long start = candleStart(period, Math.max(from, first));
        long end = Math.min(to, candleStart(period, last.time));
        double close = Double.NaN;
        int index = 0;
        List<Tick> ticks = getTicks(instrument, Long.MIN_VALUE, last.time);
        for (; index < ticks.size() && ticks.get(index).time < start; index++) {
            close = price(ticks.get(index), bid);
        }
        for (long candle = start; candle <= end; candle = nextCandleStart(period, candle)) {
            long next = nextCandleStart(period, candle);
            double[] values = {candle, close, close, close, close, 0};
            boolean opened = false;
            for (; index < ticks.size() && ticks.get(index).time < next; index++) {
                Tick tick = ticks.get(index);
                double price = price(tick, bid);
                if (!opened) {
                    values[1] = price;
                    values[3] = price;
                    values[4] = price;
                    opened = true;
                }
                values[2] = price;
                values[3] = Math.min(values[3], price);
                values[4] = Math.max(values[4], price);
                values[5] += bid ? tick.bidVolumes[0] : tick.askVolumes[0];
            }
            close = values[2];
            if (!Double.isNaN(close)) {
                result.add(values);
            }
        }
        return result;
    }

    private static double price(Tick tick, boolean bid) {
        return (bid ? tick.bid() : tick.ask()).doubleValue();
    }

    /**
     * Candles of a day or less start at multiples of the period since 1970 (UTC); weekly ones on
     * Mondays, monthly ones on the first of the month.
     */
    static long candleStart(long period, long time) {
        if (period >= 28 * DAY) {
            ZonedDateTime date = Instant.ofEpochMilli(time).atZone(ZoneOffset.UTC);
            return date.toLocalDate().withDayOfMonth(1).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
        }
        long base = period == 7 * DAY ? FIRST_MONDAY : 0;
        return Math.floorDiv(time - base, period) * period + base;
    }

    static long nextCandleStart(long period, long candleStart) {
        if (period >= 28 * DAY) {
            return Instant.ofEpochMilli(candleStart).atZone(ZoneOffset.UTC).plusMonths(1).toInstant().toEpochMilli();
        }
        return candleStart + period;
    }

    /**
     * The tick as the client's feed gets it: the best offer only, or every depth level.
     */
    static CurrencyMarket toCurrencyMarket(Tick tick, boolean fullDepth) {
        CurrencyMarket market = new CurrencyMarket();
        int slash = tick.instrument.indexOf('/');
        market.setInstrumentPrimary(tick.instrument.substring(0, slash));
        market.setInstrumentSecondary(tick.instrument.substring(slash + 1));
        market.setCreationTimestamp(tick.time);
        int levels = fullDepth ? tick.asks.length : 1;
        for (int level = 0; level < levels; level++) {
            market.getAsks().add(offer(tick.asks[level], tick.askVolumes[level]));
            market.getBids().add(offer(tick.bids[level], tick.bidVolumes[level]));
        }
        return market;
    }

    private static CurrencyOffer offer(BigDecimal price, double millions) {
        CurrencyOffer offer = new CurrencyOffer();
        offer.setPrice(price);
        offer.setAmount(BigDecimal.valueOf(millions).multiply(MILLION).stripTrailingZeros());
        return offer;
    }
}
