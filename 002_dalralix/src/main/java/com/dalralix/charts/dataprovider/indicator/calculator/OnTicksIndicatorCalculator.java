/*
 * Runs indicator formulas over tick data held as parallel ask and bid CandleData buffers. The
 * public calculateIndicators overloads fill an OnTicksCalculationDataBean with the formulas, both
 * buffers, the buffer descriptor and the time zone. They then pass it, with an index range, a last
 * index and a latch, to the inherited calculate. The overridden hooks read that bean:
 * setupInputData slices only the offer sides that some enabled indicator uses and builds shared
 * price and double input tables. getIndicatorInputData serves each input from those tables, from a
 * parent indicator's output or from the raw slices, while the bean maps times and indices against
 * the ask buffer.
 */
package com.dalralix.charts.dataprovider.indicator.calculator;

import com.dalralix.api.DataType;
import com.dalralix.api.IIndicators;
import com.dalralix.api.ITimedData;
import com.dalralix.api.JFTimeZone;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.feed.FeedDescriptor;
import com.dalralix.api.feed.IFeedDescriptor;
import com.dalralix.api.indicators.IIndicator;
import com.dalralix.api.indicators.IndicatorContext;
import com.dalralix.api.indicators.IndicatorWrapper;
import com.dalralix.api.indicators.InputParameterInfo;
import com.dalralix.charts.data.datacache.CandleData;
import com.dalralix.charts.data.datacache.priceaggregation.TimeDataUtils;
import com.dalralix.charts.dataprovider.data.TimedDataDescriptor;
import com.dalralix.charts.dataprovider.indicator.IndicatorData;

import java.util.Collection;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Indicator calculator for tick data used as input.
 * 
 */
public class OnTicksIndicatorCalculator extends AbstractIndicatorCalculator {

    /**
     * Passes the historical-tester flag straight to the base calculator.
     */
    public OnTicksIndicatorCalculator(boolean histTesterMode) {
        super(histTesterMode);
    }

    /**
     * Recalculates only the newest element: from, to and lastIndex all equal the last ask-buffer
     * index, so with 500 elements only index 499 is computed. The ask buffer's length also drives
     * the bid side, and the bid buffer is read at that same index when the last input time is set.
     */
    public void calculateLastData(Collection<IndicatorData> formulasToRecalculate,
            TimedDataDescriptor bufferDataDescriptor, JFTimeZone timeZone, CandleData[] bufferAskData, 
            CandleData[] bufferBidData, int maxDataUnitCount, CountDownLatch latch) {

        calculateIndicators(formulasToRecalculate, bufferAskData.length - 1, bufferAskData.length - 1, 
                bufferDataDescriptor, timeZone, bufferAskData, bufferBidData, bufferAskData.length - 1, 
                maxDataUnitCount, latch);
    }

    /**
     * Recalculates the whole buffer, from index 0 through the last ask index.
     */
    public void calculateIndicators(Collection<IndicatorData> formulasToRecalculate,
            TimedDataDescriptor bufferDataDescriptor, JFTimeZone timeZone, CandleData[] bufferAskData, 
            CandleData[] bufferBidData, int maxDataUnitCount, CountDownLatch latch) {

        calculateIndicators(formulasToRecalculate, 0, bufferAskData.length - 1, bufferDataDescriptor, timeZone, 
                bufferAskData, bufferBidData, bufferAskData.length - 1, maxDataUnitCount, latch);
    }

    /**
     * Recalculates the caller's range while lastIndex stays at the buffer's end; e.g. from 10 and
     * to 20 on a 100-element buffer give lastIndex 99.
     */
    public void calculateIndicators(Collection<IndicatorData> formulasToRecalculate, int from, 
            int to, TimedDataDescriptor bufferDataDescriptor, JFTimeZone timeZone, CandleData[] bufferAskData, 
            CandleData[] bufferBidData, int maxDataUnitCount, CountDownLatch latch) {

        calculateIndicators(formulasToRecalculate, from, to, bufferDataDescriptor, timeZone, bufferAskData, bufferBidData, 
                bufferAskData.length - 1, maxDataUnitCount, latch);
    }

