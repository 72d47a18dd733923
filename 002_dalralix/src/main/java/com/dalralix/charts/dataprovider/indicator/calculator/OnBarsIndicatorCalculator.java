/*
 * Runs indicator calculations with a chart's bars as input. The three public entry points choose
 * an index range of the buffer (the newest bar, all bars, or an explicit range) and wrap the
 * buffer, its descriptor and the time zone in a new OnBarsCalculationDataBean before calling the
 * inherited calculate. setupInputData fills that bean with the candle slice and with per-side
 * price and double arrays built once for all formulas. getIndicatorInputData reads only what
 * setupInputData stored, so its PRICE and DOUBLE inputs are null until that step has run. Bars
 * that are not candles are copied into CandleData, so every input is built from candles.
 */
package com.dalralix.charts.dataprovider.indicator.calculator;

import com.dalralix.api.DataType;
import com.dalralix.api.IBar;
import com.dalralix.api.ITimedData;
import com.dalralix.api.JFTimeZone;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.feed.FeedDescriptor;
import com.dalralix.api.feed.IFeedDescriptor;
import com.dalralix.api.feed.IPriceAggregationBar;
import com.dalralix.api.indicators.IIndicator;
import com.dalralix.api.IIndicators;
import com.dalralix.api.indicators.IndicatorContext;
import com.dalralix.api.indicators.IndicatorWrapper;
import com.dalralix.api.indicators.InputParameterInfo;
import com.dalralix.charts.data.datacache.CandleData;
import com.dalralix.charts.data.datacache.DataCacheUtils;
import com.dalralix.charts.data.datacache.priceaggregation.TimeDataUtils;
import com.dalralix.charts.dataprovider.data.TimedDataDescriptor;
import com.dalralix.charts.dataprovider.indicator.IndicatorData;

import java.util.Collection;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Indicator calculator for bars used as input: candles, or price-aggregated bars taken as candles
 * of their open, close, low, high and volume. The bars are those of the chart, of its offer side.
 */
public class OnBarsIndicatorCalculator extends AbstractIndicatorCalculator {

    public OnBarsIndicatorCalculator(boolean histTesterMode) {
        super(histTesterMode);
    }

    /**
     * Recomputes only the newest bar.
     */
    public void calculateLastData(Collection<IndicatorData> formulasToRecalculate, TimedDataDescriptor bufferDataDescriptor, JFTimeZone timeZone,
            ITimedData[] bufferData, int maxDataUnitCount, CountDownLatch latch) {
        // Passing bufferData.length - 1 as both bounds restricts the work to the newest bar; for a
        // buffer of 100 bars both bounds are 99. An empty buffer yields -1 for both, and this
        // method does not check for it.
        calculateIndicators(formulasToRecalculate, bufferData.length - 1, bufferData.length - 1, bufferDataDescriptor, timeZone, bufferData,
                maxDataUnitCount, latch);
    }

    /**
     * Recomputes all bars of the buffer.
     */
    public void calculateIndicators(Collection<IndicatorData> formulasToRecalculate, TimedDataDescriptor bufferDataDescriptor, JFTimeZone timeZone,
            ITimedData[] bufferData, int maxDataUnitCount, CountDownLatch latch) {
        // For a buffer of 100 bars the range is indices 0 to 99.
        calculateIndicators(formulasToRecalculate, 0, bufferData.length - 1, bufferDataDescriptor, timeZone, bufferData, maxDataUnitCount, latch);
    }

    /**
     * Recomputes the bars from the index from to the index to.
     */
    public void calculateIndicators(Collection<IndicatorData> formulasToRecalculate, int from, int to, TimedDataDescriptor bufferDataDescriptor,
            JFTimeZone timeZone, ITimedData[] bufferData, int maxDataUnitCount, CountDownLatch latch) {
        // Each call gets its own bean, so input arrays are not carried over between calls.
        // setBufferData builds the candle view once, before any slice is taken from it.
        OnBarsCalculationDataBean calcDataBean = new OnBarsCalculationDataBean();
        calcDataBean.setFormulasToRecalculate(formulasToRecalculate);
        calcDataBean.setBufferData(bufferData);
        calcDataBean.setBufferDataDescriptor(bufferDataDescriptor);
        calcDataBean.setTimeZone(timeZone);
        // The last index passed is always the end of the whole buffer, whatever the value of to.
        calculate(from, to, formulasToRecalculate, bufferData.length - 1, maxDataUnitCount, calcDataBean, latch);
    }

