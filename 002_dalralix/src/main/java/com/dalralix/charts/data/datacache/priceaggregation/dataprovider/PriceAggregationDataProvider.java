/*
 * Turns the feed data provider's candles or ticks into price-aggregated bars by replaying them,
 * one trading session at a time, through a new flow creator chosen by the descriptor's data type.
 * Counted loads go through loadDataSynched, which the load{Type}Data methods run as a feed task,
 * and time-range loads go through loadTimeInterval on the calling thread. Both step over session
 * bounds taken from getSessionStart and getSessionEnd and call buildBars for each session. The
 * progress listener's stopJob is checked between sessions and inside each feed load, and
 * loadingFinished is called when such a load ends or fails. The only shared state is the feed data
 * provider.
 */
package com.dalralix.charts.data.datacache.priceaggregation.dataprovider;

import com.dalralix.api.DataType;
import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.feed.DataInterpolationDescriptor;
import com.dalralix.api.feed.IKagi;
import com.dalralix.api.feed.ILineBreak;
import com.dalralix.api.feed.IPointAndFigure;
import com.dalralix.api.feed.IPriceAggregationBar;
import com.dalralix.api.feed.IRangeBar;
import com.dalralix.api.feed.IRenkoBar;
import com.dalralix.api.feed.ITailoredFeedDescriptor;
import com.dalralix.api.feed.ITickBar;
import com.dalralix.api.system.ITesterClient;
import com.dalralix.charts.data.datacache.CandleData;
import com.dalralix.charts.data.datacache.DataCacheException;
import com.dalralix.charts.data.datacache.DataCacheUtils;
import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.LiveFeedListener;
import com.dalralix.charts.data.datacache.LoadingProgressAdapter;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.data.datacache.customticks.candletoticks.CloseTickCandleToTicksConverter;
import com.dalralix.charts.data.datacache.customticks.candletoticks.CubicSpLineCandleToTicksConverter;
import com.dalralix.charts.data.datacache.customticks.candletoticks.FourTicksCandleToTicksConverter;
import com.dalralix.charts.data.datacache.customticks.candletoticks.ICandleToTicksConverter;
import com.dalralix.charts.data.datacache.customticks.candletoticks.OpenTickCandleToTicksConverter;
import com.dalralix.charts.data.datacache.kagi.FlowKagiCreator;
import com.dalralix.charts.data.datacache.kagi.IKagiLiveFeedListener;
import com.dalralix.charts.data.datacache.nisonrenko.FlowRenkoCreator;
import com.dalralix.charts.data.datacache.nisonrenko.IRenkoLiveFeedListener;
import com.dalralix.charts.data.datacache.nlinebreak.FlowLineBreakCreator;
import com.dalralix.charts.data.datacache.nlinebreak.ILineBreakLiveFeedListener;
import com.dalralix.charts.data.datacache.pamanager.dataload.beforetimeafter.IPercentLoadingProgressListener;
import com.dalralix.charts.data.datacache.pnf.FlowPointAndFigureCreator;
import com.dalralix.charts.data.datacache.pnf.IPointAndFigureLiveFeedListener;
import com.dalralix.charts.data.datacache.priceaggregation.AbstractPriceAggregationData;
import com.dalralix.charts.data.datacache.priceaggregation.IPriceAggregationCreator;
import com.dalralix.charts.data.datacache.priceaggregation.IPriceAggregationLiveFeedListener;
import com.dalralix.charts.data.datacache.priceaggregation.ISessionCreator;
import com.dalralix.charts.data.datacache.rangebar.FlowPriceRangeCreator;
import com.dalralix.charts.data.datacache.rangebar.IPriceRangeLiveFeedListener;
import com.dalralix.charts.data.datacache.tickbar.FlowTickBarCreator;
import com.dalralix.charts.data.datacache.tickbar.ITickBarLiveFeedListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Builds the price-aggregated bars from the candles and ticks of the feed data provider. Bars
 * are built a trading session (the descriptor's base period) at a time from its start, as they
 * restart in each session; with the infinite base period they are built over the sessions looked
 * back at together. Session based types with a time session other than TICK are built from its
 * candles, the other types from ticks, or from ticks made of the candles of the interpolation
 * period.
 */
public class PriceAggregationDataProvider implements IPriceAggregationDataProvider {

    /**
     * Used only to log failures of loads run on a feed task, whose exceptions have no caller to
     * reach.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(PriceAggregationDataProvider.class);

    /**
     * How many sessions are looked back at for the bars before a time.
     */
    private static final int MAX_SESSIONS_BACK = 26;

    /**
     * Source of the current time, the first candle time, the candles and ticks, and the task queue
     * used for background loads.
     */
    private final IFeedDataProvider feedDataProvider;

    public PriceAggregationDataProvider(IFeedDataProvider feedDataProvider) {
        this.feedDataProvider = feedDataProvider;
    }

    @Override
    public IFeedDataProvider getFeedDataProvider() {
        return feedDataProvider;
    }

    @Override
    public void loadPriceRangeData(ITailoredFeedDescriptor<IRangeBar> feedDescriptor, int numBefore, long time, int numAfter,
            IPriceRangeLiveFeedListener listener, IPercentLoadingProgressListener progressListener) throws DataCacheException {
        // Returns before any bar is loaded; a DataCacheException from the load is logged on the
        // task instead of reaching this caller, while the progress listener still hears of it. The
        // other five load{Type}Data methods work the same way.
        loadDataInBackground(feedDescriptor, numBefore, time, numAfter, listener, progressListener);
    }

    @Override
    public void loadTickBarData(ITailoredFeedDescriptor<ITickBar> feedDescriptor, int numBefore, long time, int numAfter,
            ITickBarLiveFeedListener listener, IPercentLoadingProgressListener progressListener) throws DataCacheException {
        loadDataInBackground(feedDescriptor, numBefore, time, numAfter, listener, progressListener);
    }

    @Override
    public void loadPointAndFigureData(ITailoredFeedDescriptor<IPointAndFigure> feedDescriptor, int numBefore, long time, int numAfter,
            IPointAndFigureLiveFeedListener listener, IPercentLoadingProgressListener progressListener) throws DataCacheException {
        loadDataInBackground(feedDescriptor, numBefore, time, numAfter, listener, progressListener);
    }

    @Override
    public void loadRenkoData(ITailoredFeedDescriptor<IRenkoBar> feedDescriptor, int numBefore, long time, int numAfter,
            IRenkoLiveFeedListener listener, IPercentLoadingProgressListener progressListener) throws DataCacheException {
        loadDataInBackground(feedDescriptor, numBefore, time, numAfter, listener, progressListener);
    }

    @Override
    public void loadNLineBreakData(ITailoredFeedDescriptor<ILineBreak> feedDescriptor, int numBefore, long time, int numAfter,
            ILineBreakLiveFeedListener listener, IPercentLoadingProgressListener progressListener) throws DataCacheException {
        loadDataInBackground(feedDescriptor, numBefore, time, numAfter, listener, progressListener);
    }

    @Override
    public void loadKagiData(ITailoredFeedDescriptor<IKagi> feedDescriptor, int numBefore, long time, int numAfter,
            IKagiLiveFeedListener listener, IPercentLoadingProgressListener progressListener) throws DataCacheException {
        loadDataInBackground(feedDescriptor, numBefore, time, numAfter, listener, progressListener);
    }

    @Override
    public void loadPriceRangeTimeIntervalSynched(ITailoredFeedDescriptor<IRangeBar> feedDescriptor, boolean loadInProgressBar, long from,
            long to, IPriceRangeLiveFeedListener listener, IPercentLoadingProgressListener progressListener, boolean loadUncompletedLastBasePeriodBar)
            throws DataCacheException {
        // Runs on the calling thread, and bars reach the listener session by session as each is
        // built; the other time-interval methods below do the same.
        loadTimeInterval(feedDescriptor, from, to, listener, progressListener);
    }

    @Override
    public void loadTickBarTimeIntervalSynched(ITailoredFeedDescriptor<ITickBar> feedDescriptor, boolean loadInProgressBar, long from, long to,
            ITickBarLiveFeedListener listener, IPercentLoadingProgressListener progressListener, boolean loadUncompletedLastBasePeriodBar)
            throws DataCacheException {
        loadTimeInterval(feedDescriptor, from, to, listener, progressListener);
    }

    @Override
    public void loadPointAndFigureTimeIntervalSynched(ITailoredFeedDescriptor<IPointAndFigure> feedDescriptor, boolean loadInProgressBar,
            long from, long to, IPointAndFigureLiveFeedListener listener, IPercentLoadingProgressListener progressListener,
            boolean loadUncompletedLastBasePeriodBar) throws DataCacheException {
        loadTimeInterval(feedDescriptor, from, to, listener, progressListener);
    }

    @Override
    public void loadRenkoTimeIntervalSynched(ITailoredFeedDescriptor<IRenkoBar> feedDescriptor, boolean loadInProgressBar, long from, long to,
            IRenkoLiveFeedListener listener, IPercentLoadingProgressListener progressListener, boolean loadUncompletedLastBasePeriodBar)
            throws DataCacheException {
        loadTimeInterval(feedDescriptor, from, to, listener, progressListener);
    }

    @Override
    public void loadNLineBreakTimeIntervalSynched(ITailoredFeedDescriptor<ILineBreak> feedDescriptor, boolean loadInProgressBar, long from,
            long to, ILineBreakLiveFeedListener listener, IPercentLoadingProgressListener progressListener, boolean loadUncompletedLastBasePeriodBar)
            throws DataCacheException {
        loadTimeInterval(feedDescriptor, from, to, listener, progressListener);
    }

    @Override
    public void loadNLineBreakTimeIntervalSynched(ITailoredFeedDescriptor<ILineBreak> feedDescriptor, boolean loadInProgressBar, long from,
            long to, ILineBreakLiveFeedListener listener, IPercentLoadingProgressListener progressListener) throws DataCacheException {
        loadTimeInterval(feedDescriptor, from, to, listener, progressListener);
    }

    @Override
    public void loadKagiTimeIntervalSynched(ITailoredFeedDescriptor<IKagi> feedDescriptor, boolean loadInProgressBar, long from, long to,
            IKagiLiveFeedListener listener, IPercentLoadingProgressListener progressListener, boolean loadUncompletedLastBasePeriodBar)
            throws DataCacheException {
        loadTimeInterval(feedDescriptor, from, to, listener, progressListener);
    }

    @Override
    public void loadKagiTimeIntervalSynched(ITailoredFeedDescriptor<IKagi> feedDescriptor, boolean loadInProgressBar, long from, long to,
            IKagiLiveFeedListener listener, IPercentLoadingProgressListener progressListener) throws DataCacheException {
        loadTimeInterval(feedDescriptor, from, to, listener, progressListener);
    }

    @Override
    public ILineBreak[] loadLineBreaksForCreator(ITailoredFeedDescriptor<?> feedDescriptor, ILineBreak lastLine) {
        @SuppressWarnings("unchecked")
        List<ILineBreak> lines = loadSessionUpTo((ITailoredFeedDescriptor<ILineBreak>) feedDescriptor, lastLine);
        int lookback = feedDescriptor.getLineBreakLookback().getNumOfLines();
        // Keeps the last lookback lines, lastLine included, since loadSessionUpTo puts it at the
        // end; e.g. lookback 3 and lines a, b, c, d, lastLine give c, d, lastLine, while a session
        // of only two lines returns both.
        List<ILineBreak> result = lines.subList(Math.max(0, lines.size() - lookback), lines.size());
        return result.toArray(new ILineBreak[result.size()]);
    }

    @Override
    public IKagi[] loadKagiForCreator(ITailoredFeedDescriptor<?> feedDescriptor, IKagi lastLine) {
        @SuppressWarnings("unchecked")
        List<IKagi> lines = loadSessionUpTo((ITailoredFeedDescriptor<IKagi>) feedDescriptor, lastLine);
        // Unlike the line break case, the whole session up to lastLine is returned, not a lookback
        // tail.
        return lines.toArray(new IKagi[lines.size()]);
    }

    @Override
    public ILineBreak loadLastNLineBreak(ITailoredFeedDescriptor<ILineBreak> feedDescriptor) {
        try {
            List<ILineBreak> bars = new ArrayList<>();
            // One bar before the current time and none after, so at most one line comes back; with
            // no progress listener the load cannot be stopped and reports nothing.
            loadDataSynched(feedDescriptor, 1, feedDescriptor.getInstrument() == null ? 0 : feedDataProvider.getCurrentTime(feedDescriptor.getInstrument()), 0,
                    (ILineBreakLiveFeedListener) bars::add, null);
            // Empty when no completed line was found in the sessions looked back at; a failure
            // also gives null below.
            return bars.isEmpty() ? null : bars.get(bars.size() - 1);
        } catch (DataCacheException e) {
            return null;
        }
    }

    /**
     * @return the completed bars of the bar's session up to it, the bar included
     */
    private <D extends IPriceAggregationBar> List<D> loadSessionUpTo(ITailoredFeedDescriptor<D> feedDescriptor, D lastBar) {
        List<D> result = new ArrayList<>();
        try {
            // The build runs from the start of lastBar's session to lastBar's end time, with no
            // progress listener, so it cannot be stopped.
            long sessionStart = getSessionStart(feedDescriptor, lastBar.getTime());
            for (D bar : buildBars(feedDescriptor, sessionStart, lastBar.getEndTime(), null)) {
                // Strictly earlier: a rebuilt bar starting at lastBar's time is left out, so
                // lastBar appears once, as the object passed in.
                if (bar.getTime() < lastBar.getTime()) {
                    result.add(bar);
                }
            }
        } catch (DataCacheException e) {
            // the given bar is all there is to continue from
        }
        // Appended after the loop and also after a failure, so the result is never empty and
        // always ends with lastBar.
        result.add(lastBar);
        return result;
    }

    /**
     * Loads on a task of the feed data provider, as the charts' providers ask for bars and only then
     * tell that their load started; the progress listener hears of the end.
     */
    private <D extends IPriceAggregationBar> void loadDataInBackground(ITailoredFeedDescriptor<D> feedDescriptor, int numBefore, long time,
            int numAfter, IPriceAggregationLiveFeedListener<D> listener, IPercentLoadingProgressListener progressListener) {
        // loadDataSynched has already reported a failure to the progress listener before
        // rethrowing, so here it is only logged.
        feedDataProvider.submitFeedTask(() -> {
            try {
                loadDataSynched(feedDescriptor, numBefore, time, numAfter, listener, progressListener);
            } catch (DataCacheException e) {
                LOGGER.error("Cannot load the bars of " + feedDescriptor + ": " + e.getMessage(), e);
            }
        });
    }

    /**
     * Earlier bars come from the session holding the time and the ones before it; later bars come
     * from the rest of that session and the sessions after it, up to now.
     */
    @Override
    public <D extends IPriceAggregationBar> void loadDataSynched(ITailoredFeedDescriptor<D> feedDescriptor, int numBefore, long time, int numAfter,
            IPriceAggregationLiveFeedListener<D> listener, IPercentLoadingProgressListener progressListener) throws DataCacheException {
        try {
            Instrument instrument = feedDescriptor.getInstrument();
            long now = feedDataProvider.getCurrentTime(instrument);
            long firstTime = getFirstDataTime(feedDescriptor);
            LinkedList<D> before = new LinkedList<>();
            List<D> after = new ArrayList<>();
            // A time after now is clamped so the session holding now is built, not one that has no
            // data yet.
            long sessionStart = getSessionStart(feedDescriptor, Math.min(time, now));
            long sessionEnd = getSessionEnd(feedDescriptor, sessionStart);
            // Bars starting before time are candidates for numBefore, the rest for numAfter; the
            // end is one millisecond before the next session or now if earlier, and with the
            // infinite base period sessionEnd is Long.MAX_VALUE, so the end is now.
            for (D bar : buildBars(feedDescriptor, sessionStart, Math.min(sessionEnd - 1, now), progressListener)) {
                (bar.getTime() < time ? before : after).add(bar);
            }
            long previousStart = sessionStart;
            // Walks back until enough earlier bars exist, MAX_SESSIONS_BACK sessions have been
            // built, the first data time is reached or a stop is asked; with the infinite base
            // period each step goes back over a whole block of sessions from getSessionStart.
            for (int i = 0; before.size() < numBefore && i < MAX_SESSIONS_BACK && previousStart > firstTime && !isStopped(progressListener); i++) {
                long start = getSessionStart(feedDescriptor, previousStart - 1);
                List<D> bars = buildBars(feedDescriptor, start, previousStart - 1, progressListener);
                // Taking the session's bars newest first and adding each at the front keeps before
                // in ascending order: bars x, y, z added to a, b give x, y, z, a, b.
                for (int j = bars.size() - 1; j >= 0; j--) {
                    if (bars.get(j).getTime() < time) {
                        before.addFirst(bars.get(j));
                    }
                }
                previousStart = start;
            }
            // Later sessions are built only while fewer than numAfter bars exist and the next
            // session has begun; with the infinite base period nextStart is Long.MAX_VALUE, so the
            // loop stops at once for any earlier now.
            long nextStart = sessionEnd;
            while (after.size() < numAfter && nextStart <= now && !isStopped(progressListener)) {
                long end = getSessionEnd(feedDescriptor, nextStart);
                after.addAll(buildBars(feedDescriptor, nextStart, Math.min(end - 1, now), progressListener));
                nextStart = end;
            }
            // Only the newest numBefore earlier bars and the oldest numAfter later ones are sent,
            // earlier first; e.g. numBefore 2 with before a, b, c sends b, c. Nothing reaches the
            // listener until every session is built, so a failure delivers no bar.
            for (D bar : before.subList(Math.max(0, before.size() - numBefore), before.size())) {
                listener.newPriceData(bar);
            }
            for (D bar : after.subList(0, Math.min(numAfter, after.size()))) {
                listener.newPriceData(bar);
            }
            // A stop asked during the load is reported as not all loaded; the time stands for both
            // ends of the range.
            finish(progressListener, !isStopped(progressListener), time, time, null);
        } catch (DataCacheException e) {
            // The listener learns of the failure, with the exception, before it is rethrown to the
            // caller.
            finish(progressListener, false, time, time, e);
            throw e;
        }
    }

    /**
     * Same session walk as loadDataSynched, but bounded by times instead of counts.
     */
    private <D extends IPriceAggregationBar> void loadTimeInterval(ITailoredFeedDescriptor<D> feedDescriptor, long from, long to,
            IPriceAggregationLiveFeedListener<D> listener, IPercentLoadingProgressListener progressListener) throws DataCacheException {
        try {
            long now = feedDataProvider.getCurrentTime(feedDescriptor.getInstrument());
            // Starts at the session holding from, since a session's bars can only be built from
            // its start; sessions are walked until one starts after to or now, or a stop is asked.
            for (long start = getSessionStart(feedDescriptor, from); start <= Math.min(to, now) && !isStopped(progressListener);) {
                long end = getSessionEnd(feedDescriptor, start);
                for (D bar : buildBars(feedDescriptor, start, Math.min(end - 1, now), progressListener)) {
                    // Both ends are inclusive and only the start time is tested: with to at 10:00,
                    // a bar starting at 10:00 and ending later is still sent.
                    if (bar.getTime() >= from && bar.getTime() <= to) {
                        listener.newPriceData(bar);
                    }
                }
                // The next session starts where this one ends; with the infinite base period end
                // is Long.MAX_VALUE, so one pass covers the block from getSessionStart up to now.
                start = end;
            }
            finish(progressListener, !isStopped(progressListener), from, to, null);
        } catch (DataCacheException e) {
            finish(progressListener, false, from, to, e);
            throw e;
        }
    }

    /**
     * With no listener a load can never be stopped.
     */
    private static boolean isStopped(IPercentLoadingProgressListener progressListener) {
        return progressListener != null && progressListener.stopJob();
    }

    private static void finish(IPercentLoadingProgressListener progressListener, boolean allLoaded, long from, long to, Throwable e) {
        // Loads called with a null listener, as the creator helpers are, report nothing.
        if (progressListener != null) {
            progressListener.loadingFinished(allLoaded, from, to, to, e);
        }
    }

    private long getFirstDataTime(ITailoredFeedDescriptor<?> feedDescriptor) {
        // The first candle of the period the bars are built from bounds how far back loads go.
        long firstTime = feedDataProvider.getTimeOfFirstCandle(feedDescriptor.getInstrument(), getSourcePeriod(feedDescriptor));
        // A Long.MAX_VALUE answer becomes Long.MIN_VALUE, which removes the bound: the walk back
        // in loadDataSynched is then limited only by MAX_SESSIONS_BACK, and the clamp in
        // getSessionStart has no effect.
        return firstTime == Long.MAX_VALUE ? Long.MIN_VALUE : firstTime;
    }

    /**
     * @return the start of the bars' session around the time; with the infinite base period, the
     *         start of the sessions looked back at together
     */
    private long getSessionStart(ITailoredFeedDescriptor<?> feedDescriptor, long time) {
        // With the infinite base period the start is the session holding the time moved back
        // MAX_SESSIONS_BACK more sessions: for a time in session k it is the start of session k -
        // 26, so 27 sessions are built together, but never from before the first data time.
        if (Period.isInfinity(feedDescriptor.getPeriod())) {
            long start = DataCacheUtils.getTradingSessionStart(time, null);
            for (int i = 0; i < MAX_SESSIONS_BACK; i++) {
                start = DataCacheUtils.getTradingSessionStart(start - 1, null);
            }
            return Math.max(start, getFirstDataTime(feedDescriptor));
        }
        return DataCacheUtils.getTradingSessionStart(time, feedDescriptor.getPeriod());
    }

    private long getSessionEnd(ITailoredFeedDescriptor<?> feedDescriptor, long sessionStart) {
        if (Period.isInfinity(feedDescriptor.getPeriod())) {
            // No session end: callers cap their ranges at now, and their session loops end after
            // one step.
            return Long.MAX_VALUE;
        }
        return DataCacheUtils.getNextTradingSessionStart(sessionStart, feedDescriptor.getPeriod());
    }

    /**
     * Builds the bars of the data from from to to. All bars completed in it are returned; so is
     * the last one when the session ends with to, as its session completes it.
     */
    @SuppressWarnings("unchecked")
    private <D extends IPriceAggregationBar> List<D> buildBars(ITailoredFeedDescriptor<D> feedDescriptor, long from, long to,
            final IPercentLoadingProgressListener progressListener) throws DataCacheException {
        final List<D> bars = new ArrayList<>();
        // An empty range, such as a block start clamped to a first data time after to, builds
        // nothing.
        if (from > to) {
            return bars;
        }
        // A new creator for every call, so no bar state carries from one session or range into the
        // next and each starts afresh.
        final IPriceAggregationCreator<D, TickData, IPriceAggregationLiveFeedListener<D>, ITailoredFeedDescriptor<D>> creator =
                (IPriceAggregationCreator<D, TickData, IPriceAggregationLiveFeedListener<D>, ITailoredFeedDescriptor<D>>) createCreator(feedDescriptor);
        // the bars handed on are completed, as the creators that take them back (setupLastData) ask
        creator.addListener(bar -> {
            ((AbstractPriceAggregationData) bar).setFinishedFromTheEnd(true);
            // Bars reach the list in the order the creator completes them.
            bars.add(bar);
        });
        final Instrument instrument = feedDescriptor.getInstrument();
        final OfferSide offerSide = feedDescriptor.getOfferSide();
        final Period sourcePeriod = getSourcePeriod(feedDescriptor);
        // Passes the caller's stop request into the feed loads, so a long load can be stopped
        // partway through a range.
        LoadingProgressAdapter loadingProgress = new LoadingProgressAdapter() {
            @Override
            public boolean stopJob() {
                return isStopped(progressListener);
            }
        };
        // Ticks from from to to go to the creator one by one; candle callbacks are ignored.
        if (Period.TICK.equals(sourcePeriod)) {
            feedDataProvider.loadTicksDataSynched(instrument, from, to, new LiveFeedListener() {
                @Override
                public void newTick(Instrument instrument, long time, double ask, double bid, double askVol, double bidVol) {
                    creator.analyse(new TickData(time, ask, bid, askVol, bidVol));
                }

                @Override
                public void newCandle(Instrument instrument, Period period, OfferSide side, long time, double open, double close, double low,
                        double high, double vol) {
                }
            }, loadingProgress);
        } else {
            // Candles of the time session go whole to a creator that takes session candles;
            // otherwise each candle is split into ticks by the converter, so converter is null
            // exactly when it is not used.
            final boolean sessionCandles = sourcePeriod.equals(feedDescriptor.getTimeSession()) && creator instanceof ISessionCreator;
            final ICandleToTicksConverter converter = sessionCandles ? null : getCandleToTicksConverter(feedDescriptor, sourcePeriod);
            long lastCompleted = DataCacheUtils.getPreviousCandleStartFast(sourcePeriod, to + 1);
            feedDataProvider.loadCandlesDataSynched(instrument, sourcePeriod, offerSide, DataCacheUtils.getCandleStartFast(sourcePeriod, from),
                    lastCompleted, new LiveFeedListener() {
                        @Override
                        public void newTick(Instrument instrument, long time, double ask, double bid, double askVol, double bidVol) {
                        }

                        @Override
                        public void newCandle(Instrument instrument, Period period, OfferSide side, long time, double open, double close,
                                double low, double high, double vol) {
                            if (vol == 0) {
                                return;
                            }
                            if (sessionCandles) {
                                ((ISessionCreator<D, TickData, ?, ?>) creator).analyse(new CandleData(time, open, close, low, high, vol));
                            } else {
                                for (TickData tick : converter.splitCandle(time, open, high, low, close, vol)) {
                                    creator.analyse(tick);
                                }
                            }
                        }
                    }, loadingProgress);
        }
        D last = creator.getLastData();
        // The creator's last bar may still be open when the data runs out; it counts as completed
        // only when the session holding from ends within the range. E.g. loadDataSynched passes
        // sessionEnd - 1 for a past session, so its last bar is added, but for the current session
        // to is now and the forming bar is left out; with the infinite base period this never
        // holds.
        boolean sessionEnded = !Period.isInfinity(feedDescriptor.getPeriod())
                && getSessionEnd(feedDescriptor, DataCacheUtils.getTradingSessionStart(from, feedDescriptor.getPeriod())) - 1 <= to;
        // contains avoids a second entry when the creator has already handed the bar on.
        if (sessionEnded && last != null && !bars.contains(last)) {
            // The clone, not the creator's own object, carries the last-bar flag.
            AbstractPriceAggregationData lastBar = ((AbstractPriceAggregationData) last).clone();
            lastBar.setLastBarInTheBasePeriod(true);
            // Renko bricks marked as indication bricks are left out; every other bar, other renko
            // bricks included, is added.
            if (!(lastBar instanceof com.dalralix.charts.data.datacache.nisonrenko.RenkoData)
                    || !((com.dalralix.charts.data.datacache.nisonrenko.RenkoData) lastBar).isIndicationRenko()) {
                bars.add((D) lastBar);
            }
        }
        return bars;
    }

    private static IPriceAggregationCreator<?, TickData, ?, ?> createCreator(ITailoredFeedDescriptor<?> feedDescriptor) {
        // The data type alone picks the creator; a type not listed throws
        // IllegalArgumentException, which is not a DataCacheException and so passes through the
        // handlers in the load methods without a finish call.
        switch (feedDescriptor.getDataType()) {
        case PRICE_RANGE_AGGREGATION:
            return new FlowPriceRangeCreator(cast(feedDescriptor));
        case TICK_BAR:
            return new FlowTickBarCreator(cast(feedDescriptor));
        case POINT_AND_FIGURE:
            return new FlowPointAndFigureCreator(cast(feedDescriptor));
        case RENKO:
            return new FlowRenkoCreator(cast(feedDescriptor));
        case LINE_BREAK:
            return new FlowLineBreakCreator(cast(feedDescriptor));
        case KAGI:
            return new FlowKagiCreator(cast(feedDescriptor));
        default:
            throw new IllegalArgumentException("Not a price aggregation data type: " + feedDescriptor.getDataType());
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> ITailoredFeedDescriptor<T> cast(ITailoredFeedDescriptor<?> feedDescriptor) {
        // Lets each creator's constructor receive the descriptor typed for its own bar; nothing is
        // checked at run time.
        return (ITailoredFeedDescriptor<T>) feedDescriptor;
    }

    /**
     * @return the period of the data the bars are built from: the time session for session based
     *         types, else the interpolation period (TICK for ticks)
     */
    private static Period getSourcePeriod(ITailoredFeedDescriptor<?> feedDescriptor) {
        // Rules in order: a session based type with a time session uses it; a tick bar, or any
        // type without interpolation, uses TICK; otherwise the interpolation descriptor picks the
        // period from the price range and reversal amount. E.g. a tick bar without a time session
        // gets TICK even when it has an interpolation descriptor.
        DataType dataType = feedDescriptor.getDataType();
        if (DataCacheUtils.isTimeSessionBasedDataType(dataType) && feedDescriptor.getTimeSession() != null) {
            return feedDescriptor.getTimeSession();
        }
        DataInterpolationDescriptor interpolation = feedDescriptor.getDataInterpolationDescriptor();
        if (DataType.TICK_BAR.equals(dataType) || interpolation == null) {
            return Period.TICK;
        }
        return interpolation.getInterpolateFromPeriod(feedDescriptor.getPriceRange(), feedDescriptor.getReversalAmount());
    }

    private static ICandleToTicksConverter getCandleToTicksConverter(ITailoredFeedDescriptor<?> feedDescriptor, Period period) {
        DataInterpolationDescriptor interpolation = feedDescriptor.getDataInterpolationDescriptor();
        ITesterClient.InterpolationMethod method = interpolation == null ? null : interpolation.getInterpolationMethod();
        Instrument instrument = feedDescriptor.getInstrument();
        OfferSide offerSide = feedDescriptor.getOfferSide();
        // With no interpolation descriptor or method, and for any method not listed below, the
        // close tick converter is used; only the open tick converter is made without the period.
        if (method == null) {
            return new CloseTickCandleToTicksConverter(instrument, offerSide, period);
        }
        switch (method) {
        case OPEN_TICK:
            return new OpenTickCandleToTicksConverter(instrument, offerSide);
        case FOUR_TICKS:
            return new FourTicksCandleToTicksConverter(instrument, offerSide, period);
        case CUBIC_SPLINE:
            return new CubicSpLineCandleToTicksConverter(instrument, offerSide, period);
        default:
            return new CloseTickCandleToTicksConverter(instrument, offerSide, period);
        }
    }
}
