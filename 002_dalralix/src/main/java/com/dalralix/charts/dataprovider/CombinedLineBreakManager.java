/*
 * Builds the line-break variant of the combined data manager. It creates a buffered line-break
 * provider, then an indicator provider that reads from that same buffered provider. The two
 * sequences are wrapped into a CombinedLineBreakSequence. All other behaviour comes from the
 * price-range manager base.
 */
package com.dalralix.charts.dataprovider;

import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.change.ICacheChangeTracker;
import com.dalralix.charts.data.datacache.nlinebreak.LineBreakData;
import com.dalralix.charts.dataprovider.data.TimedDataDescriptor;
import com.dalralix.charts.dataprovider.datasequence.CombinedLineBreakSequence;
import com.dalralix.charts.dataprovider.datasequence.indicator.IIndicatorDataSequence;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedLineBreakSequence;
import com.dalralix.charts.dataprovider.indicator.provider.LineBreakIndicatorDataProvider;
import com.dalralix.charts.dataprovider.timed.BufferedLineBreakProvider;

/**
 * Ties the generic roles to LineBreakData bars, the buffered and combined line-break sequences,
 * and the matching providers.
 */
public class CombinedLineBreakManager
	extends AbstractCombinedPriceRangeManager<LineBreakData, BufferedLineBreakSequence, CombinedLineBreakSequence,
	BufferedLineBreakProvider, LineBreakIndicatorDataProvider> {

	/**
	 * Takes maxSequenceSize before time and forwards both unchanged to the superclass.
	 */
	public CombinedLineBreakManager(TimedDataDescriptor dataDescriptor, int maxSequenceSize, long time,
	                                IFeedDataProvider feedDataProvider, ICacheChangeTracker cacheChangeTracker) {
		super(dataDescriptor, maxSequenceSize, time, feedDataProvider, cacheChangeTracker);
	}

	/**
	 * Passes all arguments straight to the buffered provider; time is a boxed Long here.
	 */
	@Override
	protected BufferedLineBreakProvider createBufferedTimedDataProvider(TimedDataDescriptor dataDescriptor,
	                                                                    int maxSequenceSize,
	                                                                    Long time, IFeedDataProvider feedDataProvider,
	                                                                    ICacheChangeTracker cacheChangeTracker) {
		return new BufferedLineBreakProvider(dataDescriptor, maxSequenceSize, time, feedDataProvider,
		                                     cacheChangeTracker);
	}

	/**
	 * Joins the line-break bars and the indicator values into one combined sequence.
	 */
	@Override
	protected CombinedLineBreakSequence createDataSequence(BufferedLineBreakSequence timedDataSequence,
	                                                       IIndicatorDataSequence indicatorDataSequence) {
		return new CombinedLineBreakSequence(timedDataSequence, indicatorDataSequence);
	}

	/**
	 * The buffered provider passed in becomes the indicator provider's data source, so it must be
	 * created first.
	 */
	@Override
	protected LineBreakIndicatorDataProvider createIndicatorDataProvider(IFeedDataProvider feedDataProvider,
	                                                                     BufferedLineBreakProvider dataProvider, ICacheChangeTracker cacheChangeTracker) {
		return new LineBreakIndicatorDataProvider(dataProvider, feedDataProvider, cacheChangeTracker);
	}
}
