/*
 * Forms ask and bid bars of the fixed PERIODS from the test's ticks. The runner calls onTick for
 * each tick; it returns the bars that tick completed and keeps them per instrument, period and
 * side, up to KEPT_BARS each, which getBar then serves. Last-tick queries are answered from the
 * custodian. readTicks and readBars go to the feed provider but clip their range at the test's
 * current time, so the strategy cannot load data from after that time. Tailored feed data and
 * reads by bar count throw JFException.
 */
package com.dalralix.dds2.greed.agent.strategy.tester;

import com.dalralix.api.Filter;
import com.dalralix.api.IBar;
import com.dalralix.api.IHistory;
import com.dalralix.api.ITick;
import com.dalralix.api.Instrument;
import com.dalralix.api.JFException;
import com.dalralix.api.LoadingDataListener;
import com.dalralix.api.LoadingProgressListener;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.feed.ITailoredFeedDescriptor;
import com.dalralix.api.feed.ITailoredFeedListener;
import com.dalralix.charts.data.datacache.CandleData;
import com.dalralix.charts.data.datacache.DataCacheUtils;
import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.ILoadingProgressListener;
import com.dalralix.charts.data.datacache.LiveFeedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * History as a strategy sees it during a test: the bars formed from the test's ticks so far, the
 * current ticks, and the platform's data up to the test's current time.
 */
public class TesterHistory implements IHistory {

    /**
     * The periods whose bars a test forms and hands to the strategy.
     */
    public static final Period[] PERIODS = { Period.ONE_MIN, Period.FIVE_MINS, Period.TEN_MINS, Period.FIFTEEN_MINS,
            Period.THIRTY_MINS, Period.ONE_HOUR, Period.FOUR_HOURS, Period.DAILY };

    /**
     * Beyond 1000 completed bars per key, the oldest is dropped, so getBar returns null for any
     * shift past 1000.
     */
    private static final int KEPT_BARS = 1000;

    private final IFeedDataProvider feedDataProvider;
    private final TesterCustodian custodian;
    /**
     * Keyed by the strings from key(). Forming bars are updated in place until their period ends.
     */
    private final Map<String, CandleData> formingBars = new HashMap<String, CandleData>();
    private final Map<String, LinkedList<IBar>> completedBars = new HashMap<String, LinkedList<IBar>>();
    /**
     * Volatile because readTicks and readBars read it without holding the monitor.
     */
    private volatile long currentTime;

    public TesterHistory(IFeedDataProvider feedDataProvider, TesterCustodian custodian) {
        this.feedDataProvider = feedDataProvider;
        this.custodian = custodian;
    }

    /**
     * A bar of both sides completed by a tick.
     */
    public static class CompletedBar {
        public final Period period;
        public final IBar askBar;
        public final IBar bidBar;

        CompletedBar(Period period, IBar askBar, IBar bidBar) {
            this.period = period;
            this.askBar = askBar;
            this.bidBar = bidBar;
        }
    }

    /**
     * Adds the tick to the forming bars; returns the bars it completed (those whose period ended
     * before the tick), shorter periods first.
     */
    public synchronized List<CompletedBar> onTick(Instrument instrument, ITick tick) {
        currentTime = tick.getTime();
        List<CompletedBar> completed = new ArrayList<CompletedBar>();
        for (Period period : PERIODS) {
            // The start of the bar that contains the tick, for this period.
            long start = barStart(period, tick.getTime());
            CandleData ask = formingBars.get(key(instrument, period, OfferSide.ASK));
            CandleData bid = formingBars.get(key(instrument, period, OfferSide.BID));
            // A forming bar with a different start means its period has ended. For example, a
            // one-minute bar started at 10:00 is completed by a tick at 10:01:05, whose start is
            // 10:01. Ask and bid bars are created together, so bid is set whenever ask is. Minutes
            // without ticks produce no bars.
            if (ask != null && ask.getTime() != start) {
                keep(instrument, period, OfferSide.ASK, ask);
                keep(instrument, period, OfferSide.BID, bid);
                completed.add(new CompletedBar(period, ask, bid));
                ask = null;
                bid = null;
            }
            // After a completion, the nulls make update start fresh bars at this tick's start.
            formingBars.put(key(instrument, period, OfferSide.ASK), update(ask, start, tick.getAsk(), tick.getAskVolume()));
            formingBars.put(key(instrument, period, OfferSide.BID), update(bid, start, tick.getBid(), tick.getBidVolume()));
        }
        return completed;
    }

