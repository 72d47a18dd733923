/*
 * Builds the Kagi variant of the combined data manager on top of the price-range manager base. It
 * creates a buffered Kagi provider, passes that provider into a Kagi indicator provider, and joins
 * their sequences into a CombinedKagiSequence. Only these three factory methods are defined here.
 */
package com.dalralix.charts.dataprovider;

import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.change.ICacheChangeTracker;
import com.dalralix.charts.data.datacache.kagi.KagiData;
import com.dalralix.charts.dataprovider.data.TimedDataDescriptor;
import com.dalralix.charts.dataprovider.datasequence.CombinedKagiSequence;
import com.dalralix.charts.dataprovider.datasequence.indicator.IIndicatorDataSequence;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedKagiSequence;
import com.dalralix.charts.dataprovider.indicator.provider.KagiIndicatorDataProvider;
import com.dalralix.charts.dataprovider.timed.BufferedKagiProvider;

/**
 * Binds the manager's generic roles to KagiData bars and their Kagi sequence and provider classes.
 */
public class CombinedKagiManager extends AbstractCombinedPriceRangeManager<KagiData,
	BufferedKagiSequence, CombinedKagiSequence, BufferedKagiProvider, KagiIndicatorDataProvider> {

	public CombinedKagiManager(TimedDataDescriptor dataDescriptor, int maxSequenceSize,
	                           long time, IFeedDataProvider feedDataProvider, ICacheChangeTracker cacheChangeTracker) {
		super(dataDescriptor, maxSequenceSize, time, feedDataProvider, cacheChangeTracker);
	}

	/**
	 * Forwards every argument unchanged; time arrives as a boxed Long.
	 */
	@Override
	protected BufferedKagiProvider createBufferedTimedDataProvider(TimedDataDescriptor dataDescriptor,
																   int maxSequenceSize, Long time, IFeedDataProvider feedDataProvider, ICacheChangeTracker cacheChangeTracker) {
		return new BufferedKagiProvider(dataDescriptor, maxSequenceSize, time, feedDataProvider, cacheChangeTracker);
	}
	/**
	 * Combines the buffered Kagi bars with the indicator sequence computed over them.
	 */
	@Override
	protected CombinedKagiSequence createDataSequence(BufferedKagiSequence timedDataSequence,
													  IIndicatorDataSequence indicatorDataSequence) {
		return new CombinedKagiSequence(timedDataSequence, indicatorDataSequence);
	}

	/**
	 * The indicator provider wraps the buffered Kagi provider, so indicators see the same bars the
	 * chart shows.
	 */
	@Override
	protected KagiIndicatorDataProvider createIndicatorDataProvider(IFeedDataProvider feedDataProvider,
                                                                    BufferedKagiProvider dataProvider, ICacheChangeTracker cacheChangeTracker) {
		return new KagiIndicatorDataProvider(dataProvider, feedDataProvider, cacheChangeTracker);
	}
}
