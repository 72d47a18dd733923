/*
 * Builds price-aggregation cache files one cache day at a time, from basic tick or candle data.
 * The constructor checks the from/to range and the feed descriptor, and may rewrite the
 * descriptor's interpolation descriptor and time session. run() first walks backward from the
 * first requested day to the nearest existing chunk file and widens the range to start right after
 * it. Then, for each day without a chunk file, a LoadDataAction streams ticks or candles into a
 * listener that feeds the creator tick by tick. The day's unfinished bar is then added to the day
 * buffer, which is flushed. Subclasses supply the creator, the bar listener and the chunk file.
 * The creator, the day buffer and basicDataLoadError are shared between run and the listener
 * callbacks.
 */
package com.dalralix.charts.data.datacache.pamanager.dataload.helpactions;

import com.dalralix.api.DataType;
import com.dalralix.api.Instrument;
import com.dalralix.api.JFTimeZone;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.feed.DataInterpolationDescriptor;
import com.dalralix.api.feed.IFeedDescriptor;
import com.dalralix.api.feed.IPriceAggregationBar;
import com.dalralix.api.feed.ITailoredFeedDescriptor;
import com.dalralix.api.system.ITesterClient;
import com.dalralix.api.util.DateUtils;
import com.dalralix.charts.data.datacache.CurvesDataLoader;
import com.dalralix.charts.data.datacache.DataCacheException;
import com.dalralix.charts.data.datacache.DataCacheUtils;
import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.ILoadingProgressListener;
import com.dalralix.charts.data.datacache.LiveFeedListener;
import com.dalralix.charts.data.datacache.LoadDataAction;
import com.dalralix.charts.data.datacache.LoadingProgressAdapter;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.data.datacache.core.connection.ICacheReadConnection;
import com.dalralix.charts.data.datacache.customticks.candletoticks.CloseTickCandleToTicksConverter;
import com.dalralix.charts.data.datacache.customticks.candletoticks.CubicSpLineCandleToTicksConverter;
import com.dalralix.charts.data.datacache.customticks.candletoticks.FourTicksCandleToTicksConverter;
import com.dalralix.charts.data.datacache.customticks.candletoticks.ICandleToTicksConverter;
import com.dalralix.charts.data.datacache.customticks.candletoticks.OpenTickCandleToTicksConverter;
import com.dalralix.charts.data.datacache.pamanager.IPACacheManager;
import com.dalralix.charts.data.datacache.pamanager.dataload.beforetimeafter.IPercentLoadingProgressListener;
import com.dalralix.charts.data.datacache.priceaggregation.AbstractPriceAggregationData;
import com.dalralix.charts.data.datacache.priceaggregation.IPriceAggregationCreator;
import com.dalralix.charts.data.datacache.priceaggregation.IPriceAggregationLiveFeedListener;
import com.dalralix.charts.data.datacache.priceaggregation.TimeDataUtils;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.List;
import java.util.concurrent.TimeoutException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Loads basic data, calculates price aggregation data from it and adds its daily chunks to cache.
 */
public abstract class PAAbstractLoadToCacheAction<D extends IPriceAggregationBar, L extends IPriceAggregationLiveFeedListener<D>, K extends IPriceAggregationCreator<D, TickData, L, FD>, FD extends ITailoredFeedDescriptor<D>> implements Runnable {

    private static final Logger LOGGER = LoggerFactory.getLogger(PAAbstractLoadToCacheAction.class);
    private final IFeedDataProvider feedDataProvider;
    private final FD feedDescriptor;
    private final IPACacheManager paCacheManager;
    /**
     * May be null; every use in this class checks it first. When set, it receives exactly one
     * loadingFinished call on each path through run that returns or completes.
     */
    protected final IPercentLoadingProgressListener progressListener;
    /**
     * Must be the start of a cache file (a cache day); validateFromTo enforces this together with
     * toCacheTime.
     */
    private long fromCacheTime;
    private long toCacheTime;
    /**
     * Created on first use by getOrCreateCacheDayBuffer. It collects the bars of the day being
     * built until flushBuffer writes them for that day.
     */
    private OneCacheDayBarBuffer<D, L, K, FD> cacheDayBuffer;
    /**
     * Filled by a subclass through initCacheBarFeedListener or setBarListener;
     * getOrCreateCacheBarFeedListener calls the initializer only while this is null.
     */
    private L barListener;
    /**
     * Set by the listener callbacks when analysis fails. The progress adapter's stopJob and the
     * day loop read it to end loading, and volatile makes a write from one thread visible to the
     * others.
     */
    protected volatile DataCacheException basicDataLoadError;
    /**
     * Ten significant digits with HALF_UP, used for the progress percent arithmetic in run.
     */
    protected final MathContext mathContext;

