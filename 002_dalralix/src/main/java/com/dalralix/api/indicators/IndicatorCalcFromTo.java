/*
 * Calculates an indicator over the candles of a from..to time interval. validateParameters rejects
 * tick periods, checks the sides and the base period, and has the history check the interval.
 * getInputData then loads bars widened by lookback and lookforward candles, pads flat candles
 * after them, records the bar times once in timeData and turns the bars into input arrays.
 * setupResult keeps only the last output values, and from and to take part in equals and hashCode,
 * so calculations that differ only in their interval are not equal.
 */
package com.dalralix.api.indicators;

import com.dalralix.api.DataType;
import com.dalralix.api.Filter;
import com.dalralix.api.IBar;
import com.dalralix.api.IIndicators;
import com.dalralix.api.Instrument;
import com.dalralix.api.JFException;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.impl.History;
import com.dalralix.charts.data.datacache.CandleData;
import com.dalralix.charts.data.datacache.DataCacheUtils;

import java.lang.reflect.Array;
import java.util.List;

/**
 * Indicator calculation over the candles from..to of a time period: one value per candle of the
 * interval.
 */
abstract class IndicatorCalcFromTo extends IndicatorCalc {

    /**
     * Bounds of the interval, checked by history.validateTimeInterval in validateParameters.
     */
    long from;
    long to;

    IndicatorCalcFromTo(History history, IndicatorCache indicatorCache, Indicators indicators) {
        super(history, indicatorCache, indicators);
    }

    IndicatorCalcFromTo(History history, IndicatorCache indicatorCache, Indicators indicators, String indicatorName,
            Instrument instrument, Period period, OfferSide[] offerSides, Period basePeriod,
            IIndicators.AppliedPrice[] appliedPrices, Object[] optParams, long from, long to) {
        super(history, indicatorCache, indicators, indicatorName, instrument, period, offerSides, basePeriod, appliedPrices, optParams);
        this.from = from;
        this.to = to;
    }

    @Override
    void validateParameters() throws JFException {
        checkNotTick(period);
        checkSide(period, offerSides);
        checkBasePeriod(DataType.TIME_PERIOD_AGGREGATION, period, basePeriod);
        history.validateTimeInterval(instrument, from, to);
    }

    /**
     * Loads the candles from..to of the input, lookback candles before and lookforward after them,
     * and flats flat candles at the last close after them.
     */
    Object getInputData(Instrument instrument, Period period, OfferSide side, InputParameterInfo.Type inputType,
            IIndicators.AppliedPrice appliedPrice, Filter filter, long from, long to, int lookback, int lookforward,
            int flats) throws JFException {
        // Aligns from to its candle start and steps lookback + 1 candles back; with lookback 14
        // the step count is 15 from that start, and toTime is widened forward the same way by
        // lookforward + 1.
        long fromTime = DataCacheUtils.getTimeForNCandlesBackFast(period, DataCacheUtils.getCandleStartFast(period, from), lookback + 1);
        long toTime = DataCacheUtils.getTimeForNCandlesForwardFast(period, DataCacheUtils.getCandleStartFast(period, to), lookforward + 1);
        // The list must accept additions, since flat candles are appended to it below.
        List<IBar> bars = history.getBars(instrument, period, side, filter, fromTime, toTime);
        // No bars in the widened range gives a null input rather than an empty array.
        if (bars == null || bars.isEmpty()) {
            return null;
        }
        // Each flat candle starts at the next candle start after the previous one and has open,
        // high, low and close at the last close with zero volume; with flats 2 and a last bar at
        // time t, candles are added at the next two candle starts after t.
        if (flats > 0) {
            double price = bars.get(bars.size() - 1).getClose();
            long time = bars.get(bars.size() - 1).getTime();
            for (int i = 0; i < flats; i++) {
                time = DataCacheUtils.getNextCandleStartFast(period, time);
                bars.add(new CandleData(time, price, price, price, price, 0));
            }
        }
        // Only the first loaded input fills timeData, so the times, flats included, are not added
        // again for later inputs.
        if (timeData.isEmpty()) {
            timeData.addAll(bars);
        }
        return barsToReal(bars, inputType, appliedPrice);
    }

    @Override
    String validateInputLength(int inputLength, int indicatorLookback, int lookforward) {
        // At least one value must remain past lookback plus lookforward: input 19 with lookback 14
        // and lookforward 5 is rejected, while 20 leaves one value.
        if (inputLength <= indicatorLookback + lookforward) {
            return String.format("Input length [%d] <= Lookback [%d] + Lookforward [%d]", inputLength, indicatorLookback, lookforward);
        }
        return null;
    }

    /**
     * Keeps the last values of each output, one per candle of the interval.
     */
    @Override
    Object[] setupResult(IndicatorResult result, Object[] outputs, int inputLength, int actualLookback, int lookforward) {
        // Copies the last outCount values of each output; with input 30, lookback 10, lookforward
        // 0 and 25 elements, outCount is 20 and indices 5 to 24 are kept. The array is created
        // with the output's own component type, so double and int outputs both work.
        int outCount = Math.min(inputLength - actualLookback - lookforward, result.getNumberOfElements());
        Object[] values = new Object[outputs.length];
        for (int i = 0; i < outputs.length; i++) {
            values[i] = Array.newInstance(outputs[i].getClass().getComponentType(), outCount);
            System.arraycopy(outputs[i], result.getNumberOfElements() - outCount, values[i], 0, outCount);
        }
        return values;
    }

    @Override
    Object[] createEmptyResult() {
        return getEmptyIndicatorCalcResultArray();
    }

    @Override
    public int hashCode() {
        // Extends the inherited hash with from and to, each step multiplied by 67.
        return 67 * (67 * super.hashCode() + Long.hashCode(from)) + Long.hashCode(to);
    }

    @Override
    public boolean equals(Object obj) {
        // The cast relies on super.equals having already returned false for objects of another
        // class.
        return super.equals(obj) && from == ((IndicatorCalcFromTo) obj).from && to == ((IndicatorCalcFromTo) obj).to;
    }
}
