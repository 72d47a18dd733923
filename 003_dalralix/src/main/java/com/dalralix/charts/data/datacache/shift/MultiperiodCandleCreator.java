/*
 * Builds candles of a longer desired period from shorter candles that arrive one at a time through
 * analyse. Between calls it keeps one aggregate in progress and the end time of that aggregate's
 * bucket, so input candles must arrive in time order. Each finished candle is returned and is also
 * passed to fireNewCandle.
 */
package com.dalralix.charts.data.datacache.shift;

import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.charts.data.datacache.CandleData;
import com.dalralix.charts.data.datacache.DataCacheUtils;
import com.dalralix.charts.data.datacache.LiveFeedListener;
import com.dalralix.charts.data.datacache.customperiod.candle.CustomPeriodFromCandlesCreator;

public class MultiperiodCandleCreator extends CustomPeriodFromCandlesCreator {

    /**
     * Last instant inside the desired-period bucket being built, equal to the next bucket's start
     * minus one. It is set by startNewCandleAnalysis and compared against each input's own end.
     */
    private long currentCandleDataEndTime;

    public MultiperiodCandleCreator(LiveFeedListener liveFeedListener, Instrument instrument, Period desiredPeriod, OfferSide side) {
        super(instrument, desiredPeriod, desiredPeriod, side);
        // A null listener is skipped, and candles are still built and returned.
        if (liveFeedListener != null) {
            addListener(liveFeedListener);
        }
    }
    /**
     * Returns the finished desired-period candle when the input ends or passes the current bucket,
     * and null otherwise. The period argument is the input candle's own period and is used only to
     * work out where that input ends.
     */
    public CandleData analyse(CandleData candle, Period period) {
        if (getCurrentCandleDataUnderAnalysis() == null) {
            startNewCandleAnalysis(candle);
            // For example, with hourly buckets built from 15-minute inputs, the 10:45 input ends
            // just before 11:00. That matches the bucket end, so a single input can open the
            // bucket and close it at once.
            if (currentCandleDataEndTime == DataCacheUtils.getNextCandleStartFast(period, candle.getTime()) - 1) {
                closeCandle(getCurrentCandleDataUnderAnalysis(), candle);
                CandleData returnCandleData = finishCurrentCandleAnalysis();
                fireNewCandle(returnCandleData);
                return returnCandleData;
            }
        } else {
            if (currentCandleDataEndTime == DataCacheUtils.getNextCandleStartFast(period, candle.getTime()) - 1) {
                continueCurrentCandleAnalysis(candle, true);
                CandleData returnCandleData = finishCurrentCandleAnalysis();
                fireNewCandle(returnCandleData);
                return returnCandleData;
            } else if (currentCandleDataEndTime < candle.getTime()) {
                CandleData returnCandleData = getCurrentCandleDataUnderAnalysis();
                closeCandle(returnCandleData, candle);
                returnCandleData = finishCurrentCandleAnalysis();
                fireNewCandle(returnCandleData);
                startNewCandleAnalysis(candle);
                return returnCandleData;
            } else {
                // The input lies inside the bucket without ending it, so the aggregate grows and
                // the method returns null.
                continueCurrentCandleAnalysis(candle, false);
            }
        }
        return null;
    }
    
    /**
     * Starts a fresh aggregate aligned to the start of the bucket that holds the first input. A
     * flat first input leaves prices and volume at the CandleData defaults. For example, with an
     * hourly desired period, a first input at 10:15 gives a time of 10:00 and an end time just
     * before 11:00.
     */
    @Override
    protected void startNewCandleAnalysis(CandleData firstSmallCandle) {
        this.firstSmallCandle = firstSmallCandle;
        setCurrentCandleDataUnderAnalysis(new CandleData());
        if (!isFlat(firstSmallCandle)) {
            getCurrentCandleDataUnderAnalysis().setClose(firstSmallCandle.getClose());
            getCurrentCandleDataUnderAnalysis().setHigh(firstSmallCandle.getHigh());
            getCurrentCandleDataUnderAnalysis().setLow(firstSmallCandle.getLow());
            getCurrentCandleDataUnderAnalysis().setOpen(firstSmallCandle.getOpen());
            getCurrentCandleDataUnderAnalysis().setVolume(firstSmallCandle.getVolume());
        }
        getCurrentCandleDataUnderAnalysis().setTime(DataCacheUtils.getCandleStartFast(getDesiredPeriod(), firstSmallCandle.getTime()));
        this.currentCandleDataEndTime = DataCacheUtils.getNextCandleStartFast(getDesiredPeriod(), getCurrentCandleDataUnderAnalysis().getTime()) - 1;
    }
}