    private static CandleData update(CandleData bar, long start, double price, double volume) {
        if (bar == null) {
            // A tick that opens a bar sets open, close, high and low to its price and carries its
            // volume.
            return new CandleData(start, price, price, price, price, volume);
        }
        // Changed in place, which is why getBar hands out a clone of a forming bar.
        bar.setClose(price);
        bar.setHigh(Math.max(bar.getHigh(), price));
        bar.setLow(Math.min(bar.getLow(), price));
        bar.setVolume(bar.getVolume() + volume);
        return bar;
    }

    private void keep(Instrument instrument, Period period, OfferSide side, IBar bar) {
        LinkedList<IBar> bars = completedBars.get(key(instrument, period, side));
        if (bars == null) {
            bars = new LinkedList<IBar>();
            completedBars.put(key(instrument, period, side), bars);
        }
        bars.addLast(bar);
        if (bars.size() > KEPT_BARS) {
            bars.removeFirst();
        }
    }

    private static String key(Instrument instrument, Period period, OfferSide side) {
        // Built from the three values' string forms.
        return instrument + "/" + period + "/" + side;
    }

    private static long barStart(Period period, long time) {
        return DataCacheUtils.getCandleStartFast(period, time);
    }

    /**
     * Bars exist only for PERIODS, so any other period is rejected rather than answered with
     * nothing.
     */
    private static void checkFixed(Period period) throws JFException {
        for (Period fixed : PERIODS) {
            if (fixed.equals(period)) {
                return;
            }
        }
        throw new JFException("The tester has no bars of " + period);
    }

    @Override
    public long getBarStart(Period period, long time) throws JFException {
        checkFixed(period);
        return barStart(period, time);
    }

    @Override
    public long getPreviousBarStart(Period period, long time) throws JFException {
        // For example, a one-minute period at 10:07:30 gives 10:07, so the previous bar starts at
        // 10:06.
        return getBarStart(period, time) - period.getInterval();
    }

    /**
     * Shift 0 is the bar forming now, 1 the last completed one, and so on.
     */
    @Override
    public synchronized IBar getBar(Instrument instrument, Period period, OfferSide side, int shift) throws JFException {
        checkFixed(period);
        if (shift == 0) {
            CandleData forming = formingBars.get(key(instrument, period, side));
            // A clone, because onTick keeps changing the forming bar.
            return forming == null ? null : forming.clone();
        }
        LinkedList<IBar> bars = completedBars.get(key(instrument, period, side));
        // For example, with 3 kept bars, shift 1 returns the last and shift 4 returns null.
        if (bars == null || shift > bars.size()) {
            return null;
        }
        // Returned directly, since a kept bar is never updated again.
        return bars.get(bars.size() - shift);
    }

    @Override
    public long getTimeOfLastTick(Instrument instrument) throws JFException {
        ITick tick = custodian.getLastTick(instrument);
        // Long.MIN_VALUE when the instrument has had no tick yet in the test.
        return tick == null ? Long.MIN_VALUE : tick.getTime();
    }

    @Override
    public ITick getLastTick(Instrument instrument) throws JFException {
        return custodian.getLastTick(instrument);
    }

