/*
 * Supplies combined point-and-figure sequences through a point-and-figure manager. Time handling,
 * period and interval difference are inherited from the price-range provider base.
 */
package com.dalralix.charts.dataprovider;

import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.change.ICacheChangeTracker;
import com.dalralix.charts.data.datacache.pnf.PointAndFigureData;
import com.dalralix.charts.dataprovider.data.TimedDataDescriptor;
import com.dalralix.charts.dataprovider.datasequence.CombinedPointAndFigureSequence;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedPointAndFigureSequence;

public class CombinedPointAndFigureSequenceProvider extends
	AbstractCombinedPriceRangeSequenceProvider<PointAndFigureData, BufferedPointAndFigureSequence,
	CombinedPointAndFigureSequence> {

	/**
	 * Static instance built with the no-arg constructor; every provider of this class returns it
	 * as the null sequence.
	 */
	private static final CombinedPointAndFigureSequence NULL_DATA_SEQUENCE = new CombinedPointAndFigureSequence();

	public CombinedPointAndFigureSequenceProvider(TimedDataDescriptor dataDescriptor, long time,
                                                  int maxSequenceSize, IFeedDataProvider feedDataProvider,
                                                  ICacheChangeTracker cacheChangeTracker) {
		super(dataDescriptor, time, maxSequenceSize, feedDataProvider, cacheChangeTracker);
	}

	/**
	 * Reorders the arguments to maxSequenceSize then time for the manager's constructor.
	 */
	@Override
	protected ICombinedDataManager<PointAndFigureData, BufferedPointAndFigureSequence,
		CombinedPointAndFigureSequence> createDataManager() {
		return new CombinedPointAndFigureManager(dataDescriptor, maxSequenceSize, time, feedDataProvider,
		                                         cacheChangeTracker);
	}

	/**
	 * Always hands back the one shared static instance.
	 */
	@Override
	protected CombinedPointAndFigureSequence getNullDataSequence() {
		return NULL_DATA_SEQUENCE;
	}
}
