package com.dalralix.dds2.greed.agent.strategy.tester.dataload;

import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.feed.IFeedDescriptor;
import com.dalralix.charts.data.datacache.DataCacheException;
import com.dalralix.charts.data.datacache.DataCacheUtils;
import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.LiveFeedListener;
import com.dalralix.charts.data.datacache.LoadingProgressAdapter;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.data.datacache.customticks.data.ICustomTicksLoadingDescriptor;
import com.dalralix.charts.data.datacache.listener.LoadingProgressListenerImpl;
import com.dalralix.charts.data.datacache.priceaggregation.AbstractPriceAggregationData;
import com.dalralix.charts.data.datacache.priceaggregation.IPriceAggregationCreator;
import com.dalralix.charts.data.datacache.priceaggregation.IPriceAggregationLiveFeedListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Responsible for loading tick data and generation of price aggregation data based on loaded ticks;
 * It also is responsible for restoring first in progress bar state before start of processing ticks.
 *
 * @param <T> the data type
 * @param <L> the data listener type
 */
public abstract class AbstractHTPriceAggregationDataCreator<T extends AbstractPriceAggregationData, FD extends IFeedDescriptor, L extends IPriceAggregationLiveFeedListener<T>>
        extends AbstractHTFlowDataCreator<T> {

    protected static final Logger LOGGER = LoggerFactory.getLogger(AbstractHTPriceAggregationDataCreator.class);

    /**
     * Receives every tick and reports finished bars to the listener from createBarsListener.
     */
    private IPriceAggregationCreator<T, TickData, L> flowCreator;
    
    /**
     * Redeclaration of {@link AbstractHTFlowDataCreator#feedDescriptor} with more specific type
     */
    protected FD feedDescriptor;
    
    /**
     * Cleared on the first analysed tick, so the in-progress bar is restored only once.
     */
    private boolean firstTick = true;
    
    private volatile T lastAnalysedBar;
    
    private Period sessionPeriod;

    /**
     * Same value as from; bars ending before it are not collected.
     */
    private long requiredFrom;

    public AbstractHTPriceAggregationDataCreator(IFeedDataProvider feedDataProvider, FD feedDescriptor,
            ICustomTicksLoadingDescriptor ticksLoadingDescriptor, long from, long to,
            LoadingProgressListenerImpl loadingProgressListener) {
        super(feedDataProvider, feedDescriptor, ticksLoadingDescriptor, loadingProgressListener, from, to);
        this.feedDescriptor = feedDescriptor;
        this.requiredFrom = from;
        this.sessionPeriod = feedDescriptor.getPeriod();
        // init runs inside this constructor, so createFlowCreator and loadClosestBarBeforeTime are
        // called before subclass constructors have set their own fields.
        init();
    }

    /**
     * Should be overridden to load appropriate bar feed
     * @return nearest bar before the given time
     */
    protected abstract T loadClosestBarBeforeTime(long targetFrom) throws DataCacheException;

    private void init() {
        flowCreator = createFlowCreator(feedDescriptor);
        flowCreator.addListener(createBarsListener());

        // we'd like to update creator with first bar,
        // when: 1) not time-based period
        //  OR   2) there is no trading session exactly on "from", i.e. we are within session (and it's not session's start)
        if (Period.isInfinity(getSessionPeriod()) || DataCacheUtils.getTradingSessionStart(getFrom()) < getFrom()) {
            updateCreatorWithLastBar();
        }
    }

    /**
     * Loads the nearest bar before the required start and sets it up as the last data of the creator.
     */
    private void updateCreatorWithLastBar() {
        if (flowCreator != null) {
            T lastBarBefore = null;
            try {
                lastBarBefore = loadClosestBarBeforeTime(requiredFrom);
                // Example with requiredFrom 1000: a bar from 900 to 1050 is cut to end at 998,
                // while a bar starting at 998 or 999 is kept unchanged.
                if (lastBarBefore.getEndTime() >= requiredFrom
                        && requiredFrom - 2 > lastBarBefore.getTime()) {
                    // the bar reaches the required start, so cut it just before it;
                    // "-2" is for case when lastBarBefore.getTime() == from - 1
                    lastBarBefore.setEndTime(requiredFrom - 2);
                } else if (requiredFrom <= lastBarBefore.getTime()) {
                    // if we got bar equal or higher than required start 
                    // then we'd rather get one earlier
                    lastBarBefore = loadClosestBarBeforeTime(requiredFrom - 3);
                } // else (lastBarBefore.getEndTime() < from) >> lastBarBefore is really the nearest before
            } catch (DataCacheException e) {
                // Failure is logged, not thrown; the setup below uses whatever bar was loaded
                // before it, or none.
                LOGGER.error("Could't update HT creator with previous/current bar!", e);
            }
            
            if (lastBarBefore != null) {
                flowCreator.setupLastData(lastBarBefore);
            }
        }
    }
    
    /**
     * Should be overridden to create appropriate bar creator
     */
    protected abstract IPriceAggregationCreator<T, TickData, L> createFlowCreator(FD feedDescriptor);

    protected L createBarsListener() {
        return (L)new IPriceAggregationLiveFeedListener<T>() {
            
            @Override
            public void newPriceData(T data) {
                if (loadingProgressListener.stopJob()) {
                    return;
                }
                
                // Keeps only bars that overlap the range from requiredFrom to to, both ends
                // inclusive.
                if (requiredFrom <= data.getEndTime() && data.getTime() <= to) {
                    loadedData.add(data);
                    lastAnalysedBar = data;
                }
            }
        };
    }
    
    protected void analyseTick(TickData tick) {
        if(firstTick) {
            firstTick = false;
            // it self checks if is in progress
            checkAndLoadInProgressBar(tick.time);
        }

        flowCreator.analyse(tick);
    }

    private void checkAndLoadInProgressBar(long time) {
        // Replays ticks from from to time - 1 into the creator, so the bar in progress at the
        // first tick also holds its earlier part. Nothing is replayed when the first tick is at or
        // before requiredFrom.
        if(requiredFrom < time) {
            feedDataProvider.loadCustomTicksSynched(feedDescriptor.getInstrument(), ticksLoadingDescriptor, from, time - 1, new LiveFeedListener() {
                public void newTick(Instrument instrument, long time, double ask, double bid, double askVol, double bidVol) {
                    flowCreator.analyse(new TickData(time, ask, bid, askVol, bidVol));
                };
                public void newCandle(Instrument instrument, Period period, OfferSide side, long time, double open,
                        double close, double low, double high, double vol) {
                };
            }, new LoadingProgressAdapter() {
                @Override
                public boolean stopJob() {
                    return loadingProgressListener.stopJob();
                }
            });
        }
    }

    @Override
    protected T getLastAnalysedBar() {
        return lastAnalysedBar;
    }

    protected Period getSessionPeriod() {
        return sessionPeriod;
    }
}