    /**
     * The range checks run before the descriptor checks, and either can throw DataCacheException,
     * so no action is built with a bad range or unusable descriptor. validate may also change the
     * shared descriptor.
     */
    public PAAbstractLoadToCacheAction(IFeedDataProvider feedDataProvider, IPACacheManager paCacheManager, FD feedDescriptor,
            IPercentLoadingProgressListener progressListener, long fromCacheTime, long toCacheTime) throws DataCacheException {

        this.feedDataProvider = feedDataProvider;
        this.paCacheManager = paCacheManager;
        this.feedDescriptor = feedDescriptor;
        this.progressListener = progressListener;
        this.fromCacheTime = fromCacheTime;
        this.toCacheTime = toCacheTime;
        
        this.mathContext = new MathContext(10, RoundingMode.HALF_UP);
        
        validateFromTo();
        validate();
    }
    
    /**
     * Besides rejecting bad parameters, this mutates the feed descriptor: it can set a default
     * interpolation descriptor and replace a long time session with an EET one.
     */
    private void validate() throws DataCacheException {
        if (getFeedDescriptor() == null) {
            throw new DataCacheException("Cannot load price aggregation cache! feedDescriptor is invalid! feedDescriptor [" + getFeedDescriptor() + "]");
        }
        
        if (getFeedDescriptor().getDataType() == null) {
            throw new DataCacheException("Cannot load price aggregation cache! DataType is invalid! DataType [" + getFeedDescriptor().getDataType() + "]");
        }
        
        // Price range aggregation needs an explicit interpolation descriptor; every other type
        // falls back to ALL_TICKS when none is set.
        if (getFeedDescriptor().getDataInterpolationDescriptor() == null) {
            if (DataType.PRICE_RANGE_AGGREGATION.equals(getFeedDescriptor().getDataType())) {
                throw new DataCacheException("Cannot load price aggregation cache! DataInterpolationDescriptor is null!");
            } else {
                getFeedDescriptor().setDataInterpolationDescriptor(DataInterpolationDescriptor.ALL_TICKS);
            }
        }
        
        // For these four types, a session longer than one hour outside EET is rebuilt with the
        // same unit and unit count in EET. For example, a one-day session in another zone becomes
        // a one-day EET session.
        if (       (DataType.POINT_AND_FIGURE.equals(getFeedDescriptor().getDataType()) 
                    || DataType.RENKO.equals(getFeedDescriptor().getDataType()) 
                    || DataType.LINE_BREAK.equals(getFeedDescriptor().getDataType()) 
                    || DataType.KAGI.equals(getFeedDescriptor().getDataType())) 
                    && getFeedDescriptor().getTimeSession() != null 
                    && getFeedDescriptor().getTimeSession().getInterval() > Period.ONE_HOUR.getInterval() 
                    && !JFTimeZone.EET.equals(getFeedDescriptor().getTimeSession().getJFTimeZone())) {
            Period oldSession = getFeedDescriptor().getTimeSession();
            Period newSession = Period.createCustomPeriod(oldSession.getUnit(), oldSession.getNumOfUnits(), JFTimeZone.EET);
            getFeedDescriptor().setTimeSession(newSession);
        }
        
        // Each type has its own required fields. When the time session is TICK, the calculation
        // method or creation point is not required.
        switch (getFeedDescriptor().getDataType()) {
        case POINT_AND_FIGURE:
            if (getFeedDescriptor().getPriceRange() == null || getFeedDescriptor().getReversalAmount() == null || getFeedDescriptor().getTimeSession() == null || (!Period.TICK.equals(getFeedDescriptor().getTimeSession()) && getFeedDescriptor().getCalculationMethod() == null)) {
                throw new DataCacheException("Cannot load price aggregation cache! Point and figure parameters are invalid! PriceRange [" + getFeedDescriptor().getPriceRange() + "], ReversalAmount [" + getFeedDescriptor().getReversalAmount() + "], TimeSession [" + getFeedDescriptor().getTimeSession() + "], CalculationMethod [" + getFeedDescriptor().getCalculationMethod() + "]");
            }
            break;
        case PRICE_RANGE_AGGREGATION:
            if (getFeedDescriptor().getPriceRange() == null) {
                throw new DataCacheException("Cannot load price aggregation cache! PriceRange parameter is invalid! PriceRange [" + getFeedDescriptor().getPriceRange() + "]");
            }
            break;
        case TICK_BAR:
            if (getFeedDescriptor().getTickBarSize() == null) {
                throw new DataCacheException("Cannot load price aggregation cache! TickBarSize parameter is invalid! TickBarSize [" + getFeedDescriptor().getTickBarSize() + "]");
            }
            // Tick bars are built only from every tick, so any other interpolation is rejected
            // even when it was set explicitly.
            if (!DataInterpolationDescriptor.ALL_TICKS.equals(getFeedDescriptor().getDataInterpolationDescriptor())) {
                throw new DataCacheException("Cannot load price aggregation cache! Data interpolation descriptor for tick bar loading cannot be other than " + DataInterpolationDescriptor.ALL_TICKS + ", but is [" + getFeedDescriptor().getDataInterpolationDescriptor() + "]");
            }
            break;
        case RENKO:
            if (getFeedDescriptor().getPriceRange() == null || getFeedDescriptor().getTimeSession() == null || (!Period.TICK.equals(getFeedDescriptor().getTimeSession()) && getFeedDescriptor().getCreationPoint() == null)) {
                throw new DataCacheException("Cannot load price aggregation cache! Renko parameter is invalid! PriceRange [" + getFeedDescriptor().getPriceRange() + "], TimeSession [" + getFeedDescriptor().getTimeSession() + "], CreationPoint [" + getFeedDescriptor().getCreationPoint() + "]");
            }
            break;
        case LINE_BREAK:
            if (getFeedDescriptor().getLineBreakLookback() == null || getFeedDescriptor().getTimeSession() == null || (!Period.TICK.equals(getFeedDescriptor().getTimeSession()) && getFeedDescriptor().getCreationPoint() == null)) {
                throw new DataCacheException("Cannot load price aggregation cache! NLineBreak parameter is invalid! Lookback lines [" + getFeedDescriptor().getLineBreakLookback() + "], TimeSession [" + getFeedDescriptor().getTimeSession() + "], CreationPoint [" + getFeedDescriptor().getCreationPoint() + "]");
            }
            break;
        case KAGI:
            if (getFeedDescriptor().getTimeSession() == null || getFeedDescriptor().getPriceRange() == null || (!Period.TICK.equals(getFeedDescriptor().getTimeSession()) && getFeedDescriptor().getCreationPoint() == null)) {
                throw new DataCacheException("Cannot load price aggregation cache! Kagi parameter is invalid! Turnaround amount [" + getFeedDescriptor().getPriceRange() + "], TimeSession [" + getFeedDescriptor().getTimeSession() + "], CreationPoint [" + getFeedDescriptor().getCreationPoint() + "]");
            }
            break;
        // Any data type not listed above is rejected, so only these six types can be cached.
        default:
            throw new DataCacheException("Cannot load price aggregation cache! DataType is invalid! DataType [" + getFeedDescriptor().getDataType() + "]");
        }
    }