    /**
     * Every other overload ends here. Only the formulas, both full buffers, the descriptor and the
     * time zone go into the bean; the range, lastIndex, maxDataUnitCount and latch are passed to
     * calculate alongside it.
     */
    public void calculateIndicators(Collection<IndicatorData> formulasToRecalculate, int from, 
            int to, TimedDataDescriptor bufferDataDescriptor, JFTimeZone timeZone, CandleData[] bufferAskData, 
            CandleData[] bufferBidData, int lastIndex, int maxDataUnitCount, CountDownLatch latch) {

        OnTicksCalculationDataBean calcDataBean = new OnTicksCalculationDataBean();
        calcDataBean.setFormulasToRecalculate(formulasToRecalculate);

        calcDataBean.setBufferAskData(bufferAskData);
        calcDataBean.setBufferBidData(bufferBidData);

        calcDataBean.setBufferDataDescriptor(bufferDataDescriptor);
        calcDataBean.setTimeZone(timeZone);

        calculate(from, to, formulasToRecalculate, lastIndex, maxDataUnitCount, calcDataBean, latch);
    }

    /**
     * Slices both buffers between takeFromBufferFrom and takeFromBufferTo into the bean's
     * calculation arrays, then builds the shared PRICE and DOUBLE input tables from those same
     * slices.
     */
    @Override
    protected void setupInputData(Collection<IndicatorData> formulasToRecalculate, 
            CalculationDataBean calcDataBean, int takeFromBufferFrom, int takeFromBufferTo) {

        // Only sides needed by at least one enabled indicator are extracted; an unneeded
        // side stays null.
        boolean needAsk = false;
        boolean needBid = false;
        int i;
        int j;
        for (IndicatorData formulaData : formulasToRecalculate) {
            if (formulaData.isDisabledIndicator()) {
                continue;
            }
            IIndicator indicator = formulaData.getIndicatorWrapper().getIndicator();
            // Once both sides are known to be needed, the remaining indicators cannot change the
            // result, so they are skipped.
            if (needBid && needAsk) {
                continue;
            }
            j = indicator.getIndicatorInfo().getNumberOfInputs();
            for (i = 0; i < j; i++) {
                OfferSide offerSide = formulaData.getIndicatorWrapper().getOfferSidesForTicks()[i];
                // Any side other than ASK, including a null entry, counts as bid.
                if (offerSide == OfferSide.ASK) {
                    needAsk = true;
                } else {
                    needBid = true;
                }
            }
        }

        CandleData[] askData = null;
        CandleData[] bidData = null;
        if (needAsk) {
            askData = extractData(takeFromBufferFrom, takeFromBufferTo, 
                    ((OnTicksCalculationDataBean) calcDataBean).getBufferAskData());
        }
        if (needBid) {
            bidData = extractData(takeFromBufferFrom, takeFromBufferTo, 
                    ((OnTicksCalculationDataBean) calcDataBean).getBufferBidData());
        }
        ((OnTicksCalculationDataBean) calcDataBean).setCalculationAskData(askData);
        ((OnTicksCalculationDataBean) calcDataBean).setCalculationBidData(bidData);

        // Runs after the slices are stored and uses the same arrays, so the tables and the BAR
        // inputs cover the same range.
        prepareIndicatorInputData(formulasToRecalculate, calcDataBean, askData, bidData);
    }

    /**
     * Takes the latest input time from the full buffers, not the slices, at the bean's lastIndex:
     * the later of the ask and bid times, or -1 when both buffers are null. E.g. an ask time of
     * 1000 and a bid time of 1005 give 1005.
     */
    @Override
    protected void setupCalcDataLastInputTime(CalculationDataBean calcDataBean) {
        CandleData[] askData = ((OnTicksCalculationDataBean) calcDataBean).getBufferAskData();
        CandleData[] bidData = ((OnTicksCalculationDataBean) calcDataBean).getBufferBidData();
        int lastIndex = calcDataBean.getLastIndex();
        long lastInputTime;
        if (askData != null) {
            lastInputTime = askData[lastIndex].time;
        } else {
            lastInputTime = -1;
        }
        if (bidData != null) {
            long time = bidData[lastIndex].time;
            if (time > lastInputTime) {
                lastInputTime = time;
            }
        }
        calcDataBean.setCalcDataLastInputTime(lastInputTime);
    }


