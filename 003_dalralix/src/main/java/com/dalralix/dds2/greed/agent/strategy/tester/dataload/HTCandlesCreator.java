/*
 * Builds time-period candles for one instrument, period and offer side from ticks the base class
 * loads, keeping candles whose start lies in the aligned candle range. The constructor picks the
 * creator's starting time, which is the range start or the last tick before a weekend that holds
 * the test start, and routes finished candles to newCandleArrived. On the first analysed tick,
 * checkAndProcessInProgressCandle feeds the creator earlier ticks so the first candle includes
 * prices before the test range. After each chunk, a synthetic tick closes the last candle that
 * ends within the chunk. lastAnalysedCandle and lastAnalysedTick feed getLastAnalysedDataTime.
 */
package com.dalralix.dds2.greed.agent.strategy.tester.dataload;

import com.dalralix.api.DataType;
import com.dalralix.api.Filter;
import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.feed.FeedDescriptor;
import com.dalralix.api.util.DateUtils;
import com.dalralix.charts.data.datacache.CandleData;
import com.dalralix.charts.data.datacache.DataCacheUtils;
import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.IntraPeriodCandleData;
import com.dalralix.charts.data.datacache.JForexPeriod;
import com.dalralix.charts.data.datacache.LiveFeedListener;
import com.dalralix.charts.data.datacache.LoadingProgressAdapter;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.data.datacache.customperiod.tick.FlowCustomPeriodFromTicksCreator;
import com.dalralix.charts.data.datacache.customticks.data.ICustomTicksLoadingDescriptor;
import com.dalralix.charts.data.datacache.listener.LoadingProgressListenerImpl;
import com.dalralix.charts.data.datacache.wrapper.ITimeInterval;

import java.util.concurrent.TimeUnit;

public class HTCandlesCreator extends AbstractHTFlowDataCreator<CandleData> {

    private final FlowCustomPeriodFromTicksCreator candlesCreator;
    
    /**
     * Period starts of candlesFrom and candlesTo; only candles whose start time lies in
     * [candledFrom, candledTo] are kept.
     */
    private final long candledFrom;
    private final long candledTo;
    
    /**
     * Guards the one-time priming, which runs from analyseTick or from
     * checkAndPassTheLastFakeTick, whichever sees a tick first.
     */
    private boolean ticksHandled = false;

    private CandleData lastAnalysedCandle;
    
    public HTCandlesCreator(IFeedDataProvider feedDataProvider, final Instrument instrument, final JForexPeriod jforexPeriod,
            final OfferSide offerSide, ICustomTicksLoadingDescriptor ticksLoadingDescriptor, long ticksFrom, long ticksTo,
            long candlesFrom, long candlesTo, LoadingProgressListenerImpl loadingProgressListener) {
        // The base from and to become the tick range, kept apart from the candle range computed
        // below.
        super(feedDataProvider, new FeedDescriptor(DataType.TIME_PERIOD_AGGREGATION, instrument, jforexPeriod.getPeriod(), offerSide, null, null, null, null), ticksLoadingDescriptor,
                loadingProgressListener, ticksFrom, ticksTo);
        
        this.candledFrom = DataCacheUtils.getCandleStartFast(jforexPeriod.getPeriod(), candlesFrom);
        this.candledTo = DataCacheUtils.getCandleStartFast(jforexPeriod.getPeriod(), candlesTo);
        
        // An inverted candle range raises the stop flag at once, so isLoadingFinished is true and
        // no ticks are loaded.
        if (candledFrom > candledTo) {
            loadingProgressListener.setStopJob(true);
        }
        
        Long ifWeekendStart = null;
        // Uses the tick range start, not the candle range start.
        ITimeInterval weekend = feedDataProvider.getFilterManager().getWeekend(from);
        // if the test starts within a weekend, the candle creation starts from the last tick before it
        if (weekend != null) {
            long weekendStart = weekend.getStart();

            long lookFrom = weekendStart - 1;
            // Searches back up to seven days from one millisecond before the weekend start.
            long examine = lookFrom - TimeUnit.DAYS.toMillis(7);
            // find tick
            TickData tick = feedDataProvider.loadClosestToTimeTickSynched(instrument, lookFrom, examine);

            if (tick != null) {
                ifWeekendStart = tick.getTime();
            } else {
                // Without a tick in that week the creator has no starting point, so construction
                // fails.
                throw new NullPointerException("Could not load tick before test interval start " + DateUtils.format(from));
            }
        }
        
        this.candlesCreator = new FlowCustomPeriodFromTicksCreator(instrument, offerSide, jforexPeriod.getPeriod(), Filter.NO_FILTER, false,
                ifWeekendStart == null ? candledFrom : ifWeekendStart, null, feedDataProvider.getFilterManager());
        candlesCreator.addListener(new LiveFeedListener() {

            // Tick echoes from the creator are ignored; only completed candles are handled.
            public void newTick(Instrument instrument, long time, double ask, double bid, double askVol, double bidVol) {
                // newTick should not be passed in candle data creation
            }
            
            public void newCandle(Instrument instrument, Period period, OfferSide side, long time, double open, double close, double low, double high, double vol) {
                newCandleArrived(time, open, close, low, high, vol);
            }
        });
    }
    