    /**
     * Four checks in order: from not after to, to not after the in-progress day, from not before
     * the first data day, and both ends aligned to cache day starts.
     */
    private void validateFromTo() throws DataCacheException {
        if (fromCacheTime > toCacheTime) {
            throw new DataCacheException("Cannot load price aggregation cache! From time cannot be larger than to time! From time [" + fromCacheTime + "], to time [" + toCacheTime + "]");
        }
        // Start of the cache file that holds the provider's current time. toCacheTime may equal
        // it, so the in-progress day is the latest day allowed.
        long intraperiodTime = DataCacheUtils.getPACacheFileStartTime(feedDataProvider.getCurrentTime());
        if (toCacheTime > intraperiodTime) {
            throw new DataCacheException("Cannot load price aggregation cache after in-progress day! From time [" + fromCacheTime + "], to time [" + toCacheTime + "], in-progress day's time [" + intraperiodTime + "]");
        }
        long firstTime = Long.MAX_VALUE;
        firstTime = getFirstTime();
        // The first day with data, rounded down to its cache file start; days before it cannot be
        // built.
        long firstDayTime = DataCacheUtils.getPACacheFileStartTime(firstTime);
        if (fromCacheTime < firstDayTime) {
            throw new DataCacheException("Cannot load price aggregation cache before first possible time! From time [" + fromCacheTime + "], first possible time [" + firstDayTime + "]");
        }
        // Both ends must already be cache day starts, since rounding either one must leave it
        // unchanged.
        if (!(fromCacheTime == DataCacheUtils.getPACacheFileStartTime(fromCacheTime) && toCacheTime == DataCacheUtils.getPACacheFileStartTime(toCacheTime))) {
            throw new DataCacheException("Cannot load proce aggregation cache because of wrong from/to times. From time [" + DateUtils.format(fromCacheTime) + "(" + fromCacheTime + ")], cache day start 'from' [" + DataCacheUtils.getPACacheFileStartTime(fromCacheTime) + "], to time [" + DateUtils.format(toCacheTime) + "(" + toCacheTime + ")], cache day start 'to' [" + DataCacheUtils.getPACacheFileStartTime(toCacheTime) + "]");
        }
    }

    /**
     * Called for every analysed tick, at each day's end, and by
     * updateCreatorWithThePreviousDaysLastBar. State set by setupLastData or analyse only carries
     * over between calls if the same creator is returned.
     */
    protected abstract K getOrCreateCreator() throws DataCacheException;

    protected abstract D[] createDataBuffer(int bufferSize);
    
