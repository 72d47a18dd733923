package com.dalralix.api.indicators;

import com.dalralix.api.DataType;
import com.dalralix.api.Filter;
import com.dalralix.api.IBar;
import com.dalralix.api.IIndicators;
import com.dalralix.api.Instrument;
import com.dalralix.api.JFException;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.feed.IFeedDescriptor;
import com.dalralix.api.impl.History;
import com.dalralix.api.impl.TaLibException;
import com.dalralix.charts.data.datacache.DataCacheException;
import com.dalralix.charts.data.datacache.DataCacheUtils;
import com.dalralix.dds2.greed.util.IndicatorHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * One calculation of an indicator: its parameters, the loading of its inputs (left to the
 * subclasses, by shift, by time interval or around a time) and the run of the indicator. Equal
 * calculations share their result through the indicator cache while it may not change any more.
 */
abstract class IndicatorCalc {

    final History history;
    final IndicatorCache indicatorCache;
    final Indicators indicators;
    String indicatorName;
    Instrument instrument;
    Period period;
    OfferSide[] offerSides;
    Period basePeriod;
    IIndicators.AppliedPrice[] appliedPrices;
    Object[] optParams;
    Filter filter;
    IFeedDescriptor feedDescriptor;

    IIndicator indicator;
    /**
     * Set when the input of the indicator is the output of another indicator.
     */
    IndicatorInput indicatorCalculator;
    /**
     * Cleared by the input loading when the result includes data that can still change.
     */
    boolean cacheResult;
    /**
     * Bars of the first input, for the times of the values.
     */
    final List<IBar> timeData = new ArrayList<>();

    IndicatorCalc(History history, IndicatorCache indicatorCache, Indicators indicators) {
        this.history = history;
        this.indicatorCache = indicatorCache;
        this.indicators = indicators;
    }

    IndicatorCalc(History history, IndicatorCache indicatorCache, Indicators indicators, String indicatorName,
            Instrument instrument, Period period, OfferSide[] offerSides, Period basePeriod,
            IIndicators.AppliedPrice[] appliedPrices, Object[] optParams) {
        this(history, indicatorCache, indicators);
        this.indicatorName = indicatorName;
        this.instrument = instrument;
        this.period = period;
        this.offerSides = offerSides;
        this.basePeriod = basePeriod;
        this.appliedPrices = appliedPrices;
        this.optParams = optParams;
    }

    abstract void validateParameters() throws JFException;

    /**
     * @return the time of the first bar the result is for
     */
    abstract long getRequestedTimeFrom() throws JFException;

    /**
     * Loads the input of an indicator that names no input of its own: bid bars.
     */
    abstract Object setupInputData(int lookback, int lookforward) throws JFException, DataCacheException;

    /**
     * @return the input array in the form inputType asks for, or null when there is no data
     */
    abstract Object setupInputData(Instrument inputInstrument, Period inputPeriod, OfferSide inputOfferSide,
            IIndicators.AppliedPrice appliedPrice, InputParameterInfo.Type inputType, Filter inputFilter, int lookback,
            int lookforward) throws JFException, DataCacheException;

    /**
     * @return a message when the input is too short for a result, else null
     */
    abstract String validateInputLength(int inputLength, int indicatorLookback, int lookforward);

    abstract Object[] setupResult(IndicatorResult result, Object[] outputs, int inputLength, int actualLookback,
            int lookforward) throws JFException;

    /**
     * @return the result when there is no data to calculate on
     */
    abstract Object[] createEmptyResult();

    /**
     * SAR and SAREXT need as much history as it takes the SAR to turn once; a calculation that
     * handles this returns the result, else null for the ordinary calculation.
     */
    Object[] calculateSAR() throws JFException {
        return null;
    }

    int getCandlesCountBetween(long from, long to) throws JFException {
        return DataCacheUtils.getCandlesCountBetweenFast(period, from, to);
    }

    /**
     * @return the number of values of the result that are kept
     */
    int identifyNumOfElements(IndicatorResult result, Object[] outputs, int inputLength, int actualLookback, int lookforward) {
        return result.getNumberOfElements();
    }

