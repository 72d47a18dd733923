/*
 * Candle sequence that takes its price bounds from candle lows and highs and extends indexOf past
 * both ends of the stored times by counting whole period intervals. Bounds are computed once in
 * the constructor when data is present.
 */
package com.dalralix.charts.dataprovider.datasequence.timed;

import com.dalralix.charts.data.datacache.CandleData;
import com.dalralix.charts.dataprovider.data.TimedDataDescriptor;

public class BufferedCandlesSequence extends AbstractBufferedTimedDataSequence<CandleData> {

    public BufferedCandlesSequence() {
        this(null, Long.MIN_VALUE, Long.MIN_VALUE, new CandleData[0], 0, 0, false, -1, -1);
    }

    public BufferedCandlesSequence(TimedDataDescriptor dataDescriptor, long from, long to,
        CandleData[] data,
        int extraBefore, int extraAfter, boolean latestDataIncluded, int dataLocationFromIndex, int dataLocationToIndex
    ) {
        super(dataDescriptor, from, to, data, extraBefore, extraAfter, latestDataIncluded, dataLocationFromIndex, dataLocationToIndex);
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
        int minMaxIndexEnd = getVisibleSequenceEndIndex();
        // Seeding from the first scanned candle lets the loop compare against real prices; the
        // scan covers one leading extra entry through the last non-extra entry.
        min = data[minMaxIndexStart].low;
        max = data[minMaxIndexStart].high;
        for(int i = minMaxIndexStart; i <= minMaxIndexEnd; i++){
            CandleData curChartsCandle = data[i];
            double high = curChartsCandle.high;
            double low = curChartsCandle.low;
            max = max > high ? max : high;
            min = min > low ? low : min;
        }
        // A flat range, e.g. every candle at 1.5, leaves max at 2.5 so the bounds differ.
        if (max != min) {
            return;
        }

        max += 1;
    }

    @Override
    public int indexOf(long time) {
        if (data.length == 0) {
            return -1;
        }
        if (time < data[0].time) {
            // Integer division truncates toward zero: with a 60000 interval, a time 150000 before
            // data[0] gives -2, and with extraBefore 1 the result is -3.
            int diff = (int)((time - data[0].time) / dataDescriptor.getPeriod().getInterval());
            return diff - extraBefore;
        } else if (time > data[data.length - 1].time) {
            int diff = (int)((time - data[data.length - 1].time) / dataDescriptor.getPeriod().getInterval());
            // Counts from the last entry: length 10, a time three intervals later and extraBefore
            // 2 give 3 + 9 - 2 = 10.
            diff += data.length - 1;
            return diff - extraBefore;
        }
        int index = super.indexOf(time);
        return index;
    }

}
