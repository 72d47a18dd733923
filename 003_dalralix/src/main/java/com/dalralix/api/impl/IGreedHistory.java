/*
 * Extends the history API with per-instrument lookups of current time, current bar and the last
 * tick before a time, plus a subscription check and interval and candle-count checks that can
 * throw JFException.
 */
package com.dalralix.api.impl;

import com.dalralix.api.IHistory;
import com.dalralix.api.ITick;
import com.dalralix.api.Instrument;
import com.dalralix.api.JFException;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.charts.data.datacache.CandleData;
import com.dalralix.charts.data.datacache.DataCacheException;

public interface IGreedHistory extends IHistory {
   long getCurrentTime(Instrument instrument);

   /**
    * Unlike the other lookups, this one declares the cache-level DataCacheException, so callers
    * handle cache failures directly.
    */
   CandleData getCurrentBar(Instrument instrument, Period period, OfferSide side) throws DataCacheException;

   ITick getLastTickBefore(Instrument instrument, long time) throws JFException;

   int getNumOfCandlesForwardForTimeCalculations(int numberOfCandlesBefore, int numberOfCandlesAfter);

   /**
    * These checks return nothing, so callers learn of rejection only through the exception.
    */
   void validateIntervalByPeriod(Period period, long from, long to) throws JFException;

   boolean isInstrumentSubscribed(Instrument instrument);

   void validateTimeInterval(Instrument instrument, long from, long to) throws JFException;

   void validateBeforeTimeAfter(Instrument instrument, int numberOfCandlesBefore, long time, int numberOfCandlesAfter) throws JFException;
}
