/*
 * Merges historical market data from per-instrument data creators into one ordered stream of items
 * for the strategy tester. Creators are registered per instrument, and new ones are also queued
 * for a catch-up load. Each poll or peek either hands out the head of a ready list or runs a round
 * of processDataToList. A round loads one-hour windows on a ten-thread pool, drains each creator's
 * loaded data into the ready list, pairs ASK and BID candles of the old basic periods, sorts the
 * list and prefetches the next window. Most shared state is guarded by locking dataCreators.
 */
package com.dalralix.dds2.greed.agent.strategy.tester.dataload;

import com.dalralix.api.DataType;
import com.dalralix.api.ITimedData;
import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.feed.FeedDescriptor;
import com.dalralix.api.feed.IFeedDescriptor;
import com.dalralix.api.feed.util.PointAndFigureFeedDescriptor;
import com.dalralix.api.feed.util.RangeBarFeedDescriptor;
import com.dalralix.api.feed.util.RenkoFeedDescriptor;
import com.dalralix.api.feed.util.TickBarFeedDescriptor;
import com.dalralix.api.util.DateUtils;
import com.dalralix.charts.data.datacache.DataCacheUtils;
import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.ILoadingProgressListener;
import com.dalralix.charts.data.datacache.JForexPeriod;
import com.dalralix.charts.data.datacache.customticks.data.ICustomTicksLoadingDescriptor;
import com.dalralix.charts.data.datacache.listener.LoadingProgressListenerImpl;
import com.dalralix.charts.utils.map.ITwoKeyMap;
import com.dalralix.charts.utils.map.TwoKeyMap;
import com.dalralix.dds2.greed.agent.strategy.tester.data.AbstractHistoricalTesterDataItem;
import com.dalralix.dds2.greed.agent.strategy.tester.data.HistoricalTesterDataItemPair;
import com.dalralix.dds2.greed.agent.strategy.tester.data.HistoricalTesterDataList;
import com.dalralix.dds2.greed.agent.strategy.tester.data.HistoricalTesterSignleDataItem;
import com.dalralix.dds2.greed.agent.strategy.tester.util.HistoricalTesterUtils;
import com.dalralix.dds2.greed.util.threads.NamedThreadFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Feeds a single consumer through peekNextDataItem and pollNextDataItem, while callers may add or
 * remove creators between calls.
 */
public class HistoricalTesterDataManager implements IHistoricalTesterDataManager {

    protected static final Logger LOGGER = LoggerFactory.getLogger(HistoricalTesterDataManager.class);

    /**
     * Core and maximum pool size are both this value, and the work queue is unbounded, so at most
     * ten loads run at once and any further submissions wait in the queue.
     */
    private static final int LOADING_THREADS_COUNT = 10;

    private final long from;

    private final long to;

    /**
     * Start of the next one-hour window. It begins at from, moves forward by chunkLength on each
     * full load pass, and also caps the catch-up loads of newly added creators.
     */
    private long nextChunkPointer;

    /**
     * One hour in milliseconds, i.e. 3,600,000, so each full load pass covers [pointer, pointer +
     * 3,599,999].
     */
    private final long chunkLength;

    private final IFeedDataProvider feedDataProvider;

    /**
     * Instruments whose tick creators and old basic period candle creators count as default;
     * removeDataCreator leaves those creators in place.
     */
    private final Set<Instrument> initialInstruments;

    private final ILoadingProgressListener globalProgressListener;

    private final ICustomTicksLoadingDescriptor customTicksLoadingDescriptor;

    /**
     * Creators grouped by instrument, in insertion order. This map is also the lock object for the
     * creator lists, the ready list and the catch-up queue.
     */
    private final Map<Instrument, List<IHTFlowDataCreator<ITimedData>>> dataCreators =
        new HashMap<Instrument, List<IHTFlowDataCreator<ITimedData>>>();

    /**
     * Used as a set: each old basic period maps to itself, so containsKey tests membership.
     */
    private final Map<Period, Period> OLD_BASIC_PERIODS;

    /**
     * Half-filled ASK/BID pairs, keyed by the instrument-period hash and the bar time, kept until
     * the other offer side of the same bar arrives.
     */
    private final ITwoKeyMap<Long, Long, HistoricalTesterDataItemPair> oldPeriodsCandlesPairsMap =
        new TwoKeyMap<Long, Long, HistoricalTesterDataItemPair>();

