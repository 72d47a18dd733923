/*
 * Adapts the generic intraperiod bar helper to Renko bars by supplying a FlowRenkoCreator for each
 * feed descriptor, two live-feed listeners and a loader for the most recent bar. The in-progress
 * listener fires a clone of each forming brick through fireInProgressFormed. The completed
 * listener stores finished bricks in the cache manager unless the feed provider is a tester feed.
 * loadLast runs a PALoadInProgressRenkoAction on the calling thread and returns what that action
 * delivered to a listener. All callbacks share the inherited paCacheManager and
 * priceAggregationDataProvider fields.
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
import com.dalralix.dds2.greed.agent.strategy.tester.TesterFeedDataProvider;

public class RenkoIBGHelper extends
		AbstractIBGTimeSessionHelper<IRenkoBar, TickData, IRenkoLiveFeedListener, ITailoredFeedDescriptor<IRenkoBar>, RenkoCreator> {


	public RenkoIBGHelper(IPACacheManager paCacheManager,
			IPriceAggregationDataProvider priceAggregationDataProvider,
			IntraperiodBarsGenerator intraperiodBarsGenerator) {
		super(paCacheManager, priceAggregationDataProvider, intraperiodBarsGenerator);
	}


	@Override
	protected RenkoCreator createFlowCreator(ITailoredFeedDescriptor<IRenkoBar> descriptor) {
		// Each call returns a new creator bound to the given descriptor.
		return new FlowRenkoCreator(descriptor);
	}


	@Override
	protected IRenkoLiveFeedListener createListenerAdapter(
			final ITailoredFeedDescriptor<IRenkoBar> descriptor) {
		return new RenkoLiveFeedAdapter() {
			@Override
			public void newPriceData(IRenkoBar renko) {
				// The incoming bar is cast to RenkoData, so this adapter expects RenkoData
				// instances. The bar that is fired is the copy returned by createClone, not the
				// instance the feed passed in.
				fireInProgressFormed(descriptor, (RenkoData) createClone((RenkoData)renko));
			}
		};
	}


	@Override
	protected IRenkoLiveFeedListener createListenerForCompleted(
			final ITailoredFeedDescriptor<IRenkoBar> descriptor) {
		return new IRenkoLiveFeedListener() {
			@Override
			public void newPriceData(IRenkoBar renko) {
				// When the feed provider is a TesterFeedDataProvider, completed bricks are dropped
				// here instead of being added to the cache.
				if(!(priceAggregationDataProvider.getFeedDataProvider() instanceof TesterFeedDataProvider)) {
					paCacheManager.addCompletedIntradayBar(descriptor, renko);
				}
			}

		};
	}


	@Override
	public IRenkoBar loadLast(ITailoredFeedDescriptor<IRenkoBar> descriptor,
			IPercentLoadingProgressListener progressListener) {
		LastRenkoLiveFeedListener lastBarListener = new LastRenkoLiveFeedListener();
		try {
			PALoadInProgressRenkoAction loadIntraperiodBarAction = new PALoadInProgressRenkoAction(paCacheManager, descriptor, true, 5, lastBarListener, progressListener);
			// run executes the load synchronously. Results reach lastBarListener, and its
			// getLastData value becomes the return value.
			loadIntraperiodBarAction.run();
		} catch (DataCacheException e) {
			// A failed load is only logged. The method still returns whatever the listener
			// captured before the failure.
			LOGGER.error(e.getMessage(), e);
		}
		IRenkoBar lastBar = lastBarListener.getLastData();
		return lastBar;
	}


	@Override
	protected long getLastDataEndTime(RenkoCreator creator,
			IRenkoBar lastBar) {
		// lastBar is ignored, and the end time comes from the creator. The value is read while
		// holding the creator's monitor, so the read cannot interleave with other code that
		// synchronizes on the same creator.
		synchronized (creator) {
			return creator.getCreateBarsFromTime();
		}
	}


	@Override
	protected void subscribeCacheDayLoading(
			ITailoredFeedDescriptor<IRenkoBar> feedDescriptor)
			throws DataCacheException {
		// Uses the Renko-specific subscription on the cache manager and passes false for its
		// boolean argument.
		paCacheManager.subscribeRenkoCacheDayLoading((ITailoredFeedDescriptor<IRenkoBar>)feedDescriptor, false);
	}

}
