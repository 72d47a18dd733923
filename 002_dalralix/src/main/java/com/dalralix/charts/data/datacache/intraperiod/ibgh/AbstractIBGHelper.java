/*
 * Follows the price-aggregated feeds of one bar type. startToFillInProgress registers a creator
 * per feed and starts asynchLoadLast on the generator's pool. That job waits for ticks, loads the
 * last stored bar into the creator, catches it up with historic and then kept live ticks, and
 * tells the waiting listeners. After that, processTick keeps the creator going with live ticks and
 * hands a clone of its bar to the in-progress listeners after each tick. A feed counts as followed
 * while its creator is in inProgressCreators; stopToFillInProgress removes it, which makes a
 * running load quit.
 */
package com.dalralix.charts.data.datacache.intraperiod.ibgh;

import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.feed.IPriceAggregationBar;
import com.dalralix.api.feed.ITailoredFeedDescriptor;
import com.dalralix.charts.data.datacache.DataCacheException;
import com.dalralix.charts.data.datacache.LiveFeedListener;
import com.dalralix.charts.data.datacache.LoadingProgressAdapter;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.data.datacache.intraperiod.FeedListenerKeyBean;
import com.dalralix.charts.data.datacache.intraperiod.ITickProcessor;
import com.dalralix.charts.data.datacache.intraperiod.IWaitable;
import com.dalralix.charts.data.datacache.intraperiod.IntraperiodBarsGenerator;
import com.dalralix.charts.data.datacache.intraperiod.LastBarLoadingProgressListener;
import com.dalralix.charts.data.datacache.pamanager.IPACacheManager;
import com.dalralix.charts.data.datacache.pamanager.dataload.beforetimeafter.IPercentLoadingProgressListener;
import com.dalralix.charts.data.datacache.priceaggregation.AbstractPriceAggregationData;
import com.dalralix.charts.data.datacache.priceaggregation.IPriceAggregationCreator;
import com.dalralix.charts.data.datacache.priceaggregation.IPriceAggregationLiveFeedListener;
import com.dalralix.charts.data.datacache.priceaggregation.dataprovider.IPriceAggregationDataProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Builds the bar in progress of the followed feeds of one bar type from live ticks. For each feed
 * a flow creator is loaded with the last stored bar and then fed the ticks since; each change of
 * its bar goes to the feed's in-progress listeners, each completed bar to its notification
 * listeners.
 */
public abstract class AbstractIBGHelper<D extends IPriceAggregationBar, L extends IPriceAggregationLiveFeedListener<D>, FD extends ITailoredFeedDescriptor<D>, K extends IPriceAggregationCreator<D, TickData, L, FD>> {

    protected static final Logger LOGGER = LoggerFactory.getLogger(AbstractIBGHelper.class);

    protected final IPACacheManager paCacheManager;
    protected final IPriceAggregationDataProvider priceAggregationDataProvider;
    protected final IntraperiodBarsGenerator intraperiodBarsGenerator;

    /**
     * A key in this map is what makes a feed followed, and processTick, isInProgressLoadingNow and
     * the load job all check it.
     */
    protected final Map<FD, K> inProgressCreators = new ConcurrentHashMap<FD, K>();
    /**
     * Holds the subclass listener that stores a feed's completed bars, so stopToFillInProgress can
     * remove it from the notification listeners.
     */
    protected final Map<FD, L> completedInProgressBarsListeners = new ConcurrentHashMap<FD, L>();
    /**
     * Listeners that asked for the bar before the first load ended. informListeners empties the
     * entry once the load is done.
     */
    protected final Map<FeedListenerKeyBean, List<L>> waitingForInProgressBarListeners = new ConcurrentHashMap<FeedListenerKeyBean, List<L>>();
    /**
     * Progress listeners of the running last-bar loads, kept so that stopping a feed can stop its
     * loads.
     */
    protected final Map<FD, List<LastBarLoadingProgressListener>> lastBarLoadingProgressListeners = new ConcurrentHashMap<FD, List<LastBarLoadingProgressListener>>();

    private final Map<FD, List<L>> inProgressListeners = new ConcurrentHashMap<FD, List<L>>();
    private final Map<FD, List<L>> notificationListeners = new ConcurrentHashMap<FD, List<L>>();

    public AbstractIBGHelper(IPACacheManager paCacheManager, IPriceAggregationDataProvider priceAggregationDataProvider,
            IntraperiodBarsGenerator intraperiodBarsGenerator) {
        this.paCacheManager = paCacheManager;
        this.priceAggregationDataProvider = priceAggregationDataProvider;
        this.intraperiodBarsGenerator = intraperiodBarsGenerator;
    }

