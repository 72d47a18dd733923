/*
 * Answers IHistory queries by running synchronous loads on the feed data provider and collecting
 * what the load listeners hand over into plain lists. Candle queries go through getBars, which
 * checks the interval, loads, and then drops flat candles according to the filter. The readers
 * replay such lists into the caller's listener and finish with a single loadingFinished call. Feed
 * queries switch on the descriptor's data type. They delegate to one loader pair per bar kind, one
 * by time interval and one by bar counts around a time. The shift variants pick from the end of
 * the returned list.
 */
package com.dalralix.api.impl;

import com.dalralix.api.DataType;
import com.dalralix.api.Filter;
import com.dalralix.api.IBar;
import com.dalralix.api.ICurrency;
import com.dalralix.api.IHistory;
import com.dalralix.api.ITick;
import com.dalralix.api.Instrument;
import com.dalralix.api.JFException;
import com.dalralix.api.LoadingDataListener;
import com.dalralix.api.LoadingProgressListener;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.TickBarSize;
import com.dalralix.api.feed.IKagi;
import com.dalralix.api.feed.ILineBreak;
import com.dalralix.api.feed.IPointAndFigure;
import com.dalralix.api.feed.IRangeBar;
import com.dalralix.api.feed.IRenkoBar;
import com.dalralix.api.feed.ITailoredFeedDescriptor;
import com.dalralix.api.feed.ITailoredFeedListener;
import com.dalralix.api.feed.ITickBar;
import com.dalralix.api.feed.util.KagiFeedDescriptor;
import com.dalralix.api.feed.util.LineBreakFeedDescriptor;
import com.dalralix.api.feed.util.PointAndFigureFeedDescriptor;
import com.dalralix.api.feed.util.RangeBarFeedDescriptor;
import com.dalralix.api.feed.util.RenkoFeedDescriptor;
import com.dalralix.api.feed.util.TickBarFeedDescriptor;
import com.dalralix.charts.data.datacache.CandleData;
import com.dalralix.charts.data.datacache.DataCacheException;
import com.dalralix.charts.data.datacache.DataCacheUtils;
import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.LiveFeedListener;
import com.dalralix.charts.data.datacache.LoadingProgressAdapter;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.data.datacache.kagi.IKagiLiveFeedListener;
import com.dalralix.charts.data.datacache.nisonrenko.IRenkoLiveFeedListener;
import com.dalralix.charts.data.datacache.nlinebreak.ILineBreakLiveFeedListener;
import com.dalralix.charts.data.datacache.pamanager.dataload.beforetimeafter.IPercentLoadingProgressListener;
import com.dalralix.charts.data.datacache.pamanager.dataload.beforetimeafter.PercentLoadingProgressListenerImpl;
import com.dalralix.charts.data.datacache.pnf.IPointAndFigureLiveFeedListener;
import com.dalralix.charts.data.datacache.rangebar.IPriceRangeLiveFeedListener;
import com.dalralix.charts.data.datacache.tickbar.ITickBarLiveFeedListener;
import com.dalralix.charts.data.orders.OrdersProvider;
import com.dalralix.charts.dataprovider.listener.IIndicatorDataChangeListener;
import com.dalralix.charts.dataprovider.listener.ITimedDataChangeListener;
import com.dalralix.charts.math.dataprovider.OrdersDataChangeListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The history of the data cache (candles, ticks and price aggregated bars) as strategies and
 * indicators read it, loaded through the feed data provider. Shift 0 is the candle still forming,
 * shift 1 the last completed one.
 */
public class History implements IHistory {

    private final OrdersProvider ordersProvider;
    private final ICurrency accountCurrency;
    /**
     * Protected so that subclasses load through the same provider; every read in this class goes
     * through it.
     */
    protected final IFeedDataProvider feedDataProvider;