    /**
     * Expected to leave barListener set, because getOrCreateCacheBarFeedListener returns the field
     * right after calling this.
     */
    protected abstract void initCacheBarFeedListener();
    
    /**
     * Maps a cache day start to its chunk file. Whether that file exists decides if run builds the
     * day or skips it.
     */
    protected abstract File getChunkFile(long cacheFileTime) throws DataCacheException;
    
    /**
     * The period to load basic data in, chosen by the interpolation descriptor from the price
     * range and reversal amount. Periods over one hour are moved into EET, with the same rule
     * validate applies to sessions.
     */
    protected Period getBasicDataPeriod() {
        Period basicDataPeriod = getInterpolationDescriptor().getInterpolateFromPeriod(getFeedDescriptor().getPriceRange(), getFeedDescriptor().getReversalAmount());
        if (basicDataPeriod.getInterval() > Period.ONE_HOUR.getInterval() && !JFTimeZone.EET.equals(basicDataPeriod.getJFTimeZone())) {
            basicDataPeriod = Period.createCustomPeriod(basicDataPeriod.getUnit(), basicDataPeriod.getNumOfUnits(), JFTimeZone.EET);
        }
        return basicDataPeriod;
    }
    
    /**
     * The last possible cache day loads ticks through the ALL_TICKS period. Earlier days use the
     * basic data period, which the same EET rule then adjusts.
     */
    protected Period getLoadFromPeriod(long dayStart) {
        boolean isIntraday = dayStart == paCacheManager.getLastPossibleCacheFileTime();
        Period loadFromPeriod = isIntraday ? DataInterpolationDescriptor.ALL_TICKS.getInterpolateFromPeriod(null, null) : getBasicDataPeriod();
        if (loadFromPeriod.getInterval() > Period.ONE_HOUR.getInterval() && !JFTimeZone.EET.equals(loadFromPeriod.getJFTimeZone())) {
            loadFromPeriod = Period.createCustomPeriod(loadFromPeriod.getUnit(), loadFromPeriod.getNumOfUnits(), JFTimeZone.EET);
        }
        return loadFromPeriod;
    }
    
    /**
     * Rounds both ends down to the start of their candle. For example, with one-hour candles, a
     * from time of 10:30 becomes 10:00.
     */
    protected long[] getFinalFromToTimeForCandleLoading(Period loadFromPeriod, long fromTime, long toTime) {
        long finalFromTime = DataCacheUtils.getCandleStartFast(loadFromPeriod, fromTime);
        long finalToTime = DataCacheUtils.getCandleStartFast(loadFromPeriod, toTime);
        
        return new long[]{finalFromTime, finalToTime};
    }
    
    /**
     * Writes the buffered bars for the given cache day start through the shared day buffer.
     */
    protected void flushBuffer(long time) throws DataCacheException, IOException, TimeoutException {
        getOrCreateCacheDayBuffer().flushBuffer(time);
    }
    
