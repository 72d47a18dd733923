/*
 * Builds the candle variant of the combined data manager. It first creates a buffered candles
 * provider, then hands that same provider to a candle indicator provider so indicators read the
 * buffered bars. Finally it wraps the resulting candle sequence and indicator sequence into one
 * CombinedCandlesSequence. Construction itself is left to the superclass.
 */
package com.dalralix.charts.dataprovider;

import com.dalralix.charts.data.datacache.CandleData;
import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.change.ICacheChangeTracker;
import com.dalralix.charts.dataprovider.data.TimedDataDescriptor;
import com.dalralix.charts.dataprovider.datasequence.CombinedCandlesSequence;
import com.dalralix.charts.dataprovider.datasequence.indicator.IIndicatorDataSequence;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedCandlesSequence;
import com.dalralix.charts.dataprovider.indicator.provider.CandleIndicatorDataProvider;
import com.dalralix.charts.dataprovider.timed.BufferedCandlesProvider;

/**
 * Fixes the five generic roles for candles: CandleData bars, BufferedCandlesSequence,
 * CombinedCandlesSequence, BufferedCandlesProvider and CandleIndicatorDataProvider.
 */
public class CombinedCandlesManager extends AbstractCombinedDataManager<CandleData, BufferedCandlesSequence, CombinedCandlesSequence,
        BufferedCandlesProvider, CandleIndicatorDataProvider> {

	/**
	 * The order here is maxSequenceSize then time, the reverse of the sequence providers'
	 * constructors, so callers must swap the two arguments.
	 */
	public CombinedCandlesManager(TimedDataDescriptor dataDescriptor, int maxSequenceSize, long time,
	                              IFeedDataProvider feedDataProvider, ICacheChangeTracker cacheChangeTracker) {
		super(dataDescriptor, maxSequenceSize, time, feedDataProvider, cacheChangeTracker);
	}

	/**
	 * Pairs a candle sequence with its indicator sequence without changing either.
	 */
	@Override
	protected CombinedCandlesSequence createDataSequence(BufferedCandlesSequence timedDataSequence,
	                                                     IIndicatorDataSequence indicatorDataSequence) {
		return new CombinedCandlesSequence(timedDataSequence, indicatorDataSequence);
	}

	/**
	 * The time parameter is a boxed Long and is passed straight through to the provider.
	 */
	@Override
	protected BufferedCandlesProvider createBufferedTimedDataProvider(TimedDataDescriptor dataDescriptor,
	                                                                  int maxSequenceSize, Long time,
	                                                                  IFeedDataProvider feedDataProvider,
	                                                                  ICacheChangeTracker cacheChangeTracker) {
		return new BufferedCandlesProvider(dataDescriptor, maxSequenceSize, time, feedDataProvider, cacheChangeTracker);
	}

	/**
	 * The indicator provider receives the buffered provider created above, so that one must exist
	 * before this is called.
	 */
	@Override
	protected CandleIndicatorDataProvider createIndicatorDataProvider(IFeedDataProvider feedDataProvider,
	                                                                  BufferedCandlesProvider dataProvider, ICacheChangeTracker cacheChangeTracker) {
		return new CandleIndicatorDataProvider(dataProvider, feedDataProvider, cacheChangeTracker);
	}
}
