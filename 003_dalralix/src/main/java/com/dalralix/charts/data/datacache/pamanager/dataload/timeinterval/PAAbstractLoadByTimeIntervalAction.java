/*
 * Loads price aggregation bars that overlap a time range from per-period cache chunk files and
 * forwards them to a listener. run walks the chunk start times from the chunk covering
 * loadFromTime to the chunk covering loadToTime. A chunk file that does not exist is first filled
 * by a load-to-cache action from the subclass, and each chunk is then read through an
 * AllBarListenerWrapper listener that filters bars into the target listener. If the last bar read
 * is still open, a second loop keeps reading later chunks with a LastCompletedBarListenerWrapper
 * until a stop condition holds or the last possible chunk is passed. Subclasses supply the three
 * factories, and the constructor validates the range, throwing on bad input.
 */
package com.dalralix.charts.data.datacache.pamanager.dataload.timeinterval;

import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.feed.DataInterpolationDescriptor;
import com.dalralix.charts.data.datacache.DataCacheException;
import com.dalralix.charts.data.datacache.DataCacheUtils;
import com.dalralix.charts.data.datacache.ILoadingProgressListener;
import com.dalralix.charts.data.datacache.JForexPeriod;
import com.dalralix.charts.data.datacache.LoadingProgressAdapter;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.data.datacache.core.connection.ICacheReadConnection;
import com.dalralix.charts.data.datacache.pamanager.IPACacheManager;
import com.dalralix.charts.data.datacache.pamanager.dataload.helpactions.PAAbstractLoadToCacheAction;
import com.dalralix.charts.data.datacache.priceaggregation.AbstractPriceAggregationData;
import com.dalralix.charts.data.datacache.priceaggregation.IPriceAggregationCreator;
import com.dalralix.charts.data.datacache.priceaggregation.IPriceAggregationLiveFeedListener;
import com.dalralix.dds2.greed.agent.strategy.tester.TesterFeedDataProvider;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeoutException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 *  Action that loads price aggregation bars by time interval. 
 * </p>
 */
public abstract class PAAbstractLoadByTimeIntervalAction<D extends AbstractPriceAggregationData, L extends IPriceAggregationLiveFeedListener<D>,  K extends IPriceAggregationCreator<D, TickData, L>, PC extends PAAbstractLoadToCacheAction<D, L, K>> implements Runnable {

    private static final Logger LOGGER = LoggerFactory.getLogger(PAAbstractLoadByTimeIntervalAction.class);
    
    private IPACacheManager cacheManager;
    private Instrument instrument;
    private DataInterpolationDescriptor interpolationDescriptor;
    private OfferSide side;
    private JForexPeriod jfPeriod;
    private long loadFromTime;
    private long loadToTime;
    /**
     * When true, a bar that is the last one in its base period is forwarded even if it is not
     * finished from the end.
     */
    private boolean loadUncompletedLastBasePeriodBars;
    private boolean isInfinitBasePerid;
    /**
     * Passed through to chunk file lookup and reading, where it selects which cached data version
     * is used.
     */
    private int version;
    private L listener;
    private ILoadingProgressListener loadingProgressListener;
    
    public PAAbstractLoadByTimeIntervalAction(IPACacheManager cacheManager,
            Instrument instrument, DataInterpolationDescriptor interpolationDescriptor,
            OfferSide side, JForexPeriod jfPeriod, long timeFrom, long timeTo,
            boolean loadUncompletedLastBasePeriodBars, boolean infinitBasePeriod, int version, L listener, 
            ILoadingProgressListener loadingProgressListener) throws DataCacheException {
        super();
        this.cacheManager = cacheManager;
        this.instrument = instrument;
        this.interpolationDescriptor = interpolationDescriptor;
        this.side = side;
        this.jfPeriod = jfPeriod;
        this.loadFromTime = timeFrom;
        this.loadToTime = timeTo;
        this.loadUncompletedLastBasePeriodBars = loadUncompletedLastBasePeriodBars;
        this.isInfinitBasePerid = infinitBasePeriod;
        this.version = version;
        this.listener = listener;
        this.loadingProgressListener = loadingProgressListener;
        
        // Runs after all fields are set, because validate reads cacheManager, instrument and,
        // through getBasicPeriod, the period fields.
        validate();
    }