    /**
     * Items ready to be handed out; its head is what peek and poll return.
     */
    private final HistoricalTesterDataList<AbstractHistoricalTesterDataItem> readyToGoDataList =
        new HistoricalTesterDataList<AbstractHistoricalTesterDataItem>();

    /**
     * Instruments that ever received a creator. addDataCreator adds to it, and no method here
     * removes an entry, even after all of an instrument's creators are removed.
     */
    private final Set<Instrument> processedInstruments = Collections.synchronizedSet(new HashSet<Instrument>());

    private final ThreadPoolExecutor threadPoolExecutor;

    /**
     * Futures of submitted chunk loads; waitForCurrentLoadingsCompleted drains it.
     */
    private final List<Future<?>> loadingsToWait = new ArrayList<Future<?>>();

    /**
     * Makes the first processDataToList call load the first window and wait for it before draining
     * anything.
     */
    private boolean isFirstLoadingIteration = true;

    /**
     * Set by both peek and poll. When the ready list is empty, it gives the start time for
     * catching up newly added creators.
     */
    private AbstractHistoricalTesterDataItem lastReturnedData = null;

    /**
     * Creators added since the last load pass. While it is not empty, canEvictDataItem holds back
     * items so that these creators are loaded before anything more is handed out.
     */
    private Set<IHTFlowDataCreator<ITimedData>> newlyAddedCreators = Collections
        .synchronizedSet(new HashSet<IHTFlowDataCreator<ITimedData>>());

    public HistoricalTesterDataManager(ICustomTicksLoadingDescriptor ticksLoadingDescriptor,
                                       long from,
                                       long to,
                                       IFeedDataProvider feedDataProvider,
                                       Set<Instrument> initialInstruments,
                                       ILoadingProgressListener progressListener) {

        this.from = from;
        this.to = to;

        this.feedDataProvider = feedDataProvider;
        this.initialInstruments = initialInstruments;
        this.globalProgressListener = progressListener;
        this.customTicksLoadingDescriptor = ticksLoadingDescriptor;
        // The window size is fixed at one hour and cannot be set by callers.
        this.chunkLength = TimeUnit.HOURS.toMillis(1);
        // The first full pass loads from the start of the test range.
        this.nextChunkPointer = from;
        this.threadPoolExecutor =
            new ThreadPoolExecutor(LOADING_THREADS_COUNT,
                LOADING_THREADS_COUNT,
                60L,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(),
                new NamedThreadFactory("HistoricalTesterPool"));

        // Filled once here and read by isDefaultCreator, createHTDataItem and
        // createAndAddDefaultDataLoaders.
        this.OLD_BASIC_PERIODS = new HashMap<Period, Period>();
        for (Period period : DataCacheUtils.getOldBasicPeriods()) {
            OLD_BASIC_PERIODS.put(period, period);
        }

    }

    @Override
    public <T extends ITimedData> void removeDataCreator(IHTFlowDataCreator<T> creator) {
        synchronized (dataCreators) {
            if ( !isDefaultCreator(creator)) {
                Instrument instrument = creator.getInstrument();
                List<IHTFlowDataCreator<ITimedData>> creators = dataCreators.get(instrument);
                if (creators != null) {
                    creators.remove(creator);
                }

                creator.stopDataLoading();

                Iterator<AbstractHistoricalTesterDataItem> iterator = readyToGoDataList.iterator();
                while (iterator.hasNext()) {
                    AbstractHistoricalTesterDataItem data = iterator.next();
                    // Identity comparison, so only items produced by this exact creator instance
                    // are dropped.
                    if (data.getCreatorParent() == creator) {
                        iterator.remove();
                    }
                }
            }
        }
    }

    /**
     * Returns true for a creator of an initial instrument whose feed is ticks, or whose feed is
     * time-period candles of an old basic period. A creator of an instrument not in
     * initialInstruments always yields false.
     */
    private <T extends ITimedData> boolean isDefaultCreator(IHTFlowDataCreator<T> creator) {
        Instrument instrument = creator.getInstrument();
        if (this.initialInstruments.contains(instrument)) {
            IFeedDescriptor feedDescriptor = creator.getFeedDescriptor();
            if (DataType.TICKS.equals(feedDescriptor.getDataType())) {
                return true;
            } else if (DataType.TIME_PERIOD_AGGREGATION.equals(feedDescriptor.getDataType())
                && OLD_BASIC_PERIODS.containsKey(feedDescriptor.getPeriod())) {
                    return true;
                }
        }
        return false;
    }