    @Override
    public void run() {
        // Cache day starts from fromCacheTime through toCacheTime. The backward search below may
        // replace this array with an earlier start.
        long[] daysToLoad = DataCacheUtils.calculatePAFileTimesForInterval(fromCacheTime, toCacheTime);
        // The action is run again for later cache days, so an earlier run's failure is forgotten.
        basicDataLoadError = null;
        
        try {
            // When true before a missing day, the creator is seeded with the previous file's last
            // bar so new bars continue from stored data.
            boolean mustUpdateCreatorToLast = false;
            Period loadFromPeriodForCache = getBasicDataPeriod();
            // The converter turns basic candles into ticks for the creator. It is null when the
            // descriptor has no interpolation method.
            ICandleToTicksConverter candleSplitter = getCandleToTicksConverter(loadFromPeriodForCache);

            // find the closest previous file
            long firstDayToLoad = daysToLoad[0];
            long firstTime = Long.MAX_VALUE;
            firstTime = DataCacheUtils.getPACacheFileStartTime(getFirstTime());
            // Loading goes on only when the first data day is known. Otherwise the listener gets
            // an unsuccessful finish and a warning is logged.
            if (firstTime != Long.MAX_VALUE) {
                // find previous cache file to mark start of data
                long oneBeforeToLoad = DataCacheUtils.getPAPreviousCacheFileStartTime(firstDayToLoad);
                // A backward search is needed only if the day before the first requested one is
                // not before the first data day.
                if (oneBeforeToLoad >= firstTime) { // there can be previous files to check
                    File checkFile = null;
                    // Walks back one cache day at a time. It stops at the first existing file, at
                    // the first data day, or at a trading session change when not loading from
                    // history's beginning. For example, with first data day D0 holding a file and
                    // D1, D2 missing, a request for D3 walks D2, D1, D0 and starts loading at D1.
                    while (true) {     // check every file backward from fromCacheTime to find previous file
                        if (progressListener != null && progressListener.stopJob()) {
                            progressListener.loadingFinished(false, fromCacheTime, toCacheTime, 0l, null);
                            return;
                        }
                        checkFile = getChunkFile(oneBeforeToLoad);

                        long loadCacheFrom;
                        // At the first data day, an existing file means loading starts on the next
                        // day; a missing file means loading starts on that first day.
                        if (oneBeforeToLoad == firstTime) { // the file is the most first possible one
                            if (checkFile.exists()) {
                                loadCacheFrom = DataCacheUtils.getPANextCacheFileStartTime(oneBeforeToLoad);
                            } else {
                                loadCacheFrom = oneBeforeToLoad;
                            }
                        } else {    
                            // Check also, if old data files is from the same session, if it is not - then we do not need to use previous data to calculate new candles.
                            boolean theSameTradingSession = DataCacheUtils.isTheSameTradingSession(firstDayToLoad, oneBeforeToLoad);
                            // Data from another trading session is not needed to continue bars
                            // unless the base period is infinite, so loading starts right after
                            // that day.
                            if (!isFromHistBeginning() && !theSameTradingSession) {
                                loadCacheFrom = DataCacheUtils.getPANextCacheFileStartTime(oneBeforeToLoad);
                            } else if (!checkFile.exists()) {
                                oneBeforeToLoad = DataCacheUtils.getPAPreviousCacheFileStartTime(oneBeforeToLoad);
                                continue;
                            } else {
                                loadCacheFrom = DataCacheUtils.getPANextCacheFileStartTime(oneBeforeToLoad);
                            }
                        }
                        // The range is only ever widened backward, never narrowed, so every
                        // requested day is still loaded.
                        if (loadCacheFrom < firstDayToLoad) {
                            daysToLoad = DataCacheUtils.calculatePAFileTimesForInterval(loadCacheFrom, toCacheTime);
                        }
                        break;
                    }
                }
        
                // Each day adds an equal share of the total percent, rounded to ten decimal
                // places; an empty day list counts as one day. For example, a total of 100 over 4
                // days gives a step of 25.
                BigDecimal step = progressListener == null ? null : progressListener.getTotalPercent().divide(new BigDecimal(daysToLoad.length > 0 ? daysToLoad.length : 1, mathContext), 10, RoundingMode.HALF_UP);
                for (long dayStart : daysToLoad) {
                    if (progressListener != null && progressListener.stopJob()) {
                        progressListener.loadingFinished(false, fromCacheTime, toCacheTime, 0l, null);
                        LOGGER.debug("Price Aggregation cache loading stopped!");
                        return;
                    }
                    
                    // Progress moves forward before the day is processed, including for days whose
                    // file already exists.
                    if (progressListener != null) {
                        progressListener.updatePercentLoaded(step);
                    }
                    
                    File fileToLoad = getChunkFile(dayStart);
                    
                    // A missing chunk file means the day must be built; an existing one is skipped
                    // after resetting the creator.
                    if (!fileToLoad.exists()) {
                        if (daysToLoad[0] == dayStart) { // first needed file does not exists need to find first point for data loading
                            // A missing first day resumes from the previous day's last bar when
                            // the base period is infinite or the day is not at a trading session
                            // start.
                            if (isFromHistBeginning() || dayStart != DataCacheUtils.getTradingSessionStart(dayStart, TimeDataUtils.getDefaultSessionPeriod())) {
                                mustUpdateCreatorToLast = true;
                            }
                        }
                        // The first data day has no earlier file, so there is nothing to seed the
                        // creator from.
                        if (dayStart == firstTime) {
                            mustUpdateCreatorToLast = false;
                        }
                        if (mustUpdateCreatorToLast) { // if there is some data, we must find last bar for it
                            long previousFileStartTime = DataCacheUtils.getPAPreviousCacheFileStartTime(dayStart);

                            updateCreatorWithThePreviousDaysLastBar(previousFileStartTime);
                        }
                        // Cleared here so the seeding applies only to the first missing day after
                        // stored data.
                        mustUpdateCreatorToLast = false;
                        
                        Period loadFromPeriod = getLoadFromPeriod(dayStart);
                        long toTime = Long.MIN_VALUE;
                        // With ticks, loading ends at the last millisecond of the day. With
                        // candles, it ends at the previous candle start before the next day's
                        // start.
                        if (Period.TICK.equals(loadFromPeriod)) {
                            toTime = DataCacheUtils.getPANextCacheFileStartTime(dayStart) - 1;
                        } else {
                            toTime = DataCacheUtils.getPreviousCandleStartFast(loadFromPeriod, DataCacheUtils.getPANextCacheFileStartTime(dayStart));
                        }
                        
                        LoadDataAction loadDataAction = null;
                        LiveFeedListener basicDataListener = createBasicDataListener(candleSplitter);
                        
                        // Stops the basic data load when the job is stopped or after the listener
                        // has recorded an analysis error.
                        ILoadingProgressListener progressAdapter = new LoadingProgressAdapter() {
                            @Override
                            public boolean stopJob() {
                                if ((progressListener != null && progressListener.stopJob()) || basicDataLoadError != null) {
                                    return true;
                                }
                                
                                return false;
                            }
                        };
                        
                        // Days that begin before the first data time load from that time instead.
                        long fromTime = dayStart < getFirstTime() ? getFirstTime() : dayStart;
                        if (Period.TICK.equals(loadFromPeriod)) {
                            loadDataAction = new LoadDataAction(feedDataProvider, getInstrument(), fromTime, toTime, basicDataListener, progressAdapter, null, false, CurvesDataLoader.IntraperiodExistsPolicy.DOWNLOAD_CHUNK_IN_BACKGROUND, false);
                        } else {
                            long[] times = getFinalFromToTimeForCandleLoading(loadFromPeriod, fromTime, toTime);
                            long finalFromTime = times[0], finalToTime = times[1];
                            loadDataAction = new LoadDataAction(feedDataProvider, getInstrument(), loadFromPeriod, getOfferSide(), finalFromTime, finalToTime, basicDataListener, progressAdapter, null, false, CurvesDataLoader.IntraperiodExistsPolicy.DOWNLOAD_CHUNK_IN_BACKGROUND, false);
                        }
                        
                        // Runs in this thread. The listener has already reported any analysis
                        // failure to progressListener, so this return adds no second report.
                        loadDataAction.run();
                        if (basicDataLoadError != null) {
                            return;
                        }


                        if (progressListener != null && progressListener.stopJob()) {
                            progressListener.loadingFinished(false, fromCacheTime, toCacheTime, 0l, null);
                            return;
                        }
                        
                        K creator = getOrCreateCreator();
                        // True when the loaded range reaches the current cache day. In that case
                        // the creator's unfinished bar is not written into the day.
                        boolean isCurrentDay = DataCacheUtils.getPACacheFileStartTime(feedDataProvider.getCurrentTime()) <= toTime;
                        if (!isCurrentDay) {
                            // For tick bars, a non-null last bar is copied. Its end time is moved
                            // to the day's last millisecond unless it was finished from the end.
                            if (DataType.TICK_BAR.equals(getFeedDescriptor().getDataType())) {
                                if (creator.getResult()[creator.getLastElementIndex()] != null) {
                                    D inProgressBar = DataCacheUtils.copyBar(creator.getResult()[creator.getLastElementIndex()]);

                                    if (!((AbstractPriceAggregationData) inProgressBar).isFinishedFromTheEnd()) {
                                        ((AbstractPriceAggregationData) inProgressBar).setEndTime(DataCacheUtils.getPANextCacheFileStartTime(dayStart) - 1);
                                    }
                                    
                                    // When the copied bar is finished from the end and the buffer
                                    // already ends with a bar of the same time, that bar is
                                    // removed so the copy replaces it instead of duplicating it.
                                    synchronized (getOrCreateCacheDayBuffer()) {
                                        List<D> buffer = getOrCreateCacheDayBuffer().getBuffer();
                                        if (((AbstractPriceAggregationData) inProgressBar).isFinishedFromTheEnd() && buffer != null && !buffer.isEmpty()) {
                                            D lastTickBar = buffer.get(buffer.size() - 1);
                                            if (lastTickBar.getTime() == inProgressBar.getTime()) {
                                                buffer.remove(lastTickBar);
                                            }
                                        }
                                    }
                                    getOrCreateCacheDayBuffer().addBar(inProgressBar);
                                    
                                    if (((AbstractPriceAggregationData) inProgressBar).isLastBarInTheBasePeriod() || ((AbstractPriceAggregationData) inProgressBar).isFinishedFromTheEnd()) {
                                        getOrCreateCreator().reset(); // if in progress bar is in time frames finished bar then this bar will be used as last for next loaded chunk and we need to reset running chunk
                                    }
                                }
                            } else {
                                // For other types, only an unfinished last bar is copied into the
                                // day, with its end time moved to the day's last millisecond.
                                if (creator.getResult()[creator.getLastElementIndex()] != null && !((AbstractPriceAggregationData) creator.getResult()[creator.getLastElementIndex()]).isFinishedFromTheEnd()) {
                                    D inProgressBar = DataCacheUtils.copyBar(creator.getResult()[creator.getLastElementIndex()]);
                                    ((AbstractPriceAggregationData) inProgressBar).setEndTime(DataCacheUtils.getPANextCacheFileStartTime(dayStart) - 1);
                                    getOrCreateCacheDayBuffer().addBar(inProgressBar);
                                }
                            }
                        }
                        
                        // Checking for a stop before the flush keeps a stopped job from writing
                        // this day's file.
                        if (progressListener != null && progressListener.stopJob()) {
                            progressListener.loadingFinished(false, fromCacheTime, toCacheTime, 0l, null);
                            return;
                        }
                        flushBuffer(dayStart);
                        
                        // On the last day, progress is topped up to the total to absorb rounding.
                        // For example, a total of 100 over 3 days gives steps of 33.3333333333,
                        // reaching 99.9999999999, so 0.0000000001 is added.
                        if (progressListener != null && dayStart == daysToLoad[daysToLoad.length - 1]) {
                            BigDecimal shouldUpdateMore = progressListener.getTotalPercent().subtract(progressListener.getPercentLoaded(), mathContext);
                            if (shouldUpdateMore.compareTo(new BigDecimal(0, mathContext)) > 0) {
                                progressListener.updatePercentLoaded(shouldUpdateMore);
                            }
                        }

                        LOGGER.debug(" Price aggr. file loaded to cache " + DateUtils.format(dayStart) + " " + fileToLoad);
                    } else {
                        // An existing day is not rebuilt, so the creator's state is dropped. The
                        // next missing day then resumes from this file's last bar when the base
                        // period is infinite or this day and the next are in one trading session.
                        getOrCreateCreator().reset();
                        if (isFromHistBeginning() || DataCacheUtils.isTheSameTradingSession(dayStart, DataCacheUtils.getPANextCacheFileStartTime(dayStart), TimeDataUtils.getDefaultSessionPeriod())) {
                            mustUpdateCreatorToLast = true;
                        }
                    }
                }
            } else {
                if (progressListener != null) {
                    progressListener.loadingFinished(false, fromCacheTime, toCacheTime, 0l, null);
                }
                
                LOGGER.warn("Price Aggregation cache loading stopped! Cannot get current time!");
                return;
            }
        } catch (Exception e) {
            if (progressListener != null) {
                progressListener.loadingFinished(false, fromCacheTime, toCacheTime, 0l, e);
            }

            LOGGER.error(e.getMessage(), e);
            return;
        }
        
        LOGGER.debug("Data loading for PACache finished! Base period [" + (isFromHistBeginning() ? "infinity], " : "one_week], ") + "FeedDescriptor [" + getFeedDescriptor().toString() 
                        + "], time interval [" + fromCacheTime + "-" + toCacheTime + "]");
        
        // Reached only when no earlier return happened, so success is reported just once.
        if (progressListener != null) {
            progressListener.loadingFinished(true, fromCacheTime, toCacheTime, 0l, null);
        }
    }