    private void validate() throws DataCacheException {
        // Equal times are allowed and still read the one chunk that covers that instant.
        if (loadFromTime > loadToTime) {
            throw new DataCacheException("Cannot load price aggregation bars by time interval! From time > to tome!"
                    + " From time [" + loadFromTime
                    + "], to time ["+ loadToTime + "]");
        }
        
        long lastPossibleTime = cacheManager.getLastPossibleCacheFileTime();
        
        // request is greater if start time of the request is greater then last possible time.  
        if (DataCacheUtils.getPACacheFileStartTime(loadToTime) > lastPossibleTime) {
            throw new DataCacheException("Cannot load price aggregation bars by time interval! Requested time > last possible time!"
                    + " Last possible file time [" + lastPossibleTime + "], requested time [" + loadToTime + "]");
        }
        
        // The earliest allowed time depends on the instrument and on the base period that bars are
        // interpolated from.
        long firstPossibleTime = cacheManager.getFirstPossibleCacheFileTime(instrument, getBasicPeriod());
        
        if (loadFromTime < firstPossibleTime) {
            throw new DataCacheException("Cannot load price aggregation bars by time interval! Requested time < first possible time!"
                    + " First possible file time [" + firstPossibleTime + "], requested time [" + loadFromTime + "]");
        }
    }

    protected abstract L createNewListener(AllBarListenerWrapper<D, L, K,  PC> listenerWrapper);
    
    protected abstract PC createLoadToCacheAction(long from, long to, ILoadingProgressListener loadingProgressListener) throws DataCacheException;
    
    protected abstract L createLastCompletedBarListener(LastCompletedBarListenerWrapper<D, L, K, PC> wrapper);

    protected Period getBasicPeriod() {
        // The interpolation descriptor chooses the base period from the requested period's price
        // range and reversal amount.
        return interpolationDescriptor.getInterpolateFromPeriod(jfPeriod.getPriceRange(), jfPeriod.getReversalAmount());
    }

