/*
 * Loads the candles of a period, or the ticks, between two times by splitting the range into
 * chunks. Each chunk not held yet is fetched from the data server through the static protocol
 * handler and kept in a bounded least-recently-used map, keyed by instrument, period, side, chunk
 * start and whether the chunk was still open. getCandles returns predefined periods straight from
 * the chunks, builds shifted periods of a day or longer through LoadCandlesWithsShiftAction, and
 * merges other periods from candles of their source period. loadCandles and loadTicks pass the
 * same lists to a listener one item at a time.
 */
package com.dalralix.charts.data.datacache;

import com.dalralix.api.Instrument;
import com.dalralix.api.JFTimeZone;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.charts.data.datacache.shift.LoadCandlesWithsShiftAction;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Loads price curves, the completed candles of a period and the ticks, from the data server a
 * chunk at a time and keeps the chunks in memory. Chunks that are over are kept for good, the
 * chunk of the current time (the intraperiod chunk) only as the policy says. The predefined
 * periods are loaded as they are; the other periods are put together from candles of the
 * predefined period they are built on.
 */
public class CurvesDataLoader {

    private static final Logger LOGGER = LoggerFactory.getLogger(CurvesDataLoader.class);

    /**
     * At most this many chunks are kept; putting in one more drops the one used longest ago.
     */
    private static final int MAX_CACHED_CHUNKS = 2000;

    /**
     * What to do with the chunk that holds the current time.
     */
    public enum IntraperiodExistsPolicy {
        /**
         * Load it again from the data server.
         */
        DOWNLOAD_CHUNK_IN_BACKGROUND,
        /**
         * Use the loaded chunk when it reaches the requested end.
         */
        USE_INTRAPERIOD_WHEN_POSSIBLE
    }

    private final IFeedDataProvider feedDataProvider;

    /**
     * The true flag puts the map in access order, so each get moves a chunk to the end, and
     * removeEldestEntry drops the front one once the size passes MAX_CACHED_CHUNKS. The
     * synchronized wrapper covers single calls only; walking the keys needs a lock on the map,
     * which clearCache takes.
     */
    private final Map<String, Data[]> chunks = Collections.synchronizedMap(new LinkedHashMap<String, Data[]>(256, 0.75f, true) {
        private static final long serialVersionUID = 1L;

        @Override
        protected boolean removeEldestEntry(Map.Entry<String, Data[]> eldest) {
            return size() > MAX_CACHED_CHUNKS;
        }
    });

    public CurvesDataLoader(IFeedDataProvider feedDataProvider) {
        this.feedDataProvider = feedDataProvider;
    }

    /**
     * @return the completed candles of the period that start from from to to, in time order
     */
    public List<CandleData> getCandles(Instrument instrument, Period period, OfferSide offerSide, long from, long to,
            ILoadingProgressListener loadingProgress, IntraperiodExistsPolicy policy) throws DataCacheException {
        // to is capped at what getPreviousCandleStartFast gives for the instrument's current time,
        // so the candle the current time falls in is left out; a from after that cap returns the
        // empty list below.
        long lastCompleted = DataCacheUtils.getPreviousCandleStartFast(period, feedDataProvider.getCurrentTime(instrument));
        to = Math.min(to, lastCompleted);
        List<CandleData> result = new ArrayList<>();
        if (from > to) {
            return result;
        }
        Period sourcePeriod = getSourcePeriod(period);
        if (sourcePeriod.equals(period)) {
            for (Data data : loadRange(instrument, period, offerSide, from, to, loadingProgress, policy)) {
                result.add((CandleData) data);
            }
            return result;
        }
        // Shifted periods shorter than a day fall through to the merge below.
        if (isShifted(period) && period.getInterval() >= Period.DAILY.getInterval()) {
            return loadShiftedCandles(instrument, period, offerSide, from, to, loadingProgress, policy);
        }
        // The source range starts at the start of the period candle that holds from and ends at
        // the source candle before the period candle after to, so the first and last period
        // candles get all their source candles.
        long sourceFrom = DataCacheUtils.getCandleStartFast(period, from);
        long sourceTo = DataCacheUtils.getPreviousCandleStartFast(sourcePeriod, DataCacheUtils.getNextCandleStartFast(period, to));
        CandleData current = null;
        for (Data data : loadRange(instrument, sourcePeriod, offerSide, sourceFrom, sourceTo, loadingProgress, policy)) {
            CandleData candle = (CandleData) data;
            if (Period.DAILY_SKIP_SUNDAY.equals(period)
                    && Instant.ofEpochMilli(candle.getTime()).atOffset(ZoneOffset.UTC).getDayOfWeek() == DayOfWeek.SUNDAY) {
                continue;
            }
            long candleStart = DataCacheUtils.getCandleStartFast(period, candle.getTime());
            // getChunk sorts each chunk by time and loadRange walks the chunks forward, so source
            // candles arrive in time order and a change of period start closes the candle built so
            // far. For example one-hour candles at 04:00 (O 1, C 2, L 0.5, H 3, V 10) and 05:00 (O
            // 2, C 4, L 1, H 5, V 5) in one period give O 1, C 4, L 0.5, H 5, V 15.
            if (current == null || current.getTime() != candleStart) {
                if (current != null) {
                    result.add(current);
                }
                // A new object is built rather than changing the source candle, which is the same
                // object the chunk cache holds.
                current = new CandleData(candleStart, candle.open, candle.close, candle.low, candle.high, candle.vol);
            } else {
                current.close = candle.close;
                current.low = Math.min(current.low, candle.low);
                current.high = Math.max(current.high, candle.high);
                current.vol += candle.vol;
            }
        }
        if (current != null) {
            result.add(current);
        }
        return result;
    }

