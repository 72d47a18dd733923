/*
 * Mutable bundle of a Period, an OfferSide and a CandleData, with value equality over all three
 * fields. Any field may be null: equals and hashCode treat two nulls as matching, and toString
 * prints them.
 */
package com.dalralix.charts.data.datacache.wrapper;

import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.charts.data.datacache.CandleData;

public class PeriodOfferSideCandle {

	private Period period;
	private OfferSide offerSide;
	private CandleData candleData;
	
	public PeriodOfferSideCandle(Period period
			, OfferSide offerSide
			, CandleData candleData) {
		super();
		this.period = period;
		this.offerSide = offerSide;
		this.candleData = candleData;
	}

	public Period getPeriod() {
		return period;
	}

	public void setPeriod(Period period) {
		this.period = period;
	}

	public OfferSide getOfferSide() {
		return offerSide;
	}

	public void setOfferSide(OfferSide offerSide) {
		this.offerSide = offerSide;
	}

	public CandleData getCandleData() {
		return candleData;
	}

	public void setCandleData(CandleData candleData) {
		this.candleData = candleData;
	}
	
	@Override
	public String toString() {
		// Joins the fields with single spaces; a null field prints as "null".
		return "" + period + " " + offerSide + " " + candleData;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// The hash covers all three fields and uses 0 for null, to match equals. Changing a field
		// through a setter changes the hash, so an instance held in a hash-based collection must
		// not be modified.
		result = prime * result + ((candleData == null) ? 0 : candleData.hashCode());
		result = prime * result + ((offerSide == null) ? 0 : offerSide.hashCode());
		result = prime * result + ((period == null) ? 0 : period.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		PeriodOfferSideCandle other = (PeriodOfferSideCandle) obj;
		if (candleData == null) {
			if (other.candleData != null) {
				return false;
			}
		} else if (!candleData.equals(other.candleData)) {
			return false;
		}
		// OfferSide is compared by reference, while period and candleData are compared with
		// equals.
		if (offerSide != other.offerSide) {
			return false;
		}
		if (period == null) {
			if (other.period != null) {
				return false;
			}
		} else if (!period.equals(other.period)) {
			return false;
		}
		return true;
	}
	
	
}
