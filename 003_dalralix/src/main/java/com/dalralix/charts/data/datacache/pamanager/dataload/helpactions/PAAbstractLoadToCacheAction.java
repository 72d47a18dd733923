package com.dalralix.charts.data.datacache.pamanager.dataload.helpactions;

import com.dalralix.api.DataType;
import com.dalralix.api.Instrument;
import com.dalralix.api.JFTimeZone;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.feed.DataInterpolationDescriptor;
import com.dalralix.api.system.ITesterClient;
import com.dalralix.api.util.DateUtils;
import com.dalralix.charts.data.datacache.CurvesDataLoader;
import com.dalralix.charts.data.datacache.DataCacheException;
import com.dalralix.charts.data.datacache.DataCacheUtils;
import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.ILoadingProgressListener;
import com.dalralix.charts.data.datacache.JForexPeriod;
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
import com.dalralix.charts.data.datacache.priceaggregation.AbstractPriceAggregationData;
import com.dalralix.charts.data.datacache.priceaggregation.IPriceAggregationCreator;
import com.dalralix.charts.data.datacache.priceaggregation.IPriceAggregationLiveFeedListener;
import com.dalralix.charts.data.datacache.priceaggregation.TimeDataUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeoutException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Loads price aggregation cache files day by day for one instrument, offer side and period. Each
 * missing cache day is rebuilt by feeding ticks, or candles split into ticks, through the creator.
 * The resulting bars are buffered and flushed per day. Existing days are skipped but may seed the
 * creator for the following day.
 */
public abstract class PAAbstractLoadToCacheAction<D extends AbstractPriceAggregationData, L extends IPriceAggregationLiveFeedListener<D>, K extends IPriceAggregationCreator<D, TickData, L>> implements Runnable {

    /**
     * The instance of logger
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(PAAbstractLoadToCacheAction.class);

    private final IFeedDataProvider feedDataProvider;
    private final IPACacheManager paCacheManager;
    private final Instrument instrument;
    private final OfferSide offerSide;
    private final JForexPeriod jfPeriod;
    private DataInterpolationDescriptor interpolationDescriptor;
    private final ILoadingProgressListener progressListener;
    //wanted 'from' time
    private long fromCacheTime;
    //wanted 'to' time
    private long toCacheTime;
    //tells if loading is requested from the beginning of the history
    private boolean fromHistBeginning;

    private OneCacheDayBarBuffer<D, L, K> cacheDayBuffer;
    private L barListener;
    private volatile DataCacheException analyseException;

    /**
     * Creates action to load data to PA cache.
     * @param feedDataProvider - instance of {@link IFeedDataProvider}
     * @param paCacheManager - instance of PA cache manager
     * @param instrument - {@link Instrument}
     * @param offerSide - {@link OfferSide}
     * @param jfPeriod - the basic period. {@link JForexPeriod}
     * @param dataInterpolationDescriptor - the interpolation descriptor.
     * @param progressListener - {@link ILoadingProgressListener} progress listener
     * @param fromCacheTime - from time.
     * @param toCacheTime - to time.
     * @param fromHistBeginning - <code>true</code> means that loading is requested from the beginning of the history
     * @throws DataCacheException - if there are wrong parameters
     */
    public PAAbstractLoadToCacheAction(IFeedDataProvider feedDataProvider, IPACacheManager paCacheManager, Instrument instrument, OfferSide offerSide, JForexPeriod jfPeriod,
            DataInterpolationDescriptor dataInterpolationDescriptor, ILoadingProgressListener progressListener, long fromCacheTime, long toCacheTime, boolean fromHistBeginning) throws DataCacheException {
        this.feedDataProvider = feedDataProvider;
        this.paCacheManager = paCacheManager;
        this.instrument = instrument;
        this.offerSide = offerSide;
        this.jfPeriod = jfPeriod;
        this.interpolationDescriptor = dataInterpolationDescriptor;
        this.progressListener = progressListener;
        this.fromCacheTime = fromCacheTime;
        this.toCacheTime = toCacheTime;
        this.fromHistBeginning = fromHistBeginning;
        // Only tick bars and Renko may omit the descriptor; they get ALL_TICKS. This has to happen
        // before validateFromTo, which derives the basic period from the descriptor through
        // getFirstTime.
        if (interpolationDescriptor == null) {
            if (!DataType.TICK_BAR.equals(jfPeriod.getDataType()) && !DataType.RENKO.equals(jfPeriod.getDataType())) {
                throw new DataCacheException("Cannot load price aggregation cache! DataInterpolationDescriptor is null!");
            } else {
                //for Tick bars and Renko we load only ticks (no need for interpolation)
                interpolationDescriptor = DataInterpolationDescriptor.ALL_TICKS;
            }
        }
        validateFromTo();
        validate();
    }

