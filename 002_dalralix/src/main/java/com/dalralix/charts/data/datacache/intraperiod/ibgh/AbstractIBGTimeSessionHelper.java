/*
 * Keeps in-progress price-aggregation bars up to date for each feed descriptor, feeding ticks for
 * tick-session descriptors or completed candles for other time sessions into a per-descriptor
 * creator. startToFillInProgress registers the creator, subscribes to feed notifications and
 * starts asynchLoadLast. That job seeds the creator with the last loaded bar, replays the ticks or
 * candles that arrived since that bar, fires the results and then notifies waiting listeners. Live
 * ticks arrive through processTick and completed candles through a listener made per descriptor;
 * both skip creators that are not yet ready. Every creator call is made under the creator's own
 * monitor, and stopToFillInProgress reverses the subscriptions.
 */
package com.dalralix.charts.data.datacache.intraperiod.ibgh;

import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.feed.IKagi;
import com.dalralix.api.feed.ILineBreak;
import com.dalralix.api.feed.IPriceAggregationBar;
import com.dalralix.api.feed.ITailoredFeedDescriptor;
import com.dalralix.charts.data.datacache.CandleData;
import com.dalralix.charts.data.datacache.Data;
import com.dalralix.charts.data.datacache.DataCacheException;
import com.dalralix.charts.data.datacache.DataCacheUtils;
import com.dalralix.charts.data.datacache.FeedDataProvider;
import com.dalralix.charts.data.datacache.LiveFeedListener;
import com.dalralix.charts.data.datacache.LoadingProgressAdapter;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.data.datacache.intraperiod.FeedListenerKeyBean;
import com.dalralix.charts.data.datacache.intraperiod.ICandleProcessor;
import com.dalralix.charts.data.datacache.intraperiod.ITickProcessor;
import com.dalralix.charts.data.datacache.intraperiod.IWaitable;
import com.dalralix.charts.data.datacache.intraperiod.IntraperiodBarsGenerator;
import com.dalralix.charts.data.datacache.intraperiod.LastBarLoadingProgressListener;
import com.dalralix.charts.data.datacache.kagi.IKagiCreator;
import com.dalralix.charts.data.datacache.kagi.KagiCreator;
import com.dalralix.charts.data.datacache.nlinebreak.ILineBreakCreator;
import com.dalralix.charts.data.datacache.nlinebreak.LineBreakCreator;
import com.dalralix.charts.data.datacache.pamanager.IPACacheManager;
import com.dalralix.charts.data.datacache.pamanager.dataload.beforetimeafter.IPercentLoadingProgressListener;
import com.dalralix.charts.data.datacache.priceaggregation.AbstractPriceAggregationData;
import com.dalralix.charts.data.datacache.priceaggregation.IPriceAggregationCreator;
import com.dalralix.charts.data.datacache.priceaggregation.IPriceAggregationLiveFeedListener;
import com.dalralix.charts.data.datacache.priceaggregation.ISessionCreator;
import com.dalralix.charts.data.datacache.priceaggregation.dataprovider.IPriceAggregationDataProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class AbstractIBGTimeSessionHelper<D extends IPriceAggregationBar, SD extends Data, L extends IPriceAggregationLiveFeedListener<D>, FD extends ITailoredFeedDescriptor<D>, K extends IPriceAggregationCreator<D, TickData, L, FD>> extends AbstractIBGHelper<D, L, FD, K> {

    /**
     * Completed-candle listener per descriptor, subscribed to period notifications; filled only
     * for non-tick time sessions and removed and unsubscribed in stopToFillInProgress.
     */
    private final Map<FD, LiveFeedListener> completedInProgressCandlesListeners = new ConcurrentHashMap<FD, LiveFeedListener>();
    /**
     * In-progress candle listener per descriptor, registered with the feed provider for non-tick
     * time sessions and removed again in stopToFillInProgress.
     */
    private final Map<FD, LiveFeedListener> inProgressCandlesListeners = new ConcurrentHashMap<FD, LiveFeedListener>();

    public AbstractIBGTimeSessionHelper(IPACacheManager paCacheManager, IPriceAggregationDataProvider priceAggregationDataProvider,
            IntraperiodBarsGenerator intraperiodBarsGenerator) {
        super(paCacheManager, priceAggregationDataProvider, intraperiodBarsGenerator);
    }

    /**
     * Analysis and reading the last data happen under one lock, so the returned bar reflects
     * exactly this tick. The monitor is reentrant, so callers that already hold the creator's
     * lock, such as processTick, can call this.
     */
    @Override
    protected D analyseTick(K creator, TickData tick, FD descriptor) {
        synchronized(creator) {
            creator.analyse(tick);
            return getLastData(creator);
        }
    }

    /**
     * Only creators whose descriptor has this instrument and a TICK time session get the tick.
     * Creators for candle sessions are fed by their completed-candle listener instead.
     */
    @Override
    public void processTick(Instrument instrument, TickData tickData) {
        for (Map.Entry<FD, K> entry: inProgressCreators.entrySet()) {
            if (entry.getKey().getInstrument().equals(instrument) && Period.TICK.equals(entry.getKey().getTimeSession())) {
                K creator = entry.getValue();
                D dd;
                // The readiness check and the analysis share the lock so neither can interleave
                // with setupLastData in the loading job. A creator that is not ready is skipped,
                // and its loading job later replays the ticks received while the last bar was
                // loading.
                synchronized(creator) {
                    if (!creator.isReady()) {
                        continue;
                    }
                    dd = analyseTick(creator, tickData, entry.getKey());
                }
                // The update is fired after the lock is released, so listeners never run while
                // holding the creator's monitor.
                if (dd != null) {
                    fireInProgressUpdated(entry.getKey(), dd);
                }
            }
        }
    }

    /**
     * Superclass cleanup runs first. For candle sessions, both listener maps are emptied with
     * remove, so a second call finds null and unsubscribes nothing more.
     */
    @Override
    public void stopToFillInProgress(final FD descriptor) {
        super.stopToFillInProgress(descriptor);
        if (!Period.TICK.equals(descriptor.getTimeSession())) {
            LiveFeedListener listener = completedInProgressCandlesListeners.remove(descriptor);
            if (listener != null) {
                paCacheManager.getFeedDataProvider().unsubscribeFromPeriodNotifications(descriptor.getInstrument(),
                        descriptor.getTimeSession(), descriptor.getOfferSide(), listener);
            }
            LiveFeedListener inProgressListener = inProgressCandlesListeners.remove(descriptor);
            if (inProgressListener != null) {
                paCacheManager.getFeedDataProvider().removeInProgressCandleListener(descriptor.getInstrument(),
                        descriptor.getTimeSession(), descriptor.getOfferSide(), inProgressListener);
            }
        }
    }

    /**
     * Only the thread whose creator wins putIfAbsent subscribes and starts loading, and that
     * caller's listener is served by the loading job. Any later caller for the same descriptor
     * gets the last data at once, or is queued if loading has not produced any yet.
     */
    @Override
    public void startToFillInProgress(final FD descriptor, L inProgressBarLoadedListener, IPercentLoadingProgressListener progressListener) {
        K creator = inProgressCreators.get(descriptor);
        if (creator == null) {
            creator = createFlowCreator(descriptor);

            // The adapter is attached before the creator is published in the map, so no output
            // from it can be missed.
            creator.addListener(createListenerAdapter(descriptor));

            // If two threads start the same descriptor at once, only one creator is kept. The
            // losing thread drops its own creator and continues below with the existing one.
            K existing = inProgressCreators.putIfAbsent(descriptor, creator);
            if (existing == null) {
                L listenerForCompleted = createListenerForCompleted(descriptor);
                completedInProgressBarsListeners.put(descriptor, listenerForCompleted);
                addNotificationListener(descriptor, listenerForCompleted);
                try {
                    // A failure here is only logged; loading of the last bar still goes ahead.
                    subscribeCacheDayLoading(descriptor);
                } catch (DataCacheException e) {
                    LOGGER.error(e.getMessage(), e);
                }
                // Loading starts before the candle subscriptions exist. Candles arriving while the
                // creator is not ready are dropped by the listener and picked up by the replay
                // step of the loading job.
                asynchLoadLast(descriptor, creator, inProgressBarLoadedListener, progressListener);
                if (!Period.TICK.equals(descriptor.getTimeSession())) {
                    final K finalCreator = creator;
                    LiveFeedListener completedCandleListener = new LiveFeedListener() {

                        @Override
                        public void newTick(Instrument instrument, long time, double ask, double bid, double askVol, double bidVol) {
                        }

                        @Override
                        public void newCandle(Instrument instrument, Period period, OfferSide offerSide, long time, double open,
                                double close, double low, double high, double vol) {
                            // Zero-volume candles are ignored here, matching the candle processor
                            // used during replay.
                            if (vol == 0d) {
                                return;
                            }
                            D dd;
                            synchronized (finalCreator) {
                                // A creator that is not ready is skipped. Its loading job later
                                // replays the candles received while the last bar was loading.
                                if (!finalCreator.isReady()) {
                                    return;
                                }
                                dd = analyseCandle(finalCreator, new CandleData(time, open, close, low, high, vol), descriptor);
                            }
                            if (dd != null) {
                                fireInProgressUpdated(descriptor, dd);
                            }
                        }
                    };
                    completedInProgressCandlesListeners.put(descriptor, completedCandleListener);
                    LiveFeedListener inProgressListener = new LiveFeedListener() {

                        @Override
                        public void newTick(Instrument instrument, long time, double ask, double bid, double askVol, double bidVol) {
                            
                        }

                        @Override
                        public void newCandle(Instrument instrument, Period period, OfferSide offerSide, long time, double open,
                                double close, double low, double high, double vol) {
                        }
                    };
                    inProgressCandlesListeners.put(descriptor, inProgressListener);
                    // If either registration fails, stopToFillInProgress undoes the creator
                    // registration and any listeners already recorded for this descriptor.
                    try {
                        paCacheManager.getFeedDataProvider().addInProgressCandleListener(descriptor.getInstrument(), descriptor.getTimeSession(),
                                descriptor.getOfferSide(), inProgressListener);
                        paCacheManager.getFeedDataProvider().subscribeToPeriodNotifications(descriptor.getInstrument(),
                                descriptor.getTimeSession(), descriptor.getOfferSide(), completedCandleListener);
                    } catch (DataCacheException e) {
                        LOGGER.error(e.getMessage(), e);
                        stopToFillInProgress(descriptor);
                    }
                }
                // The first caller's listener is not notified here; asynchLoadLast delivers the
                // last data to it when loading ends.
                return;
            } else {
                creator = existing;
            }
        }
        // Null last data means loading is still running. The listener is queued under a key for
        // this descriptor and is reached by informListeners at the end of asynchLoadLast.
        if (inProgressBarLoadedListener != null) {
            D lastData = getLastData(creator);
            if (lastData == null) {
                synchronized (waitingForInProgressBarListeners) {
                    FeedListenerKeyBean key = new FeedListenerKeyBean(descriptor);
                    List<L> listeners = waitingForInProgressBarListeners.computeIfAbsent(key, k -> new CopyOnWriteArrayList<>());
                    listeners.add(inProgressBarLoadedListener);
                }
                return;
            }
            inProgressBarLoadedListener.newPriceData(lastData);
        }
    }

    /**
     * Gives the end time of a loaded last bar. Replay of ticks or candles starts just after this
     * time.
     */
    protected abstract long getLastDataEndTime(K creator, D lastData);

    public D[] loadLast(ITailoredFeedDescriptor<ILineBreak> descriptor, LastBarLoadingProgressListener progressListener, int numOfLastBars) {
        throw new RuntimeException("Must override this method!");
    }

    /**
     * Runs on the bars generator through invoke. It waits for ticks, loads the last bar, seeds the
     * creator, replays the data since that bar, fires the collected results, then tells the direct
     * listener and the queued listeners.
     */
    @Override
    protected void asynchLoadLast(final FD descriptor, final K creator, final L inProgressBarLoadedListener, final IPercentLoadingProgressListener progressListener) {
        Runnable runnable = new Runnable() {
            public void run() {
                try {
                    IWaitable waitable = new IWaitable() {
                        @Override
                        public boolean mustWait() {
                            return isInProgressLoadingNow(descriptor);
                        }
                    };
                    // The waitable keeps the wait going while in-progress loading for this
                    // descriptor is running. A false result abandons the job before anything is
                    // loaded.
                    boolean canContinue = intraperiodBarsGenerator.waitForTicks(descriptor.getInstrument(), waitable);
                    if (!canContinue) {
                        return;
                    }
                    // The progress listener is registered per descriptor while loading, so it can
                    // be told to stop. stopJob is checked after the load and again after the
                    // creator is seeded.
                    LastBarLoadingProgressListener lastBarLoadingListener = new LastBarLoadingProgressListener();
                    progressListener.setOriginalListener(lastBarLoadingListener);
                    List<LastBarLoadingProgressListener> listenerList = lastBarLoadingProgressListeners.computeIfAbsent(descriptor, k -> new CopyOnWriteArrayList<>());
                    listenerList.add(lastBarLoadingListener);
                    D lastBar = loadLast(descriptor, progressListener);
                    // When stopped during the load, the job unregisters and exits without touching
                    // the creator.
                    if (lastBarLoadingListener.stopJob()) {
                        listenerList.remove(lastBarLoadingListener);
                        return;
                    }
                    if (lastBar != null) {
                        // Line-break and Kagi creators are seeded with an array of bars loaded
                        // around the last bar. All other creators receive just the single bar.
                        if (creator instanceof ILineBreakCreator) {//TODO move to creator?
                            ILineBreak[] lastBars = priceAggregationDataProvider.loadLineBreaksForCreator(descriptor, (ILineBreak) lastBar);//TODO load asynch...?
                            synchronized (creator) {
                                ((LineBreakCreator) creator).setupLastData(lastBars);
                            }
                        } else if (creator instanceof IKagiCreator) {
                            IKagi[] lastBars = priceAggregationDataProvider.loadKagiForCreator(descriptor, (IKagi) lastBar);//TODO load asynch...?
                            synchronized (creator) {
                                ((KagiCreator) creator).setupLastData(lastBars);
                            }
                        } else {
                            synchronized (creator) {
                                creator.setupLastData(lastBar);
                            }
                        }
                    }

                    listenerList.remove(lastBarLoadingListener);
                    if (lastBarLoadingListener.stopJob()) {
                        return;
                    }
                    // If the descriptor was removed while loading, for example by
                    // stopToFillInProgress, there is nothing left to replay into.
                    if (inProgressCreators.get(descriptor) == null) {
                        return;
                    }

                    // With no last bar, replay starts at the trading session start for the current
                    // time.
                    long lastBarEndTime = (lastBar == null? DataCacheUtils.getTradingSessionStart(FeedDataProvider.getDefaultInstance().getCurrentTime()) : getLastDataEndTime(creator, lastBar));
                    final List<D> dataForFire = new ArrayList<D>();
                    if (Period.TICK.equals(descriptor.getTimeSession())) {
                        ITickProcessor tickProcessor = new ITickProcessor() {
                            @Override
                            public void processTick(TickData tick) {
                                D dd = analyseTick(creator, tick, descriptor);
                                // Consecutive equal results are collapsed, so ticks that leave the
                                // bar unchanged add it only once. For example, three ticks all
                                // returning bar D1 leave a single D1 in the list.
                                if (dd != null && (dataForFire.isEmpty() || !dataForFire.get(dataForFire.size() - 1).equals(dd))) {
                                    dataForFire.add(dd);
                                }
                            }
                        };
                        // History ticks are loaded only when the instrument's last tick is later
                        // than the last bar. For example, with lastBarEndTime 1000 and a last tick
                        // at 1500, ticks 1001 to 1500 are loaded.
                        long currentInstrumentTime = paCacheManager.getFeedDataProvider().getLastTickTime(descriptor.getInstrument());
                        final long[] lastGivenTickTime = new long[] {Long.MIN_VALUE};
                        if (currentInstrumentTime > lastBarEndTime){
                            LiveFeedListener tickListener = new LiveFeedListener() {

                                @Override
                                public void newTick(Instrument instrument, long time, double ask, double bid, double askVol, double bidVol) {
                                    tickProcessor.processTick(new TickData(time, ask, bid, askVol, bidVol));
                                    lastGivenTickTime[0] = time;
                                }

                                @Override
                                public void newCandle(Instrument instrument, Period period, OfferSide offerSide, long time, double open,
                                        double close, double low, double high, double vol) {
                                }
                            };
                            paCacheManager.getFeedDataProvider().loadTicksDataSynched(descriptor.getInstrument(), lastBarEndTime + 1L, currentInstrumentTime, tickListener, new LoadingProgressAdapter(){});
                        }
                        // Ticks buffered during loading are replayed from 1 ms after the last tick
                        // loaded above, or from lastBarEndTime + 1 if none was loaded. With a last
                        // loaded tick at 1500, replay starts at 1501.
                        intraperiodBarsGenerator.processLastReceivedTicksWhileLastBarWasLoading(
                                lastGivenTickTime[0] > Long.MIN_VALUE? (lastGivenTickTime[0] + 1L) : (lastBarEndTime + 1L),
                                        descriptor.getInstrument(), tickProcessor);

                    } else {
                        // For candle sessions the end time is snapped to the start of the candle
                        // containing it, so the next candle to load can be computed from there.
                        lastBarEndTime = DataCacheUtils.getCandleStartFast(descriptor.getTimeSession(), lastBarEndTime);
                        ICandleProcessor candleProcessor = new ICandleProcessor() {
                            @Override
                            public void processCandle(CandleData candle) {
                                if (candle.getVolume() == 0d) {
                                    return;
                                }
                                
                                D dd = analyseCandle(creator, candle, descriptor);
                                if (dd != null && (dataForFire.isEmpty() || !dataForFire.get(dataForFire.size() - 1).equals(dd))) {
                                    dataForFire.add(dd);
                                }
                            }
                        };
                        long currentInstrumentTime = paCacheManager.getFeedDataProvider().getCurrentTime(descriptor.getInstrument());
                        final long[] lastGivenCandleTime = new long[] {Long.MIN_VALUE};
                        // loadTo is first the start of the candle containing the current time.
                        // When the provider has an in-progress candle, loadTo moves to the candle
                        // before it, so only completed candles are loaded. For example, with
                        // one-minute candles, an in-progress candle at minute 5 and a last bar in
                        // minute 1, candles for minutes 2 to 4 are loaded.
                        if (currentInstrumentTime > Long.MIN_VALUE) {
                            if(DataCacheUtils.getCandleStartFast(descriptor.getTimeSession(), currentInstrumentTime) > lastBarEndTime) {
                                // Load the completed candles between the last bar and the in-progress candle.
                                long loadTo = DataCacheUtils.getCandleStartFast(descriptor.getTimeSession(), currentInstrumentTime);
                                CandleData inProgressCandle = paCacheManager.getFeedDataProvider().getInProgressCandle(descriptor.getInstrument(), descriptor.getTimeSession(), descriptor.getOfferSide());
                                if (inProgressCandle != null) {
                                    loadTo = DataCacheUtils.getPreviousCandleStartFast(descriptor.getTimeSession(), inProgressCandle.getTime());
                                }
                                if (loadTo > lastBarEndTime) {
                                    LiveFeedListener candleListener = new LiveFeedListener() {

                                        @Override
                                        public void newTick(Instrument instrument, long time, double ask, double bid, double askVol, double bidVol) {
                                        }

                                        @Override
                                        public void newCandle(Instrument instrument, Period period, OfferSide offerSide, long time, double open,
                                                double close, double low, double high, double vol) {
                                            candleProcessor.processCandle(new CandleData(time, open, close, low, high, vol));
                                            lastGivenCandleTime[0] = time;
                                        }
                                    };
                                    paCacheManager.getFeedDataProvider().loadCandlesDataSynched(descriptor.getInstrument(), descriptor.getTimeSession(), descriptor.getOfferSide(), DataCacheUtils.getNextCandleStartFast(descriptor.getTimeSession(), lastBarEndTime),
                                            loadTo, candleListener, new LoadingProgressAdapter(){});
                                }
                            }
                        }
                        //process also candles received while the last bar was loading
                        long loadAdditionalFrom = lastGivenCandleTime[0] > Long.MIN_VALUE?
                                DataCacheUtils.getNextCandleStartFast(descriptor.getTimeSession(), lastGivenCandleTime[0]) :
                                    DataCacheUtils.getNextCandleStartFast(descriptor.getTimeSession(), lastBarEndTime);
                        intraperiodBarsGenerator.processLastReceivedCandleWhileLastBarWasLoading(
                                loadAdditionalFrom,
                                descriptor.getInstrument(), descriptor.getOfferSide(), descriptor.getTimeSession(), candleProcessor);
                    }

                    // Results are fired only after all replay is done, outside any creator lock.
                    for (D dd : dataForFire) {
                        fireInProgressUpdated(descriptor, dd);
                    }

                    // The same last data goes to the caller's listener and to listeners queued by
                    // later start calls.
                    D lastData = getLastData(creator);
                    if (inProgressBarLoadedListener != null) {
                        inProgressBarLoadedListener.newPriceData(lastData);
                    }

                    // if someone needs informing about in-progress state
                    FeedListenerKeyBean key = new FeedListenerKeyBean(descriptor);
                    informListeners(key, lastData);
                } catch (Throwable t) {
                    LOGGER.error("Failed to load in progress bar: " + t.getLocalizedMessage() + ", [" + descriptor + "]", t);
                    stopToFillInProgress(descriptor);
                }
            }
        };
        intraperiodBarsGenerator.invoke(runnable);
    }

    /**
     * The creator is cast to ISessionCreator, so candle analysis needs creators of that type; any
     * other type fails with ClassCastException. The last data is read under the same lock as the
     * analysis.
     */
    D analyseCandle(K creator, CandleData candle, FD descriptor) {
        synchronized (creator) {
            ((ISessionCreator) creator).analyse(candle);
            return getLastData(creator);
        }
    }

    @Override
    public D getInProgress(FD descriptor) {
        return null;
    }

    /**
     * Returns null when no creator exists or it has no completed bar yet. Otherwise it returns the
     * value from createClone, taken under the creator lock, rather than the creator's own object.
     */
    public D getLastCompleted(FD descriptor) {
        D result = null;
        K creator = getInProgressCreator(descriptor);
        if (creator != null) {
            synchronized (creator) {
                D lastCompleted = creator.getLastCompletedData();
                if (lastCompleted != null) {
                    result = (D) createClone((AbstractPriceAggregationData) lastCompleted);
                }
            }
        }
        return result;
    }

    /**
     * Falls back to a synchronous loadLast on the calling thread when no completed bar is held. In
     * that path progressListener must be non-null, because setOriginalListener is called on it.
     * The listener stays registered only while loading, so a stop request can reach it, and the
     * result can still be null.
     */
    public D getOrLoadLastCompleted(final FD descriptor, IPercentLoadingProgressListener progressListener) {
        D bar = getLastCompleted(descriptor);
        if (bar == null) {
            LastBarLoadingProgressListener lastBarLoadingListener = new LastBarLoadingProgressListener();
            progressListener.setOriginalListener(lastBarLoadingListener);
            List<LastBarLoadingProgressListener> listenerList = lastBarLoadingProgressListeners.computeIfAbsent(descriptor, k -> new CopyOnWriteArrayList<>());
            listenerList.add(lastBarLoadingListener);
            bar = loadLast(descriptor, progressListener);
            listenerList.remove(lastBarLoadingListener);
        }
        return bar;
    }



}