    /**
     * Copy-on-write lists let listeners be added or removed from any thread while another thread
     * iterates over a snapshot.
     */
    private final List<ITimedDataChangeListener> dataChangeListeners = new CopyOnWriteArrayList<>();
    private final List<OrdersDataChangeListener> ordersDataChangeListeners = new CopyOnWriteArrayList<>();
    private final List<IIndicatorDataChangeListener> indicatorDataChangeListeners = new CopyOnWriteArrayList<>();

    /**
     * Only stores the collaborators; nothing is loaded until a query runs.
     */
    public History(OrdersProvider ordersProvider, ICurrency accountCurrency, IFeedDataProvider feedDataProvider) {
        this.ordersProvider = ordersProvider;
        this.accountCurrency = accountCurrency;
        this.feedDataProvider = feedDataProvider;
    }

    /**
     * @return the start of the candle that is still forming
     */
    public long getStartTimeOfCurrentBar(Instrument instrument, Period period) throws JFException {
        // Always asks for the BID side, whatever side the caller reads later, because only the
        // start time is taken from the result.
        CandleData inProgress = feedDataProvider.getInProgressCandle(instrument, period, OfferSide.BID);
        if (inProgress != null) {
            return inProgress.getTime();
        }
        // With no candle forming yet, the start is derived by getCandleStartFast from the
        // provider's current time for the instrument.
        return DataCacheUtils.getCandleStartFast(period, feedDataProvider.getCurrentTime(instrument));
    }

    /**
     * @return the candle that is still forming, null when there is none yet
     */
    public IBar getCurrentBar(Instrument instrument, Period period, OfferSide side) throws JFException {
        // May return null, and getBar passes that null on for shift 0.
        return feedDataProvider.getInProgressCandle(instrument, period, side);
    }

    @Override
    public IBar getBar(Instrument instrument, Period period, OfferSide side, int shift) throws JFException {
        // Rejected before any time arithmetic or loading takes place.
        if (shift < 0) {
            throw new JFException("Shift [" + shift + "] must not be negative");
        }
        // Shift 0 is served directly by the provider's forming candle, not by a history load.
        if (shift == 0) {
            return getCurrentBar(instrument, period, side);
        }
        // Steps from the forming candle's start to the previous candle start, then moves shift
        // candles back through getTimeForNCandlesBackFast. The result is used as both ends of the
        // interval, so the load asks for the single candle starting there.
        long barTime = DataCacheUtils.getTimeForNCandlesBackFast(period,
                DataCacheUtils.getPreviousCandleStartFast(period, getStartTimeOfCurrentBar(instrument, period)), shift);
        List<IBar> bars = getBars(instrument, period, side, barTime, barTime);
        // An empty load gives null rather than an exception.
        return bars.isEmpty() ? null : bars.get(0);
    }

    /**
     * @return the completed candles whose start lies in from..to
     */
    public List<IBar> getBars(Instrument instrument, Period period, OfferSide side, long from, long to) throws JFException {
        // Delegates with NO_FILTER, so flat candles stay in the result.
        return getBars(instrument, period, side, Filter.NO_FILTER, from, to);
    }