    /**
     * Runs the calculation: one array per output of the indicator, or one value per output for a
     * calculation by shift.
     */
    Object[] calculate() throws JFException {
        validateParameters();
        if ("SAR".equalsIgnoreCase(indicatorName) || "SAREXT".equalsIgnoreCase(indicatorName)) {
            Object[] sar = calculateSAR();
            if (sar != null) {
                return sar;
            }
        }
        Object[] cached = indicatorCache.getIndicatorsValuesCache().get(this);
        if (cached != null) {
            return cached;
        }
        IndicatorHolder indicatorHolder = indicatorCache.getCachedIndicator(indicatorName);
        if (indicatorHolder == null) {
            throw new JFException("Indicator [" + indicatorName + "] not found");
        }
        try {
            indicator = indicatorHolder.getIndicator();
            setOptParams(optParams);
            IndicatorInfo info = indicator.getIndicatorInfo();
            int lookback = indicator.getLookback();
            int lookforward = indicator.getLookforward();
            cacheResult = true;
            timeData.clear();
            int inputLength = -1;
            for (int i = 0; i < info.getNumberOfInputs(); i++) {
                InputParameterInfo input = indicator.getInputParameterInfo(i);
                Object inputData = setupInputData(
                        input.getInstrument() != null ? input.getInstrument() : instrument,
                        input.getPeriod() != null ? input.getPeriod() : period,
                        input.getOfferSide() != null ? input.getOfferSide() : offerSide(i),
                        appliedPrices != null && i < appliedPrices.length ? appliedPrices[i] : null,
                        input.getType(), input.getFilter() != null ? input.getFilter() : filter, lookback, lookforward);
                if (inputData == null) {
                    return createEmptyResult();
                }
                indicator.setInputParameter(i, inputData);
                int length = inputData instanceof double[][] ? ((double[][]) inputData)[0].length
                        : java.lang.reflect.Array.getLength(inputData);
                inputLength = inputLength < 0 ? length : Math.min(inputLength, length);
            }
            if (validateInputLength(inputLength, lookback, lookforward) != null) {
                return createEmptyResult();
            }
            Object[] outputs = new Object[info.getNumberOfOutputs()];
            for (int i = 0; i < outputs.length; i++) {
                outputs[i] = createArray(indicator.getOutputParameterInfo(i).getType(), inputLength);
                indicator.setOutputParameter(i, outputs[i]);
            }
            IndicatorResult result = indicator.calculate(0, inputLength - 1);
            result.setNumberOfElements(identifyNumOfElements(result, outputs, inputLength, lookback, lookforward));
            Object[] values = setupResult(result, outputs, inputLength, lookback, lookforward);
            if (cacheResult) {
                indicatorCache.getIndicatorsValuesCache().put(this, values);
            }
            return values;
        } catch (TaLibException e) {
            throw new JFException(e.getCause());
        } catch (DataCacheException e) {
            throw new JFException(e);
        } finally {
            indicatorCache.cacheIndicator(indicatorName, indicatorHolder);
        }
    }

    private OfferSide offerSide(int input) {
        if (offerSides == null || offerSides.length == 0) {
            return OfferSide.BID;
        }
        return offerSides[Math.min(input, offerSides.length - 1)];
    }

    private static Object createArray(OutputParameterInfo.Type type, int length) {
        switch (type) {
        case INT:
            return new int[length];
        case OBJECT:
            return new Object[length];
        case CANDLE:
            return new IBar[length];
        default:
            double[] doubles = new double[length];
            Arrays.fill(doubles, Double.NaN);
            return doubles;
        }
    }

    void setOptParams(Object[] optParams) {
        if (optParams != null) {
            for (int i = 0; i < optParams.length; i++) {
                if (optParams[i] != null) {
                    indicator.setOptInputParameter(i, optParams[i]);
                }
            }
        }
    }

    /**
     * Turns bars into an indicator input: IBar[] for BAR, {open, close, high, low, volume} for
     * PRICE, and the applied price (close when none) for DOUBLE.
     */
    Object barsToReal(List<IBar> bars, InputParameterInfo.Type inputType, IIndicators.AppliedPrice appliedPrice) {
        int size = bars.size();
        switch (inputType) {
        case BAR:
            return bars.toArray(new IBar[size]);
        case PRICE:
            double[][] prices = new double[5][size];
            for (int i = 0; i < size; i++) {
                IBar bar = bars.get(i);
                prices[0][i] = bar.getOpen();
                prices[1][i] = bar.getClose();
                prices[2][i] = bar.getHigh();
                prices[3][i] = bar.getLow();
                prices[4][i] = bar.getVolume();
            }
            return prices;
        default:
            double[] values = new double[size];
            for (int i = 0; i < size; i++) {
                values[i] = appliedPrice(bars.get(i), appliedPrice == null ? IIndicators.AppliedPrice.CLOSE : appliedPrice);
            }
            return values;
        }
    }

