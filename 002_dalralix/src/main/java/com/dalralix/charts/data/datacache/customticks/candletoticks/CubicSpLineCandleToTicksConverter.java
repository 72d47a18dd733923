package com.dalralix.charts.data.datacache.customticks.candletoticks;

import com.dalralix.api.Instrument;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.charts.data.datacache.DataCacheUtils;
import com.dalralix.charts.data.datacache.TickData;

/**
 * Ticks along a smooth curve through the open, the low and the high (the high first for a
 * falling candle) and the close: a cubic Hermite spline with Catmull-Rom tangents, sampled at
 * even times and kept between the low and the high. The volume is shared among the ticks.
 */
public class CubicSpLineCandleToTicksConverter implements ICandleToTicksConverter {

    private static final int TICKS_BETWEEN_POINTS = 4;

    private final Instrument instrument;
    private final Period period;

    public CubicSpLineCandleToTicksConverter(Instrument instrument, OfferSide offerSide, Period period) {
        this.instrument = instrument;
        this.period = period;
    }

    @Override
    public TickData[] splitCandle(long time, double open, double high, double low, double close, double volume) {
        long length = DataCacheUtils.getNextCandleStartFast(period, time) - time;
        boolean rising = close >= open;
        double[] points = {open, rising ? low : high, rising ? high : low, close};
        int count = (points.length - 1) * TICKS_BETWEEN_POINTS + 1;
        TickData[] ticks = new TickData[count];
        double part = volume / count;
        double factor = Math.pow(10, instrument.getPipScale() + 1);
        for (int i = 0; i < count; i++) {
            int segment = Math.min(i / TICKS_BETWEEN_POINTS, points.length - 2);
            double t = (i - segment * TICKS_BETWEEN_POINTS) / (double) TICKS_BETWEEN_POINTS;
            double p0 = points[segment];
            double p1 = points[segment + 1];
            double m0 = tangent(points, segment);
            double m1 = tangent(points, segment + 1);
            double t2 = t * t;
            double t3 = t2 * t;
            double price = (2 * t3 - 3 * t2 + 1) * p0 + (t3 - 2 * t2 + t) * m0 + (-2 * t3 + 3 * t2) * p1 + (t3 - t2) * m1;
            price = Math.max(low, Math.min(high, Math.round(price * factor) / factor));
            long tickTime = time + (length - 1) * i / (count - 1);
            ticks[i] = new TickData(tickTime, price, price, part, part);
        }
        return ticks;
    }

    private static double tangent(double[] points, int index) {
        int previous = Math.max(index - 1, 0);
        int next = Math.min(index + 1, points.length - 1);
        return (points[next] - points[previous]) / (next - previous);
    }
}
