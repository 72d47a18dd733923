/*
 * Supplies range bars to the historical tester by filling in the two hooks of the shared
 * price-aggregation base. One is a lookup of the stored bar closest to a given time, run
 * synchronously through a closest-range action. The other is a flow creator that builds bars from
 * ticks. Both paths use the descriptor's price range and the infinite-session flag, so loaded and
 * freshly built bars share one size.
 */
package com.dalralix.dds2.greed.agent.strategy.tester.dataload;

import com.dalralix.api.DataType;
import com.dalralix.api.Period;
import com.dalralix.api.feed.util.RangeBarFeedDescriptor;
import com.dalralix.charts.data.datacache.DataCacheException;
import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.JForexPeriod;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.data.datacache.customticks.data.ICustomTicksLoadingDescriptor;
import com.dalralix.charts.data.datacache.listener.LoadingProgressListenerImpl;
import com.dalralix.charts.data.datacache.pamanager.dataload.helpactions.PALoadClosestPriceRangeAction;
import com.dalralix.charts.data.datacache.priceaggregation.IPriceAggregationCreator;
import com.dalralix.charts.data.datacache.rangebar.FlowPriceRangeCreator;
import com.dalralix.charts.data.datacache.rangebar.IPriceRangeLiveFeedListener;
import com.dalralix.charts.data.datacache.rangebar.PriceRangeData;

import java.util.ArrayList;
import java.util.List;

/**
 * Historical Tester Range Bars creator.
 */
public class HTRangeBarsCreator  extends AbstractHTPriceAggregationDataCreator<PriceRangeData,RangeBarFeedDescriptor, IPriceRangeLiveFeedListener>  {

	public HTRangeBarsCreator(IFeedDataProvider feedDataProvider, RangeBarFeedDescriptor feedDescriptor, ICustomTicksLoadingDescriptor ticksLoadingDescriptor,
			long from, long to, LoadingProgressListenerImpl loadingProgressListener) {
		super(feedDataProvider, feedDescriptor, ticksLoadingDescriptor, from, to, loadingProgressListener);
	}
	
	@Override
	protected PriceRangeData loadClosestBarBeforeTime(long time) throws DataCacheException {
	    // Receives the action's output; effectively final so the anonymous listener can append to
	    // it.
	    List<PriceRangeData> resultList = new ArrayList<PriceRangeData>();
	    IPriceRangeLiveFeedListener listener = new IPriceRangeLiveFeedListener() {			
			@Override
			public void newPriceData(PriceRangeData priceRange) {
				resultList.add(priceRange);
			}
		};
	    // Unlike the point-and-figure period, this one has only a price range and interpolation
	    // settings, with no reversal amount.
	    PALoadClosestPriceRangeAction loadClosestAction = new PALoadClosestPriceRangeAction(
	    		getPACacheManager(), 
	    		getInstrument(),
	    		feedDescriptor.getDataInterpolationDescriptor(),
	    		getOfferSide(),
	    		new JForexPeriod(DataType.PRICE_RANGE_AGGREGATION, getSessionPeriod(), feedDescriptor.getPriceRange(), feedDescriptor.getDataInterpolationDescriptor()),
	    		time,
	    		true,
	    		Period.isInfinity(getSessionPeriod()),
	    		5,
	    		listener,
	    		loadingProgressListener,
	    		false);
	    // Executes in place; the result list is inspected only after run() returns.
	    loadClosestAction.run();	    
		// First collected bar, or null if the action produced nothing for this time.
		return resultList.isEmpty() ? null : resultList.get(0);
	}

	@Override
	protected IPriceAggregationCreator<PriceRangeData, TickData, IPriceRangeLiveFeedListener> createFlowCreator(RangeBarFeedDescriptor feedDescriptor) {
		// The bar size given here must match the price range used in the lookup period, or bars
		// built from ticks would differ from those loaded from the cache.
		return new FlowPriceRangeCreator(feedDescriptor.getInstrument(), feedDescriptor.getPriceRange(), feedDescriptor.getOfferSide(), 
				Period.isInfinity(getSessionPeriod()));
	}
}
