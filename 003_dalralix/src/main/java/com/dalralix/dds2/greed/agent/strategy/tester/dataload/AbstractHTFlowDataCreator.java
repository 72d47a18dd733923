/*
 * Base for tester data creators that stream ticks for one feed descriptor and turn them into timed
 * items collected in loadedData. loadNextDataChunk asks performDataLoad for one chunk of ticks,
 * and each tick goes through tickReceived to the subclass's analyseTick, then is remembered as the
 * last analysed tick. Loading counts as finished once dataLoadingFinished is called or the shared
 * progress listener reports a stop; stopDataLoading raises that stop and empties the list.
 * getLastAnalysedDataTime merges the subclass's newest item with the newest tick, and equality and
 * hashing depend only on the feed descriptor.
 */
package com.dalralix.dds2.greed.agent.strategy.tester.dataload;

import com.dalralix.api.ITimedData;
import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.feed.IFeedDescriptor;
import com.dalralix.charts.data.datacache.FeedDataProvider;
import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.LiveFeedListener;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.data.datacache.customticks.data.ICustomTicksLoadingDescriptor;
import com.dalralix.charts.data.datacache.listener.LoadingProgressListenerImpl;
import com.dalralix.charts.data.datacache.pamanager.IPACacheManager;
import com.dalralix.dds2.greed.agent.strategy.tester.util.HistoricalTesterUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Subclasses supply analyseTick to build items and getLastAnalysedBar to report the newest one;
 * the from and to fields hold the whole test range, while loadNextDataChunk takes its own
 * sub-range.
 */
public abstract class AbstractHTFlowDataCreator<T extends ITimedData> implements IHTFlowDataCreator<T> {
    
    private static final Logger LOGGER = LoggerFactory.getLogger(AbstractHTFlowDataCreator.class);
    
    protected final IFeedDataProvider feedDataProvider;
    protected IFeedDescriptor feedDescriptor;

    protected final long from;
    protected final long to;
    
    protected final ICustomTicksLoadingDescriptor ticksLoadingDescriptor;
    protected final LoadingProgressListenerImpl loadingProgressListener;
    
    private Type type;
    protected final List<T> loadedData;
    /**
     * Written from tickReceived and read by getLastAnalysedDataTime; volatile so a read on another
     * thread sees the newest reference.
     */
    protected volatile TickData lastAnalysedTick;
    /**
     * Set only through dataLoadingFinished; combined with the listener's stop flag in
     * isLoadingFinished.
     */
    private AtomicBoolean loadingFinished = new AtomicBoolean(false);
    
    public AbstractHTFlowDataCreator(IFeedDataProvider feedDataProvider, IFeedDescriptor feedDescriptor,
            ICustomTicksLoadingDescriptor ticksLoadingDescriptor, LoadingProgressListenerImpl loadingProgressListener,
            long from, long to) {
        super();
        this.feedDataProvider = feedDataProvider;
        this.feedDescriptor = feedDescriptor;
        this.ticksLoadingDescriptor = ticksLoadingDescriptor;
        
        this.loadingProgressListener = loadingProgressListener;
        
        this.from = from;
        this.to = to;
        
        this.loadedData = new ArrayList<T>();
    }

    public Instrument getInstrument() {
        return feedDescriptor.getInstrument();
    }

    public IFeedDescriptor getFeedDescriptor() {
        return feedDescriptor;
    }
    
    public long getFrom() {
        return from;
    }
    
    public long getTo() {
        return to;
    }
    
    public OfferSide getOfferSide() {
        return feedDescriptor.getOfferSide();
    }
    
    public boolean equalsTo(IFeedDescriptor feedDescriptor) {
        boolean result = this.feedDescriptor.equals(feedDescriptor);
        return result;
    }

    public boolean isTicks() {
        return false;
    }

    public void dataLoadingFinished() {
        loadingFinished.set(true);
    }
    
    /**
     * Ticks arriving after a stop request are dropped. A tick with time 0 or less is still
     * analysed but never becomes lastAnalysedTick, so it cannot move getLastAnalysedDataTime.
     */
    protected void tickReceived(TickData tick) {
        if (loadingProgressListener.stopJob()) {
            return;
        }
        
        analyseTick(tick);
        
        if(tick.time > 0) {
            lastAnalysedTick = tick;
        }
    }

