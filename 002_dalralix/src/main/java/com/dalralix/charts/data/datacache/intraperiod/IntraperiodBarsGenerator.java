/*
 * Routes live ticks to one bar-building helper per price-aggregation bar type and gives those
 * helpers shared services. These are a per-instrument store of recent ticks, a wait for the first
 * tick, replay of stored ticks or loaded candles after a last bar loads, and a thread pool for the
 * load jobs. Listener and query calls pick the helper by the descriptor's data type and pass
 * straight through to it. processTick stores each tick before handing it to the helpers, so a load
 * job that replays later can find it.
 */
package com.dalralix.charts.data.datacache.intraperiod;

import com.dalralix.api.DataType;
import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.feed.IPriceAggregationBar;
import com.dalralix.api.feed.ITailoredFeedDescriptor;
import com.dalralix.charts.data.datacache.CandleData;
import com.dalralix.charts.data.datacache.DataCacheUtils;
import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.LiveFeedListener;
import com.dalralix.charts.data.datacache.LoadingProgressAdapter;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.data.datacache.intraperiod.ibgh.AbstractIBGHelper;
import com.dalralix.charts.data.datacache.intraperiod.ibgh.AbstractIBGTimeSessionHelper;
import com.dalralix.charts.data.datacache.intraperiod.ibgh.KagiIBGHelper;
import com.dalralix.charts.data.datacache.intraperiod.ibgh.LineBreakIBGHelper;
import com.dalralix.charts.data.datacache.intraperiod.ibgh.PointAndFigureIBGHelper;
import com.dalralix.charts.data.datacache.intraperiod.ibgh.RangeBarIBGHelper;
import com.dalralix.charts.data.datacache.intraperiod.ibgh.RenkoIBGHelper;
import com.dalralix.charts.data.datacache.intraperiod.ibgh.TickBarIBGHelper;
import com.dalralix.charts.data.datacache.pamanager.IPACacheManager;
import com.dalralix.charts.data.datacache.pamanager.dataload.beforetimeafter.IPercentLoadingProgressListener;
import com.dalralix.charts.data.datacache.priceaggregation.IPriceAggregationLiveFeedListener;
import com.dalralix.charts.data.datacache.priceaggregation.dataprovider.IPriceAggregationDataProvider;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Builds the bars in progress of the followed price-aggregated feeds from the live ticks, one
 * helper per bar type. It keeps the latest ticks of each instrument, so the ticks that come while
 * a feed's last bar loads can be replayed.
 */
public class IntraperiodBarsGenerator implements IIntraperiodBarsGenerator {

    private static final Logger LOGGER = LoggerFactory.getLogger(IntraperiodBarsGenerator.class);

    /**
     * Stored ticks more than ten minutes older than the newest tick of the same instrument are
     * dropped, which bounds how far back a replay can reach.
     */
    private static final long KEEP_TICKS_MILLIS = TimeUnit.MINUTES.toMillis(10);
    /**
     * Upper bound for waitForTicks: after five seconds without a tick, the job goes on anyway as
     * long as it is still wanted.
     */
    private static final long WAIT_FOR_TICKS_MILLIS = TimeUnit.SECONDS.toMillis(5);

