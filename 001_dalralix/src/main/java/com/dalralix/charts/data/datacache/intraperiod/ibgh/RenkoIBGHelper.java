/*
 * Builds Renko bricks from ticks and serves the one that is still forming. A FlowRenkoCreator per
 * descriptor reports in-progress bricks, which are cloned and fired to listeners. It also reports
 * completed bricks, which go to the cache manager. loadLast runs a loading action and returns its
 * last reported brick. The end-time check asks only the creator, under its lock, for the time from
 * which it builds bars.
 */
package com.dalralix.charts.data.datacache.intraperiod.ibgh;

import com.dalralix.api.feed.IRenkoBar;
import com.dalralix.api.feed.ITailoredFeedDescriptor;
import com.dalralix.charts.data.datacache.DataCacheException;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.data.datacache.intraperiod.IntraperiodBarsGenerator;
import com.dalralix.charts.data.datacache.intraperiod.listener.LastRenkoLiveFeedListener;
import com.dalralix.charts.data.datacache.nisonrenko.FlowRenkoCreator;
import com.dalralix.charts.data.datacache.nisonrenko.IRenkoLiveFeedListener;
import com.dalralix.charts.data.datacache.nisonrenko.RenkoCreator;
import com.dalralix.charts.data.datacache.nisonrenko.RenkoData;
import com.dalralix.charts.data.datacache.pamanager.IPACacheManager;
import com.dalralix.charts.data.datacache.pamanager.dataload.beforetimeafter.IPercentLoadingProgressListener;
import com.dalralix.charts.data.datacache.pamanager.dataload.intra.PALoadInProgressRenkoAction;
import com.dalralix.charts.data.datacache.priceaggregation.dataprovider.IPriceAggregationDataProvider;
import com.dalralix.charts.data.datacache.renko.RenkoLiveFeedAdapter;

/**
 * {@link RenkoData} in-building-bar helper
 */
public class RenkoIBGHelper extends AbstractIBGTimeSessionHelper<IRenkoBar, TickData, IRenkoLiveFeedListener, ITailoredFeedDescriptor<IRenkoBar>, RenkoCreator> {
    public RenkoIBGHelper(IPACacheManager paCacheManager, IPriceAggregationDataProvider priceAggregationDataProvider,
            IntraperiodBarsGenerator intraperiodBarsGenerator) {
        super(paCacheManager, priceAggregationDataProvider, intraperiodBarsGenerator);
    }

    @Override
    protected RenkoCreator createFlowCreator(ITailoredFeedDescriptor<IRenkoBar> descriptor) {
        return  new FlowRenkoCreator(descriptor);
    }

    @Override
    protected IRenkoLiveFeedListener createListenerAdapter(final ITailoredFeedDescriptor<IRenkoBar> descriptor) {
        // Both casts require RenkoData: the incoming brick for createClone, and the clone that is
        // fired to listeners.
        return new RenkoLiveFeedAdapter() {
            @Override
            public void newPriceData(IRenkoBar renko) {
                fireInProgressFormed(descriptor, (RenkoData) createClone((RenkoData) renko));
            }
        };
    }

    @Override
    protected IRenkoLiveFeedListener createListenerForCompleted(final ITailoredFeedDescriptor<IRenkoBar> descriptor) {
        // Completed bricks go to the cache manager as received.
        return new IRenkoLiveFeedListener() {
            public void newPriceData(IRenkoBar renko) {
                paCacheManager.addCompletedIntradayBar(descriptor, renko);
            }
        };
    }

    @Override
    public IRenkoBar loadLast(ITailoredFeedDescriptor<IRenkoBar> descriptor, 
            IPercentLoadingProgressListener progressListener) {
        // The action runs synchronously, and afterwards the listener holds the last brick it was
        // given.
        LastRenkoLiveFeedListener lastBarListener = new LastRenkoLiveFeedListener();
        try {
            PALoadInProgressRenkoAction loadIntraperiodBarAction = new PALoadInProgressRenkoAction(paCacheManager, 
                    descriptor, true, 5, lastBarListener, progressListener);
            loadIntraperiodBarAction.run();
        } catch (DataCacheException e) {
            LOGGER.error(e.getMessage(), e);
        }
        IRenkoBar lastBar = lastBarListener.getLastData();
        return lastBar;
    }

    /**
     * Unlike the other helpers, lastBar is not read here. The result is the creator's own
     * create-bars-from time, read under the same lock that guards other access to the creator.
     */
    @Override
    protected long getLastDataEndTime(RenkoCreator creator, IRenkoBar lastBar) {
        synchronized (creator) {
            return creator.getCreateBarsFromTime();
        }
    }

    @Override
    protected void subscribeCacheDayLoading(ITailoredFeedDescriptor<IRenkoBar> feedDescriptor)
            throws DataCacheException {
        paCacheManager.subscribeRenkoCacheDayLoading(feedDescriptor, false);
    }
}
