/*
 * Builds range bars and passes them on as they form and complete. The FlowPriceRangeCreator made
 * per descriptor reports in-progress bars, which the adapter clones and fires to listeners. It
 * also reports completed bars, which go directly to the cache manager. Unlike the time-session
 * helpers, this class extends AbstractIBGHelper and overrides no end-time or tick-analysis step.
 * It supplies only the creator, the two listeners, last-bar loading and cache-day subscription.
 */
package com.dalralix.charts.data.datacache.intraperiod.ibgh;

import com.dalralix.api.feed.IRangeBar;
import com.dalralix.api.feed.ITailoredFeedDescriptor;
import com.dalralix.charts.data.datacache.DataCacheException;
import com.dalralix.charts.data.datacache.intraperiod.IntraperiodBarsGenerator;
import com.dalralix.charts.data.datacache.intraperiod.listener.LastPriceRangeLiveFeedListener;
import com.dalralix.charts.data.datacache.pamanager.IPACacheManager;
import com.dalralix.charts.data.datacache.pamanager.dataload.beforetimeafter.IPercentLoadingProgressListener;
import com.dalralix.charts.data.datacache.pamanager.dataload.intra.PALoadInProgressPriceRangeAction;
import com.dalralix.charts.data.datacache.priceaggregation.dataprovider.IPriceAggregationDataProvider;
import com.dalralix.charts.data.datacache.rangebar.FlowPriceRangeCreator;
import com.dalralix.charts.data.datacache.rangebar.IPriceRangeLiveFeedListener;
import com.dalralix.charts.data.datacache.rangebar.PriceRangeCreator;
import com.dalralix.charts.data.datacache.rangebar.PriceRangeData;
import com.dalralix.charts.data.datacache.rangebar.PriceRangeLiveFeedAdapter;

/**
 * {@link PriceRangeData} in-building-bars helper
 */
public class RangeBarIBGHelper extends AbstractIBGHelper<IRangeBar, IPriceRangeLiveFeedListener, ITailoredFeedDescriptor<IRangeBar>, PriceRangeCreator> {
    public RangeBarIBGHelper(IPACacheManager paCacheManager, 
            IPriceAggregationDataProvider priceAggregationDataProvider, IntraperiodBarsGenerator intraperiodBarsGenerator) {
        super(paCacheManager, priceAggregationDataProvider, intraperiodBarsGenerator);
    }

    /**
     * A new creator is built for each descriptor passed in, so creators are not shared between
     * descriptors.
     */
    @Override
    protected PriceRangeCreator createFlowCreator(ITailoredFeedDescriptor<IRangeBar> descriptor) {
        return new FlowPriceRangeCreator(descriptor);
    }

    @Override
    protected IPriceRangeLiveFeedListener createListenerAdapter(final ITailoredFeedDescriptor<IRangeBar> descriptor) {
        // Each in-progress bar must be a PriceRangeData for the cast. Listeners receive the
        // createClone result, not the reported bar.
        return new PriceRangeLiveFeedAdapter() {
            @Override
            public void newPriceData(IRangeBar bar) {
                fireInProgressFormed(descriptor, (IRangeBar) createClone((PriceRangeData) bar));
            }
        };
    }

    @Override
    protected IPriceRangeLiveFeedListener createListenerForCompleted(final ITailoredFeedDescriptor<IRangeBar> descriptor) {
        // Completed bars are added to the cache manager unchanged.
        return new IPriceRangeLiveFeedListener() {
            public void newPriceData(IRangeBar priceRange) {
                paCacheManager.addCompletedIntradayBar(descriptor, priceRange);
            }
        };
    }

    @Override
    public PriceRangeData loadLast(ITailoredFeedDescriptor<IRangeBar> descriptor, 
            IPercentLoadingProgressListener progressListener) {
        // The load action runs in the calling thread. When run returns, the listener holds the
        // last bar the action reported, if any.
        LastPriceRangeLiveFeedListener lastBarListener = new LastPriceRangeLiveFeedListener();
        try {
            PALoadInProgressPriceRangeAction loadIntraperiodBarAction = new PALoadInProgressPriceRangeAction(paCacheManager, 
                    descriptor, true, 5, lastBarListener, progressListener);
            loadIntraperiodBarAction.run();
        } catch (DataCacheException e) {
            LOGGER.error(e.getMessage(), e);
        }
        PriceRangeData lastBar = (PriceRangeData) lastBarListener.getLastData();
        return lastBar;
    }

    @Override
    protected void subscribeCacheDayLoading(ITailoredFeedDescriptor<IRangeBar> feedDescriptor)
            throws DataCacheException {
        paCacheManager.subscribePriceRangeCacheDayLoading(feedDescriptor, false);
    }
}
