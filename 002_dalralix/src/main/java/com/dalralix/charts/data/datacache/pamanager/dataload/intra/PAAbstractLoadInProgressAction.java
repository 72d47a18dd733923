/*
 * Loads the single bar that starts before a load time and hands it to a listener, as a Runnable
 * task. By default the load time is just after the instrument's current time from the feed data
 * provider; subclasses may override getLoadTime to use a fixed time. Each concrete subclass does
 * the actual load in loadBarsBefore. run asks for exactly one bar and only logs a
 * DataCacheException, so a failed load never reaches the thread that runs the task. The
 * uncompleted-bars flag and the version are stored here and only exposed through getters.
 */
package com.dalralix.charts.data.datacache.pamanager.dataload.intra;

import com.dalralix.api.feed.IPriceAggregationBar;
import com.dalralix.api.feed.ITailoredFeedDescriptor;
import com.dalralix.charts.data.datacache.DataCacheException;
import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.pamanager.IPACacheManager;
import com.dalralix.charts.data.datacache.pamanager.dataload.beforetimeafter.IPercentLoadingProgressListener;
import com.dalralix.charts.data.datacache.priceaggregation.IPriceAggregationLiveFeedListener;
import com.dalralix.charts.data.datacache.priceaggregation.dataprovider.IPriceAggregationDataProvider;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Loads the last bar of a feed up to the current time, from which the bar in progress is built
 * on, and hands it to the listener.
 */
public abstract class PAAbstractLoadInProgressAction<D extends IPriceAggregationBar, L extends IPriceAggregationLiveFeedListener<D>, FD extends ITailoredFeedDescriptor<D>>
        implements Runnable {

    private static final Logger LOGGER = LoggerFactory.getLogger(PAAbstractLoadInProgressAction.class);

    private final IPACacheManager cacheManager;
    private final FD feedDescriptor;
    private final boolean loadUncompletedLastBasePeriodBars;
    private final int version;
    private final L inProgressBarListener;
    private final IPercentLoadingProgressListener loadingProgressListener;

    public PAAbstractLoadInProgressAction(IPACacheManager cacheManager, FD feedDescriptor, boolean loadUncompletedLastBasePeriodBars, int version,
            L inProgressBarListener, IPercentLoadingProgressListener loadingProgressListener) throws DataCacheException {
        // The cache manager, descriptor and listener are required. The progress listener is not
        // checked and may be null.
        if (cacheManager == null || feedDescriptor == null || inProgressBarListener == null) {
            throw new DataCacheException("Wrong parameters: cacheManager = " + cacheManager + ", feedDescriptor = " + feedDescriptor
                    + ", listener = " + inProgressBarListener);
        }
        this.cacheManager = cacheManager;
        this.feedDescriptor = feedDescriptor;
        this.loadUncompletedLastBasePeriodBars = loadUncompletedLastBasePeriodBars;
        this.version = version;
        this.inProgressBarListener = inProgressBarListener;
        this.loadingProgressListener = loadingProgressListener;
    }

    /**
     * Loads numBefore bars that start before the time.
     */
    protected abstract void loadBarsBefore(IPriceAggregationDataProvider priceAggregationDataProvider, int numBefore, long time, L listener,
            IPercentLoadingProgressListener progressListener) throws DataCacheException;

    @Override
    public void run() {
        IFeedDataProvider feedDataProvider = cacheManager.getFeedDataProvider();
        // The time is taken before the try block, so only failures of the load itself are caught
        // and logged.
        long time = getLoadTime(feedDataProvider);
        try {
            // Asks for exactly one bar before the time, so the listener gets at most the latest
            // bar.
            loadBarsBefore(feedDataProvider.getPriceAggregationDataProvider(), 1, time, inProgressBarListener, loadingProgressListener);
        } catch (DataCacheException e) {
            // The error is only logged, and run returns normally.
            LOGGER.error("Cannot load the last bar of " + feedDescriptor + ": " + e.getMessage(), e);
        }
    }

    /**
     * @return the time the bar handed on starts before: just after the current time
     */
    protected long getLoadTime(IFeedDataProvider feedDataProvider) {
        // Adding 1 makes a bar that starts exactly at the current time count as starting before
        // the load time. For example, a current time of 1000 gives a load time of 1001, so a bar
        // starting at 1000 is included.
        return feedDataProvider.getCurrentTime(feedDescriptor.getInstrument()) + 1;
    }

    public IPACacheManager getCacheManager() {
        return cacheManager;
    }

    public FD getFeedDescriptor() {
        return feedDescriptor;
    }

    public boolean isLoadUncompletedLastBasePeriodBars() {
        return loadUncompletedLastBasePeriodBars;
    }

    public int getVersion() {
        return version;
    }
}