    /**
     * Candles outside [candledFrom, candledTo] are built but discarded, e.g. those formed from
     * priming ticks before the range; kept ones go to loadedData and become lastAnalysedCandle.
     */
    protected void newCandleArrived(long time, double open, double close, double low, double high, double vol) {
        if (loadingProgressListener.stopJob()) {
            return;
        }

        if (candledFrom <= time && time <= candledTo) {
            IntraPeriodCandleData candle = new IntraPeriodCandleData(false, time, open, close, low, high, vol);
            loadedData.add(candle);
            lastAnalysedCandle = candle;
        }
    }
    
    /**
     * With a weekend at the test start, feeds only the last tick found within one day before the
     * weekend; otherwise replays ticks from candledFrom to time - 1. Both paths update
     * lastAnalysedTick.
     */
    private void checkAndProcessInProgressCandle(long time) {
        ITimeInterval weekend = feedDataProvider.getFilterManager().getWeekend(super.from);
        if(weekend != null) {
            long weekendStart = weekend.getStart();
            TickData tick = feedDataProvider.loadClosestToTimeTickSynched(feedDescriptor.getInstrument(), weekendStart - 1, weekendStart - 1 - TimeUnit.DAYS.toMillis(1));
            if(tick != null) {
                lastAnalysedTick = tick;
                candlesCreator.analyseTickData(tick);
            }
        } else {
            // When the first tick sits exactly on candledFrom there is nothing earlier to replay.
            if(candledFrom < time) {
                super.feedDataProvider.loadCustomTicksSynched(feedDescriptor.getInstrument(), ticksLoadingDescriptor, candledFrom, time - 1, new LiveFeedListener() {

                    @Override
                    public void newTick(Instrument instrument, long time, double ask, double bid, double askVol, double bidVol) {
                        TickData tick = new TickData(time, ask, bid, askVol, bidVol);
                        lastAnalysedTick = tick;
                        candlesCreator.analyseTickData(tick);
                    }

                    @Override
                    public void newCandle(Instrument instrument, Period period, OfferSide side, long time, double open,
                            double close, double low, double high, double vol) {
                    }
                }, new LoadingProgressAdapter() {
                    @Override
                    public boolean stopJob() {
                        return loadingProgressListener.stopJob();
                    }
                });
            }
        }
    }

    @Override
    public void loadNextDataChunk(long from, long to) {
        // Runs after the chunk's real ticks, so the synthetic tick comes after them in time.
        super.loadNextDataChunk(from, to);

        checkAndPassTheLastFakeTick(to);
    }
    
    @Override
    protected void analyseTick(TickData tick) {
        if (!ticksHandled) {
            ticksHandled = true;
            // it self checks if is in progress
            checkAndProcessInProgressCandle(tick.time);
        }
        
        candlesCreator.analyseTickData(tick);
    }
    
    /**
     * Checks and completes last candle until {@code dataLoadedTo}; does nothing if last candle was already completed;
     * uses price from last tick, or close from last candle;
     */
    protected void checkAndPassTheLastFakeTick(long dataLoadedTo) {
        // With neither a candle nor a tick there is no time or price to build a tick from.
        if (lastAnalysedCandle == null && getLastAnalysedDataTime() == null) {
            // nothing can be done, no ticks were arrived
            return;
        }
        long lastArrivedTime = lastAnalysedCandle != null ? lastAnalysedCandle.time : lastAnalysedTick.time;
        // Prefers the last tick's side price, then the last close; 0 fails the price check below
        // and blocks the synthetic tick.
        double price = lastAnalysedTick != null ? getPrice(lastAnalysedTick) : (lastAnalysedCandle != null ? lastAnalysedCandle.close : 0);

        // Example with a one-hour period: dataLoadedTo 10:59:59.999 gives start 10:00, then next
        // start 11:00; since 11:00 - 1 <= dataLoadedTo, a tick at 11:00 closes the 10:00 candle.
        // With dataLoadedTo 10:30, 11:00 - 1 exceeds it and nothing is sent.
        long lastCandleToBeFormedTime = DataCacheUtils.getCandleStartFast(feedDescriptor.getPeriod(), dataLoadedTo);
        lastCandleToBeFormedTime = DataCacheUtils.getNextCandleStartFast(feedDescriptor.getPeriod(), lastCandleToBeFormedTime);
        
        // lastArrivedTime below the target keeps a candle that already reached the next period
        // from being closed twice.
        if (!loadingProgressListener.stopJob() && lastArrivedTime < lastCandleToBeFormedTime
                && lastCandleToBeFormedTime - 1 <= dataLoadedTo && price > 0) {
            TickData tick = new TickData(lastCandleToBeFormedTime, price, price, 0, 0);
            if (!ticksHandled) {
                ticksHandled = true;
                // it self checks if is in progress
                checkAndProcessInProgressCandle(tick.time);
            }
            candlesCreator.analyseLastFakeTick(tick);
            
            // Moves the remembered tick one millisecond back, onto the end of the closed candle,
            // so getLastAnalysedDataTime does not report a time inside the next period.
            tick.time -= 1;
            lastAnalysedTick = tick;
        }
    }

    private double getPrice(TickData lastAnalysedTick) {
        // ASK uses the ask price; any other side, including null, uses bid.
        if (OfferSide.ASK.equals(feedDescriptor.getOfferSide())) {
            return lastAnalysedTick.ask;
        } else {
            return lastAnalysedTick.bid;
        }
    }

    @Override
    protected CandleData getLastAnalysedBar() {
        return lastAnalysedCandle;
    }
}