    /**
     * @return the candles whose start lies in from..to, without the flat candles the filter drops
     *         (WEEKENDS: those of saturday and sunday, ALL_FLATS: all candles without volume)
     */
    public List<IBar> getBars(Instrument instrument, Period period, OfferSide side, Filter filter, long from, long to)
            throws JFException {
        // Checked before loading, so a reversed interval fails with a JFException and nothing is
        // requested.
        validateTimeInterval(instrument, from, to);
        final List<IBar> bars = new ArrayList<>();
        try {
            // The load is synchronous, so when it returns CandlesListener has appended every
            // candle it received to bars. The empty progress adapter discards all progress events.
            feedDataProvider.loadCandlesDataSynched(instrument, period, side, from, to, new CandlesListener(bars),
                    new LoadingProgressAdapter() {
                    });
        } catch (DataCacheException e) {
            // Cache failures reach callers as a JFException wrapping the original exception.
            throw new JFException(e);
        }
        // A null filter is handled the same as NO_FILTER, and bars stay untouched.
        if (filter != null && filter != Filter.NO_FILTER) {
            // One GMT calendar is reused for every bar, and setTimeInMillis resets it each time.
            // Weekdays are therefore judged in GMT, not in the local time zone.
            java.util.Calendar calendar = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("GMT"));
            bars.removeIf(bar -> {
                // Bars with any nonzero volume are always kept; only flat bars can be removed.
                if (bar.getVolume() != 0) {
                    return false;
                }
                // Any filter other than NO_FILTER and ALL_FLATS that reaches this point is treated
                // as the weekend filter.
                if (filter == Filter.ALL_FLATS) {
                    return true;
                }
                // For example, a flat bar starting on a Saturday at 00:00 GMT is removed in this
                // branch, while a flat bar on a Wednesday is kept.
                calendar.setTimeInMillis(bar.getTime());
                int day = calendar.get(java.util.Calendar.DAY_OF_WEEK);
                return day == java.util.Calendar.SATURDAY || day == java.util.Calendar.SUNDAY;
            });
        }
        return bars;
    }

    /**
     * Only the order of the bounds is checked, and the instrument is not consulted. From equal to
     * to is allowed, which is the single-candle interval getBar depends on.
     */
    public void validateTimeInterval(Instrument instrument, long from, long to) throws JFException {
        if (from > to) {
            throw new JFException("Interval from [" + from + "] is after to [" + to + "]");
        }
    }

    /**
     * Rejects negative counts and a request for zero bars in total. For example, 0 before and 0
     * after fails, while 0 before and 3 after passes.
     */
    public void validateBeforeTimeAfter(Instrument instrument, int numberOfBarsBefore, long time, int numberOfBarsAfter)
            throws JFException {
        if (numberOfBarsBefore < 0 || numberOfBarsAfter < 0 || numberOfBarsBefore + numberOfBarsAfter == 0) {
            throw new JFException("Numbers of bars before [" + numberOfBarsBefore + "] and after [" + numberOfBarsAfter
                    + "] must not be negative and not both 0");
        }
    }

    @Override
    public long getBarStart(Period period, long time) throws JFException {
        return DataCacheUtils.getCandleStart(period, time);
    }

    @Override
    public long getPreviousBarStart(Period period, long time) throws JFException {
        // Normalises time to its candle start first, then asks getPreviousCandleStart for the
        // start before that.
        return DataCacheUtils.getPreviousCandleStart(period, DataCacheUtils.getCandleStart(period, time));
    }

    @Override
    public long getTimeOfLastTick(Instrument instrument) throws JFException {
        // Served straight from the provider, with no history load behind it.
        return feedDataProvider.getLastTickTime(instrument);
    }

    @Override
    public ITick getLastTick(Instrument instrument) throws JFException {
        return feedDataProvider.getLastTick(instrument);
    }

    @Override
    public void readTicks(Instrument instrument, long from, long to, final LoadingDataListener loadingDataListener,
            LoadingProgressListener loadingProgressListener) throws JFException {
        try {
            // Only ticks are forwarded to the caller; candle callbacks arriving during the tick
            // load are ignored.
            feedDataProvider.loadTicksDataSynched(instrument, from, to, new LiveFeedListener() {
                @Override
                public void newTick(Instrument instrument, long time, double ask, double bid, double askVol, double bidVol) {
                    loadingDataListener.newTick(instrument, time, ask, bid, askVol, bidVol);
                }

                @Override
                public void newCandle(Instrument instrument, Period period, OfferSide side, long time, double open,
                        double close, double low, double high, double vol) {
                }
            }, new LoadingProgressAdapter() {
            });
        } catch (DataCacheException e) {
            throw new JFException(e);
        }
        // Reached only after the synchronous load returns. A failed load throws before the
        // caller's progress listener hears anything, and the caller never receives intermediate
        // progress.
        loadingProgressListener.loadingFinished(true, from, to, to);
    }

    @Override
    public void readBars(Instrument instrument, Period period, OfferSide side, long from, long to,
            LoadingDataListener loadingDataListener, LoadingProgressListener loadingProgressListener) throws JFException {
        // Loads the whole interval into a list first and then replays it, so the listener receives
        // bars only after loading has finished.
        readBars(instrument, period, side, getBars(instrument, period, side, from, to), loadingDataListener);
        loadingProgressListener.loadingFinished(true, from, to, to);
    }

    @Override
    public void readBars(Instrument instrument, Period period, OfferSide side, Filter filter, int numberOfCandlesBefore,
            long time, int numberOfCandlesAfter, LoadingDataListener loadingDataListener,
            LoadingProgressListener loadingProgressListener) throws JFException {
        // The interval starts numberOfCandlesBefore candles back from the candle containing time.
        // With 0 before, it is computed instead with getTimeForNCandlesForwardFast(candle, 2).
        long candle = DataCacheUtils.getCandleStart(period, time);
        long from = numberOfCandlesBefore == 0 ? DataCacheUtils.getTimeForNCandlesForwardFast(period, candle, 2)
                : DataCacheUtils.getTimeForNCandlesBackFast(period, candle, numberOfCandlesBefore);
        // With 0 after, the interval ends at time's own candle; otherwise it ends
        // numberOfCandlesAfter + 1 candles forward. The filter is then applied inside getBars.
        long to = numberOfCandlesAfter == 0 ? candle : DataCacheUtils.getTimeForNCandlesForwardFast(period, candle, numberOfCandlesAfter + 1);
        readBars(instrument, period, side, getBars(instrument, period, side, filter, from, to), loadingDataListener);
        // Reports the computed from and to as the loaded interval, not the time the caller passed.
        loadingProgressListener.loadingFinished(true, from, to, to);
    }

    private static void readBars(Instrument instrument, Period period, OfferSide side, List<IBar> bars,
            LoadingDataListener loadingDataListener) {
        // Replays the bars in list order, splitting each bar's fields into the listener's
        // primitive arguments.
        for (IBar bar : bars) {
            loadingDataListener.newBar(instrument, period, side, bar.getTime(), bar.getOpen(), bar.getClose(), bar.getLow(),
                    bar.getHigh(), bar.getVolume());
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getFeedData(ITailoredFeedDescriptor<T> feedDescriptor, int shift) throws JFException {
        // Asks for shift + 1 bars before the provider's current time and none after, then picks by
        // shift from the end. For example, shift 2 on a three-bar list yields its first element.
        return (T) byShift(readFeedData(feedDescriptor, shift + 1, feedDataProvider.getCurrentTime(feedDescriptor.getInstrument()), 0), shift);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> void readFeedData(ITailoredFeedDescriptor<T> feedDescriptor, long from, long to,
            ITailoredFeedListener<T> feedListener, LoadingProgressListener loadingProgressListener) throws JFException {
        // The unchecked cast holds only while T matches the element type that the descriptor's
        // data type selects in the dispatch below.
        for (Object element : readFeedData(feedDescriptor, from, to)) {
            feedListener.onFeedData(feedDescriptor, (T) element);
        }
        loadingProgressListener.loadingFinished(true, from, to, to);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> void readFeedData(ITailoredFeedDescriptor<T> feedDescriptor, int numberOfFeedBarsBefore, long time,
            int numberOfFeedBarsAfter, ITailoredFeedListener<T> feedListener, LoadingProgressListener loadingProgressListener)
            throws JFException {
        for (Object element : readFeedData(feedDescriptor, numberOfFeedBarsBefore, time, numberOfFeedBarsAfter)) {
            feedListener.onFeedData(feedDescriptor, (T) element);
        }
        // Passes time for every argument, since this form computes no interval.
        loadingProgressListener.loadingFinished(true, time, time, time);
    }

    /**
     * Each case casts to the concrete descriptor class, so a descriptor reporting a data type
     * without being that class fails with a ClassCastException. Every loader gets a new
     * PercentLoadingProgressListenerImpl, and its progress does not reach the caller.
     */
    private List<?> readFeedData(ITailoredFeedDescriptor<?> descriptor, long from, long to) throws JFException {
        switch (descriptor.getDataType()) {
        case TIME_PERIOD_AGGREGATION:
            return getBars(descriptor.getInstrument(), descriptor.getPeriod(), descriptor.getOfferSide(), descriptor.getFilter(), from, to);
        case PRICE_RANGE_AGGREGATION:
            return getRangeBars((RangeBarFeedDescriptor) descriptor, from, to, new PercentLoadingProgressListenerImpl());
        case TICK_BAR:
            return getTickBars((TickBarFeedDescriptor) descriptor, from, to, new PercentLoadingProgressListenerImpl());
        case POINT_AND_FIGURE:
            return getPointAndFigures((PointAndFigureFeedDescriptor) descriptor, from, to, new PercentLoadingProgressListenerImpl());
        case RENKO:
            return getRenkoBars((RenkoFeedDescriptor) descriptor, from, to, new PercentLoadingProgressListenerImpl());
        case LINE_BREAK:
            return getNLineBreak((LineBreakFeedDescriptor) descriptor, from, to, new PercentLoadingProgressListenerImpl());
        case KAGI:
            return getKagi((KagiFeedDescriptor) descriptor, from, to, new PercentLoadingProgressListenerImpl());
        default:
            // Types without a case here, such as DataType.TICKS from TicksFeedDescriptor, are
            // refused.
            throw new JFException("Unsupported data type [" + descriptor.getDataType() + "]");
        }
    }

    private List<?> readFeedData(ITailoredFeedDescriptor<?> descriptor, int before, long time, int after) throws JFException {
        switch (descriptor.getDataType()) {
        case TIME_PERIOD_AGGREGATION:
            // This candle window always ends after + 1 candles forward, even when after is 0. The
            // public readBars ends at time's own candle in that case.
            long candle = DataCacheUtils.getCandleStart(descriptor.getPeriod(), time);
            return getBars(descriptor.getInstrument(), descriptor.getPeriod(), descriptor.getOfferSide(), descriptor.getFilter(),
                    before == 0 ? DataCacheUtils.getTimeForNCandlesForwardFast(descriptor.getPeriod(), candle, 2)
                            : DataCacheUtils.getTimeForNCandlesBackFast(descriptor.getPeriod(), candle, before),
                    DataCacheUtils.getTimeForNCandlesForwardFast(descriptor.getPeriod(), candle, after + 1));
        case PRICE_RANGE_AGGREGATION:
            return getRangeBars((RangeBarFeedDescriptor) descriptor, before, time, after, new PercentLoadingProgressListenerImpl());
        case TICK_BAR:
            return getTickBars((TickBarFeedDescriptor) descriptor, before, time, after, new PercentLoadingProgressListenerImpl());
        case POINT_AND_FIGURE:
            return getPointAndFigures((PointAndFigureFeedDescriptor) descriptor, before, time, after, new PercentLoadingProgressListenerImpl());
        case RENKO:
            return getRenkoBars((RenkoFeedDescriptor) descriptor, before, time, after, new PercentLoadingProgressListenerImpl());
        case LINE_BREAK:
            return getNLineBreak((LineBreakFeedDescriptor) descriptor, before, time, after, new PercentLoadingProgressListenerImpl());
        case KAGI:
            return getKagi((KagiFeedDescriptor) descriptor, before, time, after, new PercentLoadingProgressListenerImpl());
        default:
            throw new JFException("Unsupported data type [" + descriptor.getDataType() + "]");
        }
    }

    /**
     * Every loader below has the same shape: a new list, a synchronous provider call that appends
     * to it, and any DataCacheException rethrown as a JFException. Here, the cast gives bars::add
     * a listener type, so each bar is appended in the order it is delivered.
     */
    public List<IRangeBar> getRangeBars(RangeBarFeedDescriptor descriptor, long from, long to,
            IPercentLoadingProgressListener progress) throws JFException {
        final List<IRangeBar> bars = new ArrayList<>();
        try {
            feedDataProvider.getPriceAggregationDataProvider().loadPriceRangeTimeIntervalSynched(descriptor, false, from, to,
                    (IPriceRangeLiveFeedListener) bars::add, progress, true);
        } catch (DataCacheException e) {
            throw new JFException(e);
        }
        return bars;
    }

    public List<IRangeBar> getRangeBars(RangeBarFeedDescriptor descriptor, int before, long time, int after,
            IPercentLoadingProgressListener progress) throws JFException {
        final List<IRangeBar> bars = new ArrayList<>();
        try {
            // Same collection as the time form, but the window is set by bar counts around time
            // instead of by two times.
            feedDataProvider.getPriceAggregationDataProvider().loadDataSynched(descriptor, before, time, after,
                    (IPriceRangeLiveFeedListener) bars::add, progress);
        } catch (DataCacheException e) {
            throw new JFException(e);
        }
        return bars;
    }

    /**
     * @return the bar shift bars back from the last one (0 = the last one)
     */
    public IRangeBar getRangeBar(RangeBarFeedDescriptor descriptor, int shift, IPercentLoadingProgressListener progress)
            throws JFException {
        // Loads shift + 1 bars up to the current time and counts back from the last one. For
        // example, shift 1 on the list [a, b] returns a.
        return byShift(getRangeBars(descriptor, shift + 1, feedDataProvider.getCurrentTime(descriptor.getInstrument()), 0, progress), shift);
    }

    public List<ITickBar> getTickBars(TickBarFeedDescriptor descriptor, long from, long to,
            IPercentLoadingProgressListener progress) throws JFException {
        final List<ITickBar> bars = new ArrayList<>();
        try {
            feedDataProvider.getPriceAggregationDataProvider().loadTickBarTimeIntervalSynched(descriptor, false, from, to,
                    (ITickBarLiveFeedListener) bars::add, progress, true);
        } catch (DataCacheException e) {
            throw new JFException(e);
        }
        return bars;
    }

    public List<ITickBar> getTickBars(TickBarFeedDescriptor descriptor, int before, long time, int after,
            IPercentLoadingProgressListener progress) throws JFException {
        final List<ITickBar> bars = new ArrayList<>();
        try {
            feedDataProvider.getPriceAggregationDataProvider().loadDataSynched(descriptor, before, time, after,
                    (ITickBarLiveFeedListener) bars::add, progress);
        } catch (DataCacheException e) {
            throw new JFException(e);
        }
        return bars;
    }

    public ITickBar getTickBar(TickBarFeedDescriptor descriptor, int shift, IPercentLoadingProgressListener progress)
            throws JFException {
        // Uses the same shift + 1 pattern as getRangeBar.
        return byShift(getTickBars(descriptor, shift + 1, feedDataProvider.getCurrentTime(descriptor.getInstrument()), 0, progress), shift);
    }

    public ITickBar getTickBar(Instrument instrument, OfferSide offerSide, TickBarSize tickBarSize, int shift) throws JFException {
        // Builds a descriptor with a null base period, which leaves that value to
        // validateBasePeriod, and a new progress listener whose progress is not passed on.
        return getTickBar(new TickBarFeedDescriptor(instrument, tickBarSize, offerSide), shift, new PercentLoadingProgressListenerImpl());
    }

    public List<IPointAndFigure> getPointAndFigures(PointAndFigureFeedDescriptor descriptor, long from, long to,
            IPercentLoadingProgressListener progress) throws JFException {
        final List<IPointAndFigure> bars = new ArrayList<>();
        try {
            // Same time-interval collection as the range bar loader, with point and figure columns
            // as elements.
            feedDataProvider.getPriceAggregationDataProvider().loadPointAndFigureTimeIntervalSynched(descriptor, false, from, to,
                    (IPointAndFigureLiveFeedListener) bars::add, progress, true);
        } catch (DataCacheException e) {
            throw new JFException(e);
        }
        return bars;
    }

    public List<IPointAndFigure> getPointAndFigures(PointAndFigureFeedDescriptor descriptor, int before, long time, int after,
            IPercentLoadingProgressListener progress) throws JFException {
        final List<IPointAndFigure> bars = new ArrayList<>();
        try {
            feedDataProvider.getPriceAggregationDataProvider().loadDataSynched(descriptor, before, time, after,
                    (IPointAndFigureLiveFeedListener) bars::add, progress);
        } catch (DataCacheException e) {
            throw new JFException(e);
        }
        return bars;
    }

    public IPointAndFigure getPointAndFigure(PointAndFigureFeedDescriptor descriptor, int shift,
            IPercentLoadingProgressListener progress) throws JFException {
        // Same shift + 1 pattern as getRangeBar, applied to point and figure columns.
        return byShift(getPointAndFigures(descriptor, shift + 1, feedDataProvider.getCurrentTime(descriptor.getInstrument()), 0, progress), shift);
    }

    public List<IRenkoBar> getRenkoBars(RenkoFeedDescriptor descriptor, long from, long to,
            IPercentLoadingProgressListener progress) throws JFException {
        final List<IRenkoBar> bars = new ArrayList<>();
        try {
            // Same time-interval collection, delivering renko bricks through the renko listener
            // type.
            feedDataProvider.getPriceAggregationDataProvider().loadRenkoTimeIntervalSynched(descriptor, false, from, to,
                    (IRenkoLiveFeedListener) bars::add, progress, true);
        } catch (DataCacheException e) {
            throw new JFException(e);
        }
        return bars;
    }

    public List<IRenkoBar> getRenkoBars(RenkoFeedDescriptor descriptor, int before, long time, int after,
            IPercentLoadingProgressListener progress) throws JFException {
        final List<IRenkoBar> bars = new ArrayList<>();
        try {
            feedDataProvider.getPriceAggregationDataProvider().loadDataSynched(descriptor, before, time, after,
                    (IRenkoLiveFeedListener) bars::add, progress);
        } catch (DataCacheException e) {
            throw new JFException(e);
        }
        return bars;
    }

    public IRenkoBar getRenkoBar(RenkoFeedDescriptor descriptor, int shift, IPercentLoadingProgressListener progress)
            throws JFException {
        // Same shift + 1 pattern as getRangeBar, applied to renko bricks.
        return byShift(getRenkoBars(descriptor, shift + 1, feedDataProvider.getCurrentTime(descriptor.getInstrument()), 0, progress), shift);
    }

    public List<ILineBreak> getNLineBreak(LineBreakFeedDescriptor descriptor, long from, long to,
            IPercentLoadingProgressListener progress) throws JFException {
        final List<ILineBreak> bars = new ArrayList<>();
        try {
            feedDataProvider.getPriceAggregationDataProvider().loadNLineBreakTimeIntervalSynched(descriptor, false, from, to,
                    (ILineBreakLiveFeedListener) bars::add, progress, true);
        } catch (DataCacheException e) {
            throw new JFException(e);
        }
        return bars;
    }

    public List<ILineBreak> getNLineBreak(LineBreakFeedDescriptor descriptor, int before, long time, int after,
            IPercentLoadingProgressListener progress) throws JFException {
        final List<ILineBreak> bars = new ArrayList<>();
        try {
            feedDataProvider.getPriceAggregationDataProvider().loadDataSynched(descriptor, before, time, after,
                    (ILineBreakLiveFeedListener) bars::add, progress);
        } catch (DataCacheException e) {
            throw new JFException(e);
        }
        return bars;
    }

    public ILineBreak getNLineBreakBar(LineBreakFeedDescriptor descriptor, int shift, IPercentLoadingProgressListener progress)
            throws JFException {
        // Same shift + 1 pattern as getRangeBar, applied to line break bars.
        return byShift(getNLineBreak(descriptor, shift + 1, feedDataProvider.getCurrentTime(descriptor.getInstrument()), 0, progress), shift);
    }

    public List<IKagi> getKagi(KagiFeedDescriptor descriptor, long from, long to, IPercentLoadingProgressListener progress)
            throws JFException {
        final List<IKagi> bars = new ArrayList<>();
        try {
            feedDataProvider.getPriceAggregationDataProvider().loadKagiTimeIntervalSynched(descriptor, false, from, to,
                    (IKagiLiveFeedListener) bars::add, progress, true);
        } catch (DataCacheException e) {
            throw new JFException(e);
        }
        return bars;
    }

    public List<IKagi> getKagi(KagiFeedDescriptor descriptor, int before, long time, int after,
            IPercentLoadingProgressListener progress) throws JFException {
        final List<IKagi> bars = new ArrayList<>();
        try {
            feedDataProvider.getPriceAggregationDataProvider().loadDataSynched(descriptor, before, time, after,
                    (IKagiLiveFeedListener) bars::add, progress);
        } catch (DataCacheException e) {
            throw new JFException(e);
        }
        return bars;
    }

    public IKagi getKagi(KagiFeedDescriptor descriptor, int shift, IPercentLoadingProgressListener progress) throws JFException {
        // This overload, which selects by shift, relies on the overload that counts bars before
        // and after a time.
        return byShift(getKagi(descriptor, shift + 1, feedDataProvider.getCurrentTime(descriptor.getInstrument()), 0, progress), shift);
    }

    /**
     * @return the bar shift places before the last of bars, null when there are not enough
     */
    private static <B> B byShift(List<B> bars, int shift) {
        // The index size - 1 - shift counts from the end; for example, five bars with shift 1 give
        // index 3. A shift equal to or greater than the size returns null instead of throwing an
        // index error.
        return bars.size() > shift ? bars.get(bars.size() - 1 - shift) : null;
    }

    public void addDataChangeListener(ITimedDataChangeListener listener) {
        // Duplicates are kept, so adding the same listener twice stores it twice, and each remove
        // call takes out one occurrence.
        dataChangeListeners.add(listener);
    }

    public void removeDataChangeListener(ITimedDataChangeListener listener) {
        dataChangeListeners.remove(listener);
    }

    public void addOrdersDataChangeListener(OrdersDataChangeListener listener) {
        ordersDataChangeListeners.add(listener);
    }

    public void removeOrdersDataChangeListener(OrdersDataChangeListener listener) {
        ordersDataChangeListeners.remove(listener);
    }

    public void addIndicatorDataChangeListener(IIndicatorDataChangeListener listener) {
        indicatorDataChangeListeners.add(listener);
    }

    public void removeIndicatorDataChangeListener(IIndicatorDataChangeListener listener) {
        indicatorDataChangeListeners.remove(listener);
    }

    /**
     * Collects the candles a load hands on.
     */
    private static final class CandlesListener implements LiveFeedListener {
        /**
         * The same list object that getBars creates and returns, so the listener fills the
         * caller's result directly.
         */
        private final List<IBar> bars;

        CandlesListener(List<IBar> bars) {
            this.bars = bars;
        }

        @Override
        public void newTick(Instrument instrument, long time, double ask, double bid, double askVol, double bidVol) {
        }

        @Override
        public void newCandle(Instrument instrument, Period period, OfferSide side, long time, double open, double close,
                double low, double high, double vol) {
            // Wraps the primitive values in a CandleData, the IBar type the returned list holds.
            // The constructor arguments follow the callback's order: open, close, low, high,
            // volume.
            bars.add(new CandleData(time, open, close, low, high, vol));
        }
    }
}