    /**
     * Reads the last stored bar of the given day through a read connection that try-with-resources
     * closes. When the file yields no bar, the creator is left as it is.
     */
    private void updateCreatorWithThePreviousDaysLastBar(long previousCacheFileTime) throws DataCacheException, IOException, TimeoutException {
        File previousFile = getChunkFile(previousCacheFileTime);
        D previousFileLastBar = null;
        
        try (ICacheReadConnection readConnection = paCacheManager.getCacheCore().getCacheReadConnection(previousFile)) {
            previousFileLastBar = paCacheManager.getLastBarFromFile(previousFile, getFeedDescriptor(), previousCacheFileTime, true, true, 5, readConnection);
        }
        if (previousFileLastBar != null) { // if we have old data - then we must use it as last in Creator 
            getOrCreateCreator().setupLastData(previousFileLastBar);
        }
    }

    /**
     * Candles with zero volume are ignored, and each remaining candle is split into ticks for the
     * creator. After the first failure, the rest of that candle's ticks are dropped, and later
     * candles return at once because the error is set.
     */
    protected LiveFeedListener createBasicDataListener(final ICandleToTicksConverter candleSplitter) {
        LiveFeedListener basicDataListener = new LiveFeedListener() {

            @Override
            public void newCandle(final Instrument instrument, final Period period, final OfferSide side, final long time, final double open, final double close, final double low, final double high, final double vol) {
                if (vol == 0 || basicDataLoadError != null) {
                    return;
                }
                TickData[] ticks = candleSplitter.splitCandle(time, open, high, low, close, vol);
                for (TickData t : ticks) {
                    // A failure on one tick is reported and logged, and loading of the day stops.
                    try {
                        getOrCreateCreator().analyse(t);
                    } catch (DataCacheException e) {
                        basicDataLoadError = e;
                        if (progressListener != null) {
                            progressListener.loadingFinished(false, fromCacheTime, toCacheTime, 0l, e);
                        }

                        LOGGER.error(e.getMessage(), e);
                        return;
                    }
                }
                
            }
            
            @Override
            public void newTick(final Instrument instrument, final long time, final double ask, final double bid, final double askVol, final double bidVol) {
                try {
                    getOrCreateCreator().analyse(new TickData(time, ask, bid, askVol, bidVol));
                } catch (DataCacheException e) {
                    basicDataLoadError = e;
                    if (progressListener != null) {
                        progressListener.loadingFinished(false, fromCacheTime, toCacheTime, 0l, e);
                    }

                    LOGGER.error(e.getMessage(), e);
                }
            }
        };
        
        return basicDataListener;
    }

