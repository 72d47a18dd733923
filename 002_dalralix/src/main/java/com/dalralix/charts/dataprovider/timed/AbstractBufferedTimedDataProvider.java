/*
 * Keeps a bounded window of timed data in a main buffer and, separately, a buffer of the most
 * recent data that ends with the in-progress item, and loads missing history on demand. Readers
 * call getDataSequence or getBufferedDataSequence. When the main buffer lacks the requested range,
 * the first returns what it has or an empty sequence and schedules a load through
 * scheduleHistoryRequest, doScheduleHistoryRequest and performDataLoad. The result comes back in
 * dataLoaded and is merged by comparing time intervals. Live ticks, in-progress changes and cache
 * changes arrive once start() has registered listeners; changeDataDescriptor, stop() and reset()
 * remove listeners, clear state and, except for stop(), request the last window again. The
 * buffers, the last data count request and the current load requests are each guarded by an access
 * manager, and the methods that nest them take the main buffer before the latest-data buffer.
 */
package com.dalralix.charts.dataprovider.timed;

import com.dalralix.api.ITimedData;
import com.dalralix.api.Instrument;
import com.dalralix.api.Period;
import com.dalralix.api.util.DateUtils;
import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.ILoadingProgressListener;
import com.dalralix.charts.data.datacache.change.ICacheChangeListener;
import com.dalralix.charts.data.datacache.change.ICacheChangeTracker;
import com.dalralix.charts.data.datacache.listener.TickFeedListener;
import com.dalralix.charts.data.datacache.pamanager.dataload.beforetimeafter.IPercentLoadingProgressListener;
import com.dalralix.charts.data.datacache.pamanager.dataload.beforetimeafter.PercentLoadingProgressListenerImpl;
import com.dalralix.charts.data.datacache.priceaggregation.TimeDataUtils;
import com.dalralix.charts.dataprovider.concurrent.AccessManager;
import com.dalralix.charts.dataprovider.concurrent.IAccess;
import com.dalralix.charts.dataprovider.concurrent.IAccessManager;
import com.dalralix.charts.dataprovider.data.DataCountRequest;
import com.dalralix.charts.dataprovider.data.TimedDataCacheRequest;
import com.dalralix.charts.dataprovider.data.TimedDataDescriptor;
import com.dalralix.charts.dataprovider.datasequence.timed.IBufferedTimedDataSequence;
import com.dalralix.charts.dataprovider.listener.ITimedDataCacheLoadListener;
import com.dalralix.charts.dataprovider.listener.ITimedDataChangeListener;
import com.dalralix.charts.dataprovider.listener.TimedDataCacheLoadingProgressListener;
import com.dalralix.charts.dataprovider.util.FirstTickNotifier;
import com.dalralix.charts.dataprovider.util.buffer.ITimedDataShiftableBuffer;
import com.dalralix.charts.dataprovider.util.buffer.TimedDataShiftableBuffer;
import com.dalralix.charts.math.dataprovider.TargetProcessEnum;
import com.dalralix.charts.utils.CustomReference;
import com.dalralix.dds2.greed.agent.strategy.tester.TesterFeedDataProvider;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * T is the stored item, S the sequence handed to readers, CR the load request and CL its progress
 * listener. The provider passes itself to createDataCacheLoadingListener as the load listener for
 * main-buffer loads, and reacts to cache changes through cacheChanged.
 */
