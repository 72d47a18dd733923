/*
 * Runs one history load on the calling thread. The constructor checks its arguments and turns a
 * null period into ticks. run then asks the provider's CurvesDataLoader either to pass ticks
 * straight to the listener or to return candles, which it filters and hands on one by one. The
 * progress listener hears of the end from the success path, unless
 * setCanFireLoadingFinished(false) was called before run, or from the exception path.
 */
package com.dalralix.charts.data.datacache;

import com.dalralix.api.Filter;
import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Loads the candles of a period (or the ticks, when made without a period) from from to to and
 * hands them to the listener, then finishes the progress listener. Candles the filter does not
 * let through are left out. With loadFromChunkStart the whole chunks around the interval are
 * loaded into the cache first.
 */
public class LoadDataAction extends LoadProgressingAction implements Runnable {

    private static final Logger LOGGER = LoggerFactory.getLogger(LoadDataAction.class);

    private final IFeedDataProvider feedDataProvider;
    private final Instrument instrument;
    private final Period period;
    private final OfferSide offerSide;
    private final long from;
    private final long to;
    private final LiveFeedListener listener;
    private final Filter filter;
    private final CurvesDataLoader.IntraperiodExistsPolicy intraperiodExistsPolicy;
    private final boolean loadFromChunkStart;
    private boolean canFireLoadingFinished = true;

    /**
     * Throws IllegalArgumentException when instrument, listener or progress listener is null;
     * feedDataProvider, offerSide, filter and the policy are not checked.
     */
    public LoadDataAction(IFeedDataProvider feedDataProvider, Instrument instrument, Period period, OfferSide offerSide, long from, long to,
            LiveFeedListener listener, ILoadingProgressListener loadingProgress, Filter filter, boolean blocking,
            CurvesDataLoader.IntraperiodExistsPolicy intraperiodExistsPolicy, boolean loadFromChunkStart) {
        super(loadingProgress);
        if (instrument == null || listener == null || loadingProgress == null) {
            throw new IllegalArgumentException("Wrong parameters: instrument = " + instrument + ", listener = " + listener + ", loadingProgress = " + loadingProgress);
        }
        this.feedDataProvider = feedDataProvider;
        this.instrument = instrument;
        // A null period means ticks, so run takes the tick branch; passing null here loads ticks,
        // not candles.
        this.period = period == null ? Period.TICK : period;
        this.offerSide = offerSide;
        this.from = from;
        this.to = to;
        this.listener = listener;
        this.filter = filter;
        this.intraperiodExistsPolicy = intraperiodExistsPolicy;
        this.loadFromChunkStart = loadFromChunkStart;
    }

    /**
     * Passes Period.TICK and a null offer side, so for these actions the offer side only shows up
     * in the failure log message.
     */
    public LoadDataAction(IFeedDataProvider feedDataProvider, Instrument instrument, long from, long to, LiveFeedListener listener,
            ILoadingProgressListener loadingProgress, Filter filter, boolean blocking, CurvesDataLoader.IntraperiodExistsPolicy intraperiodExistsPolicy,
            boolean loadFromChunkStart) {
        this(feedDataProvider, instrument, Period.TICK, null, from, to, listener, loadingProgress, filter, blocking, intraperiodExistsPolicy,
                loadFromChunkStart);
    }

    /**
     * With false, the successful end of the load is not told to the progress listener; a failure
     * still is.
     */
    public void setCanFireLoadingFinished(boolean canFireLoadingFinished) {
        this.canFireLoadingFinished = canFireLoadingFinished;
    }

    @Override
    public void run() {
        try {
            CurvesDataLoader loader = feedDataProvider.getCurvesDataLoader();
            if (Period.TICK.equals(period)) {
                loader.loadTicks(instrument, from, to, listener, loadingProgress, intraperiodExistsPolicy);
            } else {
                // Starting at the chunk start makes the loader fetch whole chunks; the candles it
                // brings in before from are dropped by the time check below.
                long loadFrom = loadFromChunkStart ? DataCacheUtils.getChunkStartFast(period, from) : from;
                for (CandleData candle : loader.getCandles(instrument, period, offerSide, loadFrom, to, loadingProgress, intraperiodExistsPolicy)) {
                    // Checked before each candle, so a stop request ends delivery early; the
                    // stopped state also makes allDataLoaded false when the end is reported.
                    if (loadingProgress.stopJob()) {
                        break;
                    }
                    // Candles before from, or rejected by the filter manager for this period and
                    // filter, are skipped and never reach the listener.
                    if (candle.getTime() < from || !feedDataProvider.getFilterManager().matchedFilter(period, filter, candle)) {
                        continue;
                    }
                    listener.newCandle(instrument, period, offerSide, candle.time, candle.open, candle.close, candle.low, candle.high, candle.vol);
                }
            }
            if (canFireLoadingFinished) {
                // allDataLoaded is the inverse of stopJob, so a stop asked after the last candle
                // still reports the load as incomplete; current time is given as to.
                loadingProgress.loadingFinished(!loadingProgress.stopJob(), from, to, to, null);
            }
        } catch (Exception e) {
            LOGGER.error("Failed to load " + instrument + " " + period + " " + offerSide + ": " + e.getMessage(), e);
            // Any Exception, including one thrown by the listener, is reported with allDataLoaded
            // false and current time at from, even when canFireLoadingFinished is false.
            loadingProgress.loadingFinished(false, from, to, from, e);
        }
    }
}
