/*
 * Builds line-break lines from ticks and tracks the line under construction. Ticks go into a
 * LineBreakCreator. In-progress lines are cloned and fired to listeners, and completed lines go to
 * the cache manager. The end-time check locks the creator and prefers the line under construction,
 * falling back to the last completed line. The two loadLast overloads use different sources: a
 * loading action for the single in-progress line, and the price aggregation data provider for the
 * array form.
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

public class LineBreakIBGHelper extends AbstractIBGTimeSessionHelper<ILineBreak, TickData, ILineBreakLiveFeedListener, ITailoredFeedDescriptor<ILineBreak>, LineBreakCreator> {

    /**
     * Gives the later of two end times: the last bar's, or the creator's newest line's. For
     * example, a last bar ending at 2000 with no line under construction and a last completed line
     * ending at 2600 gives 2600. If the creator holds neither kind of line, the result is 2000.
     */
    @Override
    protected long getLastDataEndTime(LineBreakCreator creator, ILineBreak lastBar) {
        long lastBarEndTime = lastBar.getEndTime();
        // Both creator reads stay inside one lock, so the fallback and the comparison see the same
        // creator state.
        synchronized (creator) {
            ILineBreak lastInCreator = creator.getCurrentLineUnderConstruction();
            if (lastInCreator == null) {
                //no line under construction, take the last completed line
                lastInCreator = creator.getLastCompletedData();
            }
            if (lastInCreator != null && lastInCreator.getEndTime() > lastBarEndTime) {
                lastBarEndTime = lastInCreator.getEndTime();
            }
        }
        return lastBarEndTime;
    }

    public LineBreakIBGHelper(IPACacheManager paCacheManager, IPriceAggregationDataProvider priceAggregationDataProvider,
            IntraperiodBarsGenerator intraperiodBarsGenerator) {
        super(paCacheManager, priceAggregationDataProvider, intraperiodBarsGenerator);
    }

	@Override
	protected LineBreakCreator createFlowCreator(ITailoredFeedDescriptor<ILineBreak> descriptor) {
		return  new FlowLineBreakCreator(descriptor);
	}

	@Override
	protected ILineBreakLiveFeedListener createListenerAdapter(final ITailoredFeedDescriptor<ILineBreak> descriptor) {
		// The cast requires the creator to report LineBreakData. Listeners get the createClone
		// result, not the reported instance.
		return new LineBreakLiveFeedAdapter() {
			@Override
			public void newPriceData(ILineBreak priceData) {
				fireInProgressFormed(descriptor, (ILineBreak) createClone((LineBreakData) priceData));
			}
		};
	}

    @Override
    protected ILineBreakLiveFeedListener createListenerForCompleted(final ITailoredFeedDescriptor<ILineBreak> descriptor) {
        // Completed lines go to the cache manager unchanged.
        return new ILineBreakLiveFeedListener() {
            public void newPriceData(ILineBreak nLineBreakData) {
                paCacheManager.addCompletedIntradayBar(descriptor, nLineBreakData);
            }
        };
    }

    @Override
    public ILineBreak loadLast(ITailoredFeedDescriptor<ILineBreak> descriptor,
            IPercentLoadingProgressListener percentProgressListener) {
        // The load action runs synchronously, and afterwards the listener holds the last line it
        // reported.
        LastLineBreakLiveFeedListener lastBarListener = new LastLineBreakLiveFeedListener(1);
        try {
            PALoadInProgressLineBreakAction loadIntraperiodBarAction = new PALoadInProgressLineBreakAction(paCacheManager, 
                    descriptor, 5, lastBarListener, percentProgressListener);
            loadIntraperiodBarAction.run();
        } catch (DataCacheException e) {
            LOGGER.error(e.getMessage(), e);
        }
        ILineBreak lastBar = lastBarListener.getLastData();
        return lastBar;
    }

    /**
     * The array always holds exactly one element, the provider's result, whatever numOfLastBars
     * is. That element may itself be null if the provider returns null.
     */
    @Override
    public ILineBreak[] loadLast(ITailoredFeedDescriptor<ILineBreak> descriptor, 
            LastBarLoadingProgressListener progressListener, int numOfLastBars) {
        return new ILineBreak[] {priceAggregationDataProvider.loadLastNLineBreak(descriptor)};
    }

    @Override
    protected void subscribeCacheDayLoading(ITailoredFeedDescriptor<ILineBreak> feedDescriptor)
            throws DataCacheException {
        paCacheManager.subscribeNLineBreakCacheDayLoading(feedDescriptor, false);
    }
}
