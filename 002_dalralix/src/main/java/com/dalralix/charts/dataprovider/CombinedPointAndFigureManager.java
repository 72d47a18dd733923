/*
 * Builds the point-and-figure variant of the combined data manager on the price-range manager
 * base. It first creates a buffered point-and-figure provider. That provider is then given to a
 * point-and-figure indicator provider, so indicator values are computed over the same bars. Both
 * sequences end up in a CombinedPointAndFigureSequence.
 */
package com.dalralix.charts.dataprovider;

import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.change.ICacheChangeTracker;
import com.dalralix.charts.data.datacache.pnf.PointAndFigureData;
import com.dalralix.charts.dataprovider.data.TimedDataDescriptor;
import com.dalralix.charts.dataprovider.datasequence.CombinedPointAndFigureSequence;
import com.dalralix.charts.dataprovider.datasequence.indicator.IIndicatorDataSequence;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedPointAndFigureSequence;
import com.dalralix.charts.dataprovider.indicator.provider.PointAndFigureIndicatorDataProvider;
import com.dalralix.charts.dataprovider.timed.BufferedPointAndFigureProvider;

/**
 * Maps the generic roles to PointAndFigureData bars together with the point-and-figure sequence
 * and provider classes.
 */
public class CombinedPointAndFigureManager extends AbstractCombinedPriceRangeManager<PointAndFigureData,
	BufferedPointAndFigureSequence, CombinedPointAndFigureSequence, BufferedPointAndFigureProvider,
	PointAndFigureIndicatorDataProvider> {

	/**
	 * Argument order is maxSequenceSize then time; sequence providers calling this must swap their
	 * own order.
	 */
	public CombinedPointAndFigureManager(TimedDataDescriptor dataDescriptor, int maxSequenceSize, long time,
	                                     IFeedDataProvider feedDataProvider, ICacheChangeTracker cacheChangeTracker) {
		super(dataDescriptor, maxSequenceSize, time, feedDataProvider, cacheChangeTracker);
	}

	/**
	 * Creates the buffered provider from the descriptor, size limit, boxed Long time, feed and
	 * change tracker as given.
	 */
	@Override
	protected BufferedPointAndFigureProvider createBufferedTimedDataProvider(TimedDataDescriptor dataDescriptor,
	                                                                         int maxSequenceSize,
	                                                                         Long time,
	                                                                         IFeedDataProvider feedDataProvider,
	                                                                         ICacheChangeTracker cacheChangeTracker) {
		return new BufferedPointAndFigureProvider(dataDescriptor, maxSequenceSize, time, feedDataProvider,
		                                          cacheChangeTracker);
	}

	/**
	 * Wraps the point-and-figure bars with their indicator sequence; neither input is altered
	 * here.
	 */
	@Override
	protected CombinedPointAndFigureSequence createDataSequence(BufferedPointAndFigureSequence timedDataSequence,
	                                                            IIndicatorDataSequence indicatorDataSequence) {
		return new CombinedPointAndFigureSequence(timedDataSequence, indicatorDataSequence);
	}

	/**
	 * The indicator provider depends on the buffered provider argument, so that provider has to be
	 * built before this call.
	 */
	@Override
	protected PointAndFigureIndicatorDataProvider createIndicatorDataProvider(IFeedDataProvider feedDataProvider,
	                                                                          BufferedPointAndFigureProvider dataProvider, ICacheChangeTracker cacheChangeTracker) {
		return new PointAndFigureIndicatorDataProvider(dataProvider, feedDataProvider, cacheChangeTracker);
	}
}
