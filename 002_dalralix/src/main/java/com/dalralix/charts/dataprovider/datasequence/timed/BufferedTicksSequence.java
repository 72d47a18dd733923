/*
 * Tick sequence that also carries one-second ask and bid candle arrays with their own extra
 * counts, which it stores and returns unchanged. Price bounds are computed once in the constructor
 * from both ask and bid of the scanned ticks. Two linear scans find the tick at or before a time
 * and the tick closest to a time.
 */
package com.dalralix.charts.dataprovider.datasequence.timed;

import com.dalralix.charts.data.datacache.CandleData;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.dataprovider.data.TimedDataDescriptor;

public class BufferedTicksSequence extends AbstractBufferedTimedDataSequence<TickData> {

    /**
     * Kept apart from data and read only through the getters; their extra counts are independent
     * of extraBefore and extraAfter.
     */
    private final CandleData[] oneSecCandlesAsk;
    private final CandleData[] oneSecCandlesBid;
    private final int oneSecExtraBefore;
    private final int oneSecExtraAfter;

    public BufferedTicksSequence() {
        this(null, Long.MIN_VALUE, Long.MIN_VALUE, new TickData[0], 0, 0, false, new CandleData [0], new CandleData [0], 0, 0, -1, -1);
    }

    public BufferedTicksSequence(TimedDataDescriptor dataDescriptor, long from, long to,
        TickData[] data,
        int extraBefore, int extraAfter, boolean latestDataIncluded,
        CandleData[] oneSecCandlesAsk, CandleData[] oneSecCandlesBid, int oneSecExtraBefore, int oneSecExtraAfter, int dataLocationFromIndex, int dataLocationToIndex
    ) {
        super(dataDescriptor, from, to, data, extraBefore, extraAfter, latestDataIncluded, dataLocationFromIndex, dataLocationToIndex);
        this.oneSecCandlesAsk = oneSecCandlesAsk;
        this.oneSecCandlesBid = oneSecCandlesBid;
        this.oneSecExtraBefore = oneSecExtraBefore;
        this.oneSecExtraAfter = oneSecExtraAfter;
        // Null data skips the computation and keeps the default bounds 1 and 2.
        if (data != null) {
            calculateMinMax();
        }
    }

    @Override
    protected void doCalculateMinMax() {
        if (data.length == 0){
            return;
        }
        int minMaxIndexStart = getVisibleSequenceStartIndex();
        // Unlike candles, the scan runs to the last array element, so ticks among the trailing
        // extras also shape the bounds.
        int minMaxIndexEnd = data.length - 1;
        TickData tick = data[minMaxIndexStart];
        // Each tick contributes both prices: ask 1.2 and bid 1.1 give low 1.1 and high 1.2.
        min = Math.min(tick.ask, tick.bid);
        max = Math.max(tick.ask, tick.bid);
        for(int i = minMaxIndexStart; i <= minMaxIndexEnd; i++){
            tick = data[i];
            double low = Math.min(tick.ask, tick.bid);
            double high = Math.max(tick.ask, tick.bid);
            min = Math.min(min, low);
            max = Math.max(max, high);
        }
        if (max != min) {
            return;
        }
        // Equal bounds, e.g. every price at 1.1, give max 2.1.
        max += 1;
    }

    public CandleData[] getOneSecCandlesAsk() {
        return oneSecCandlesAsk;
    }

    public CandleData[] getOneSecCandlesBid() {
        return oneSecCandlesBid;
    }

    public int getOneSecExtraBefore() {
        return oneSecExtraBefore;
    }

    public int getOneSecExtraAfter() {
        return oneSecExtraAfter;
    }

    /**
     * Scans from the newest tick and returns the first one found whose time is not after the given
     * time; null when every tick is later.
     */
    public TickData getNearestTickToTheLeftOf(long time) {
        TickData result;
        for (int i = data.length - 1; i >= 0; i--) {
            TickData tick = data[i];
            if (tick.time <= time) {
                result = data[i];
                return result;
            }
        }
        result = null;
        return result;
    }

    /**
     * Reads data[0] first, so it needs at least one tick; times before the first tick return it
     * and times after the last return the last.
     */
    public TickData getNearestTickTo(long time) {
        TickData result;
        if (data[0].time > time) {
            return data[0];
        }
        for (int i = 1; i < data.length; i++) { // starting from 1 so that data[i - 1] stays in bounds
            TickData curTick = data[i];
            if (curTick.time > time) {
                // Ties go to the earlier tick: neighbours at 100 and 200 with time 150 give 50 >=
                // 50, so the tick at 100 wins.
                if (curTick.time - time >= time - data[i - 1].time) {
                    result = data[i - 1];
                } else {
                    result = data[i];
                }
                return result;
            }
        }
        result = data[data.length - 1];
        return result;
    }

}