    /**
     * Adds a bar to the current day's buffer, creating the buffer on first use; flushBuffer later
     * writes it.
     */
    protected void handleCacheBar(final D priceRangeBar) throws IOException, TimeoutException, DataCacheException {
        getOrCreateCacheDayBuffer().addBar(priceRangeBar);
    }

    protected L getOrCreateCacheBarFeedListener() {
        if (barListener == null) {
            initCacheBarFeedListener();
        }
        return barListener;
    }

    /**
     * The buffer keeps the cache manager, the descriptor and this action, and it lives across all
     * days of one run.
     */
    protected OneCacheDayBarBuffer<D, L, K, FD> getOrCreateCacheDayBuffer() {
        if (cacheDayBuffer == null) {
            cacheDayBuffer = new OneCacheDayBarBuffer<>(paCacheManager, getFeedDescriptor(), this);
        }
        return cacheDayBuffer;
    }

    /**
     * Maps the interpolation method to a candle splitter; the open-tick splitter is the only one
     * built without the period. Returns null when there is no descriptor, no method, or another
     * method.
     */
    private ICandleToTicksConverter getCandleToTicksConverter(Period period) throws DataCacheException {
        if (getInterpolationDescriptor() == null) {
            return null;
        }
        ITesterClient.InterpolationMethod method = getInterpolationDescriptor().getInterpolationMethod();
        if (method == null) {
            return null;
        }
        switch (method) {
        case CLOSE_TICK:
            return new CloseTickCandleToTicksConverter(getInstrument(), getOfferSide(), period);
        case CUBIC_SPLINE:
            return new CubicSpLineCandleToTicksConverter(getInstrument(), getOfferSide(), period);
        case FOUR_TICKS:
            return new FourTicksCandleToTicksConverter(getInstrument(), getOfferSide(), period);
        case OPEN_TICK:
            return new OpenTickCandleToTicksConverter(getInstrument(), getOfferSide());
        default:
            return null;
        }
    }

