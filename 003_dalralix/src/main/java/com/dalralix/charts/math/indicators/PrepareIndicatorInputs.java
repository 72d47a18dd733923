/*
 * Turns chart candle data into the input arrays an indicator expects and hands them to the
 * indicator before a calculation. prepareIndicatorInputs runs first over every enabled formula,
 * extracting price and applied-price arrays from the chart's ask or bid candle buffers and storing
 * them back into the shared params so each combination is built once. setInputParams then assigns
 * one indicator's inputs, reading those shared arrays for inputs that match the chart and
 * requesting candles from the input's own data provider for inputs bound to another offer side,
 * period, instrument or filter. When inputs cannot be obtained or differ in length, the
 * indicator's outputs over the from..to range are filled with empty markers instead.
 */
package com.dalralix.charts.math.indicators;

import com.dalralix.api.IIndicators;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.indicators.IIndicator;
import com.dalralix.api.indicators.IndicatorInfo;
import com.dalralix.api.indicators.InputParameterInfo;
import com.dalralix.api.indicators.OutputParameterInfo;
import com.dalralix.charts.data.datacache.CandleData;
import com.dalralix.charts.data.datacache.Data;
import com.dalralix.charts.data.datacache.DataCacheUtils;
import com.dalralix.charts.math.dataprovider.AbstractDataProvider;
import com.dalralix.charts.math.dataprovider.CandleDataBuffer;
import com.dalralix.charts.math.dataprovider.CandleDataSequence;
import com.dalralix.charts.math.dataprovider.IDataSequence;
import com.dalralix.charts.math.dataprovider.TickDataSequence;
import com.dalralix.dds2.greed.strategy.ErrorHelper;