    protected abstract K createFlowCreator(FD descriptor);

    /**
     * @return the listener the creator hands its completed bars to
     */
    protected abstract L createListenerAdapter(FD descriptor);

    /**
     * @return the notification listener that stores the completed bars
     */
    protected abstract L createListenerForCompleted(FD descriptor);

    /**
     * @return the last bar of the feed up to now, or null
     */
    public abstract D loadLast(FD descriptor, IPercentLoadingProgressListener progressListener);

    protected abstract void subscribeCacheDayLoading(FD descriptor) throws DataCacheException;

    /**
     * Starts to follow the feed, unless it is followed already. The listener, if any, gets the bar
     * in progress once it is known.
     */
    public void startToFillInProgress(final FD descriptor, L inProgressBarLoadedListener, IPercentLoadingProgressListener progressListener) {
        // Create, then putIfAbsent: two callers may both build a creator, but only the one whose
        // put succeeds sets up the listeners and the load. The other drops its creator and joins
        // the existing feed.
        K creator = inProgressCreators.get(descriptor);
        if (creator == null) {
            creator = createFlowCreator(descriptor);
            creator.addListener(createListenerAdapter(descriptor));
            K existing = inProgressCreators.putIfAbsent(descriptor, creator);
            if (existing == null) {
                L listenerForCompleted = createListenerForCompleted(descriptor);
                completedInProgressBarsListeners.put(descriptor, listenerForCompleted);
                addNotificationListener(descriptor, listenerForCompleted);
                try {
                    // A failure to subscribe is only logged, and following still goes ahead with
                    // the load.
                    subscribeCacheDayLoading(descriptor);
                } catch (DataCacheException e) {
                    LOGGER.error(e.getMessage(), e);
                }
                // The loaded listener goes to the load job, which tells it once the last bar has
                // been caught up.
                asynchLoadLast(descriptor, creator, inProgressBarLoadedListener, progressListener);
                return;
            }
            creator = existing;
        }
        // The feed is already followed, so the listener gets a clone of the current bar at once.
        // If the first load has not produced a bar yet, the listener waits in the queue instead.
        if (inProgressBarLoadedListener != null) {
            D lastData = getLastData(creator);
            if (lastData == null) {
                // This lock is shared with the removal in informListeners, so adding to a key's
                // list and removing that list do not interleave.
                synchronized (waitingForInProgressBarListeners) {
                    waitingForInProgressBarListeners.computeIfAbsent(new FeedListenerKeyBean(descriptor), k -> new CopyOnWriteArrayList<>())
                            .add(inProgressBarLoadedListener);
                }
                return;
            }
            inProgressBarLoadedListener.newPriceData(lastData);
        }
    }

    /**
     * Stops following the feed: its creator and listeners are dropped and a running load of its
     * last bar stops.
     */
    public void stopToFillInProgress(FD descriptor) {
        // Removing the creator first makes processTick skip the feed and makes the load job quit
        // at its check after loadLast.
        inProgressCreators.remove(descriptor);
        L listenerForCompleted = completedInProgressBarsListeners.remove(descriptor);
        if (listenerForCompleted != null) {
            removeNotificationListener(listenerForCompleted);
        }
        List<LastBarLoadingProgressListener> loadingListeners = lastBarLoadingProgressListeners.remove(descriptor);
        if (loadingListeners != null) {
            for (LastBarLoadingProgressListener listener : loadingListeners) {
                listener.stopLoading();
            }
        }
        paCacheManager.unsubscribeCacheDayLoading(descriptor, false);
    }

