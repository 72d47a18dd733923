/*
 * Stand-in for the platform's history servers: ticks, time bars (flat bars fill the periods
 * without ticks), tick bars and range bars, all computed from the ticks of the stand-in's market
 * that have happened. The bar holding an instrument's latest tick is still forming: it is shift 0
 * and the read methods leave it out. Times are UTC; weeks start on Monday.
 */
package com.dalralix.api.system.stub;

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
import com.dalralix.api.feed.util.RangeBarFeedDescriptor;
import com.dalralix.api.feed.util.TickBarFeedDescriptor;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;

final class StubHistory implements IHistory {

    /** 1970-01-05, the first Monday. */
    private static final long FIRST_MONDAY = 4 * Period.DAILY.getInterval();

    private final StubMarket market;

    StubHistory(StubMarket market) {
        this.market = market;
    }

    @Override
    public long getBarStart(Period period, long time) {
        int n = period.getNumOfUnits();
        if (period.getUnit() == null) {
            return time;
        }
        switch (period.getUnit()) {
        case Week:
            return Math.floorDiv(time - FIRST_MONDAY, period.getInterval()) * period.getInterval() + FIRST_MONDAY;
        case Month: {
            ZonedDateTime date = ZonedDateTime.ofInstant(Instant.ofEpochMilli(time), ZoneOffset.UTC);
            int month = (date.getYear() * 12 + date.getMonthValue() - 1) / n * n;
            return ZonedDateTime.of(month / 12, month % 12 + 1, 1, 0, 0, 0, 0, ZoneOffset.UTC).toInstant().toEpochMilli();
        }
        case Year: {
            int year = ZonedDateTime.ofInstant(Instant.ofEpochMilli(time), ZoneOffset.UTC).getYear() / n * n;
            return ZonedDateTime.of(year, 1, 1, 0, 0, 0, 0, ZoneOffset.UTC).toInstant().toEpochMilli();
        }
        default:
            return Math.floorDiv(time, period.getInterval()) * period.getInterval();
        }
    }

    private long getNextBarStart(Period period, long barStart) {
        ZonedDateTime date = ZonedDateTime.ofInstant(Instant.ofEpochMilli(barStart), ZoneOffset.UTC);
        switch (period.getUnit()) {
        case Month:
            return date.plusMonths(period.getNumOfUnits()).toInstant().toEpochMilli();
        case Year:
            return date.plusYears(period.getNumOfUnits()).toInstant().toEpochMilli();
        default:
            return barStart + period.getInterval();
        }
    }

    @Override
    public long getPreviousBarStart(Period period, long time) {
        return getBarStart(period, getBarStart(period, time) - 1);
    }

    @Override
    public IBar getBar(Instrument instrument, Period period, OfferSide side, int shift) {
        return atShift(getTimeBars(instrument, period, side), shift);
    }

    /**
     * 0 if the instrument has no ticks yet.
     */
    @Override
    public ITick getLastTick(Instrument instrument) {
        return market.getLastTick(instrument);
    }

    @Override
    public long getTimeOfLastTick(Instrument instrument) {
        StubTick tick = market.getLastTick(instrument);
        return tick == null ? 0 : tick.getTime();
    }

    @Override
    public void readTicks(Instrument instrument, long from, long to, LoadingDataListener loadingDataListener,
            LoadingProgressListener loadingProgressListener) {
        for (StubTick tick : market.getTicks(instrument)) {
            if (tick.getTime() >= from && tick.getTime() <= to) {
                loadingDataListener.newTick(instrument, tick.getTime(), tick.getAsk(), tick.getBid(), tick.getAskVolume(), tick.getBidVolume());
            }
        }
        loadingProgressListener.loadingFinished(true, from, to, to);
    }

    @Override
    public void readBars(Instrument instrument, Period period, OfferSide side, long from, long to,
            LoadingDataListener loadingDataListener, LoadingProgressListener loadingProgressListener) {
        for (StubBar bar : formed(getTimeBars(instrument, period, side))) {
            if (bar.getTime() >= from && bar.getTime() <= to) {
                newBar(loadingDataListener, instrument, period, side, bar);
            }
        }
        loadingProgressListener.loadingFinished(true, from, to, to);
    }

    /**
     * Only NO_FILTER is served: flat bars are always read.
     */
    @Override
    public void readBars(Instrument instrument, Period period, OfferSide side, Filter filter, int numberOfCandlesBefore,
            long time, int numberOfCandlesAfter, LoadingDataListener loadingDataListener,
            LoadingProgressListener loadingProgressListener) throws JFException {
        if (filter != Filter.NO_FILTER) {
            throw new JFException("Filter not supported: " + filter);
        }
        List<StubBar> bars = around(formed(getTimeBars(instrument, period, side)), numberOfCandlesBefore, time, numberOfCandlesAfter);
        for (StubBar bar : bars) {
            newBar(loadingDataListener, instrument, period, side, bar);
        }
        loadingProgressListener.loadingFinished(true, time, time, time);
    }