    /**
     * @return the ticks from from to to, in time order
     */
    public List<TickData> getTicks(Instrument instrument, long from, long to, ILoadingProgressListener loadingProgress,
            IntraperiodExistsPolicy policy) throws DataCacheException {
        List<TickData> result = new ArrayList<>();
        if (from > to) {
            return result;
        }
        // Ticks have no offer side, so their chunks are cached under a null side, and unlike
        // candles the range is not capped at the current time.
        for (Data data : loadRange(instrument, Period.TICK, null, from, to, loadingProgress, policy)) {
            result.add((TickData) data);
        }
        return result;
    }

    public void loadCandles(Instrument instrument, Period period, OfferSide offerSide, long from, long to, LiveFeedListener listener,
            ILoadingProgressListener loadingProgress, IntraperiodExistsPolicy policy) throws DataCacheException {
        // All candles are loaded before the first one is delivered; stopJob is asked before each
        // one, and a stop ends delivery without an error.
        for (CandleData candle : getCandles(instrument, period, offerSide, from, to, loadingProgress, policy)) {
            if (loadingProgress.stopJob()) {
                return;
            }
            listener.newCandle(instrument, period, offerSide, candle.time, candle.open, candle.close, candle.low, candle.high, candle.vol);
        }
    }

    public void loadTicks(Instrument instrument, long from, long to, LiveFeedListener listener, ILoadingProgressListener loadingProgress,
            IntraperiodExistsPolicy policy) throws DataCacheException {
        for (TickData tick : getTicks(instrument, from, to, loadingProgress, policy)) {
            if (loadingProgress.stopJob()) {
                return;
            }
            listener.newTick(instrument, tick.time, tick.ask, tick.bid, tick.askVol, tick.bidVol);
        }
    }

    /**
     * Forgets the loaded chunks of the instruments, so their data is loaded again.
     */
    public void clearCache(Instrument... instruments) {
        // The lock is needed because removeIf walks the key view; the prefix matches both the
        // complete and the intraperiod keys built in getChunk.
        synchronized (chunks) {
            for (Instrument instrument : instruments) {
                chunks.keySet().removeIf(key -> key.startsWith(instrument.toString() + "|"));
            }
        }
    }

    /**
     * @return the predefined period the candles of the period are put together from
     */
    static Period getSourcePeriod(Period period) {
        // The checks run in order and the first that holds decides. A period in Period.values() is
        // its own source, the two Sunday daily variants use DAILY, a shifted period longer than
        // one hour uses ONE_HOUR, and any other period goes to getBasicPeriodForCustom.
        for (Period predefined : Period.values()) {
            if (predefined.equals(period)) {
                return period;
            }
        }
        if (Period.DAILY_SKIP_SUNDAY.equals(period) || Period.DAILY_SUNDAY_IN_MONDAY.equals(period)) {
            return Period.DAILY;
        }
        if (isShifted(period) && period.getInterval() > Period.ONE_HOUR.getInterval()) {
            return Period.ONE_HOUR;
        }
        return Period.getBasicPeriodForCustom(period);
    }

    private static boolean isShifted(Period period) {
        return period.getJFTimeZone() != null && !JFTimeZone.UTC.equals(period.getJFTimeZone());
    }

    /**
     * Candles of a day or longer that start in another time zone are put together by the shift
     * action from hour candles at their ends and candles of the basic period between.
     */
    private List<CandleData> loadShiftedCandles(Instrument instrument, Period period, OfferSide offerSide, long from, long to,
            final ILoadingProgressListener loadingProgress, IntraperiodExistsPolicy policy) throws DataCacheException {
        final List<CandleData> result = new ArrayList<>();
        LiveFeedListener listener = new LiveFeedListener() {
            @Override
            public void newTick(Instrument instrument, long time, double ask, double bid, double askVol, double bidVol) {
            }

            @Override
            public void newCandle(Instrument instrument, Period period, OfferSide side, long time, double open, double close, double low,
                    double high, double vol) {
                result.add(new CandleData(time, open, close, low, high, vol));
            }
        };
        // the loading is finished by whoever asked for the candles; a failure is thrown to it
        final Throwable[] failure = new Throwable[1];
        // Stop requests pass through to the caller's listener, and only the first non-null error
        // given to loadingFinished is kept.
        ILoadingProgressListener progress = new LoadingProgressAdapter() {
            @Override
            public boolean stopJob() {
                return loadingProgress.stopJob();
            }

            @Override
            public void loadingFinished(boolean allDataLoaded, long startTime, long endTime, long currentTime, Throwable e) {
                if (failure[0] == null) {
                    failure[0] = e;
                }
            }
        };
        // run is called on this thread, so result and failure are filled when it returns. A
        // DataCacheException reported through loadingFinished is thrown on, and only candles
        // starting from from to to are kept.
        new LoadCandlesWithsShiftAction(feedDataProvider, instrument, period, null, offerSide, from, to, listener, progress, true, policy, false).run();
        if (failure[0] instanceof DataCacheException) {
            throw (DataCacheException) failure[0];
        }
        result.removeIf(candle -> candle.getTime() < from || candle.getTime() > to);
        return result;
    }