    /**
     * Accepts only point-and-figure, price range, tick bar and Renko. Every other data type is
     * rejected, and each accepted type must carry its own parameters.
     */
    private void validate() throws DataCacheException {
        if (jfPeriod == null) {
            throw new DataCacheException("Cannot load price aggregation cache! JForexPeriod is invalid! JForexPeriod [" + jfPeriod + "]");
        }
        if (jfPeriod.getDataType() == null) {
            throw new DataCacheException("Cannot load price aggregation cache! DataType is invalid! DataType [" + jfPeriod.getDataType() + "]");
        }
        // Tick bars are built from raw ticks only, so any other descriptor is rejected.
        if (DataType.TICK_BAR.equals(jfPeriod.getDataType()) && !DataInterpolationDescriptor.ALL_TICKS.equals(interpolationDescriptor)) {
            throw new DataCacheException("Cannot load price aggregation cache! Data interpolation descriptor for tick bar loading cannot be other than "
                    + DataInterpolationDescriptor.ALL_TICKS + ", but is [" + interpolationDescriptor + "]");
        }
        switch (jfPeriod.getDataType()) {
        case POINT_AND_FIGURE:
            if (jfPeriod.getPriceRange() == null || jfPeriod.getReversalAmount() == null) {
                throw new DataCacheException("Cannot load price aggregation cache! Point and figure parameters are invalid! PriceRange [" + jfPeriod.getPriceRange() + "], ReversalAmount ["
                        + jfPeriod.getReversalAmount() + "]");
            }
            break;
        case PRICE_RANGE_AGGREGATION:
            if (jfPeriod.getPriceRange() == null) {
                throw new DataCacheException("Cannot load price aggregation cache! PriceRange parameter is invalid! PriceRange [" + jfPeriod.getPriceRange() + "]");
            }
            break;
        case TICK_BAR:
            if (jfPeriod.getTickBarSize() == null) {
                throw new DataCacheException("Cannot load price aggregation cache! TickBarSize parameter is invalid! TickBarSize [" + jfPeriod.getTickBarSize() + "]");
            }
            break;
        case RENKO:
            // Renko needs a price range and a session. It also needs a creation point unless the
            // session is TICK.
            if (jfPeriod.getPriceRange() == null || 
                    (!Period.TICK.equals(jfPeriod.getRenkoSession()) && jfPeriod.getRenkoCreationPoint() == null) ||
                    jfPeriod.getRenkoSession() == null) {
                throw new DataCacheException("Cannot load price aggregation cache! Renko parameter is invalid! PriceRange [" + jfPeriod.getPriceRange() + "], RenkoCreationPoint [" + jfPeriod.getRenkoCreationPoint() + "], Renko session [" + jfPeriod.getRenkoSession() + "]");
            }
            //sessions longer than one hour are moved to the EET timezone
            if (jfPeriod.getRenkoSession() != null && jfPeriod.getRenkoSession().getInterval() > Period.ONE_HOUR.getInterval() && !JFTimeZone.EET.equals(jfPeriod.getRenkoSession().getJFTimeZone())) {
                // This rewrites the session on the JForexPeriod object that was passed in, so the
                // change is visible outside this action. Example: a one-day session in another
                // zone becomes a one-day session in EET.
                Period oldSession = jfPeriod.getRenkoSession();
                Period newSession = Period.createCustomPeriod(oldSession.getUnit(), oldSession.getNumOfUnits(), JFTimeZone.EET);
                jfPeriod.setRenkoSession(newSession);
            }
            break;
        default:
            throw new DataCacheException("Cannot load price aggregation cache! DataType is invalid! DataType [" + jfPeriod.getDataType() + "]");
        }
    }