    /**
     * The platform's ticks, up to the test's current time at most.
     */
    @Override
    public void readTicks(Instrument instrument, long from, long to, final LoadingDataListener loadingDataListener,
            LoadingProgressListener loadingProgressListener) throws JFException {
        try {
            // The end is clipped, so a request that reaches past the test's current time stops at
            // it.
            feedDataProvider.loadTicksDataSynched(instrument, from, Math.min(to, currentTime), adapt(loadingDataListener),
                    adapt(loadingProgressListener));
        } catch (Exception e) {
            throw new JFException(e);
        }
    }

    /**
     * The platform's bars that ended before the test's current time.
     */
    @Override
    public void readBars(Instrument instrument, Period period, OfferSide side, long from, long to, LoadingDataListener loadingDataListener,
            LoadingProgressListener loadingProgressListener) throws JFException {
        // This is the start of the last bar that has fully ended. For example, at 10:07:30 with
        // ONE_HOUR the current bar starts at 10:00, so bars up to the one starting at 09:00 are
        // loaded.
        long lastCompleted = getPreviousBarStart(period, currentTime);
        try {
            feedDataProvider.loadCandlesDataSynched(instrument, period, side, from, Math.min(to, lastCompleted), adapt(loadingDataListener),
                    adapt(loadingProgressListener));
        } catch (Exception e) {
            throw new JFException(e);
        }
    }

    @Override
    public void readBars(Instrument instrument, Period period, OfferSide side, Filter filter, int numberOfCandlesBefore, long time,
            int numberOfCandlesAfter, LoadingDataListener loadingDataListener, LoadingProgressListener loadingProgressListener)
            throws JFException {
        throw new JFException("The tester reads bars by time only");
    }

    @Override
    public <T> T getFeedData(ITailoredFeedDescriptor<T> feedDescriptor, int shift) throws JFException {
        throw new JFException("The tester has no feed data of " + feedDescriptor);
    }

    @Override
    public <T> void readFeedData(ITailoredFeedDescriptor<T> feedDescriptor, long from, long to, ITailoredFeedListener<T> feedListener,
            LoadingProgressListener loadingProgressListener) throws JFException {
        throw new JFException("The tester has no feed data of " + feedDescriptor);
    }

    @Override
    public <T> void readFeedData(ITailoredFeedDescriptor<T> feedDescriptor, int numberOfFeedBarsBefore, long time, int numberOfFeedBarsAfter,
            ITailoredFeedListener<T> feedListener, LoadingProgressListener loadingProgressListener) throws JFException {
        throw new JFException("The tester has no feed data of " + feedDescriptor);
    }

    /**
     * Bridges the platform loader's callbacks to the strategy's listener, passing candles on as
     * bars.
     */
    private static LiveFeedListener adapt(final LoadingDataListener listener) {
        return new LiveFeedListener() {
            @Override
            public void newTick(Instrument instrument, long time, double ask, double bid, double askVol, double bidVol) {
                listener.newTick(instrument, time, ask, bid, askVol, bidVol);
            }

            @Override
            public void newCandle(Instrument instrument, Period period, OfferSide side, long time, double open, double close, double low,
                    double high, double vol) {
                listener.newBar(instrument, period, side, time, open, close, low, high, vol);
            }
        };
    }

    /**
     * Tolerates a null listener: progress is dropped, and stopJob answers false so the load runs
     * on. The Throwable is not passed on, since the strategy's loadingFinished has no parameter
     * for it.
     */
    private static ILoadingProgressListener adapt(final LoadingProgressListener listener) {
        return new ILoadingProgressListener() {
            @Override
            public void dataLoaded(long startTime, long endTime, long currentTime, String information) {
                if (listener != null) {
                    listener.dataLoaded(startTime, endTime, currentTime, information);
                }
            }

            @Override
            public void loadingFinished(boolean allDataLoaded, long startTime, long endTime, long currentTime, Throwable e) {
                if (listener != null) {
                    listener.loadingFinished(allDataLoaded, startTime, endTime, currentTime);
                }
            }

            @Override
            public boolean stopJob() {
                return listener != null && listener.stopJob();
            }
        };
    }
}