    private final IFeedDataProvider feedDataProvider;
    private final Map<DataType, AbstractIBGHelper<?, ?, ?, ?>> helpers = new EnumMap<>(DataType.class);
    private final Map<Instrument, Deque<TickData>> lastReceivedTicks = new ConcurrentHashMap<>();
    /**
     * A cached pool gives a thread to each concurrent load job and reuses idle ones. The threads
     * are daemon threads, so they do not keep the JVM running.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "IntraperiodBarsGenerator");
        thread.setDaemon(true);
        return thread;
    });

    public IntraperiodBarsGenerator(IFeedDataProvider feedDataProvider, IPACacheManager paCacheManager,
            IPriceAggregationDataProvider priceAggregationDataProvider) {
        this.feedDataProvider = feedDataProvider;
        helpers.put(DataType.RENKO, new RenkoIBGHelper(paCacheManager, priceAggregationDataProvider, this));
        helpers.put(DataType.KAGI, new KagiIBGHelper(paCacheManager, priceAggregationDataProvider, this));
        helpers.put(DataType.LINE_BREAK, new LineBreakIBGHelper(paCacheManager, priceAggregationDataProvider, this));
        helpers.put(DataType.POINT_AND_FIGURE, new PointAndFigureIBGHelper(paCacheManager, priceAggregationDataProvider, this));
        helpers.put(DataType.PRICE_RANGE_AGGREGATION, new RangeBarIBGHelper(paCacheManager, priceAggregationDataProvider, this));
        helpers.put(DataType.TICK_BAR, new TickBarIBGHelper(paCacheManager, priceAggregationDataProvider, this));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private AbstractIBGHelper getHelper(DataType dataType) {
        AbstractIBGHelper helper = helpers.get(dataType);
        if (helper == null) {
            // Only the six types registered in the constructor have helpers. Any other data type
            // gets this exception, so every public method here throws for feeds that are not
            // price-aggregated.
            throw new IllegalArgumentException("Not a price aggregation data type: " + dataType);
        }
        return helper;
    }

    /**
     * Follows the feed: each change of its bar in progress goes to the in-progress listener, and
     * the first load listener gets the bar once it is loaded.
     */
    @SuppressWarnings("unchecked")
    public <D extends IPriceAggregationBar, L extends IPriceAggregationLiveFeedListener<D>> void addInProgressListener(
            ITailoredFeedDescriptor<D> descriptor, L inProgressListener, L firstLoadListener, IPercentLoadingProgressListener progressListener) {
        AbstractIBGHelper<D, L, ITailoredFeedDescriptor<D>, ?> helper = getHelper(descriptor.getDataType());
        // The in-progress listener is registered before following starts, so the bars fired by the
        // load job already reach it.
        helper.addInProgressListener(descriptor, inProgressListener);
        helper.startToFillInProgress(descriptor, firstLoadListener, progressListener);
    }

    /**
     * Each completed bar of the feed goes to the listener.
     */
    @SuppressWarnings("unchecked")
    public <D extends IPriceAggregationBar, L extends IPriceAggregationLiveFeedListener<D>> void addNotificationListener(
            ITailoredFeedDescriptor<D> descriptor, L listener) {
        getHelper(descriptor.getDataType()).addNotificationListener(descriptor, listener);
    }

    /**
     * Removes the listener from the feeds of the type; a feed left without in-progress listeners
     * is no longer followed.
     */
    @SuppressWarnings("unchecked")
    public void removeInProgressListener(DataType dataType, IPriceAggregationLiveFeedListener<?> listener) {
        // Each feed whose last in-progress listener this was is stopped. That ends its creator,
        // its completed-bar listener and any last-bar load still running.
        List<ITailoredFeedDescriptor<?>> unfollowed = getHelper(dataType).removeInProgressListener(listener);
        for (ITailoredFeedDescriptor<?> descriptor : unfollowed) {
            LOGGER.debug("No longer following {}", descriptor);
            getHelper(dataType).stopToFillInProgress(descriptor);
        }
    }