    /**
     * Loads the last bar, continues it with the ticks up to now and with those received meanwhile,
     * and then tells the waiting listeners.
     */
    protected void asynchLoadLast(final FD descriptor, final K creator, final L inProgressBarLoadedListener,
            final IPercentLoadingProgressListener progressListener) {
        intraperiodBarsGenerator.invoke(new Runnable() {
            @Override
            public void run() {
                try {
                    // Waits up to five seconds for a first tick of the instrument and ends early
                    // if the feed is stopped. false means the feed was stopped, and nothing is
                    // loaded.
                    boolean canContinue = intraperiodBarsGenerator.waitForTicks(descriptor.getInstrument(), new IWaitable() {
                        @Override
                        public boolean mustWait() {
                            return isInProgressLoadingNow(descriptor);
                        }
                    });
                    if (!canContinue) {
                        return;
                    }
                    LastBarLoadingProgressListener lastBarLoadingListener = new LastBarLoadingProgressListener();
                    // progressListener must not be null. Otherwise this call throws, and the catch
                    // below stops following the feed.
                    progressListener.setOriginalListener(lastBarLoadingListener);
                    // Registered while loadLast runs, so stopToFillInProgress can stop this load,
                    // and removed again once loadLast returns.
                    List<LastBarLoadingProgressListener> listenerList = lastBarLoadingProgressListeners.computeIfAbsent(descriptor,
                            k -> new CopyOnWriteArrayList<>());
                    listenerList.add(lastBarLoadingListener);
                    D lastBar = loadLast(descriptor, progressListener);
                    listenerList.remove(lastBarLoadingListener);
                    // A feed stopped during the load is left alone, since stopToFillInProgress has
                    // already removed its creator.
                    if (lastBarLoadingListener.stopJob() || inProgressCreators.get(descriptor) == null) {
                        return;
                    }
                    if (lastBar != null) {
                        synchronized (creator) {
                            creator.setupLastData(lastBar);
                        }
                    }
                    // Long.MIN_VALUE marks a feed with no stored bar; in that case no historic
                    // ticks are loaded.
                    long lastBarEndTime = lastBar == null ? Long.MIN_VALUE : lastBar.getEndTime();
                    final List<D> dataForFire = new ArrayList<D>();
                    ITickProcessor tickProcessor = new ITickProcessor() {
                        @Override
                        public void processTick(TickData tick) {
                            D dd = analyseTick(creator, tick, descriptor);
                            // Consecutive equal bars are collected once, so a run of ticks that
                            // leaves the bar unchanged fires a single update.
                            if (dd != null && (dataForFire.isEmpty() || !dataForFire.get(dataForFire.size() - 1).equals(dd))) {
                                dataForFire.add(dd);
                            }
                        }
                    };
                    long lastTickTime = paCacheManager.getFeedDataProvider().getLastTickTime(descriptor.getInstrument());
                    final long[] lastGivenTickTime = new long[] {Long.MIN_VALUE};
                    // Historic ticks fill the gap from just after the last bar to the last known
                    // tick. Nothing loads when there is no bar or when the last tick is not later
                    // than the bar's end.
                    if (lastBarEndTime > Long.MIN_VALUE && lastTickTime > lastBarEndTime) {
                        paCacheManager.getFeedDataProvider().loadTicksDataSynched(descriptor.getInstrument(), lastBarEndTime + 1L, lastTickTime,
                                new LiveFeedListener() {
                                    @Override
                                    public void newTick(Instrument instrument, long time, double ask, double bid, double askVol, double bidVol) {
                                        tickProcessor.processTick(new TickData(time, ask, bid, askVol, bidVol));
                                        lastGivenTickTime[0] = time;
                                    }

                                    @Override
                                    public void newCandle(Instrument instrument, Period period, OfferSide offerSide, long time, double open,
                                            double close, double low, double high, double vol) {
                                    }
                                }, new LoadingProgressAdapter() {});
                    }
                    // Replay starts just after the last tick already applied, so no tick reaches
                    // the creator twice. A bar ending at 1000 with historic ticks up to 1500 gives
                    // 1501, no historic ticks give 1001, and no bar gives Long.MIN_VALUE, which
                    // replays every kept tick.
                    long replayFrom = lastGivenTickTime[0] > Long.MIN_VALUE ? lastGivenTickTime[0] + 1L
                            : (lastBarEndTime > Long.MIN_VALUE ? lastBarEndTime + 1L : Long.MIN_VALUE);
                    intraperiodBarsGenerator.processLastReceivedTicksWhileLastBarWasLoading(replayFrom, descriptor.getInstrument(), tickProcessor);
                    // The collected bars are fired only after the replay, in the order they were
                    // formed.
                    for (D dd : dataForFire) {
                        fireInProgressUpdated(descriptor, dd);
                    }
                    D lastData = getLastData(creator);
                    if (inProgressBarLoadedListener != null) {
                        // The listener gets the caught-up bar, which is null when neither a stored
                        // bar nor any tick produced one.
                        inProgressBarLoadedListener.newPriceData(lastData);
                    }
                    informListeners(new FeedListenerKeyBean(descriptor), lastData);
                } catch (Throwable t) {
                    LOGGER.error("Failed to load in progress bar: " + t.getLocalizedMessage() + ", [" + descriptor + "]", t);
                    // Any failure ends following of the feed, so a later startToFillInProgress
                    // creates a new creator and loads again.
                    stopToFillInProgress(descriptor);
                }
            }
        });
    }

