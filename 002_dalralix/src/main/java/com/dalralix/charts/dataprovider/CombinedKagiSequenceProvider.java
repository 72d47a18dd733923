/*
 * Supplies combined Kagi sequences by plugging a Kagi manager into the price-range provider base.
 * Candle start, TICK period and interval difference all come from that base.
 */
package com.dalralix.charts.dataprovider;

import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.change.ICacheChangeTracker;
import com.dalralix.charts.data.datacache.kagi.KagiData;
import com.dalralix.charts.dataprovider.data.TimedDataDescriptor;
import com.dalralix.charts.dataprovider.datasequence.CombinedKagiSequence;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedKagiSequence;

public class CombinedKagiSequenceProvider
        extends AbstractCombinedPriceRangeSequenceProvider<KagiData, BufferedKagiSequence, CombinedKagiSequence> {

	/**
	 * Shared instance built with the no-arg constructor, returned whenever a null sequence is
	 * needed.
	 */
	private static final CombinedKagiSequence NULL_DATA_SEQUENCE = new CombinedKagiSequence();

	public CombinedKagiSequenceProvider(TimedDataDescriptor dataDescriptor,
	                                                    long time, int maxSequenceSize, IFeedDataProvider feedDataProvider,
	                                                    ICacheChangeTracker cacheChangeTracker) {
		super(dataDescriptor, time, maxSequenceSize, feedDataProvider, cacheChangeTracker);
	}

	/**
	 * Passes maxSequenceSize before time, matching the manager's constructor order rather than
	 * this class's.
	 */
	@Override
	protected ICombinedDataManager<KagiData, BufferedKagiSequence, CombinedKagiSequence> createDataManager() {
		return new CombinedKagiManager(dataDescriptor, maxSequenceSize, time, feedDataProvider,
		                               cacheChangeTracker);
	}

	/**
	 * Every call returns the same static instance.
	 */
	@Override
	protected CombinedKagiSequence getNullDataSequence() {
		return NULL_DATA_SEQUENCE;
	}

}