    /**
     * True when at least one side was sliced. If every indicator is disabled or has no inputs,
     * both slices stay null and this returns false.
     */
    @Override
    protected boolean isCanCalculate(CalculationDataBean calcDataBean) {
        boolean res = ((OnTicksCalculationDataBean) calcDataBean).getCalculationAskData() != null
                || ((OnTicksCalculationDataBean) calcDataBean).getCalculationBidData() != null;
        return res;
    }

    /**
     * Returns the array for one indicator input: a PRICE row or a DOUBLE series from
     * prepareIndicatorInputData, a parent indicator's output, or the sliced candles for BAR. Any
     * other input type gets null.
     */
    @Override
    protected Object getIndicatorInputData(CalculationDataBean calcDataBean, 
            IndicatorData formulaData, IIndicator indicator, InputParameterInfo inputParameterInfo, 
            int inputIndex) {
        Object inputArray = null;
        OfferSide tickOfferSide = formulaData.getIndicatorWrapper().getOfferSidesForTicks()[inputIndex];
        switch (inputParameterInfo.getType()) {
            case PRICE:
                // The table is null when no PRICE input passed the buffer check, and the result
                // then stays null.
                if (calcDataBean.getPriceInput() != null) {
                    inputArray = calcDataBean.getPriceInput()[tickOfferSide.ordinal()];
                }
                break;

            case DOUBLE:
                int indicatorId = formulaData.getIndicatorWrapper().getParentIndicatorIds()[inputIndex];
                int indicatorOutputIndex = formulaData.getIndicatorWrapper().getParentIndicatorOutputIndexes()[inputIndex];
                // A non-negative id marks an input fed by another indicator's output rather than
                // by tick prices.
                if (indicatorId >= 0) {
                    Future<Void> calculation = calculations.get(indicatorId);
                    if (calculation != null) {
                        // Blocks until the parent's future finishes. An interrupt or a
                        // cancellation is ignored and isDone is checked again. A failure is
                        // logged, after which the future counts as done and its stored output,
                        // possibly null, is read.
                        while (!calculation.isDone()) {
                            try {
                                calculation.get();
                            } catch (InterruptedException | CancellationException e) {
                                // no action
                            } catch (ExecutionException e) {
                                LOGGER.error(e.getMessage(), e);
                            }
                        }
                        inputArray = calcDataBean.getIndicatorOutput(indicatorId, indicatorOutputIndex);
                    }
                    // Also reached when no future is registered for the parent id.
                    if (inputArray == null) {
                        LOGGER.warn("Parent indicator's [{}] calculated values are not found!", indicatorId);
                    }
                } else {
                    // Indexed by offer side and applied price, matching how
                    // prepareIndicatorInputData filled the table.
                    if (calcDataBean.getDoubleInput() != null) {
                        IIndicators.AppliedPrice appliedPrice = formulaData.getIndicatorWrapper().getAppliedPricesForCandles()[inputIndex];
                        inputArray = calcDataBean.getDoubleInput()[tickOfferSide.ordinal()][appliedPrice.ordinal()];
                    }
                }
                break;
            case BAR:
                // BAR inputs get the sliced candles themselves; a non-ASK side gets the bid slice,
                // which is null if no input asked for bid.
                inputArray = tickOfferSide == OfferSide.ASK ? 
                        ((OnTicksCalculationDataBean) calcDataBean).getCalculationAskData()
                    : ((OnTicksCalculationDataBean) calcDataBean).getCalculationBidData();
                break;
        }
        return inputArray;
    }