    @Override
    protected void setupInputData(Collection<IndicatorData> formulasToRecalculate, CalculationDataBean calcDataBean, int takeFromBufferFrom,
            int takeFromBufferTo) {
        // The cast requires a bean created by calculateIndicators in this class; any other bean
        // type throws ClassCastException.
        OnBarsCalculationDataBean bean = (OnBarsCalculationDataBean) calcDataBean;
        // The candles between the two buffer indices become the calculation data, which BAR
        // inputs, isCanCalculate and getTimeData all use.
        CandleData[] data = extractData(takeFromBufferFrom, takeFromBufferTo, bean.getBufferCandles());
        bean.setCalculationData(data);

        // Both arrays stay null unless some formula has an input of that type, and they are stored
        // in the bean as they are; getIndicatorInputData then returns null for that input type.
        double[][][] priceInput = null;
        double[][][] doubleInput = null;
        // Only the slot for the chart's offer side is filled, and the slots of the other sides
        // stay null.
        int side = getOfferSide(calcDataBean).ordinal();
        for (IndicatorData formulaData : formulasToRecalculate) {
            // Disabled indicators add no inputs, so the arrays they would have needed may never be
            // built.
            if (formulaData.isDisabledIndicator()) {
                continue;
            }
            IIndicator indicator = formulaData.getIndicatorWrapper().getIndicator();
            IIndicators.AppliedPrice[] appliedPrices = formulaData.getIndicatorWrapper().getAppliedPricesForCandles();
            int inputs = indicator.getIndicatorInfo().getNumberOfInputs();
            for (int i = 0; i < inputs; i++) {
                InputParameterInfo inputParameterInfo = indicator.getInputParameterInfo(i);
                // Inputs for which isCanUseProvidedBufferData returns false get no array from this
                // buffer.
                if (!isCanUseProvidedBufferData(formulaData.getIndicatorWrapper(), inputParameterInfo, calcDataBean.getBufferDataDescriptor())) {
                    continue;
                }
                switch (inputParameterInfo.getType()) {
                case PRICE:
                    // The price array is built only for the first PRICE input reached, using that
                    // input's applied price. Later PRICE inputs, of this formula or any other,
                    // find it non-null and add nothing.
                    if (priceInput == null) {
                        priceInput = new double[OfferSide.values().length][][];
                        priceInput[side] = (double[][]) extractInputDataForIndicator(inputParameterInfo, appliedPrices[i], data);
                    }
                    break;
                case DOUBLE:
                    if (doubleInput == null) {
                        // Indexed by side, then by the ordinal of the applied price, so each
                        // applied price is extracted at most once per call. For example, two
                        // formulas that both ask for the close share a single array.
                        doubleInput = new double[OfferSide.values().length][IIndicators.AppliedPrice.values().length][];
                    }
                    if (doubleInput[side][appliedPrices[i].ordinal()] == null) {
                        doubleInput[side][appliedPrices[i].ordinal()] = (double[]) extractInputDataForIndicator(inputParameterInfo, appliedPrices[i], data);
                    }
                    break;
                default:
                    break;
                }
            }
        }
        // Both arrays are set even when null, which replaces any inputs the bean held before.
        calcDataBean.setPriceInput(priceInput);
        calcDataBean.setDoubleInput(doubleInput);
    }

    /**
     * A descriptor without an offer side falls back to BID. This method is used both when the
     * inputs are written and when they are read, so both use the same slot.
     */
    private static OfferSide getOfferSide(CalculationDataBean calcDataBean) {
        OfferSide offerSide = calcDataBean.getBufferDataDescriptor().getOfferSide();
        return offerSide == null ? OfferSide.BID : offerSide;
    }

    @Override
    protected void setupCalcDataLastInputTime(CalculationDataBean calcDataBean) {
        ITimedData[] data = ((OnBarsCalculationDataBean) calcDataBean).getBufferData();
        int lastIndex = calcDataBean.getLastIndex();
        // The time comes from the full buffer at the bean's last index, not from the slice. It is
        // -1 when there is no buffer or the index is negative.
        calcDataBean.setCalcDataLastInputTime(data == null || lastIndex < 0 ? -1 : data[lastIndex].getTime());
    }

    @Override
    protected boolean isCanCalculate(CalculationDataBean calcDataBean) {
        // True only when setupInputData has stored non-null calculation data.
        return ((OnBarsCalculationDataBean) calcDataBean).getCalculationData() != null;
    }

