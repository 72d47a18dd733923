/*
 * Turns the tick stream into candles of the feed's period and keeps the finished candles whose
 * start time falls between the two rounded candle bounds. Ticks enter through analyseTick and go
 * to a FlowCustomPeriodFromTicksCreator. That creator's newCandle callback calls newCandleArrived,
 * which filters each candle and stores it in loadedData. On the first real or fake tick,
 * checkAndProcessInProgressCandle feeds the creator the earlier ticks it needs. When loading ends,
 * dataLoaded may push a zero-volume tick stamped at the next candle start. The ticksHandled flag,
 * lastAnalysedCandle and the inherited lastAnalysedTick are shared across these steps.
 */
package com.dalralix.dds2.greed.agent.strategy.tester.dataload;

import com.dalralix.api.Filter;
import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.feed.IFeedDescriptor;
import com.dalralix.api.util.DateUtils;
import com.dalralix.charts.data.datacache.CandleData;
import com.dalralix.charts.data.datacache.DataCacheUtils;
import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.IntraPeriodCandleData;
import com.dalralix.charts.data.datacache.LiveFeedListener;
import com.dalralix.charts.data.datacache.LoadingProgressAdapter;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.data.datacache.customperiod.tick.FlowCustomPeriodFromTicksCreator;
import com.dalralix.charts.data.datacache.customticks.data.ICustomTicksLoadingDescriptor;
import com.dalralix.charts.data.datacache.wrapper.ITimeInterval;

import java.util.concurrent.TimeUnit;

public class HTCandlesCreator extends AbstractHTFlowDataCreator<CandleData> {

    /**
     * Owns the candle-building state. Every tick this class sees, whether real, priming or fake,
     * must pass through it.
     */
    private final FlowCustomPeriodFromTicksCreator candlesCreator;
    private final ICustomTicksLoadingDescriptor ticksLoadingDescriptor;

    /**
     * Inclusive bounds, already passed through getCandleStartFast, that decide which built candles
     * are kept.
     */
    private final long candledFrom;
    private final long candledTo;

    /**
     * Set on the first tick, real or fake, so the priming in checkAndProcessInProgressCandle runs
     * once.
     */
    private boolean ticksHandled = false;

    /**
     * Most recent candle stored by newCandleArrived. It stays null until a candle lands inside the
     * bounds.
     */
    private CandleData lastAnalysedCandle;

    public HTCandlesCreator(IFeedDataProvider feedDataProvider, IFeedDescriptor feedDescriptor,
                            ICustomTicksLoadingDescriptor ticksLoadingDescriptor, long ticksFrom, long ticksTo, long candlesFrom, long candlesTo) {
        super(feedDataProvider, feedDescriptor, ticksFrom, ticksTo);

        this.ticksLoadingDescriptor = ticksLoadingDescriptor;

        candledFrom = DataCacheUtils.getCandleStartFast(feedDescriptor.getPeriod(), candlesFrom);
        candledTo = DataCacheUtils.getCandleStartFast(feedDescriptor.getPeriod(), candlesTo);

        // An empty range stops loading at once, so newCandleArrived then drops every candle.
        if (candledFrom > candledTo) {
            stopDataLoading();
        }

        // pass prev weekend last tick
        ITimeInterval weekend = feedDataProvider.getFilterManager().getWeekend(from);
        // Stays null when no weekend is returned for from, and then the creator starts at
        // candledFrom.
        Long ifWeekendStart = null;
        if (weekend != null) {
            long weekendStart = weekend.getStart();
            long lookFrom = weekendStart - 1;
            // Searches at most seven days back from the millisecond before the weekend starts.
            TickData tick = feedDataProvider.loadClosestToTimeTickSynched(feedDescriptor.getInstrument(), lookFrom, lookFrom - TimeUnit.DAYS.toMillis(7));
            // Having no tick there is treated as fatal, and the error message shows the test
            // interval start.
            if (tick == null) {
                throw new NullPointerException("Could not load tick before test interval start " + DateUtils.format(from));
            }
            ifWeekendStart = tick.getTime();
        }

        // The start time passed to the creator is the pre-weekend tick time when one was found,
        // otherwise candledFrom.
        candlesCreator = new FlowCustomPeriodFromTicksCreator(feedDescriptor.getInstrument(),
                feedDescriptor.getOfferSide(), feedDescriptor.getPeriod(), Filter.NO_FILTER, false,
                ifWeekendStart == null ? candledFrom : ifWeekendStart, null,
                feedDataProvider.getFilterManager());
        // Only candle events are used. Tick events from the creator are ignored because ticks are
        // fed in directly.
        candlesCreator.addListener(new LiveFeedListener() {
            @Override
            public void newCandle(Instrument instrument, Period period, OfferSide offerSide, long time, double open, double close, double low, double high, double vol) {
                newCandleArrived(time, open, close, low, high, vol);
            }

            @Override
            public void newTick(Instrument instrument, long time, double ask, double bid, double askVol, double bidVol) {

            }

        });


    }

    protected void newCandleArrived(long time, double open, double close, double low, double high, double vol) {
        // Once loading is stopped, later candles are discarded rather than added to loadedData.
        if (isLoadingStopped()) return;

        // Both ends are inclusive. With candledFrom 1000 and candledTo 5000, candles at 1000 and
        // 5000 are kept and one at 999 is dropped.
        if (candledFrom <= time && time <= candledTo) {
            IntraPeriodCandleData candle = new IntraPeriodCandleData(false, time, open, close, low, high, vol);
            loadedData.add(candle);
            lastAnalysedCandle = candle;
        }
    }


