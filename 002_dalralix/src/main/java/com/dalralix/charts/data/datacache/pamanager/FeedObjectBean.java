/*
 * Carries the settings for loading one price-aggregation feed into the cache: a tailored feed
 * descriptor, a flag for firing the unfinished last base-period bar, an intraday time and the load
 * action to run. The instrument, offer side, interpolation descriptor and infinite-period check
 * all read through to the descriptor rather than being stored here. Equality and hashing cover all
 * four stored fields, so two beans for the same descriptor but different actions or intraday times
 * are distinct.
 */
package com.dalralix.charts.data.datacache.pamanager;

import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.feed.DataInterpolationDescriptor;
import com.dalralix.api.feed.IPriceAggregationBar;
import com.dalralix.api.feed.ITailoredFeedDescriptor;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.data.datacache.pamanager.dataload.helpactions.PAAbstractLoadToCacheAction;
import com.dalralix.charts.data.datacache.priceaggregation.IPriceAggregationCreator;
import com.dalralix.charts.data.datacache.priceaggregation.IPriceAggregationLiveFeedListener;

public class FeedObjectBean<D extends IPriceAggregationBar, L extends IPriceAggregationLiveFeedListener<D>, FD extends ITailoredFeedDescriptor<D>, K extends IPriceAggregationCreator<D, TickData, L, FD>, PC extends PAAbstractLoadToCacheAction<D, L, K, FD>> {
	
	private FD feedDescriptor;
	private boolean fireUncompletedLastBarOfBasePeriod;
	private long intradayTime;
	private PC action;
	
	/**
	 * No argument is checked; a null descriptor makes every delegating getter throw a
	 * NullPointerException.
	 */
	public FeedObjectBean(FD feedDescriptor, boolean fireUncompletedLastBarBasePeriod, long intradayTime, PC action) {

		this.feedDescriptor = feedDescriptor;
		this.fireUncompletedLastBarOfBasePeriod = fireUncompletedLastBarBasePeriod;
		this.intradayTime = intradayTime;
		this.action = action;
	}

	public PC getAction() {
		return action;
	}
	
	public DataInterpolationDescriptor getInterpolationDescriptor() {
		return feedDescriptor.getDataInterpolationDescriptor();
	}
	
	public OfferSide getOfferSide() {
		return feedDescriptor.getOfferSide();
	}
	
	public boolean isInfinitBasePeriod() {
		return Period.isInfinity(feedDescriptor.getPeriod());
	}

	public boolean isFireUncompletedLastBarOfBasePeriod() {
		return fireUncompletedLastBarOfBasePeriod;
	}

	public long getIntradayTime() {
		return intradayTime;
	}

	/**
	 * The intraday time is part of equals and hashCode, so changing it changes the bean's identity
	 * for any hash-based collection holding it.
	 */
	public void setIntradayTime(long intradayTime) {
		this.intradayTime = intradayTime;
	}

	public Instrument getInstrument() {
		return feedDescriptor.getInstrument();
	}

	@Override
	public int hashCode() {
		// Combines the four fields with the usual 31-multiplier scheme; null action or descriptor
		// contributes 0.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((action == null) ? 0 : action.hashCode());
		result = prime * result + ((feedDescriptor == null) ? 0 : feedDescriptor.hashCode());
		// Uses 1231 and 1237 for true and false, the same values Boolean.hashCode yields.
		result = prime * result + (fireUncompletedLastBarOfBasePeriod ? 1231 : 1237);
		// Folds the 64-bit time into an int by XOR-ing its halves, e.g. a time of 4294967297 (high
		// word 1, low word 1) folds to 0.
		result = prime * result + (int) (intradayTime ^ (intradayTime >>> 32));
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		FeedObjectBean other = (FeedObjectBean) obj;
		if (action == null) {
			if (other.action != null)
				return false;
		} else if (!action.equals(other.action))
			return false;
		if (feedDescriptor == null) {
			if (other.feedDescriptor != null)
				return false;
		} else if (!feedDescriptor.equals(other.feedDescriptor))
			return false;
		if (fireUncompletedLastBarOfBasePeriod != other.fireUncompletedLastBarOfBasePeriod)
			return false;
		if (intradayTime != other.intradayTime)
			return false;
		return true;
	}

	@Override
	public String toString() {
		// Leaves out the action and the intraday time, so two unequal beans can print the same.
		return "FeedObjectBean [feedDescriptor=" + feedDescriptor + ", fireUncompletedLastBarOfBasePeriod=" + fireUncompletedLastBarOfBasePeriod + "]";
	}

	
}