import java.lang.reflect.Array;
import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class PrepareIndicatorInputs {

    private static final Logger LOGGER = LoggerFactory.getLogger(PrepareIndicatorInputs.class);

    /**
     * Shared calculation state: supplies the chart buffers, index range, period and side read
     * here, and receives the prepared price and double inputs.
     */
    private IndicatorCalculatorParams params;

    /**
     * Return values of setInputParams; ERROR is false so callers can test the result as a plain
     * boolean.
     */
    private static final boolean SUCCESS = true;
    private static final boolean ERROR = false;

    PrepareIndicatorInputs(IndicatorCalculatorParams params) {
        this.params = params;
    }

    /**
     * Builds the inputs shared by all formulas for inputs that match the chart. priceInput starts
     * from whatever params already holds, so on candle charts an existing slot 0 is kept rather
     * than rebuilt. doubleInputs is new on every call, indexed by offer side (slot 0 for candle
     * charts) and applied price, and filled lazily so two formulas asking for the same side and
     * price share one array. Both are written back to params at the end, where setInputParams
     * reads them.
     */
    void prepareIndicatorInputs() {
        double[][][] priceInput = params.getPriceInput();
        double[][][] doubleInputs = new double[OfferSide.values().length][IIndicators.AppliedPrice.values().length][];
        for (AbstractDataProvider.IndicatorData formulaData : params.getFormulasToRecalculate()) {
            if (formulaData.disabledIndicator) {
                continue;
            }
            IIndicator indicator = formulaData.indicatorWrapper.getIndicator();
            OfferSide[] tickOfferSides = formulaData.indicatorWrapper.getOfferSidesForTicks();
            IIndicators.AppliedPrice[] appliedPrices = formulaData.indicatorWrapper.getAppliedPricesForCandles();

            // Without either candle buffer there is nothing to extract from; the test does not
            // depend on the formula, so every formula is skipped the same way.
            if (params.getTimeDataAsk() == null && params.getTimeDataBid() == null) {
                continue;
            }

            int inputCount = indicator.getIndicatorInfo().getNumberOfInputs();
            for (int i = 0; i < inputCount; i++) {
                InputParameterInfo inputParameterInfo = indicator.getInputParameterInfo(i);

                // An input is served from chart data only when each constraint it sets matches; a
                // null constraint always matches. Daily variants are checked in two parts:
                // noFilterPeriod maps them to DAILY to match the chart period, and
                // dailyFilterPeriod must agree with the parent provider's filter, so a
                // DAILY_SKIP_SUNDAY input on a DAILY chart matches only if the parent filter is
                // DAILY_SKIP_SUNDAY too. Mismatched inputs are left to setInputParams, which
                // fetches them separately.
                if (
                // not suitable OfferSide
                (inputParameterInfo.getOfferSide() != null &&
                    inputParameterInfo.getOfferSide() != (params.isTicksDataType() ? tickOfferSides[i] : params.getSide()))
                    // not suitable Period
                    || (inputParameterInfo.getPeriod() != null && (noFilterPeriod(inputParameterInfo.getPeriod()) != params.getPeriod()
                        || dailyFilterPeriod(inputParameterInfo.getPeriod()) != dailyFilterPeriod(params.getParentProvider().getDailyFilterPeriod())))
                    // not suitable Instrument
                    || (inputParameterInfo.getInstrument() != null && inputParameterInfo.getInstrument() != params.getInstrument())
                    // not suitable Filter
                    || (inputParameterInfo.getFilter() != null && inputParameterInfo.getFilter() != params.getFilter())) {
                    continue;
                }

                switch (inputParameterInfo.getType()) {
                    case PRICE:
                        // Price input is built when nothing exists yet, or on tick charts when the
                        // slot for this input's offer side is empty; on candle charts everything
                        // lands in slot 0, so a non-null priceInput is reused as is.
                        if (priceInput == null ||
                            (params.isTicksDataType() && priceInput[tickOfferSides[i].ordinal()] == null)) {
                            if (priceInput == null) {
                                priceInput = new double[2][][];
                            }
                            // Tick inputs on any side other than ASK read the bid buffer; candle
                            // charts always read the ask buffer.
                            priceInput[!params.isTicksDataType() ? 0 : tickOfferSides[i].ordinal()] = (double[][])
                                    extractInputDataForIndicator(
                                        inputParameterInfo,
                                        appliedPrices[i],
                                        params.isTicksDataType() && tickOfferSides[i] != OfferSide.ASK ?
                                            params.getTimeDataBid() : params.getTimeDataAsk()
                                    );
                        }
                        break;
                    case DOUBLE:
                        // Only the first request for a given side and applied price extracts data;
                        // later formulas reuse the same array.
                        if (doubleInputs[!params.isTicksDataType() ? 0 : tickOfferSides[i].ordinal()][appliedPrices[i].ordinal()] == null) {
                            doubleInputs[!params.isTicksDataType() ? 0 : tickOfferSides[i].ordinal()][appliedPrices[i].ordinal()] = (double[])
                                    extractInputDataForIndicator(
                                        inputParameterInfo,
                                        appliedPrices[i],
                                        params.isTicksDataType() && tickOfferSides[i] != OfferSide.ASK ?
                                            params.getTimeDataBid() : params.getTimeDataAsk()
                                    );
                        }
                        break;
                    default: break;
                }
            }
        }
        params.setDoubleInputs(doubleInputs);
        params.setPriceInput(priceInput);
    }

    /**
     * Assigns every input of one indicator and returns SUCCESS or ERROR. It expects
     * prepareIndicatorInputs to have run, since matching PRICE and DOUBLE inputs are read from the
     * arrays it stored in params. Inputs are collected first and passed to the indicator only
     * after all were found and lengths agree, so on failure no setInputParameter call is made.
     */
    boolean setInputParams(AbstractDataProvider.IndicatorData formulaData, IIndicator indicator) {
        boolean success = SUCCESS;
        IndicatorInfo indicatorInfo = indicator.getIndicatorInfo();
        OfferSide[] tickOfferSides = formulaData.indicatorWrapper.getOfferSidesForTicks();
        IIndicators.AppliedPrice[] appliedPrices = formulaData.indicatorWrapper.getAppliedPricesForCandles();

        Object[] inputArrays = new Object[indicatorInfo.getNumberOfInputs()];
        int inputCount = indicatorInfo.getNumberOfInputs();
        for (int i = 0; i < inputCount; i++) {
            InputParameterInfo inputParameterInfo = indicator.getInputParameterInfo(i);
            // not suitable OfferSide
            if ((inputParameterInfo.getOfferSide() != null &&
                inputParameterInfo.getOfferSide() != (params.isTicksDataType() ? tickOfferSides[i] : params.getSide()))
                // not suitable Period
                || (inputParameterInfo.getPeriod() != null && (noFilterPeriod(inputParameterInfo.getPeriod()) != params.getPeriod()
                || dailyFilterPeriod(inputParameterInfo.getPeriod()) != dailyFilterPeriod(params.getParentProvider().getDailyFilterPeriod())))
                // not suitable Instrument
                || (inputParameterInfo.getInstrument() != null && inputParameterInfo.getInstrument() != params.getInstrument())
                // not suitable Filter
                || (inputParameterInfo.getFilter() != null && inputParameterInfo.getFilter() != params.getFilter())) {
                // A mismatched input needs a fetch from another provider; when the parent provider
                // is inactive the method gives up at once without touching outputs.
                if (!params.getParentProvider().isActive()) {
                    return ERROR;
                }
                // input has a different offer side/period/instrument/filter,
                // request appropriate data for the indicator
                Object inputArray = populateIndicatorInputFromDataProvider(
                    formulaData,
                    i,
                    params.getBufferAsk().getValue(params.getFrom()).time,
                    params.getBufferAsk().getValue(params.getTo()).time
                );
                // A missing series marks the outputs as empty over the range and stops the loop;
                // later inputs are not examined.
                if (inputArray == null) {
                    fillOutputsWithNull(indicatorInfo, formulaData, indicator);

                    success = ERROR;
                    break;
                } else {
                    inputArrays[i] = inputArray;
                }
                continue;
            }

            // Matching inputs come from the shared arrays: tick charts index by this input's offer
            // side, candle charts use slot 0. Any exception, such as an out-of-range index or a
            // missing array, is logged and posted through the helper and turns the result into
            // ERROR without filling outputs.
            switch (inputParameterInfo.getType()) {
                case PRICE:
                    try {
                        double[][] inputs;
                        if (params.isTicksDataType()) {
                            inputs = params.getPriceInput()[tickOfferSides[i].ordinal()];
                        } else {
                            inputs = params.getPriceInput()[0];
                        }
                        inputArrays[i] = inputs;
                    } catch (Throwable t) {
                        String error = ErrorHelper.representError(indicator, t);
                        IndicatorCalculatorHelpers.logAndPost(LOGGER, error, t);
                        success = ERROR;
                    }
                    break;
                case DOUBLE:
                    try {
                        double[] inputs;
                        if (params.isTicksDataType()) {
                            inputs = params.getDoubleInputs()[tickOfferSides[i].ordinal()][appliedPrices[i].ordinal()];
                        } else {
                            inputs = params.getDoubleInputs()[0][appliedPrices[i].ordinal()];
                        }
                        inputArrays[i] = inputs;
                    } catch (Throwable t) {
                        String error = ErrorHelper.representError(indicator, t);
                        IndicatorCalculatorHelpers.logAndPost(LOGGER, error, t);
                        success = ERROR;
                    }
                    break;
                case BAR:
                    try {
                        CandleData[] candleDatas;
                        // BAR inputs take the candle buffer itself, bid for non-ASK tick inputs
                        // and ask otherwise, the same choice prepareIndicatorInputs makes.
                        if (params.isTicksDataType() && tickOfferSides[i] != OfferSide.ASK) {
                            candleDatas = params.getTimeDataBid().getBuffer();
                        } else {
                            candleDatas = params.getTimeDataAsk().getBuffer();
                        }
                        inputArrays[i] = candleDatas;
                    } catch (Throwable t) {
                        String error = ErrorHelper.representError(indicator, t);
                        IndicatorCalculatorHelpers.logAndPost(LOGGER, error, t);
                        success = ERROR;
                    }
                    break;
                default: break;
            }
            // Stops at the first failing input so later inputs are not assigned.
            if (!success) {
                break;
            }
        }

        if (success) {
            // Every input must have the length of the first; for example a 500-element DOUBLE
            // input next to a 498-element fetched one fails here and the outputs are filled with
            // empty markers. A single input skips the check. Array.getLength works for double
            // arrays and CandleData arrays alike.
            int expectedLength = -1;
            if (inputArrays.length > 1) {
                expectedLength = Array.getLength(inputArrays[0]);
                for (int i = 1; i < inputArrays.length; i++) {
                    int arrayLength = Array.getLength(inputArrays[i]);
                    if (arrayLength != expectedLength) {
                        fillOutputsWithNull(indicatorInfo, formulaData, indicator);

                        return ERROR;
                    }
                }
            }
            for (int i = 0; i < inputArrays.length; i++) {
                indicator.setInputParameter(i, inputArrays[i]);
            }
        }
        return success;
    }

    /**
     * Marks the outputs of the range from..to, both ends included, as having no value: INT outputs
     * get Integer.MIN_VALUE, DOUBLE outputs NaN, OBJECT and CANDLE outputs null. Outputs whose
     * array is null are skipped. For from 10 and to 19 the fill covers indexes 10 through 19, ten
     * entries.
     */
    private void fillOutputsWithNull(
        IndicatorInfo indicatorInfo,
        AbstractDataProvider.IndicatorData formulaData,
        IIndicator indicator)
    {
        int outputCount = indicatorInfo.getNumberOfOutputs();
        for (int k = 0; k < outputCount; k++) {
            OutputParameterInfo outputParameterInfo = indicator.getOutputParameterInfo(k);
            switch (outputParameterInfo.getType()) {
                case INT:
                    if (formulaData.getOutputDataInt()[k] == null) {
                        break;
                    }
                    Arrays.fill(
                        formulaData.getOutputDataInt()[k],
                        params.getFrom(), params.getTo() + 1,
                        Integer.MIN_VALUE
                    );
                    break;
                case DOUBLE:
                    if (formulaData.getOutputDataDouble()[k] == null) {
                        break;
                    }
                    Arrays.fill(
                        formulaData.getOutputDataDouble()[k],
                        params.getFrom(), params.getTo() + 1,
                        Double.NaN
                    );
                    break;
                case OBJECT:
                    if (formulaData.getOutputDataObject()[k] == null) {
                        break;
                    }
                    Arrays.fill(
                        formulaData.getOutputDataObject()[k],
                        params.getFrom(), params.getTo() + 1,
                        null
                    );
                    break;
                case CANDLE:
                    if (formulaData.getOutputDataBar()[k] == null) {
                        break;
                    }
                    Arrays.fill(
                        formulaData.getOutputDataBar()[k],
                        params.getFrom(), params.getTo() + 1,
                        null
                    );
                    break;
                default: break;
            }
        }
    }

    /**
     * Fetches one input series from the indicator's own data provider for timeFrom..timeTo and
     * converts it with extractInputDataForIndicator. Returns null when there is no provider, no
     * loaded data, a reversed range or nothing to request; an empty fetched series instead yields
     * zero-length arrays.
     */
    private Object populateIndicatorInputFromDataProvider(
            AbstractDataProvider.IndicatorData indicatorData,
            int inputIndex,
            long timeFrom,
            long timeTo) {
        IIndicator indicator = indicatorData.indicatorWrapper.getIndicator();

        assert indicatorData.inputDataProviders[inputIndex] != null : "Input data provider is null";

        // An input without its own period uses the chart period.
        Period inputPeriod = indicatorData.inputPeriods[inputIndex] == null ?
                params.getPeriod() : indicatorData.inputPeriods[inputIndex];

        // input is always aligned to candle starts of the input period
        Period inputCandlePeriod = inputPeriod.isTickBasedPeriod() ? Period.ONE_SEC : inputPeriod;
        // latestTo keeps the aligned requested end before it is clamped below, so the gap up to it
        // can later be padded with flat candles.
        final long latestTo = timeTo = DataCacheUtils.getCandleStartFast(inputCandlePeriod, timeTo);
        timeFrom = DataCacheUtils.getCandleStartFast(inputCandlePeriod, timeFrom);
        if (indicatorData.inputDataProviders[inputIndex] == null) {
            LOGGER.debug("WARN: Indicator data provider doesn't have any data");
            return null;
        }
        // Long.MIN_VALUE marks a provider that has loaded nothing.
        final long latestDataTime = indicatorData.inputDataProviders[inputIndex].getLastLoadedDataTime();
        if (latestDataTime == Long.MIN_VALUE) {
            LOGGER.debug("WARN: Indicator data provider doesn't have any data");
            return null;
        }
        // The end cannot pass the last loaded data, so it is pulled back to the start of that
        // data's candle.
        if (timeTo > latestDataTime) {
            timeTo = DataCacheUtils.getCandleStartFast(inputCandlePeriod, latestDataTime);
        }
        if (timeFrom > timeTo) {
            // no data or wrong time range
            return null;
        }
        // Requests the candles of the range plus the lookback the indicator needs before it.
        int candlesBefore = DataCacheUtils.getCandlesCountBetweenFast(inputCandlePeriod, timeFrom, timeTo)
                + params.getFinalLookback();
        if (candlesBefore == 0) {
            LOGGER.debug("WARN: Nothing to request from indicator data provider");
            return null;
        }
        // The request, lookforward included, is capped at maxNumberOfCandles times the buffer
        // multiplier; with 1000 and 3 the cap is 3000, so a lookforward of 10 and 2995 candles
        // before gives 2990 candles before.
        if (candlesBefore + params.getFinalLookforward() > params.getMaxNumberOfCandles() * params.getBufferSizeMultiplier()) {
            candlesBefore = params.getMaxNumberOfCandles() * params.getBufferSizeMultiplier() - params.getFinalLookforward();
        }

        IDataSequence<? extends Data> dataSequence = indicatorData.inputDataProviders[inputIndex]
                .getDataSequence(candlesBefore, timeTo, params.getFinalLookforward());

        CandleData[] data;
        // Tick inputs are read as one-second candles of the side the input names or, if it names
        // none, the side configured for this input on the wrapper; any side but ASK reads bid.
        if (inputPeriod == Period.TICK) {
            TickDataSequence tickSequence = (TickDataSequence) dataSequence;
            OfferSide offerSide = indicator.getInputParameterInfo(inputIndex).getOfferSide();
            OfferSide[] tickOfferSides = indicatorData.indicatorWrapper.getOfferSidesForTicks();
            if (offerSide != null && offerSide == OfferSide.ASK
                    || (offerSide == null && tickOfferSides[inputIndex] == OfferSide.ASK)) {
                data = tickSequence.getOneSecCandlesAsk();
            } else {
                data = tickSequence.getOneSecCandlesBid();
            }
            // The sequence may hold extra candles around the request; they are cut off so the
            // array begins at the requested start, e.g. 2 extra before and 1 after on 103 candles
            // leaves 100 taken from index 2.
            if (tickSequence.getOneSecExtraBefore() > 0 || tickSequence.getOneSecExtraAfter() > 0) {
                // remove extra
                CandleData[] newData =
                        new CandleData[data.length - tickSequence.getOneSecExtraBefore() - tickSequence.getOneSecExtraAfter()];

                System.arraycopy(data, tickSequence.getOneSecExtraBefore(), newData, 0, newData.length);
                data = newData;
            }
        } else {
            // Other periods, including tick-based ones other than TICK, are read as a candle
            // sequence and trimmed the same way.
            CandleDataSequence candleSequence = (CandleDataSequence) dataSequence;
            data = candleSequence.getData();
            if (dataSequence.getExtraBefore() > 0 || dataSequence.getExtraAfter() > 0) {
                // remove extra
                CandleData[] newData = new CandleData[data.length - dataSequence.getExtraBefore() - dataSequence.getExtraAfter()];
                System.arraycopy(data, dataSequence.getExtraBefore(), newData, 0, newData.length);
                data = newData;
            }
        }
        // An empty series still returns empty arrays of the right kind rather than null, so
        // setInputParams treats it as found.
        if (data.length == 0) {
            Object inputArray = extractInputDataForIndicator(
                    indicatorData.indicatorWrapper.getIndicator().getInputParameterInfo(inputIndex),
                    indicatorData.indicatorWrapper.getAppliedPricesForCandles()[inputIndex],
                    new CandleDataBuffer(0)
            );
            return inputArray;
        }
        // When the end was clamped, the candles between the last loaded one and the requested end
        // are padded; flats is one less than the count returned for timeTo..latestTo, so a count
        // of 4 gives 3 flat candles.
        int flats = 0;
        if (latestTo > timeTo) {
            flats = DataCacheUtils.getCandlesCountBetweenFast(inputCandlePeriod, timeTo, latestTo) - 1;
        }
        CandleDataBuffer correctData;
        if (flats > 0) { // pad with flat candles up to latestTo
            correctData = new CandleDataBuffer(data.length + flats);
            correctData.setArray(data, 0, 0, data.length);
            int dataLen = data.length;
            CandleData lastCandle = correctData.getValue(dataLen - 1);
            int f = 0;
            // Flat candles start one candle period after the last fetched candle and repeat its
            // close for open, high, low and close with zero volume.
            long time = DataCacheUtils.getNextCandleStartFast(inputCandlePeriod, lastCandle.time);
            while (f < flats) {
                correctData.setValue(dataLen + f,
                        new CandleData(
                                time,
                                lastCandle.close, lastCandle.close, lastCandle.close, lastCandle.close,
                                0
                        )
                );
                f++;
                time = DataCacheUtils.getNextCandleStartFast(inputCandlePeriod, time);
            }
        } else {
            correctData = new CandleDataBuffer(data);
        }

        Object inputArray = extractInputDataForIndicator(
                indicatorData.indicatorWrapper.getIndicator().getInputParameterInfo(inputIndex),
                indicatorData.indicatorWrapper.getAppliedPricesForCandles()[inputIndex],
                correctData
        );
        return inputArray;
    }

    /**
     * Converts a candle buffer into the shape an input type expects: double[][] for PRICE,
     * double[] for DOUBLE, CandleData[] for BAR. Each array's length equals the buffer length, so
     * an empty buffer gives empty arrays.
     */
    private Object extractInputDataForIndicator(
            InputParameterInfo inputParameterInfo,
            IIndicators.AppliedPrice appliedPrice,
            CandleDataBuffer timeData) {
        int dataSize = timeData.getLength();
        switch (inputParameterInfo.getType()) {
            case PRICE:
                double[] open = new double[dataSize];
                double[] high = new double[dataSize];
                double[] low = new double[dataSize];
                double[] close = new double[dataSize];
                double[] volume = new double[dataSize];
                for (int k = 0; k < timeData.getLength(); k++) {
                    CandleData candle = timeData.getValue(k);
                    open[k] = candle.open;
                    high[k] = candle.high;
                    low[k] = candle.low;
                    close[k] = candle.close;
                    volume[k] = candle.vol;
                }
                // Series are ordered open, close, high, low, volume, not in the order they were
                // filled.
                return new double[][] {open, close, high, low, volume};
            case DOUBLE:
                double[] data = new double[dataSize];
                // Each applied price is computed per candle; for high 12, low 8, close 11,
                // MEDIAN_PRICE gives 10, TYPICAL_PRICE 31/3 or about 10.33, and WEIGHTED_CLOSE
                // 42/4 = 10.5, counting close twice. An applied price not listed leaves the array
                // as zeros.
                switch (appliedPrice) {
                    case CLOSE:
                        for (int k = 0; k < timeData.getLength(); k++) {
                            CandleData candle = timeData.getValue(k);
                            data[k] = candle.close;
                        }
                        break;
                    case HIGH:
                        for (int k = 0; k < timeData.getLength(); k++) {
                            CandleData candle = timeData.getValue(k);
                            data[k] = candle.high;
                        }
                        break;
                    case LOW:
                        for (int k = 0; k < timeData.getLength(); k++) {
                            CandleData candle = timeData.getValue(k);
                            data[k] = candle.low;
                        }
                        break;
                    case OPEN:
                        for (int k = 0; k < timeData.getLength(); k++) {
                            CandleData candle = timeData.getValue(k);
                            data[k] = candle.open;
                        }
                        break;
                    case MEDIAN_PRICE:
                        for (int k = 0; k < timeData.getLength(); k++) {
                            CandleData candle = timeData.getValue(k);
                            data[k] = (candle.high + candle.low) / 2.0;
                        }
                        break;
                    case TYPICAL_PRICE:
                        for (int k = 0; k < timeData.getLength(); k++) {
                            CandleData candle = timeData.getValue(k);
                            data[k] = (candle.high + candle.low + candle.close) / 3.0;
                        }
                        break;
                    case WEIGHTED_CLOSE:
                        for (int k = 0; k < timeData.getLength(); k++) {
                            CandleData candle = timeData.getValue(k);
                            data[k] = (candle.high + candle.low + candle.close + candle.close) / 4.0;
                        }
                        break;
                    case TIMESTAMP:
                        for (int k = 0; k < timeData.getLength(); k++) {
                            CandleData candle = timeData.getValue(k);
                            // TIMESTAMP stores the candle start time as a double.
                            data[k] = candle.time;
                        }
                        break;
                    case VOLUME:
                        for (int k = 0; k < timeData.getLength(); k++) {
                            CandleData candle = timeData.getValue(k);
                            data[k] = candle.vol;
                        }
                        break;
                    default: break;
                }
                return data;
            case BAR:
                // BAR returns whatever getBuffer gives, with no conversion here.
                return timeData.getBuffer();
            default:
                // An unhandled input type trips the assertion when assertions are enabled and
                // otherwise returns null.
                assert false : "shouldn't be here";
                return null;
        }
    }

    /**
     * Returns the period itself when it is daily, meaning it compares equal to DAILY or is one of
     * the two daily variants, and null otherwise, so any two non-daily periods compare equal here.
     * The suitability checks use it to require the input and the parent provider to share the same
     * daily variant.
     */
    private Period dailyFilterPeriod(Period period) {
        if (period.compareTo(Period.DAILY) == 0 ||
            period == Period.DAILY_SKIP_SUNDAY || period == Period.DAILY_SUNDAY_IN_MONDAY) {
            return period;
        }
        return null;
    }

    /**
     * Maps the daily variants to plain DAILY so an input can match a DAILY chart period; null and
     * every other period pass through unchanged.
     */
    private Period noFilterPeriod(Period period) {
        if (period == null) {
            return null;
        }
        if (period == Period.DAILY_SKIP_SUNDAY || period == Period.DAILY_SUNDAY_IN_MONDAY) {
            return Period.DAILY;
        }
        return period;
    }
}
