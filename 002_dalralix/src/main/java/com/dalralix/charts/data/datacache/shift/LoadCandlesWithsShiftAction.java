/*
 * Loads candles of a shifted period (daily or longer, with a non-zero time-zone offset) by
 * splitting the requested range into small-period and large-period intervals and loading each
 * interval from a buffer for its period. The constructor narrows the range to where both periods
 * have data, then builds a listener that feeds every loaded candle into a MultiperiodCandleCreator
 * bound to the caller's listener. run() requests the intervals in the order
 * LoadCandlesWithShiftUtils returns them, so the creator receives both periods' candles in one
 * time sequence, and it reports the outcome through the progress listener.
 */
package com.dalralix.charts.data.datacache.shift;

import com.dalralix.api.Filter;
import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.charts.data.datacache.CandleData;
import com.dalralix.charts.data.datacache.CurvesDataLoader;
import com.dalralix.charts.data.datacache.DataCacheException;
import com.dalralix.charts.data.datacache.DataCacheUtils;
import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.ILoadingProgressListener;
import com.dalralix.charts.data.datacache.LiveFeedListener;
import com.dalralix.charts.data.datacache.priceaggregation.TimeDataUtils;
import com.dalralix.charts.data.datacache.wrapper.TimeInterval;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoadCandlesWithsShiftAction implements Runnable {

    private final static Logger LOGGER = LoggerFactory.getLogger(LoadCandlesWithsShiftAction.class);

    private IFeedDataProvider feedDataProvider;
    private Instrument instrument;
    private Period desiredPeriod;
    private OfferSide offerSide;
    private long initFrom;
    private long initTo;
    private LiveFeedListener candleListener;
    private ILoadingProgressListener loadingProgress;
    private boolean blocking;
    private CurvesDataLoader.IntraperiodExistsPolicy intraperiodExistsPolicy;
    private boolean loadFromChunkStart;
    private final Filter filter;

    private LiveFeedListener temporaryListener;

    public LoadCandlesWithsShiftAction(IFeedDataProvider feedDataProvider, 
            Instrument instrument, 
            Period period, 
            Filter filter,
            OfferSide offerSide, 
            long from, 
            long to,
            LiveFeedListener candleListener,
            ILoadingProgressListener loadingProgress,
            boolean blocking, 
            CurvesDataLoader.IntraperiodExistsPolicy intraperiodExistsPolicy,
            boolean loadFromChunkStart
            ) {
        // Because && binds tighter than ||, this rejects any period shorter than daily and,
        // separately, any period whose time zone has both reversed offsets at zero, which is the
        // zero shift the message refers to.
        if(period.getInterval() < Period.DAILY.getInterval() || period.getJFTimeZone().getReversedStandardOffset() == 0 && period.getJFTimeZone().getReversedDaylightOffset() == 0) { 
            throw new IllegalArgumentException("Invalid period or shift for LoadDailyPlusShiftAction! Period must be at least Period.DAILY or larger AND period shift cannot be 0.");
        }
        this.feedDataProvider = feedDataProvider;
        this.instrument = instrument;
        this.desiredPeriod = period;
        this.offerSide = offerSide;
        this.initFrom = from;
        this.initTo = to;
        this.candleListener = candleListener;
        this.loadingProgress = loadingProgress;
        this.blocking = blocking;
        this.intraperiodExistsPolicy = intraperiodExistsPolicy;
        this.loadFromChunkStart = loadFromChunkStart;
        this.filter = filter;

        // Must run after the field assignments: adjustTimes reads feedDataProvider, instrument and
        // desiredPeriod, and initTemporaryListener captures candleListener, instrument,
        // desiredPeriod and offerSide.
        adjustTimes(period, from, to);
        initTemporaryListener();
    }

    /**
     * Narrows the stored range: initFrom is raised to the first desired-candle start at or after
     * the earliest time both periods have data, and initTo may move to the last small candle of
     * the desired candle that contains to.
     */
    private void adjustTimes(Period period, long from, long to) {
        long largeCandleStartTime = DataCacheUtils.getCandleStartFast(desiredPeriod, from);
        Period smallPeriod = TimeDataUtils.getSmallPeriod(desiredPeriod);
        Period largePeriod = Period.getBasicPeriodForCustom(desiredPeriod);
        long firstTimeOfSmallCandle = feedDataProvider.getTimeOfFirstCandle(instrument, smallPeriod);
        long firstTimeOfLargeCandle = feedDataProvider.getTimeOfFirstCandle(instrument, largePeriod);
        long firstTime = DataCacheUtils.getCandleStartFast(desiredPeriod, Math.max(firstTimeOfSmallCandle, firstTimeOfLargeCandle));
        // Rounding down can land before one period's first data, for example when data begins
        // partway through a desired candle, so the next desired candle start is used instead.
        if(firstTime < firstTimeOfSmallCandle || firstTime < firstTimeOfLargeCandle) { // the first desired candle must start after both periods have data
            firstTime = DataCacheUtils.getNextCandleStartFast(desiredPeriod, firstTime);
        }
        if(initFrom < firstTime) {
            initFrom = firstTime;
        }
        long lastTime = to;
        largeCandleStartTime = DataCacheUtils.getCandleStartFast(desiredPeriod, to);
        // When to falls inside a desired candle rather than on its start, initTo becomes that
        // candle's next start minus one small-period interval, which is the start of its last
        // small candle; when to is exactly a candle start, initTo keeps the constructor value.
        if(to > largeCandleStartTime) {
            initTo = DataCacheUtils.getNextCandleStartFast(desiredPeriod, largeCandleStartTime) - TimeDataUtils.getSmallPeriod(desiredPeriod).getInterval();
        }
    }

    private void initTemporaryListener() {
        temporaryListener = new LiveFeedListener() {
            // One creator serves both buffers through this listener, so whatever it accumulates
            // spans small and large candles alike.
            MultiperiodCandleCreator creator = new MultiperiodCandleCreator(candleListener, instrument, desiredPeriod, offerSide);
            @Override
            public void newTick(Instrument instrument, long time, double ask, double bid, double askVol, double bidVol) {
            }
            @Override
            public void newCandle(Instrument instrument, Period period, OfferSide side, long time, double open, double close, double low, double high, double vol) {
                // The incoming candle's period is passed along with it, since small and large
                // candles arrive through this same callback.
                creator.analyse(new CandleData(time, open, close, low, high, vol), period);
            }
        };
    }

    @Override
    public void run() {
        Period smallPeriod = TimeDataUtils.getSmallPeriod(desiredPeriod);
        Period largePeriod = Period.getBasicPeriodForCustom(desiredPeriod);
        long firstCandleTimeSmallInterval = feedDataProvider.getTimeOfFirstCandle(instrument, smallPeriod);
        long firstCandleTimeLargeInterval = feedDataProvider.getTimeOfFirstCandle(instrument, largePeriod);
        // If any bound or first-candle time equals Long.MAX_VALUE, the load ends at once with
        // position 0 and success false, and neither buffer is created.
        if(    initFrom == Long.MAX_VALUE || initTo == Long.MAX_VALUE 
                || firstCandleTimeSmallInterval == Long.MAX_VALUE || firstCandleTimeLargeInterval == Long.MAX_VALUE) {
            loadingProgress.dataLoaded(initFrom, initTo, 0, "Data loaded!");
            loadingProgress.loadingFinished(false, initFrom, initTo, 0, null);
            return;
        }
        // The first-candle times let getCandleIntervals raise the start again when the range
        // begins before either period has data.
        List<ShiftIntervalBean> candleIntervals = LoadCandlesWithShiftUtils.getCandleIntervals(desiredPeriod, 
                initFrom, 
                initTo, 
                firstCandleTimeSmallInterval, 
                firstCandleTimeLargeInterval
                );
        CompositeCandleBuffer bufferSmallPeriod = new CompositeCandleBuffer(feedDataProvider,
                instrument,
                smallPeriod,
                offerSide,
                temporaryListener,
                loadingProgress,
                intraperiodExistsPolicy
                );

        CompositeCandleBuffer bufferLargePeriod = new CompositeCandleBuffer(feedDataProvider,
                instrument,
                largePeriod,
                offerSide,
                temporaryListener,
                loadingProgress,
                intraperiodExistsPolicy
                );
        // Beans are loaded one at a time in list order, each from the buffer of its own period;
        // this sequential order is what lets the creator see candles chronologically.
        for(ShiftIntervalBean bean : candleIntervals) {
            CompositeCandleBuffer buffer = smallPeriod.equals(bean.getPeriod()) ? bufferSmallPeriod : bufferLargePeriod;
            try {
                buffer.loadDataFromBuffer(new TimeInterval(bean.getFrom(), bean.getTo()));
            } catch (DataCacheException e) {
                LOGGER.error(e.getMessage(), e);
                // The failing bean's start is reported as the position reached, and all remaining
                // beans are skipped.
                loadingProgress.loadingFinished(false, initFrom, initTo, bean.getFrom(), e);
                return;
            }
        }
        // On success, initTo is reported as both the loaded and the final position.
        loadingProgress.dataLoaded(initFrom, initTo, initTo, null);
        loadingProgress.loadingFinished(true, initFrom, initTo, initTo, null);
    }
}