    @Override
    public void run() {
        try {
            
            // Checks for cancellation before any file is touched, so a job cancelled here returns
            // without calling loadingFinished.
            if (loadingProgressListener != null && loadingProgressListener.stopJob()) {
                return;
            }
            
            // Both ends are rounded down to chunk start times, and the loop below visits each
            // chunk from first to last inclusive.
            long fileStartTime = DataCacheUtils.getPACacheFileStartTime(loadFromTime);
            long fileEndTime = DataCacheUtils.getPACacheFileStartTime(loadToTime);
            
            long loadingCacheDayStartTime = fileStartTime;
            
            AllBarListenerWrapper<D, L, K, PC> listenerWrapper = new AllBarListenerWrapper<D, L, K, PC>(this, loadingProgressListener);
            // Used only for load-to-cache actions; unlike the wrapper adapters it stops only when
            // the outer listener asks, so the range filter does not cut short a chunk being
            // filled.
            ILoadingProgressListener loadingProgressAdapter = new LoadingProgressAdapter () {
                
                @Override
                public boolean stopJob() {
                    if (PAAbstractLoadByTimeIntervalAction.this.getLoadingProgressListener() != null
                            && PAAbstractLoadByTimeIntervalAction.this.getLoadingProgressListener().stopJob()) {
                        return true;
                    }
                    return false;
                }
            };
            
            // The do-while reads at least one chunk, which validate allows because fileStartTime
            // never exceeds fileEndTime.
            do {
                //get from cache
                File fileToLook = cacheManager.getChunkFile(instrument, jfPeriod, side, interpolationDescriptor, loadingCacheDayStartTime, version, cacheManager.getFeedDataProvider() instanceof TesterFeedDataProvider);
                if (!fileToLook.exists()) {
                    //load from server and store to cache file
                    PC loadAction = createLoadToCacheAction(loadingCacheDayStartTime, loadingCacheDayStartTime, loadingProgressAdapter);
                    loadAction.run();
                }
                //read data from chunk file 
                try (ICacheReadConnection cacheReadConnection = cacheManager.getCacheCore().getCacheReadConnection(fileToLook);) {
                    // The wrapper's listener filters bars into the target listener and records the
                    // last one; the wrapper's adapter lets the reader stop once a bar starts after
                    // loadToTime.
                    cacheManager.readBarsFromChunkFile(instrument, jfPeriod, loadingCacheDayStartTime, true, true, listenerWrapper.getListener(), listenerWrapper.getLoadingProgressAdapter(), 0, version, cacheReadConnection);
                }
                
                // After the loop this holds the start of the first chunk past loadToTime, which is
                // where the search for the last bar's completion begins.
                loadingCacheDayStartTime = DataCacheUtils.getPANextCacheFileStartTime(loadingCacheDayStartTime);
                
            } while (loadingCacheDayStartTime <= fileEndTime);
            
            D lastReceivedBar = listenerWrapper.getLastReceivedBar();
            
            // A null bar means no chunk yielded data; a finished bar, or a bar that is last in its
            // base period, needs no search, so the run reports success and ends.
            if (lastReceivedBar == null || lastReceivedBar.isFinishedFromTheEnd() || lastReceivedBar.isLastBarInTheBasePeriod()) { // no need to search if last one is completed already
                if (loadingProgressListener != null) {
                    loadingProgressListener.loadingFinished(true, loadFromTime, loadToTime, 0, null);
                }
                return;
            }
            
            //search last completed bar 
            LastCompletedBarListenerWrapper<D, L, K, PC> lastBarListenerWrapper = new LastCompletedBarListenerWrapper<>(lastReceivedBar, this, loadingProgressListener);
            
            //we are going to find correct time to open after lastReceivedBar  
            while (loadingCacheDayStartTime <= cacheManager.getLastPossibleCacheFileTime() && 
                    !lastReceivedBar.isFinishedFromTheEnd() && 
                    !lastReceivedBar.isLastBarInTheBasePeriod() && !lastBarListenerWrapper.getLoadingProgressListener().stopJob()) {
                
                if (loadingProgressListener != null && loadingProgressListener.stopJob()) {
                    return;
                }
                
                //get from cache
                File fileToLook = cacheManager.getChunkFile(instrument, jfPeriod, side, interpolationDescriptor, loadingCacheDayStartTime, version, cacheManager.getFeedDataProvider() instanceof TesterFeedDataProvider);
                
                if (!fileToLook.exists()) {
                    //load from server and store to cache file
                    PC loadAction = createLoadToCacheAction(loadingCacheDayStartTime, loadingCacheDayStartTime, loadingProgressAdapter);
                    loadAction.run();
                }
                
                //read data from chunk file 
                try (ICacheReadConnection readConnection = cacheManager.getCacheCore().getCacheReadConnection(fileToLook)) {
                    cacheManager.readBarsFromChunkFile(instrument, jfPeriod, loadingCacheDayStartTime, true, true, lastBarListenerWrapper.getListener(), lastBarListenerWrapper.getLoadingProgressListener(), 0, version, readConnection);
                } catch (IOException e) {
                    if (loadingProgressListener != null) {
                        loadingProgressListener.loadingFinished(false, loadFromTime, loadToTime, 0, e);
                    }
                    LOGGER.error(e.getMessage(), e);
                    return;
                }

                loadingCacheDayStartTime = DataCacheUtils.getPANextCacheFileStartTime(loadingCacheDayStartTime);
            }
            
            D uncompletedBar = lastBarListenerWrapper.getUncompletedBar();
            
            // Uses the same rule as the filtering listener: the bar is forwarded if it is finished
            // from the end, or if it is last in its base period and uncompleted bars were
            // requested.
            if (uncompletedBar != null && (uncompletedBar.isFinishedFromTheEnd() || 
                    (loadUncompletedLastBasePeriodBars && uncompletedBar.isLastBarInTheBasePeriod()))) {
                //we have completed bar so notify
                listenerWrapper.getListener().newPriceData(uncompletedBar);
                // all done 
                if (loadingProgressListener != null) {
                    loadingProgressListener.loadingFinished(true, loadFromTime, loadToTime, 0, null);
                }
                return;
            }
            
            if (lastReceivedBar != null) {
                //no completed and not the current interval --> no any completed bars
                long intradayCacheStartTime = cacheManager.getLastPossibleCacheFileTime();
                // The chunk holding the bar's end time is compared with the last possible chunk
                // time.
                long barCacheDay = DataCacheUtils.getPACacheFileStartTime(lastReceivedBar.getEndTime()); // TODO check if correct value
                if (intradayCacheStartTime == barCacheDay) {
                    if (loadingProgressListener != null) {
                        loadingProgressListener.loadingFinished(true, loadFromTime, loadToTime, 0, null);
                    }
                    return;
                }
            }
            
            if (loadingProgressListener != null) {
                loadingProgressListener.loadingFinished(true, loadFromTime, loadToTime, 0, null);
            }
            
        } catch (DataCacheException | TimeoutException | IOException e) {
            // Any cache, timeout or I/O failure in either loop ends the run with
            // loadingFinished(false) and the exception.
            LOGGER.error(e.getMessage(), e);
            if (loadingProgressListener != null) {
                loadingProgressListener.loadingFinished(false, loadFromTime, loadToTime, 0, e);
            }
            return;
        }
    }
    
    public long getLoadFromTime() {
        return loadFromTime;
    }
    
    public long getLoadToTime() {
        return loadToTime;
    }
    
    public boolean isLoadUncompletedLastBasePeriodBars() {
        return loadUncompletedLastBasePeriodBars;
    }

    public L getListener() {
        return listener;
    }
    
    public IPACacheManager getCacheManager() {
        return cacheManager;
    }
    
    public Instrument getInstrument() {
        return instrument;
    }
    
    public DataInterpolationDescriptor getInterpolationDescriptor() {
        return interpolationDescriptor;
    }
    
    public OfferSide getSide() {
        return side;
    }
    
    public JForexPeriod getJfPeriod() {
        return jfPeriod;
    }
    
    public boolean isInfinitBasePerid() {
        return isInfinitBasePerid;
    }
    
    public int getVersion() {
        return version;
    }
    
    public ILoadingProgressListener getLoadingProgressListener() {
        return loadingProgressListener;
    }
}