    private List<Data> loadRange(Instrument instrument, Period period, OfferSide offerSide, long from, long to,
            ILoadingProgressListener loadingProgress, IntraperiodExistsPolicy policy) throws DataCacheException {
        List<Data> result = new ArrayList<>();
        // The current time is read once, so every chunk of one call is judged complete or open
        // against the same time.
        long currentTime = feedDataProvider.getCurrentTime(instrument);
        // Chunks are walked from the one that holds from while their start is not after to, and
        // stopJob is asked before each one; a stop returns what was gathered so far. Progress is
        // reported up to the chunk's end, or up to to when that comes first.
        for (long chunkStart = DataCacheUtils.getChunkStartFast(period, from); chunkStart <= to;
                chunkStart = DataCacheUtils.getNextChunkStart(period, chunkStart)) {
            if (loadingProgress.stopJob()) {
                break;
            }
            long nextChunkStart = DataCacheUtils.getNextChunkStart(period, chunkStart);
            for (Data data : getChunk(instrument, period, offerSide, chunkStart, nextChunkStart, currentTime, to, loadingProgress, policy)) {
                if (data.getTime() >= from && data.getTime() <= to) {
                    result.add(data);
                }
            }
            loadingProgress.dataLoaded(from, to, Math.min(nextChunkStart, to), null);
        }
        return result;
    }

    private Data[] getChunk(Instrument instrument, Period period, OfferSide offerSide, long chunkStart, long nextChunkStart, long currentTime,
            long to, ILoadingProgressListener loadingProgress, IntraperiodExistsPolicy policy) throws DataCacheException {
        // A chunk is complete when the next chunk starts no later than the start of the candle
        // that holds the current time.
        boolean completedChunk = nextChunkStart <= DataCacheUtils.getCandleStartFast(period, currentTime);
        // a chunk loaded while it was current is kept apart: it is no complete one once its time is over
        String key = instrument + "|" + period + "|" + offerSide + "|" + chunkStart + (completedChunk ? "" : "|intraperiod");
        Data[] data = chunks.get(key);
        // A complete chunk is reused whenever it is cached. An intraperiod chunk is reused only
        // under USE_INTRAPERIOD_WHEN_POSSIBLE and only when its last item reaches to; otherwise it
        // is fetched again. For example, a cached intraperiod chunk ending at 10:00 serves a to of
        // 10:00 but is reloaded for a to of 11:00.
        if (data != null && (completedChunk || (IntraperiodExistsPolicy.USE_INTRAPERIOD_WHEN_POSSIBLE.equals(policy)
                && data.length > 0 && data[data.length - 1].getTime() >= to))) {
            return data;
        }
        ICurvesProtocolHandler protocolHandler = FeedDataProvider.getCurvesProtocolHandler();
        if (protocolHandler == null) {
            throw new NotConnectedException("No connection to the data server");
        }
        // A tick chunk ends one millisecond before the next chunk, and a candle chunk at the last
        // candle start before it. An open chunk is cut further: ticks at the current time, candles
        // at the candle start before the current one.
        long chunkEnd = Period.TICK.equals(period) ? nextChunkStart - 1 : DataCacheUtils.getPreviousCandleStartFast(period, nextChunkStart);
        if (!completedChunk) {
            chunkEnd = Math.min(chunkEnd, Period.TICK.equals(period) ? currentTime : DataCacheUtils.getPreviousCandleStartFast(period, currentTime));
        }
        data = protocolHandler.loadDataFromDFS(instrument, period, offerSide, chunkStart, chunkEnd, false, loadingProgress);
        // A null answer becomes an empty array that is cached like any other, so a complete chunk
        // without data is not asked for again.
        if (data == null) {
            data = new Data[0];
        }
        Arrays.sort(data, (d1, d2) -> Long.compare(d1.getTime(), d2.getTime()));
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("Loaded " + data.length + " of " + instrument + " " + period + " " + offerSide + " from " + chunkStart);
        }
        chunks.put(key, data);
        return data;
    }
}
