/*
 * Supplies combined candle sequences whose filter settings follow the global chart settings. At
 * construction and on every getDataSequence call while active, it reads the FILTER and DAILYFILTER
 * options. Any changes go into the current provider's descriptor, and changeDataDescriptor runs
 * before the sequence is returned. Unlike the price-range providers, its period comes from the
 * descriptor, and an exact time match sets the interval difference.
 */
package com.dalralix.charts.dataprovider;

import com.dalralix.api.Filter;
import com.dalralix.api.Period;
import com.dalralix.charts.data.datacache.CandleData;
import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.change.ICacheChangeTracker;
import com.dalralix.charts.dataprovider.data.TimedDataDescriptor;
import com.dalralix.charts.dataprovider.datasequence.CombinedCandlesSequence;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedCandlesSequence;
import com.dalralix.dds2.greed.gui.settings.ChartSettings;

public class CombinedCandlesSequenceProvider extends AbstractCombinedDataSequenceProvider<CandleData, BufferedCandlesSequence,
        CombinedCandlesSequence> {

	/**
	 * One instance built with the no-arg constructor, shared by every provider of this class as
	 * its null sequence.
	 */
	private static final CombinedCandlesSequence NULL_DATA_SEQUENCE = new CombinedCandlesSequence();

	public CombinedCandlesSequenceProvider(TimedDataDescriptor dataDescriptor, long time, int maxSequenceSize,
	                                       IFeedDataProvider feedDataProvider,
	                                       ICacheChangeTracker cacheChangeTracker) {
		super(dataDescriptor, time, maxSequenceSize, feedDataProvider, cacheChangeTracker);
		// Runs only after the superclass constructor, so that constructor sees the descriptor's
		// earlier filter values.
		dataDescriptor.setDailyFilterPeriod(getDailyFilterPeriod());
		dataDescriptor.setFilter(getFilter());
	}

	@Override
	protected ICombinedDataManager<CandleData, BufferedCandlesSequence, CombinedCandlesSequence> createDataManager() {
		return new CombinedCandlesManager(dataDescriptor, maxSequenceSize, time, feedDataProvider, cacheChangeTracker);
	}

	/**
	 * Declared final so no subclass can skip the settings sync before delegating to the
	 * superclass.
	 */
	@Override
	public final CombinedCandlesSequence getDataSequence() {
		if (isActive()) {
			TimedDataDescriptor descriptor = currentDataProvider.getDataDescriptor();
			Filter filter = getFilter();
			// Filter and period are compared by reference, so only a different instance triggers
			// the setter.
			if (descriptor.getFilter() != filter) {
				descriptor.setFilter(filter);
			}
			Period dailyFilterPeriod = getDailyFilterPeriod();
			if (descriptor.getDailyFilterPeriod() != dailyFilterPeriod) {
				descriptor.setDailyFilterPeriod(dailyFilterPeriod);
			}

			// Reloads only when the updated descriptor differs from the one in use.
			if (isDifferent(descriptor)) {
				changeDataDescriptor(descriptor);
			}
		}
		return super.getDataSequence();
	}

	private Filter getFilter() {
		return (Filter) ChartSettings.get(ChartSettings.Option.FILTER);
	}

	/**
	 * Maps the DAILYFILTER option to a daily period; any unlisted value gives DAILY. A null option
	 * value would throw NullPointerException from the enum switch.
	 */
	private Period getDailyFilterPeriod() {
		Period filterPeriod;
		switch ((ChartSettings.DailyFilter) ChartSettings.get(ChartSettings.Option.DAILYFILTER)) {
			case SKIP_SUNDAY:
				filterPeriod = Period.DAILY_SKIP_SUNDAY;
				break;
			case SUNDAY_IN_MONDAY:
				filterPeriod = Period.DAILY_SUNDAY_IN_MONDAY;
				break;
			default:
				filterPeriod = Period.DAILY;
		}
		return filterPeriod;
	}

	@Override
	protected CombinedCandlesSequence getNullDataSequence() {
		return NULL_DATA_SEQUENCE;
	}

	@Override
	protected Period getPeriod() {
		// Takes the period from the descriptor rather than a fixed TICK.
		return dataDescriptor.getPeriod();
	}

	/**
	 * If requestedTime matches a bar in the new sequence, the result is the number of bars after
	 * it. For example, in a size of 100 with a match at index 97, it returns 99 - 97 = 2. A
	 * negative index means no match, and the superclass decides.
	 */
	@Override
	protected int calculateIntervalsDifference(long requestedTime, CombinedCandlesSequence oldSequence,
	                                           CombinedCandlesSequence newSequence) {

		BufferedCandlesSequence tdsequence = newSequence.getTimedDataSequence();

		int timeIndex = tdsequence.indexOf(requestedTime);
		if (timeIndex >= 0) {
			final int lastIndex = tdsequence.size() - 1;
			return lastIndex - timeIndex;
		}

		return super.calculateIntervalsDifference(requestedTime, oldSequence, newSequence);
	}
}
