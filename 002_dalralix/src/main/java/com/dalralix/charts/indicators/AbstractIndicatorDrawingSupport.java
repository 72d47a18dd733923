package com.dalralix.charts.indicators;

import com.dalralix.api.IBar;
import com.dalralix.api.ITimedData;
import com.dalralix.api.Period;
import com.dalralix.charts.dataprovider.datasequence.timed.IBufferedTimedDataSequence;
import com.dalralix.charts.mappers.time.GeometryCalculator;
import com.dalralix.charts.mappers.time.ITimeToXMapper;

/**
 * Where the bars of a chart are on screen, for indicators that draw their outputs themselves: the x of
 * a bar by its index in the shown sequence, and the x of a time.
 */
public abstract class AbstractIndicatorDrawingSupport<T extends ITimedData, TDS extends IBufferedTimedDataSequence<T>> {

    protected final GeometryCalculator geometryCalculator;
    protected TDS dataSequence;
    protected ITimeToXMapper timeToXMapper;
    protected Period period;

    public AbstractIndicatorDrawingSupport(GeometryCalculator geometryCalculator) {
        this.geometryCalculator = geometryCalculator;
    }

    /**
     * The sequence shown, its time mapping and the period of its bars.
     */
    public void setData(TDS dataSequence, ITimeToXMapper timeToXMapper, Period period) {
        this.dataSequence = dataSequence;
        this.timeToXMapper = timeToXMapper;
        this.period = period;
    }

    /**
     * The bars of the sequence, the extra bars before and after the shown ones included.
     */
    public abstract IBar[] getCandles();

    public abstract boolean isTimeAggregatedPeriod();

    /**
     * Index in {@link #getCandles()} of the first bar on screen.
     */
    public int getIndexOfFirstCandleOnScreen() {
        return dataSequence == null ? 0 : dataSequence.getExtraBefore();
    }

    /**
     * x of the middle of the bar at the index, counted from the first bar on screen by bar widths.
     */
    public float getMiddleOfCandle(int index) {
        IBar[] candles = getCandles();
        if (candles.length == 0) {
            return Float.NaN;
        }
        int first = getIndexOfFirstCandleOnScreen();
        int x = timeToXMapper.xt(candles[Math.min(first, candles.length - 1)].getTime());
        return x + (index - first) * timeToXMapper.getBarWidth();
    }

    /**
     * x of the time: of the middle of its bar, or exact.
     */
    public int getXForTime(long time, boolean stickToCandleBarTime) {
        return timeToXMapper.xt(time, stickToCandleBarTime);
    }
}
