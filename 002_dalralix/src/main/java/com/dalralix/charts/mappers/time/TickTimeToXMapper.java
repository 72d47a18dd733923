/*
 * Lays out tick charts in one-second slots. On each sync the mapper reads the sequence's
 * one-second ask candles and skips the extra candles before and after the window. The first and
 * last visible seconds become the start and end times. visibleSize and timeAt then give the
 * visible seconds by position. Unlike the interface's default, xt with only a time returns the
 * exact x of the time, not the middle of its slot.
 */
package com.dalralix.charts.mappers.time;

import com.dalralix.charts.chartbuilder.ChartState;
import com.dalralix.charts.data.datacache.CandleData;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.dataprovider.ICombinedDataSequenceProvider;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedTicksSequence;

/**
 * Tick charts are laid out in one-second slots: one slot for each second that has ticks (the one-second
 * candles the tick chart's window and its indicators count), the ticks of a second in its slot.
 */
public class TickTimeToXMapper extends AbstractTimeToXMapper<BufferedTicksSequence, TickData> {

    private static final long ONE_SECOND = 1000L;

    /**
     * Every one-second candle of the sequence, including the extras on both sides; it becomes an
     * empty array, never null, when there is no data.
     */
    private CandleData[] seconds = new CandleData[0];
    /**
     * Index of the first visible second, which equals the number of extra candles before the
     * window.
     */
    private int first;
    private int count;

    public TickTimeToXMapper(ChartState chartState,
            ICombinedDataSequenceProvider<TickData, BufferedTicksSequence, ?> dataSequenceProvider,
            GeometryCalculator geometryCalculator) {
        super(chartState, dataSequenceProvider, geometryCalculator);
    }

    @Override
    public long getInterval() {
        return ONE_SECOND;
    }

    @Override
    protected void sync() {
        super.sync();
        // A missing or empty sequence gives no candles, so the seconds, first and count are all
        // reset below.
        CandleData[] oneSecCandles = dataSequence == null || dataSequence.isEmpty() ? null : dataSequence.getOneSecCandlesAsk();
        seconds = oneSecCandles == null ? new CandleData[0] : oneSecCandles;
        first = oneSecCandles == null ? 0 : dataSequence.getOneSecExtraBefore();
        // Clamped at 0, so extras longer than the array give no visible seconds instead of a
        // negative count.
        count = oneSecCandles == null ? 0 : Math.max(0, seconds.length - first - dataSequence.getOneSecExtraAfter());
        if (count > 0) {
            startTime = seconds[first].getTime();
            endTime = seconds[first + count - 1].getTime();
        } else {
            // With no seconds, the start is floored to a whole second and the end equals it. For
            // example, 12345 ms becomes 12000. floorMod also floors negative times down: -1500
            // becomes -2000.
            startTime = startTime - Math.floorMod(startTime, ONE_SECOND);
            endTime = startTime;
        }
        diff = leftOffset();
    }

    @Override
    protected int visibleSize() {
        return count;
    }

    @Override
    protected long timeAt(int index) {
        // The index counts from the first visible second. With first = 3, index 0 reads
        // seconds[3].
        return seconds[first + index].getTime();
    }

    @Override
    public int xt(long time) {
        return xt(time, false);
    }
}