    @Override
    public <T extends ITimedData> void addDataCreator(IHTFlowDataCreator<T> creator) {
        synchronized (dataCreators) {

            if (alreadyExists(creator)) {
                return;
            }

            Instrument instrument = creator.getInstrument();
            List<IHTFlowDataCreator<ITimedData>> creators = dataCreators.get(instrument);
            if (creators == null) {
                creators = new ArrayList<IHTFlowDataCreator<ITimedData>>();
                dataCreators.put(instrument, creators);
            }
            creators.add(creator);
            processedInstruments.add(instrument);

            newlyAddedCreators.add(creator);

        }

    }

    /**
     * Runs the creator's load on the pool and logs any Throwable instead of rethrowing it. Because
     * of this, get() on the returned future does not report load failures.
     */
    private Future<?> loadNextDataChunk(final IHTFlowDataCreator<?> creator, final long from, final long to) {
        Future<?> future = threadPoolExecutor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    creator.loadNextDataChunk(from, to);
                } catch (Throwable t) {
                    LOGGER.error("Failed to load next data chunk for " + creator, t);
                }
            }
        });
        return future;
    }

    /**
     * Matches by the creator's equalsTo against the new creator's feed descriptor. It is called
     * with the dataCreators lock held.
     */
    private <T extends ITimedData, FD extends IFeedDescriptor> boolean alreadyExists(IHTFlowDataCreator<T> creator) {
        List<IHTFlowDataCreator<ITimedData>> creators = dataCreators.get(creator.getInstrument());
        if (creators == null) {
            return false;
        }

        for (IHTFlowDataCreator<?> c : creators) {
            if (c.equalsTo(creator.getFeedDescriptor())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void createAndAddDefaultDataLoaders() {
        createAndAddDefaultDataLoaders(this.initialInstruments, this.from, this.to);
    }

    @Override
    public HTTicksCreator createAndAddTicksLoader(IFeedDescriptor feedDescriptor, long from, long to) {
        HTTicksCreator creator = createTicksLoader(feedDescriptor, from, to);
        addDataCreator(creator);
        return creator;
    }

    @Override
    public HTCandlesCreator createAndAddCandlesLoader(IFeedDescriptor feedDescriptor, long from, long to) {
        HTCandlesCreator creator = createCandlesLoader(feedDescriptor, from, to);
        addDataCreator(creator);
        return creator;
    }

    @Override
    public HTRangeBarsCreator createAndAddRangeBarsLoader(RangeBarFeedDescriptor feedDescriptor, long from, long to) {
        HTRangeBarsCreator creator = createRangeBarsLoader(feedDescriptor, from, to);
        addDataCreator(creator);
        return creator;
    }

    @Override
    public HTPointAndFiguresCreator
            createAndAddPointAndFiguresLoader(PointAndFigureFeedDescriptor feedDescriptor, long from, long to) {
        HTPointAndFiguresCreator creator = createPointAndFiguresLoader(feedDescriptor, from, to);
        addDataCreator(creator);
        return creator;
    }

    @Override
    public HTRenkosCreator createAndAddRenkosLoader(RenkoFeedDescriptor feedDescriptor, long from, long to) {
        HTRenkosCreator creator = createRenkosLoader(feedDescriptor, from, to);
        addDataCreator(creator);
        return creator;
    }

    @Override
    public HTTickBarsCreator createAndAddTickBarsLoader(TickBarFeedDescriptor feedDescriptor, long from, long to) {
        HTTickBarsCreator creator = createTickBarsLoader(feedDescriptor, from, to);
        addDataCreator(creator);
        return creator;
    }

    // Candles of the old basic periods are paired by offer side; returns null until both sides of a bar arrived
    private <T extends ITimedData, FD extends IFeedDescriptor> AbstractHistoricalTesterDataItem createHTDataItem(T data,
                                                                                                                 IHTFlowDataCreator<ITimedData> creatorParent) {

        // Stays null when only the first side of a paired candle has arrived, and the caller then
        // adds nothing to the ready list.
        AbstractHistoricalTesterDataItem dataItem = null;

        IFeedDescriptor fd = creatorParent.getFeedDescriptor();
        Period period = fd.getPeriod();
        // Tick-based periods are excluded here, so only time candles of old basic periods are
        // paired.
        if (DataType.TIME_PERIOD_AGGREGATION.equals(fd.getDataType()) && !period.isTickBasedPeriod()
            && OLD_BASIC_PERIODS.containsKey(period)) {
            Long instrumentPeriodHash = HistoricalTesterUtils.calculateInstrumentPeriodHash(fd.getInstrument(), period);

            Long dataTime = data.getTime();

            // Example: a BID 10:00 candle finds no pair, so a new pair holding it is stored and
            // null is returned. The ASK 10:00 candle then finds that pair, completes it, removes
            // it from the map and returns it as one item.
            HistoricalTesterDataItemPair dataPair = oldPeriodsCandlesPairsMap.get(instrumentPeriodHash, dataTime);
            if (dataPair == null) {
                dataPair = new HistoricalTesterDataItemPair(creatorParent);
                dataPair.setData(fd.getOfferSide(), data);
                oldPeriodsCandlesPairsMap.put(instrumentPeriodHash, dataTime, dataPair);
            } else if (dataPair.getData(fd.getOfferSide()) == null && dataPair.getOtherSideData(fd.getOfferSide()) != null
                && dataPair.getOtherSideData(fd.getOfferSide()).getTime() == data.getTime()) {
                    oldPeriodsCandlesPairsMap.remove(instrumentPeriodHash, dataTime);
                    dataPair.setData(fd.getOfferSide(), data);
                    dataItem = dataPair;
                } else {
                    // Reached when the same offer side arrives twice for one bar time, for example
                    // a second BID 10:00 before the ASK 10:00.
                    throw new IllegalStateException("Problem with bar <" + data + "> for the offer side <"
                        + fd.getOfferSide() + ">, existing data pair " + dataPair);
                }
        } else {
            // Every non-paired feed yields one item per data point.
            dataItem = new HistoricalTesterSignleDataItem(data, creatorParent);
        }
        return dataItem;

    }

    @Override
    public boolean anyMoreDataExpected() {

        for (Instrument instrument : processedInstruments) {
            if (anyMoreDataExpected(instrument)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean anyMoreDataExpected(Instrument instrument) {

        synchronized (dataCreators) {
            List<IHTFlowDataCreator<ITimedData>> creators = dataCreators.get(instrument);
            if (creators == null || creators.isEmpty()) {
                return false;
            }

            boolean dataExpected = creatorsHasData(instrument);

            return dataExpected;
        }
    }

    /**
     * Expects the caller to hold the dataCreators lock. A creator counts as pending if it still
     * holds data or its loading is not finished.
     */
    private boolean creatorsHasData(Instrument instrument) {
        List<IHTFlowDataCreator<ITimedData>> creators = dataCreators.get(instrument);
        if (creators == null || creators.isEmpty()) {
            return false;
        }
        boolean dataExpected = false;
        for (IHTFlowDataCreator<ITimedData> creator : creators) {
            if ( !creator.isEmpty() || !creator.isLoadingFinished()) {
                dataExpected = true;
                break;
            }
        }
        return dataExpected;
    }

    @Override
    public AbstractHistoricalTesterDataItem peekNextDataItem() {
        AbstractHistoricalTesterDataItem item = getNextDataItem(false);
        return item;
    }

    @Override
    public AbstractHistoricalTesterDataItem pollNextDataItem() {
        AbstractHistoricalTesterDataItem item = getNextDataItem(true);
        return item;
    }

    /**
     * Returns null when a stop is requested or when no creator has anything left. In both cases
     * the thread pool is shut down, so a later round would submit to a stopped pool.
     */
    private AbstractHistoricalTesterDataItem getNextDataItem(boolean remove) {

        if (this.globalProgressListener.stopJob()) {
            shutdownThreadPoolExecutor();
            return null;
        }

        AbstractHistoricalTesterDataItem data;
        // Fast path: if items are ready and no new creator waits for catch-up, no loading happens.
        if (canEvictDataItem(readyToGoDataList)) {
            data = evictDataItem(readyToGoDataList, remove);
            this.lastReturnedData = data;
            return data;
        }

        // Each pass loads and drains at most one window. A pass can end with nothing evictable,
        // for example when a window holds no data or only half pairs, so the loop keeps going
        // until data appears or all creators are exhausted.
        while (anyMoreDataExpected()) {
            if (this.globalProgressListener.stopJob()) {
                shutdownThreadPoolExecutor();
                return null;
            }

            // Stop is checked before and after this call because one round can block for a long
            // time on loads.
            processDataToList(readyToGoDataList);

            if (this.globalProgressListener.stopJob()) {
                shutdownThreadPoolExecutor();
                return null;
            }

            if (canEvictDataItem(readyToGoDataList)) {
                data = evictDataItem(readyToGoDataList, remove);
                this.lastReturnedData = data;
                return data;
            }
        }
        // Reached once no creator has data or pending loading.
        shutdownThreadPoolExecutor();
        return null;
    }

    /**
     * Only stops new submissions; loads already running are not interrupted or awaited here.
     */
    private void shutdownThreadPoolExecutor() {
        if ( !this.threadPoolExecutor.isShutdown()) {
            this.threadPoolExecutor.shutdown();
        }
    }

    /**
     * Has two modes. The catch-up mode loads only newly added creators up to the point other
     * creators have reached. The full mode loads the next one-hour window for every creator that
     * needs data.
     */
    private void loadNextChunk(boolean processNewlyAddedCreatorsOnly) {
        synchronized (dataCreators) {
            if (processNewlyAddedCreatorsOnly) {

                Long lastKnownDataEndTime = null;
                // The head of the ready list, or failing that the last returned item, marks how
                // far the stream has progressed, so a new creator starts there rather than at its
                // own from.
                if ( !this.readyToGoDataList.isEmpty()) {
                    lastKnownDataEndTime = this.readyToGoDataList.get(0).getEndTime();
                } else if (this.lastReturnedData != null) {
                    lastKnownDataEndTime = this.lastReturnedData.getEndTime();
                }

                Iterator<IHTFlowDataCreator<ITimedData>> iterator = this.newlyAddedCreators.iterator();
                while (iterator.hasNext()) {
                    IHTFlowDataCreator<ITimedData> creator = iterator.next();
                    // Removed before the checks, so a creator that is skipped below is not retried
                    // by a later catch-up.
                    iterator.remove();

                    if (creator.isLoadingFinished()) {
                        continue;
                    }

                    long loadFrom;
                    if (lastKnownDataEndTime != null) {
                        loadFrom = lastKnownDataEndTime;
                    } else {
                        loadFrom = creator.getFrom();
                    }

                    // Ends just before the next unloaded window, clipped to the test end. Example:
                    // from = 0 after two full passes gives pointer 7,200,000; a new creator with
                    // last end time 5,000,000 loads 5,000,000 to 7,199,999.
                    long loadTo = Math.min(this.nextChunkPointer - 1L, this.to);

                    // Skips creators whose computed range is empty or lies outside [from, to].
                    if (loadFrom > loadTo || loadFrom < this.from || loadFrom > this.to || loadTo > this.to) {
                        // no need to load anything
                        continue;
                    }
                    Future<?> future = loadNextDataChunk(creator, loadFrom, loadTo);
                    this.loadingsToWait.add(future);

                }

            } else {
                // New creators are cleared here because the full pass below already gives them the
                // same window as every other creator.
                this.newlyAddedCreators.clear();
                long chunkEnd = nextChunkPointer + chunkLength - 1L;
                for (Instrument instrument : processedInstruments) {
                    List<IHTFlowDataCreator<ITimedData>> creators = dataCreators.get(instrument);
                    if (creators == null || creators.isEmpty()) {
                        continue;
                    }

                    for (IHTFlowDataCreator<ITimedData> creator : creators) {

                        if (creator.isLoadingFinished()) {
                            continue;
                        }
                        // Once the pointer has reached the test end, each unfinished creator is
                        // marked finished instead of loaded, which lets anyMoreDataExpected turn
                        // false after its data is drained.
                        if (nextChunkPointer >= to) {
                            creator.dataLoadingFinished();
                            continue;
                        }
                        // A creator still holding unconsumed data gets no load for this window.
                        if ( !creator.getLoadedData().isEmpty()) {
                            continue;
                        }

                        Future<?> future = loadNextDataChunk(creator, nextChunkPointer, chunkEnd);
                        this.loadingsToWait.add(future);
                    }
                }
                // Advances by one window even when no creator was loaded. Example: pointer 0 gives
                // chunkEnd 3,599,999 and a new pointer of 3,600,000.
                this.nextChunkPointer = chunkEnd + 1L;
            }
        }
    }

    /**
     * Blocks on each pending load in submission order. Failures and interrupts are logged, and
     * every future is removed from the list regardless of outcome.
     */
    private void waitForCurrentLoadingsCompleted() {
        Iterator<Future<?>> iterator = this.loadingsToWait.iterator();
        while (iterator.hasNext()) {
            Future<?> future = iterator.next();
            try {
                future.get();
            } catch (Throwable e) {
                LOGGER.error(e.getLocalizedMessage(), e);
            } finally {
                iterator.remove();
            }
        }
    }

    /**
     * Runs one round. The first call loads the first window and waits for it. Later calls wait for
     * the window prefetched at the end of the previous round, so loading overlaps with the
     * consumer reading the ready list.
     */
    private void
            processDataToList(HistoricalTesterDataList<AbstractHistoricalTesterDataItem> readyToGoDataList) {

        boolean loadNextDataChunk = true;
        if (this.isFirstLoadingIteration) {
            this.isFirstLoadingIteration = false;
            loadNextChunk(false);
            waitForCurrentLoadingsCompleted();
        } else {
            waitForCurrentLoadingsCompleted();
            // If creators were added, they are caught up synchronously and no prefetch is
            // scheduled this round, so the next round drains before it loads the following window.
            if ( !this.newlyAddedCreators.isEmpty()) {
                loadNextDataChunk = false;
                loadNextChunk(true);
                waitForCurrentLoadingsCompleted();
            }
        }

        // Draining holds the lock so that add and remove calls cannot change the creator lists or
        // the ready list mid-drain.
        synchronized (dataCreators) {
            for (Instrument instrument : processedInstruments) {

                // Returning on stop skips both the sort and the prefetch; getNextDataItem then
                // sees the stop and shuts the pool.
                if (this.globalProgressListener.stopJob()) {
                    return;
                }

                List<IHTFlowDataCreator<ITimedData>> creators = dataCreators.get(instrument);
                if (creators == null || creators.isEmpty()) {
                    continue;
                }

                for (IHTFlowDataCreator<ITimedData> creator : creators) {

                    if (this.globalProgressListener.stopJob()) {
                        return;
                    }

                    // Exhausted creators are skipped. Creators that are still loading but empty
                    // simply yield nothing.
                    if (creator.isLoadingFinished() && creator.isEmpty()) {
                        continue;
                    }

                    IFeedDescriptor fd = creator.getFeedDescriptor();
                    fd.getOfferSide();

                    Iterator<ITimedData> iterator = creator.getLoadedData().iterator();

                    while (iterator.hasNext()) {

                        if (this.globalProgressListener.stopJob()) {
                            return;
                        }

                        ITimedData timedData = iterator.next();
                        // The data is converted before it is removed from the creator's buffer. A
                        // null result, the first half of a candle pair, is kept in the pair map
                        // instead.
                        AbstractHistoricalTesterDataItem dataItem = createHTDataItem(timedData, creator);
                        iterator.remove();
                        if (dataItem != null) {
                            readyToGoDataList.add(dataItem);
                        }
                    }

                }
            }
        }

        // Items from different creators are appended per creator, so the list is reordered by its
        // own sort before anything is evicted.
        if (readyToGoDataList.size() > 1) {
            readyToGoDataList.sort();
        }

        // Prefetches the next window for creators whose buffers are now empty, to be awaited at
        // the start of the next round.
        if (loadNextDataChunk) {
            loadNextChunk(false);
        }
    }

    private AbstractHistoricalTesterDataItem
            evictDataItem(HistoricalTesterDataList<AbstractHistoricalTesterDataItem> list, boolean remove) {
        if (remove) {
            AbstractHistoricalTesterDataItem result = list.remove(0);
            return result;
        } else {
            return list.get(0);
        }
    }

    /**
     * Items are held back while newly added creators await catch-up. This forces another
     * processDataToList round, which loads those creators and sorts their data in before the head
     * is handed out.
     */
    private boolean canEvictDataItem(HistoricalTesterDataList<AbstractHistoricalTesterDataItem> list) {
        if ( !list.isEmpty() && this.newlyAddedCreators.isEmpty()) {
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return customTicksLoadingDescriptor + ", from=" + DateUtils.format(from) + ", to=" + DateUtils.format(to)
            + ", processedInstruments=" + processedInstruments;
    }

    @Override
    public void stopAllDataLoadings() {
        for (Instrument instrument : processedInstruments) {
            stopDataLoading(instrument);
        }

        shutdownThreadPoolExecutor();
    }

    @Override
    public void stopDataLoading(Instrument instrument) {
        synchronized (dataCreators) {
            List<IHTFlowDataCreator<ITimedData>> creators = dataCreators.get(instrument);
            if (creators != null) {
                for (IHTFlowDataCreator<ITimedData> c : creators) {
                    c.stopDataLoading();
                }
            }
        }
    }

    @Override
    public HTTicksCreator createTicksLoader(IFeedDescriptor feedDescriptor, long from, long to) {

        LoadingProgressListenerImpl progressListener = createLoadingProgressListener();
        long lastTickTime = this.feedDataProvider.getLastTickTime(feedDescriptor.getInstrument());
        long correctedTo = to > lastTickTime ? lastTickTime : to;
        HTTicksCreator creator = new HTTicksCreator(feedDataProvider, feedDescriptor.getInstrument(),
            this.customTicksLoadingDescriptor, from, correctedTo, progressListener);

        return creator;
    }

    @Override
    public HTCandlesCreator createCandlesLoader(IFeedDescriptor feedDescriptor, long from, long to) {

        // Whatever data type the descriptor has, its period is wrapped as a time-period
        // aggregation here.
        JForexPeriod jforexPeriod = new JForexPeriod(DataType.TIME_PERIOD_AGGREGATION, feedDescriptor.getPeriod());
        LoadingProgressListenerImpl progressListener = createLoadingProgressListener();
        long lastTickTime = this.feedDataProvider.getLastTickTime(feedDescriptor.getInstrument());
        long ticksFrom = from;
        long ticksTo = to > lastTickTime ? lastTickTime : to;
        // Example with one-hour candles: from 10:15 gives candledFrom 10:00. ticksTo 14:30 gives
        // 14:00 and then the previous start, 13:00, so the candle containing ticksTo is left out
        // of the candle range.
        long candledFrom = DataCacheUtils.getCandleStartFast(jforexPeriod.getPeriod(), from);
        long candledTo = DataCacheUtils.getCandleStartFast(jforexPeriod.getPeriod(), ticksTo);
        candledTo = DataCacheUtils.getPreviousCandleStartFast(jforexPeriod.getPeriod(), candledTo);
        HTCandlesCreator creator = new HTCandlesCreator(feedDataProvider, feedDescriptor.getInstrument(),
            jforexPeriod, feedDescriptor.getOfferSide(), this.customTicksLoadingDescriptor, ticksFrom, ticksTo,
            candledFrom, candledTo, progressListener);

        return creator;
    }

    @Override
    public HTRangeBarsCreator createRangeBarsLoader(RangeBarFeedDescriptor feedDescriptor, long from, long to) {
        LoadingProgressListenerImpl progressListener = createLoadingProgressListener();
        long lastTickTime = this.feedDataProvider.getLastTickTime(feedDescriptor.getInstrument());
        long ticksFrom = from;
        long ticksTo = to > lastTickTime ? lastTickTime : to;

        HTRangeBarsCreator creator = new HTRangeBarsCreator(this.feedDataProvider, feedDescriptor,
            customTicksLoadingDescriptor, ticksFrom, ticksTo, progressListener);

        return creator;
    }

    @Override
    public HTPointAndFiguresCreator
            createPointAndFiguresLoader(PointAndFigureFeedDescriptor feedDescriptor, long from, long to) {
        LoadingProgressListenerImpl progressListener = createLoadingProgressListener();
        long lastTickTime = this.feedDataProvider.getLastTickTime(feedDescriptor.getInstrument());
        long ticksFrom = from;
        long ticksTo = to > lastTickTime ? lastTickTime : to;

        HTPointAndFiguresCreator creator = new HTPointAndFiguresCreator(this.feedDataProvider, feedDescriptor,
            customTicksLoadingDescriptor, ticksFrom, ticksTo, progressListener);

        return creator;
    }

    @Override
    public HTRenkosCreator createRenkosLoader(RenkoFeedDescriptor feedDescriptor, long from, long to) {
        LoadingProgressListenerImpl progressListener = createLoadingProgressListener();
        long lastTickTime = this.feedDataProvider.getLastTickTime(feedDescriptor.getInstrument());
        long ticksFrom = from;
        long ticksTo = to > lastTickTime ? lastTickTime : to;

        HTRenkosCreator creator = new HTRenkosCreator(this.feedDataProvider, feedDescriptor,
            customTicksLoadingDescriptor, ticksFrom, ticksTo, progressListener);

        return creator;

    }

    @Override
    public HTTickBarsCreator createTickBarsLoader(TickBarFeedDescriptor feedDescriptor, long from, long to) {
        LoadingProgressListenerImpl progressListener = createLoadingProgressListener();
        long lastTickTime = this.feedDataProvider.getLastTickTime(feedDescriptor.getInstrument());
        long ticksFrom = from;
        long ticksTo = to > lastTickTime ? lastTickTime : to;

        HTTickBarsCreator creator = new HTTickBarsCreator(this.feedDataProvider, feedDescriptor,
            customTicksLoadingDescriptor, ticksFrom, ticksTo, progressListener);

        return creator;

    }

    /**
     * Each creator gets its own listener, which also reports stop whenever the global listener
     * does, so one global stop halts every creator.
     */
    private LoadingProgressListenerImpl createLoadingProgressListener() {
        return new LoadingProgressListenerImpl() {
            @Override
            public boolean stopJob() {
                return super.stopJob() || globalProgressListener.stopJob();
            }
        };
    }

    @Override
    public boolean containsDataCreator(IFeedDescriptor feedDescriptor) {
        synchronized (dataCreators) {
            List<IHTFlowDataCreator<ITimedData>> creators = dataCreators.get(feedDescriptor.getInstrument());
            if (creators != null) {
                for (IHTFlowDataCreator<ITimedData> creator : creators) {
                    if (creator.equalsTo(feedDescriptor)) {
                        return true;
                    }
                }
                return false;
            }
            return false;
        }
    }

    @Override
    public long getFrom() {
        return from;
    }

    @Override
    public long getTo() {
        return to;
    }

    @Override
    public Set<Instrument> getProcessedInstruments() {
        return Collections.unmodifiableSet(processedInstruments);
    }

    @Override
    public Set<Instrument> getInitialInstruments() {
        return Collections.unmodifiableSet(initialInstruments);
    }

    @Override
    public void createAndAddDefaultDataLoaders(Set<Instrument> instruments, long from, long to) {
        if (from > to) {
            throw new IllegalArgumentException("from > to " + DateUtils.format(from) + " > " + DateUtils.format(to));
        } else if (from < this.from) {
            throw new IllegalArgumentException("from <" + DateUtils.format(from) + " >  is out of bounds < "
                + DateUtils.format(this.from) + " - " + DateUtils.format(this.to) + " >");

        } else if (to > this.to) {
            throw new IllegalArgumentException("to <" + DateUtils.format(to) + " >  is out of bounds < "
                + DateUtils.format(this.from) + " - " + DateUtils.format(this.to) + " >");
        }

        for (Instrument instrument : instruments) {
            // Each tick-based old basic period gets one BID ticks loader. Every other old basic
            // period gets ASK and BID candle loaders, whose candles createHTDataItem joins into
            // pairs.
            for (Period period : OLD_BASIC_PERIODS.keySet()) {
                if (period.isTickBasedPeriod()) {
                    IFeedDescriptor feedDescriptor =
                        new FeedDescriptor(DataType.TICKS, instrument, period, OfferSide.BID, null, null, null, null);
                    createAndAddTicksLoader(feedDescriptor, from, to);
                } else {
                    IFeedDescriptor feedDescriptorASK =
                        new FeedDescriptor(DataType.TIME_PERIOD_AGGREGATION,
                            instrument,
                            period,
                            OfferSide.ASK,
                            null,
                            null,
                            null,
                            null);
                    IFeedDescriptor feedDescriptorBID =
                        new FeedDescriptor(DataType.TIME_PERIOD_AGGREGATION,
                            instrument,
                            period,
                            OfferSide.BID,
                            null,
                            null,
                            null,
                            null);
                    // Both sides are registered together, so every candle time can be completed as
                    // a pair. Repeated calls add nothing new, because addDataCreator drops
                    // duplicates.
                    createAndAddCandlesLoader(feedDescriptorASK, from, to);
                    createAndAddCandlesLoader(feedDescriptorBID, from, to);
                }
            }
        }
    }

}
