/*
 * Feeds raw ticks to the historical tester. The constructor fixes a bid-side tick feed descriptor
 * for the instrument, and each analysed tick is stored as-is in the loaded data with no
 * aggregation.
 */
package com.dalralix.dds2.greed.agent.strategy.tester.dataload;

import com.dalralix.api.DataType;
import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.feed.FeedDescriptor;
import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.data.datacache.customticks.data.ICustomTicksLoadingDescriptor;
import com.dalralix.charts.data.datacache.listener.LoadingProgressListenerImpl;

/**
 * Historical Tester ticks creator.
 */
public class HTTicksCreator extends AbstractHTFlowDataCreator<TickData>  {

	public HTTicksCreator(IFeedDataProvider feedDataProvider, Instrument instrument, ICustomTicksLoadingDescriptor ticksLoadingDescriptor,
			long from, long to, LoadingProgressListenerImpl loadingProgressListener) {
		// The descriptor is built here rather than passed in; the four trailing nulls leave its
		// remaining parameters unset.
		super(feedDataProvider, new FeedDescriptor(DataType.TICKS, instrument, Period.TICK, OfferSide.BID,null, null, null, null), ticksLoadingDescriptor, loadingProgressListener, from, to);
	}
	
	@Override
	protected void analyseTick(TickData tick) {
		// No aggregation: every tick goes straight into the loaded data in arrival order.
		loadedData.add(tick);
	}
	
	@Override
	public boolean isTicks() {
		return true;
	}
	
	@Override
	protected TickData getLastAnalysedBar() {
		// For a tick feed the last analysed bar is the last analysed tick tracked by the base.
		return lastAnalysedTick;
	}
}