    /**
     * Validates the from/to time.
     * @throws DataCacheException
     */
    private void validateFromTo() throws DataCacheException {
        // Rules for the range: from must not be after to, and to must not be after the cache day
        // holding the current time. From must not be before the cache day holding the first
        // candle, and both must sit exactly on cache-file starts. To may equal the in-progress
        // day's start.
        if (fromCacheTime > toCacheTime) {
            throw new DataCacheException("Cannot load price aggregation cache! From time cannot be larger than to time! From time [" + fromCacheTime + "], to time [" + toCacheTime + "]");
        }
        long intraperiodTime = DataCacheUtils.getPACacheFileStartTime(feedDataProvider.getCurrentTime());
        if (toCacheTime > intraperiodTime) {
            throw new DataCacheException("Cannot load price aggregation cache after in-progress day! From time [" + fromCacheTime + "], to time [" + toCacheTime + "], in-progress day's time ["
                    + intraperiodTime + "]");
        }
        long firstTime = Long.MAX_VALUE;
        firstTime = getFirstTime();
        long firstDayTime = DataCacheUtils.getPACacheFileStartTime(firstTime);
        if (fromCacheTime < firstDayTime) {
            throw new DataCacheException("Cannot load price aggregation cache before first possible time! From time [" + fromCacheTime + "], first possible time [" + firstDayTime + "]");
        }
        // A time inside a cache day, for example one hour after its start, fails here even though
        // the day itself is valid.
        if (fromCacheTime != DataCacheUtils.getPACacheFileStartTime(fromCacheTime) || toCacheTime != DataCacheUtils.getPACacheFileStartTime(toCacheTime)) {
            throw new DataCacheException("Cannot load proce aggregation cache because of wrong from/to times. " + "From time [" + DateUtils.format(fromCacheTime) + "("+fromCacheTime+")], cache day start 'from' ["
                    + DataCacheUtils.getPACacheFileStartTime(fromCacheTime) + "], " + "to time [" + DateUtils.format(toCacheTime) + "("+toCacheTime+")], cache day start 'to' [" + DataCacheUtils.getPACacheFileStartTime(toCacheTime)
                    + "]");
        }
    }

    /**
     * @return an instance of {@link IPriceAggregationCreator}
     * @throws DataCacheException
     */
    protected abstract K getOrCreateCreator() throws DataCacheException;

    /**
     * Creates an array of specific {@link AbstractPriceAggregationData} extending objects
     * @param size - the size of the array to be created
     * @return  the created array
     */
    protected abstract D[] createDataBuffer(int size);

    /**
     * Inits the cache bar feed listener
     */
    protected abstract void initCacheBarFeedListener();


    /**
     * @param chunkStart
     * @return the chunk file of PA cache
     * @throws DataCacheException
     */
    protected abstract File getChunkFile(long chunkStart) throws DataCacheException;

    /**
     * @return a period from which the data should be loaded to PA cache.
     */
    protected Period getBasicDataPeriod() {
        // This period also decides getFirstTime, so changing the descriptor changes the earliest
        // loadable day.
        Period basicDataPeriod = interpolationDescriptor.getInterpolateFromPeriod(jfPeriod.getPriceRange(), jfPeriod.getReversalAmount());
        //periods longer than one hour are moved to the EET timezone
        if (basicDataPeriod.getInterval() > Period.ONE_HOUR.getInterval() && !JFTimeZone.EET.equals(basicDataPeriod.getJFTimeZone())) {
            basicDataPeriod = Period.createCustomPeriod(basicDataPeriod.getUnit(), basicDataPeriod.getNumOfUnits(), JFTimeZone.EET);
        }
        return basicDataPeriod;
    }

    /**
     * Determines and returns a period from which the data should be loaded.
     * @param dayStart - time of the PA CacheFile
     * @return a period from which the data should be loaded.
     */
    protected Period getLoadFromPeriod(long dayStart) {
        // The last possible cache file is always built from ticks, whatever the descriptor says.
        // Older days use the basic period.
        boolean isIntraday = dayStart == paCacheManager.getLastPossibleCacheFileTime();
        Period loadFromPeriod = isIntraday ? DataInterpolationDescriptor.ALL_TICKS.getInterpolateFromPeriod(null, null) :
            getBasicDataPeriod();
        //periods longer than one hour are moved to the EET timezone
        if (loadFromPeriod.getInterval() > Period.ONE_HOUR.getInterval() && !JFTimeZone.EET.equals(loadFromPeriod.getJFTimeZone())) {
            loadFromPeriod = Period.createCustomPeriod(loadFromPeriod.getUnit(), loadFromPeriod.getNumOfUnits(), JFTimeZone.EET);
        }
        return loadFromPeriod;
    }

