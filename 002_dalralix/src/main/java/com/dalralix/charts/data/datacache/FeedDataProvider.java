/*
 * Keeps the client's market data: the newest tick of each instrument, the candle in progress of
 * each followed instrument, period and side, and the listeners of live ticks, candles and cache
 * changes. History comes through the CurvesDataLoader, and slow work runs on a pool of daemon
 * threads. Each live tick passes through tickReceived, which records it, advances the candles in
 * progress and passes it on to live listeners, high and low managers and the intraperiod bar
 * generator. A candle in progress is loaded once from history, and the ticks that arrive meanwhile
 * are queued and replayed after it. The static factory sets the shared protocol handler before it
 * builds the instance, because the constructor reads that handler to decide whether a TimeManager
 * is made.
 */
package com.dalralix.charts.data.datacache;

import com.dalralix.api.Filter;
import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.PriceRange;
import com.dalralix.api.TickBarSize;
import com.dalralix.api.feed.DataInterpolationDescriptor;
import com.dalralix.api.instrument.subscribe.IInstrumentManager;
import com.dalralix.api.system.ITesterClient;
import com.dalralix.charts.data.datacache.change.ICacheChangeListener;
import com.dalralix.charts.data.datacache.change.ICacheChangeTracker;
import com.dalralix.charts.data.datacache.customticks.candletoticks.CloseTickCandleToTicksConverter;
import com.dalralix.charts.data.datacache.customticks.candletoticks.CubicSpLineCandleToTicksConverter;
import com.dalralix.charts.data.datacache.customticks.candletoticks.FourTicksCandleToTicksConverter;
import com.dalralix.charts.data.datacache.customticks.candletoticks.ICandleToTicksConverter;
import com.dalralix.charts.data.datacache.customticks.candletoticks.OpenTickCandleToTicksConverter;
import com.dalralix.charts.data.datacache.customticks.data.ICustomTicksLoadingDescriptor;
import com.dalralix.charts.data.datacache.filtering.FilterManager;
import com.dalralix.charts.data.datacache.filtering.IFilterManager;
import com.dalralix.charts.data.datacache.hl.HighLowManager;
import com.dalralix.charts.data.datacache.hl.IHighLowManager;
import com.dalralix.charts.data.datacache.intraperiod.IntraperiodBarsGenerator;
import com.dalralix.charts.data.datacache.pamanager.IPACacheManager;
import com.dalralix.charts.data.datacache.pamanager.PACacheManager;
import com.dalralix.charts.data.datacache.priceaggregation.dataprovider.IPriceAggregationDataProvider;
import com.dalralix.charts.data.datacache.priceaggregation.dataprovider.PriceAggregationDataProvider;
import com.dalralix.charts.data.datacache.storage.DisabledRemoteStorageManager;
import com.dalralix.charts.data.datacache.storage.IJForexRemoteStorageManager;
import com.dalralix.charts.data.datacache.storage.IRemoteStorageManager;
import com.dalralix.charts.data.datacache.time.ITimeManager;
import com.dalralix.charts.data.datacache.time.TimeManager;
import com.dalralix.dds2.greed.util.IOrderUtils;
import com.dalralix.dds4.transport.msg.system.CurrencyMarket;
import com.dalralix.dds4.transport.msg.system.CurrencyOffer;
import com.dalralix.jss.IJssManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The data of the platform client, see {@link IFeedDataProvider}. History comes from the data
 * server through the curves protocol handler, live ticks come through {@link #tickReceived}. The
 * candles in progress of the followed periods are built from the live ticks after being loaded
 * once; each candle that is over goes to the period's notification listeners.
 * <p>
 * The platform's start creates the default instance with
 * {@link #createFeedDataProvider(String, File, ICurvesProtocolHandler)} and hands on the managers
 * of the other services through the setters.
 */
public class FeedDataProvider implements IFeedDataProvider, ICacheChangeTracker, TickListener {

    private static final Logger LOGGER = LoggerFactory.getLogger(FeedDataProvider.class);

    /**
     * Passed to the PACacheManager together with the cache folder.
     */
    private static final int PA_CACHE_VERSION = 5;

    /**
     * Set by createFeedDataProvider and cleared by close, but only when the instance being closed
     * is the current default.
     */
    private static volatile FeedDataProvider defaultInstance;
    /**
     * Shared by every instance: the constructor reads it, and loadLastTick asks the server through
     * it, returning null while it is unset.
     */
    private static volatile ICurvesProtocolHandler curvesProtocolHandler;

    /**
     * Names the pool threads and, with characters outside letters, digits, dot, underscore and
     * hyphen replaced, the subfolder of the cache directory.
     */
    private final String cacheName;
    /**
     * Runs the background work: candle-in-progress loads, high and low seeding and the
     * asynchronous load methods; close interrupts it with shutdownNow.
     */
    private final ExecutorService feedExecutor;
    private final CurvesDataLoader curvesDataLoader;
    private final IFilterManager filterManager = new FilterManager();
    private final FeedMetadataManager feedMetadataManager = new FeedMetadataManager();
    private final ITimeManager timeManager;
    private final IPriceAggregationDataProvider priceAggregationDataProvider;
    private final PACacheManager paCacheManager;
    private final IntraperiodBarsGenerator intraperiodBarsGenerator;
    private final LocalCacheManager localCacheManager;
    /**
     * One manager per period, made lazily by getHighLowManager; every tick that tickReceived
     * accepts goes to all of them, for all instruments.
     */
    private final Map<Period, HighLowManager> highLowManagers = new ConcurrentHashMap<>();

    /**
     * Starts as a disabled manager, so the getter has something to return before
     * setRemoteStorageManager is called.
     */
    private volatile IRemoteStorageManager remoteStorageManager = new DisabledRemoteStorageManager("Remote storage is not available", null);
    private volatile IJForexRemoteStorageManager jForexRemoteStorageManager;
    private volatile IInstrumentManager instrumentManager;
    private volatile IOrderUtils orderUtils;
    private volatile IJssManager jssManager;

    /**
     * Null until setCurrentTime is called; once set, it wins over the server time and the tick
     * times in getCurrentTime.
     */
    private volatile Long currentTime;
    /**
     * Holds the newest tick per instrument: tickReceived refuses older ticks, and loadLastTick
     * keeps the newer of the two ticks it compares.
     */
    private final Map<Instrument, TickData> lastTicks = new ConcurrentHashMap<>();
    /**
     * Only the keys are read (isSubscribedToInstrument, seeding of new high and low managers); the
     * values are the flags handed in.
     */
    private final Map<Instrument, Boolean> instrumentsSubscribed = new ConcurrentHashMap<>();
    /**
     * Copy-on-write lists let tickReceived iterate while other threads subscribe or unsubscribe,
     * without locking.
     */
    private final Map<Instrument, List<LiveFeedListener>> liveFeedListeners = new ConcurrentHashMap<>();
    /**
     * Keyed by the instrument, period and side strings joined with "|"; every method that looks an
     * entry up builds the same string.
     */
    private final Map<String, InProgressCandle> inProgressCandles = new ConcurrentHashMap<>();
    /**
     * Listeners that are told when an instrument's cached data has been cleared and must be loaded
     * again.
     */
    private final Map<Instrument, List<ICacheChangeListener>> cacheChangeListeners = new ConcurrentHashMap<>();

    /**
     * The candle in progress of an instrument, period and side, and its listeners. Until the candle
     * is loaded the live ticks are kept, to be added after it.
     */
    private static class InProgressCandle {
        private final Instrument instrument;
        private final Period period;
        private final OfferSide offerSide;
        /**
         * Told of every change to the candle in progress, each time with a fresh copy.
         */
        private final List<LiveFeedListener> inProgressListeners = new CopyOnWriteArrayList<>();
        /**
         * Told only of a candle that is over, and only when the first tick of the next candle
         * arrives; with no such tick they hear nothing.
         */
        private final List<LiveFeedListener> formedListeners = new CopyOnWriteArrayList<>();
        /**
         * Guarded by the entry's monitor; it stays null after loading when history had no data and
         * no earlier tick was known.
         */
        private CandleData candle;
        /**
         * While false, addTickToCandle queues ticks in pendingTicks instead of applying them;
         * loadInProgressCandle sets it once.
         */
        private boolean loaded;
        /**
         * Read and written only under the entry's monitor; it becomes null when loading ends, and
         * from then on the loaded flag keeps addTickToCandle from touching it.
         */
        private List<TickData> pendingTicks = new ArrayList<>();

        private InProgressCandle(Instrument instrument, Period period, OfferSide offerSide) {
            this.instrument = instrument;
            this.period = period;
            this.offerSide = offerSide;
        }

        /**
         * tickReceived skips entries that nobody follows, and dropIfUnfollowed removes them from
         * the map.
         */
        private boolean isFollowed() {
            return !inProgressListeners.isEmpty() || !formedListeners.isEmpty();
        }
    }

    /**
     * Makes the cache folder if needed and builds the managers that depend on it; it fails with
     * DataCacheException when the directory is null or cannot be created.
     */
    public FeedDataProvider(String cacheName, File cacheDirectory) throws DataCacheException {
        this.cacheName = cacheName;
        if (cacheDirectory == null) {
            throw new DataCacheException("No cache directory");
        }
        // Every character other than a letter, digit, dot, underscore or hyphen becomes an
        // underscore, so "demo cache/1" gives the folder "demo_cache_1".
        File directory = new File(cacheDirectory, cacheName.replaceAll("[^A-Za-z0-9._-]", "_"));
        // An existing folder is accepted as it is; mkdirs also creates missing parent folders.
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new DataCacheException("Cannot create the cache directory " + directory);
        }
        // A cached pool grows with demand; the daemon flag keeps pending loads from holding the
        // JVM open at exit.
        this.feedExecutor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "FeedDataProvider " + cacheName);
            thread.setDaemon(true);
            return thread;
        });
        this.curvesDataLoader = new CurvesDataLoader(this);
        // Clearing the intraperiod folder also empties the loader's cache for those instruments
        // and tells each instrument's cache change listeners, so charts load again instead of
        // keeping stale data.
        this.localCacheManager = new LocalCacheManager(directory) {
            @Override
            public void clearIntraperiodCacheFolderAndKeepIt(Instrument[] instruments) {
                super.clearIntraperiodCacheFolderAndKeepIt(instruments);
                curvesDataLoader.clearCache(instruments);
                for (Instrument instrument : instruments) {
                    fireCacheChanged(instrument);
                }
            }
        };
        this.paCacheManager = new PACacheManager(directory, PA_CACHE_VERSION, this);
        this.priceAggregationDataProvider = new PriceAggregationDataProvider(this);
        // Built after the PA cache and the price aggregation provider because it takes both.
        this.intraperiodBarsGenerator = new IntraperiodBarsGenerator(this, paCacheManager, priceAggregationDataProvider);
        // Read from the static field, so an instance built without createFeedDataProvider having
        // set a handler gets no TimeManager, and getCurrentTime then falls back to ticks or the
        // system clock.
        ICurvesProtocolHandler protocolHandler = getCurvesProtocolHandler();
        this.timeManager = protocolHandler == null ? null : new TimeManager(protocolHandler, this, feedExecutor);
    }

    /**
     * Creates the default instance, talking to the data server through the handler.
     */
    public static synchronized FeedDataProvider createFeedDataProvider(String cacheName, File cacheDirectory,
            ICurvesProtocolHandler protocolHandler) throws DataCacheException {
        // Assigned before construction so that the constructor sees this handler when it builds
        // the TimeManager.
        curvesProtocolHandler = protocolHandler;
        // Replaces any earlier default instance without closing it.
        defaultInstance = new FeedDataProvider(cacheName, cacheDirectory);
        return defaultInstance;
    }

    public static FeedDataProvider getDefaultInstance() {
        return defaultInstance;
    }

    public static ICurvesProtocolHandler getCurvesProtocolHandler() {
        return curvesProtocolHandler;
    }

    /**
     * @return the instruments, each mapped to whether its data is kept in the cache on disk
     */
    public static Map<Instrument, Boolean> createInstrumentMapMappedWithSaveInCacheOption(Collection<Instrument> instruments, boolean saveInCache) {
        // Every instrument gets the same flag; duplicates in the collection collapse into one key,
        // and an empty collection gives an empty map.
        Map<Instrument, Boolean> result = new HashMap<>();
        for (Instrument instrument : instruments) {
            result.put(instrument, saveInCache);
        }
        return result;
    }

    public String getCacheName() {
        return cacheName;
    }

    @Override
    public long getCurrentTime() {
        Long time = currentTime;
        if (time != null) {
            return time;
        }
        Long serverTime = timeManager == null ? null : timeManager.getServerTime();
        if (serverTime != null) {
            return serverTime;
        }
        long lastTickTime = getLastTickTime();
        // Long.MIN_VALUE is the "no tick yet" value from getLastTickTime, so before any tick the
        // system clock is used.
        return lastTickTime > Long.MIN_VALUE ? lastTickTime : System.currentTimeMillis();
    }

    @Override
    public long getCurrentTime(Instrument instrument) {
        // With a server time of 1000 and a last tick at 1200 this gives 1200; an instrument
        // without ticks yields Long.MIN_VALUE and leaves the general time.
        return Math.max(getCurrentTime(), getLastTickTime(instrument));
    }

    @Override
    public void setCurrentTime(long time) {
        this.currentTime = time;
    }

    @Override
    public long getEstimatedServerOrLocalTime() {
        // Unlike getCurrentTime, it ignores a time set explicitly and the tick times.
        Long serverTime = timeManager == null ? null : timeManager.getServerTime();
        return serverTime != null ? serverTime : System.currentTimeMillis();
    }

    @Override
    public long getLastTickTime(Instrument instrument) {
        TickData tick = lastTicks.get(instrument);
        // Long.MIN_VALUE means no tick is known, which lets callers compare it with Math.max.
        return tick == null ? Long.MIN_VALUE : tick.getTime();
    }

    @Override
    public TickData getLastTick(Instrument instrument) {
        return lastTicks.get(instrument);
    }

    /**
     * @return the time of the latest tick of all instruments, Long.MIN_VALUE before the first
     */
    public long getLastTickTime() {
        // Starting at Long.MIN_VALUE makes an empty map return that value, which getCurrentTime
        // tests for.
        long lastTickTime = Long.MIN_VALUE;
        for (TickData tick : lastTicks.values()) {
            lastTickTime = Math.max(lastTickTime, tick.getTime());
        }
        return lastTickTime;
    }

    /**
     * Forgets the last ticks, as before the first login: after a logout they are those of the
     * session that ended, and a chart laid out on them would load its data around their time
     * before the connection is up instead of waiting for the first tick.
     */
    public void clearLastTicks() {
        lastTicks.clear();
    }

    @Override
    public TickData getOrLoadLastTick(Instrument instrument) {
        // A known tick is returned without any server call; otherwise the call blocks in
        // loadLastTick.
        TickData tick = lastTicks.get(instrument);
        return tick != null ? tick : loadLastTick(instrument);
    }

    /**
     * Asks the data server for the last tick of the instrument; it becomes the last tick when newer.
     *
     * @return the tick, or null when there is none or no connection
     */
    public TickData loadLastTick(Instrument instrument) {
        if (curvesProtocolHandler == null) {
            return null;
        }
        try {
            // The empty adapter means the load's progress is reported to nobody.
            TickData tick = curvesProtocolHandler.loadLastTick(instrument, new LoadingProgressAdapter() {});
            if (tick != null) {
                // Merging keeps a live tick that arrived during the request: with a kept tick at
                // 5000 and a loaded one at 4000 the map keeps 5000, while this method still
                // returns the loaded tick.
                lastTicks.merge(instrument, tick, (old, loaded) -> loaded.getTime() > old.getTime() ? loaded : old);
            }
            return tick;
        } catch (DataCacheException e) {
            // Failures are logged and turned into a null result, the same as "no tick".
            LOGGER.warn("Cannot load the last tick of " + instrument + ": " + e.getMessage());
            return null;
        }
    }

    @Override
    public long getTimeOfFirstCandle(Instrument instrument, Period period) {
        return feedMetadataManager.getTimeOfFirstCandle(instrument, period);
    }

    @Override
    public long getTimeOfFirstTick(Instrument instrument) {
        // The first tick time is looked up as the first candle of Period.TICK.
        return feedMetadataManager.getTimeOfFirstCandle(instrument, Period.TICK);
    }

    @Override
    public long getTimeOfFirstBar(Instrument instrument, TickBarSize tickBarSize) {
        // Tick bars start with the first tick whatever their size, so the size is not used.
        return getTimeOfFirstTick(instrument);
    }

    @Override
    public long getTimeOfFirstBar(Instrument instrument, PriceRange priceRange, DataInterpolationDescriptor interpolationDescriptor) {
        // A null descriptor counts as ALL_TICKS; the descriptor chooses the period the price range
        // bars are built from, and the first bar is that period's first candle.
        DataInterpolationDescriptor descriptor = interpolationDescriptor == null ? DataInterpolationDescriptor.ALL_TICKS : interpolationDescriptor;
        return getTimeOfFirstCandle(instrument, descriptor.getInterpolateFromPeriod(priceRange, null));
    }

    @Override
    public FeedMetadataManager getFeedMetadataManager() {
        return feedMetadataManager;
    }

    @Override
    public void subscribeToLiveFeed(Instrument instrument, LiveFeedListener listener) {
        // computeIfAbsent makes the list atomically; adding the same listener twice makes it
        // receive each tick twice.
        liveFeedListeners.computeIfAbsent(instrument, k -> new CopyOnWriteArrayList<>()).add(listener);
    }

    @Override
    public void unsubscribeFromLiveFeed(Instrument instrument, LiveFeedListener listener) {
        // An emptied list stays in the map; an unknown instrument or listener is ignored.
        List<LiveFeedListener> listeners = liveFeedListeners.get(instrument);
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    /**
     * The one-element array carries the "created" flag out of the lambda, which cannot assign a
     * local variable.
     */
    private InProgressCandle getInProgressCandleEntry(Instrument instrument, Period period, OfferSide offerSide) {
        String key = instrument + "|" + period + "|" + offerSide;
        boolean[] created = new boolean[1];
        InProgressCandle entry = inProgressCandles.computeIfAbsent(key, k -> {
            created[0] = true;
            return new InProgressCandle(instrument, period, offerSide);
        });
        // The load is submitted outside computeIfAbsent and only by the call that created the
        // entry, so each entry is loaded at most once while it stays in the map.
        if (created[0]) {
            submitFeedTask(() -> loadInProgressCandle(entry));
        }
        return entry;
    }

    @Override
    public void subscribeToPeriodNotifications(Instrument instrument, Period period, OfferSide offerSide, LiveFeedListener listener)
            throws DataCacheException {
        // Tick periods have no candles, and nulls would make a meaningless key, so all of these
        // are refused.
        if (instrument == null || period == null || Period.TICK.equals(period) || offerSide == null) {
            throw new DataCacheException("Cannot subscribe to the candles of " + instrument + " " + period + " " + offerSide);
        }
        // Creating the entry here is what starts its load from history.
        getInProgressCandleEntry(instrument, period, offerSide).formedListeners.add(listener);
    }

    @Override
    public void unsubscribeFromPeriodNotifications(Instrument instrument, Period period, OfferSide offerSide, LiveFeedListener listener) {
        // Looks the entry up without creating one, so unsubscribing from something never followed
        // does nothing.
        InProgressCandle entry = inProgressCandles.get(instrument + "|" + period + "|" + offerSide);
        if (entry != null) {
            entry.formedListeners.remove(listener);
            dropIfUnfollowed(entry);
        }
    }

    @Override
    public void addInProgressCandleListener(Instrument instrument, Period period, OfferSide offerSide, LiveFeedListener listener) {
        // The listener is added before the snapshot is read, so it cannot miss the loaded candle:
        // a load that finishes later fires it, one that finished earlier is sent here, and one
        // finishing in between may deliver it twice.
        InProgressCandle entry = getInProgressCandleEntry(instrument, period, offerSide);
        entry.inProgressListeners.add(listener);
        CandleData candle;
        synchronized (entry) {
            // The clone is taken under the entry's lock, so later ticks do not change what the
            // listener receives.
            candle = entry.loaded && entry.candle != null ? entry.candle.clone() : null;
        }
        if (candle != null) {
            // Called on the caller's thread, outside the lock.
            listener.newCandle(instrument, period, offerSide, candle.time, candle.open, candle.close, candle.low, candle.high, candle.vol);
        }
    }

    @Override
    public void removeInProgressCandleListener(Instrument instrument, Period period, OfferSide offerSide, LiveFeedListener listener) {
        InProgressCandle entry = inProgressCandles.get(instrument + "|" + period + "|" + offerSide);
        if (entry != null) {
            entry.inProgressListeners.remove(listener);
            dropIfUnfollowed(entry);
        }
    }

    /**
     * A candle that no one follows gets no ticks: it is forgotten, so the next follower loads it again.
     */
    private void dropIfUnfollowed(InProgressCandle entry) {
        // Removal happens inside computeIfPresent, re-checking isFollowed on the entry currently
        // mapped, so a listener added by another thread just before keeps its entry; returning
        // null removes the mapping.
        inProgressCandles.computeIfPresent(entry.instrument + "|" + entry.period + "|" + entry.offerSide, (key, e) -> e.isFollowed() ? e : null);
    }

    @Override
    public CandleData getInProgressCandle(Instrument instrument, Period period, OfferSide offerSide) {
        InProgressCandle entry = inProgressCandles.get(instrument + "|" + period + "|" + offerSide);
        // Null when the candle is not followed, not loaded yet, or loaded with nothing to show.
        if (entry == null) {
            return null;
        }
        synchronized (entry) {
            return entry.loaded && entry.candle != null ? entry.candle.clone() : null;
        }
    }

    @Override
    public CandleData getInProgressCandleBlocking(Instrument instrument, Period period, OfferSide offerSide) throws DataCacheException {
        CandleData candle = getInProgressCandle(instrument, period, offerSide);
        // The fallback loads from history on the caller's thread and does not store the result in
        // any entry, so live ticks will not update it.
        return candle != null ? candle : loadInProgressCandle(instrument, period, offerSide);
    }

    /**
     * Runs on the feed executor for each new entry; a failed load still marks the entry loaded, so
     * live ticks start a candle of their own.
     */
    private void loadInProgressCandle(InProgressCandle entry) {
        CandleData candle = null;
        try {
            candle = loadInProgressCandle(entry.instrument, entry.period, entry.offerSide);
        } catch (DataCacheException e) {
            LOGGER.warn("Cannot load the candle in progress of " + entry.instrument + " " + entry.period + ": " + e.getMessage());
        }
        List<TickData> pending;
        // Under the lock the queue is swapped for null and loaded is set, so each later tick is
        // applied directly instead of queued.
        synchronized (entry) {
            entry.candle = candle;
            entry.loaded = true;
            pending = entry.pendingTicks;
            entry.pendingTicks = null;
        }
        for (TickData tick : pending) {
            // A queued tick older than the loaded candle's start belongs to an earlier candle and
            // is dropped; with no loaded candle every queued tick is applied.
            if (candle == null || tick.getTime() >= candle.getTime()) {
                addTickToCandle(entry, tick);
            }
        }
        // Each replayed tick already told the in-progress listeners through addTickToCandle, so
        // the loaded candle is fired on its own only when nothing was queued.
        if (candle != null && pending.isEmpty()) {
            fireInProgressCandle(entry, candle.clone());
        }
    }

    /**
     * Puts the candle in progress together from the completed minutes of it and the ticks since.
     */
    private CandleData loadInProgressCandle(Instrument instrument, Period period, OfferSide offerSide) throws DataCacheException {
        // The candle start comes from the instrument's current time, so the newest tick decides
        // which candle is "in progress".
        long now = getCurrentTime(instrument);
        long candleStart = DataCacheUtils.getCandleStartFast(period, now);
        List<CandleData> parts = new ArrayList<>();
        long ticksFrom = candleStart;
        // Periods longer than a minute take their completed minutes from one-minute candles and
        // only the current minute from ticks: for an hourly candle at 10:37:20, the minutes cover
        // 10:00 to 10:36:59.999 and the ticks cover 10:37:00 to 10:37:20.
        if (period.getInterval() > Period.ONE_MIN.getInterval()) {
            long minuteStart = DataCacheUtils.getCandleStartFast(Period.ONE_MIN, now);
            parts.addAll(curvesDataLoader.getCandles(instrument, Period.ONE_MIN, offerSide, candleStart, minuteStart - 1,
                    new LoadingProgressAdapter() {}, CurvesDataLoader.IntraperiodExistsPolicy.DOWNLOAD_CHUNK_IN_BACKGROUND));
            ticksFrom = minuteStart;
        }
        for (TickData tick : curvesDataLoader.getTicks(instrument, ticksFrom, now, new LoadingProgressAdapter() {},
                CurvesDataLoader.IntraperiodExistsPolicy.DOWNLOAD_CHUNK_IN_BACKGROUND)) {
            // Each tick becomes a one-price candle with the chosen side's price and volume, so
            // minutes and ticks merge the same way below.
            double price = OfferSide.ASK.equals(offerSide) ? tick.ask : tick.bid;
            double volume = OfferSide.ASK.equals(offerSide) ? tick.askVol : tick.bidVol;
            parts.add(new CandleData(tick.getTime(), price, price, price, price, volume));
        }
        CandleData result = null;
        for (CandleData part : parts) {
            // Flat parts without volume are skipped once the result has started, so they do not
            // pull the close; the first part is kept even if flat because it gives the open.
            if (part.vol == 0 && part.isFlat() && result != null) {
                continue;
            }
            if (result == null) {
                // The result is stamped with the candle start, not the first part's time, so it
                // matches the key that addTickToCandle compares against.
                result = new CandleData(candleStart, part.open, part.close, part.low, part.high, part.vol);
            } else {
                result.close = part.close;
                result.low = Math.min(result.low, part.low);
                result.high = Math.max(result.high, part.high);
                result.vol += part.vol;
            }
        }
        // With no data inside the candle, a last tick from before it gives a flat candle with no
        // volume at that tick's price; a last tick inside the candle leaves the result null.
        if (result == null) {
            TickData lastTick = getLastTick(instrument);
            if (lastTick != null && lastTick.getTime() < candleStart) {
                double price = OfferSide.ASK.equals(offerSide) ? lastTick.ask : lastTick.bid;
                result = new CandleData(candleStart, price, price, price, price, 0);
            }
        }
        return result;
    }

    /**
     * Applies one tick to an entry; the candle start is computed from the tick's own time, so the
     * first tick after a boundary closes the previous candle.
     */
    private void addTickToCandle(InProgressCandle entry, TickData tick) {
        double price = OfferSide.ASK.equals(entry.offerSide) ? tick.ask : tick.bid;
        double volume = OfferSide.ASK.equals(entry.offerSide) ? tick.askVol : tick.bidVol;
        long candleStart = DataCacheUtils.getCandleStartFast(entry.period, tick.getTime());
        CandleData formed = null;
        CandleData current;
        synchronized (entry) {
            // Until the history load finishes, ticks are only queued; loadInProgressCandle replays
            // them.
            if (!entry.loaded) {
                entry.pendingTicks.add(tick);
                return;
            }
            CandleData candle = entry.candle;
            // A tick that falls in an earlier candle than the current one is ignored.
            if (candle != null && candleStart < candle.time) {
                return;
            }
            // A tick starting a newer candle turns the current one into the formed candle: with an
            // hourly candle at 10:00, a tick at 11:00:02 closes the 10:00 candle and opens 11:00
            // at the tick's price; if no candle was loaded, nothing is formed.
            if (candle == null || candleStart > candle.time) {
                formed = candle;
                entry.candle = new CandleData(candleStart, price, price, price, price, volume);
            } else {
                candle.close = price;
                candle.low = Math.min(candle.low, price);
                candle.high = Math.max(candle.high, price);
                candle.vol += volume;
            }
            // The copy is taken under the lock so that the listeners, called after it is released,
            // see a consistent candle.
            current = entry.candle.clone();
        }
        // Listeners run outside the lock, so a slow listener does not block other threads adding
        // ticks to this entry.
        if (formed != null) {
            for (LiveFeedListener listener : entry.formedListeners) {
                listener.newCandle(entry.instrument, entry.period, entry.offerSide, formed.time, formed.open, formed.close, formed.low, formed.high,
                        formed.vol);
            }
        }
        fireInProgressCandle(entry, current);
    }

    /**
     * Hands the same copy to each in-progress listener in turn, on the calling thread.
     */
    private static void fireInProgressCandle(InProgressCandle entry, CandleData candle) {
        for (LiveFeedListener listener : entry.inProgressListeners) {
            listener.newCandle(entry.instrument, entry.period, entry.offerSide, candle.time, candle.open, candle.close, candle.low, candle.high,
                    candle.vol);
        }
    }

    @Override
    public boolean tickReceived(CurrencyMarket tick, boolean realTime) {
        Instrument instrument = Instrument.fromString(tick.getInstrument());
        if (instrument == null || tick.getAsks() == null || tick.getBids() == null || tick.getAsks().isEmpty() || tick.getBids().isEmpty()) {
            return false;
        }
        double[] asks = new double[tick.getAsks().size()];
        double[] askVolumes = new double[asks.length];
        for (int i = 0; i < asks.length; i++) {
            CurrencyOffer offer = tick.getAsks().get(i);
            // The arrays keep every depth level in message order, and level 0 gives the tick's own
            // price and volume.
            asks[i] = offer.getPrice().doubleValue();
            // A missing amount counts as 0, and amounts are divided by 1000000, so 2500000 becomes
            // 2.5.
            askVolumes[i] = offer.getAmount() == null ? 0 : offer.getAmount().doubleValue() / 1000000d;
        }
        double[] bids = new double[tick.getBids().size()];
        double[] bidVolumes = new double[bids.length];
        for (int i = 0; i < bids.length; i++) {
            CurrencyOffer offer = tick.getBids().get(i);
            bids[i] = offer.getPrice().doubleValue();
            bidVolumes[i] = offer.getAmount() == null ? 0 : offer.getAmount().doubleValue() / 1000000d;
        }
        TickData tickData = new TickData(tick.getCreationTimestamp(), asks[0], bids[0], askVolumes[0], bidVolumes[0], asks, bids, askVolumes,
                bidVolumes);
        return tickReceived(tickData, instrument, realTime);
    }

    @Override
    public boolean tickReceived(TickData tick, Instrument instrument, boolean realTime) {
        TickData lastTick = lastTicks.get(instrument);
        // A tick older than the kept one is refused and reaches no listener; a tick with the same
        // time is accepted and replaces it.
        if (lastTick != null && tick.getTime() < lastTick.getTime()) {
            return false;
        }
        // Stored before the candles are updated, so loads that call getCurrentTime(instrument)
        // already see this tick.
        lastTicks.put(instrument, tick);
        // Only real-time ticks adjust the server time estimate; replayed ones would move it back.
        if (timeManager != null && realTime) {
            timeManager.tickReceived(tick.getTime());
        }
        // Every entry is scanned, and only followed entries of this instrument get the tick.
        for (InProgressCandle entry : inProgressCandles.values()) {
            if (entry.instrument.equals(instrument) && entry.isFollowed()) {
                addTickToCandle(entry, tick);
            }
        }
        List<LiveFeedListener> listeners = liveFeedListeners.get(instrument);
        if (listeners != null) {
            for (LiveFeedListener listener : listeners) {
                listener.newTick(instrument, tick.time, tick.ask, tick.bid, tick.askVol, tick.bidVol);
            }
        }
        for (HighLowManager highLowManager : highLowManagers.values()) {
            highLowManager.newTick(instrument, tick.time, tick.ask, tick.bid, tick.askVol, tick.bidVol);
        }
        intraperiodBarsGenerator.processTick(instrument, tick);
        return true;
    }

    @Override
    public boolean isSubscribedToInstrument(Instrument instrument) {
        // The flag stored with the instrument is not read here; presence of the key is enough.
        return instrumentsSubscribed.containsKey(instrument);
    }

    @Override
    public void setInstrumentsSubscribed(Map<Instrument, Boolean> instruments) {
        // Instruments missing from the new map are dropped and the rest take the new flags.
        instrumentsSubscribed.keySet().retainAll(instruments.keySet());
        instrumentsSubscribed.putAll(instruments);
        // Seeding is submitted for every instrument in the map, including those already subscribed
        // before.
        for (Instrument instrument : instruments.keySet()) {
            seedHighLowManagers(instrument);
        }
    }

    @Override
    public void addInstrumentsSubscribed(Set<Instrument> instruments) {
        for (Instrument instrument : instruments) {
            // putIfAbsent keeps the flag an instrument already has; new ones get TRUE, and seeding
            // runs for all of them.
            instrumentsSubscribed.putIfAbsent(instrument, Boolean.TRUE);
            seedHighLowManagers(instrument);
        }
    }

    @Override
    public void loadCandlesData(Instrument instrument, Period period, OfferSide offerSide, long from, long to, LiveFeedListener listener,
            ILoadingProgressListener loadingProgress) {
        // Runs on the feed executor; a DataCacheException is only logged here.
        submitFeedTask(() -> {
            try {
                loadCandlesDataSynched(instrument, period, offerSide, from, to, listener, loadingProgress);
            } catch (DataCacheException e) {
                LOGGER.error(e.getMessage(), e);
            }
        });
    }

    @Override
    public void loadCandlesDataSynched(Instrument instrument, Period period, OfferSide offerSide, long from, long to, LiveFeedListener listener,
            ILoadingProgressListener loadingProgress) throws DataCacheException {
        // A null filter is passed on to the overload that takes one.
        loadCandlesDataSynched(instrument, period, offerSide, null, from, to, listener, loadingProgress);
    }

    @Override
    public void loadCandlesDataSynched(Instrument instrument, Period period, OfferSide offerSide, Filter filter, long from, long to,
            LiveFeedListener listener, ILoadingProgressListener loadingProgress) throws DataCacheException {
        // The action runs on the caller's thread, so this method returns only when the load is
        // done.
        new LoadDataAction(this, instrument, period, offerSide, from, to, listener, loadingProgress, filter, true,
                CurvesDataLoader.IntraperiodExistsPolicy.DOWNLOAD_CHUNK_IN_BACKGROUND, false).run();
    }

    @Override
    public void loadCandlesDataBeforeAfter(Instrument instrument, Period period, OfferSide offerSide, int numBefore, int numAfter, long time,
            Filter filter, LiveFeedListener listener, ILoadingProgressListener loadingProgress) {
        // Runs on the feed executor; loadingFinished is called when delivery ends, with success
        // meaning the job was not stopped and all three times set to the requested time.
        submitFeedTask(() -> {
            try {
                List<CandleData> candles = getCandlesBeforeAfter(instrument, period, offerSide, numBefore, numAfter, time, filter, loadingProgress);
                for (CandleData candle : candles) {
                    // Delivery stops at the first candle after the job was stopped.
                    if (loadingProgress.stopJob()) {
                        break;
                    }
                    listener.newCandle(instrument, period, offerSide, candle.time, candle.open, candle.close, candle.low, candle.high, candle.vol);
                }
                loadingProgress.loadingFinished(!loadingProgress.stopJob(), time, time, time, null);
            } catch (Exception e) {
                // Any exception, not only DataCacheException, ends the job with
                // loadingFinished(false, ...) carrying the exception.
                LOGGER.error("Cannot load the candles of " + instrument + " " + period + ": " + e.getMessage(), e);
                loadingProgress.loadingFinished(false, time, time, time, e);
            }
        });
    }

    /**
     * @return numBefore completed candles before the time and numAfter from it on that pass the
     *         filter, in time order
     */
    private List<CandleData> getCandlesBeforeAfter(Instrument instrument, Period period, OfferSide offerSide, int numBefore, int numAfter,
            long time, Filter filter, ILoadingProgressListener loadingProgress) throws DataCacheException {
        // The candle holding the time counts as the first "after" candle; "before" starts with the
        // candle preceding it.
        long candleTime = DataCacheUtils.getCandleStartFast(period, time);
        LinkedList<CandleData> before = new LinkedList<>();
        long firstTime = getTimeOfFirstCandle(instrument, period);
        long to = DataCacheUtils.getPreviousCandleStartFast(period, candleTime);
        // Windows start at max(numBefore, 10) * 2 candles and double each round: for numBefore 3
        // they hold 20, 40, 80 candles, so a filter that rejects many candles still ends in few
        // requests.
        int window = Math.max(numBefore, 10) * 2;
        // The search stops at the first known candle; a first candle time of Long.MAX_VALUE means
        // none is known, and the loop does not run.
        while (before.size() < numBefore && !loadingProgress.stopJob() && to >= firstTime && firstTime != Long.MAX_VALUE) {
            long from = Math.max(DataCacheUtils.getTimeForNCandlesBackFast(period, to, window), firstTime);
            List<CandleData> candles = curvesDataLoader.getCandles(instrument, period, offerSide, from, to, loadingProgress,
                    CurvesDataLoader.IntraperiodExistsPolicy.DOWNLOAD_CHUNK_IN_BACKGROUND);
            // Each window is walked newest first and filled with addFirst, so the list stays in
            // time order while the nearest candles win.
            for (int i = candles.size() - 1; i >= 0 && before.size() < numBefore; i--) {
                if (filterManager.matchedFilter(period, filter, candles.get(i))) {
                    before.addFirst(candles.get(i).clone());
                }
            }
            // The next window ends just before this one starts, so windows do not overlap.
            to = DataCacheUtils.getPreviousCandleStartFast(period, from);
            window *= 2;
        }
        List<CandleData> result = new ArrayList<>(before);
        // The forward search ends at the candle before the one holding the current time, so an
        // unfinished candle is never returned.
        long lastCompleted = DataCacheUtils.getPreviousCandleStartFast(period, getCurrentTime(instrument));
        long from = candleTime;
        int count = 0;
        window = Math.max(numAfter, 10) * 2;
        while (count < numAfter && from <= lastCompleted && !loadingProgress.stopJob()) {
            long windowTo = Math.min(DataCacheUtils.getTimeForNCandlesForwardFast(period, from, window), lastCompleted);
            for (CandleData candle : curvesDataLoader.getCandles(instrument, period, offerSide, from, windowTo, loadingProgress,
                    CurvesDataLoader.IntraperiodExistsPolicy.DOWNLOAD_CHUNK_IN_BACKGROUND)) {
                // Once numAfter candles are taken, the rest of the window is read but not added.
                if (count < numAfter && filterManager.matchedFilter(period, filter, candle)) {
                    result.add(candle.clone());
                    count++;
                }
            }
            // The next window starts with the candle after this window's end.
            from = DataCacheUtils.getNextCandleStartFast(period, windowTo);
            window *= 2;
        }
        return result;
    }

    @Override
    public void loadTicksDataSynched(Instrument instrument, long from, long to, LiveFeedListener listener, ILoadingProgressListener loadingProgress)
            throws DataCacheException {
        // Runs on the caller's thread, the same way as the candle load.
        new LoadDataAction(this, instrument, from, to, listener, loadingProgress, null, true,
                CurvesDataLoader.IntraperiodExistsPolicy.DOWNLOAD_CHUNK_IN_BACKGROUND, false).run();
    }

    /**
     * The one-second candles are those of each second from the first tick on, as the tick chart's live feed adds
     * them: a second without ticks is flat at the close before it, with no volume.
     */
    @Override
    public void loadTicksDataBeforeAfter(Instrument instrument, int numBefore, int numAfter, long time, Filter filter, LiveFeedListener listener,
            ILoadingProgressListener loadingProgress) {
        submitFeedTask(() -> {
            try {
                // For time 10:00:05.300 the second is 10:00:05.000; with numBefore 3, from becomes
                // 10:00:02.000, unless the first tick's second is later.
                long second = DataCacheUtils.getCandleStartFast(Period.ONE_SEC, time);
                long from = Math.max(second - numBefore * 1000L, DataCacheUtils.getCandleStartFast(Period.ONE_SEC, getTimeOfFirstTick(instrument)));
                long lastTime = getLastTickTime(instrument);
                // With numAfter 2 the range ends at 10:00:06.999, capped at the instrument's last
                // tick, or at the current time when no tick is known.
                long to = Math.min(second + numAfter * 1000L - 1, lastTime == Long.MIN_VALUE ? getCurrentTime() : lastTime);
                List<TickData> ticks = curvesDataLoader.getTicks(instrument, from, to, loadingProgress,
                        CurvesDataLoader.IntraperiodExistsPolicy.DOWNLOAD_CHUNK_IN_BACKGROUND);
                // The raw ticks go out first; the one-second candles of both sides follow.
                for (TickData tick : ticks) {
                    listener.newTick(instrument, tick.time, tick.ask, tick.bid, tick.askVol, tick.bidVol);
                }
                // The tick before the range gives the close for seconds at the start that have no
                // ticks; without it those seconds are skipped.
                TickData previous = getTickBefore(instrument, from, loadingProgress);
                // Candles are built up to the second before the requested one, or up to the last
                // tick's second when that is later.
                long end = Math.max(second - 1000, ticks.isEmpty() ? Long.MIN_VALUE
                        : DataCacheUtils.getCandleStartFast(Period.ONE_SEC, ticks.get(ticks.size() - 1).time));
                for (OfferSide side : OfferSide.values()) {
                    boolean ask = OfferSide.ASK.equals(side);
                    double close = previous == null ? Double.NaN : ask ? previous.ask : previous.bid;
                    // The index restarts for each side and only moves forward across seconds, so
                    // in a time-ordered list each tick is used in one second.
                    int i = 0;
                    for (long start = from; start <= end; start += 1000) {
                        CandleData candle = null;
                        for (; i < ticks.size() && ticks.get(i).time < start + 1000; i++) {
                            TickData tick = ticks.get(i);
                            double price = ask ? tick.ask : tick.bid;
                            double volume = ask ? tick.askVol : tick.bidVol;
                            if (candle == null) {
                                candle = new CandleData(start, price, price, price, price, volume);
                            } else {
                                candle.close = price;
                                candle.low = Math.min(candle.low, price);
                                candle.high = Math.max(candle.high, price);
                                candle.vol += volume;
                            }
                        }
                        // A second without ticks and without any earlier close is left out instead
                        // of being given a made-up price.
                        if (candle == null && Double.isNaN(close)) {
                            continue;
                        }
                        if (candle == null) {
                            candle = new CandleData(start, close, close, close, close, 0);
                        }
                        // The close is carried on so that the next empty second is flat at this
                        // price.
                        close = candle.close;
                        listener.newCandle(instrument, Period.ONE_SEC, side, candle.time, candle.open, candle.close, candle.low, candle.high,
                                candle.vol);
                    }
                }
                loadingProgress.loadingFinished(!loadingProgress.stopJob(), time, time, time, null);
            } catch (Exception e) {
                LOGGER.error("Cannot load the ticks of " + instrument + ": " + e.getMessage(), e);
                loadingProgress.loadingFinished(false, time, time, time, e);
            }
        });
    }

    /**
     * @return the latest tick before the time, null if there is none
     */
    private TickData getTickBefore(Instrument instrument, long time, ILoadingProgressListener loadingProgress) throws DataCacheException {
        // A first tick time after the start leaves the loop without a window and gives null.
        long firstTime = getTimeOfFirstTick(instrument);
        long window = 10 * Period.ONE_MIN.getInterval();
        // Windows reach back 10, 20, 40 minutes and so on: each ends where the previous one began,
        // and the last tick of the first non-empty window is returned.
        for (long to = time - 1; to >= firstTime && !loadingProgress.stopJob(); to -= window, window *= 2) {
            List<TickData> ticks = curvesDataLoader.getTicks(instrument, Math.max(to - window, firstTime), to, loadingProgress,
                    CurvesDataLoader.IntraperiodExistsPolicy.DOWNLOAD_CHUNK_IN_BACKGROUND);
            if (!ticks.isEmpty()) {
                return ticks.get(ticks.size() - 1);
            }
        }
        return null;
    }

    @Override
    public void loadCustomTicksSynched(Instrument instrument, ICustomTicksLoadingDescriptor descriptor, long from, long to,
            final LiveFeedListener listener, ILoadingProgressListener loadingProgress) throws DataCacheException {
        // Without a period, or with the tick period, real ticks are loaded unchanged.
        Period period = descriptor.getPeriod();
        if (period == null || Period.TICK.equals(period)) {
            loadTicksDataSynched(instrument, from, to, listener, loadingProgress);
            return;
        }
        final ICandleToTicksConverter converter = createCandleToTicksConverter(instrument, descriptor.getOfferSide(), period,
                descriptor.getInterpolationMethod());
        // Both ends are rounded down to candle starts, so a from in the middle of a candle brings
        // in that whole candle.
        loadCandlesDataSynched(instrument, period, descriptor.getOfferSide(), DataCacheUtils.getCandleStartFast(period, from),
                DataCacheUtils.getCandleStartFast(period, to), new LiveFeedListener() {
                    @Override
                    public void newTick(Instrument instrument, long time, double ask, double bid, double askVol, double bidVol) {
                        // Ticks from the load are passed through as they come.
                        listener.newTick(instrument, time, ask, bid, askVol, bidVol);
                    }

                    @Override
                    public void newCandle(Instrument instrument, Period period, OfferSide side, long time, double open, double close, double low,
                            double high, double vol) {
                        // The converter takes high before low and close last, unlike the order of
                        // newCandle; its ticks go to the listener in the order it returns them.
                        for (TickData tick : converter.splitCandle(time, open, high, low, close, vol)) {
                            listener.newTick(instrument, tick.time, tick.ask, tick.bid, tick.askVol, tick.bidVol);
                        }
                    }
                }, loadingProgress);
    }

    private static ICandleToTicksConverter createCandleToTicksConverter(Instrument instrument, OfferSide offerSide, Period period,
            ITesterClient.InterpolationMethod method) {
        // A null method or any method not listed below gets the close-tick converter; the
        // open-tick converter is the only one built without the period.
        if (method == null) {
            return new CloseTickCandleToTicksConverter(instrument, offerSide, period);
        }
        switch (method) {
        case OPEN_TICK:
            return new OpenTickCandleToTicksConverter(instrument, offerSide);
        case FOUR_TICKS:
            return new FourTicksCandleToTicksConverter(instrument, offerSide, period);
        case CUBIC_SPLINE:
            return new CubicSpLineCandleToTicksConverter(instrument, offerSide, period);
        default:
            return new CloseTickCandleToTicksConverter(instrument, offerSide, period);
        }
    }

    @Override
    public TickData loadClosestToTimeTickSynched(Instrument instrument, long time, long lookBackTo) throws DataCacheException {
        // Only ticks between lookBackTo and the time are searched; the window is not widened when
        // it holds none, and null is returned then.
        List<TickData> ticks = curvesDataLoader.getTicks(instrument, lookBackTo, time, new LoadingProgressAdapter() {},
                CurvesDataLoader.IntraperiodExistsPolicy.DOWNLOAD_CHUNK_IN_BACKGROUND);
        return ticks.isEmpty() ? null : ticks.get(ticks.size() - 1);
    }

    @Override
    public void submitFeedTask(Runnable task) {
        // After close has shut the executor down, the pool rejects new tasks by throwing
        // RejectedExecutionException.
        feedExecutor.execute(task);
    }

    @Override
    public CurvesDataLoader getCurvesDataLoader() {
        return curvesDataLoader;
    }

    @Override
    public CurvesDataLoader.IntraperiodExistsPolicy getIntraperiodExistsPolicy() {
        // The same policy is returned every time, and it is the one used by all of this class's
        // own loads.
        return CurvesDataLoader.IntraperiodExistsPolicy.DOWNLOAD_CHUNK_IN_BACKGROUND;
    }

    @Override
    public ICacheChangeTracker getCacheChangeTracker() {
        // The provider is its own tracker, so cache change listeners go to the map kept here.
        return this;
    }

    @Override
    public IFilterManager getFilterManager() {
        return filterManager;
    }

    @Override
    public ITimeManager getTimeManager() {
        return timeManager;
    }

    @Override
    public IntraperiodBarsGenerator getIntraperiodBarsGenerator() {
        return intraperiodBarsGenerator;
    }

    @Override
    public IPriceAggregationDataProvider getPriceAggregationDataProvider() {
        return priceAggregationDataProvider;
    }

    @Override
    public IPACacheManager getPACacheManager() {
        return paCacheManager;
    }

    @Override
    public LocalCacheManager getLocalCacheManager() {
        return localCacheManager;
    }

    /**
     * @return the high and low manager of the period, fed with this provider's candles and ticks
     */
    @Override
    public IHighLowManager getHighLowManager(Period period) {
        // Same pattern as the in-progress entries: only the call that created the manager seeds
        // it.
        boolean[] created = new boolean[1];
        HighLowManager manager = highLowManagers.computeIfAbsent(period, p -> {
            created[0] = true;
            return new HighLowManager(p);
        });
        if (created[0]) {
            // The manager is returned at once; seeding for each subscribed instrument runs later
            // on the feed executor.
            for (Instrument instrument : instrumentsSubscribed.keySet()) {
                seedHighLowManager(manager, instrument);
            }
        }
        return manager;
    }

    /**
     * Called when instruments are subscribed, so each existing period's manager learns the new
     * instruments.
     */
    private void seedHighLowManagers(Instrument instrument) {
        for (HighLowManager manager : highLowManagers.values()) {
            seedHighLowManager(manager, instrument);
        }
    }

    /**
     * Gives the manager the previous and the current candles of the instrument.
     */
    private void seedHighLowManager(HighLowManager manager, Instrument instrument) {
        // Runs on the feed executor and may block there while history loads.
        submitFeedTask(() -> {
            Period period = manager.getPeriod();
            for (OfferSide side : OfferSide.values()) {
                try {
                    // One completed candle before the one holding the current time, with weekend
                    // candles filtered as Filter.WEEKENDS defines.
                    List<CandleData> previous = getCandlesBeforeAfter(instrument, period, side, 1, 0, getCurrentTime(instrument), Filter.WEEKENDS,
                            new LoadingProgressAdapter() {});
                    for (CandleData candle : previous) {
                        manager.newCandle(instrument, period, side, candle.time, candle.open, candle.close, candle.low, candle.high, candle.vol);
                    }
                    // May load from history; the result is not stored as a followed candle in
                    // progress.
                    CandleData current = getInProgressCandleBlocking(instrument, period, side);
                    if (current != null) {
                        manager.newCandle(instrument, period, side, current.time, current.open, current.close, current.low, current.high, current.vol);
                    }
                } catch (DataCacheException e) {
                    LOGGER.warn("Cannot load the high and low of " + instrument + " " + period + ": " + e.getMessage());
                }
            }
        });
    }

    @Override
    public IRemoteStorageManager getRemoteStorageManager() {
        return remoteStorageManager;
    }

    /**
     * The service fields are volatile, so a manager set on the start thread is seen by the feed
     * threads.
     */
    public void setRemoteStorageManager(IRemoteStorageManager remoteStorageManager) {
        this.remoteStorageManager = remoteStorageManager;
    }

    @Override
    public IJForexRemoteStorageManager getJForexRemoteStorageManager() {
        return jForexRemoteStorageManager;
    }

    public void setJForexRemoteStorageManager(IJForexRemoteStorageManager jForexRemoteStorageManager) {
        this.jForexRemoteStorageManager = jForexRemoteStorageManager;
    }

    @Override
    public IInstrumentManager getInstrumentManager() {
        return instrumentManager;
    }

    public void setInstrumentManager(IInstrumentManager instrumentManager) {
        this.instrumentManager = instrumentManager;
    }

    @Override
    public IOrderUtils getOrderUtils() {
        return orderUtils;
    }

    public void setOrderUtils(IOrderUtils orderUtils) {
        this.orderUtils = orderUtils;
    }

    @Override
    public IJssManager getJssManager() {
        return jssManager;
    }

    public void setJssManager(IJssManager jssManager) {
        this.jssManager = jssManager;
    }

    @Override
    public void addCacheChangeListener(Instrument instrument, ICacheChangeListener listener) {
        // Created atomically per instrument; a listener added twice is told twice.
        cacheChangeListeners.computeIfAbsent(instrument, k -> new CopyOnWriteArrayList<>()).add(listener);
    }

    @Override
    public void removeCacheChangeListener(Instrument instrument, ICacheChangeListener listener) {
        List<ICacheChangeListener> listeners = cacheChangeListeners.get(instrument);
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    /**
     * Tells the instrument's cache change listeners that its data has to be loaded again.
     */
    public void fireCacheChanged(Instrument instrument) {
        List<ICacheChangeListener> listeners = cacheChangeListeners.get(instrument);
        if (listeners != null) {
            for (ICacheChangeListener listener : listeners) {
                listener.cacheChanged();
            }
        }
    }

    @Override
    public void close() {
        if (timeManager != null) {
            timeManager.dispose();
        }
        paCacheManager.close();
        feedExecutor.shutdownNow();
        // A newer default instance made by createFeedDataProvider is left in place.
        if (defaultInstance == this) {
            defaultInstance = null;
        }
    }
}