    /**
     * Returns at once when already finished. If the load delivers no tick and a curves protocol
     * handler exists, it waits for the transport client to come online but does not load again; a
     * stop during that wait returns immediately.
     */
    public void loadNextDataChunk(long from, long to) {
        if (isLoadingFinished()) {
            return;
        }
        if (!loadingProgressListener.stopJob()) {
            // One-element array so the anonymous listener can set the flag, since a captured local
            // boolean cannot be reassigned inside it.
            final boolean[] gotSomething = {false};
            LiveFeedListener feedListener = new LiveFeedListener() {
                
                // Only ticks matter here; candles from the provider are ignored.
                public void newCandle(Instrument instrument, Period period, OfferSide side, long time, double open, double close, double low, double high, double vol) {
                    // do nothing
                }
                
                public void newTick(Instrument instrument, long time, double ask, double bid, double askVol, double bidVol) {
                    tickReceived(new TickData(time, ask, bid, askVol, bidVol));
                    gotSomething[0] = true;
                }
            };
            performDataLoad(feedListener, from, to);

            // just in case transport client was not connected on the first call
            if (!gotSomething[0] && FeedDataProvider.getCurvesProtocolHandler() != null) {
                Object sync = new Object();
                Integer counter = 0;
                synchronized(sync) {
                    // Each round checks online status with a 1000 ms argument, then waits up to
                    // 1000 ms; counter stops the loop after 100 rounds even if the client never
                    // comes online.
                    while(!FeedDataProvider.getCurvesProtocolHandler().isTransportClientOnline(1000) && counter < 100) {
                        try {
                            sync.wait(1000);
                            if(loadingProgressListener.stopJob()) {
                                return;
                            }
                        } catch (InterruptedException e) {
                        } finally {
                            counter++;
                        }
                    }
                }
            }
        }
        // Turns a stop request into the finished flag, so later calls return at the first check.
        if (loadingProgressListener.stopJob()) {
            dataLoadingFinished();
        }
    }

    /**
     * Blocking load; any Throwable is logged and reported to the progress listener as an
     * unsuccessful finish instead of propagating to loadNextDataChunk.
     */
    protected void performDataLoad(LiveFeedListener ticksFeedListener, long loadFrom, long loadTo) {
        try {
            feedDataProvider.loadCustomTicksSynched(feedDescriptor.getInstrument(), ticksLoadingDescriptor, loadFrom, loadTo,
                    ticksFeedListener, loadingProgressListener);
        } catch (Throwable e) {
            LOGGER.error(e.getLocalizedMessage(), e);
            loadingProgressListener.loadingFinished(false, from, to, from, e);
        }
    }
    
    /**
     * The stop flag lives in the shared progress listener, so tickReceived, loadNextDataChunk and
     * isLoadingFinished all observe it.
     */
    public void stopDataLoading() {
        loadingProgressListener.setStopJob(true);
        loadedData.clear();
    }
    
    protected abstract void analyseTick(TickData tick);
    
    public boolean isLoadingFinished() {
        boolean result = loadingProgressListener.stopJob() || loadingFinished.get();
        return result;
    }
    
    public boolean isEmpty() {
        boolean result = loadedData.isEmpty();
        return result;
    }
    
    /**
     * @return <code>null</code> if nothing was loaded (e.g. there is no data in provided interval);
     */
    public Long getLastAnalysedDataTime() {
        // Returns the later point: with no bar, the tick time, or null if there is no tick either;
        // with a bar and a tick at or after the bar's start, the tick time; otherwise the bar's
        // end time. Example: bar starting at 1000 with a tick at 1500 gives 1500; a tick at 900
        // gives the bar's end.
        T lastAnalysedBar = getLastAnalysedBar();
        if (lastAnalysedBar == null) {
            return lastAnalysedTick == null ? null : lastAnalysedTick.time;
        } else if (lastAnalysedTick != null) {
            // we'd like to find the out-most one
            if (lastAnalysedTick.time >= lastAnalysedBar.getTime()) {
                return lastAnalysedTick.time;
            }
        }
        return HistoricalTesterUtils.getEndTime(lastAnalysedBar, feedDescriptor);
    }
    
    protected abstract T getLastAnalysedBar();
    
    /**
     * Class name plus the descriptor text, e.g. "HTCandlesCreator " followed by the descriptor's
     * toString.
     */
    public String getName() {
        return getClass().getSimpleName() + " " + toString();
    }

    @Override
    public String toString() {
        return feedDescriptor.toString();
    }

    public List<T> getLoadedData() {
        return loadedData;
    }
    
    @Override
    public int hashCode() {
        // Uses only feedDescriptor, matching equals, so creators with equal descriptors hash
        // alike.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((feedDescriptor == null) ? 0 : feedDescriptor.hashCode());
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Exact class match, so creators of different subclasses are never equal even with the
        // same descriptor.
        if (getClass() != obj.getClass()) {
            return false;
        }
        
        AbstractHTFlowDataCreator<T> other = (AbstractHTFlowDataCreator<T>) obj;
        if (feedDescriptor == null) {
            if (other.feedDescriptor != null) {
                return false;
            }
        }
        return feedDescriptor.equals(other.feedDescriptor);
    }

    public IPACacheManager getPACacheManager() {
        return feedDataProvider.getPACacheManager();
    }
}