    @Override
    protected Object getIndicatorInputData(CalculationDataBean calcDataBean, IndicatorData formulaData, IIndicator indicator,
            InputParameterInfo inputParameterInfo, int inputIndex) {
        Object inputArray = null;
        int side = getOfferSide(calcDataBean).ordinal();
        switch (inputParameterInfo.getType()) {
        case PRICE:
            if (calcDataBean.getPriceInput() != null) {
                inputArray = calcDataBean.getPriceInput()[side];
            }
            break;
        case DOUBLE:
            // Parent ids and output indexes are parallel arrays indexed by input. A negative id
            // means the input comes from prices rather than from another indicator.
            int indicatorId = formulaData.getIndicatorWrapper().getParentIndicatorIds()[inputIndex];
            int indicatorOutputIndex = formulaData.getIndicatorWrapper().getParentIndicatorOutputIndexes()[inputIndex];
            // a parent indicator's output is the input: its calculation must be over first
            if (indicatorId >= 0) {
                // calculations holds the futures by indicator id. When the parent has no entry,
                // nothing is read, the input stays null and the warning below is logged.
                Future<Void> calculation = calculations.get(indicatorId);
                if (calculation != null) {
                    // Interruption or cancellation only restarts the check. A cancelled or failed
                    // future reports done, so the loop then ends; an ExecutionException is logged
                    // first, and in every case the parent's output is read afterwards.
                    while (!calculation.isDone()) {
                        try {
                            calculation.get();
                        } catch (InterruptedException | CancellationException e) {
                            // wait again
                        } catch (ExecutionException e) {
                            LOGGER.error(e.getMessage(), e);
                        }
                    }
                    inputArray = calcDataBean.getIndicatorOutput(indicatorId, indicatorOutputIndex);
                }
                if (inputArray == null) {
                    LOGGER.warn("Parent indicator's [{}] calculated values are not found!", indicatorId);
                }
            } else if (calcDataBean.getDoubleInput() != null) {
                // The applied price for this input index selects the shared array. The result is
                // null when setupInputData skipped this input.
                IIndicators.AppliedPrice appliedPrice = formulaData.getIndicatorWrapper().getAppliedPricesForCandles()[inputIndex];
                inputArray = calcDataBean.getDoubleInput()[side][appliedPrice.ordinal()];
            }
            break;
        case BAR:
            // BAR inputs receive the candle slice itself, not a copy.
            inputArray = ((OnBarsCalculationDataBean) calcDataBean).getCalculationData();
            break;
        default:
            break;
        }
        return inputArray;
    }

    @Override
    protected IFeedDescriptor createFeedDescriptor(IndicatorData formulaData, CalculationDataBean calcDataBean) {
        IFeedDescriptor feedDescriptor;
        IndicatorWrapper indicatorWrapper = formulaData.getIndicatorWrapper();
        // When the context supplies a feed descriptor, the setters below act on that returned
        // object rather than on a new one.
        IndicatorContext indicatorContext = indicatorWrapper.getIndicatorHolder().getIndicatorContext();
        if (indicatorContext != null && indicatorContext.getFeedDescriptor() != null) {
            feedDescriptor = indicatorContext.getFeedDescriptor();
        } else {
            feedDescriptor = new FeedDescriptor();
        }
        TimedDataDescriptor bufferDescriptor = calcDataBean.getBufferDataDescriptor();
        // A descriptor with no data type is described as time-period aggregation.
        feedDescriptor.setDataType(bufferDescriptor.getDataType() == null ? DataType.TIME_PERIOD_AGGREGATION : bufferDescriptor.getDataType());
        feedDescriptor.setInstrument(bufferDescriptor.getInstrument());
        feedDescriptor.setPeriod(bufferDescriptor.getPeriod());
        feedDescriptor.setOfferSide(bufferDescriptor.getOfferSide());
        feedDescriptor.setFilter(bufferDescriptor.getFilter());
        feedDescriptor.setPriceRange(bufferDescriptor.getPriceRange());
        feedDescriptor.setReversalAmount(bufferDescriptor.getReversalAmount());
        feedDescriptor.setTickBarSize(bufferDescriptor.getTickBarSize());
        feedDescriptor.setTimeSession(bufferDescriptor.getTimeSession());
        feedDescriptor.setCreationPoint(bufferDescriptor.getCreationPoint());
        feedDescriptor.setLineBreakLookback(bufferDescriptor.getLineBreakLookback());
        feedDescriptor.setRenkoType(bufferDescriptor.getRenkoType());
        feedDescriptor.setCalculationMethod(bufferDescriptor.getCalculationMethod());
        feedDescriptor.setDataInterpolationDescriptor(bufferDescriptor.getInterpolationDescriptor());
        // The indicator's own instrument, period and offer side are applied after the buffer's
        // values, so they take precedence over them.
        if (indicatorWrapper.getInstrument() != null) {
            feedDescriptor.setInstrument(indicatorWrapper.getInstrument());
        }
        if (indicatorWrapper.getPeriod() != null) {
            Period formulaPeriod = indicatorWrapper.getPeriod();
            JFTimeZone timeZone = calcDataBean.getTimeZone();
            // When the time zone is valid for the period's unit and count, the period is rebuilt
            // as a custom period in that zone; otherwise the indicator's period is used unchanged.
            if (Period.isTimeZoneValid(formulaPeriod.getUnit(), formulaPeriod.getNumOfUnits(), timeZone)) {
                formulaPeriod = Period.createCustomPeriod(formulaPeriod.getUnit(), formulaPeriod.getNumOfUnits(), timeZone);
            }
            feedDescriptor.setPeriod(formulaPeriod);
        }
        if (indicatorWrapper.getOfferSide() != null) {
            feedDescriptor.setOfferSide(indicatorWrapper.getOfferSide());
        }
        return feedDescriptor;
    }

