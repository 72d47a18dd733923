/*
 * Adapts the generic intraperiod bar helper to tick bars by creating a FlowTickBarCreator for each
 * descriptor, listeners for forming and completed bars, and a loader for the latest bar. Forming
 * bars are cloned and passed to fireInProgressFormed. Completed bars go to the cache manager
 * unless the feed provider is a tester feed. loadLast runs a PALoadInProgressTickBarAction
 * synchronously and reads its result from a listener. Unlike the Renko helper, this class extends
 * AbstractIBGHelper and does not override getLastDataEndTime.
 */
package com.dalralix.charts.data.datacache.intraperiod.ibgh;

import com.dalralix.api.feed.ITailoredFeedDescriptor;
import com.dalralix.api.feed.ITickBar;
import com.dalralix.charts.data.datacache.DataCacheException;
import com.dalralix.charts.data.datacache.intraperiod.IntraperiodBarsGenerator;
import com.dalralix.charts.data.datacache.intraperiod.listener.LastTickBarLiveFeedListener;
import com.dalralix.charts.data.datacache.pamanager.IPACacheManager;
import com.dalralix.charts.data.datacache.pamanager.dataload.beforetimeafter.IPercentLoadingProgressListener;
import com.dalralix.charts.data.datacache.pamanager.dataload.intra.PALoadInProgressTickBarAction;
import com.dalralix.charts.data.datacache.priceaggregation.dataprovider.IPriceAggregationDataProvider;
import com.dalralix.charts.data.datacache.tickbar.FlowTickBarCreator;
import com.dalralix.charts.data.datacache.tickbar.ITickBarLiveFeedListener;
import com.dalralix.charts.data.datacache.tickbar.TickBarCreator;
import com.dalralix.charts.data.datacache.tickbar.TickBarData;
import com.dalralix.charts.data.datacache.tickbar.TickBarLiveFeedAdapter;
import com.dalralix.dds2.greed.agent.strategy.tester.TesterFeedDataProvider;

public class TickBarIBGHelper extends AbstractIBGHelper<ITickBar, ITickBarLiveFeedListener, ITailoredFeedDescriptor<ITickBar>, TickBarCreator> {


	public TickBarIBGHelper(IPACacheManager paCacheManager,
			IPriceAggregationDataProvider priceAggregationDataProvider,
			IntraperiodBarsGenerator intraperiodBarsGenerator) {
		super(paCacheManager, priceAggregationDataProvider, intraperiodBarsGenerator);
	}


	@Override
	protected TickBarCreator createFlowCreator(ITailoredFeedDescriptor<ITickBar> descriptor) {
		// A new creator is returned on every call and is tied to the descriptor passed in.
		return new FlowTickBarCreator(descriptor);
	}


	@Override
	protected ITickBarLiveFeedListener createListenerAdapter(
			final ITailoredFeedDescriptor<ITickBar> descriptor) {
		return new TickBarLiveFeedAdapter() {
			@Override
			public void newPriceData(ITickBar bar) {
				// The cast requires the feed to deliver TickBarData. Listeners receive the clone
				// from createClone rather than the feed's own object.
				fireInProgressFormed(descriptor, (TickBarData) createClone((TickBarData)bar));
			}
		};
	}


	@Override
	protected ITickBarLiveFeedListener createListenerForCompleted(
			final ITailoredFeedDescriptor<ITickBar> descriptor) {

		return new ITickBarLiveFeedListener() {
			@Override
			public void newPriceData(ITickBar tickBar) {
				// With a TesterFeedDataProvider behind the aggregation provider, completed tick
				// bars are not written to the cache.
				if(!(priceAggregationDataProvider.getFeedDataProvider() instanceof TesterFeedDataProvider)) {
					paCacheManager.addCompletedIntradayBar(descriptor, tickBar);
				}
			}
		};
	}


	@Override
	public TickBarData loadLast(ITailoredFeedDescriptor<ITickBar> descriptor,
			IPercentLoadingProgressListener progressListener) {
		LastTickBarLiveFeedListener lastBarListener = new LastTickBarLiveFeedListener();
		try {
			PALoadInProgressTickBarAction loadIntraperiodBarAction = new PALoadInProgressTickBarAction(paCacheManager, descriptor, true, 5, lastBarListener, progressListener);
			// Runs on the calling thread and reports bars to lastBarListener. That listener's
			// getLastData value becomes the return value.
			loadIntraperiodBarAction.run();
		} catch (DataCacheException e) {
			// Failures are logged and not rethrown, so callers get whatever the listener captured
			// before the failure.
			LOGGER.error(e.getMessage(), e);
		}
		// The cast narrows the listener's result to TickBarData, which matches this override's
		// return type.
		TickBarData lastBar = (TickBarData)lastBarListener.getLastData();
		return lastBar;
	}


	@Override
	protected void subscribeCacheDayLoading(
			ITailoredFeedDescriptor<ITickBar> feedDescriptor)
			throws DataCacheException {
		// Delegates to the tick-bar subscription on the cache manager, passing false for its flag.
		paCacheManager.subscribeTickBarCacheDayLoading((ITailoredFeedDescriptor<ITickBar>)feedDescriptor, false);
	}

}
