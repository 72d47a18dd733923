/*
 * Supplies combined line-break sequences by pairing a line-break manager with the price-range
 * provider base. That base fixes the candle start to the requested time and the period to TICK.
 */
package com.dalralix.charts.dataprovider;

import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.change.ICacheChangeTracker;
import com.dalralix.charts.data.datacache.nlinebreak.LineBreakData;
import com.dalralix.charts.dataprovider.data.TimedDataDescriptor;
import com.dalralix.charts.dataprovider.datasequence.CombinedLineBreakSequence;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedLineBreakSequence;

public class CombinedLineBreakSequenceProvider extends
	AbstractCombinedPriceRangeSequenceProvider<LineBreakData, BufferedLineBreakSequence, CombinedLineBreakSequence> {

	/**
	 * Single instance built with the no-arg constructor and shared across all line-break
	 * providers.
	 */
	private static final CombinedLineBreakSequence NULL_DATA_SEQUENCE = new CombinedLineBreakSequence();

	public CombinedLineBreakSequenceProvider(TimedDataDescriptor dataDescriptor, long time,
	                                         int maxSequenceSize, IFeedDataProvider feedDataProvider,
	                                         ICacheChangeTracker cacheChangeTracker) {
		super(dataDescriptor, time, maxSequenceSize, feedDataProvider, cacheChangeTracker);
	}

	/**
	 * Swaps argument order to maxSequenceSize then time, as the manager's constructor expects.
	 */
	@Override
	protected ICombinedDataManager<LineBreakData, BufferedLineBreakSequence,
		CombinedLineBreakSequence> createDataManager() {
		return new CombinedLineBreakManager(dataDescriptor, maxSequenceSize, time, feedDataProvider,
		                                    cacheChangeTracker);
	}

	/**
	 * Returns the shared static instance, never a new object.
	 */
	@Override
	protected CombinedLineBreakSequence getNullDataSequence() {
		return NULL_DATA_SEQUENCE;
	}
}