    private static void newBar(LoadingDataListener listener, Instrument instrument, Period period, OfferSide side, StubBar bar) {
        listener.newBar(instrument, period, side, bar.getTime(), bar.getOpen(), bar.getClose(), bar.getLow(), bar.getHigh(), bar.getVolume());
    }

    @Override
    public <T> T getFeedData(ITailoredFeedDescriptor<T> feedDescriptor, int shift) throws JFException {
        return atShift(getFeedBars(feedDescriptor), shift);
    }

    @Override
    public <T> void readFeedData(ITailoredFeedDescriptor<T> feedDescriptor, long from, long to,
            ITailoredFeedListener<T> feedListener, LoadingProgressListener loadingProgressListener) throws JFException {
        for (T bar : formed(getFeedBars(feedDescriptor))) {
            long time = ((IBar) bar).getTime();
            if (time >= from && time <= to) {
                feedListener.onFeedData(feedDescriptor, bar);
            }
        }
        loadingProgressListener.loadingFinished(true, from, to, to);
    }

    @Override
    public <T> void readFeedData(ITailoredFeedDescriptor<T> feedDescriptor, int numberOfFeedBarsBefore, long time,
            int numberOfFeedBarsAfter, ITailoredFeedListener<T> feedListener,
            LoadingProgressListener loadingProgressListener) throws JFException {
        for (T bar : around(formed(getFeedBars(feedDescriptor)), numberOfFeedBarsBefore, time, numberOfFeedBarsAfter)) {
            feedListener.onFeedData(feedDescriptor, bar);
        }
        loadingProgressListener.loadingFinished(true, time, time, time);
    }

    private static <T> T atShift(List<T> bars, int shift) {
        int index = bars.size() - 1 - shift;
        return index >= 0 && index < bars.size() ? bars.get(index) : null;
    }

    private static <T> List<T> formed(List<T> bars) {
        return bars.subList(0, Math.max(bars.size() - 1, 0));
    }

    /**
     * The before bars up to and including time, and the after bars after it.
     */
    private static <T> List<T> around(List<T> bars, int before, long time, int after) {
        int upToTime = 0;
        while (upToTime < bars.size() && ((IBar) bars.get(upToTime)).getTime() <= time) {
            upToTime++;
        }
        return bars.subList(Math.max(upToTime - before, 0), Math.min(upToTime + after, bars.size()));
    }

    private List<StubBar> getTimeBars(Instrument instrument, Period period, OfferSide side) {
        List<StubBar> bars = new ArrayList<>();
        StubBar bar = null;
        for (StubTick tick : market.getTicks(instrument)) {
            double price = side == OfferSide.ASK ? tick.getAsk() : tick.getBid();
            double volume = side == OfferSide.ASK ? tick.getAskVolume() : tick.getBidVolume();
            long start = getBarStart(period, tick.getTime());
            if (bar != null && bar.getTime() == start) {
                bar.add(tick.getTime(), price, volume);
                continue;
            }
            if (bar != null && period.getUnit() != null) {
                for (long flat = getNextBarStart(period, bar.getTime()); flat < start; flat = getNextBarStart(period, flat)) {
                    bars.add(new StubBar(flat, bar.getClose(), 0));
                }
            }
            bar = new StubBar(start, price, volume);
            bars.add(bar);
        }
        return bars;
    }

    @SuppressWarnings("unchecked")
    private <T> List<T> getFeedBars(ITailoredFeedDescriptor<T> feedDescriptor) throws JFException {
        List<StubBar> bars = new ArrayList<>();
        Instrument instrument;
        OfferSide side;
        int ticksPerBar = 0;
        double range = 0;
        if (feedDescriptor instanceof TickBarFeedDescriptor) {
            TickBarFeedDescriptor descriptor = (TickBarFeedDescriptor) feedDescriptor;
            instrument = descriptor.getInstrument();
            side = descriptor.getOfferSide();
            ticksPerBar = descriptor.getTickBarSize().getSize();
        } else if (feedDescriptor instanceof RangeBarFeedDescriptor) {
            RangeBarFeedDescriptor descriptor = (RangeBarFeedDescriptor) feedDescriptor;
            instrument = descriptor.getInstrument();
            side = descriptor.getOfferSide();
            range = descriptor.getPriceRange().getPipCount() * instrument.getPipValue();
        } else {
            throw new JFException("Feed not supported: " + feedDescriptor);
        }
        StubBar bar = null;
        int ticksInBar = 0;
        for (StubTick tick : market.getTicks(instrument)) {
            double price = side == OfferSide.ASK ? tick.getAsk() : tick.getBid();
            double volume = side == OfferSide.ASK ? tick.getAskVolume() : tick.getBidVolume();
            boolean full = bar == null || (ticksPerBar > 0 ? ticksInBar == ticksPerBar
                    : Math.max(bar.getHigh(), price) - Math.min(bar.getLow(), price) > range + 1e-9);
            if (full) {
                bar = new StubBar(tick.getTime(), price, volume);
                bars.add(bar);
                ticksInBar = 1;
            } else {
                bar.add(tick.getTime(), price, volume);
                ticksInBar++;
            }
        }
        return (List<T>) bars;
    }
}
