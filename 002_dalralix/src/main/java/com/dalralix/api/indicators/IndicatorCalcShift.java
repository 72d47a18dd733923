/*
 * Calculates an indicator value at one bar chosen by a bar offset, `shift`, counted back from the
 * current bar of the instrument and period. The input setup methods turn the shift, lookback and
 * lookforward into a bar time range. Bars in that range come from `history`, or from a parent
 * indicator calculator when one is set. A negative shift is served by padding past the current bar
 * with flat candles priced at the last close. When an input uses another period, the shift is
 * first converted into that period's bars. `setupResult` keeps only the last computed element of
 * each output. SAR and SAREXT use a separate loop that widens the lookback until the trend
 * direction flips.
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
import com.dalralix.api.impl.TaLibException;
import com.dalralix.charts.data.datacache.CandleData;
import com.dalralix.charts.data.datacache.DataCacheException;
import com.dalralix.charts.data.datacache.DataCacheUtils;
import com.dalralix.charts.dataprovider.indicator.calculator.AbstractIndicatorCalculator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class IndicatorCalcShift extends IndicatorCalc {

    /**
     * Bars back from the current bar; 0 takes the range up to and including the current bar, and
     * negative values reach past it, filled with flat candles.
     */
    private int shift;

    IndicatorCalcShift(History history, IndicatorCache indicatorCache, Indicators indicators) {
        super(history, indicatorCache, indicators);
    }

    /**
     * Unlike the three-argument constructor, this one sets `shift`; the other leaves it at 0.
     */
    IndicatorCalcShift(History history, IndicatorCache indicatorCache, Indicators indicators, String indicatorName, Instrument instrument, Period period, OfferSide[] offerSides, Period basePeriod,
        IIndicators.AppliedPrice[] appliedPrices, Object[] optParams, int shift) {
        super(history, indicatorCache, indicators, indicatorName, instrument, period, offerSides, basePeriod, appliedPrices, optParams);
        this.shift = shift;
    }

    @Override
    protected void validateParameters() throws JFException {
        checkNotTick(period);
        checkSide(period, offerSides);
        checkBasePeriod(DataType.TIME_PERIOD_AGGREGATION, period, basePeriod);
        checkShiftPositive(shift);
    }

    @Override
    protected long getRequestedTimeFrom() throws JFException {
    	// Steps back from the current bar to the previous one, then back by `shift` candles,
    	// giving the start time of the requested bar.
    	long currentBarStartTime = history.getStartTimeOfCurrentBar(instrument, period);
    	long previousBarStartTime = DataCacheUtils.getPreviousCandleStartFast(period, currentBarStartTime);
    	long requestedBarStartTime = DataCacheUtils.getTimeForNCandlesBackFast(period, previousBarStartTime, shift);
        return requestedBarStartTime;
    }
    
    @Override
    protected Object setupInputData(int lookback, int lookforward) throws JFException, DataCacheException {
        Object inputData = getInputData(instrument, period, offerSides[0], InputParameterInfo.Type.BAR, null, shift, lookback, lookforward);
        return inputData;
    }
    
    @Override
    protected Object setupInputData(Instrument inputInstrument, Period inputPeriod, OfferSide inputOfferSide, IIndicators.AppliedPrice appliedPrice,
            InputParameterInfo.Type inputType, Filter inputFilter, int lookback, int lookforward) throws JFException, DataCacheException {
        Object inputData;
        // Inputs on the calculation's own instrument and period reuse `shift` directly; any other
        // input period needs it converted first.
        if (inputInstrument == instrument && inputPeriod == period) {
            inputData = getInputData(inputInstrument, inputPeriod, inputOfferSide, inputType, appliedPrice, shift, lookback, lookforward);
        } else {
            checkPeriodCompatibility(inputPeriod);
            // Lookforward is clamped to the converted shift, since only that many input-period
            // bars lie after the shifted one. For example, lookforward 5 with shift 3 becomes 3,
            // and a negative shift gives 0.
            int currentShift = calculateShift(instrument, inputPeriod, period, shift);
            int currentLookforward;
            if (currentShift < 0) {
                currentLookforward = 0;
            } else if (currentShift >= lookforward) {
                currentLookforward = lookforward;
            } else {
                currentLookforward = currentShift;
            }
            inputData = getInputData(inputInstrument, inputPeriod, inputOfferSide, inputType, appliedPrice, currentShift, lookback, currentLookforward);
        }
        return inputData;
    }
    
    Object getInputData(Instrument instrument, Period period, OfferSide side, InputParameterInfo.Type inputType, IIndicators.AppliedPrice appliedPrice, int shift, int lookback,
        int lookforward) throws DataCacheException, JFException {
        cacheResult = false;
        // With no lookback and no lookforward a single bar is enough, so the range calculation is
        // skipped.
        if (lookback == 0 && lookforward == 0) {
            return withoutLookbackAndLookforward(instrument, period, side, inputType, appliedPrice, shift);
        }
        return withLookback(instrument, period, side, inputType, appliedPrice, shift, lookback, lookforward);
    }

    private Object withoutLookbackAndLookforward(Instrument instrument, Period period, OfferSide side, InputParameterInfo.Type inputType, IIndicators.AppliedPrice appliedPrice, int shift)
        throws DataCacheException, JFException {
    	// A parent indicator calculator, when present, supplies the value directly by shift, and
    	// it is wrapped as a one-element array.
    	if (indicatorCalculator != null) {
    		double result = (Double) indicatorCalculator.parentIndicatorCalculator.calculate(shift);
    		double[] resultArray = new double[] {result};
    		return resultArray;
    	}
    	
        IBar bar;
        // For a negative shift a synthetic flat bar is built from the current bar's close and zero
        // volume. Its time is moved forward by `-shift + 1` candles, so shift -2 passes 3 to the
        // helper.
        if (shift < 0) {
            bar = history.getCurrentBar(instrument, period, side);
            if (bar == null) {
                return null;
            }
            double price = bar.getClose();
            bar = new CandleData(DataCacheUtils.getTimeForNCandlesForwardFast(period, bar.getTime(), -shift + 1), price, price, price, price, 0);
        } else {
            bar = history.getBar(instrument, period, side, shift);
            if (bar == null) {
                return null;
            }
        }
        List<IBar> bars = new ArrayList<IBar>(1);
        bars.add(bar);
        // Only the first fetched input fills `timeData`; later inputs of the same calculation
        // leave it as is.
        if (timeData.isEmpty()) {
            timeData.addAll(bars);
        }

        return barsToReal(bars, inputType, appliedPrice);
    }

    private Object withLookback(Instrument instrument, Period period, OfferSide side, InputParameterInfo.Type inputType, IIndicators.AppliedPrice appliedPrice, int shift, int lookback,
        int lookforward) throws JFException, DataCacheException {
        int flats;
        // A negative shift is split into a count of flat bars to append later, and the range is
        // then taken as for shift 0. For example, -2 becomes flats 2 and shift 0.
        if (shift < 0) {
            flats = -shift;
            shift = 0;
        } else {
            flats = 0;
        }
        // At shift 0 the current bar is already the last one, so no lookforward bars exist and
        // null is returned. This case also covers any negative shift.
        if (shift == 0 && lookforward > 0) {
            return null;
        }
        
        if (indicatorCalculator != null) {
        	DataRange dataRange = determineDataRangeIndicator(instrument, period, shift, lookback, lookforward);
        	double[] result = (double[])indicatorCalculator.parentIndicatorCalculator.calculate(dataRange.fromBarTime, dataRange.toBarTime);
        	return result;
        }
        
        DataRange dataRange = determineDataRange(instrument, period, shift, lookback, lookforward);
        List<IBar> bars = history.getBars(instrument, period, side, dataRange.fromBarTime, dataRange.toBarTime);
        // The current bar is fetched separately and appended after the completed bars. If it is
        // unavailable, the whole input is null.
        if (dataRange.addCurrentBar) {
            IBar currentBar = history.getCurrentBar(instrument, period, side);
            if (currentBar == null) {
                return null;
            }
            bars.add(currentBar);
        }
        return prepareResult(period, inputType, appliedPrice, flats, bars);
    }
    
    /**
     * Builds a time range that starts `lookback + 1` candles back from the shifted bar when
     * lookback is above zero, otherwise at the shifted bar. The end of the range depends on
     * lookforward and on shift.
     */
    DataRange determineDataRange(Instrument instrument, Period period, int shift, int lookback, int lookforward) throws JFException, DataCacheException {
        long currentBarStartTime = history.getStartTimeOfCurrentBar(instrument, period);
        long shiftBarTime = getShiftBarTime(currentBarStartTime, period, shift);
        
        DataRange dataRange = new DataRange();
        
        // find fromBarTime
        if (lookback == 0) {
            dataRange.fromBarTime = shiftBarTime;
        } else {
            dataRange.fromBarTime = DataCacheUtils.getTimeForNCandlesBackFast(period, shiftBarTime, lookback + 1);
        }
        
        // find toBarTime
        if (lookforward > 0) {
            // Counts the completed bars from the shifted bar up to the current bar, excluding the
            // current bar, to see how far a lookforward can reach.
            int countWithoutCurrentBar = DataCacheUtils.getCandlesCountBetweenFast(period, shiftBarTime, currentBarStartTime) - 1;
            // A lookforward longer than the available bars is an error rather than a short result.
            if (!validLookForward(lookforward, countWithoutCurrentBar)) {
                throw new JFException("Not enough data to calculate value due to long lookforward");
            }
            final int BAR_AT_SHIFT = 1;
            // When the lookforward ends exactly at the current bar, the range stops at the last
            // completed bar and `addCurrentBar` asks the caller to append the live bar.
            if (lastBarIsCurrentBar(lookforward, countWithoutCurrentBar)) {
                dataRange.toBarTime = DataCacheUtils.getTimeForNCandlesForwardFast(period, shiftBarTime, countWithoutCurrentBar);
                dataRange.addCurrentBar = true;
            } else {
                // Otherwise the range ends one bar for the shifted bar itself plus `lookforward`
                // candles after it.
                dataRange.toBarTime = DataCacheUtils.getTimeForNCandlesForwardFast(period, shiftBarTime, BAR_AT_SHIFT + lookforward);
            }
        } else if (shift == 0) {
            int countWithoutCurrentBar = DataCacheUtils.getCandlesCountBetweenFast(period, shiftBarTime, currentBarStartTime) - 1;
            dataRange.toBarTime = DataCacheUtils.getTimeForNCandlesForwardFast(period, shiftBarTime, countWithoutCurrentBar);
            dataRange.addCurrentBar = true;
        } else {
            dataRange.toBarTime = shiftBarTime;
        }
        
        return dataRange;
    }

	private long getShiftBarTime(long currentBarStartTime, Period period,
			int shift) throws DataCacheException {
		// Steps back from the previous candle start, as in `getRequestedTimeFrom`, to find the
		// shifted bar's start time.
		long previousBarTime = DataCacheUtils.getPreviousCandleStart(period, currentBarStartTime);
        long shiftBarTime = DataCacheUtils.getTimeForNCandlesBackFast(period, previousBarTime, shift);
		return shiftBarTime;
	}
    
    /**
     * Same range rules as `determineDataRange`, but it never appends the current bar. When
     * lookforward equals the available count, the end time is still computed by counting forward
     * from the shifted bar.
     */
    private DataRange determineDataRangeIndicator(Instrument instrument, Period period, int shift, int lookback, int lookforward) throws JFException, DataCacheException {
        long currentBarStartTime = history.getStartTimeOfCurrentBar(instrument, period);
        long shiftBarTime = getShiftBarTime(currentBarStartTime, period, shift);
        
        DataRange dataRange = new DataRange();
        dataRange.fromBarTime = getFromBarTime(period, lookback, shiftBarTime);
        
        // find toBarTime
        if (lookforward > 0) {
            int countWithoutCurrentBar = DataCacheUtils.getCandlesCountBetweenFast(period, shiftBarTime, currentBarStartTime) - 1;
            if (!validLookForward(lookforward, countWithoutCurrentBar)) {
                throw new JFException("Not enough data to calculate value due to long lookforward");
            }
            final int BAR_AT_SHIFT = 1;
            
            dataRange.toBarTime = DataCacheUtils.getTimeForNCandlesForwardFast(period, shiftBarTime, BAR_AT_SHIFT + lookforward);
        } else {
            dataRange.toBarTime = shiftBarTime;
        }
        
        return dataRange;
    }


	private long getFromBarTime(Period period, int lookback, long shiftBarTime) {
		long fromBarTime;
		if (lookback == 0) {
		    fromBarTime = shiftBarTime;
		} else {
		    fromBarTime = DataCacheUtils.getTimeForNCandlesBackFast(period, shiftBarTime, lookback + 1);
		}
		return fromBarTime;
	}
    

	/**
	 * A lookforward equal to the count is allowed; only a larger one fails.
	 */
	private boolean validLookForward(int lookforward, int count) {
        return lookforward <= count;
    }

    private boolean lastBarIsCurrentBar(int lookforward, int count) {
        return lookforward == count;
    }

    <B extends IBar> Object convertToIndicatorInput(double[] parentIndicatorOutputs, InputParameterInfo.Type inputType) throws JFException {
        // DOUBLE input passes the parent indicator outputs through unchanged.
        switch (inputType) {
        case DOUBLE:
        	return parentIndicatorOutputs;
        case PRICE:
            double[][] retPrice = new double[5][parentIndicatorOutputs.length];
            retPrice[0] = parentIndicatorOutputs;
            retPrice[1] = parentIndicatorOutputs;
            retPrice[2] = parentIndicatorOutputs;
            retPrice[3] = parentIndicatorOutputs;
            Arrays.fill(retPrice[4], 0);
            return retPrice;
        case BAR:
        	for (int i = 0; i < parentIndicatorOutputs.length; i++) {
        		long time = 1;
        		new CandleData(DataCacheUtils.getTimeForNCandlesForwardFast(period, time, -shift + 1),
        				parentIndicatorOutputs[i], parentIndicatorOutputs[i], parentIndicatorOutputs[i], parentIndicatorOutputs[i], 0);
        	}
        	IBar[] bars = new IBar[parentIndicatorOutputs.length];
        	return bars;
        default:
            throw new RuntimeException("Unexpected input type [" + inputType + "]");
        }
    }
    
    private Object prepareResult(Period period, InputParameterInfo.Type inputType, IIndicators.AppliedPrice appliedPrice, int flats, List<IBar> bars) throws JFException {
        // Flats are added before `timeData` is filled, so padded bars also appear in the time
        // data.
        if (flats > 0) {
            appendFlats(period, flats, bars);
        }
        if (timeData.isEmpty()) {
            timeData.addAll(bars);
        }
        return barsToReal(bars, inputType, appliedPrice);
    }

    private void appendFlats(Period period, int flats, List<IBar> bars) {
        // With an empty bar list there is no last close to copy, so nothing is appended.
        if (flats > 0 && !bars.isEmpty()) {
            IBar lastCandle = bars.get(bars.size() - 1);
            double price = lastCandle.getClose();
            long time = DataCacheUtils.getNextCandleStartFast(period, lastCandle.getTime());
            for (int i = 0; i < flats; i++) {
                // Each flat is a zero-volume candle at the last close. Its time steps one candle
                // forward per iteration, so 2 flats occupy the next two candle starts.
                bars.add(new CandleData(time, price, price, price, price, 0));
                time = DataCacheUtils.getNextCandleStartFast(period, time);
            }
        }
    }

    /**
     * Returns a shift in `childPeriod` candles; same periods or a zero shift are returned
     * unchanged.
     */
    private int calculateShift(Instrument instrument, Period childPeriod, Period parentPeriod, int shift) throws JFException {
        if (parentPeriod == childPeriod) {
            return shift;
        } else if (shift == 0) {
            return 0;
        }
        long parentLatestBarStartTime = history.getStartTimeOfCurrentBar(instrument, parentPeriod);
        // Finds the start time of the requested parent-period bar, then aligns it to the child
        // period's candle grid.
        long requestedBarStartTime = DataCacheUtils.getTimeForNCandlesBackFast(parentPeriod, DataCacheUtils.getPreviousCandleStartFast(parentPeriod, parentLatestBarStartTime), shift);
        long childLatestBarStartTime = history.getStartTimeOfCurrentBar(instrument, childPeriod);
        requestedBarStartTime = DataCacheUtils.getCandleStartFast(childPeriod, requestedBarStartTime);
        // A requested time at or before the child's current bar gives a non-negative shift. For
        // example, 4 candles counted between the two times gives 3.
        if (requestedBarStartTime <= childLatestBarStartTime) {
        	return DataCacheUtils.getCandlesCountBetweenFast(childPeriod, requestedBarStartTime, childLatestBarStartTime) - 1;
        }
        // A requested time after the child's current bar gives a negative shift, which is later
        // served with flat bars.
        return -(DataCacheUtils.getCandlesCountBetweenFast(childPeriod, childLatestBarStartTime, requestedBarStartTime) - 1);
    }

    @Override
    protected String validateInputLength(int inputLength, int indicatorLookback, int lookforward) {
        // The input must be strictly longer than lookback plus lookforward. With lookback 14 and
        // lookforward 0, 14 bars produce the message and 15 pass; null means no error.
        if (inputLength <= indicatorLookback + lookforward) {
            return String.format("Input length [%d] <= Lookback [%d] + Lookforward [%d]", inputLength, indicatorLookback, lookforward);
        }

        return null;
    }

    @Override
    protected Object[] setupResult(IndicatorResult result, Object[] outputs, int inputLength, int actualLookback, int lookforward) throws JFException {
        // Each output yields one value: the last element the indicator produced, taken at index
        // `getNumberOfElements() - 1`.
        Object[] ret = new Object[indicator.getIndicatorInfo().getNumberOfOutputs()];

        for (int i = 0, j = indicator.getIndicatorInfo().getNumberOfOutputs(); i < j; ++i) {
            OutputParameterInfo info = indicator.getOutputParameterInfo(i);
            // No computed elements at all is an error rather than an empty value.
            if (result.getNumberOfElements() == 0) {
                throw new JFException("Indicator didn't return any value");
            }

            switch (info.getType()) {
            case DOUBLE:
                double[] doubles = (double[])outputs[i];
                ret[i] = doubles[result.getNumberOfElements() - 1];
                break;
            case INT:
                int[] ints = (int[])outputs[i];
                ret[i] = ints[result.getNumberOfElements() - 1];
                break;
            case OBJECT:
                Object[] objects = (Object[])outputs[i];
                ret[i] = objects[result.getNumberOfElements() - 1];
                break;
            case CANDLE:
                IBar[] candles = (IBar[])outputs[i];
                ret[i] = candles[result.getNumberOfElements() - 1];
                break;
            // Output types not listed here leave their slot in the returned array as null.
            default:
                break;
            }
        }
        return ret;
    }

    @Override
    protected Object[] createEmptyResult() {
        return getEmptyIndicatorCalcResult();
    }

    @Override
    protected Object[] calculateSAR() throws JFException {
        try {
            checkNotTick(period);
            checkSide(period, offerSides);
            // SAR is computed through the cached SAREXT indicator, which is returned to the cache
            // in the `finally` block even on failure.
            IndicatorHolder indicatorHolder = indicatorCache.getCachedIndicator("SAREXT");
            try {
                indicator = indicatorHolder.getIndicator();
                if (indicatorName.equalsIgnoreCase("SAREXT")) {
                    setOptParams(optParams);
                } else {
                    // SAR's two parameters are spread over SAREXT's eight: the first two get 0.0,
                    // positions 2, 3, 5 and 6 get `optParams[0]`, and positions 4 and 7 get
                    // `optParams[1]`.
                    setOptParams(new Object[] {
                                    0.0, 0.0, optParams[0], optParams[0], optParams[1], optParams[0], optParams[0], optParams[1]
                    });
                }
                int indicatorLookback, lookback = indicatorLookback = indicator.getLookback();
                boolean hasPeriodChange = false;
                int previousLength = 0;
                double[] doubles = new double[0];
                IndicatorResult result = null;

                do {
                    // Each pass adds the unstable-period lookback again, so the input window keeps
                    // growing.
                    lookback += AbstractIndicatorCalculator.getUnstablePeriodLookback(indicator);
                    double[][] inputData = (double[][])getInputData(instrument, period, offerSides[0], InputParameterInfo.Type.PRICE, null, shift, lookback, 0);
                    if (inputData == null) {
                        return new Object[] {Double.NaN};
                    }
                    int length = inputData[0].length;

                    // If history cannot return more bars than the previous pass, the loop stops
                    // and uses the last result.
                    if (length <= previousLength) {
                        break;
                    }
                    previousLength = length;

                    indicator.setInputParameter(0, inputData);
                    doubles = new double[length - indicatorLookback];
                    indicator.setOutputParameter(0, doubles);
                    result = indicator.calculate(0, length - 1);

                    if (result.getNumberOfElements() == 0)
                        break;

                    // The sign of each output is read as the trend direction. The loop ends once
                    // any output differs in sign from the first one, meaning the window reaches
                    // back past a reversal.
                    boolean positive = doubles[0] > 0;

                    for (int i = 1; i < result.getNumberOfElements(); ++i) {
                        if (doubles[i] > 0 != positive) {
                            hasPeriodChange = true;
                            break;
                        }
                    }
                } while (!hasPeriodChange);

                if (result != null && result.getNumberOfElements() > 0) {
                    double value = doubles[result.getNumberOfElements() - 1];
                    // SAREXT marks one direction with negative values, so plain SAR reports the
                    // absolute value.
                    if (indicatorName.equalsIgnoreCase("SAR") && value < 0) {
                        value = -value;
                    }
                    return new Object[] {value};
                } else {
                    return new Object[] {Double.NaN};
                }
            } finally {
                indicatorCache.cacheIndicator("SAREXT", indicatorHolder);
            }
        } catch (JFException e) {
            throw e;
        } catch (TaLibException e) {
            // TA-Lib failures are rethrown as `JFException` wrapping their cause; other checked
            // exceptions are wrapped directly.
            Throwable t = e.getCause();
            throw new JFException(t);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new JFException(e);
        }
    }

    @Override
    public int hashCode() {
		int hash = super.hashCode();
		// Mixes `shift` into the parent hash, so calculations that differ only by shift hash
		// differently.
		hash = 97 * hash + shift;
		return hash;
	}

	@Override
	public boolean equals(Object obj) {
		if (! super.equals(obj)) {
			return false;
		}
		// The cast depends on `super.equals` having returned true first; after that, only `shift`
		// can make two calculations unequal.
		IndicatorCalcShift other = (IndicatorCalcShift) obj;
		if (shift != other.shift) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		StringBuilder str = new StringBuilder(super.toString());
		// Drops the last character of the parent text and re-adds `]` after appending shift, so
		// the shift appears inside the same brackets.
		str.delete(str.length() - 1, str.length());
		str.append(", shift=").append(shift);
		str.append("]");
		return str.toString();
	}
}
