/*
 * Supplies candle data to a chart buffer by loading history from the feed data provider in
 * before/after batches and taking live candles through two listeners. One listener handles
 * completed candles and the other the still-forming one. Every in-progress update goes through the
 * filter manager first, so only candles matching the descriptor's period and filter reach the
 * inherited in-progress handling. Built sequences lose their trailing weekend candles when a
 * weekend or daily-skip filter is in action. Consistency and neighbour checks rely on candle-start
 * alignment and next-candle-start arithmetic. Under the weekends filter, one weekend gap between
 * two candles still counts as adjacency.
 */
package com.dalralix.charts.dataprovider.timed;

import com.dalralix.api.Filter;
import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.charts.data.datacache.CandleData;
import com.dalralix.charts.data.datacache.DataCacheException;
import com.dalralix.charts.data.datacache.DataCacheUtils;
import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.LiveFeedListener;
import com.dalralix.charts.data.datacache.change.ICacheChangeTracker;
import com.dalralix.charts.data.datacache.pamanager.dataload.beforetimeafter.IPercentLoadingProgressListener;
import com.dalralix.charts.data.datacache.wrapper.ITimeInterval;
import com.dalralix.charts.dataprovider.concurrent.IAccess;
import com.dalralix.charts.dataprovider.data.DataCountRequest;
import com.dalralix.charts.dataprovider.data.TimedDataCacheRequest;
import com.dalralix.charts.dataprovider.data.TimedDataDescriptor;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedCandlesSequence;
import com.dalralix.charts.dataprovider.listener.ITimedDataCacheLoadListener;
import com.dalralix.charts.dataprovider.listener.TimedDataCacheLoadingProgressListener;
import com.dalralix.charts.dataprovider.util.buffer.ITimedDataShiftableBuffer;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class BufferedCandlesProvider extends AbstractBufferedTimedDataProvider<CandleData, BufferedCandlesSequence, TimedDataCacheRequest<CandleData>, TimedDataCacheLoadingProgressListener<CandleData, TimedDataCacheRequest<CandleData>>> {
    
    /**
     * Empty sequence returned by getEmptyDataSequence; each provider instance holds its own, since
     * the field is not static.
     */
    private final BufferedCandlesSequence EMPTY_DATA_SEQUENCE= new BufferedCandlesSequence();

    /**
     * Receives fully formed candles from the period notifications subscribed in
     * addInProgressDataListeners; ticks are ignored.
     */
    private final LiveFeedListener formedCandlesListener;
    /**
     * Receives each update of the forming candle; the first update after subscribing also ends the
     * loading state opened in addInProgressDataListeners.
     */
    private final LiveFeedListener inProgressCandlesListener;

    /**
     * Guards the single fireLoadingFinished call per subscription; removeInProgressDataListeners
     * clears it so the next subscription fires it again.
     */
    private final AtomicBoolean inProgressCandleLoaded = new AtomicBoolean(false);


    public BufferedCandlesProvider(TimedDataDescriptor dataDescriptor, int maxNumberOfDatas, Long lastTime, IFeedDataProvider feedDataProvider, ICacheChangeTracker cacheChangeTracker) {
    	
        super(dataDescriptor, maxNumberOfDatas, lastTime, feedDataProvider, cacheChangeTracker);     

        this.formedCandlesListener = new LiveFeedListener() {

            @Override
            public void newTick(Instrument instrument, long time, double ask, double bid, double askVol, double bidVol) {
            }

            @Override
            public void newCandle(Instrument instrument, Period period, OfferSide side, long time, double open, double close,
                    double low, double high, double vol) {
                CandleData candleData = new CandleData(time, open, close, low, high, vol);
                // The completed candle is wrapped in a one-element array for the inherited
                // finished-data handling.
                inProgressDataFinished(new CandleData[] { candleData });
            }

        };
        
        this.inProgressCandlesListener = new LiveFeedListener() {

            @Override
            public void newTick(Instrument instrument, long time, double ask, double bid, double askVol, double bidVol) {
            }

            @Override
            public void newCandle(Instrument instrument, Period period, OfferSide side, long time, double open, double close,
                    double low, double high, double vol) {
                CandleData candleData = new CandleData(time, open, close, low, high, vol);
                // compareAndSet makes the first-update test atomic, so concurrent callbacks still
                // fire loading finished only once, and it fires before the change is applied.
                if (inProgressCandleLoaded.compareAndSet(false, true)) {
                    fireLoadingFinished();
                }
                inProgressDataChanged(candleData);
            }

        };
    }
    
    /**
     * A candle that matches the filter goes through the normal change path with completed set to
     * false. A candle that does not match is not merged as in-progress data. It is still used to
     * check and load the latest data buffer, and listeners get a change at that candle's time.
     */
    @Override
    protected void forceInitialInProgressDataChange() {
        CandleData inProgressData = getInProgressData();
        if(inProgressData != null){
            boolean matchedFilter = feedDataProvider.getFilterManager().matchedFilter(dataDescriptor.getPeriod(), dataDescriptor.getFilter(), inProgressData);
            if(matchedFilter) {
                super.inProgressDataChanged(false, createArray(inProgressData));
            } else {
                // try-with-resources releases the buffer access even if checking or loading
                // throws.
                try (IAccess<ITimedDataShiftableBuffer<CandleData>> access = latestDataBufferAccessManager.getAccess()){
                    ITimedDataShiftableBuffer<CandleData> latestDataBuffer = access.getTarget();
                    checkAndLoadLatestDataBuffer(new CandleData[] { inProgressData }, latestDataBuffer);
                    fireDataChanged(inProgressData.getTime(), inProgressData.getTime(), inProgressData, false);
                }
            }
        }
    }
    
    /**
     * Passes on only the candles that match the filter. If three candles arrive and only the first
     * and third match, the base class gets a two-element array. If none match, or the array is
     * empty and takes the else branch, nothing is passed on.
     */
    @Override
    protected void inProgressDataChanged(boolean inProgressDataCompleted, CandleData[] inProgressData) {
        if(inProgressData.length == 1){
            boolean matchedFilter = feedDataProvider.getFilterManager().matchedFilter(dataDescriptor.getPeriod(), dataDescriptor.getFilter(), inProgressData[0]);
            if(matchedFilter) {
                super.inProgressDataChanged(inProgressDataCompleted, inProgressData);
            }
        } else {
            List<CandleData> matchedData = new ArrayList<CandleData>();
            for (CandleData candle : inProgressData) {
                boolean matchedFilter = feedDataProvider.getFilterManager().matchedFilter(dataDescriptor.getPeriod(), dataDescriptor.getFilter(), candle);
                if (matchedFilter) {
                    matchedData.add(candle);
                }
            }
            if(!matchedData.isEmpty()) {
                super.inProgressDataChanged(inProgressDataCompleted, matchedData.toArray(createArray(matchedData.size())));
            }
        }
    }
    
    /**
     * With load set, the call blocks until the in-progress candle is available; a
     * DataCacheException is logged and yields null. Without load, the provider's current candle is
     * returned as is.
     */
    @Override
    public CandleData doGetInProgressData(boolean load) {
        
        CandleData inProgressCandle;
        
        if (load) {
            try {
                inProgressCandle = feedDataProvider.getInProgressCandleBlocking(dataDescriptor.getInstrument(), dataDescriptor.getPeriod(), dataDescriptor.getOfferSide());
            } catch (DataCacheException ex) {
                inProgressCandle = null;
                LOGGER.error(ex.getMessage(), ex);
            }
        } else {
            inProgressCandle = feedDataProvider.getInProgressCandle(dataDescriptor.getInstrument(), dataDescriptor.getPeriod(), dataDescriptor.getOfferSide());
        }
        
        return inProgressCandle;
    }
    
    @Override
    protected void addInProgressDataListeners() {
        // Loading starts before subscribing; the matching finish comes from the first in-progress
        // update.
        fireLoadingStarted();
        try {
            feedDataProvider.subscribeToPeriodNotifications(dataDescriptor.getInstrument(), dataDescriptor.getPeriod(), dataDescriptor.getOfferSide(), formedCandlesListener);
        } catch (DataCacheException ex) {
            LOGGER.error(ex.getMessage(), ex);
        }
        feedDataProvider.addInProgressCandleListener(dataDescriptor.getInstrument(), dataDescriptor.getPeriod(), dataDescriptor.getOfferSide(), inProgressCandlesListener);
    }

    @Override
    protected void removeInProgressDataListeners() {
        // Reset first so a later re-subscription treats its first update as the end of loading
        // again.
        inProgressCandleLoaded.set(false);
        feedDataProvider.unsubscribeFromPeriodNotifications(dataDescriptor.getInstrument(), dataDescriptor.getPeriod(), dataDescriptor.getOfferSide(), formedCandlesListener);
        feedDataProvider.removeInProgressCandleListener(dataDescriptor.getInstrument(), dataDescriptor.getPeriod(), dataDescriptor.getOfferSide(), inProgressCandlesListener);
    }

    /**
     * Snaps the time to its candle start before stepping back, so a time in the middle of a candle
     * yields the start of the candle before the one that contains it.
     */
    @Override
    protected long getPreviousDataStart(long time) {
        time = DataCacheUtils.getCandleStartFast(dataDescriptor.getPeriod(), time);
        long previousCandleStart = DataCacheUtils.getPreviousCandleStartFast(dataDescriptor.getPeriod(), time);        
        return previousCandleStart;
    }

    @Override
    protected long getNextDataStart(long time) {
        // Same snapping as getPreviousDataStart, but stepping forward; the result is the next
        // candle's start.
        time = DataCacheUtils.getCandleStartFast(dataDescriptor.getPeriod(), time);
        long previousCandleStart = DataCacheUtils.getNextCandleStartFast(dataDescriptor.getPeriod(), time);        
        return previousCandleStart;
    }

    /**
     * Appends loaded candles to the request's own result list. The progress step is the total
     * percent divided by the requested count: a total of 100 with 40 before and 60 after gives a
     * step of 1 per candle, kept to ten decimals. The anchor time is snapped to a candle start of
     * getPeriod, which may be the daily filter period.
     */
    @Override
    protected void performDataLoad(int numBefore, long time, int numAfter, final TimedDataCacheLoadingProgressListener<CandleData, TimedDataCacheRequest<CandleData>> dataCacheLoadingProgressListener) throws Throwable {
        Period period = getPeriod();
        final List<CandleData> candles = dataCacheLoadingProgressListener.getDataCacheRequest().getResult();
        
        IPercentLoadingProgressListener percentListener = createPercentListener(null);
        BigDecimal updateStep = percentListener.getTotalPercent().divide(new BigDecimal(numBefore + numAfter, mathContext), 10, RoundingMode.HALF_UP);
        dataCacheLoadingProgressListener.setPercentListener(percentListener, updateStep);
        
        feedDataProvider.loadCandlesDataBeforeAfter(dataDescriptor.getInstrument(), period, dataDescriptor.getOfferSide(), numBefore, numAfter, DataCacheUtils.getCandleStartFast(period, time), dataDescriptor.getFilter(), new LiveFeedListener() {
            
            @Override
            public void newTick(Instrument instrument, long time, double ask, double bid, double askVol, double bidVol) {
            }
            
            @Override
            public void newCandle(Instrument instrument, Period period, OfferSide side, long time, double open, double close, double low, double high, double vol) {
                // Once the job is stopped, candles still delivered by the load call are dropped
                // instead of stored.
                if (dataCacheLoadingProgressListener.stopJob()) {
                    return;
                }
                candles.add(new CandleData(time, open, close, low, high, vol));
            }
        }, dataCacheLoadingProgressListener);
    }

    /**
     * For DAILY, this substitutes the daily filter period, so loading, end-time and count
     * calculations use the actual daily variant. isConsistent and areNeighbours read the
     * descriptor period directly.
     */
    @Override
    protected Period getPeriod() {
        if(dataDescriptor.getPeriod() == Period.DAILY) {
            return dataDescriptor.getDailyFilterPeriod();
        }
        return dataDescriptor.getPeriod();
    }

    @Override
    protected BufferedCandlesSequence getEmptyDataSequence() {
        return EMPTY_DATA_SEQUENCE;
    }

    @Override
    protected BufferedCandlesSequence createDataSequence(TimedDataDescriptor dataDescriptor, CandleData[] data, long from, long to, int numExtraBefore, int numExtraAfter, boolean latestDataIncluded, int dataLocationFromIndex, int dataLocationToIndex) {
        // Trailing weekend candles are removed before the sequence is built, so its last element
        // is never a weekend candle while the filter is in action.
        data = applyWeekendFilterForLastData(dataDescriptor, data);
        return new BufferedCandlesSequence(dataDescriptor, from, to, data, numExtraBefore, numExtraAfter, latestDataIncluded, dataLocationFromIndex, dataLocationToIndex);
    }

    /**
     * Returns the data without the trailing candles that fall on weekend time when a weekend or daily period filter is in action.
     */
    private CandleData[] applyWeekendFilterForLastData(TimedDataDescriptor dataDescriptor, CandleData[] data) {
        List<CandleData> toRemove = new ArrayList<CandleData>();
        // Weekend trimming applies under the weekends filter or either daily period that moves or
        // skips Sunday.
        boolean isFilterInAction = Filter.WEEKENDS.equals(dataDescriptor.getFilter()) 
                || Period.DAILY_SKIP_SUNDAY.equals(dataDescriptor.getPeriod())
                || Period.DAILY_SUNDAY_IN_MONDAY.equals(dataDescriptor.getPeriod());
        if (data != null && data.length > 0 && isFilterInAction) {
            // Walks backwards and stops at the first non-weekend candle, so only the trailing run
            // is collected. For Thu, Fri, Sat, Sun with Sat and Sun on weekend time, Sun and Sat
            // are collected and Fri ends the loop.
            for (int x = data.length-1; x >= 0; x--) {
                CandleData candle = data[x];
                boolean shouldRemove = feedDataProvider.getFilterManager().isWeekendTime(candle.getTime(), dataDescriptor.getPeriod());
                if (shouldRemove) {
                    toRemove.add(candle);
                } else {
                    break;
                }
            }
        }
        if (!toRemove.isEmpty()) {
            // The array is copied into a LinkedList because the list from Arrays.asList has a
            // fixed size and cannot remove elements.
            List<CandleData> resultList = new LinkedList<CandleData>(Arrays.asList(data));
            resultList.removeAll(toRemove);
            return resultList.toArray(new CandleData[resultList.size()]);
        } else {
            // When nothing was collected, the same array comes back unchanged, including null or
            // empty input.
            return data;
        }
    }

    @Override
    protected CandleData[] createArray(int size) {
        return new CandleData[size];
    }

    /**
     * Returns the index of the first candle that breaks consistency, or -1 if none does. Each
     * candle must sit on a candle start of the descriptor period, and times must strictly
     * increase. Adjacency is checked only with no filter or the weekends filter. For hourly
     * candles at 10:00, 11:00 and 13:00, index 2 is returned.
     */
    @Override
    protected int isConsistent(List<CandleData> data) {
        
        CandleData previous= null;
        CandleData current;
        Filter filter = dataDescriptor.getFilter();
        Period period = dataDescriptor.getPeriod();
        
        for (int i = 0; i < data.size(); i++) {
            
            current = data.get(i);
            
            if(current.getTime() != DataCacheUtils.getCandleStartFast(period, current.getTime())){
                return i;
            }
            
            if(previous != null){
                
                if(previous.getTime() >= current.getTime()){
                    return i;
                }
                if(filter == null || Filter.NO_FILTER.equals(filter) || Filter.WEEKENDS.equals(filter)){                    
                    
                    if(!areNeighbours(previous, current)){                    
                        return i;
                    }
                    
                }
            
            }
            
            previous = current;
        
        }
        
        return -1;
    }

    /**
     * The next candle counts as a neighbour when its slot overlaps the slot starting at this
     * candle's next candle start. For an hourly 10:00 candle, a candle at 11:00 passes and one at
     * 13:00 fails, since 13:00 is after the 11:59:59.999 end. Under the weekends filter, a failure
     * is overturned when exactly one weekend lies between them. The slot after this candle must
     * align with the weekend start and the next candle with the weekend end.
     */
    @Override
    protected boolean areNeighbours(CandleData data, CandleData nextData) {
        Period period = dataDescriptor.getPeriod();
        Period dailyFilterPeriod = dataDescriptor.getDailyFilterPeriod();
        Filter filter = dataDescriptor.getFilter();
        
        long currTime = data.getTime();
        long nextCandleStart = DataCacheUtils.getNextCandleStartFast(period, currTime);
        boolean result = (nextData.getTime() <= getEndTime(nextCandleStart) && getEndTime(nextData.getTime()) >= nextCandleStart);
        
        if (!result && Filter.WEEKENDS.equals(filter)) {
            ITimeInterval[] weekends = feedDataProvider.getFilterManager().getWeekends(data.getTime(), nextData.getTime());
            // Zero weekends, several, or null leave the result false.
            if (weekends != null && weekends.length == 1) {
                // check if there is weekend between current and next data
                ITimeInterval weekend = weekends[0];
                // For DAILY with a daily filter period, the weekend bounds are aligned to that
                // variant rather than plain DAILY.
                Period actualPeriod = Period.DAILY.equals(period) && dailyFilterPeriod != null ? dailyFilterPeriod : period;
                long weekendsStart = weekend.getPeriodedWeekendStart(actualPeriod);
                long weekendsEnd = weekend.getPeriodedWeekendEnd(actualPeriod);
                if (DataCacheUtils.getCandleStartFast(actualPeriod, nextCandleStart) == weekendsStart && 
                        DataCacheUtils.getCandleStartFast(actualPeriod, nextData.getTime()) == weekendsEnd) {
                    result = true;
                }
            }
        }
        
        return result;
    }

    @Override
    protected CandleData copy(CandleData data) {
        // Copies are made by cloning, so callers can change the copy without touching buffered
        // candles.
        return data.clone();
    }

    @Override
    protected TimedDataCacheRequest<CandleData> createDataCacheRequest(TimedDataDescriptor dataDescriptor, DataCountRequest dataCountRequest) {
        return new TimedDataCacheRequest<CandleData>(dataDescriptor, dataCountRequest);
    }

    @Override
    protected TimedDataCacheLoadingProgressListener<CandleData, TimedDataCacheRequest<CandleData>> createDataCacheLoadingListener(TimedDataCacheRequest<CandleData> dataCacheLoadRequest, ITimedDataCacheLoadListener<CandleData, TimedDataCacheRequest<CandleData>> dataCacheLoadListener) {
        return new TimedDataCacheLoadingProgressListener<CandleData, TimedDataCacheRequest<CandleData>>(dataCacheLoadRequest, dataCacheLoadListener);
    }

    @Override
    protected CandleData[] createArray(CandleData data) {
        return new CandleData[] { data };
    }

    @Override
    protected long getEndTime(CandleData data) {
        return getEndTime(data.getTime());
    }
    
    /**
     * The end is the next candle start minus one millisecond, so an hourly candle starting at
     * 10:00 ends at 10:59:59.999.
     */
    private long getEndTime(long time) {
        Period period = getPeriod();
        long startTime = DataCacheUtils.getCandleStartFast(period, time);
        long endTime = DataCacheUtils.getNextCandleStartFast(period, startTime) - 1;//next candle start - 1 millisecond
        return endTime;
    }
    
    /**
     * When the last data time is known, numAfter is capped at the candle count between the time
     * and that last time. The base class then applies its own correction to the capped value.
     */
    @Override
    protected int checkAndCorrectNumAfterToLoad(long time, int numAfter) {
        Long lastDataTime = getLastDataTime();
        if (lastDataTime != null) {
            int maxPossibleCandlesCount = DataCacheUtils.getCandlesCountBetweenFast(getPeriod(), time, lastDataTime);
            numAfter = Math.min(numAfter, maxPossibleCandlesCount);
        }
        return super.checkAndCorrectNumAfterToLoad(time, numAfter);
    }
    
    /**
     * Same cap toward the past: numBefore cannot exceed the candle count from the first data time
     * up to the time.
     */
    @Override
    protected int checkAndCorrectNumBeforeToLoad(long time, int numBefore) {
        Long firstDataTime = getFirstDataTime();
        if (firstDataTime != null) {
            int maxPossibleCandlesCount = DataCacheUtils.getCandlesCountBetweenFast(getPeriod(), firstDataTime, time);
            numBefore = Math.min(numBefore, maxPossibleCandlesCount);
        }
        return super.checkAndCorrectNumBeforeToLoad(time, numBefore);
    }
    
}