    @Override
    protected ITimedData[] getTimeData(CalculationDataBean calcDataBean) {
        // Time data come from the calculation slice, so they run parallel to the BAR input.
        return ((OnBarsCalculationDataBean) calcDataBean).getCalculationData();
    }

    /**
     * Holds the whole buffer, its candle view and the slice being calculated. getDataSize counts
     * the slice, while the time and index lookups work on the full buffer, so indices given to
     * them refer to the buffer.
     */
    protected static class OnBarsCalculationDataBean extends CalculationDataBean {

        private ITimedData[] bufferData;
        private CandleData[] bufferCandles;
        private CandleData[] calculationData;

        @Override
        protected int getDataSize() {
            // Valid only after setCalculationData; until then the field is null.
            return calculationData.length;
        }

        @Override
        protected long getDataTime(int idx) {
            return bufferData[idx].getTime();
        }

        /**
         * The end of a candle is the last millisecond before the next one, the end of a
         * price-aggregated bar the time of its last element.
         */
        @Override
        protected long getDataEndTime(int idx) {
            ITimedData data = bufferData[idx];
            // For example, a one-hour candle that starts at 10:00:00.000, with the next candle
            // starting at 11:00:00.000, ends at 10:59:59.999.
            if (data instanceof IPriceAggregationBar) {
                return ((IPriceAggregationBar) data).getEndTime();
            }
            Period period = getBufferDataDescriptor().getPeriod();
            return DataCacheUtils.getNextCandleStartFast(period, data.getTime()) - 1;
        }

        @Override
        protected int getDataIndex(long time) {
            // Both index lookups search the whole buffer, not the slice.
            return TimeDataUtils.strictTimeIndex(bufferData, time);
        }

        @Override
        protected int getApproximateDataIndex(long time) {
            return TimeDataUtils.approximateTimeIndex(bufferData, time);
        }

        public ITimedData[] getBufferData() {
            return bufferData;
        }

        /**
         * Keeps the bars, and their values as candles for the input data.
         */
        public void setBufferData(ITimedData[] bufferData) {
            this.bufferData = bufferData;
            // The check is on the array's runtime type, so a CandleData array is used as the view
            // without copying. An ITimedData array that holds only candles is still copied element
            // by element.
            if (bufferData instanceof CandleData[]) {
                bufferCandles = (CandleData[]) bufferData;
                return;
            }
            bufferCandles = new CandleData[bufferData.length];
            for (int i = 0; i < bufferData.length; i++) {
                // Every element must implement IBar; any other element throws ClassCastException
                // here.
                IBar bar = (IBar) bufferData[i];
                bufferCandles[i] = new CandleData(bar.getTime(), bar.getOpen(), bar.getClose(), bar.getLow(), bar.getHigh(), bar.getVolume());
            }
        }

        public CandleData[] getBufferCandles() {
            return bufferCandles;
        }

        public CandleData[] getCalculationData() {
            return calculationData;
        }

        public void setCalculationData(CandleData[] calculationData) {
            this.calculationData = calculationData;
        }
    }
}
