/*
 * Adapts line-break lines to the shared intraperiod helper base: per feed descriptor it supplies a
 * flow line-break creator, a listener that forwards lines being built to in-progress subscribers,
 * and a listener that stores completed lines in the price-aggregation cache. The most recent line
 * can be loaded in two ways: through a one-off load action that reports percent progress, or as a
 * one-element array taken from the price-aggregation data provider. Reading the creator's state is
 * done under the creator's own monitor.
 */
package com.dalralix.charts.data.datacache.intraperiod.ibgh;

import com.dalralix.api.feed.ILineBreak;
import com.dalralix.api.feed.ITailoredFeedDescriptor;
import com.dalralix.charts.data.datacache.DataCacheException;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.data.datacache.intraperiod.IntraperiodBarsGenerator;
import com.dalralix.charts.data.datacache.intraperiod.LastBarLoadingProgressListener;
import com.dalralix.charts.data.datacache.intraperiod.listener.LastLineBreakLiveFeedListener;
import com.dalralix.charts.data.datacache.nlinebreak.FlowLineBreakCreator;
import com.dalralix.charts.data.datacache.nlinebreak.ILineBreakLiveFeedListener;
import com.dalralix.charts.data.datacache.nlinebreak.LineBreakCreator;
import com.dalralix.charts.data.datacache.nlinebreak.LineBreakData;
import com.dalralix.charts.data.datacache.nlinebreak.LineBreakLiveFeedAdapter;
import com.dalralix.charts.data.datacache.pamanager.IPACacheManager;
import com.dalralix.charts.data.datacache.pamanager.dataload.beforetimeafter.IPercentLoadingProgressListener;
import com.dalralix.charts.data.datacache.pamanager.dataload.intra.PALoadInProgressLineBreakAction;
import com.dalralix.charts.data.datacache.priceaggregation.dataprovider.IPriceAggregationDataProvider;
import com.dalralix.dds2.greed.agent.strategy.tester.TesterFeedDataProvider;

public class LineBreakIBGHelper extends AbstractIBGTimeSessionHelper<ILineBreak, TickData, ILineBreakLiveFeedListener, ITailoredFeedDescriptor<ILineBreak>, LineBreakCreator> {

    public LineBreakIBGHelper(final IPACacheManager paCacheManager, final IPriceAggregationDataProvider priceAggregationDataProvider,
                              final IntraperiodBarsGenerator intraperiodBarsGenerator) {
        super(paCacheManager, priceAggregationDataProvider, intraperiodBarsGenerator);
    }

    /**
     * Picks the creator's line under construction, or its last completed line when none is being
     * built, and returns that line's end time if it is later than the given bar's. Example: the
     * bar ends at 2000, nothing is under construction, and the last completed line ends at 2400,
     * so 2400 is returned. If both creator lines are null, the bar's 2000 stands.
     */
    @Override
    protected long getLastDataEndTime(final LineBreakCreator creator, final ILineBreak lastBar) {
        long lastBarEndTime = lastBar.getEndTime();

        // Both creator reads happen under one lock, so the fallback check and the completed-line
        // read see the same creator state.
        synchronized (creator) {
            ILineBreak lastInCreator = creator.getCurrentLineUnderConstruction();
            // no line in construction: fall back to the last completed one
            if (lastInCreator == null) {
                lastInCreator = creator.getLastCompletedData();
            }
            if (lastInCreator != null && lastInCreator.getEndTime() > lastBarEndTime) {
                lastBarEndTime = lastInCreator.getEndTime();
            }
        }

        return lastBarEndTime;
    }

    @Override
    protected LineBreakCreator createFlowCreator(final ITailoredFeedDescriptor<ILineBreak> descriptor) {
        return new FlowLineBreakCreator(descriptor);
    }

    @Override
    protected ILineBreakLiveFeedListener createListenerAdapter(final ITailoredFeedDescriptor<ILineBreak> descriptor) {
        return new LineBreakLiveFeedAdapter() {
            @Override
            public void newPriceData(ILineBreak nLineBreakData) {
                // Forwards whatever createClone returns for the line, not the received instance;
                // the cast expects only LineBreakData here.
                LineBreakIBGHelper.this.fireInProgressFormed(descriptor, createClone((LineBreakData) nLineBreakData));
            }
        };
    }

    @Override
    protected ILineBreakLiveFeedListener createListenerForCompleted(final ITailoredFeedDescriptor<ILineBreak> descriptor) {
        return new ILineBreakLiveFeedListener() {
            @Override
            public void newPriceData(ILineBreak nLineBreakData) {
                // Skips the cache when the feed provider is a TesterFeedDataProvider, so completed
                // lines are stored only for other providers.
                if (!(priceAggregationDataProvider.getFeedDataProvider() instanceof TesterFeedDataProvider)) {
                    paCacheManager.addCompletedIntradayBar(descriptor, nLineBreakData);
                }
            }
        };
    }

    @Override
    public ILineBreak loadLast(ITailoredFeedDescriptor<ILineBreak> descriptor, IPercentLoadingProgressListener percentProgressListener) {
        LastLineBreakLiveFeedListener lastBarListener = new LastLineBreakLiveFeedListener(1);

        // Runs the load action synchronously. A DataCacheException is logged and swallowed, and
        // the method still returns whatever the listener holds afterwards.
        try {
            PALoadInProgressLineBreakAction loadIntraperiodBarAction;
            loadIntraperiodBarAction = new PALoadInProgressLineBreakAction(paCacheManager, descriptor, 5,
                    lastBarListener, percentProgressListener);
            loadIntraperiodBarAction.run();
        } catch (DataCacheException e) {
            LOGGER.error(e.getMessage(), e);
        }

        ILineBreak lastBar = lastBarListener.getLastData();
        return lastBar;
    }

    /**
     * Uses neither progressListener nor numOfLastBars: it always returns a one-element array
     * holding the single result of loadLastNLineBreak, whatever count is requested.
     */
    @Override
    public ILineBreak[] loadLast(ITailoredFeedDescriptor<ILineBreak> descriptor, LastBarLoadingProgressListener progressListener, int numOfLastBars) {
        return new ILineBreak[]{priceAggregationDataProvider.loadLastNLineBreak(descriptor)};
    }

    @Override
    protected void subscribeCacheDayLoading(ITailoredFeedDescriptor<ILineBreak> feedDescriptor) throws DataCacheException {
        paCacheManager.subscribeNLineBreakCacheDayLoading(feedDescriptor, false);
    }

}
