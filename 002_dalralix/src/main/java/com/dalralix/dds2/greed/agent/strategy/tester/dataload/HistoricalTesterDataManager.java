/*
 * Feeds a historical backtest with market data in time order, loading it in one-hour chunks on a
 * worker pool and merging the output of many per-feed data creators into one sorted list. Creators
 * are registered per instrument, and each chunk is split into loading tasks that push ticks or
 * candles into every creator sharing the same source. The consumer pulls items through
 * peekNextDataItem or pollNextDataItem; each refill waits for pending loads, drains every creator
 * into the ready list, sorts it and starts loading the next chunk in the background. ASK and BID
 * candles of the basic periods are joined into pairs before they are queued. Creators added
 * mid-run get a catch-up load up to the current chunk boundary before any more items are handed
 * out.
 */
package com.dalralix.dds2.greed.agent.strategy.tester.dataload;

import com.dalralix.api.DataType;
import com.dalralix.api.ITimedData;
import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.feed.FeedDescriptor;
import com.dalralix.api.feed.IFeedDescriptor;
import com.dalralix.api.feed.util.KagiFeedDescriptor;
import com.dalralix.api.feed.util.LineBreakFeedDescriptor;
import com.dalralix.api.feed.util.PointAndFigureFeedDescriptor;
import com.dalralix.api.feed.util.RangeBarFeedDescriptor;
import com.dalralix.api.feed.util.RenkoFeedDescriptor;
import com.dalralix.api.feed.util.TickBarFeedDescriptor;
import com.dalralix.api.util.DateUtils;
import com.dalralix.charts.data.datacache.CandleData;
import com.dalralix.charts.data.datacache.DataCacheUtils;
import com.dalralix.charts.data.datacache.FeedDataProvider;
import com.dalralix.charts.data.datacache.ICurvesProtocolHandler;
import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.ILoadingProgressListener;
import com.dalralix.charts.data.datacache.LiveFeedListener;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.data.datacache.customticks.data.ICustomTicksLoadingDescriptor;
import com.dalralix.charts.data.datacache.listener.LoadingProgressListenerImpl;
import com.dalralix.charts.utils.map.ITwoKeyMap;
import com.dalralix.charts.utils.map.TwoKeyMap;
import com.dalralix.dds2.greed.agent.strategy.tester.data.AbstractHistoricalTesterDataItem;
import com.dalralix.dds2.greed.agent.strategy.tester.data.HistoricalTesterDataItemPair;
import com.dalralix.dds2.greed.agent.strategy.tester.data.HistoricalTesterDataList;
import com.dalralix.dds2.greed.agent.strategy.tester.data.HistoricalTesterSingleDataItem;
import com.dalralix.dds2.greed.agent.strategy.tester.util.HistoricalTesterUtils;
import com.dalralix.dds2.greed.util.threads.NamedThreadFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HistoricalTesterDataManager implements IHistoricalTesterDataManager {

    protected static final Logger LOGGER = LoggerFactory.getLogger(HistoricalTesterDataManager.class);

    /**
     * Upper bound on pool threads; the core size is derived from the instrument count in the
     * constructor.
     */
    private static final int LOADING_THREADS_COUNT = 10;

    private final long from;
    private final long to;
    /**
     * Start of the next chunk still to be requested; everything before it has already been handed
     * to loading tasks, and catch-up loads for new creators stop just below it.
     */
    private long nextChunkPointer;
    /**
     * Fixed to one hour (3,600,000 ms) in the constructor.
     */
    private final long chunkLength;

    private final IFeedDataProvider feedDataProvider;
    private final Set<Instrument> initialInstruments;
    private final ILoadingProgressListener globalProgressListener;
    private final ICustomTicksLoadingDescriptor customTicksLoadingDescriptor;

    /**
     * Registered creators grouped by instrument; also serves as the lock for every change to
     * creators and for chunk planning.
     */
    private final Map<Instrument, List<IHTFlowDataCreator<ITimedData>>> dataCreators = new HashMap<Instrument, List<IHTFlowDataCreator<ITimedData>>>();
    /**
     * Used as a set: each basic period maps to itself, and only key lookups are made.
     */
    private final Map<Period, Period> OLD_BASIC_PERIODS;
    /**
     * Holds the first side of an ASK/BID candle pair, keyed by instrument-period hash and candle
     * time, until the opposite side arrives.
     */
    private final ITwoKeyMap<Long, Long, HistoricalTesterDataItemPair> oldPeriodsCandlesPairsMap = new TwoKeyMap<Long, Long, HistoricalTesterDataItemPair>();
    /**
     * Items already drained from creators, sorted and waiting to be returned to the consumer.
     */
    private final HistoricalTesterDataList<AbstractHistoricalTesterDataItem> readyToGoDataList = new HistoricalTesterDataList<>();

    /**
     * Instruments that ever had a creator added; removing a creator does not take its instrument
     * out of this set.
     */
    private final Set<Instrument> processedInstruments = Collections.synchronizedSet(new HashSet<Instrument>());
    private final ThreadPoolExecutor threadPoolExecutor;
    /**
     * Futures of submitted loading tasks; emptied by waitForCurrentLoadingsCompleted before
     * creators are drained.
     */
    private final List<Future<?>> loadingsToWait = new ArrayList<>();
    /**
     * True until the first refill, which loads its chunk synchronously instead of using a
     * prefetched one.
     */
    private boolean isFirstLoadingIteration = true;
    /**
     * Remembered so a catch-up load can start where the consumer currently is when the ready list
     * is empty.
     */
    private AbstractHistoricalTesterDataItem lastReturnedData = null;

    /**
     * Creators added since the last chunk was planned; while non-empty, no item is returned until
     * their catch-up load has been merged.
     */
    private Set<IHTFlowDataCreator<ITimedData>> newlyAddedCreators = Collections.synchronizedSet(new HashSet<IHTFlowDataCreator<ITimedData>>());

    public HistoricalTesterDataManager(ICustomTicksLoadingDescriptor ticksLoadingDescriptor,
                                       long from, long to, IFeedDataProvider feedDataProvider,
                                       Set<Instrument> initialInstruments, ILoadingProgressListener progressListener) {

        this.from = from;
        this.to = to;
        this.feedDataProvider = feedDataProvider;
        this.initialInstruments = initialInstruments;
        this.globalProgressListener = progressListener;
        this.customTicksLoadingDescriptor = ticksLoadingDescriptor;
        this.chunkLength = TimeUnit.HOURS.toMillis(1);
        nextChunkPointer = from;
        // Two core threads per initial instrument, capped at ten (three instruments give six).
        // With the unbounded LinkedBlockingQueue, extra tasks wait in the queue rather than
        // growing the pool past the core size.
        threadPoolExecutor = new ThreadPoolExecutor(Math.min(2 * initialInstruments.size(), LOADING_THREADS_COUNT), LOADING_THREADS_COUNT,
                60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new NamedThreadFactory("HistoricalTesterPool"));


        OLD_BASIC_PERIODS = new HashMap<>();
        for (Period period : DataCacheUtils.getOldBasicPeriods()) {
            OLD_BASIC_PERIODS.put(period, period);
        }
    }

    @Override
    public <T extends ITimedData> void addDataCreator(IHTFlowDataCreator<T> creator) {
        synchronized (dataCreators) {
            if (alreadyExists(creator)) {
                return;
            }
            Instrument instrument = creator.getFeedDescriptor().getInstrument();
            List<IHTFlowDataCreator<ITimedData>> creators = dataCreators.get(instrument);
            if (creators == null) {
                creators = new ArrayList<IHTFlowDataCreator<ITimedData>>();
                dataCreators.put(instrument, creators);
            }
            creators.add((IHTFlowDataCreator<ITimedData>)creator);
            processedInstruments.add(instrument);
            this.newlyAddedCreators.add((IHTFlowDataCreator<ITimedData>)creator);
        }
    }

    /**
     * Compares by feed descriptor equality within the creator's instrument; callers hold the
     * dataCreators lock.
     */
    private <T extends ITimedData, FD extends IFeedDescriptor> boolean alreadyExists(IHTFlowDataCreator<T> creator) {
        IFeedDescriptor feedDescriptor = creator.getFeedDescriptor();
        List<IHTFlowDataCreator<ITimedData>> creators = dataCreators.get(feedDescriptor.getInstrument());
        if (creators == null) {
            return false;
        } else {
            for (IHTFlowDataCreator<?> c: creators) {
                if (c.getFeedDescriptor().equals(feedDescriptor) ) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public <T extends ITimedData> void removeDataCreator(IHTFlowDataCreator<T> creator) {
        synchronized (dataCreators) {
            if (isDefaultCreator(creator)) {
                return;
            }

            Instrument instrument = creator.getFeedDescriptor().getInstrument();
            List<IHTFlowDataCreator<ITimedData>> creators = dataCreators.get(instrument);
            if (creators != null) {
                creators.remove(creator);
            }
            creator.stopDataLoading();

            Iterator<AbstractHistoricalTesterDataItem> iterator = readyToGoDataList.iterator();
            while (iterator.hasNext()) {
                AbstractHistoricalTesterDataItem data = iterator.next();
                if (data.getCreatorParent() == creator) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * A creator is default when its instrument is initial and it is either a tick feed or a
     * time-period candle feed of a basic period, on either offer side.
     */
    private <T extends ITimedData> boolean isDefaultCreator(IHTFlowDataCreator<T> creator) {
        IFeedDescriptor feedDescriptor = creator.getFeedDescriptor();
        if (initialInstruments.contains(feedDescriptor.getInstrument())) {
            if (DataType.TICKS.equals(feedDescriptor.getDataType())) {
                return true;
            }
            if (DataType.TIME_PERIOD_AGGREGATION.equals(feedDescriptor.getDataType()) && OLD_BASIC_PERIODS.containsKey(feedDescriptor.getPeriod())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean containsDataCreator(IFeedDescriptor feedDescriptor) {
        synchronized (dataCreators) {
            List<IHTFlowDataCreator<ITimedData>> creators = dataCreators.get(feedDescriptor.getInstrument());
            if (creators != null) {
                for (IHTFlowDataCreator<ITimedData> creator: creators) {
                    if (creator.getFeedDescriptor().equals(feedDescriptor)) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    @Override
    public void createAndAddDefaultDataLoaders() {
        createAndAddDefaultDataLoaders(initialInstruments, this.from, this.to);
    }

    @Override
    public void createAndAddDefaultDataLoaders(Set<Instrument> instruments, long from, long to) {
        if (from > to) {
            throw new IllegalArgumentException("from > to "+DateUtils.format(from) + " > " + DateUtils.format(to));
        }
        if (from < this.from) {
            throw new IllegalArgumentException("from <" + DateUtils.format(from) + " >  is out of bounds < "+DateUtils.format(this.from) + " - " + DateUtils.format(this.to) + " >");
        }
        if (to > this.to) {
            throw new IllegalArgumentException("to <" + DateUtils.format(to) + " >  is out of bounds < "+DateUtils.format(this.from) + " - " + DateUtils.format(this.to) + " >");
        }
        for (Instrument instrument: instruments) {
            for (Period period: OLD_BASIC_PERIODS.keySet()) {
                if (period.isTickBasedPeriod()) {
                    IFeedDescriptor feedDescriptor = new FeedDescriptor(DataType.TICKS, instrument, period, OfferSide.BID);
                    createAndAddTicksLoader(feedDescriptor, from, to);
                } else {
                    IFeedDescriptor feedDescriptorASK = new FeedDescriptor(DataType.TIME_PERIOD_AGGREGATION, instrument, period, OfferSide.ASK);
                    IFeedDescriptor feedDescriptorBID = new FeedDescriptor(DataType.TIME_PERIOD_AGGREGATION, instrument, period, OfferSide.BID);
                    createAndAddCandlesLoader(feedDescriptorASK, from, to);
                    createAndAddCandlesLoader(feedDescriptorBID, from, to);
                }
            }
        }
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
    public HTPointAndFiguresCreator createAndAddPointAndFiguresLoader(
            PointAndFigureFeedDescriptor feedDescriptor, long from, long to) {
        HTPointAndFiguresCreator creator = createPointAndFiguresLoader(feedDescriptor, from, to);
        addDataCreator(creator);
        return creator;
    }

    @Override
    public HTRenkosCreator createAndAddRenkosLoader(RenkoFeedDescriptor feedDescriptor,
                                                    long from, long to) {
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

    @Override
    public HTLineBreakCreator createAndAddNLineBreakLoader(
            LineBreakFeedDescriptor feedDescriptor, long from, long to) {
        HTLineBreakCreator creator = createNLineBreakLoader(feedDescriptor, from, to);
        addDataCreator(creator);
        return creator;
    }

    @Override
    public HTKagiCreator createAndAddKagiLoader(KagiFeedDescriptor feedDescriptor, long from, long to) {
        HTKagiCreator creator = createKagiLoader(feedDescriptor, from, to);
        addDataCreator(creator);
        return creator;
    }

    @Override
    public HTTicksCreator createTicksLoader(IFeedDescriptor feedDescriptor, long from, long to) {
        long lastTickTime = feedDataProvider.getLastTickTime(feedDescriptor.getInstrument());
        long correctedTo = to > lastTickTime ? lastTickTime : to;
        HTTicksCreator creator = new HTTicksCreator(feedDataProvider, feedDescriptor, from, correctedTo);
        return creator;
    }

    @Override
    public HTCandlesCreator createCandlesLoader(IFeedDescriptor feedDescriptor, long from, long to) {
        long lastTickTime = feedDataProvider.getLastTickTime(feedDescriptor.getInstrument());
        long ticksFrom = from;
        long ticksTo = to > lastTickTime ? lastTickTime : to;

        long candledFrom = DataCacheUtils.getCandleStartFast(feedDescriptor.getPeriod(), ticksFrom);
        // When the custom ticks descriptor names a period, the candle start is kept at or after
        // the first available candle. For an hourly feed with the first candle at 08:20, the
        // aligned start is 08:00, which is earlier, so the next candle start, 09:00, is used.
        if (customTicksLoadingDescriptor.getPeriod() != null) {
            long firstCandleTime = feedDataProvider.getTimeOfFirstCandle(feedDescriptor.getInstrument(), customTicksLoadingDescriptor.getPeriod());
            if (candledFrom < firstCandleTime) {
                candledFrom = DataCacheUtils.getCandleStartFast(feedDescriptor.getPeriod(), firstCandleTime);
                if (candledFrom < firstCandleTime) {
                    candledFrom = DataCacheUtils.getNextCandleStartFast(feedDescriptor.getPeriod(), candledFrom);
                }
            }
        }
        // The candle end is taken one candle back from the candle holding ticksTo. For an hourly
        // feed with ticksTo at 10:30, that candle starts at 10:00, so candledTo becomes 09:00.
        long candledTo = DataCacheUtils.getCandleStartFast(feedDescriptor.getPeriod(), ticksTo);
        candledTo = DataCacheUtils.getPreviousCandleStartFast(feedDescriptor.getPeriod(), candledTo);

        HTCandlesCreator creator = new HTCandlesCreator(feedDataProvider, feedDescriptor, customTicksLoadingDescriptor,
                ticksFrom, ticksTo, candledFrom, candledTo);
        return creator;
    }

    @Override
    public HTRangeBarsCreator createRangeBarsLoader(RangeBarFeedDescriptor feedDescriptor, long from, long to) {
        long lastTickTime = feedDataProvider.getLastTickTime(feedDescriptor.getInstrument());
        long ticksFrom = from;
        long ticksTo = to > lastTickTime ? lastTickTime : to;

        HTRangeBarsCreator creator = new HTRangeBarsCreator(feedDataProvider, feedDescriptor,
                customTicksLoadingDescriptor, ticksFrom, ticksTo);
        return creator;
    }

    @Override
    public HTPointAndFiguresCreator createPointAndFiguresLoader(
            PointAndFigureFeedDescriptor feedDescriptor, long from, long to) {
        long lastTickTime = feedDataProvider.getLastTickTime(feedDescriptor.getInstrument());
        long ticksFrom = from;
        long ticksTo = to > lastTickTime ? lastTickTime : to;

        HTPointAndFiguresCreator creator = new HTPointAndFiguresCreator(feedDataProvider, feedDescriptor,
                customTicksLoadingDescriptor, ticksFrom, ticksTo);
        return creator;
    }

    @Override
    public HTRenkosCreator createRenkosLoader(RenkoFeedDescriptor feedDescriptor,
                                              long from, long to) {
        long lastTickTime = feedDataProvider.getLastTickTime(feedDescriptor.getInstrument());
        long ticksFrom = from;
        long ticksTo = to > lastTickTime ? lastTickTime : to;

        HTRenkosCreator creator = new HTRenkosCreator(feedDataProvider, feedDescriptor,
                customTicksLoadingDescriptor, ticksFrom, ticksTo);
        return creator;
    }

    @Override
    public HTTickBarsCreator createTickBarsLoader(TickBarFeedDescriptor feedDescriptor, long from, long to) {
        long lastTickTime = feedDataProvider.getLastTickTime(feedDescriptor.getInstrument());
        long ticksFrom = from;
        long ticksTo = to > lastTickTime ? lastTickTime : to;

        HTTickBarsCreator creator = new HTTickBarsCreator(feedDataProvider, feedDescriptor,
                customTicksLoadingDescriptor, ticksFrom, ticksTo);
        return creator;
    }

    @Override
    public HTLineBreakCreator createNLineBreakLoader(
            LineBreakFeedDescriptor feedDescriptor, long from, long to) {
        long lastTickTime = feedDataProvider.getLastTickTime(feedDescriptor.getInstrument());
        long ticksFrom = from;
        long ticksTo = to > lastTickTime ? lastTickTime : to;

        HTLineBreakCreator creator = new HTLineBreakCreator(feedDataProvider, feedDescriptor,
                customTicksLoadingDescriptor, ticksFrom, ticksTo);
        return creator;
    }

    @Override
    public HTKagiCreator createKagiLoader(KagiFeedDescriptor feedDescriptor, long from, long to) {
        long lastTickTime = feedDataProvider.getLastTickTime(feedDescriptor.getInstrument());
        long ticksFrom = from;
        long ticksTo = to > lastTickTime ? lastTickTime : to;

        HTKagiCreator creator = new HTKagiCreator(feedDataProvider, feedDescriptor,
                customTicksLoadingDescriptor, ticksFrom, ticksTo);
        return creator;
    }

    @Override
    public boolean anyMoreDataExpected() {
        for (Instrument instrument: processedInstruments) {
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
     * Must be called with the dataCreators lock held. A creator counts as pending while its buffer
     * is non-empty or its loading is unfinished.
     */
    private boolean creatorsHasData(Instrument instrument) {
        List<IHTFlowDataCreator<ITimedData>> creators = dataCreators.get(instrument);
        if (creators == null || creators.isEmpty()) {
            return false;
        }

        boolean dataExpected = false;
        for (IHTFlowDataCreator<ITimedData> creator: creators) {
            if (!creator.isEmpty() || !creator.isLoadingFinished()) {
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
     * The stop flag is checked before and after each refill, and when stopped the pool is shut
     * down and null returned. The loop keeps refilling until an item can be handed out or no
     * creator expects more data. Both the stop path and exhaustion shut the pool down, so once
     * null has been returned, later chunk submissions are rejected by the executor.
     */
    private AbstractHistoricalTesterDataItem getNextDataItem(boolean remove) {

        if (globalProgressListener.stopJob()) {
            shutdownThreadPoolExecutor();
            return null;
        }

        if (canEvictDataItem(readyToGoDataList)) {
            AbstractHistoricalTesterDataItem data = evictDataItem(readyToGoDataList, remove);
            lastReturnedData = data;
            return data;
        }

        while (anyMoreDataExpected()) {

            if (globalProgressListener.stopJob()) {
                shutdownThreadPoolExecutor();
                return null;
            }

            processDataToList(readyToGoDataList);

            if (globalProgressListener.stopJob()) {
                shutdownThreadPoolExecutor();
                return null;
            }

            if (canEvictDataItem(readyToGoDataList)) {
                AbstractHistoricalTesterDataItem data = evictDataItem(readyToGoDataList, remove);
                lastReturnedData = data;
                return data;
            }
        }

        shutdownThreadPoolExecutor();
        return null;
    }


    /**
     * Items are withheld while newly added creators are pending, so their catch-up data is merged
     * and sorted into the list before anything older than it can be returned.
     */
    private boolean canEvictDataItem(HistoricalTesterDataList<AbstractHistoricalTesterDataItem> list) {

        if (!list.isEmpty() && newlyAddedCreators.isEmpty()) {
            return true;
        }

        return false;
    }

    private AbstractHistoricalTesterDataItem evictDataItem(
            HistoricalTesterDataList<AbstractHistoricalTesterDataItem> list,
            boolean remove) {
        if (remove) {
            AbstractHistoricalTesterDataItem result = list.removeFirst();
            return result;
        } else {
            return list.getFirst();
        }
    }

    /**
     * Loads are pipelined: each call waits for the chunk requested at the end of the previous
     * call, and then requests the next one, which loads while the consumer works through the
     * current items.
     */
    private void processDataToList(HistoricalTesterDataList<AbstractHistoricalTesterDataItem> readyToGoDataList) {

        boolean loadNextDataChunk = true;
        // The very first call has nothing prefetched, so it plans the first chunk and blocks on it
        // right away. That plan also clears the newly added set, so creators registered before the
        // first pull need no catch-up.
        if (isFirstLoadingIteration) {
            isFirstLoadingIteration = false;
            loadNextChunk(false);
            waitForCurrentLoadingsCompleted();
        } else {

            waitForCurrentLoadingsCompleted();

            // With new creators pending, only their catch-up range is loaded, and the regular
            // prefetch at the end of this call is skipped for this round.
            if (!newlyAddedCreators.isEmpty()) {
                loadNextDataChunk = false;
                loadNextChunk(true);
                waitForCurrentLoadingsCompleted();
            }

        }

        // Each creator's buffer is drained completely into the ready list. If the job is stopped
        // part way, the call returns with the list partly filled and unsorted and without
        // prefetching.
        synchronized (dataCreators) {
            for (Instrument instrument: processedInstruments) {
                if (globalProgressListener.stopJob()) {
                    return;
                }

                List<IHTFlowDataCreator<ITimedData>> creators = dataCreators.get(instrument);
                if (creators == null || creators.isEmpty()) {
                    continue;
                }

                for (IHTFlowDataCreator<ITimedData> creator: creators) {
                    if (globalProgressListener.stopJob()) {
                        return;
                    }

                    if (creator.isLoadingFinished() && creator.isEmpty()) {
                        continue;
                    }

                    while (!creator.isEmpty()) {

                        if (globalProgressListener.stopJob()) {
                            return;
                        }

                        ITimedData timedData = creator.remove();
                        AbstractHistoricalTesterDataItem dataItem = createHTDataItem(timedData, creator);
                        // A null item is the first half of a candle pair, now parked in
                        // oldPeriodsCandlesPairsMap until the other side arrives.
                        if (dataItem != null) {
                            readyToGoDataList.add(dataItem);
                        }
                    }
                }
            }
        }

        // Sorting is done once after draining, because items from different creators and
        // instruments arrive grouped by creator rather than in time order.
        if (readyToGoDataList.size() > 1) {
            readyToGoDataList.sort();
        }

        if (loadNextDataChunk) {
            loadNextChunk(false);
        }
    }



    /**
     * Planning runs under the dataCreators lock, so the creator lists cannot change while tasks
     * are built. Tasks are only submitted here; callers wait on them through loadingsToWait.
     */
    private void loadNextChunk(boolean processNewlyAddedCreatorsOnly) {
        synchronized (dataCreators) {

            List<DataLoadingTask> loadingTasks = new ArrayList<>();

            if (processNewlyAddedCreatorsOnly) {

                // The catch-up start is the end time of the earliest queued item, or else of the
                // last item returned, or else the creator's own start.
                Long lastKnownDataEndTime = null;
                if (!readyToGoDataList.isEmpty()) {
                    lastKnownDataEndTime = readyToGoDataList.getFirst().getEndTime();
                } else if (lastReturnedData != null) {
                    lastKnownDataEndTime = lastReturnedData.getEndTime();
                }

                // Each new creator leaves the pending set whether or not it gets a task, so a
                // skipped one is not retried.
                Iterator<IHTFlowDataCreator<ITimedData>> iterator = newlyAddedCreators.iterator();
                while (iterator.hasNext()) {
                    IHTFlowDataCreator<ITimedData> creator = iterator.next();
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
                    // Catch-up ends just before the next chunk, which already covers the new
                    // creator through dataCreators. For example, with nextChunkPointer at
                    // 7,200,000 ms and the last known end at 5,000,000 ms, the task loads
                    // 5,000,000..7,199,999.
                    long loadTo = nextChunkPointer - 1;
                    // Ranges that are empty or fall outside the manager's from..to bounds get no
                    // task; the to here is the manager's field.
                    if (loadFrom > loadTo ||
                        loadFrom < this.from || loadFrom > this.to ||
                                loadTo > to) {
                        continue;
                    }

                    addOrUpdateLoadingTask(loadingTasks, creator, loadFrom, loadTo);
                }
            } else {

                // A regular chunk includes every registered creator, so pending catch-up entries
                // are no longer needed.
                newlyAddedCreators.clear();
                // Inclusive end; with nextChunkPointer at 0 this is 3,599,999, and the pointer
                // then moves to 3,600,000.
                long chunkEnd = nextChunkPointer + chunkLength - 1; // to be loaded
                // fill needed data for loading
                for (Instrument instrument: processedInstruments) {
                    List<IHTFlowDataCreator<ITimedData>> creators = dataCreators.get(instrument);
                    if (creators == null || creators.isEmpty()) {
                        continue;
                    }

                    // chunkEnd is shared by all creators in this pass, so a clip made for one
                    // creator also applies to the creators after it and to the new
                    // nextChunkPointer.
                    for (IHTFlowDataCreator<ITimedData> creator: creators) {

                        if (creator.isLoadingFinished()) {
                            continue;
                        }

                        if (nextChunkPointer >= to) {
                            creator.dataLoadingFinished();
                            continue;
                        }

                        // A creator still holding undrained data gets no task in this pass.
                        if (creator.isEmpty()) {
                            if (chunkEnd > to) {
                                chunkEnd = to;
                            }

                            long currentTime = feedDataProvider.getCurrentTime();
                            // When the current time falls inside the chunk, the chunk is cut at
                            // the current time and this is the creator's last load. For example,
                            // with the chunk at 10:00..10:59:59.999 and the current time at 10:20,
                            // the task loads 10:00..10:20 and the creator is marked finished.
                            if (nextChunkPointer <= currentTime &&
                                    chunkEnd > currentTime){
                                chunkEnd = currentTime;
                                creator.dataLoadingFinished();
                            }
                            // A chunk that starts after the current time cannot be loaded, so the
                            // creator is finished instead.
                            if (chunkEnd <= currentTime) {
                                addOrUpdateLoadingTask(loadingTasks, creator, nextChunkPointer, chunkEnd);
                            } else {
                                creator.dataLoadingFinished();
                            }
                        }
                    }
                }

                // The pointer advances even when no creator received a task.
                nextChunkPointer = chunkEnd + 1;
            }

            for (DataLoadingTask loadingTask: loadingTasks) {
                Future<?> future = threadPoolExecutor.submit(loadingTask);
                loadingsToWait.add(future);
            }
        }
    }

    /**
     * Tasks are equal when range, mode, instrument, time session and offer side all match.
     * Creators that share these are attached to one task, so a single download feeds all of them.
     * For tick loads, time session and offer side are null, so all tick-sourced creators of an
     * instrument share one load for the same range.
     */
    private void addOrUpdateLoadingTask(List<DataLoadingTask> loadingTasks, IHTFlowDataCreator<?> creator, long from, long to) {
        DataLoadingTask loadingTask = new DataLoadingTask(creator, from, to);
        int index = loadingTasks.indexOf(loadingTask);
        if (index < 0) {
            loadingTasks.add(loadingTask);
        } else {
            loadingTasks.get(index).addCreator(creator);
        }
    }


    /**
     * Blocks on each pending load in submission order. A failure is logged and the future is still
     * dropped, so one failed load does not stop the others from being waited on.
     */
    private void waitForCurrentLoadingsCompleted() {
        Iterator<Future<?>> iterator = loadingsToWait.iterator();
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
     * Time-period candles of non-tick basic periods are paired by instrument, period and candle
     * time. The first side to arrive is parked and null is returned; the second completes the
     * pair, which is then removed from the map and returned as one item. Every other feed yields a
     * single item wrapping the data and its creator.
     */
    private <T extends ITimedData, FD extends IFeedDescriptor> AbstractHistoricalTesterDataItem createHTDataItem(
            T data, IHTFlowDataCreator<ITimedData> creatorParent) {

        AbstractHistoricalTesterDataItem dataItem = null;
        IFeedDescriptor fd = creatorParent.getFeedDescriptor();
        Period period = fd.getPeriod();
        if (DataType.TIME_PERIOD_AGGREGATION.equals(fd.getDataType()) &&
            !period.isTickBasedPeriod() && OLD_BASIC_PERIODS.containsKey(period)) {

            Long instrumentPeriodHash = HistoricalTesterUtils.calculateInstrumentPeriodHash(fd.getInstrument(), period);
            Long dataTime = data.getTime();
            HistoricalTesterDataItemPair dataPair = oldPeriodsCandlesPairsMap.get(instrumentPeriodHash, dataTime);
            if (dataPair == null) {
                dataPair = new HistoricalTesterDataItemPair(creatorParent);
                dataPair.setData(fd.getOfferSide(), data);
                oldPeriodsCandlesPairsMap.put(instrumentPeriodHash, dataTime, dataPair);
            } else {
                // The second arrival must be the opposite side with the same time; receiving the
                // same side again, or an empty or mismatched partner, throws
                // IllegalStateException.
                if ((dataPair.getData(fd.getOfferSide()) != null) ||
                        (dataPair.getOtherSideData(fd.getOfferSide()) == null) ||
                        (dataPair.getOtherSideData(fd.getOfferSide()).getTime() != data.getTime())) {
                    throw new IllegalStateException("Problem with bar <" + data + "> for the offer side <"+fd.getOfferSide()+">, existing data pair "+dataPair);
                }
                oldPeriodsCandlesPairsMap.remove(instrumentPeriodHash, dataTime);
                dataPair.setData(fd.getOfferSide(), data);
                dataItem = dataPair;
            }
        } else {
            dataItem = new HistoricalTesterSingleDataItem(data, creatorParent);
        }
        return dataItem;
    }


    @Override
    public void stopAllDataLoadings() {
        for (Instrument instrument: processedInstruments) {
            stopDataLoading(instrument);
        }
        shutdownThreadPoolExecutor();
    }

    /**
     * Guarded so that repeated stops and end-of-data paths can call it any number of times.
     */
    private void shutdownThreadPoolExecutor() {
        if (!threadPoolExecutor.isShutdown()) {
            threadPoolExecutor.shutdown();
        }
    }

    @Override
    public void stopDataLoading(Instrument instrument) {
        synchronized (dataCreators) {
            List<IHTFlowDataCreator<ITimedData>> creators = dataCreators.get(instrument);
            if (creators != null) {
                for (IHTFlowDataCreator<ITimedData> c: creators) {
                    c.stopDataLoading();
                }
            }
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
        // Unmodifiable view of the live set, so it reflects instruments added later.
        return Collections.unmodifiableSet(processedInstruments);
    }

    @Override
    public Set<Instrument> getInitialInstruments() {
        return Collections.unmodifiableSet(initialInstruments);
    }

    @Override
    public String toString() {
        return customTicksLoadingDescriptor + ", from=" + DateUtils.format(from) + ", to=" + DateUtils.format(to) +
                ", processedInstruments=" + processedInstruments;
    }

    /**
     * One load of a time range whose results are fanned out to every attached creator. It loads
     * either time-session candles or custom ticks, and afterwards it reports the range as loaded
     * or stops its creators.
     */
    private class DataLoadingTask implements Runnable {

        private final List<IHTFlowDataCreator<?>> creators = new ArrayList<>();
        private final long from;
        private final long to;
        private final boolean loadCandles;
        private final Instrument instrument;
        private final Period timeSession;
        private final OfferSide offerSide;

        public DataLoadingTask(IHTFlowDataCreator<?> creator, long from, long to) {
            creators.add(creator);
            this.from = from;
            this.to = to;

            IFeedDescriptor feedDescriptor = creator.getFeedDescriptor();
            // Candles are loaded only for a time-session-based data type whose time session is set
            // and is not TICK; otherwise ticks are loaded through the custom ticks descriptor.
            if (feedDescriptor.getTimeSession() != null && !Period.TICK.equals(feedDescriptor.getTimeSession()) &&
                    DataCacheUtils.isTimeSessionBasedDataType(feedDescriptor.getDataType())) {
                loadCandles = true;
                instrument = feedDescriptor.getInstrument();
                timeSession = feedDescriptor.getTimeSession();
                offerSide = feedDescriptor.getOfferSide();
            } else {
                loadCandles = false;
                instrument = feedDescriptor.getInstrument();
                timeSession = null;
                offerSide = null;
            }
        }

        public void addCreator(IHTFlowDataCreator<?> creator) {
            creators.add(creator);
        }

        @Override
        public void run() {
            // The load stops when the global job stops or when every attached creator reports
            // stopped, so one active creator keeps a shared load running.
            LoadingProgressListenerImpl progressListener = new LoadingProgressListenerImpl() {
                @Override
                public boolean stopJob() {
                    if (globalProgressListener.stopJob()) {
                        return true;
                    }

                    for (IHTFlowDataCreator<?> creator: creators) {
                        if (!creator.isLoadingStopped()) {
                            return false;
                        }
                    }
                    return true;
                }
            };

            try {
                if (!progressListener.stopJob()) {
                    // Array holder so the anonymous listener can set a flag that run reads after
                    // the load returns.
                    final boolean[] gotSomething = new boolean[]{false};
                    LiveFeedListener feedListener = new LiveFeedListener() {

                        @Override
                        public void newCandle(Instrument instrument, Period period, OfferSide side, long time, double open, double close, double low, double high, double vol) {
                            // Each creator gets its own CandleData or TickData instance built from
                            // the same values.
                            for (IHTFlowDataCreator<?> creator: creators) {
                                creator.candleReceived(new CandleData(time, open, close, low, high, vol));
                            }
                            gotSomething[0] = true;
                        }

                        @Override
                        public void newTick(Instrument instrument, long time, double ask, double bid, double askVol, double bidVol) {
                            for (IHTFlowDataCreator<?> creator: creators) {
                                creator.tickReceived(new TickData(time, ask, bid, askVol, bidVol));
                            }
                            gotSomething[0] = true;
                        }
                    };

                    if (loadCandles) {
                        // Both ends are aligned through getCandleStartFast on the time-session
                        // period before loading.
                        feedDataProvider.loadCandlesData(instrument, timeSession, offerSide,
                                DataCacheUtils.getCandleStartFast(timeSession, from),
                                DataCacheUtils.getCandleStartFast(timeSession, to), feedListener, progressListener);
                    } else {
                        feedDataProvider.loadCustomTicksSynched(instrument,
                                customTicksLoadingDescriptor, from, to, feedListener, progressListener);
                    }

                    // If nothing arrived and a protocol handler is available, the task waits for
                    // the transport client to come online. The wait runs at most 100 rounds of
                    // roughly one second each and ends early on a stop.
                    if (!gotSomething[0]) {
                        ICurvesProtocolHandler protocolHandler = FeedDataProvider.getCurvesProtocolHandler();
                        if (protocolHandler != null) {
                            Object sync = new Object();
                            Integer counter = 0;
                            synchronized (sync) {
                                // nothing arrived: wait a while for the transport client to come online
                                while (!protocolHandler.isTransportClientOnline(1000)
                                        && (counter < 100)) {
                                    try {
                                        // No other thread ever notifies this local monitor, so the
                                        // wait acts as a timed pause.
                                        sync.wait(1000);
                                        if (progressListener.stopJob()) {
                                            break;
                                        }
                                    } catch (InterruptedException e) {
                                        // keep waiting
                                    } finally {
                                        // Counted in finally, so an interrupted wait still uses up
                                        // one of the 100 rounds.
                                        counter = counter + 1;
                                    }

                                }
                            }
                        }
                    }

                }


                // The range is reported as loaded to every creator unless the job was stopped, in
                // which case each creator is stopped instead.
                if (!progressListener.stopJob()) {
                    for (IHTFlowDataCreator<?> creator : creators) {
                        creator.dataLoaded(from, to);
                    }
                } else {
                    for (IHTFlowDataCreator<?> creator : creators) {
                        creator.stopDataLoading();
                    }
                }

            } catch (Throwable t) {
                // Errors are logged and not rethrown, so the future completes normally and the
                // waiting thread sees no failure.
                LOGGER.error("Failed to load next data chunk for "+creators, t);
            }
        }

        @Override
        public int hashCode() {
            int hash = 5;
            hash = 97 * hash + (int) (this.from ^ (this.from >>> 32));
            hash = 97 * hash + (int) (this.to ^ (this.to >>> 32));
            hash = 97 * hash + (this.loadCandles ? 1 : 0);
            hash = 97 * hash + Objects.hashCode(this.instrument);
            hash = 97 * hash + Objects.hashCode(this.timeSession);
            hash = 97 * hash + Objects.hashCode(this.offerSide);
            return hash;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            final DataLoadingTask other = (DataLoadingTask) obj;
            if (this.from != other.from) {
                return false;
            }
            if (this.to != other.to) {
                return false;
            }
            if (this.loadCandles != other.loadCandles) {
                return false;
            }
            // Instrument and offer side are compared by reference, while the time session uses
            // Objects.equals.
            if (this.instrument != other.instrument) {
                return false;
            }
            if (!Objects.equals(this.timeSession, other.timeSession)) {
                return false;
            }
            if (this.offerSide != other.offerSide) {
                return false;
            }
            return true;
        }

        @Override
        public String toString() {
            return "DataLoadingTask{" + "from=" + DateUtils.format(from) + ", to=" + DateUtils.format(to) + ", loadCandles=" + loadCandles + ", instrument=" + instrument + ", timeSession=" + timeSession + ", offerSide=" + offerSide + ", creators=" + creators + '}';
        }

    }



}