    private static double appliedPrice(IBar bar, IIndicators.AppliedPrice appliedPrice) {
        switch (appliedPrice) {
        case OPEN:
            return bar.getOpen();
        case HIGH:
            return bar.getHigh();
        case LOW:
            return bar.getLow();
        case MEDIAN_PRICE:
            return (bar.getHigh() + bar.getLow()) / 2;
        case TYPICAL_PRICE:
            return (bar.getHigh() + bar.getLow() + bar.getClose()) / 3;
        case WEIGHTED_CLOSE:
            return (bar.getHigh() + bar.getLow() + bar.getClose() * 2) / 4;
        case TIMESTAMP:
            return bar.getTime();
        case VOLUME:
            return bar.getVolume();
        default:
            return bar.getClose();
        }
    }

    /**
     * @return one value per output for no data: NaN, Integer.MIN_VALUE or null
     */
    Object[] getEmptyIndicatorCalcResult() {
        Object[] result = new Object[indicator.getIndicatorInfo().getNumberOfOutputs()];
        for (int i = 0; i < result.length; i++) {
            OutputParameterInfo.Type type = indicator.getOutputParameterInfo(i).getType();
            result[i] = type == OutputParameterInfo.Type.DOUBLE ? (Object) Double.NaN
                    : type == OutputParameterInfo.Type.INT ? (Object) Integer.MIN_VALUE : null;
        }
        return result;
    }

    /**
     * @return one empty array per output for no data
     */
    Object[] getEmptyIndicatorCalcResultArray() {
        Object[] result = new Object[indicator.getIndicatorInfo().getNumberOfOutputs()];
        for (int i = 0; i < result.length; i++) {
            result[i] = createArray(indicator.getOutputParameterInfo(i).getType(), 0);
        }
        return result;
    }

    void checkNotTick(Period period) throws JFException {
        if (period == null || period.isTickBasedPeriod()) {
            throw new JFException("Period [" + period + "] is not supported, a bar period is needed");
        }
    }

    void checkSide(OfferSide[] offerSides) throws JFException {
        if (offerSides == null || offerSides.length == 0) {
            throw new JFException("Offer side is not set");
        }
        for (OfferSide offerSide : offerSides) {
            if (offerSide == null) {
                throw new JFException("Offer side is not set");
            }
        }
    }

    void checkSide(Period period, OfferSide[] offerSides) throws JFException {
        if (!period.isTickBasedPeriod()) {
            checkSide(offerSides);
        }
    }

    /**
     * A base period, when given, must be one of the base periods of the data type and period.
     */
    void checkBasePeriod(DataType dataType, Period period, Period basePeriod) throws JFException {
        if (basePeriod != null && !IndicatorHelper.getBasePeriods(dataType, period).contains(basePeriod)) {
            throw new JFException("Base period [" + basePeriod + "] is not valid for period [" + period + "]");
        }
    }

    void checkShiftPositive(int shift) throws JFException {
        if (shift < 0) {
            throw new JFException("Shift [" + shift + "] must not be negative");
        }
    }

    void checkPeriodCompatibility(Period inputPeriod) throws JFException {
        if (inputPeriod == null || inputPeriod.isTickBasedPeriod()) {
            throw new JFException("Input period [" + inputPeriod + "] is not compatible with period [" + period + "]");
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(getClass(), indicatorName, instrument, period, basePeriod, filter, feedDescriptor)
                + 31 * (Arrays.hashCode(offerSides) + 31 * (Arrays.hashCode(appliedPrices) + 31 * Arrays.deepHashCode(optParams)));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        IndicatorCalc other = (IndicatorCalc) obj;
        return Objects.equals(indicatorName, other.indicatorName) && instrument == other.instrument
                && Objects.equals(period, other.period) && Objects.equals(basePeriod, other.basePeriod)
                && filter == other.filter && Objects.equals(feedDescriptor, other.feedDescriptor)
                && Arrays.equals(offerSides, other.offerSides) && Arrays.equals(appliedPrices, other.appliedPrices)
                && Arrays.deepEquals(optParams, other.optParams);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[indicator=" + indicatorName + ", instrument=" + instrument + ", period="
                + period + ", offerSides=" + Arrays.toString(offerSides) + ", basePeriod=" + basePeriod
                + ", appliedPrices=" + Arrays.toString(appliedPrices) + ", optParams=" + Arrays.toString(optParams)
                + ", filter=" + filter + "]";
    }
}
