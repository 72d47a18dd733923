package com.dalralix.charts.data.datacache;

import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.util.DateUtils;
import com.dalralix.charts.utils.map.ITwoKeyMap;
import com.dalralix.charts.utils.map.TwoKeyMap;
import com.dalralix.charts.utils.map.entry.ITwoKeyEntry;
import com.dalralix.dds2.greed.agent.strategy.StratUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 *     Keeps candles for all instruments, periods that only contains last tick price in all fields of value.
 *     Is used to generate flat candles filled with the last tick price for periods that are closed by timeout.
 * </p>
 */
public class FormedFlatsKeeper {
    private static final Logger LOGGER = LoggerFactory.getLogger(FormedFlatsKeeper.class);
    private ITwoKeyMap<Instrument, Period, Map<OfferSide, IntraPeriodCandleData>> firstFlatMap = new TwoKeyMap<Instrument, Period, Map<OfferSide, IntraPeriodCandleData>>();
    /**
     * Per instrument and period, the last flat time passed to addFirstFlats. It always gets a key
     * together with firstFlatMap, so lookups in one map by keys of the other find an entry.
     */
    private ITwoKeyMap<Instrument, Period, Long> intraperiodTimeMap = new TwoKeyMap<Instrument, Period, Long>();
    /**
     * Sentinels: MAX_VALUE means no first flats were added yet, and fireFlatsOneByOne returns at
     * once in that case. addFirstFlats only lowers the first time and only raises the last time.
     */
    private long theVeryFirstFlatTime = Long.MAX_VALUE;
    private long theVeryLastFlatTime = Long.MIN_VALUE;

    private IntraperiodCandlesGenerator candlesGenerator;

    public FormedFlatsKeeper(IntraperiodCandlesGenerator generator) {
        this.candlesGenerator = generator;
    }

    /**
     * <p>
     *     Generate flats using already present boundaries.
     * </p>
     */
    public synchronized void fireFlatsOneByOne() {
        if (theVeryFirstFlatTime == Long.MAX_VALUE) {
            return;
        }
        // Walks whole days from the earliest first flat up to the latest last flat time. Each day
        // chunk is collected, sorted and fired before the next one starts.
        long currentChunkStartTime = theVeryFirstFlatTime;
        while (currentChunkStartTime <= theVeryLastFlatTime) {
            long currentChunkEnd = DataCacheUtils.getNextCandleStartFast(Period.DAILY, currentChunkStartTime) - 1;
            List<DataPair> allChunkData = new ArrayList<DataPair>();
            // for each period - generate flats till it's last period
            for (ITwoKeyEntry<Instrument, Period, Long> entry : intraperiodTimeMap.entrySet()) {
                // check if this chunk is valid for flat generation
                if (currentChunkEnd < firstFlatMap.get(entry.getKey1(), entry.getKey2()).get(OfferSide.ASK).getTime()) {
                    continue;
                }
                // this chunk is valid for flat generation - generate it
                IntraPeriodCandleData firstAskCandle = firstFlatMap.get(entry.getKey1(), entry.getKey2()).get(OfferSide.ASK);
                IntraPeriodCandleData firstBidCandle = firstFlatMap.get(entry.getKey1(), entry.getKey2()).get(OfferSide.BID);
                // to avoid flat-in-progress for the end of chunk
                long lastInterestedTime = DataCacheUtils.getPreviousCandleStartFast(entry.getKey2(), entry.getValue());
                // check if this chunk intersects some intraperiod candle
                long generateFromTime = currentChunkStartTime < firstAskCandle.getTime() ? firstAskCandle.getTime(): currentChunkStartTime;
                long generateToTime = currentChunkEnd > lastInterestedTime ? lastInterestedTime: currentChunkEnd;
                long currentCandleTime = generateFromTime;
                do {
                    // The stored first flat is fired as is, once it ends no later than this pair's
                    // last flat time. Later candles are copies built from its close.
                    if (currentCandleTime == firstAskCandle.getTime()) {
                        if (DataCacheUtils.getNextCandleStartFast(entry.getKey2(), currentCandleTime) - 1 <= intraperiodTimeMap.get(entry.getKey1(), entry.getKey2())) {
                            allChunkData.add(new DataPair(entry.getKey1(), entry.getKey2(), firstAskCandle, firstBidCandle));
                        }
                    } else {
                        // The step time may not fall on a candle boundary, for example when the
                        // chunk starts mid-candle, so realign it. Candles that began before this
                        // chunk were already fired with an earlier day.
                        long candleStart = DataCacheUtils.getCandleStartFast(entry.getKey2(), currentCandleTime);
                        if (candleStart >= currentChunkStartTime) {
                            // Fire only candles that end no later than this pair's last flat time.
                            if (DataCacheUtils.getNextCandleStartFast(entry.getKey2(), candleStart) - 1 <= intraperiodTimeMap.get(entry.getKey1(), entry.getKey2())) {
                                // Flat candle: OHLC all equal to the first flat's close, with zero
                                // volume.
                                IntraPeriodCandleData newAskCandle = new IntraPeriodCandleData(false, candleStart, firstAskCandle.getClose(), firstAskCandle.getClose(), firstAskCandle.getClose(), firstAskCandle.getClose(), 0d);
                                IntraPeriodCandleData newBidCandle = new IntraPeriodCandleData(false, candleStart, firstBidCandle.getClose(), firstBidCandle.getClose(), firstBidCandle.getClose(), firstBidCandle.getClose(), 0d);
                                allChunkData.add(new DataPair(entry.getKey1(), entry.getKey2(), newAskCandle, newBidCandle));
                            }
                        }
                    }
                    currentCandleTime += entry.getKey2().getInterval();
                } while (currentCandleTime <= generateToTime);
            }
            if (allChunkData.isEmpty()) {
                currentChunkStartTime = DataCacheUtils.getNextCandleStartFast(Period.DAILY, currentChunkStartTime);
                continue;
            }
            // Sort by candle end time, so candles from all instruments and periods fire in the
            // order they close. For example, a 1-minute candle at 10:00 ends at 10:00:59.999 and
            // fires before a 1-hour candle at 10:00, which ends at 10:59:59.999. Collections.sort
            // is stable, so ties keep their collection order.
            if (allChunkData.size() > 1) {
                Collections.sort(allChunkData, new Comparator<DataPair>() {
                    @Override
                    public int compare(DataPair o1, DataPair o2) {
                        long time1 = o1.askCandle.getTime() + o1.period.getInterval() - 1;
                        long time2 = o2.askCandle.getTime() + o2.period.getInterval() - 1;
                        return time1 < time2 ? -1 : time1 == time2 ? 0 : 1;
                    }
                });
            }
            for (DataPair pair: allChunkData) {
                fireCandlePair(pair.instrument, pair.period, pair.askCandle, pair.bidCandle);
            }
            currentChunkStartTime = DataCacheUtils.getNextCandleStartFast(Period.DAILY, currentChunkStartTime);
        }
    }

