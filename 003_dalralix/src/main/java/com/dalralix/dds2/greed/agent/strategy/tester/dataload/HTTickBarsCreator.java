/*
 * Supplies tick bars to the historical tester by filling in the two hooks of the shared
 * price-aggregation base. A closest-tick-bar action loads the stored bar nearest a given time. A
 * flow creator builds new bars from incoming ticks. Both are sized by the descriptor's tick bar
 * size and told whether the session period is infinite.
 */
package com.dalralix.dds2.greed.agent.strategy.tester.dataload;

import com.dalralix.api.DataType;
import com.dalralix.api.Period;
import com.dalralix.api.feed.util.TickBarFeedDescriptor;
import com.dalralix.charts.data.datacache.DataCacheException;
import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.JForexPeriod;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.data.datacache.customticks.data.ICustomTicksLoadingDescriptor;
import com.dalralix.charts.data.datacache.listener.LoadingProgressListenerImpl;
import com.dalralix.charts.data.datacache.pamanager.dataload.helpactions.PALoadClosestTickBarAction;
import com.dalralix.charts.data.datacache.priceaggregation.IPriceAggregationCreator;
import com.dalralix.charts.data.datacache.tickbar.FlowTickBarCreator;
import com.dalralix.charts.data.datacache.tickbar.ITickBarLiveFeedListener;
import com.dalralix.charts.data.datacache.tickbar.TickBarData;

import java.util.ArrayList;
import java.util.List;

/**
 * Historical Tester Tick Bars creator.
 */
public class HTTickBarsCreator  extends AbstractHTPriceAggregationDataCreator<TickBarData,TickBarFeedDescriptor, ITickBarLiveFeedListener>  {

	public HTTickBarsCreator(IFeedDataProvider feedDataProvider, TickBarFeedDescriptor feedDescriptor, ICustomTicksLoadingDescriptor ticksLoadingDescriptor,
			long from, long to, LoadingProgressListenerImpl loadingProgressListener) {
		super(feedDataProvider, feedDescriptor, ticksLoadingDescriptor, from, to, loadingProgressListener);
	}
	
	@Override
	protected TickBarData loadClosestBarBeforeTime(long time) throws DataCacheException {
	    // Target of the listener below, read once the action has finished.
	    List<TickBarData> resultList = new ArrayList<TickBarData>();
	    ITickBarLiveFeedListener listener = new ITickBarLiveFeedListener() {			
			@Override
			public void newPriceData(TickBarData tickBar) {
				resultList.add(tickBar);
			}
		};
	    // The period here holds only the session period and the tick bar size; tick bars carry no
	    // price range.
	    PALoadClosestTickBarAction loadClosestAction = new PALoadClosestTickBarAction(
	    		getPACacheManager(), 
	    		getInstrument(),
	    		feedDescriptor.getDataInterpolationDescriptor(),
	    		getOfferSide(),
	    		new JForexPeriod(DataType.TICK_BAR, getSessionPeriod(), feedDescriptor.getTickBarSize()),
	    		time,
	    		true,
	    		Period.isInfinity(getSessionPeriod()),
	    		5,
	    		listener,
	    		loadingProgressListener,
	    		false);
	    // Runs synchronously, so the list is complete when the next line reads it.
	    loadClosestAction.run();	    
		// Returns the first bar delivered, or null if the list stayed empty.
		return resultList.isEmpty() ? null : resultList.get(0);
	}

	@Override
	protected IPriceAggregationCreator<TickBarData, TickData, ITickBarLiveFeedListener> createFlowCreator(TickBarFeedDescriptor feedDescriptor) {
		// Bar size must be the same tick bar size used in the lookup period above to keep both
		// sources consistent.
		return new FlowTickBarCreator(feedDescriptor.getInstrument(), feedDescriptor.getTickBarSize(), feedDescriptor.getOfferSide(), 
				Period.isInfinity(getSessionPeriod()));
	}

}