    /**
     * Builds the tick feed description an indicator sees. It starts from the context's descriptor
     * or a new one and sets instrument, period, offer side and filter from the buffer descriptor.
     * Non-null instrument, period and offer side on the wrapper then replace those values.
     */
    @Override
    protected IFeedDescriptor createFeedDescriptor(IndicatorData formulaData, CalculationDataBean calcDataBean) {
        IFeedDescriptor feedDescriptor;
        IndicatorWrapper indicatorWrapper =  formulaData.getIndicatorWrapper();
        IndicatorContext indicatorContext = indicatorWrapper.getIndicatorHolder().getIndicatorContext();
        if (indicatorContext != null && indicatorContext.getFeedDescriptor() != null) {
            feedDescriptor = indicatorContext.getFeedDescriptor();
        } else {
            feedDescriptor = new FeedDescriptor();
        }
        // The data type is forced to TICKS even on a descriptor taken from the context.
        feedDescriptor.setDataType(DataType.TICKS);
        feedDescriptor.setInstrument(calcDataBean.getBufferDataDescriptor().getInstrument());
        feedDescriptor.setPeriod(calcDataBean.getBufferDataDescriptor().getPeriod());
        feedDescriptor.setOfferSide(calcDataBean.getBufferDataDescriptor().getOfferSide());
        feedDescriptor.setFilter(calcDataBean.getBufferDataDescriptor().getFilter());
        if (indicatorWrapper.getInstrument() != null) {
            feedDescriptor.setInstrument(indicatorWrapper.getInstrument());
        }
        if (indicatorWrapper.getPeriod() != null) {
            Period formulaPeriod = indicatorWrapper.getPeriod();
            JFTimeZone timeZone = calcDataBean.getTimeZone();
            // When the unit and count allow the time zone, the period is rebuilt as a custom
            // period in the bean's time zone; otherwise the wrapper's period is used as is.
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

    /**
     * Fills the bean's PRICE and DOUBLE tables once per call, so indicators sharing a side, and an
     * applied price for DOUBLE inputs, share one extracted array. Inputs rejected by
     * isCanUseProvidedBufferData get nothing here. A table with no accepted input of its type is
     * stored as null.
     */
    protected void prepareIndicatorInputData(Collection<IndicatorData> formulasToRecalculate, 
            CalculationDataBean calcDataBean, CandleData[] askData, CandleData[] bidData) {

        double[][][] priceInput = null;
        double[][][] doubleInput = null;

        InputParameterInfo inputParameterInfo;
        IIndicators.AppliedPrice[] appliedPrices;
        OfferSide[] tickOfferSides;
        int i;
        int j;
        for (IndicatorData formulaData : formulasToRecalculate) {
            if (formulaData.isDisabledIndicator()) {
                continue;
            }
            IIndicator indicator = formulaData.getIndicatorWrapper().getIndicator();
            tickOfferSides = formulaData.getIndicatorWrapper().getOfferSidesForTicks();
            appliedPrices = formulaData.getIndicatorWrapper().getAppliedPricesForCandles();
            j = indicator.getIndicatorInfo().getNumberOfInputs();
            for (i = 0; i < j; i++) {
                inputParameterInfo = indicator.getInputParameterInfo(i);
                if (!isCanUseProvidedBufferData(formulaData.getIndicatorWrapper(), 
                        inputParameterInfo, calcDataBean.getBufferDataDescriptor())) {
                    continue;
                }
                switch (inputParameterInfo.getType()) {
                    case PRICE:
                        // PRICE rows are indexed by offer side only, so later PRICE inputs on a
                        // side reuse the array extracted for the first one, whatever their applied
                        // price.
                        if (priceInput == null || priceInput[tickOfferSides[i].ordinal()] == null) {
                            if (priceInput == null) {
                                // Holds two rows indexed by OfferSide ordinal, each filled only
                                // when first needed.
                                priceInput = new double[2][][];
                            }
                            priceInput[tickOfferSides[i].ordinal()] = (double[][]) extractInputDataForIndicator(
                                    inputParameterInfo, appliedPrices[i], tickOfferSides[i] == OfferSide.ASK ? askData : bidData);
                        }
                        break;

                    case DOUBLE: 
                        if (doubleInput == null) {
                            // One slot per offer side and applied price, filled lazily; e.g. two
                            // indicators that both read bid CLOSE extract it once and share the
                            // array.
                            doubleInput = new double[OfferSide.values().length][IIndicators.AppliedPrice.values().length][];
                        }
                        if (doubleInput[tickOfferSides[i].ordinal()][appliedPrices[i].ordinal()] == null) {
                            doubleInput[tickOfferSides[i].ordinal()][appliedPrices[i].ordinal()] = (double[]) extractInputDataForIndicator(
                                    inputParameterInfo, appliedPrices[i], tickOfferSides[i] == OfferSide.ASK ? askData : bidData);
                        }
                        break;
                }

            }
        }
        // Both tables are replaced on every call, so values from an earlier range are never
        // reused.
        calcDataBean.setPriceInput(priceInput);
        calcDataBean.setDoubleInput(doubleInput);
    }


    /**
     * Times come from the ask slice when it exists, otherwise from the bid slice, and are null
     * when neither was extracted.
     */
    @Override
    protected ITimedData[] getTimeData(CalculationDataBean calcDataBean) {
        ITimedData[] timeData = ((OnTicksCalculationDataBean) calcDataBean).getCalculationAskData() != null 
                    ? ((OnTicksCalculationDataBean) calcDataBean).getCalculationAskData() 
                        : ((OnTicksCalculationDataBean) calcDataBean).getCalculationBidData();
        return timeData;
    }


    /**
     * The buffer arrays are the full arrays passed to calculateIndicators; the calculation arrays
     * are the slices that setupInputData extracted, or null for an unused side.
     */
    protected static class OnTicksCalculationDataBean extends CalculationDataBean {

        private CandleData[] calculationAskData;
        private CandleData[] calculationBidData;
        private CandleData[] bufferAskData;
        private CandleData[] bufferBidData;

        /**
         * Size of the sliced range, taken from the ask slice or, when that is null, from the bid
         * slice.
         */
        @Override
        protected int getDataSize() {
            int dataSize = calculationAskData == null ? calculationBidData.length : calculationAskData.length;
            return dataSize;
        }

        /**
         * Indices here address the full ask buffer, not the slice, whichever sides are used.
         */
        @Override
        protected long getDataTime(int idx) {
            long time = getBufferAskData()[idx].getTime();
            return time;
        }

        /**
         * E.g. a tick at time 5000 gets end time 5999.
         */
        @Override
        protected long getDataEndTime(int idx) {
            long time = getBufferAskData()[idx].getTime();
            time += Period.ONE_SEC.getInterval() - 1;   // end is the last millisecond of the second starting at the tick's time
            return time;
        }

        /**
         * Time-to-index lookups search only the ask buffer, so the bid buffer's times never affect
         * the index.
         */
        @Override
        protected int getDataIndex(long time) {
            int idx = TimeDataUtils.strictTimeIndex(getBufferAskData(), time);
            return idx;
        }

        /**
         * Counterpart of getDataIndex that uses TimeDataUtils.approximateTimeIndex over the same
         * ask buffer.
         */
        @Override
        protected int getApproximateDataIndex(long time) {
            int idx = TimeDataUtils.approximateTimeIndex(getBufferAskData(), time);
            return idx;
        }

        public CandleData[] getCalculationAskData() {
            return calculationAskData;
        }

        public void setCalculationAskData(CandleData[] calculationAskData) {
            this.calculationAskData = calculationAskData;
        }

        public CandleData[] getBufferAskData() {
            return bufferAskData;
        }

        public void setBufferAskData(CandleData[] bufferAskData) {
            this.bufferAskData = bufferAskData;
        }

        public CandleData[] getBufferBidData() {
            return bufferBidData;
        }

        public void setBufferBidData(CandleData[] bufferBidData) {
            this.bufferBidData = bufferBidData;
        }

        public CandleData[] getCalculationBidData() {
            return calculationBidData;
        }

        public void setCalculationBidData(CandleData[] calculationBidData) {
            this.calculationBidData = calculationBidData;
        }

    }

}