    /**
     * Feeds a live tick to the creators of the instrument's feeds that are ready.
     */
    public void processTick(Instrument instrument, TickData tickData) {
        for (Map.Entry<FD, K> entry : inProgressCreators.entrySet()) {
            // Only the creators of this instrument's feeds take the tick.
            if (entry.getKey().getInstrument().equals(instrument)) {
                K creator = entry.getValue();
                D dd;
                synchronized (creator) {
                    // ticks that come while the last bar loads are replayed by the loading job
                    if (!creator.isReady()) {
                        continue;
                    }
                    // Analysis runs under the creator's lock, which the load job also takes. The
                    // listeners are called after the lock is released.
                    dd = analyseTick(creator, tickData, entry.getKey());
                }
                // Unlike the load job, this path fires on every tick, even when the bar is
                // unchanged. dd is null when the creator has no bar.
                if (dd != null) {
                    fireInProgressUpdated(entry.getKey(), dd);
                }
            }
        }
    }

    protected D analyseTick(K creator, TickData tick, FD descriptor) {
        synchronized (creator) {
            creator.analyse(tick);
            return getLastData(creator);
        }
    }

    protected D getLastData(K creator) {
        synchronized (creator) {
            D lastData = creator.getLastData();
            // Listeners get a clone, since the creator keeps changing its own bar as ticks arrive.
            return lastData == null ? null : createClone(lastData);
        }
    }

    /**
     * @return the bar in progress of the feed, or null
     */
    public D getInProgress(FD descriptor) {
        K creator = getInProgressCreator(descriptor);
        return creator == null ? null : getLastData(creator);
    }

    protected K getInProgressCreator(FD descriptor) {
        return inProgressCreators.get(descriptor);
    }

    /**
     * @return true while the feed is followed
     */
    protected boolean isInProgressLoadingNow(FD descriptor) {
        return inProgressCreators.containsKey(descriptor);
    }

    @SuppressWarnings("unchecked")
    protected <T> T createClone(T data) {
        // Every bar must be an AbstractPriceAggregationData, or the cast throws
        // ClassCastException.
        return data == null ? null : (T) ((AbstractPriceAggregationData) data).clone();
    }

    public void addInProgressListener(FD descriptor, L listener) {
        inProgressListeners.computeIfAbsent(descriptor, k -> new CopyOnWriteArrayList<>()).add(listener);
    }

    /**
     * @return the feeds that have no in-progress listener left
     */
    public List<FD> removeInProgressListener(L listener) {
        List<FD> unfollowed = new ArrayList<>();
        for (Map.Entry<FD, List<L>> entry : inProgressListeners.entrySet()) {
            // Only feeds whose list held the listener and then became empty are returned. They are
            // removed from the map after the loop, and the caller stops following them.
            if (entry.getValue().remove(listener) && entry.getValue().isEmpty()) {
                unfollowed.add(entry.getKey());
            }
        }
        for (FD descriptor : unfollowed) {
            inProgressListeners.remove(descriptor);
        }
        return unfollowed;
    }

    public void addNotificationListener(FD descriptor, L listener) {
        notificationListeners.computeIfAbsent(descriptor, k -> new CopyOnWriteArrayList<>()).add(listener);
    }

    public void removeNotificationListener(L listener) {
        // The listener is removed from every feed it was added to.
        for (List<L> listeners : notificationListeners.values()) {
            listeners.remove(listener);
        }
    }

    /**
     * Hands a completed bar to the feed's notification listeners.
     */
    protected void fireInProgressFormed(FD descriptor, D bar) {
        List<L> listeners = notificationListeners.get(descriptor);
        if (listeners != null) {
            for (L listener : listeners) {
                // The subclass's storing listener is registered as a notification listener of the
                // feed, so it receives completed bars here too.
                listener.newPriceData(bar);
            }
        }
    }

    /**
     * Hands the changed bar in progress to the feed's in-progress listeners.
     */
    protected void fireInProgressUpdated(FD descriptor, D bar) {
        List<L> listeners = inProgressListeners.get(descriptor);
        if (listeners != null) {
            for (L listener : listeners) {
                listener.newPriceData(bar);
            }
        }
    }

    /**
     * Tells the listeners that waited for the feed's bar in progress.
     */
    protected void informListeners(FeedListenerKeyBean key, D lastData) {
        List<L> listeners;
        synchronized (waitingForInProgressBarListeners) {
            // The list is removed under the lock so each waiting listener is told once. The
            // listeners are called after the lock is released.
            listeners = waitingForInProgressBarListeners.remove(key);
        }
        if (listeners != null) {
            for (L listener : listeners) {
                listener.newPriceData(lastData);
            }
        }
    }
}