public abstract class AbstractBufferedTimedDataProvider<T extends ITimedData, S extends IBufferedTimedDataSequence<T>,
    CR extends TimedDataCacheRequest<T>, CL extends TimedDataCacheLoadingProgressListener<T, CR>>
    implements IBufferedTimedDataProvider<T, S>, ITimedDataCacheLoadListener<T, CR>, ICacheChangeListener {

    protected final static Logger LOGGER = LoggerFactory.getLogger(AbstractBufferedTimedDataProvider.class);

    /**
     * Private working copy made in the constructor. justSetNewParameters updates it in place, so
     * the final reference stays the same object, and it is passed outward through
     * copyDataDescriptor.
     */
    protected final TimedDataDescriptor dataDescriptor;

    /**
     * Supplies live ticks, first-candle metadata and the executor for feed tasks. Its runtime type
     * also decides isHistoricalTesterMode.
     */
    protected IFeedDataProvider feedDataProvider;

    /**
     * May be null; add and remove of the cache change listener are skipped in that case.
     */
    protected final ICacheChangeTracker cacheChangeTracker;

    /**
     * The first time is lesser than to the last time. The last time should be checked to consistency before usage
     */
    protected final IAccessManager<ITimedDataShiftableBuffer<T>> mainBufferAccessManager;
    /**
     * Request whose result was last merged into the main buffer. doGetDataSequence uses it to
     * answer a request at the same time with no larger counts from the current content instead of
     * loading again. Read and written while the main buffer access is held; clear() and
     * reloadDataFrom reset it to null.
     */
    private TimedDataCacheRequest<?> lastMainBufferRequest = null;

    // buffer with the latest data, including the in progress data
    protected final IAccessManager<ITimedDataShiftableBuffer<T>> latestDataBufferAccessManager;

    /**
     * Visible item count. The buffer capacity is this times bufferSizeMultiplier, for example 300
     * visible gives room for 600 items.
     */
    protected int maxNumberOfDatas;
    /**
     * With a multiplier of 2, getMaxPossibleLook gives (2n - n) / 2 = n / 2 items of look back or
     * look forward beside n visible ones.
     */
    protected final int bufferSizeMultiplier = 2;

    /**
     * The fire methods iterate over a copy from getDataChangeListeners, so a listener may add or
     * remove listeners from inside a callback without disturbing the loop.
     */
    protected final List<ITimedDataChangeListener> dataChangeListeners = new Vector<>();

    // schedules loading on the first tick while the main buffer is empty
    protected FirstTickNotifier firstTickRefresher;

    // last requested data count.
    // Needed to process live in progress data events
    protected IAccessManager<DataCountRequest> lastDataCountRequestAccessManager;

    /**
     * Cached first data time; Long.MIN_VALUE means unknown, and getFirstDataTime treats any value
     * not above zero as unknown. checkAndShiftFirstKnownTime can only move it later.
     */
    private AtomicLong firstKnownTime = new AtomicLong(Long.MIN_VALUE);
    private AtomicLong firstKnownTimeUnableToLoadCounter = new AtomicLong(0);
    /**
     * True once the main buffer tail has been joined to the latest-data buffer. It lets
     * checkAndAddInProgressDataToMainBuffer append in-progress data across a gap, and lets
     * reloadDataFrom fall back to the last index when the time is past the buffer.
     */
    private AtomicBoolean mainBufferContainsLastTime = new AtomicBoolean(false);

    /**
     * Set when the history load for the latest-data buffer ends, including when it returns empty.
     * dataLoaded waits for it before merging a main-buffer result.
     */
    private AtomicBoolean latestDataBufferWasLoaded = new AtomicBoolean(false);

    // all 3 variables helps to avoid many requests during update
    private AtomicBoolean latestDataBufferIsLoadingNow = new AtomicBoolean(false);
    /**
     * Also used as the monitor in getFirstDataTime(Period), so at most one background first-time
     * lookup is submitted at a time by that method.
     */
    protected AtomicBoolean firstDataTimeIsLoadingRightNow = new AtomicBoolean(false);
    /**
     * Set by fireLoadingStarted and cleared by fireLoadingFinished only when no tracked request is
     * still running. scheduleHistoryRequest consults it to drop a request that is already covered.
     */
    protected AtomicBoolean cacheIsLoadingRightNow = new AtomicBoolean(false);

    /**
     * Updated by doGetDataSequence to whether the returned window ends at or after the in-progress
     * item.
     */
    protected AtomicBoolean isLastDataShowing = new AtomicBoolean(true);

    /**
     * Current main-buffer load request. Its paired listener field is written inside the same
     * access so readers see a matching pair.
     */
    protected final IAccessManager<CustomReference<CR>> currentDataCacheLoadRequestAccessManager;
    /**
     * Current history load for the latest-data buffer, set by checkAndLoadLatestDataBuffer
     * together with its listener.
     */
    protected final IAccessManager<CustomReference<CR>> currentLastDataCacheLoadRequestAccessManager;

    /**
     * A request counts as still running while its listener is present and isLoadingFinished
     * returns false.
     */
    protected CL currentDataCacheLoadingProgressListener;
    protected CL currentLastDataCacheLoadingProgressListener;

    /**
     * A copy-on-write list, so correctPercentValue can iterate while a percent listener removes
     * itself in loadingFinished.
     */
    private final List<IPercentLoadingProgressListener> percentListeners = new CopyOnWriteArrayList<>();

    /**
     * Gates reloadDataFrom and decides whether changeDataDescriptor tears down and re-adds live
     * listeners.
     */
    private AtomicBoolean providerStarted = new AtomicBoolean(false);

    /**
     * Extra items wanted before and after the visible window. They drive preloading in
     * doGetDataSequence and the default split in getDefaultNumBefore and getDefaultNumAfter.
     */
    private int maxLookBack;
    private int maxLookForward;

    /**
     * Ten significant digits with half-up rounding; used for the total of 100 percent given to
     * each percent listener.
     */
    protected final MathContext mathContext;

    public AbstractBufferedTimedDataProvider(TimedDataDescriptor dataDescriptor,
        int maxVisibleNumberOfDatas, Long lastTime, IFeedDataProvider feedDataProvider,
        ICacheChangeTracker cacheChangeTracker) {
        // The caller's descriptor is not kept; later changes go through changeDataDescriptor.
        this.dataDescriptor = copyDataDescriptor(dataDescriptor);
        this.maxNumberOfDatas = maxVisibleNumberOfDatas;
        this.feedDataProvider = feedDataProvider;
        this.cacheChangeTracker = cacheChangeTracker;

        // Main buffer capacity is visible count times the multiplier, for example 250 gives 500.
        this.mainBufferAccessManager = new AccessManager<>(
            createMainBuffer(maxVisibleNumberOfDatas, bufferSizeMultiplier));
        // separate buffer for the latest data, so the latest data is kept
        //   when the main buffer holds data in the past
        this.latestDataBufferAccessManager = new AccessManager<>(createLatestDataBuffer(1000));

        // Seeds the last request with only a time and no counts, so the first scheduling for it
        // uses the default split from scheduleHistoryRequest(long).
        this.lastDataCountRequestAccessManager = new AccessManager<>(
            new DataCountRequest(null, lastTime, null));

        this.currentDataCacheLoadRequestAccessManager = new AccessManager<>(new CustomReference<CR>());
        this.currentLastDataCacheLoadRequestAccessManager = new AccessManager<>(new CustomReference<CR>());

        this.mathContext = new MathContext(10, RoundingMode.HALF_UP);

        // Puts both buffers and the known-time and loading flags into their empty state before
        // anything is started.
        clear();
    }

    abstract protected void addInProgressDataListeners();

    abstract protected void removeInProgressDataListeners();

    /**
     * @param value
     * @return end time of data
     */
    abstract protected long getEndTime(T value);

    /**
     * Start of the item before the one containing time. checkAndChangeTime uses it to exclude the
     * in-progress item, and doScheduleHistoryRequest uses it to anchor a load just before the
     * buffer's first item.
     */
    abstract protected long getPreviousDataStart(long time);
    abstract protected long getNextDataStart(long time);
    /**
     * Applied before an item is handed to listeners in fireLastKnownDataChanged.
     */
    abstract protected T copy(T data);

    /**
     * Starts loading numBefore items up to time and numAfter after it, with completion reported
     * through childListener. Callers catch whatever it throws: doScheduleHistoryRequest logs and
     * returns true, and checkAndLoadLatestDataBuffer clears its loading flag.
     */
    abstract protected void performDataLoad(int numBefore,
        long time, int numAfter, CL childListener)
            throws Throwable ;

    abstract protected S getEmptyDataSequence();

    /**
     * time and nextTime are the start times of the first and last non-extra items from calcFromTo;
     * indexFrom and indexTo are the main buffer positions the array was copied from.
     */
    abstract protected S createDataSequence(
        TimedDataDescriptor copy, T[] buffer, long time, long nextTime,
        int numBefore, int numAfter, boolean isLastDataShowing, int indexFrom, int indexTo);

    abstract protected T[] createArray(int length);
    /**
     * Used to wrap a single in-progress item as an array for the array-based paths.
     */
    abstract protected T[] createArray(T sample);
    /**
     * Returns the index of the first inconsistent item, or a negative value when consistent.
     * Callers here only log the result.
     */
    abstract protected int isConsistent(List<T> data);
    /**
     * Adjacency test. The merge paths use it to choose between joining data and replacing the
     * buffer when intervals do not overlap.
     */
    abstract protected boolean areNeighbours(T data1, T data2);

    abstract protected CR createDataCacheRequest(
        TimedDataDescriptor copy,
        DataCountRequest dataCountRequest);

    abstract protected CL createDataCacheLoadingListener(
        CR dataCacheLoadRequest,
        ITimedDataCacheLoadListener<T, CR> aggregatedDataProvider);

    /**
     * Fallback source of the in-progress item while the latest-data buffer is empty.
     * reloadDataFrom asks for a copy.
     */
    abstract protected T doGetInProgressData(boolean copy);

    /**
     * Also used by the latest-data load callback to ignore results whose descriptor no longer
     * equals the current one.
     */
    protected boolean isAnyParametersChanged(TimedDataDescriptor newDataDescriptor) {
        if (!dataDescriptor.equals(newDataDescriptor)) {
            return true;
        }
        return false;
    }

    /**
     * Copies every property into the existing descriptor instead of replacing it, so the final
     * field and its identity remain. A descriptor property not listed here is not carried over on
     * a change.
     */
    protected void justSetNewParameters(TimedDataDescriptor newDataDescriptor) {
        // set up new parameters
        dataDescriptor.setDataType(newDataDescriptor.getDataType());
        dataDescriptor.setInstrument(newDataDescriptor.getInstrument());
        dataDescriptor.setOfferSide(newDataDescriptor.getOfferSide());
        dataDescriptor.setPeriod(newDataDescriptor.getPeriod());
        dataDescriptor.setFilter(newDataDescriptor.getFilter());
        dataDescriptor.setDailyFilterPeriod(newDataDescriptor.getDailyFilterPeriod());
        dataDescriptor.setPriceRange(newDataDescriptor.getPriceRange());
        dataDescriptor.setReversalAmount(newDataDescriptor.getReversalAmount());
        dataDescriptor.setTickBarSize(newDataDescriptor.getTickBarSize());
        dataDescriptor.setInterpolationDescriptor(newDataDescriptor.getInterpolationDescriptor());
        dataDescriptor.setTimeSession(newDataDescriptor.getTimeSession());
        dataDescriptor.setCreationPoint(newDataDescriptor.getCreationPoint());
        dataDescriptor.setLineBreakLookback(newDataDescriptor.getLineBreakLookback());
        dataDescriptor.setRenkoType(newDataDescriptor.getRenkoType());
        dataDescriptor.setCalculationMethod(newDataDescriptor.getCalculationMethod());
    }

    /**
     * Returns a new descriptor built from the given one. Used wherever the descriptor leaves this
     * class and in changeInstrument to build the candidate descriptor.
     */
    protected TimedDataDescriptor copyDataDescriptor(TimedDataDescriptor dataDescriptor) {
        return new TimedDataDescriptor(dataDescriptor);
    };

    /**
     * Convenience overload that steps from the item's start time.
     */
    protected long getPreviousDataStart(T data) {
        return getPreviousDataStart(data.getTime());
    }

    protected long getNextDataStart(T data) {
        return getNextDataStart(data.getTime());
    }

    /**
     * Override point for the main buffer; the capacity passed in is visible count times
     * multiplier.
     */
    protected ITimedDataShiftableBuffer<T> createMainBuffer(int maxVisibleNumberOfDatas, int sizeMultiplier) {
        return new TimedDataShiftableBuffer<T>(maxVisibleNumberOfDatas * sizeMultiplier);
    }

    /**
     * Capacity of the latest-data buffer; the constructor passes 1000.
     */
    protected ITimedDataShiftableBuffer<T> createLatestDataBuffer(int size) {
        return new TimedDataShiftableBuffer<T>(size);
    }

    @Override
    public void start() {
        // The flag is set before listeners are added, so a forced in-progress change during
        // addLiveListeners already sees a started provider.
        providerStarted.set(true);
        addLiveListeners();
    }

    @Override
    public void stop() {
        // Loads are stopped and finished events fired before the listeners are removed and buffers
        // cleared, so no late result is merged into cleared buffers.
        providerStarted.set(false);
        stopPreviousDataLoading();
        removeLiveListeners();
        clear();
    }

    /**
     * Registers the cache change listener, a new first-tick notifier on the live feed and the
     * subclass in-progress listeners. removeLiveListeners unsubscribes the same notifier instance,
     * so it must run before addLiveListeners replaces the field.
     */
    protected void addLiveListeners() {
        Instrument instrument = getInstrument();

        if (cacheChangeTracker != null) {
            cacheChangeTracker.addCacheChangeListener(instrument, AbstractBufferedTimedDataProvider.this);
        }

        firstTickRefresher = new FirstTickNotifier(new TickFeedListener() {

            @Override
            public void newTick(Instrument instrument, long time, double ask, double bid, double askVol, double bidVol) {
                // Takes the main buffer access, then the last request access, and schedules while
                // holding both, so no other thread fills the buffer between the empty check and
                // the request.
                try (IAccess<ITimedDataShiftableBuffer<T>> mainBufferAccess =
                    mainBufferAccessManager.getAccess()) {
                    ITimedDataShiftableBuffer<T> mainBuffer = mainBufferAccess.getTarget();

                    if (mainBuffer.isEmpty()) {
                        // schedule last if empty
                        try (IAccess<DataCountRequest> access = lastDataCountRequestAccessManager.getAccess()) {
                            DataCountRequest lastDataCountRequest = access.getTarget();

                            // Uses the variant that excludes the in-progress item, so the stored
                            // time becomes the start of the last completed item.
                            Long correctedTime = checkAndChangeTime(lastDataCountRequest.getTime());
                            if (correctedTime != null) {
                                lastDataCountRequest.setTime(correctedTime);
                                scheduleHistoryRequest(correctedTime);
                            } else {
                                // Time bounds are not known yet, so the notifier's last known tick
                                // is cleared instead of scheduling.
                                firstTickRefresher.setLastKnownTick(null);
                            }

                        }
                    }
                }
            }
        });
        feedDataProvider.subscribeToLiveFeed(instrument, firstTickRefresher);

        // refresh immediately, not waiting for ticks
        forceInitialInProgressDataChange();

        addInProgressDataListeners();
    }

    /**
     * Does nothing when no in-progress item is known yet.
     */
    protected void forceInitialInProgressDataChange() {
        T inProgressData = getInProgressData();
        if (inProgressData != null) {
            inProgressDataChanged(createArray(inProgressData));
        }
    }

    /**
     * Reads the instrument from the current descriptor, so it has to run before the descriptor
     * changes for listeners to be removed from the old instrument.
     */
    protected void removeLiveListeners() {
        Instrument instrument = getInstrument();
        if (cacheChangeTracker != null) {
            cacheChangeTracker.removeCacheChangeListener(instrument, this);
        }
        feedDataProvider.unsubscribeFromLiveFeed(instrument, firstTickRefresher);
        removeInProgressDataListeners();
    }

    @Override
    public void changeInstrument(Instrument instrument) {
        // Builds a candidate copy with only the instrument changed; changeDataDescriptor ignores
        // it when it equals the current descriptor.
        TimedDataDescriptor newDataDescriptor = copyDataDescriptor(dataDescriptor);
        newDataDescriptor.setInstrument(instrument);

        changeDataDescriptor(newDataDescriptor);
    }

    @Override
    public Instrument getInstrument() {
        return dataDescriptor.getInstrument();
    }

    @Override
    public S getDataSequence(int numExtraBefore, int numBefore, long time,
            int numAfter, int numExtraAfter, boolean returnAllAsExtra) {
        // When the whole buffer is returned anyway, requested extra counts are dropped so they do
        // not count toward validation or index math.
        if (returnAllAsExtra) {
            numExtraBefore = 0;
            numExtraAfter = 0;
        }

        // Example: numBefore 100, numAfter 20, extras 50 and 30 give 200, which is compared with
        // the capacity, for example 2 * 150 = 300. Any negative count or a zero total yields an
        // empty sequence; a larger total throws.
        int requestTotal = numBefore + numAfter + numExtraBefore + numExtraAfter;
        if (numExtraBefore < 0 || numBefore < 0 || numAfter < 0 || numExtraAfter < 0 || requestTotal <= 0) {
            return getEmptyDataSequence();
        }
        int maxPossibleRequest = getMaxBufferSize();
        if (requestTotal > maxPossibleRequest) {
            throw new IllegalArgumentException("Requesting data size<" + requestTotal + "> is bigger than max buffer size <" + maxPossibleRequest + ">");
        }

        // Clamps the time into the known history including the in-progress item; null means the
        // bounds are not known yet.
        Long checkedTime = checkAndChangeTime(time, true);
        if (checkedTime == null) {
            return getEmptyDataSequence();
        }

        // The subclass hooks may shorten the counts. When a side is shortened, its extra part is
        // dropped so the extras do not stand in for missing requested items.
        int checkedNumBefore = checkAndCorrectNumBeforeToLoad(checkedTime, numBefore);
        int checkedNumAfter = checkAndCorrectNumAfterToLoad(checkedTime, numAfter);

        // if the requested part was corrected, then the extra part is skipped
        if (checkedNumBefore < numBefore) {
            numExtraBefore = 0;
        }
        if (checkedNumAfter < numAfter) {
            numExtraAfter = 0;
        }

        S sequence = doGetDataSequence(numExtraBefore, checkedNumBefore, checkedTime, checkedNumAfter, numExtraAfter, returnAllAsExtra);
        return sequence;
    }

    /**
     * Builds the sequence from the main buffer under its access, scheduling loads for what is
     * missing or for look back and look forward that the current window cannot satisfy. Returns an
     * empty sequence when nothing usable is buffered for the time.
     */
    protected S doGetDataSequence(int numExtraBefore, int numBefore, long time,
        int numAfter, int numExtraAfter, boolean returnAllAsExtra) {

        // Requested and extra counts are combined; the split between them is recomputed later from
        // what exists.
        int totalNumBefore = numBefore + numExtraBefore;
        int totalNumAfter = numAfter + numExtraAfter;

        try (IAccess<ITimedDataShiftableBuffer<T>> mainBufferAccess =
            mainBufferAccessManager.getAccess()) {
            ITimedDataShiftableBuffer<T> mainBuffer = mainBufferAccess.getTarget();

            if (mainBuffer.isEmpty()) {
                // Nothing to show yet; listeners learn about the loaded data from dataChanged
                // later.
                scheduleHistoryRequest(totalNumBefore, time, totalNumAfter);
                return getEmptyDataSequence();
            }

            // Negative when the buffer holds no item for the time.
            int timeIndex = mainBuffer.getApproximateTimeIndex(time);

            // take what the buffer has, if the last request covers this one
            boolean shouldTakeWhatWeHave = false;
            // Content is reused without a new load when the last merged request was not stopped,
            // used the same time, and asked for at least as many items on both sides.
            if (lastMainBufferRequest != null && !lastMainBufferRequest.isLoadingStopped()
                && lastMainBufferRequest.getDataCountRequest().getTime() == time
                // new request is inside old
                && numBefore <= lastMainBufferRequest.getDataCountRequest().getNumBefore()
                && numAfter <= lastMainBufferRequest.getDataCountRequest().getNumAfter()) {

                shouldTakeWhatWeHave = true;
            }

            // Without a covering previous request, a time missing from the buffer needs a load
            // first.
            if (timeIndex < 0 && !shouldTakeWhatWeHave) {
                scheduleHistoryRequest(totalNumBefore, time, totalNumAfter);
                return getEmptyDataSequence();
            }

            // The item at timeIndex counts toward numBefore when numBefore is positive, otherwise
            // toward numAfter. Example with timeIndex 50, totals 10 before and 5 after: indexFrom
            // 41 and indexTo 55 give 10 items up to and including index 50 and 5 after it. With
            // numBefore 0 and total before 0 the range is 50..54.
            int beforeShift = (numBefore > 0 ? 1 : 0);
            int afterShift = (numBefore > 0 ? 0 : 1);
            // the shift is for the tail case
            int indexFrom = Math.max(timeIndex - totalNumBefore + beforeShift, 0);
            int indexTo = Math.min(timeIndex + totalNumAfter - afterShift, mainBuffer.getLastIndex());

            // Subclass hooks that may move the bounds; here they return the index unchanged.
            indexFrom = checkAndShiftIndexFrom(mainBuffer, indexFrom);
            indexTo = checkAndShiftIndexTo(mainBuffer, indexTo);

            if (timeIndex < 0) {
                // Only reached when shouldTakeWhatWeHave is true. A time before the first item
                // anchors the window at index 0 and takes items forward from there.
                if (mainBuffer.get(0).getTime() > time) {
                    // interval is before the first time
                    timeIndex = 0;
                    // numBefore including timeIndex, so need to shift
                    indexFrom = timeIndex;
                    indexTo = Math.min(timeIndex + totalNumAfter - afterShift, mainBuffer.getLastIndex());
                } else {
                    // A time inside the buffer's span that has no index cannot be placed, so a
                    // load is scheduled instead of guessing.
                    if (mainBuffer.get(mainBuffer.getLastIndex()).getTime() >= time) {
                        scheduleHistoryRequest(totalNumBefore, time, totalNumAfter);
                        return getEmptyDataSequence();
                    }

                    // A time after the last item anchors at the last index and takes items
                    // backward from it.
                    timeIndex = mainBuffer.getLastIndex();
                    // numBefore including timeIndex
                    indexFrom = Math.max(timeIndex - totalNumBefore + beforeShift, 0);
                    indexTo = timeIndex;
                }

                indexFrom = checkAndShiftIndexFrom(mainBuffer, indexFrom);
                indexTo = checkAndShiftIndexTo(mainBuffer, indexTo);
            }

            // The window before widening for returnAllAsExtra; the preload checks below use it.
            int requestedFrom = indexFrom;
            int requestedTo = indexTo;

            if (returnAllAsExtra) {
                if (indexFrom > 0) {
                    indexFrom = 0;
                }
                if (indexTo < mainBuffer.getLastIndex()) {
                    indexTo = mainBuffer.getLastIndex();
                }
            }

            // Copies the chosen range out of the buffer, so the sequence does not share the
            // buffer's storage.
            T[] buffer = createArray(indexTo - indexFrom + 1);
            buffer = mainBuffer.copyOfRange(buffer, indexFrom);

            // Relies on getInProgressData returning an item, since isLatestData reads its time.
            boolean isLatestDataShowing =
                buffer.length > 0 ? isLatestData(buffer[buffer.length - 1]) : false;
            this.isLastDataShowing.set(isLatestDataShowing);

            // Counts what is actually present on each side, using the same shifts as the index
            // math. Example: timeIndex 50 and indexFrom 41 give 10 before; with numBefore 8 the
            // extra before is 2, capped at buffer.length - 1 and floored at 0.
            int existedTotalNumBefore = timeIndex - indexFrom + beforeShift;
            int existedTotalNumAfter = indexTo - timeIndex + afterShift;
            // numExtraBefore includes in totalNumBefore
            int existedNumExtraBefore =
                Math.max(0, Math.min(existedTotalNumBefore - numBefore, buffer.length - 1));
            int existedNumExtraAfter =
                Math.max(0, Math.min(existedTotalNumAfter - numAfter, buffer.length - 1));

            // From and to exclude the extra items at both ends.
            long[] fromTo = calcFromTo(buffer, existedNumExtraBefore, existedNumExtraAfter);

            S result = createDataSequence(
                copyDataDescriptor(dataDescriptor), buffer, fromTo[0], fromTo[1],
                existedNumExtraBefore, existedNumExtraAfter, isLatestDataShowing, indexFrom, indexTo);

            // Further loads are considered only when the result did not come from reusing the last
            // request.
            if (!shouldTakeWhatWeHave) {
                int maxBufferSize = getMaxBufferSize();

                // need to check total only if don't have data to show
                boolean scheduled = false;
                if (existedTotalNumBefore < totalNumBefore || existedTotalNumAfter < totalNumAfter) {
                    // Schedules when either side has fewer items than the requested total.
                    scheduled = scheduleHistoryRequest(totalNumBefore, time, totalNumAfter);
                }
                // A scheduled load already contains this time, so no preload is added on top of
                // it.
                if (scheduled) {
                    // the scheduled request includes this time
                    return result;
                }

                // need to check if higher look back should load more data
                if (this.maxLookBack > requestedFrom) {
                    //               | cache header ..... cache Last time |
                    // -----|--------|-----------------------------|-------|
                    //  preloading|  |                               |current frame
                    //  zone      |  |                               |
                    //            |  |current cache start position
                    //            |  |
                    //   preloading time before cache

                    int needAfter = (requestedTo);
                    // Preload before the buffer when the look back needs more items than lie
                    // before the window. Example: maxLookBack 100, requestedFrom 30, requestedTo
                    // 80, capacity 600 give needBefore min(71, 520) = 71, so 71 items before and
                    // 80 after the first buffered time are requested. Requests of 2 or fewer are
                    // skipped.
                    int needBefore = Math.min(this.maxLookBack - requestedFrom + 1, maxBufferSize - needAfter);
                    if (needBefore > 2) {
                        scheduleHistoryRequest(needBefore, mainBuffer.getFirst().getTime(), needAfter);
                    }
                } else if (this.maxLookForward > mainBuffer.getSize() - requestedTo - 1) {
                    // Preload after the buffer when fewer items lie after the window than
                    // maxLookForward. Example: size 400, requestedFrom 300, requestedTo 390,
                    // maxLookForward 50: 9 items follow, so needBefore 100 and needAfter min(41,
                    // 500) = 41 are requested around the last buffered time. A need of 1 or less
                    // is skipped.
                    int needBefore = mainBuffer.getSize() - requestedFrom;
                    int needAfter = Math.min(this.maxLookForward - (mainBuffer.getSize() - requestedTo - 1), maxBufferSize - needBefore);
                    if (needAfter > 1) {
                        scheduleHistoryRequest(needBefore, mainBuffer.getLast().getTime(), needAfter);
                    }
                }
            }

            return result;
        }
    }

    /**
     * Identity here; subclasses may adjust the upper bound of a window.
     */
    protected int checkAndShiftIndexTo(ITimedDataShiftableBuffer<T> mainBuffer, int indexTo) {
        return indexTo;
    }

    /**
     * Identity here; subclasses may adjust the lower bound of a window.
     */
    protected int checkAndShiftIndexFrom(ITimedDataShiftableBuffer<T> mainBuffer, int indexFrom) {
        return indexFrom;
    }

    /**
     * True when the item starts at or after the in-progress item's start. Requires
     * getInProgressData to return an item.
     */
    protected boolean isLatestData(T data) {
        T inProgressData = getInProgressData();
        boolean result = inProgressData.getTime() <= data.getTime();
        return result;
    }

    /**
     * Returns the whole main buffer without extras and never schedules a load. The latest flag is
     * false while the last data time is unknown.
     */
    @Override
    public S getBufferedDataSequence() {
        try (IAccess<ITimedDataShiftableBuffer<T>> mainBufferAccess =
            mainBufferAccessManager.getAccess()) {
            ITimedDataShiftableBuffer<T> mainBuffer = mainBufferAccess.getTarget();
            if (mainBuffer.isEmpty()) {
                return getEmptyDataSequence();
            }

            T[] resultBuffer = createArray(mainBuffer.getSize());
            resultBuffer = mainBuffer.getAll(resultBuffer);

            boolean isLatestDataShowing = false;
            Long lastDataTime = getLastDataTime();

            if (lastDataTime != null) {
                isLatestDataShowing =
                    resultBuffer[resultBuffer.length - 1].getTime() >= lastDataTime;
            }

            long fromTo[] = calcFromTo(resultBuffer, 0, 0);

            return createDataSequence(
                copyDataDescriptor(dataDescriptor), resultBuffer, fromTo[0], fromTo[1],
                0, 0, isLatestDataShowing, 0, mainBuffer.getLastIndex());
        }
    }

    /**
     * Reads only what is buffered around the time and never schedules. Negative counts or an
     * unresolved time give an empty sequence.
     */
    @Override
    public S getBufferedDataSequence(int numBefore, long time,
        int numAfter) {

        Long checkedTime = checkAndChangeTime(time, true);
        if (checkedTime == null || numBefore < 0 || numAfter < 0) {
            return getEmptyDataSequence();
        }

        long loadTime = checkedTime;
        S result;
        T[] resultBuffer;
        boolean isLatestDataShowing;

        int startIndex = -1;
        int endIndex = -1;

        try (IAccess<ITimedDataShiftableBuffer<T>> mainBufferAccess =
            mainBufferAccessManager.getAccess()) {
            ITimedDataShiftableBuffer<T> mainBuffer = mainBufferAccess.getTarget();
            int size = mainBuffer.getSize();

            if (mainBuffer.isEmpty()) {
                resultBuffer = null;
                isLatestDataShowing = false;
            } else {
                int timeIndex = mainBuffer.getApproximateTimeIndex(loadTime);
                // numBefore includes the anchor item. Example: timeIndex 10 and numBefore 4 give
                // start 10 - min(10, 3) = 7, so 7..10. With numBefore 0, min(10, -1) = -1 makes
                // start 11, and numAfter 5 then gives 11..15.
                startIndex = timeIndex - Math.min(timeIndex, numBefore - 1);
                endIndex = Math.min(size - 1, timeIndex + numAfter);

                resultBuffer = createArray(endIndex - startIndex + 1);
                mainBuffer.copyOfRange(resultBuffer, startIndex);

                // Cannot be null here, since checkAndChangeTime returned a time only when the last
                // data time was known.
                long latestDataTime = getLastDataTime();

                if (resultBuffer.length > 0) {
                    isLatestDataShowing = resultBuffer[resultBuffer.length - 1].getTime() >= latestDataTime;
                } else {
                    isLatestDataShowing = false;
                }
            }
        }

        if (resultBuffer == null) {
            result = getEmptyDataSequence();
        } else {

            long[] fromTo = calcFromTo(resultBuffer, 0, 0);
            result = createDataSequence(
                copyDataDescriptor(dataDescriptor), resultBuffer, fromTo[0],
                fromTo[1], 0, 0, isLatestDataShowing, startIndex, endIndex);
        }

        return result;
    }


    /**
     * Non-blocking metadata lookup. Null means the value is not known yet; Long.MAX_VALUE means
     * there is no data and is handled by the caller.
     */
    protected Long getFastFirstDataTime(Period period) {

        Long firstTime =
            feedDataProvider.getFeedMetadataManager().getTimeOfFirstCandleFast(
                dataDescriptor.getInstrument(), period);

        return firstTime;
    }

    /**
     * Blocking metadata lookup used from the background task. A value not above zero or
     * Long.MAX_VALUE is treated as no data and returns null.
     */
    protected Long loadFirstDataTime(Period period) {
        long firstTime =
            feedDataProvider.getFeedMetadataManager().getTimeOfFirstCandle(
                dataDescriptor.getInstrument(), period);

        if (firstTime <= 0 || firstTime == Long.MAX_VALUE) {
            return null;
        }

        return firstTime;
    }

    /**
     * Returns the cached value when it is positive. Otherwise it resolves for the descriptor's
     * period and caches only a non-null result, so a null answer is retried on the next call.
     */
    @Override
    public Long getFirstDataTime() {
        long firstTime = this.firstKnownTime.get();
        if (firstTime > 0) {
            return firstTime;
        }

        Long result = getFirstDataTime(null);
        if (result != null) {
            this.firstKnownTime.set(result);
        }
        return result;
    }

    /**
     * The fast lookup is tried first. When it has no answer, one background lookup is submitted
     * and null is returned, so callers such as checkAndChangeTime give up for now and try again
     * later.
     */
    @Override
    public Long getFirstDataTime(final Period period) {
        final Period thePeriod;
        if (period == null) {
            thePeriod = getPeriod();
        } else {
            thePeriod = period;
        }

        Long result = getFastFirstDataTime(thePeriod);
        if (result != null) {
            if (result.longValue() == Long.MAX_VALUE) {
                // that does mean no data
                result = null;
            }
            return result;
        }

        // The flag is checked and set inside the monitor, and the task clears it in finally, so a
        // failed lookup does not block later attempts.
        synchronized (this.firstDataTimeIsLoadingRightNow) {
            if (!this.firstDataTimeIsLoadingRightNow.get()) {
                Runnable task = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            loadFirstDataTime(thePeriod);
                        } catch (Throwable t) {
                            LOGGER.error("Failed to load first data time for " + thePeriod + " " + t.getLocalizedMessage(), t);
                        } finally {
                            firstDataTimeIsLoadingRightNow.set(false);
                        }
                    }
                };

                this.feedDataProvider.submitFeedTask(task);
                this.firstDataTimeIsLoadingRightNow.set(true);
            }
        }

        return null;
    }

    /**
     * The start time of the in-progress item, not its end; null until an in-progress item is
     * known.
     */
    @Override
    public Long getLastDataTime() {
        return getInProgressDataStartTime();
    }

    protected Long getInProgressDataStartTime() {
        T inProgressData = getInProgressData();
        if (inProgressData == null) {
            return null;
        }

        return inProgressData.getTime();
    }

    /**
     * Start time of the newest item in the main buffer, or null when it is empty.
     */
    @Override
    public Long getBufferLastDataTime() {
        T lastFromMainBuffer = null;
        try (IAccess<ITimedDataShiftableBuffer<T>> access =
            this.mainBufferAccessManager.getAccess()) {
            ITimedDataShiftableBuffer<T> mainBuffer = access.getTarget();
            lastFromMainBuffer = mainBuffer.getLast();
        }

        if (lastFromMainBuffer == null) {
            return null;
        }

        return lastFromMainBuffer.getTime();
    }

    /**
     * Clamps a requested time into known history. Example with first 1000, in-progress start 5000
     * and previous start 4000: 0 becomes 5000, 9000 becomes 5000 and 500 becomes 1000. Without the
     * in-progress item, 5000 becomes 4000. Returns null when the first or last time is not known
     * yet.
     */
    protected Long checkAndChangeTime(Long time, boolean canIncludeInProgressBar) {
        if (time == null) {
            return null;
        }

        Long lastDataTime = getLastDataTime();
        if (lastDataTime == null) {
            return null;
        }

        // Zero or a negative value means the latest data.
        if (time <= 0) {
            time = lastDataTime;
        }

        if (time > lastDataTime) {
            time = lastDataTime;
        }

        Long firstDataTime = getFirstDataTime();
        if (firstDataTime == null) {
            return null;
        }

        if (time < firstDataTime) {
            time = firstDataTime;
        }

        Long inProgressDataStartTime = getInProgressDataStartTime();
        Long latestPossibleTime;

        if (inProgressDataStartTime == null) {
            latestPossibleTime = null;
        } else if (canIncludeInProgressBar) {
            latestPossibleTime = inProgressDataStartTime;
        } else {
            latestPossibleTime = getPreviousDataStart(inProgressDataStartTime);
        }

        if (latestPossibleTime == null) {
            return null;
        }

        if (time > latestPossibleTime) {
            time = latestPossibleTime;
        }

        return time;
    }

    /**
     * Variant that caps at the start of the last completed item.
     */
    private Long checkAndChangeTime(Long time) {
        return checkAndChangeTime(time, false);
    }

    @Override
    public void addDataChangeListener(ITimedDataChangeListener dataChangeListener) {
        this.dataChangeListeners.add(dataChangeListener);
    }

    @Override
    public void removeDataChangeListener(ITimedDataChangeListener dataChangeListener) {
        this.dataChangeListeners.remove(dataChangeListener);
    }

    /**
     * Snapshot of the listeners, so iteration in the fire methods is not affected by concurrent
     * add or remove.
     */
    protected List<ITimedDataChangeListener> getDataChangeListeners() {
        List<ITimedDataChangeListener> result = new ArrayList<ITimedDataChangeListener>(this.dataChangeListeners);
        return result;
    }

    /**
     * An equal descriptor is a no-op. Before start only the fields change; while running,
     * listeners are removed under the old instrument before the fields change, then reset(true)
     * re-adds them for the new instrument and requests the last window again.
     */
    @Override
    public void changeDataDescriptor(TimedDataDescriptor newDataDescriptor) {
        boolean isAnyParamChanged = isAnyParametersChanged(newDataDescriptor);

        if (isAnyParamChanged) {
            if (!providerStarted.get()) {
                // not started
                justSetNewParameters(newDataDescriptor);
            } else {
                removeLiveListeners();
                justSetNewParameters(newDataDescriptor);
                reset(true);
            }
        }
    }

    /**
     * Reset that keeps the current live listeners; used for cache changes and buffer resizing.
     */
    protected void reset() {
        reset(false);
    }

    /**
     * Clears buffers, stops running loads, optionally re-adds listeners and requests the window of
     * the last request again.
     */
    protected void reset(boolean addLiveListeners) {
        DataCountRequest lastDataCountRequest;

        try (IAccess<DataCountRequest> access = lastDataCountRequestAccessManager.getAccess()) {
            DataCountRequest target = access.getTarget();
            // The copy is taken before target.reset(), so the old time and counts survive to be
            // scheduled again after the clear.
            lastDataCountRequest = new DataCountRequest(target);
            target.reset();
        }

        clear();

        // cancel the last performed loading
        stopPreviousDataLoading();

        if (addLiveListeners) {
            // Listeners are added before scheduling, so forceInitialInProgressDataChange has
            // already placed the in-progress item when the request time is checked.
            addLiveListeners();
        }

        tryToScheduleHistoryRequest(lastDataCountRequest);
    }

    protected void tryToScheduleHistoryRequest() {
        DataCountRequest lastDataCountRequest;
        try (IAccess<DataCountRequest> access = lastDataCountRequestAccessManager.getAccess()) {
            // The live object is used after its access has been released.
            lastDataCountRequest = access.getTarget();
        }

        tryToScheduleHistoryRequest(lastDataCountRequest);
    }

    /**
     * With both counts set, the same window is requested; with only a time, the default split is
     * used; without a time, nothing is scheduled.
     */
    private void tryToScheduleHistoryRequest(DataCountRequest lastDataCountRequest) {
        if (lastDataCountRequest.getTime() != null) {
            if (lastDataCountRequest.getNumBefore() != null && lastDataCountRequest.getNumAfter() != null) {
                // used to start loading of data
                scheduleHistoryRequest(
                    lastDataCountRequest.getNumBefore(), lastDataCountRequest.getTime(), lastDataCountRequest.getNumAfter());
            } else {
                scheduleHistoryRequest(lastDataCountRequest.getTime());
            }
        }
    }

    @Override
    public void clear() {
        // Main buffer access first, then the latest-data buffer access, the same nesting order the
        // other methods use.
        try (IAccess<ITimedDataShiftableBuffer<T>> mainBufferAccess =
            mainBufferAccessManager.getAccess()) {
            ITimedDataShiftableBuffer<T> mainBuffer = mainBufferAccess.getTarget();
            mainBuffer.clear();
            lastMainBufferRequest = null;

            try (IAccess<ITimedDataShiftableBuffer<T>> access =
                latestDataBufferAccessManager.getAccess()) {
                ITimedDataShiftableBuffer<T> latestDataBuffer = access.getTarget();
                latestDataBuffer.clear();

                // Forgets the cached first time and the loaded flags, so the first time is
                // resolved again and the next in-progress change starts a new latest-data history
                // load.
                this.firstKnownTime.set(Long.MIN_VALUE);
                this.firstKnownTimeUnableToLoadCounter.set(0);
                this.mainBufferContainsLastTime.set(false);
                this.latestDataBufferWasLoaded.set(false);
                this.latestDataBufferIsLoadingNow.set(false);
            }
        }
    }

    /**
     * Drops buffered data from the given time on after the source data changed there, then lets
     * loads and in-progress updates refill it. Does nothing before start().
     */
    @Override
    public void reloadDataFrom(long time) {
        if (!providerStarted.get()) {
            return;
        }

        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("Reloading data from [" + DateUtils.format(time) + "] " + dataDescriptor);
        }

        // Stops running loads, then re-registers in-progress listeners and takes a fresh copy of
        // the in-progress item before the buffers are trimmed.
        stopPreviousDataLoading();

        removeInProgressDataListeners();
        addInProgressDataListeners();
        T inProgressData = doGetInProgressData(true);

        if (inProgressData != null) {
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("In progress data [" + inProgressData + "] " + dataDescriptor);
            }
        } else {
            LOGGER.warn("In progress data not found for " + dataDescriptor);
        }

        boolean mainBufferChanged = false;
        long dataChangedFrom = -1;
        long dataChangedTo = -1;

        try (IAccess<ITimedDataShiftableBuffer<T>> mainBufferAccess =
            mainBufferAccessManager.getAccess()) {
            ITimedDataShiftableBuffer<T> mainBuffer = mainBufferAccess.getTarget();
            int timeIndex = mainBuffer.getApproximateTimeIndex(time);

            // A time past the buffer's end still maps to the last index when the buffer was joined
            // to the latest data.
            if (timeIndex < 0 && this.mainBufferContainsLastTime.get()) {
                timeIndex = mainBuffer.getLastIndex();
            }

            // Steps back to the first item that does not start after the time, so the item
            // containing the time is reloaded too.
            while (timeIndex > 0 && mainBuffer.get(timeIndex).getTime() > time) {
                timeIndex--;
            }

            // 'normal' case - clear|delete what changes needs
            if (timeIndex >= 0) {
                // Records the changed range from the first removed item to the end of the buffer
                // before cutting after timeIndex - 1.
                mainBufferChanged = true;
                T dataFrom = mainBuffer.get(timeIndex);

                dataChangedFrom = dataFrom.getTime();
                dataChangedTo = getEndTime(mainBuffer.getLast());

                mainBuffer.cutAfter(timeIndex - 1);
                // When the removed range ends before the in-progress item, the buffer no longer
                // reaches the latest data, so the last request and the joined flag are reset and
                // the next read schedules a load.
                if (inProgressData == null || getEndTime(dataFrom) < inProgressData.getTime()) {
                    lastMainBufferRequest = null;
                    this.mainBufferContainsLastTime.set(false);
                }

                if (LOGGER.isDebugEnabled()) {
                    LOGGER.debug("Main buffer cleared from [" + DateUtils.format(dataChangedFrom) + "] to [" + DateUtils.format(dataChangedTo) + "] " + dataDescriptor);
                }
            } else if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("Main buffer does not contain time [" + DateUtils.format(time) + "] " + dataDescriptor);
            }

            // check and clear the latest data buffer
            try (IAccess<ITimedDataShiftableBuffer<T>> access =
                this.latestDataBufferAccessManager.getAccess()) {
                ITimedDataShiftableBuffer<T> latestDataBuffer = access.getTarget();

                // Same search in the latest-data buffer, starting from the last index when the
                // time is not found.
                timeIndex = latestDataBuffer.getApproximateTimeIndex(time);

                if (timeIndex < 0) {
                    timeIndex = latestDataBuffer.getLastIndex();
                }

                while (timeIndex > 0 && latestDataBuffer.get(timeIndex).getTime() > time) {
                    timeIndex--;
                }

                // not need to clear when only the latest bar is reprocessed
                if (inProgressData == null ||
                    !(timeIndex >= 0 && timeIndex == latestDataBuffer.getLastIndex() &&
                        latestDataBuffer.get(timeIndex).getTime() == inProgressData.getTime())) {
                    // Kept when only its last item, which starts at the in-progress time, is
                    // affected; otherwise it is emptied and marked unloaded so a new history load
                    // starts.
                    latestDataBuffer.clear();
                    this.latestDataBufferWasLoaded.set(false);
                    this.latestDataBufferIsLoadingNow.set(false);

                    if (LOGGER.isDebugEnabled()) {
                        LOGGER.debug("Latest data buffer cleared for " + dataDescriptor);
                    }
                }

                if (inProgressData != null) {
                    // Puts the fresh in-progress item back into both buffers; with the latest-data
                    // buffer emptied, this also starts its history load.
                    inProgressDataChanged(inProgressData);
                }
            }
        }

        if (mainBufferChanged) {
            // Fired after both accesses are released.
            fireDataChanged(dataChangedFrom, dataChangedTo, null, false);
        }
    }

    /**
     * Capacity of the main buffer, for example 150 visible gives 300.
     */
    private int getMaxBufferSize() {
        return this.maxNumberOfDatas * this.bufferSizeMultiplier;
    }

    /**
     * Look back larger than half the visible count puts the whole capacity before the time; look
     * forward that large puts nothing before. Otherwise capacity is split in half with the odd
     * item before, for example 301 gives 151 before.
     */
    protected int getDefaultNumBefore() {
        int maxBufferSize = getMaxBufferSize();
        int maxPossibleLook = getMaxPossibleLook();

        if (this.maxLookBack > maxPossibleLook) {
            return maxBufferSize;
        }
        if (this.maxLookForward > maxPossibleLook) {
            return 0;
        }

        if (maxBufferSize % 2 == 0) {
            return maxBufferSize / 2;
        } else {
            return 1 + maxBufferSize / 2;
        }
    }

    /**
     * Counterpart of getDefaultNumBefore; together they add up to the capacity, for example 301
     * gives 150 after.
     */
    protected int getDefaultNumAfter() {
        int maxBufferSize = getMaxBufferSize();
        int maxPossibleLook = getMaxPossibleLook();

        if (this.maxLookBack > maxPossibleLook) {
            return 0;
        }
        if (this.maxLookForward > maxPossibleLook) {
            return maxBufferSize;
        }
        return maxBufferSize / 2;
    }

    /**
     * Default split around the time, for example 300 capacity gives 150 and 150.
     */
    protected void scheduleHistoryRequest(long time) {
        int numBefore = getDefaultNumBefore();
        int numAfter = getDefaultNumAfter();
        scheduleHistoryRequest(numBefore, time, numAfter);
    }

    /**
     * Returns whether a load was reported as scheduled. Returns false when the time cannot be
     * resolved, the counts are invalid, or a running load already covers the same time with at
     * least these counts on both sides.
     */
    protected boolean scheduleHistoryRequest(int numBefore, long time, int numAfter) {
        Long timeChecked = checkAndChangeTime(time, true);

        if (timeChecked == null) {
            return false;
        }

        if (numBefore < 0 || numAfter < 0 || numBefore + numAfter <= 0) {
            return false;
        }

        long loadTime = timeChecked;
        if (this.cacheIsLoadingRightNow.get()) {
            try (IAccess<DataCountRequest> access = this.lastDataCountRequestAccessManager.getAccess()) {
                DataCountRequest lastDataCountRequest = access.getTarget();
                if (lastDataCountRequest.areValuesSet() &&
                    lastDataCountRequest.getTime() == loadTime &&
                    lastDataCountRequest.getNumAfter() >= numAfter &&
                    lastDataCountRequest.getNumBefore() >= numBefore) {

                    // already loading, so do nothing
                    return false;
                }
            }
        }

        // The corrected time is passed on, not the caller's value.
        boolean scheduled = doScheduleHistoryRequest(numBefore, loadTime, numAfter);
        return scheduled;
    }

    /**
     * Decides what actually to load relative to the main buffer, records it as the last request
     * and starts it. Returns false when nothing is needed or an equivalent load is running, and
     * true when a load was started or starting it threw.
     */
    protected boolean doScheduleHistoryRequest(int numBefore, long time,
        int numAfter) {

        CR currentDataCacheLoadRequest;
        try (IAccess<ITimedDataShiftableBuffer<T>> mainBufferAccess =
            mainBufferAccessManager.getAccess()) {
            ITimedDataShiftableBuffer<T> mainBuffer = mainBufferAccess.getTarget();
            int maxBufferSize = getMaxBufferSize();

            // With nothing buffered, the counts are rebalanced around the default split. Example
            // with defaults 150 and 150: a request for 200 and 0 becomes 200 and 100, and 50 and
            // 250 becomes 50 and 250. Two counts within the defaults become 150 and 150.
            if (mainBuffer.isEmpty()) {
                int defNumBefore = getDefaultNumBefore();
                int defNumAfter = getDefaultNumAfter();

                // not loaded i need to load half and half
                if (numBefore > defNumBefore) {
                    numAfter = Math.max(defNumAfter - (numBefore - defNumBefore), 0);
                } else if (numAfter > defNumAfter) {
                    numBefore = Math.max(defNumBefore - (numAfter - defNumAfter), 0);
                } else {
                    numBefore = defNumBefore;
                    numAfter = defNumAfter;
                }
            } else {
                // Unboxed directly; when reached through scheduleHistoryRequest both values were
                // already resolved by checkAndChangeTime.
                long firstKnownDataTime = getFirstDataTime();
                long lastKnownDataTime = getLastDataTime();

                // first and last are already loaded, no need to request
                if (mainBuffer.containsTime(firstKnownDataTime) && mainBuffer.containsTime(lastKnownDataTime)) {
                    // The whole history is buffered, so no load can add anything.
                    return false;
                }

                // May be negative when the time falls between items, as with price-based bars
                // whose starts are not regular.
                int timeIndex = mainBuffer.getApproximateTimeIndex(time);

                // the time can be in the middle between the data (for the case of price ranges)
                if (timeIndex < 0) {
                    // Looks at the nearest items on both sides of the time and picks the one whose
                    // interval contains it; the item before wins when both do.
                    T[] mainBufferArray = mainBuffer.getAll(createArray(mainBuffer.getSize()));
                    int timeIndexAfterTime = TimeDataUtils.closestTimeIndexAfterTime(mainBufferArray, time);
                    int timeIndexBeforeTime = TimeDataUtils.closestTimeIndexBeforeTime(mainBufferArray, time);

                    if (timeIndexAfterTime >= 0) {
                        T timed = mainBufferArray[timeIndexAfterTime];
                        if (isDataIncludesTime(timed, time)) {
                            timeIndex = timeIndexAfterTime;
                        }
                    }

                    if (timeIndexBeforeTime >= 0) {
                        T timed = mainBufferArray[timeIndexBeforeTime];
                        if (isDataIncludesTime(timed, time)) {
                            timeIndex = timeIndexBeforeTime;
                        }
                    }

                    // need to find closest bar
                    if (timeIndex < 0 && timeIndexBeforeTime >= 0 && timeIndexAfterTime >= 0) {
                        T before = mainBufferArray[timeIndexBeforeTime];
                        T after = mainBufferArray[timeIndexAfterTime];
                        // Neither item contains the time, so the nearer one by gap is chosen, with
                        // ties going to the item after. Example: the item before ends at 100, the
                        // next starts at 130, time 110: 10 versus 20, so the item before is used.
                        if (before.getTime() <= time && time <= after.getTime()) {
                            // check what interval is closer
                            long toBefore = time - getEndTime(before);
                            long toAfter = after.getTime() - time;

                            if (toAfter <= toBefore) {
                                // after
                                timeIndex = timeIndexAfterTime;
                            } else {
                                // before
                                timeIndex = timeIndexBeforeTime;
                            }
                        }
                    }
                }

                // The time is outside the buffer, so the same default rebalancing as for an empty
                // buffer applies; dataLoaded later joins or replaces the buffer.
                if (timeIndex < 0) {
                    int defNumBefore = getDefaultNumBefore();
                    int defNumAfter = getDefaultNumAfter();

                    // not loaded i need to load half and half
                    if (numBefore > defNumBefore) {
                        numAfter = Math.max(defNumAfter - (numBefore - defNumBefore), 0);
                    } else if (numAfter > defNumAfter) {
                        numBefore = Math.max(defNumBefore - (numAfter - defNumAfter), 0);
                    } else {
                        numBefore = defNumBefore;
                        numAfter = defNumAfter;
                    }
                } else {
                    int beforeShift = (numBefore > 0 ? 1 : 0);
                    int afterShift = (numBefore > 0 ? 0 : 1);
                    // Items missing on each side of timeIndex. Example: timeIndex 20, numBefore
                    // 50, size 100, numAfter 30: needBefore 50 - 21 = 29 and needAfter 30 - 80 =
                    // -50, so only earlier data is needed.
                    int needBefore = numBefore - (timeIndex + beforeShift);
                    int needAfter = numAfter - (mainBuffer.getSize() - timeIndex + afterShift);

                    // missing data on both sides
                    if (needBefore > 0 && needAfter > 0) {
                        // split the buffer proportionally to the requested counts
                        double afterCoef = (double) numAfter / (numAfter + numBefore);
                        // Both sides are short, so the whole capacity is split in proportion to
                        // the requested counts. Example: 200 before and 100 after with capacity
                        // 600 give 200 after and 400 before.
                        numAfter = (int) (afterCoef * maxBufferSize);
                        numBefore = maxBufferSize - numAfter;
                    } else if (needBefore > 0) {
                        // everything needs to keep in maxBufferSize
                        int maxBefore =
                            maxBufferSize - (numBefore - needBefore) - numAfter;
                        // higher the forward look, lesser should be the back
                        maxBefore = Math.max(maxBefore - this.maxLookForward, needBefore);

                        // Loads twice the shortfall, or more when the -2/3 of the non-positive
                        // needAfter is larger, capped by what fits beside the kept items minus
                        // look forward but not below the shortfall. Example: capacity 600,
                        // numBefore 50, needBefore 29, numAfter 30, needAfter -50: cap 549, result
                        // max(58, 33) = 58.
                        numBefore = Math.min(Math.max(needBefore * 2, -2 * needAfter / 3), maxBefore);
                        numAfter = 0;

                        // The buffer already reaches the first known time, so nothing earlier
                        // exists to load.
                        if (mainBuffer.isInBufferDataInterval(firstKnownDataTime)) {
                            return false;
                        }

                        // load before the earliest bar of the buffer
                        T firstDataInBuffer = mainBuffer.getFirst();
                        // The load is anchored on the start before the buffer's first item and
                        // asks for nothing after it.
                        time = firstDataInBuffer == null ? time : getPreviousDataStart(firstDataInBuffer.getTime());
                    } else if (needAfter > 0) {
                        // Mirror of the branch above for later data, reduced by look back instead
                        // of look forward.
                        int maxAfter =
                            maxBufferSize - (numAfter - needAfter) - numBefore;

                        maxAfter = Math.max(maxAfter - this.maxLookBack, needAfter);

                        // Twice the shortfall or half the spare items before, whichever is larger,
                        // capped by maxAfter.
                        numAfter = Math.min(Math.max(needAfter * 2, -needBefore / 2), maxAfter);
                        numBefore = 0;

                        // The buffer already reaches the last known time, so nothing later exists
                        // to load.
                        if (mainBuffer.isInBufferDataInterval(lastKnownDataTime)) {
                            return false;
                        }

                        // load after the latest bar of the buffer
                        T lastDataInBuffer = mainBuffer.getLast();
                        // The load starts at the start following the buffer's last item and asks
                        // for nothing before it.
                        time = lastDataInBuffer == null ? time : getNextDataStart(lastDataInBuffer);
                    } else {
                        // The buffer covers the request on both sides.
                        return false;
                    }
                }
            }

            boolean isLatestDataRequest;

            // check whether the request reaches the latest data
            try (IAccess<ITimedDataShiftableBuffer<T>> latestBufferAccess =
                this.latestDataBufferAccessManager.getAccess()) {
                ITimedDataShiftableBuffer<T> latestBuffer =
                    latestBufferAccess.getTarget();
                // Marks whether the request reaches the latest data; isSubsequentRequest and
                // dataLoaded use the flag.
                isLatestDataRequest = isLatestDataIncludedToRequest(time, latestBuffer);
            }

            // Hook corrections are applied before the request is stored, so duplicate checks
            // compare these counts without the padding added below.
            numBefore = checkAndCorrectNumBeforeToLoad(time, numBefore);
            numAfter = checkAndCorrectNumAfterToLoad(time, numAfter);

            DataCountRequest dataCountRequest;
            try (IAccess<DataCountRequest> access =
                this.lastDataCountRequestAccessManager.getAccess()) {
                DataCountRequest lastDataCountRequest = access.getTarget();

                // The shared last request is updated and a detached copy is used for this load.
                lastDataCountRequest.setup(numBefore, time, numAfter, isLatestDataRequest);
                dataCountRequest = new DataCountRequest(lastDataCountRequest);
            }

            // extra one bar before and after
            if (numBefore + numAfter <= maxBufferSize - 2) {
                // Pads one extra item on each side when it still fits. Example with capacity 300:
                // 150 and 148 become 151 and 149; a total above 298 is not padded. The hooks are
                // applied again after the padding.
                numBefore++;
                numAfter++;

                numBefore = checkAndCorrectNumBeforeToLoad(time, numBefore);
                numAfter = checkAndCorrectNumAfterToLoad(time, numAfter);
            }

            // An identical load, or a later tail load superseded by a running one, is not
            // restarted.
            if (!isThisLoadingInProgress(dataCountRequest)) {
                // Stops only the running main-buffer load; the latest-data history load keeps
                // going.
                stopPreviousDataLoading(false);

                currentDataCacheLoadRequest = createDataCacheRequest(
                    copyDataDescriptor(dataDescriptor),
                    dataCountRequest);

                CL dataCacheLoadingProgressListener =
                    createDataCacheLoadingListener(currentDataCacheLoadRequest, this);

                try (IAccess<CustomReference<CR>> access =
                    currentDataCacheLoadRequestAccessManager.getAccess()) {
                    // Reference and listener are replaced together under the same access.
                    access.getTarget().setReferent(currentDataCacheLoadRequest);
                    this.currentDataCacheLoadingProgressListener = dataCacheLoadingProgressListener;
                }

                if (LOGGER.isDebugEnabled()) {
                    LOGGER.debug("Schedule to load data " + currentDataCacheLoadRequest);
                }

                // The load is started while the main buffer access is still held.
                performDataLoad(numBefore, time, numAfter, dataCacheLoadingProgressListener);
            } else {
                return false;
            }
        } catch (Throwable t) {
            // A failed start is logged and reported as scheduled, without a loading-started event.
            LOGGER.error(t.getMessage(), t);
            return true;
        }

        // Fired after the main buffer access is released; it also sets cacheIsLoadingRightNow.
        fireLoadingStarted(currentDataCacheLoadRequest);

        return true;
    }

    /**
     * Inclusive at both ends, from the item's start to getEndTime.
     */
    private boolean isDataIncludesTime(T data, long time) {
        long startTimeTimed = data.getTime();
        long endTimeTimed = getEndTime(data);
        if (startTimeTimed <= time && time <= endTimeTimed) {
            return true;
        }
        return false;
    }

    /**
     * Identity here; subclasses may limit how many later items are loaded for a time. Called
     * before and after the padding.
     */
    protected int checkAndCorrectNumAfterToLoad(long time, int numAfter) {
        return numAfter;
    }

    /**
     * Identity here; subclasses may limit how many earlier items are loaded for a time.
     */
    protected int checkAndCorrectNumBeforeToLoad(long time, int numBefore) {
        return numBefore;
    }

    /**
     * The main-buffer load matches when it is unfinished, has the current descriptor and has an
     * equal request or one superseded as a tail load. The latest-data load matches only on an
     * equal request.
     */
    private boolean isThisLoadingInProgress(DataCountRequest dataCountRequest) {
        boolean result = false;

        try (IAccess<CustomReference<CR>> access =
            currentDataCacheLoadRequestAccessManager.getAccess()) {
            CR currentDataCacheLoadRequest = access.getTarget().getReferent();

            result =
                currentDataCacheLoadRequest != null &&
                currentDataCacheLoadingProgressListener != null &&
                !currentDataCacheLoadingProgressListener.isLoadingFinished() &&
                currentDataCacheLoadRequest.getDataDescriptor().equals(dataDescriptor) &&
                (
                    currentDataCacheLoadRequest.getDataCountRequest().equals(
                    dataCountRequest)
                    ||
                    isSubsequentRequest(dataCountRequest, currentDataCacheLoadRequest.getDataCountRequest())
                )
                ;
        }

        if (!result) {
            try (IAccess<CustomReference<CR>> access =
                currentLastDataCacheLoadRequestAccessManager.getAccess()) {
                CR currentDataCacheLoadRequest = access.getTarget().getReferent();

                result =
                    currentDataCacheLoadRequest != null &&
                    currentLastDataCacheLoadingProgressListener != null &&
                    !currentLastDataCacheLoadingProgressListener.isLoadingFinished() &&
                    currentDataCacheLoadRequest.getDataDescriptor().equals(dataDescriptor)
                    &&
                    currentDataCacheLoadRequest.getDataCountRequest().equals(
                    dataCountRequest);
            }
        }

        return result;
    }

    /**
     * True when both are latest-data tail loads with the same numBefore and no items after, and
     * the new one is at a later time that, like the previous time, is in the buffer. Example:
     * previous at 100 with 300 before, new at 110 with 300 before: the new one counts as
     * subsequent.
     */
    private boolean isSubsequentRequest(DataCountRequest newDataCountRequest, DataCountRequest prevDataCountRequest) {
        boolean result = false;
        try (IAccess<ITimedDataShiftableBuffer<T>> mainBufferAccess =
            mainBufferAccessManager.getAccess()) {
            ITimedDataShiftableBuffer<T> mainBuffer = mainBufferAccess.getTarget();

            result = newDataCountRequest.isLatestDataRequest() &&
                prevDataCountRequest.isLatestDataRequest() &&
                newDataCountRequest.areValuesSet() &&
                prevDataCountRequest.areValuesSet() &&
                // the new request loads a later tail
                newDataCountRequest.getTime() > prevDataCountRequest.getTime() &&
                // both request times have to be in the buffer
                mainBuffer.containsTime(newDataCountRequest.getTime()) &&
                mainBuffer.containsTime(prevDataCountRequest.getTime()) &&

                // and just load tail
                newDataCountRequest.getNumBefore().intValue() == prevDataCountRequest.getNumBefore().intValue()
                && newDataCountRequest.getNumAfter() <= 0
                && prevDataCountRequest.getNumAfter() <= 0
            ;
        }

        return result;
    }

    /**
     * Checks the main-buffer load first, then the latest-data load; a request counts only while it
     * is not stopped and its listener has not finished.
     */
    @Override
    public boolean isAnyLoadingInProgress() {
        boolean result = false;

        try (IAccess<CustomReference<CR>> access =
            currentDataCacheLoadRequestAccessManager.getAccess()) {
            CR currentDataCacheLoadRequest = access.getTarget().getReferent();

            result =
                currentDataCacheLoadRequest != null &&
                !currentDataCacheLoadRequest.isLoadingStopped() &&
                currentDataCacheLoadingProgressListener != null &&
                !currentDataCacheLoadingProgressListener.isLoadingFinished();
        }

        if (!result) {
            try (IAccess<CustomReference<CR>> access =
                currentLastDataCacheLoadRequestAccessManager.getAccess()) {
                CR currentDataCacheLoadRequest = access.getTarget().getReferent();

                result =
                    currentDataCacheLoadRequest != null &&
                    !currentDataCacheLoadRequest.isLoadingStopped() &&
                    currentLastDataCacheLoadingProgressListener != null &&
                    !currentLastDataCacheLoadingProgressListener.isLoadingFinished();
            }
        }

        return result;
    }

    /**
     * With an empty latest-data buffer only the in-progress start time counts; otherwise any time
     * within the buffer's interval counts.
     */
    protected boolean isLatestDataIncludedToRequest(long time,
        ITimedDataShiftableBuffer<T> latestBuffer) {

        boolean result;
        if (latestBuffer.isEmpty()) {
            T inProgressData = getInProgressData();
            if (inProgressData != null && inProgressData.getTime() == time) {
                result = true;
            } else {
                result = false;
            }
        } else {
            if (latestBuffer.isInBufferDataInterval(time)) {
                result = true;
            } else {
                result = false;
            }
        }

        return result;
    }

    /**
     * Uses the running request's descriptor when there is one, otherwise the provider's own.
     */
    protected void fireLoadingStarted() {
        TimedDataDescriptor descriptor;
        try (IAccess<CustomReference<CR>> access =
            currentDataCacheLoadRequestAccessManager.getAccess()) {
            CR currentDataCacheLoadRequest = access.getTarget().getReferent();

            descriptor = (currentDataCacheLoadRequest != null ? currentDataCacheLoadRequest.getDataDescriptor() : dataDescriptor);
        }

        fireLoadingStarted(descriptor);
    }

    protected void fireLoadingStarted(CR currentDataCacheLoadRequest) {
        TimedDataDescriptor descriptor =
            (currentDataCacheLoadRequest != null ? currentDataCacheLoadRequest.getDataDescriptor() : dataDescriptor);

        fireLoadingStarted(descriptor);
    }

    protected void fireLoadingStarted(TimedDataDescriptor descriptor) {
        // The flag is set before listeners are told, so a listener checking it sees loading in
        // progress.
        this.cacheIsLoadingRightNow.set(true);

        List<ITimedDataChangeListener> listeners = getDataChangeListeners();

        for (ITimedDataChangeListener l : listeners) {
            l.loadingStarted(this, descriptor);
        }
    }

    /**
     * Reports finished for the main-buffer request's descriptor and, when it differs, also for the
     * latest-data request's descriptor.
     */
    protected void fireLoadingFinished() {
        TimedDataDescriptor descriptor;
        try (IAccess<CustomReference<CR>> access =
            currentDataCacheLoadRequestAccessManager.getAccess()) {
            CR currentDataCacheLoadRequest = access.getTarget().getReferent();

            descriptor = (currentDataCacheLoadRequest != null ? currentDataCacheLoadRequest.getDataDescriptor() : dataDescriptor);
        }

        TimedDataDescriptor descriptor2;
        try (IAccess<CustomReference<CR>> access =
            currentLastDataCacheLoadRequestAccessManager.getAccess()) {
            CR currentDataCacheLoadRequest = access.getTarget().getReferent();

            descriptor2 = (currentDataCacheLoadRequest != null ? currentDataCacheLoadRequest.getDataDescriptor() : dataDescriptor);
        }

        fireLoadingFinished(descriptor);

        if (!descriptor.equals(descriptor2)) {
            fireLoadingFinished(descriptor2);
        }
    }

    protected void fireLoadingFinished(CR currentDataCacheLoadRequest) {
        TimedDataDescriptor descriptor =
            (currentDataCacheLoadRequest != null ? currentDataCacheLoadRequest.getDataDescriptor() : dataDescriptor);

        fireLoadingFinished(descriptor);
    }

    protected void fireLoadingFinished(TimedDataDescriptor descriptor) {
        // Suppressed while a tracked load still runs, so listeners receive finished after the last
        // load ends.
        if (isAnyLoadingInProgress()) {
            // if has something, then don't send loading finished
            return;
        }

        this.cacheIsLoadingRightNow.set(false);

        List<ITimedDataChangeListener> listeners = getDataChangeListeners();

        for (ITimedDataChangeListener l : listeners) {
            l.loadingFinished(this, descriptor);
        }
    }

    protected void firePercentUpdated(BigDecimal percent, TargetProcessEnum targetProcess) {
        List<ITimedDataChangeListener> listeners = getDataChangeListeners();

        for (ITimedDataChangeListener l : listeners) {
            l.percentUpdated(this, percent, targetProcess);
        }
    }

    protected void fireLastKnownDataChanged(T data, boolean inProgressDataCompleted) {
        List<ITimedDataChangeListener> listeners = getDataChangeListeners();

        // A single copy of the item and of the descriptor is shared by all listeners in this
        // round.
        data = copy(data);
        TimedDataDescriptor descriptor = copyDataDescriptor(dataDescriptor);

        for (ITimedDataChangeListener l : listeners) {
            l.lastKnownDataChanged(data, descriptor, inProgressDataCompleted);
        }
    }

    protected void fireDataChanged(long from, long to, ITimedData inProgressData,
        boolean inProgressDataCompleted) {

        List<ITimedDataChangeListener> listeners = getDataChangeListeners();

        // In historical tester mode listeners receive veryFrequentDataChanged instead of
        // dataChanged.
        boolean isHistoricalTester = isHistoricalTesterMode();

        TimedDataDescriptor descriptor = copyDataDescriptor(dataDescriptor);

        for (ITimedDataChangeListener l : listeners) {
            if (isHistoricalTester) {
                l.veryFrequentDataChanged(
                    from, to, descriptor, inProgressData, inProgressDataCompleted);
            } else {
                l.dataChanged(
                    from, to, descriptor, inProgressData, inProgressDataCompleted);
            }
        }
    }

    protected void stopPreviousDataLoading() {
        stopPreviousDataLoading(true);
    }

    /**
     * Stops the main-buffer load and, when stopAll is true, also the latest-data load. A finished
     * event is attempted for each, and the listener fields are cleared so neither load counts as
     * running afterwards.
     */
    protected void stopPreviousDataLoading(boolean stopAll) {
        try (IAccess<CustomReference<CR>> access =
            currentDataCacheLoadRequestAccessManager.getAccess()) {
            CR currentDataCacheLoadRequest = access.getTarget().getReferent();

            if (currentDataCacheLoadRequest != null &&
                !currentDataCacheLoadRequest.isLoadingStopped() &&
                currentDataCacheLoadingProgressListener != null &&
                !currentDataCacheLoadingProgressListener.isLoadingFinished()) {

                // Only an unstopped, unfinished request is stopped; the finished event below is
                // attempted in either case.
                currentDataCacheLoadRequest.stopLoading();
            }

            fireLoadingFinished(currentDataCacheLoadRequest);

            currentDataCacheLoadRequest = null;
            // Without its listener the main-buffer request no longer counts in
            // isAnyLoadingInProgress or isThisLoadingInProgress.
            currentDataCacheLoadingProgressListener = null;
        }

        if (!stopAll) {
            return;
        }

        // both accesses in the order isAnyLoadingInProgress takes them
        try (IAccess<CustomReference<CR>> currentAccess = currentDataCacheLoadRequestAccessManager.getAccess();
            IAccess<CustomReference<CR>> access =
            currentLastDataCacheLoadRequestAccessManager.getAccess()) {
            CR currentDataCacheLoadRequest = access.getTarget().getReferent();

            if (currentDataCacheLoadRequest != null &&
                !currentDataCacheLoadRequest.isLoadingStopped() &&
                currentLastDataCacheLoadingProgressListener != null &&
                !currentLastDataCacheLoadingProgressListener.isLoadingFinished()) {

                currentDataCacheLoadRequest.stopLoading();
            }

            fireLoadingFinished(currentDataCacheLoadRequest);

            currentDataCacheLoadRequest = null;
            // Without its listener the latest-data request no longer counts as running.
            currentLastDataCacheLoadingProgressListener = null;
        }
    }

    @Override
    public void dataLoaded(boolean allDataLoaded, CR dataCacheRequest,
        Throwable e) {

        // Results of stopped requests are dropped without a finished event;
        // stopPreviousDataLoading already attempted one.
        if (dataCacheRequest.isLoadingStopped()) {
            return;
        }

        try {
            if (e != null) {
                LOGGER.error("Error while loading data for " + dataCacheRequest, e);
                return;
            }

            List<T> data = dataCacheRequest.getResult();

            // A main-buffer result can arrive before any in-progress change started the
            // latest-data history load, so it is started here when an in-progress item is known.
            if (!this.latestDataBufferWasLoaded.get()) {
                if (!this.latestDataBufferIsLoadingNow.get()) {
                    T inProgressData = getInProgressData();
                    if (inProgressData != null) {
                        LOGGER.warn("Latest data buffer loading is not started yet for " + dataDescriptor);
                        try (IAccess<ITimedDataShiftableBuffer<T>> access =
                            this.latestDataBufferAccessManager.getAccess()) {
                            ITimedDataShiftableBuffer<T> latestDataBuffer = access.getTarget();
                            checkAndLoadLatestDataBuffer(createArray(inProgressData), latestDataBuffer);
                        }
                    }
                }
            }

            // Blocks for up to about five seconds; if the latest-data buffer is still not loaded,
            // the result is dropped and not merged.
            if (!waitForTheLatestDataBufferIsLoaded()) {
                LOGGER.warn("Latest data buffer is not loaded yet for " + dataDescriptor);
                return;
            }

            // Inconsistent data is only logged and is still merged.
            int inconsistencyIndex = isConsistent(data);
            if (inconsistencyIndex >= 0) {
                LOGGER.warn("Loaded data is not consistent for " + dataCacheRequest);
            }

            if (!data.isEmpty() && LOGGER.isDebugEnabled()) {
                LOGGER.debug("Data list loaded " + dataCacheRequest +
                    " " + data.get(0) + " " + data.get(data.size() - 1));
            }

            dataLoaded(data, dataCacheRequest);
        } catch (Throwable t) {
            LOGGER.error("Error while processing loaded data for " + dataCacheRequest, t);
        } finally {
            // Runs after errors and after early returns inside the try, so each unstopped request
            // ends with an attempted finished event.
            fireLoadingFinished(dataCacheRequest);
        }

    }

    /**
     * Merges a loaded list into the main buffer by comparing its time interval with the buffer's,
     * then fires dataChanged for the whole buffer range when the buffer changed.
     */
    protected void dataLoaded(List<T> data, TimedDataCacheRequest<T> dataCacheRequest) {
        boolean mainBufferChanged = false;
        long dataChangedFrom = -1;
        long dataChangedTo = -1;

        // Runs before merging, so an early history start found in this result is cached.
        checkAndShiftFirstKnownTime(data, dataCacheRequest);

        boolean isLatestDataRequest = dataCacheRequest.getDataCountRequest().isLatestDataRequest();
        try (
            IAccess<ITimedDataShiftableBuffer<T>> mainBufferAccess =
                mainBufferAccessManager.getAccess()) {
            ITimedDataShiftableBuffer<T> mainBuffer = mainBufferAccess.getTarget();

            try (IAccess<DataCountRequest> lastDataCountRequestAccess =
                this.lastDataCountRequestAccessManager.getAccess()) {
                DataCountRequest lastDataCountRequest = lastDataCountRequestAccess.getTarget();

                // When a later tail load has replaced this one as the last request, the items
                // before the later request's time are skipped. Example: the later time at index 40
                // and this time at index 35 drop the first 5 loaded items.
                if (!dataCacheRequest.getDataCountRequest().equals(lastDataCountRequest)
                    &&
                    isSubsequentRequest(lastDataCountRequest, dataCacheRequest.getDataCountRequest())) {

                    int lastRequestTimeIndex = mainBuffer.getStrictTimeIndex(lastDataCountRequest.getTime());
                    int currRequestTimeIndex = mainBuffer.getStrictTimeIndex(dataCacheRequest.getDataCountRequest().getTime());

                    if (lastRequestTimeIndex >= 0
                        && currRequestTimeIndex >= 0
                        && lastRequestTimeIndex > currRequestTimeIndex
                        && lastRequestTimeIndex - currRequestTimeIndex < data.size()) {

                        data = data.subList(lastRequestTimeIndex - currRequestTimeIndex, data.size());
                    }
                }
            }

            T[] loadedData = prepareLoadedData(data, dataCacheRequest);
            // The joined flag is remembered because checkAndAddLatestInProgressBars overwrites it;
            // it is restored where the buffer's tail does not change.
            boolean mainBufferContainedLastTime = this.mainBufferContainsLastTime.get();

            try (IAccess<ITimedDataShiftableBuffer<T>> latestDataBufferAccess =
                this.latestDataBufferAccessManager.getAccess()) {
                ITimedDataShiftableBuffer<T> latestDataBuffer = latestDataBufferAccess.getTarget();

                // Appends the latest-data items that follow the loaded data, which may set the
                // joined flag.
                loadedData = checkAndAddLatestInProgressBars(loadedData, isLatestDataRequest, latestDataBuffer);
            }

            // Recorded even when the result turns out empty or already buffered.
            this.lastMainBufferRequest = dataCacheRequest;

            if (loadedData.length <= 0) {
                LOGGER.warn("Empty data is loaded for " + dataCacheRequest);
                return;
            }

            // An empty buffer takes the loaded data as is.
            if (mainBuffer.isEmpty()) {
                mainBuffer.safeSetUp(loadedData);
                mainBufferChanged = true;
            } else {
                long loadedDataStartTime = loadedData[0].getTime();
                long loadedDataEndTime = getEndTime(loadedData[loadedData.length - 1]);

                long bufferStartTime = mainBuffer.getFirst().getTime();
                long bufferEndTime = getEndTime(mainBuffer.getLast());

                // Loaded data lying inside the buffer's interval adds nothing.
                boolean bufferContainsLoadedData = TimeDataUtils.containsTimeInterval(
                    bufferStartTime, bufferEndTime, loadedDataStartTime, loadedDataEndTime);

                if (bufferContainsLoadedData) {
                    // loaded data is already added
                    LOGGER.warn("Buffer already contains loaded data for " + dataCacheRequest);
                    this.mainBufferContainsLastTime.set(mainBufferContainedLastTime);
                    return;
                }

                // Loaded data covering the whole buffer replaces it.
                boolean loadedDataContainsBuffer = TimeDataUtils.containsTimeInterval(
                    loadedDataStartTime, loadedDataEndTime, bufferStartTime, bufferEndTime);

                if (loadedDataContainsBuffer) {
                    mainBuffer.safeSetUp(loadedData);
                    mainBufferChanged = true;
                } else {
                    // For overlap, a later tail is trimmed at the buffer's last start time and
                    // appended; otherwise the loaded data is trimmed at the buffer's first start
                    // time and prepended.
                    boolean intersects = TimeDataUtils.intersectsTimeIntervals(
                        loadedDataStartTime, loadedDataEndTime, bufferStartTime, bufferEndTime);

                    if (intersects) {
                        // keep only the part of loaded data which is not in the buffer
                        if (bufferEndTime < loadedDataEndTime) {
                            // tail
                            loadedData = cutBeforeTime(mainBuffer.getLast().getTime(), loadedData);
                            mainBuffer.addToEnd(loadedData);
                        } else {
                            // head
                            loadedData = cutAfterTime(bufferStartTime, loadedData);
                            mainBuffer.addToHead(loadedData);
                            // Prepending leaves the tail unchanged, so the remembered joined flag
                            // is restored.
                            this.mainBufferContainsLastTime.set(mainBufferContainedLastTime);
                        }

                        mainBufferChanged = true;
                    } else {
                        // intervals are neighbours, or buffer is after or before loaded data
                        if (bufferEndTime < loadedDataEndTime) {
                            // loaded data is after buffer

                            if (areNeighbours(mainBuffer.getLast(), loadedData[0])) {
                                // Loaded data after the buffer is appended when it adjoins the
                                // last item; otherwise the buffer is replaced because a gap cannot
                                // be kept inside it.
                                mainBuffer.addToEnd(loadedData);
                            } else {
                                //lost interval, drop everything
                                mainBuffer.safeSetUp(loadedData);
                            }
                            mainBufferChanged = true;
                        } else {
                            // buffer is after loaded data

                            if (areNeighbours(loadedData[loadedData.length - 1], mainBuffer.getFirst())) {
                                // neighbours and loaded data is below
                                mainBuffer.addToHead(loadedData);
                                // Earlier data that adjoins the buffer is prepended with the tail
                                // and its joined flag unchanged; a gap replaces the buffer
                                // instead.
                                this.mainBufferContainsLastTime.set(mainBufferContainedLastTime);
                            } else {
                                //lost interval, drop everything
                                mainBuffer.safeSetUp(loadedData);
                            }

                            mainBufferChanged = true;
                        }
                    }
                }
            }

            // The reported range is the whole buffer after the merge.
            if (mainBufferChanged) {
                if (!mainBuffer.isEmpty()) {
                    dataChangedFrom = mainBuffer.getFirst().getTime();
                    dataChangedTo = mainBuffer.getLast().getTime();
                }

                if (LOGGER.isDebugEnabled()) {
                    LOGGER.debug("Main buffer changed for " + dataDescriptor + " " + mainBuffer.getFirst() + " " + mainBuffer.getLast());
                }
            }
        }

        if (mainBufferChanged) {
            // Fired after the main buffer access is released.
            fireDataChanged(dataChangedFrom, dataChangedTo, null, false);
        }
    }

    /**
     * Hook for subclasses to transform loaded data; here only converts the list to an array.
     */
    protected T[] prepareLoadedData(List<T> data, TimedDataCacheRequest<T> dataCacheRequest) {
        return data.toArray(createArray(data.size()));
    }

    /**
     * A load that asked for N items before a time but got fewer means the history starts at the
     * first loaded item. Example: 100 requested before, the time found at index 39, so only 40
     * exist and the cached first time moves up to data[0]'s time.
     */
    private void checkAndShiftFirstKnownTime(List<T> data,
        TimedDataCacheRequest<T> dataCacheRequest) {

        if (data == null || data.isEmpty()) {
            return;
        }

        int requestedNumBefore = dataCacheRequest.getDataCountRequest().getNumBefore();
        long requestedTime = dataCacheRequest.getDataCountRequest().getTime();

        // Loads that asked for nothing before the time say nothing about where history starts.
        if (requestedNumBefore <= 0) {
            return;
        }

        // The cached value is only moved later, never set from scratch here.
        if (this.firstKnownTime.get() <= 0) {
            return;
        }

        int timeIndex = TimeDataUtils.approximateTimeIndex(data, requestedTime);
        if (timeIndex < 0) {
            return;
        }

        if (timeIndex + 1 < requestedNumBefore) {
            long newFirstKnownTime = data.get(0).getTime();
            if (newFirstKnownTime > this.firstKnownTime.get()) {
                if (LOGGER.isDebugEnabled()) {
                    LOGGER.debug("Shifting first known data time for " + dataDescriptor + " " +
                        "from " + DateUtils.format(firstKnownTime.get()) + " " + "to " + DateUtils.format(newFirstKnownTime));
                }
                this.firstKnownTime.set(newFirstKnownTime);
            }
        }

        return;
    }

    /**
     * Keeps items up to the closest one before the time. Throws when no such index is found
     * although the first item starts before the time; returns an empty array when everything
     * starts at or after it.
     */
    protected T[] cutAfterTime(long time, T[] data) {
        int index = TimeDataUtils.closestTimeIndexBeforeTime(data, time);
        if (index < 0 && data != null && data.length > 0 && data[0].getTime() < time) {
            String dataStr = data == null ? "null" : "[" + (data.length == 0 ? "" :
                (data[0] + " - " + data[data.length - 1])) + "]";
            throw new IllegalArgumentException("Time " + DateUtils.format(time) + " is not found in " + dataStr);
        }
        if (index < 0) {
            return createArray(0);
        }

        T[] cuted = Arrays.copyOfRange(data, 0, index + 1);
        return cuted;
    }

    /**
     * Keeps items from the closest one after the time. Throws when none is found although the last
     * item starts after it; returns an empty array when everything starts at or before it.
     */
    protected T[] cutBeforeTime(long time, T[] data) {
        int index = TimeDataUtils.closestTimeIndexAfterTime(data, time);
        if (index < 0 && data != null && data.length > 0 && data[data.length - 1].getTime() > time) {
            String dataStr = data == null ? "null" : "[" + (data.length == 0 ? "" :
                (data[0] + " - " + data[data.length - 1])) + "]";
            throw new IllegalArgumentException("Time " + DateUtils.format(time) + " is not found in " + dataStr);
        }
        if (index < 0) {
            return createArray(0);
        }

        T[] cuted = Arrays.copyOfRange(data, index, data.length);
        return cuted;
    }

    /**
     * Appends to loaded data the latest-data items that follow its last item, and records whether
     * the result reaches the latest data. Example: loaded data ending with an item at 100 and
     * latest items at 90, 100, 110, 120: the item at 100 is found at index 1, so 110 and 120 are
     * appended.
     */
    protected T[] checkAndAddLatestInProgressBars(T[] buffer,
        boolean isLatestDataRequest,
        ITimedDataShiftableBuffer<T> latestDataBuffer) {

        if (buffer != null && buffer.length > 0) {
            T lastData = buffer[buffer.length - 1];
            // With nothing in the latest-data buffer there is nothing to join and the flag is left
            // as it is.
            if (latestDataBuffer.isEmpty()) {
                return buffer;
            }

            // if found, and positioned not at end, then data can be added
            int latestDataIndex = latestDataBuffer.getStrictTimeIndex(lastData.getTime());
            // the buffer is shifted, and already contains the last element
            if (latestDataIndex < 0 &&
                latestDataBuffer.getLast().getTime() <= this.getEndTime(lastData)) {

                // The last loaded item already reaches past the latest buffer's last start, so
                // nothing is appended but the data counts as reaching the latest data.
                latestDataIndex = latestDataBuffer.getLastIndex();
            }
            int addLatestDataFromIndex = -1;

            // A match before the buffer's last index appends the items after it; a match at the
            // last index appends nothing.
            if (latestDataIndex >= 0) {
                if (latestDataIndex < latestDataBuffer.getLastIndex()) {
                    // add datas after
                    addLatestDataFromIndex = latestDataIndex + 1;
                }
            } else {

                T latestFirstData = latestDataBuffer.getFirst();
                // The loaded data ends inside the latest buffer's span without an exact match, so
                // the first later item is searched for.
                if (getEndTime(lastData) >= latestFirstData.getTime()) {
                    // so between buffer datas
                    for (int i = 0; i < latestDataBuffer.getSize(); ++i) {
                        T latestData = latestDataBuffer.get(i);

                        // A latest-data request takes the first item that starts after the loaded
                        // end; other requests take it only when it adjoins the loaded data.
                        if (getEndTime(lastData) < latestData.getTime()) {
                            // there is space between
                            if (isLatestDataRequest) {
                                if (getEndTime(lastData) < latestData.getTime()) {
                                    addLatestDataFromIndex = i;
                                    break;
                                } else if (lastData.getTime() == latestData.getTime()) {
                                    // if it is the end of the latest data buffer, nothing is added
                                    if (i < latestDataBuffer.getSize() - 1) {
                                        addLatestDataFromIndex = i + 1;
                                        break;
                                    }
                                }
                            } else {
                                boolean areNeighbours = areNeighbours(lastData, latestData);

                                if (areNeighbours) {
                                    // then add neighbour
                                    addLatestDataFromIndex = i;
                                    break;
                                }
                            }
                        }
                    }
                } else {
                    // The loaded data ends before the latest buffer starts, so the whole buffer is
                    // appended only when its first item adjoins.
                    if (areNeighbours(lastData, latestFirstData)) {
                        addLatestDataFromIndex = 0;
                    }
                }
            }

            if (addLatestDataFromIndex >= 0) {
                // The result now ends with the latest data, which allows later in-progress updates
                // to append to the main buffer.
                this.mainBufferContainsLastTime.set(true);
                T[] latestDataTail = createArray(latestDataBuffer.getSize() - addLatestDataFromIndex);
                latestDataBuffer.copyOfRange(latestDataTail, addLatestDataFromIndex);

                T[] newBuffer = createArray(buffer.length + latestDataTail.length);
                System.arraycopy(buffer, 0, newBuffer, 0, buffer.length);
                System.arraycopy(latestDataTail, 0, newBuffer, buffer.length, latestDataTail.length);

                return newBuffer;
            } else {
                // Without appended items, the flag is true only when the last loaded item was
                // matched in the latest-data buffer.
                this.mainBufferContainsLastTime.set(latestDataIndex >= 0);
            }
        }

        return buffer;
    }

    /**
     * Starts one history load for the latest-data buffer per clear, guarded by the two flags. It
     * requests enough earlier items to fill the buffer's free capacity, anchored at its first item
     * or at the in-progress start.
     */
    protected void checkAndLoadLatestDataBuffer(
        T[] inProgressData, ITimedDataShiftableBuffer<T> latestDataBuffer) {

        if (!this.latestDataBufferWasLoaded.get()) {
            if (!this.latestDataBufferIsLoadingNow.get()) {
                this.latestDataBufferIsLoadingNow.set(true);
                long time =
                    latestDataBuffer.isEmpty() ? inProgressData[0].getTime() : latestDataBuffer.getFirst().getTime();

                // Example: capacity 1000 with one item requests 999 before that item and none
                // after.
                DataCountRequest dataCountRequest = new DataCountRequest(
                    latestDataBuffer.getMaxSize() - latestDataBuffer.getSize(), time, 0);

                try {
                    final CR dataCacheLoadRequest = createDataCacheRequest(
                        copyDataDescriptor(dataDescriptor), dataCountRequest);
                    CL dataCacheLoadingProgressListener =
                        createDataCacheLoadingListener(dataCacheLoadRequest,
                            new ITimedDataCacheLoadListener<T, CR>() {

                                @Override
                                public void dataLoaded(boolean allDataLoaded, CR request, Throwable e) {

                                    // A result for a descriptor that has since changed is ignored.
                                    if (isAnyParametersChanged(request.getDataDescriptor())) {
                                        return;
                                    }

                                    // A stopped load clears the loading flag so the next
                                    // in-progress change can start it again.
                                    if (request.isLoadingStopped()) {
                                        latestDataBufferIsLoadingNow.set(false);
                                        return;
                                    }

                                    try {
                                        List<T> data = request.getResult();
                                        if (data.isEmpty()) {
                                            LOGGER.warn("Empty data is loaded for the latest data buffer " + request);
                                            return;
                                        }
                                        if (LOGGER.isDebugEnabled()) {
                                            LOGGER.debug("Data for the latest data buffer is loaded " +
                                                request + " " + data.get(0) + " " + data.get(data.size() - 1));
                                        }

                                        try (IAccess<ITimedDataShiftableBuffer<T>> access =
                                            latestDataBufferAccessManager.getAccess()) {
                                            ITimedDataShiftableBuffer<T> latestDataBuffer = access.getTarget();
                                            // Loaded items whose end reaches the first buffered
                                            // time are dropped, because the buffer already holds
                                            // those times.
                                            T lastFromLoaded = data.get(data.size() - 1);

                                            long firstTime =
                                                latestDataBuffer.isEmpty() ? inProgressData[0].getTime() : latestDataBuffer.getFirst().getTime();

                                            // drop loaded data which overlaps the data already in the buffer
                                            while (lastFromLoaded != null && getEndTime(lastFromLoaded) >= firstTime) {
                                                data.remove(data.size() - 1);
                                                lastFromLoaded = data.isEmpty() ? null : data.get(data.size() - 1);
                                            }

                                            // The existing items are saved, the loaded history is
                                            // put in place, and the saved items are added back
                                            // after it through addInProgressDataToEnd.
                                            T[] latestData = latestDataBuffer.getAll(createArray(latestDataBuffer.getSize()));
                                            T[] loadedData = data.toArray(createArray(data.size()));

                                            latestDataBuffer.safeSetUp(loadedData);
                                            addInProgressDataToEnd(latestDataBuffer, latestData);
                                        }

                                        return;

                                    } finally {
                                        // Marks the buffer as loaded even when the result was
                                        // empty, so dataLoaded stops waiting.
                                        latestDataBufferWasLoaded.set(true);
                                        latestDataBufferIsLoadingNow.set(false);
                                        // Built from a new request with the same counts, since the
                                        // finished event needs only its descriptor.
                                        fireLoadingFinished(createDataCacheRequest(
                                            copyDataDescriptor(dataDescriptor), dataCountRequest));
                                    }
                                }
                            });
                    if (LOGGER.isDebugEnabled()) {
                        LOGGER.debug("Load data for the latest buffer " + dataCacheLoadRequest);
                    }

                    try (IAccess<CustomReference<CR>> access =
                        currentLastDataCacheLoadRequestAccessManager.getAccess()) {
                        // Stored before performDataLoad, so isAnyLoadingInProgress counts this
                        // load from the start.
                        access.getTarget().setReferent(dataCacheLoadRequest);
                        this.currentLastDataCacheLoadingProgressListener = dataCacheLoadingProgressListener;
                    }

                    performDataLoad(dataCountRequest.getNumBefore(), dataCountRequest.getTime(),
                        dataCountRequest.getNumAfter(), currentLastDataCacheLoadingProgressListener);
                    // Reported after the load has been started.
                    fireLoadingStarted(createDataCacheRequest(copyDataDescriptor(dataDescriptor), dataCountRequest));
                } catch (Throwable e) {
                    LOGGER.error(e.getLocalizedMessage(), e);
                    // Clears the loading flag so a later in-progress change retries.
                    this.latestDataBufferIsLoadingNow.set(false);
                }
            }
        }
    }

    /**
     * Wraps a single updated item.
     */
    protected void inProgressDataChanged(T inProgressData) {
        inProgressDataChanged(false, createArray(inProgressData));
    }

    /**
     * Wraps a single item whose interval has completed.
     */
    protected void inProgressDataFinished(T inProgressData) {
        inProgressDataChanged(true, createArray(inProgressData));
    }

    protected void inProgressDataChanged(T[] inProgressData) {
        inProgressDataChanged(false, inProgressData);
    }

    protected void inProgressDataFinished(T[] inProgressData) {
        inProgressDataChanged(true, inProgressData);
    }

    /**
     * Requires a non-empty array. Updates the latest-data buffer first, starting its history load
     * when needed, then merges into the main buffer; fires dataChanged only when the main buffer
     * changed, and lastKnownDataChanged in either case.
     */
    protected void inProgressDataChanged(boolean inProgressDataCompleted, T[] inProgressData) {
        // this method can be called in feed task

        int inconsistencyIndex = isConsistent(Arrays.asList(inProgressData));

        if (inconsistencyIndex >= 0) {
            LOGGER.warn("In progress data [" + inProgressData[inconsistencyIndex] +
                "] is not consistent for " + dataDescriptor);
        }

        boolean mainBufferChanged = false;
        // Read before merging, for the changed range and the listener events.
        T firstInProgressData = inProgressData[0];
        T lastInProgressData = inProgressData[inProgressData.length - 1];

        try (IAccess<ITimedDataShiftableBuffer<T>> mainBufferAccess =
            mainBufferAccessManager.getAccess()) {

            try (IAccess<ITimedDataShiftableBuffer<T>> access =
                latestDataBufferAccessManager.getAccess()) {
                ITimedDataShiftableBuffer<T> latestDataBuffer = access.getTarget();
                // Nested inside the main buffer access, in the same order as the other methods.
                addInProgressDataToEnd(latestDataBuffer, inProgressData);

                checkAndLoadLatestDataBuffer(inProgressData, latestDataBuffer);
            }

            ITimedDataShiftableBuffer<T> mainBuffer = mainBufferAccess.getTarget();
            // May leave the main buffer unchanged when it holds a past window that does not join
            // the in-progress data.
            mainBufferChanged = checkAndAddInProgressDataToMainBuffer(mainBuffer, inProgressData);
        }

        if (mainBufferChanged) {
            long from = firstInProgressData.getTime();
            long to = lastInProgressData.getTime();

            fireDataChanged(from, to, lastInProgressData, inProgressDataCompleted);
        }

        // Sent even when the main buffer kept a past window.
        fireLastKnownDataChanged(lastInProgressData, inProgressDataCompleted);
    }

    /**
     * Each item is appended when it starts after the current last item's end, replaces the last
     * item when the two overlap and differ, and is otherwise ignored as older. Example: last item
     * 100..159, an item at 160 is appended, an updated item at 100 replaces it.
     */
    protected void addInProgressDataToEnd(ITimedDataShiftableBuffer<T> buffer,
        T[] inProgressData) {

        if (buffer.isEmpty()) {
            buffer.addToEnd(inProgressData);
        } else {
            for (int x = 0; x < inProgressData.length; ++x) {
                T inProgressX = inProgressData[x];

                T lastData = buffer.getLast();
                if (getEndTime(lastData) < inProgressX.getTime()) {
                    buffer.addToEnd(inProgressX);
                } else if (lastData.getTime() <= this.getEndTime(inProgressX) && !lastData.equals(inProgressX)) {
                    // if changed
                    buffer.setLast(inProgressX);
                }
            }
        }
    }

    protected boolean checkAndAddInProgressDataToMainBuffer(
        ITimedDataShiftableBuffer<T> mainBuffer, T[] inProgressData) {

        // An empty buffer takes the in-progress data directly.
        if (mainBuffer.isEmpty()) {
            addInProgressDataToEnd(mainBuffer, inProgressData);
            return true;
        }

        T firstInProgressData = inProgressData[0];
        T lastData = mainBuffer.getLast();

        // The buffer already holds data starting after the first in-progress item ends, so nothing
        // is merged.
        if (lastData.getTime() > this.getEndTime(firstInProgressData)) {
            return false;
        }
        // Overlapping intervals are merged item by item.
        if (getEndTime(lastData) >= firstInProgressData.getTime()) {
            // data has intersection
            addInProgressDataToEnd(mainBuffer, inProgressData);
            return true;
        } else {
            // neighbours
            if (this.mainBufferContainsLastTime.get() || areNeighbours(lastData, firstInProgressData)) {
                // Across a gap, data is appended only when the buffer was joined to the latest
                // data or the two items adjoin.
                addInProgressDataToEnd(mainBuffer, inProgressData);
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public TimedDataDescriptor getDataDescriptor() {
        return copyDataDescriptor(dataDescriptor);
    }

    @Override
    public boolean isHistoricalTesterMode() {
        // Decided only by the runtime type of the feed provider.
        boolean histTesterMode = this.feedDataProvider instanceof TesterFeedDataProvider;
        return histTesterMode;
    }

    @Override
    public int getMaxNumberOfDatas() {
        return maxNumberOfDatas;
    }

    @Override
    public int getBufferSizeMultiplier() {
        return this.bufferSizeMultiplier;
    }

    protected Period getPeriod() {
        return dataDescriptor.getPeriod();
    }

    @Override
    public T getInProgressData() {
        // The latest-data buffer's last item is used when present, unless the main buffer ends
        // with a later item.
        T lastFromLatestDataBuffer = null;

        try (IAccess<ITimedDataShiftableBuffer<T>> access =
            this.latestDataBufferAccessManager.getAccess()) {
            ITimedDataShiftableBuffer<T> latestDataBuffer = access.getTarget();
            lastFromLatestDataBuffer = latestDataBuffer.getLast();
        }

        if (lastFromLatestDataBuffer != null) {
            T lastFromMainBuffer = null;
            try (IAccess<ITimedDataShiftableBuffer<T>> access =
                this.mainBufferAccessManager.getAccess()) {
                ITimedDataShiftableBuffer<T> mainBuffer = access.getTarget();
                lastFromMainBuffer = mainBuffer.getLast();
            }

            if (lastFromMainBuffer != null &&
                lastFromMainBuffer.getTime() > lastFromLatestDataBuffer.getTime()) {

                return lastFromMainBuffer;
            }
            return lastFromLatestDataBuffer;
        }

        // Falls back to the subclass source while the latest-data buffer is empty.
        T result = doGetInProgressData(false);
        return result;
    }

    /**
     * Example: 10 items with 2 extra before and 3 extra after give the times of items 2 and 6. An
     * empty or null array gives -1 and -1.
     */
    protected long[] calcFromTo(T[] data, int extraBefore, int extraAfter) {
        long[] result = new long[] { -1, -1};

        if (data != null && data.length > 0) {
            result[0] = data[extraBefore].getTime();
            result[1] = data[data.length - 1 - extraAfter].getTime();
        }

        return result;
    }

    /**
     * Polls every 100 ms and gives up after 50 polls, about five seconds, blocking the calling
     * thread. An interrupt does not end the wait early.
     */
    protected boolean waitForTheLatestDataBufferIsLoaded() {
        int counter = 0;
        while (!this.latestDataBufferWasLoaded.get()) {
            try {
                // wait
                Thread.sleep(100);
            } catch (InterruptedException e) {
            }

            // give up after 5 sec
            if (++counter >= 50) {
                return false;
            }
        }

        return true;
    }

    protected boolean isMainBufferEmpty() {
        try (IAccess<ITimedDataShiftableBuffer<T>> mainBufferAccess =
            mainBufferAccessManager.getAccess()) {
            ITimedDataShiftableBuffer<T> mainBuffer = mainBufferAccess.getTarget();
            return mainBuffer.isEmpty();
        }
    }

    @Override
    public void changeMaxBufferSize(int maxSequenceSize) {
        try (IAccess<ITimedDataShiftableBuffer<T>> mainBufferAccess =
            mainBufferAccessManager.getAccess()) {
            ITimedDataShiftableBuffer<T> mainBuffer = mainBufferAccess.getTarget();
            // The buffer is recreated at the new capacity and the visible count changes inside the
            // same access.
            mainBuffer.recreate(maxSequenceSize * this.bufferSizeMultiplier);
            this.maxNumberOfDatas = maxSequenceSize;

            try (IAccess<DataCountRequest> access =
                this.lastDataCountRequestAccessManager.getAccess()) {
                DataCountRequest lastDataCountRequest = access.getTarget();
                // Only the time of the last request is kept, so the next schedule uses the new
                // default counts.
                lastDataCountRequest.setup(
                    new DataCountRequest(null, lastDataCountRequest.getTime(), null));
            }

            // Clears, stops loads and schedules the last time again while the main buffer access
            // is still held.
            reset();
        }

        // Listeners are told after the main buffer access is released.
        List<ITimedDataChangeListener> listeners = getDataChangeListeners();
        for (ITimedDataChangeListener listener : listeners) {
            listener.maxBufferSizeChanged(maxSequenceSize);
        }
    }

    @Override
    public void cacheChanged() {
        // Cached data may be stale, so everything is reloaded; the live listeners stay registered.
        reset();
    }

    @Override
    public int predictMaxPossibleLook(int numOfDatas) {
        // Same formula for a visible count that is not yet in use.
        return getMaxPossibleLook(numOfDatas);
    }

    @Override
    public int getMaxPossibleLook() {
        return getMaxPossibleLook(maxNumberOfDatas);
    }

    private int getMaxPossibleLook(int maxNumOfDatas) {
        // Example: 300 visible with multiplier 2 gives (600 - 300) / 2 = 150.
        int maxPossibleLook = (maxNumOfDatas * this.bufferSizeMultiplier - maxNumOfDatas) / 2;
        return maxPossibleLook;
    }

    @Override
    public int getMaxLookBack() {
        return this.maxLookBack;
    }

    @Override
    public void setMaxLookBack(int maxLookBack) {
        // Not applied right away; it affects the next read and scheduling decisions.
        this.maxLookBack = maxLookBack;
    }

    @Override
    public int getMaxLookForward() {
        return this.maxLookForward;
    }

    @Override
    public void setMaxLookForward(int maxLookForward) {
        // Not applied right away; it affects the next read and scheduling decisions.
        this.maxLookForward = maxLookForward;
    }

    /**
     * Wraps a loading progress listener in a percent listener with a total of 100 that reports
     * progress combined over all active percent listeners and removes itself when loading
     * finishes.
     */
    protected IPercentLoadingProgressListener createPercentListener(final ILoadingProgressListener dataCacheLoadingProgressListener) {

        IPercentLoadingProgressListener percentListener =
            new PercentLoadingProgressListenerImpl(TargetProcessEnum.DATA,
                dataCacheLoadingProgressListener, new BigDecimal(100, this.mathContext), null) {
                @Override
                public void setPercentLoaded(BigDecimal percent) {

                    if (dataCacheLoadingProgressListener != null) {
                        // After the job is asked to stop, progress updates are ignored.
                        if ( dataCacheLoadingProgressListener.stopJob() ) {
                            return;
                        }
                    }
                    super.setPercentLoaded(percent);
                    BigDecimal pp = correctPercentValue(percent);
                    firePercentUpdated(pp, getTargetProcess());
                }

                @Override
                public BigDecimal updatePercentLoaded(BigDecimal percent) {
                    if (dataCacheLoadingProgressListener != null) {
                        if ( dataCacheLoadingProgressListener.stopJob() ) {
                            // Returns the last known percent without updating or firing.
                            return getPercentLoaded();
                        }
                    }

                    BigDecimal pp = super.updatePercentLoaded(percent);

                    pp = correctPercentValue(pp);
                    firePercentUpdated(pp, getTargetProcess());

                    return pp;
                }

                @Override
                public void loadingFinished(boolean allDataLoaded, long start, long end, long currentPosition,
                    Throwable t) {
                    super.loadingFinished(allDataLoaded, start, end, currentPosition, t);
                    // Removing itself leaves the combined percent to the listeners still loading.
                    percentListeners.remove(this);
                }

                // percent over all active percent listeners
                private BigDecimal correctPercentValue(BigDecimal percent) {
                    // Example: two listeners with totals of 100 each, loaded 50 and 20, give 70 *
                    // 100 / 200 = 35 at five decimals. With no totals, the given percent is
                    // returned unchanged.
                    BigDecimal minPercent = percent;

                    BigDecimal totalPercents = new BigDecimal(0);
                    BigDecimal totalLoadedPercents = new BigDecimal(0);

                    for (IPercentLoadingProgressListener listener : percentListeners) {
                        totalPercents = totalPercents.add(listener.getTotalPercent());
                        totalLoadedPercents = totalLoadedPercents.add(listener.getPercentLoaded());
                    }

                    if (totalPercents.compareTo(new BigDecimal(0)) > 0) {
                        return totalLoadedPercents.multiply(new BigDecimal(100)).divide(totalPercents, 5, BigDecimal.ROUND_HALF_UP);
                    }

                    return minPercent;
                }
            };
        // Registered before it is returned, so its first update is already part of the combined
        // value.
        this.percentListeners.add(percentListener);
        return percentListener;
    }
}