    @SuppressWarnings("unchecked")
    public void removeNotificationListener(DataType dataType, IPriceAggregationLiveFeedListener<?> listener) {
        getHelper(dataType).removeNotificationListener(listener);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <D extends IPriceAggregationBar> D getInProgress(ITailoredFeedDescriptor<D> descriptor) {
        return (D) getHelper(descriptor.getDataType()).getInProgress(descriptor);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <D extends IPriceAggregationBar> D getOrLoadInProgress(ITailoredFeedDescriptor<D> descriptor, IPercentLoadingProgressListener progressListener) {
        // Uses the followed feed's bar when there is one. Otherwise the helper's loadLast runs on
        // the calling thread, which blocks until it returns.
        D result = getInProgress(descriptor);
        if (result == null) {
            result = (D) getHelper(descriptor.getDataType()).loadLast(descriptor, progressListener);
        }
        return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <D extends IPriceAggregationBar> D getOrLoadLastCompletedTimedSessionBar(ITailoredFeedDescriptor<D> descriptor,
            IPercentLoadingProgressListener progressListener) {
        // Throws ClassCastException when the helper for the type is not an
        // AbstractIBGTimeSessionHelper.
        return (D) ((AbstractIBGTimeSessionHelper) getHelper(descriptor.getDataType())).getOrLoadLastCompleted(descriptor, progressListener);
    }

    /**
     * A live tick: kept and fed to the followed feeds of the instrument.
     */
    public void processTick(Instrument instrument, TickData tick) {
        Deque<TickData> ticks = lastReceivedTicks.computeIfAbsent(instrument, k -> new ArrayDeque<>());
        synchronized (ticks) {
            ticks.addLast(tick);
            // Trimming happens from the front only, so it relies on ticks arriving in time order.
            // For example, a tick at 12:30:00 drops the kept ticks from before 12:20:00.
            while (!ticks.isEmpty() && ticks.getFirst().getTime() < tick.getTime() - KEEP_TICKS_MILLIS) {
                ticks.removeFirst();
            }
        }
        // Every helper gets every tick and picks out the feeds of this instrument itself.
        for (AbstractIBGHelper<?, ?, ?, ?> helper : helpers.values()) {
            helper.processTick(instrument, tick);
        }
    }

    /**
     * Waits a while for a first tick of the instrument, as long as the waitable asks to.
     *
     * @return true when the waiting job should go on
     */
    public boolean waitForTicks(Instrument instrument, IWaitable waitable) throws InterruptedException {
        long waitUntil = System.currentTimeMillis() + WAIT_FOR_TICKS_MILLIS;
        // Polls every 50 ms until a last tick exists, the waitable stops asking, or five seconds
        // pass.
        while (waitable.mustWait() && feedDataProvider.getLastTick(instrument) == null && System.currentTimeMillis() < waitUntil) {
            Thread.sleep(50);
        }
        // Returns the waitable's answer, not whether a tick arrived, so a feed still followed
        // after the five-second timeout goes on without a tick.
        return waitable.mustWait();
    }

    /**
     * Replays the kept live ticks of the instrument from the time on.
     */
    public void processLastReceivedTicksWhileLastBarWasLoading(long from, Instrument instrument, ITickProcessor tickProcessor) {
        Deque<TickData> ticks = lastReceivedTicks.get(instrument);
        if (ticks == null) {
            return;
        }
        List<TickData> toProcess = new ArrayList<>();
        // The matching ticks are copied under the lock and the processor runs outside it, so
        // processTick can keep adding ticks during a long replay. from is inclusive, and
        // Long.MIN_VALUE takes all kept ticks.
        synchronized (ticks) {
            for (TickData tick : ticks) {
                if (tick.getTime() >= from) {
                    toProcess.add(tick);
                }
            }
        }
        for (TickData tick : toProcess) {
            tickProcessor.processTick(tick);
        }
    }

    /**
     * Hands the candles of the period completed from the time on to the processor.
     */
    public void processLastReceivedCandleWhileLastBarWasLoading(long from, Instrument instrument, OfferSide offerSide, Period period,
            ICandleProcessor candleProcessor) throws Exception {
        // The range ends at the candle start that DataCacheUtils gives before the instrument's
        // current time. When from lies past it, there is nothing to load.
        long to = DataCacheUtils.getPreviousCandleStartFast(period, feedDataProvider.getCurrentTime(instrument));
        if (from > to) {
            return;
        }
        // Loads synchronously on the caller's thread. Ticks reported by the loader are ignored,
        // and each candle is repacked as CandleData for the processor.
        feedDataProvider.loadCandlesDataSynched(instrument, period, offerSide, from, to, new LiveFeedListener() {
            @Override
            public void newTick(Instrument instrument, long time, double ask, double bid, double askVol, double bidVol) {
            }

            @Override
            public void newCandle(Instrument instrument, Period period, OfferSide side, long time, double open, double close, double low,
                    double high, double vol) {
                candleProcessor.processCandle(new CandleData(time, open, close, low, high, vol));
            }
        }, new LoadingProgressAdapter() {});
    }

    /**
     * Runs a job of the generator on its own thread.
     */
    public void invoke(Runnable runnable) {
        // The helpers use this to run their last-bar loads off the caller's thread.
        executor.execute(runnable);
    }
}
