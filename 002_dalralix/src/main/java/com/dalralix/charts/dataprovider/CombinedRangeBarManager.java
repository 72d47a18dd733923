/*
 * Builds the range-bar variant of the combined data manager on the price-range manager base. It
 * makes a buffered range-bar provider and feeds it to a range-bar indicator provider. The two
 * resulting sequences are joined into a CombinedRangeBarSequence. Its bars are typed as
 * PriceRangeData rather than a range-bar-named class.
 */
package com.dalralix.charts.dataprovider;

import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.change.ICacheChangeTracker;
import com.dalralix.charts.data.datacache.rangebar.PriceRangeData;
import com.dalralix.charts.dataprovider.data.TimedDataDescriptor;
import com.dalralix.charts.dataprovider.datasequence.CombinedRangeBarSequence;
import com.dalralix.charts.dataprovider.datasequence.indicator.IIndicatorDataSequence;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedRangeBarSequence;
import com.dalralix.charts.dataprovider.indicator.provider.RangeBarIndicatorDataProvider;
import com.dalralix.charts.dataprovider.timed.BufferedRangeBarProvider;

/**
 * Binds the generic roles to PriceRangeData bars, the buffered and combined range-bar sequences,
 * and the matching providers.
 */
public class CombinedRangeBarManager extends AbstractCombinedPriceRangeManager<PriceRangeData, BufferedRangeBarSequence,
	CombinedRangeBarSequence, BufferedRangeBarProvider, RangeBarIndicatorDataProvider> {

	/**
	 * Expects maxSequenceSize before time, the reverse of the sequence providers' constructors.
	 */
	public CombinedRangeBarManager(TimedDataDescriptor dataDescriptor, int maxSequenceSize, long time,
	                               IFeedDataProvider feedDataProvider, ICacheChangeTracker cacheChangeTracker) {
		super(dataDescriptor, maxSequenceSize, time, feedDataProvider, cacheChangeTracker);
	}

	/**
	 * Forwards all arguments unchanged to the buffered range-bar provider; time is a boxed Long.
	 */
	@Override
	protected BufferedRangeBarProvider createBufferedTimedDataProvider(TimedDataDescriptor dataDescriptor,
	                                                                   int maxSequenceSize,
	                                                                   Long time, IFeedDataProvider feedDataProvider,
	                                                                   ICacheChangeTracker cacheChangeTracker) {
		return new BufferedRangeBarProvider(dataDescriptor, maxSequenceSize, time, feedDataProvider,
		                                    cacheChangeTracker);
	}

	/**
	 * Combines range bars with the indicator sequence computed over them into one sequence.
	 */
	@Override
	protected CombinedRangeBarSequence createDataSequence(BufferedRangeBarSequence timedDataSequence,
	                                                      IIndicatorDataSequence indicatorDataSequence) {
		return new CombinedRangeBarSequence(timedDataSequence, indicatorDataSequence);
	}

	/**
	 * The indicator provider reads from the buffered provider passed in, so both share the same
	 * range bars.
	 */
	@Override
	protected RangeBarIndicatorDataProvider createIndicatorDataProvider(IFeedDataProvider feedDataProvider,
                                                                        BufferedRangeBarProvider dataProvider, ICacheChangeTracker cacheChangeTracker) {
		return new RangeBarIndicatorDataProvider(dataProvider, feedDataProvider, cacheChangeTracker);
	}
}