    /**
     * Time of the instrument's first candle at the basic data period. Both validateFromTo and run
     * use it as the earliest loadable point.
     */
    protected long getFirstTime() {
        long firstTime = feedDataProvider.getTimeOfFirstCandle(getFeedDescriptor().getInstrument(), getBasicDataPeriod());
        return firstTime;
    }
    
    public Instrument getInstrument() {
        return getFeedDescriptor().getInstrument();
    }

    public OfferSide getOfferSide() {
        return getFeedDescriptor().getOfferSide();
    }

    /**
     * True when the descriptor's base period is infinite. That choice decides whether data from
     * earlier trading sessions is carried into new bars.
     */
    public boolean isFromHistBeginning() {
        return Period.isInfinity(getFeedDescriptor().getPeriod());
    }

    public L getBarListener() {
        return barListener;
    }

    public void setBarListener(L barListener) {
        this.barListener = barListener;
    }

    /**
     * The field is assigned before the check, and then the whole range is validated again with the
     * new end.
     */
    public void setToCacheTime(long toTime) throws DataCacheException {
        this.toCacheTime = toTime;
        validateFromTo();
    }

    public DataInterpolationDescriptor getInterpolationDescriptor() {
        return getFeedDescriptor().getDataInterpolationDescriptor();
    }

    /**
     * Writes into the feed descriptor itself, so getBasicDataPeriod and the splitter chosen in run
     * read the new value.
     */
    public void setInterpolationDescriptor(DataInterpolationDescriptor interpolationDescriptor) {
        getFeedDescriptor().setDataInterpolationDescriptor(interpolationDescriptor);
    }

    public long getFromCacheTime() {
        return fromCacheTime;
    }

    public void setFromCacheTime(long fromCacheTime) {
        this.fromCacheTime = fromCacheTime;
    }

    public IFeedDataProvider getFeedDataProvider() {
        return feedDataProvider;
    }

    public IPACacheManager getPaCacheManager() {
        return paCacheManager;
    }

    public ILoadingProgressListener getProgressListener() {
        return progressListener;
    }

    public long getToCacheTime() {
        return toCacheTime;
    }
    
    /**
     * Maps true to the infinite base period and false to the default one, stored on the descriptor
     * that isFromHistBeginning reads.
     */
    public void setFromHistBeginning(boolean fromHistBeginning) {
        getFeedDescriptor().setPeriod(fromHistBeginning ? IFeedDescriptor.INFINITE_BASE_PERIOD : IFeedDescriptor.DEFAULT_BASE_PERIOD);
    }

    public FD getFeedDescriptor() {
        return feedDescriptor;
    }

}