    /**
     * Primes the creator with ticks that come before the first tick handled, and updates
     * lastAnalysedTick as it goes.
     */
    private void checkAndProcessInProgressCandle(long time) {
        // The weekend is looked up for from, not for the given time.
        ITimeInterval weekend = feedDataProvider.getFilterManager().getWeekend(from);
        if (weekend != null) {
            long weekendStart = weekend.getStart();

            // Unlike the constructor's seven-day search, this looks back only one day. When
            // nothing is found, nothing is fed.
            TickData tick = feedDataProvider.loadClosestToTimeTickSynched(feedDescriptor.getInstrument(), weekendStart - 1, weekendStart - 1 - TimeUnit.DAYS.toMillis(1));
            if (tick != null) {
                lastAnalysedTick = tick;
                candlesCreator.analyseTickData(tick);
            }
        } else if (candledFrom < time) {
            // The range ends at time - 1 because analyseTick, or the fake-tick path, feeds the
            // triggering tick right after this returns. Including it would feed that tick twice.
            feedDataProvider.loadCustomTicksSynched(feedDescriptor.getInstrument(), ticksLoadingDescriptor,
                    candledFrom, time - 1, new LiveFeedListener() {
                @Override
                public void newCandle(Instrument instrument, Period period, OfferSide offerSide, long time, double open, double close, double low, double high, double vol) {
                }

                @Override
                public void newTick(Instrument instrument, long time, double ask, double bid, double askVol, double bidVol) {
                    TickData tick = new TickData(time, ask, bid, askVol, bidVol);
                    lastAnalysedTick = tick;
                    candlesCreator.analyseTickData(tick);
                }

            }
            ,
                    new LoadingProgressAdapter() {
                        // Makes the synchronous load abort as soon as this creator's loading is
                        // stopped.
                        public boolean stopJob() {
                            return HTCandlesCreator.this.isLoadingStopped();
                        }
                    });
        }
    }

    @Override
    public void dataLoaded( long from, long to ) {
        // Only the end of the loaded range matters for closing the last candle; from is ignored.
        checkAndPassTheLastFakeTick( to );
    }

    @Override
    protected void analyseTick(TickData tick) {
        // Priming must happen before the first tick reaches candlesCreator so that earlier data
        // enters the candle first.
        if (!ticksHandled) {
            ticksHandled = true;
            checkAndProcessInProgressCandle(tick.time);
        }
        candlesCreator.analyseTickData(tick);
    }

    protected void checkAndPassTheLastFakeTick( long dataLoadedTo ) {
        // Nothing is done unless some candle or tick data has already been seen.
        if (this.lastAnalysedCandle != null || getLastAnalysedDataTime() != null) {

            // The last stored candle's start time is preferred over the last tick's time.
            long lastArrivedTime = this.lastAnalysedCandle != null
                    ? this.lastAnalysedCandle.time
                            : this.lastAnalysedTick.time ;

                    // Price comes from the last tick on the feed's offer side, or else from the
                    // last candle's close. A price of 0 blocks the fake tick through the price > 0
                    // check below.
                    double price = lastAnalysedTick != null
                            ? getPrice( lastAnalysedTick )
                                    : this.lastAnalysedCandle != null
                                    ? this.lastAnalysedCandle.close
                                            : 0;

                                    // These two steps give the start of the candle that follows
                                    // the one holding dataLoadedTo.
                                    long lastCandleToBeFormedTime = DataCacheUtils.getCandleStartFast( feedDescriptor.getPeriod(), dataLoadedTo );
                                    lastCandleToBeFormedTime = DataCacheUtils.getNextCandleStartFast( feedDescriptor.getPeriod(), lastCandleToBeFormedTime );


                                    // A fake tick is sent only while loading runs, when nothing
                                    // has arrived at or after that next start, and when
                                    // dataLoadedTo reaches the millisecond just before it. For
                                    // example, if the next start is 3600000, dataLoadedTo must be
                                    // at least 3599999.
                                    if (!isLoadingStopped() && lastArrivedTime < lastCandleToBeFormedTime && lastCandleToBeFormedTime - 1 <= dataLoadedTo && price > 0) {
                                        // Bid and ask both equal the last price, and both volumes
                                        // are zero.
                                        TickData tick = new TickData( lastCandleToBeFormedTime, price, price, 0, 0 );
                                        // Priming uses the same once-only flag as analyseTick, so
                                        // whichever runs first performs it.
                                        if (!ticksHandled) {
                                            ticksHandled = true;
                                            checkAndProcessInProgressCandle(tick.time);
                                        }
                                        candlesCreator.analyseLastFakeTick( tick );
                                        // The tick's time is lowered after analysis, so the stored
                                        // last tick carries the millisecond before the next candle
                                        // start instead of that start.
                                        tick.time -= 1;
                                        this.lastAnalysedTick = tick;
                                    }
        }
    }

    private double getPrice( TickData lastAnalysedTick ) {
        // Ask is used only for ASK feeds; every other offer side uses bid.
        if( OfferSide.ASK.equals( feedDescriptor.getOfferSide() ) ){
            return lastAnalysedTick.ask;
        }
        return lastAnalysedTick.bid;
    }


    @Override
    protected CandleData getLastAnalysedBar() {
        return lastAnalysedCandle;
    }


    @Override
    protected void analyseCandle( CandleData candle ) {
        // not supported
        throw new IllegalArgumentException( "This creator is not supposed to work with candles!" );
    }

}
