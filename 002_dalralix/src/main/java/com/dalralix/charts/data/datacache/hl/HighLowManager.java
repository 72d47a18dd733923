/*
 * Tracks, per instrument, the ask and bid candles of one period that is in progress, plus the
 * candles before them. newCandle feeds it whole candles and newTick feeds it live prices. Both
 * paths update a four-slot array under that array's own lock, then call fireUpdated, which passes
 * a cloned HighLowInfo to the instrument's listeners. Ticks are applied only once newCandle has
 * created the instrument's array, and nothing is sent until all four slots are filled.
 */
package com.dalralix.charts.data.datacache.hl;

import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.charts.data.datacache.CandleData;
import com.dalralix.charts.data.datacache.DataCacheUtils;
import com.dalralix.charts.data.datacache.LiveFeedListener;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the current and the previous candles of the period, ask and bid, of each instrument from
 * the candles and ticks it is given, and tells the instrument's listeners of each change.
 */
public class HighLowManager implements IHighLowManager, LiveFeedListener {

    private final Period period;
    /**
     * Slots per instrument are 0 current ask, 1 current bid, 2 previous ask and 3 previous bid.
     * Index plus two always gives the previous slot of the same side.
     */
    private final Map<Instrument, CandleData[]> candles = new ConcurrentHashMap<>();
    private final Map<Instrument, List<ICommonHighLowListener>> listeners = new ConcurrentHashMap<>();

    public HighLowManager(Period period) {
        this.period = period;
    }

    public Period getPeriod() {
        return period;
    }

    @Override
    public void addHighLowListener(Instrument instrument, ICommonHighLowListener listener) {
        // A new listener gets the state at once if it is complete, so it does not wait for the
        // next candle or tick.
        listeners.computeIfAbsent(instrument, k -> new CopyOnWriteArrayList<>()).add(listener);
        HighLowInfo info = getHighLowInfo(instrument);
        if (info != null) {
            listener.highLowInfoUpdated(info);
        }
    }

    @Override
    public void removeHighLowListener(ICommonHighLowListener listener) {
        for (List<ICommonHighLowListener> instrumentListeners : listeners.values()) {
            instrumentListeners.remove(listener);
        }
    }

    @Override
    public void removeAllListeners() {
        listeners.clear();
    }

    /**
     * Returns the live map, not a copy.
     */
    public Map<Instrument, List<ICommonHighLowListener>> getHighLowListeners() {
        return listeners;
    }

    /**
     * @return the candles of the instrument, or null until both sides have a current and a
     *         previous candle
     */
    public HighLowInfo getHighLowInfo(Instrument instrument) {
        CandleData[] instrumentCandles = candles.get(instrument);
        if (instrumentCandles == null) {
            return null;
        }
        // Copies are made under the array's lock because addTick changes the current candles in
        // place.
        synchronized (instrumentCandles) {
            for (CandleData candle : instrumentCandles) {
                if (candle == null) {
                    return null;
                }
            }
            return new HighLowInfo(instrument, instrumentCandles[0].clone(), instrumentCandles[1].clone(), instrumentCandles[2].clone(),
                    instrumentCandles[3].clone());
        }
    }

    /**
     * A candle of the period: the current one when it starts at or after the current one, the
     * previous one when it starts before.
     */
    @Override
    public void newCandle(Instrument instrument, Period period, OfferSide side, long time, double open, double close, double low, double high,
            double vol) {
        if (!this.period.equals(period)) {
            return;
        }
        CandleData[] instrumentCandles = candles.computeIfAbsent(instrument, k -> new CandleData[4]);
        // Any side other than ASK is filed as bid.
        int current = OfferSide.ASK.equals(side) ? 0 : 1;
        CandleData candle = new CandleData(time, open, close, low, high, vol);
        synchronized (instrumentCandles) {
            CandleData currentCandle = instrumentCandles[current];
            // Example with the current ask at 10:00. A 10:00 candle replaces it and leaves the
            // previous one alone. An 11:00 candle moves the 10:00 candle to previous. A 09:00
            // candle becomes previous only if the previous slot is empty or not after 09:00.
            if (currentCandle == null || time >= currentCandle.time) {
                if (currentCandle != null && time > currentCandle.time) {
                    instrumentCandles[current + 2] = currentCandle;
                }
                instrumentCandles[current] = candle;
            } else if (instrumentCandles[current + 2] == null || time >= instrumentCandles[current + 2].time) {
                instrumentCandles[current + 2] = candle;
            }
        }
        fireUpdated(instrument);
    }

    /**
     * A live tick adds to the current candles, or starts new ones when their period is over.
     */
    @Override
    public void newTick(Instrument instrument, long time, double ask, double bid, double askVol, double bidVol) {
        CandleData[] instrumentCandles = candles.get(instrument);
        if (instrumentCandles == null) {
            return;
        }
        // One candle start from this manager's period is used for both sides, so ask and bid roll
        // over together.
        long candleStart = DataCacheUtils.getCandleStartFast(period, time);
        synchronized (instrumentCandles) {
            addTick(instrumentCandles, 0, candleStart, ask, askVol);
            addTick(instrumentCandles, 1, candleStart, bid, bidVol);
        }
        fireUpdated(instrument);
    }

    private static void addTick(CandleData[] instrumentCandles, int current, long candleStart, double price, double volume) {
        CandleData candle = instrumentCandles[current];
        // A tick whose candle start is not after the current one updates that candle in place:
        // close is set, low and high are widened and the volume is added. For example, a 1.2 tick
        // on a candle with low 1.1 and high 1.3 changes only the close and the volume.
        if (candle == null || candleStart > candle.time) {
            if (candle != null) {
                instrumentCandles[current + 2] = candle;
            }
            instrumentCandles[current] = new CandleData(candleStart, price, price, price, price, volume);
        } else {
            candle.close = price;
            candle.low = Math.min(candle.low, price);
            candle.high = Math.max(candle.high, price);
            candle.vol += volume;
        }
    }

    private void fireUpdated(Instrument instrument) {
        List<ICommonHighLowListener> instrumentListeners = listeners.get(instrument);
        if (instrumentListeners == null || instrumentListeners.isEmpty()) {
            return;
        }
        // The snapshot is built once and shared by all of the instrument's listeners, and the
        // listeners are called outside the candle lock.
        HighLowInfo info = getHighLowInfo(instrument);
        if (info != null) {
            for (ICommonHighLowListener listener : instrumentListeners) {
                listener.highLowInfoUpdated(info);
            }
        }
    }
}
