/*
 * Adapts range bars to the general intraperiod helper base, unlike the other chart types, which
 * extend the time-session variant. Per feed descriptor it supplies a flow price-range creator, a
 * listener that forwards each bar still forming to in-progress subscribers, and a listener that
 * stores completed bars in the price-aggregation cache. The latest bar can be loaded on demand
 * through a synchronous load action, and day loading is subscribed through the cache manager's
 * price-range call.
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
import com.dalralix.dds2.greed.agent.strategy.tester.TesterFeedDataProvider;

public class RangeBarIBGHelper
        extends AbstractIBGHelper<IRangeBar, IPriceRangeLiveFeedListener, ITailoredFeedDescriptor<IRangeBar>, PriceRangeCreator> {

    public RangeBarIBGHelper(final IPACacheManager paCacheManager, final IPriceAggregationDataProvider priceAggregationDataProvider,
                             final IntraperiodBarsGenerator intraperiodBarsGenerator) {
        super(paCacheManager, priceAggregationDataProvider, intraperiodBarsGenerator);
    }

    @Override
    protected PriceRangeCreator createFlowCreator(final ITailoredFeedDescriptor<IRangeBar> descriptor) {
        return new FlowPriceRangeCreator(descriptor);
    }

    @Override
    protected IPriceRangeLiveFeedListener createListenerAdapter(final ITailoredFeedDescriptor<IRangeBar> descriptor) {
        return new PriceRangeLiveFeedAdapter() {
            @Override
            public void newPriceData(IRangeBar bar) {
                // Passes subscribers whatever createClone returns for the bar rather than the
                // received instance; the cast expects PriceRangeData.
                RangeBarIBGHelper.this.fireInProgressFormed(descriptor, createClone((PriceRangeData) bar));
            }
        };
    }

    @Override
    protected IPriceRangeLiveFeedListener createListenerForCompleted(final ITailoredFeedDescriptor<IRangeBar> descriptor) {
        return new IPriceRangeLiveFeedListener() {
            @Override
            public void newPriceData(IRangeBar priceRange) {
                // Completed bars are added to the cache only when the feed provider is not a
                // TesterFeedDataProvider; with a tester provider nothing is stored.
                if (!(priceAggregationDataProvider.getFeedDataProvider() instanceof TesterFeedDataProvider)) {
                    paCacheManager.addCompletedIntradayBar(descriptor, priceRange);
                }
            }
        };
    }

    @Override
    public PriceRangeData loadLast(final ITailoredFeedDescriptor<IRangeBar> descriptor, final IPercentLoadingProgressListener progressListener) {
        LastPriceRangeLiveFeedListener lastBarListener = new LastPriceRangeLiveFeedListener();

        try {
            // The load action runs on the calling thread. If it throws DataCacheException, the
            // error is logged and execution falls through to read the listener anyway.
            PALoadInProgressPriceRangeAction loadIntraperiodBarAction = new PALoadInProgressPriceRangeAction(
                    paCacheManager, descriptor, true, 5, lastBarListener, progressListener);
            loadIntraperiodBarAction.run();
        } catch (DataCacheException e) {
            LOGGER.error(e.getMessage(), e);
        }

        // Narrows the listener's value to PriceRangeData so that it matches the concrete return
        // type declared by this override.
        PriceRangeData lastBar = (PriceRangeData) lastBarListener.getLastData();
        return lastBar;
    }

    @Override
    protected void subscribeCacheDayLoading(ITailoredFeedDescriptor<IRangeBar> feedDescriptor) throws DataCacheException {
        paCacheManager.subscribePriceRangeCacheDayLoading(feedDescriptor, false);
    }

}