    /**
     * Gets the start time of the candle containing the given from time
     * and the start time of the candle containing the given to time.
     * @param loadFromPeriod - period from which we are loading data
     * @param fromTime
     * @param toTime
     * @return a two-element array: element 0 - from time, element 1 - to time
     */
    protected long[] getFinalFromToTimeForCandleLoading(Period loadFromPeriod, long fromTime, long toTime) {
        // Both ends are rounded down to candle starts. For example, 10:30 with one-hour candles
        // becomes 10:00.
        long finalFromTime = DataCacheUtils.getCandleStartFast(loadFromPeriod, fromTime);
        long finalToTime = DataCacheUtils.getCandleStartFast(loadFromPeriod, toTime);
        return new long[] { finalFromTime, finalToTime };
    }

    /**
     * Flushes the day bar buffer.
     * @param dayStart - the start of the day to which the bars belongs.
     * @throws DataCacheException
     * @throws IOException
     * @throws TimeoutException
     */
    protected void flushBuffer(long dayStart) throws DataCacheException, IOException, TimeoutException {
        getOrCreateCacheDayBuffer().flushBuffer(dayStart);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void run() {
        //this can be more than requested
        long[] daysToLoad = DataCacheUtils.calculatePADaysForInterval(fromCacheTime, toCacheTime);
        // The action is run again for later cache days, so an earlier run's failure is forgotten.
        analyseException = null;
        try {
            boolean mustUpdateCreatorToLast = false;
            Period loadFromPeriodForCache = getBasicDataPeriod();
            ICandleToTicksConverter candleSplitter = getCandleToTicksConverter(instrument, offerSide, interpolationDescriptor, loadFromPeriodForCache);
            long firstDayToLoad = daysToLoad[0];
            long firstTime = Long.MAX_VALUE;
            firstTime = DataCacheUtils.getPACacheFileStartTime(getFirstTime());
            if (firstTime != Long.MAX_VALUE) {
                //we should select one day before if it is not first for history loading time
                long oneBeforeToLoad = DataCacheUtils.getPAPreviousCacheFileStartTime(firstDayToLoad);
                if (oneBeforeToLoad >= firstTime) {
                    File checkFile = null;
                    // Walks backwards one cache day per pass. firstTime and every probe are
                    // cache-file starts, so the probe reaches firstTime exactly and the loop ends
                    // there at the latest.
                    while (true) {
                        if (progressListener != null && progressListener.stopJob()) {
                            progressListener.loadingFinished(false, fromCacheTime, toCacheTime, 0L, null);
                            return;
                        }
                        checkFile = getChunkFile(oneBeforeToLoad);
                        long loadCacheFrom = Long.MAX_VALUE;
                        // At the first history day there is nothing older to seed from. An
                        // existing file means loading starts after it; a missing one means this
                        // day itself is loaded.
                        if (oneBeforeToLoad == firstTime) {
                            //offset is the next file if it exists, if not offset is first cache day
                            if (checkFile.exists()) {
                                //offset is the next file if it exists
                                loadCacheFrom = DataCacheUtils.getPANextCacheFileStartTime(oneBeforeToLoad);
                            } else {
                                //offset is first cache day
                                loadCacheFrom = oneBeforeToLoad;
                            }
                        } else {
                            boolean theSameTradingSession = DataCacheUtils.isTheSameTradingSession(firstDayToLoad, oneBeforeToLoad);
                            //loading from the history beginning or within the same trading session searches further back
                            if (!fromHistBeginning && !theSameTradingSession) {
                                //then we set search offset to the next day (previously tested)
                                loadCacheFrom = DataCacheUtils.getPANextCacheFileStartTime(oneBeforeToLoad);
                            } else {
                                if (!checkFile.exists()) {
                                    //day does not exist in cache - test previous day
                                    oneBeforeToLoad = DataCacheUtils.getPAPreviousCacheFileStartTime(oneBeforeToLoad);
                                    continue;
                                } else {
                                    //PA cache for this day exists, we must load from next day to have creator
                                    //setup with last day's completed bar
                                    loadCacheFrom = DataCacheUtils.getPANextCacheFileStartTime(oneBeforeToLoad);
                                }                              
                            }
                        }
                        // Example: requested days start at D, D-1 has no file and D-2 has one in
                        // the same session. loadCacheFrom becomes D-1 and the day list is rebuilt
                        // from D-1, so the missing day is built too. When the first probe already
                        // exists, loadCacheFrom equals D and the list is kept.
                        if (loadCacheFrom < firstDayToLoad) {
                            daysToLoad = DataCacheUtils.calculatePADaysForInterval(loadCacheFrom, toCacheTime);
                        }
                        break;
                    }
                }
                for (long dayStart : daysToLoad) {
                    if (progressListener != null && progressListener.stopJob()) {
                        progressListener.loadingFinished(false, fromCacheTime, toCacheTime, 0L, null);
                        LOGGER.debug("Price Aggregation cache loading stopped!");
                        return;
                    }
                    File fileToLoad = getChunkFile(dayStart);
                    // Existing days are not rebuilt. The creator is reset, and when the flag is
                    // set the next missing day is seeded from this file's last bar.
                    if (fileToLoad.exists()) {
                        //this resets the internal variables of creator and sets mustUpdateCreatorToLast if needed
                        getOrCreateCreator().reset();
                        if(isFromHistBeginning() || DataCacheUtils.isTheSameTradingSession(dayStart, DataCacheUtils.getPANextCacheFileStartTime(dayStart), TimeDataUtils.getDefaultSessionPeriod())){
                            //then the update with last bar needed
                            mustUpdateCreatorToLast = true;
                        }
                        continue;
                    } else {
                        //file does not exist - update creator with the last bar if it is necessary
                        if(daysToLoad[0] == dayStart && (isFromHistBeginning() || (dayStart != DataCacheUtils.getTradingSessionStart(dayStart, TimeDataUtils.getDefaultSessionPeriod())))){
                            mustUpdateCreatorToLast = true;
                        }
                        //special case #1: if We stay on the left edge of history
                        if(dayStart == firstTime){
                            mustUpdateCreatorToLast = false;
                        }
                        if(mustUpdateCreatorToLast){
                            long previousFileStartTime = DataCacheUtils.getPAPreviousCacheFileStartTime(dayStart);
                            //updates the creator with the previous day's last bar
                            updateCreatorWithThePreviousDaysLastBar(previousFileStartTime);
                        }
                        // The flag is consumed here, so a seed happens at most once per missing
                        // day. Later days continue from the creator's own state.
                        mustUpdateCreatorToLast = false;
                    }
                    Period loadFromPeriod = getLoadFromPeriod(dayStart);
                    // Example with one-hour candles: if the next cache day starts at 00:00, toTime
                    // is the 23:00 candle start of this day. Ticks instead run to the next day's
                    // start minus 1 ms.
                    long toTime = Long.MIN_VALUE;
                    if (Period.TICK.equals(loadFromPeriod)) {
                        //ticks are loaded up to the last millisecond of the day
                        toTime = DataCacheUtils.getPANextCacheFileStartTime(dayStart) - 1;
                    } else {
                        //candles are loaded up to the last candle starting within the day
                        toTime = DataCacheUtils.getPreviousCandleStartFast(loadFromPeriod, DataCacheUtils.getPANextCacheFileStartTime(dayStart));
                    }
                    LoadDataAction loadDataAction = null;
                    LiveFeedListener basicDataListener = createBasicDataListener(candleSplitter);
                    // Only stopJob is forwarded. A user stop aborts the inner LoadDataAction,
                    // while its other callbacks never reach progressListener.
                    ILoadingProgressListener progressAdapter = new LoadingProgressAdapter() {
                        @Override
                        public boolean stopJob() {
                            if (analyseException != null || (progressListener != null && progressListener.stopJob())) {
                                return true;
                            }
                            return false;
                        }
                    };
                    //ensures that we cannot go before the beginning of the history
                    long fromTime = dayStart < getFirstTime() ? getFirstTime() : dayStart;
                    if (Period.TICK.equals(loadFromPeriod)) {
                        loadDataAction = new LoadDataAction(feedDataProvider, instrument, fromTime, toTime, basicDataListener, progressAdapter, null, false,
                                CurvesDataLoader.IntraperiodExistsPolicy.DOWNLOAD_CHUNK_IN_BACKGROUND, false);
                    } else {
                        long[] times = getFinalFromToTimeForCandleLoading(loadFromPeriod, fromTime, toTime);
                        long finalFromTime = times[0];
                        long finalToTime = times[1];
                        loadDataAction = new LoadDataAction(feedDataProvider, instrument, loadFromPeriod, offerSide, finalFromTime, finalToTime, basicDataListener, progressAdapter, null, false,
                                CurvesDataLoader.IntraperiodExistsPolicy.DOWNLOAD_CHUNK_IN_BACKGROUND, false);
                    }
                    loadDataAction.run();
                    if (analyseException != null) {
                        return;
                    }
                    if (progressListener != null && progressListener.stopJob()) {
                        progressListener.loadingFinished(false, fromCacheTime, toCacheTime, 0L, null);
                        return;
                    }
                    //after loading the day, we take last element of the creator and add it as the last element of the buffer
                    K creator = getOrCreateCreator();
                    // When toTime reaches the cache file that holds the current time, the day is
                    // still in progress, so no end-of-day copy of the last bar is added for it.
                    boolean isCurrentDay = DataCacheUtils.getPACacheFileStartTime(feedDataProvider.getCurrentTime()) <= toTime;
                    if (!isCurrentDay) {
                        if (DataType.TICK_BAR.equals(jfPeriod.getDataType())) {
                            // For tick bars the last result is added to the buffer whether
                            // finished or not, so aggregation can resume from it when the next day
                            // is built.
                            if (creator.getResult()[creator.getLastElementIndex()] != null) {
                                //to give a chance to continue aggregation from the last element in the buffer we create a copy of the last tick bar and manipulate with
                                //timestamp - set it to be the end of the file.
                                D inProgressBar = DataCacheUtils.copyBar(creator.getResult()[creator.getLastElementIndex()]);
                                // An open bar is stretched to the last millisecond of the cache
                                // day. A finished bar keeps its own end time.
                                if (!inProgressBar.isFinishedFromTheEnd()) {
                                    inProgressBar.setEndTime(DataCacheUtils.getPANextCacheFileStartTime(dayStart) - 1);
                                }
                                //it might be already added
                                List<D> buffer = getOrCreateCacheDayBuffer().getBuffer();
                                // A finished bar may already sit at the tail of the buffer. A tail
                                // bar with the same start time is replaced by the copy, so the bar
                                // is not written twice.
                                if (inProgressBar.isFinishedFromTheEnd() && buffer != null && !buffer.isEmpty()) {
                                    D lastTickBar = buffer.get(buffer.size() - 1);
                                    if (lastTickBar.getTime() == inProgressBar.getTime()) {
                                        //remove element, just updated
                                        buffer.remove(lastTickBar);
                                    }
                                }
                                getOrCreateCacheDayBuffer().addBar(inProgressBar);
                                //reset the creator when the bar is the last in the base period or finished from the end
                                if(inProgressBar.isLastBarInTheBasePeriod() || inProgressBar.isFinishedFromTheEnd()){
                                    getOrCreateCreator().reset();
                                }
                            }
                        } else {
                            // Non-tick bars are added here only while still open; a finished last
                            // bar is not added by this step.
                            if (creator.getResult()[creator.getLastElementIndex()] != null && !creator.getResult()[creator.getLastElementIndex()].isFinishedFromTheEnd()) {
                                //if the last non-tick bar is not finished from the end, we add its copy as the last bar to the buffer
                                D inProgressBar = DataCacheUtils.copyBar(creator.getResult()[creator.getLastElementIndex()]);
                                //the end time of the copy is extended to the end of the day
                                inProgressBar.setEndTime(DataCacheUtils.getPANextCacheFileStartTime(dayStart) - 1);
                                getOrCreateCacheDayBuffer().addBar(inProgressBar);
                            }
                        }
                    }
                    if (progressListener != null && progressListener.stopJob()) {
                        progressListener.loadingFinished(false, fromCacheTime, toCacheTime, 0L, null);
                        return;
                    }
                    // Writes this day's buffered bars under dayStart before the next day is
                    // loaded.
                    flushBuffer(dayStart);
                    LOGGER.debug(" Price aggr. file loaded to cache " + DateUtils.format(dayStart) + " " + fileToLoad);
                }
            } else {
                // Reached when firstTime equals Long.MAX_VALUE. The load ends as failed without
                // loading any day.
                if (progressListener != null) {
                    progressListener.loadingFinished(false, fromCacheTime, toCacheTime, 0L, null);
                }
                LOGGER.warn("Price Aggregation cache loading stopped! Cannot get current time!");
                return;
            }
        } catch (Exception e) {
            // Any failure, including one while writing a day, ends the whole run. Only days
            // flushed before it were written.
            if (progressListener != null) {
                progressListener.loadingFinished(false, fromCacheTime, toCacheTime, 0L, e);
            }
            LOGGER.error(e.getMessage(), e);
            return;
        }
        LOGGER.debug("Data loading for PACache finished! Base period [" + (fromHistBeginning ? "infinity], " : "one_week], "
                + "JForexPeriod [" + jfPeriod.toString() + "], DataInterpolationDescriptor [" + interpolationDescriptor + "], time interval [" + fromCacheTime + "-" + toCacheTime + "]"));
        // Success is reported only when every day was processed without a stop request.
        if (progressListener != null) {
            progressListener.loadingFinished(true, fromCacheTime, toCacheTime, 0L, null);
        }
    }

    /**
     * Updates the creator with the last bar of the given cache file.
     * @param currentDayStart - the start time of the cache file to read the last bar from
     * @throws DataCacheException
     * @throws IOException
     * @throws TimeoutException
     */
    private void updateCreatorWithThePreviousDaysLastBar(long currentDayStart) throws DataCacheException, IOException, TimeoutException {
        // The argument is the start of the day read from, which is the day before the one about to
        // be built.
        File previousFile = getChunkFile(currentDayStart);
        D previousFileLastBar = null;
        // The read connection is closed even when reading fails.
        try (ICacheReadConnection readConnection = paCacheManager.getCacheCore().getCacheReadConnection(previousFile)) {
            previousFileLastBar = paCacheManager.getLastBarFromFile(instrument, offerSide, jfPeriod, currentDayStart, true, true, 5, readConnection);
        }
        // If the file yields no bar, the creator keeps its current state.
        if (previousFileLastBar != null) {
            getOrCreateCreator().setupLastData(previousFileLastBar);
        }
    }

    /**
     * Creates basic data LiveFeedListener.
     * @return created basic data LiveFeedListener
     */
    protected LiveFeedListener createBasicDataListener(final ICandleToTicksConverter candleSplitter) {
        LiveFeedListener basicDataListener = new LiveFeedListener() {
            @Override
            public void newCandle(Instrument instrument, Period period, OfferSide side, long time, double open, double close, double low, double high, double vol) {
                // Zero-volume candles are skipped, so no ticks are produced for them.
                if (vol == 0.0 || analyseException != null) {
                    return;
                }
                TickData[] ticks = candleSplitter.splitCandle(time, open, high, low, close, vol);
                for (TickData t : ticks) {
                    try {
                        getOrCreateCreator().analyse(t);
                    } catch (DataCacheException e) {
                        if (progressListener != null) {
                            progressListener.loadingFinished(false, fromCacheTime, toCacheTime, 0L, e);
                        }
                        LOGGER.error(e.getMessage(), e);
                        analyseException = e;
                        return;
                    }
                }
            }
            
            @Override
            public void newTick(Instrument instrument, long time, double ask, double bid, double askVol, double bidVol) {
                if (analyseException != null) {
                    return;
                }
                try {
                    getOrCreateCreator().analyse(new TickData(time, ask, bid, askVol, bidVol));
                } catch (DataCacheException e) {
                    if (progressListener != null) {
                        progressListener.loadingFinished(false, fromCacheTime, toCacheTime, 0L, e);
                    }
                    LOGGER.error(e.getMessage(), e);
                    analyseException = e;
                }
            }
        };
        return basicDataListener;
    }

    /**
     * Gets or creates buffer which is used to hold bars of one cache-file.
     * @return buffer array
     */
    protected OneCacheDayBarBuffer<D, L, K> getOrCreateCacheDayBuffer() {
        // Created once per action and reused for every day, with this action passed in.
        if (cacheDayBuffer == null) {
            cacheDayBuffer = new OneCacheDayBarBuffer<>(paCacheManager, getInstrument(), getJfPeriod(), getOfferSide(), interpolationDescriptor, this);
        }
        return cacheDayBuffer;
    }

    /**
     * Creates and returns candle splitter for given {@code instrument} and {@code period}
     *
     * @param instrument
     *            given instrument for which candle splitter is created
     *
     * @param interDescriptor
     *            given descriptor for instrument for which candle splitter is created
     *
     * @param side
     *            given offer side for which candle splitter is created
     *
     * @return created candle splitter
     *
     * @throws DataCacheException
     *             if an error occurs
     */
    private ICandleToTicksConverter getCandleToTicksConverter(Instrument instrument, OfferSide side, DataInterpolationDescriptor interDescriptor, Period period) throws DataCacheException {
        // A null descriptor or interpolation method gives no converter. OPEN_TICK is the only
        // converter built without the period.
        if(interDescriptor == null){
        	return null;
        }
    	ITesterClient.InterpolationMethod method = interDescriptor.getInterpolationMethod();
    	if(method == null){
    		return null;
    	}else{
    		switch(method){
    		    case CLOSE_TICK:{
    		    	return (new CloseTickCandleToTicksConverter(instrument, side, period));
    		    }
    		    case CUBIC_SPLINE:{
    		    	return (new CubicSpLineCandleToTicksConverter(instrument, side, period));
    		    }
    		    case FOUR_TICKS:{
    		    	return (new FourTicksCandleToTicksConverter(instrument, side, period));
    		    }
    		    case OPEN_TICK:{
    		    	return (new OpenTickCandleToTicksConverter(instrument, side));
    		    }
    		    default:{
    		    	return null;
    		    }
    		}
    	}
    }

    /**
     * @return the time of the first possible candle
     */
    protected long getFirstTime() {
        // Queried from feedDataProvider on every call; run and validateFromTo call it several
        // times.
        long firstTime = feedDataProvider.getTimeOfFirstCandle(instrument, getBasicDataPeriod());
        return firstTime;
    }

    /**
     * Handles received bars from the {@link IPriceAggregationLiveFeedListener} and adds it to the (transient) bar buffer
     * @param instrument - given instrument
     * @param offerSide - given offer side
     * @param jfPeriod - period which hit the listener
     * @param bar - the last non-exporatory bar hit by the listener
     * @throws IOException if input/output failure
     * @throws TimeoutException if operation took too long
     * @throws DataCacheException if exception
     */
    protected void handleCacheBar(Instrument instrument, OfferSide offerSide, JForexPeriod jfPeriod, D bar) throws IOException, TimeoutException, DataCacheException {
        // Bars collect in the day buffer until flushBuffer writes that day.
        getOrCreateCacheDayBuffer().addBar(bar);
    }

    /**
     * @return an L used to aggregate
     */
    protected L getOrCreateCacheBarFeedListener() {
        // initCacheBarFeedListener has to store the listener through setBarListener. Otherwise
        // null is returned, and initialisation runs again on the next call.
        if (barListener == null) {
            initCacheBarFeedListener();
        }
        return barListener;
    }
 
    //--------------------------------------getters setters---------------------------------------

    
    public Instrument getInstrument() {
        return instrument;
    }

    public OfferSide getOfferSide() {
        return offerSide;
    }

    public JForexPeriod getJfPeriod() {
        return jfPeriod;
    }

    public boolean isFromHistBeginning() {
        return fromHistBeginning;
    }

    public L getBarListener() {
        return barListener;
    }

    public void setBarListener(L barListener) {
        this.barListener = barListener;
    }

    /**
     * The new value is checked against the same rules as in the constructor.
     */
    public void setToCacheTime(long toTime) throws DataCacheException {
        this.toCacheTime = toTime;
        validateFromTo();
    }

    public DataInterpolationDescriptor getInterpolationDescriptor() {
        return interpolationDescriptor;
    }

    /**
     * Not validated. The ALL_TICKS rule for tick bars is checked only in the constructor.
     */
    public void setInterpolationDescriptor(DataInterpolationDescriptor interpolationDescriptor) {
        this.interpolationDescriptor = interpolationDescriptor;
    }

    public long getFromCacheTime() {
        return fromCacheTime;
    }

    /**
     * Not validated. The value has to keep the constructor's rules, which are checked again only
     * by setToCacheTime.
     */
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

    public void setFromHistBeginning(boolean fromHistBeginning) {
        this.fromHistBeginning = fromHistBeginning;
    }

}