    /**
     * One ask/bid candle pair for an instrument and period, queued for firing.
     */
    private class DataPair {
        private Period period;
        private IntraPeriodCandleData askCandle;
        private IntraPeriodCandleData bidCandle;
        private Instrument instrument;

        private DataPair(Instrument instrument, Period period, IntraPeriodCandleData askCandle, IntraPeriodCandleData bidCandle) {
            this.period = period;
            this.askCandle = askCandle;
            this.bidCandle = bidCandle;
            this.instrument = instrument;
        }
    }

    private void fireCandlePair(Instrument instrument, Period period, IntraPeriodCandleData askCandle, IntraPeriodCandleData bidCandle) {
        // The date formatter is only built when trace logging is on. Times are shown in GMT.
        if (LOGGER.isTraceEnabled()) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS");
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            LOGGER.trace("Candle for instrument [" + instrument + "] period [" + period + "] at time [" + format.format(new Date(askCandle.getTime())) + "] closed by timeout. Last tick time [" + format.format(new Date(candlesGenerator.getFeedDataProvider().getCurrentTime()))
                    + "], " +
                    "current calculated time [" + format.format(new Date(theVeryLastFlatTime)) + "]");
        }
        candlesGenerator.fireCandlesFormed(instrument, period, closeCandle(askCandle), closeCandle(bidCandle));
    }

    /**
     * Rounds in place and returns the same instance. Prices go to 5 decimals and volume to 6. A
     * first flat held in firstFlatMap is therefore modified when it is fired.
     */
    private static IntraPeriodCandleData closeCandle(IntraPeriodCandleData candle) {
        candle.open = StratUtils.round(candle.open, 5);
        candle.close = StratUtils.round(candle.close, 5);
        candle.high = StratUtils.round(candle.high, 5);
        candle.low = StratUtils.round(candle.low, 5);
        candle.vol = StratUtils.round(candle.vol, 6);
        return candle;
    }

    /**
     * <p>
     *     Mark that this interval has genuine flats in the beginning (e.g. timeout was fired already for the start of this interval).<br/>
     *     <p style="color:red;">And such fact equates with knowledge that absolutely no flats can appear before such interval in the future for the given instrument and period.</p>
     * </p>
     */
    public synchronized void addFirstFlats(Instrument instrument, Period period, IntraPeriodCandleData askCandle, IntraPeriodCandleData bidCandle, long theVeryLastFlatTime) {
        // Nothing is recorded unless both sides are present.
        if (askCandle == null || bidCandle == null) return;
        Map<OfferSide, IntraPeriodCandleData> offerSideMap = new HashMap<OfferSide, IntraPeriodCandleData>();
        offerSideMap.put(OfferSide.ASK, askCandle);
        offerSideMap.put(OfferSide.BID, bidCandle);
        // This pair's last flat time is overwritten even if smaller. Only the global bounds are
        // monotonic.
        if (theVeryFirstFlatTime > askCandle.getTime()) theVeryFirstFlatTime = askCandle.getTime();
        if (this.theVeryLastFlatTime < theVeryLastFlatTime) this.theVeryLastFlatTime = theVeryLastFlatTime;
        intraperiodTimeMap.put(instrument, period, new Long(theVeryLastFlatTime));
        firstFlatMap.put(instrument, period, offerSideMap);
    }

    /**
     * <p>
     *     Create intraperiod candles at the last flat time with zero volumes, using the close of the first BID/ASK flats as OHLC.<br/>
     *     Should be used only when such first flats are still not overrode by real candle data.
     * </p>
     * @throws DataCacheException if first flats are missing or the last flat time equals the first flat time
     */
    public synchronized ITwoKeyMap<Instrument, Period, Map<OfferSide, IntraPeriodCandleData>> composeLastPossibleData() throws DataCacheException {
        ITwoKeyMap<Instrument, Period, Map<OfferSide, IntraPeriodCandleData>> result = new TwoKeyMap<Instrument, Period, Map<OfferSide, IntraPeriodCandleData>>();
        for (ITwoKeyEntry<Instrument, Period, Long> entry: intraperiodTimeMap.entrySet()) {
            long lastCandleStart = entry.getValue();
            Map<OfferSide, IntraPeriodCandleData> firstCandleOfferSideMap = firstFlatMap.get(entry.getKey1(), entry.getKey2());
            // Every last flat time must have both ask and bid first flats. Otherwise the data is
            // inconsistent and an exception is thrown.
            if (firstCandleOfferSideMap == null || firstCandleOfferSideMap.isEmpty() || firstCandleOfferSideMap.get(OfferSide.ASK) == null || firstCandleOfferSideMap.get(OfferSide.BID) == null) {
                throw new DataCacheException("OfferSide map is empty! There is present last flat time, but no first flats! Instrument [" + entry.getKey1() + "], period [" + entry.getKey2() + "], last flat time [" + lastCandleStart + " / " + DateUtils.format(lastCandleStart) + "]");
            }
            IntraPeriodCandleData firstAskFlat = firstCandleOfferSideMap.get(OfferSide.ASK);
            IntraPeriodCandleData firstBidFlat = firstCandleOfferSideMap.get(OfferSide.BID);
            // If the last flat time is the first flat itself, that candle is in progress, so
            // building a flat for it is rejected.
            if (lastCandleStart == firstAskFlat.getTime()) {
                throw new DataCacheException("Last tick canle time is equal with in-progress candle time! This logic should not be used in this way! Instrument [" + entry.getKey1() + "], period [" + entry.getKey2() + "], last flat time ["
                        + lastCandleStart + " / " + DateUtils.format(lastCandleStart) + "]");
            }
            IntraPeriodCandleData lastAskFlat = new IntraPeriodCandleData(false, lastCandleStart, firstAskFlat.getClose(), firstAskFlat.getClose(), firstAskFlat.getClose(), firstAskFlat.getClose(), 0d);
            IntraPeriodCandleData lastBidFlat = new IntraPeriodCandleData(false, lastCandleStart, firstBidFlat.getClose(), firstBidFlat.getClose(), firstBidFlat.getClose(), firstBidFlat.getClose(), 0d);
            Map<OfferSide, IntraPeriodCandleData> offerSidesMap = new HashMap<OfferSide, IntraPeriodCandleData>();
            offerSidesMap.put(OfferSide.ASK, closeCandle(lastAskFlat));
            offerSidesMap.put(OfferSide.BID, closeCandle(lastBidFlat));
            result.put(entry.getKey1(), entry.getKey2(), offerSidesMap);
        }
        return result;
    }
}
