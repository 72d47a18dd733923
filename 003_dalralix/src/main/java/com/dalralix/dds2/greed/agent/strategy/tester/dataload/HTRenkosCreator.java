/*
 * Supplies renko bricks to the historical tester by filling in the two hooks of the shared
 * price-aggregation base. A synchronous closest-renko lookup fetches the stored brick nearest a
 * given time. A flow creator builds bricks from ticks. Both receive a period built from the same
 * descriptor values: price range, renko session and creation point. This keeps cached and newly
 * built bricks consistent.
 */
package com.dalralix.dds2.greed.agent.strategy.tester.dataload;

import com.dalralix.api.DataType;
import com.dalralix.api.Period;
import com.dalralix.api.feed.util.RenkoFeedDescriptor;
import com.dalralix.charts.data.datacache.DataCacheException;
import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.JForexPeriod;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.data.datacache.customticks.data.ICustomTicksLoadingDescriptor;
import com.dalralix.charts.data.datacache.listener.LoadingProgressListenerImpl;
import com.dalralix.charts.data.datacache.nisonrenko.FlowRenkoCreator;
import com.dalralix.charts.data.datacache.nisonrenko.IRenkoLiveFeedListener;
import com.dalralix.charts.data.datacache.nisonrenko.RenkoData;
import com.dalralix.charts.data.datacache.pamanager.dataload.helpactions.PALoadClosestRenkoAction;
import com.dalralix.charts.data.datacache.priceaggregation.IPriceAggregationCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * Historical Tester Renkos creator.
 */
public class HTRenkosCreator extends AbstractHTPriceAggregationDataCreator<RenkoData,RenkoFeedDescriptor, IRenkoLiveFeedListener>  {

	public HTRenkosCreator(IFeedDataProvider feedDataProvider, RenkoFeedDescriptor feedDescriptor, ICustomTicksLoadingDescriptor ticksLoadingDescriptor,
			long from, long to, LoadingProgressListenerImpl loadingProgressListener) {
		super(feedDataProvider, feedDescriptor, ticksLoadingDescriptor, from, to, loadingProgressListener);
	}
	
	@Override
	protected RenkoData loadClosestBarBeforeTime(long time) throws DataCacheException {
	    // Filled by the listener while the action runs; must stay effectively final for the
	    // anonymous class to capture it.
	    List<RenkoData> resultList = new ArrayList<RenkoData>();
	    IRenkoLiveFeedListener listener = new IRenkoLiveFeedListener() {			
			@Override
			public void newPriceData(RenkoData renko) {
				resultList.add(renko);
			}
		};
	    // The renko period adds session and creation-point settings, and no interpolation
	    // descriptor goes into the period itself. Interpolation is passed separately as the third
	    // argument.
	    PALoadClosestRenkoAction loadClosestAction = new PALoadClosestRenkoAction(
	    		getPACacheManager(), 
	    		getInstrument(),
	    		feedDescriptor.getDataInterpolationDescriptor(),
	    		getOfferSide(),
	    		new JForexPeriod(DataType.RENKO, getSessionPeriod(), feedDescriptor.getPriceRange(), feedDescriptor.getRenkoSession(), feedDescriptor.getRenkoCreationPoint()),
	    		time,
	    		true,
	    		Period.isInfinity(getSessionPeriod()),
	    		5,
	    		listener,
	    		loadingProgressListener,
	    		false);
	    // Blocking call; any brick delivered later than this return would be missed by the check
	    // below.
	    loadClosestAction.run();	    
		// Yields the first brick or null when none arrived.
		return resultList.isEmpty() ? null : resultList.get(0);
	}

	@Override
	protected IPriceAggregationCreator<RenkoData, TickData, IRenkoLiveFeedListener> createFlowCreator(RenkoFeedDescriptor feedDescriptor) {
		// Rebuilds the same period as the lookup above rather than sharing one instance. Any
		// change to its parameters must be made in both places.
		return new FlowRenkoCreator(feedDescriptor.getInstrument(), feedDescriptor.getOfferSide(), 
				new JForexPeriod(DataType.RENKO, getSessionPeriod(), feedDescriptor.getPriceRange(), feedDescriptor.getRenkoSession(), feedDescriptor.getRenkoCreationPoint()),
				Period.isInfinity(getSessionPeriod()));
	}

}
