/*
 * Supplies point-and-figure data to the historical tester by filling in two hooks of the shared
 * price-aggregation base. One is a one-off lookup of the stored figure closest to a given time;
 * the other is a creator that builds figures from a flow of ticks. Both take price range and
 * reversal amount from the feed descriptor kept by the base, and both are told whether the session
 * period is infinite. The two paths therefore build figures with matching parameters.
 */
package com.dalralix.dds2.greed.agent.strategy.tester.dataload;

import com.dalralix.api.DataType;
import com.dalralix.api.Period;
import com.dalralix.api.feed.util.PointAndFigureFeedDescriptor;
import com.dalralix.charts.data.datacache.DataCacheException;
import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.JForexPeriod;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.data.datacache.customticks.data.ICustomTicksLoadingDescriptor;
import com.dalralix.charts.data.datacache.listener.LoadingProgressListenerImpl;
import com.dalralix.charts.data.datacache.pamanager.dataload.helpactions.PALoadClosestPointAndFigureAction;
import com.dalralix.charts.data.datacache.pnf.FlowPointAndFigureCreator;
import com.dalralix.charts.data.datacache.pnf.IPointAndFigureLiveFeedListener;
import com.dalralix.charts.data.datacache.pnf.PointAndFigureData;
import com.dalralix.charts.data.datacache.priceaggregation.IPriceAggregationCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * Historical Tester Point And Figures creator.
 */
public class HTPointAndFiguresCreator extends AbstractHTPriceAggregationDataCreator<PointAndFigureData,PointAndFigureFeedDescriptor, IPointAndFigureLiveFeedListener>  {

	public HTPointAndFiguresCreator(IFeedDataProvider feedDataProvider, PointAndFigureFeedDescriptor feedDescriptor, ICustomTicksLoadingDescriptor ticksLoadingDescriptor,
			long from, long to, LoadingProgressListenerImpl loadingProgressListener) {
		super(feedDataProvider, feedDescriptor, ticksLoadingDescriptor, from, to, loadingProgressListener);
	}
	
	@Override
	protected PointAndFigureData loadClosestBarBeforeTime(long time) throws DataCacheException {
	    // Collects whatever the action delivers. The anonymous listener below can capture this
	    // local only because it is never reassigned.
	    List<PointAndFigureData> resultList = new ArrayList<PointAndFigureData>();
	    IPointAndFigureLiveFeedListener listener = new IPointAndFigureLiveFeedListener() {			
			@Override
			public void newPriceData(PointAndFigureData pointAndFigure) {
				resultList.add(pointAndFigure);
			}
		};
	    // The period carries the descriptor's price range, reversal amount and interpolation
	    // settings, so the lookup targets figures with the same box parameters the flow creator
	    // below uses.
	    PALoadClosestPointAndFigureAction loadClosestAction = new PALoadClosestPointAndFigureAction(
	    		getPACacheManager(), 
	    		getInstrument(),
	    		feedDescriptor.getDataInterpolationDescriptor(),
	    		getOfferSide(),
	    		new JForexPeriod(DataType.POINT_AND_FIGURE, getSessionPeriod(), feedDescriptor.getPriceRange(), feedDescriptor.getReversalAmount(), 
	    				feedDescriptor.getDataInterpolationDescriptor()),
	    		time,
	    		true,
	    		Period.isInfinity(getSessionPeriod()),
	    		5,
	    		listener,
	    		loadingProgressListener,
	    		false);
	    // The action runs on the calling thread and the list is read straight afterwards, so only
	    // figures delivered during run() are seen.
	    loadClosestAction.run();	    
		// Returns only the first delivered figure; null when the lookup delivered none.
		return resultList.isEmpty() ? null : resultList.get(0);
	}

	@Override
	protected IPriceAggregationCreator<PointAndFigureData, TickData, IPointAndFigureLiveFeedListener> createFlowCreator(PointAndFigureFeedDescriptor feedDescriptor) {
		// Builds a new flow creator on each call; the infinite-session flag comes from the base's
		// session period, not from the descriptor.
		return new FlowPointAndFigureCreator(feedDescriptor.getInstrument(), feedDescriptor.getPriceRange(), 
				feedDescriptor.getReversalAmount(), feedDescriptor.getOfferSide(), Period.isInfinity(getSessionPeriod()));
	}

}
