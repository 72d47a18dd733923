/*
 * Recalculates indicator outputs over an index range of a buffered timed-data series, running
 * dependent indicators in order on thread pools. calculate hands each request to the single
 * service thread, which first calls gatherData to widen the range by the greatest lookback,
 * lookforward and offset and has the subclass load input. It then submits a formula to the
 * calculator pool only once every parent id other than -1 has a submitted calculation in the
 * current batch, and waits for those futures before counting the caller's latch down. Each task
 * locks its indicator, takes input from the subclass buffer or from the formula's own data
 * providers, runs indicator.calculate (split per base-period interval for unstable-period
 * indicators), validates the result and copies it into the IndicatorData output arrays.
 * CalculationDataBean carries the range and buffer access shared by these steps, and the volatile
 * suspended flag is checked throughout to stop work early.
 */
package com.dalralix.charts.dataprovider.indicator.calculator;

import com.dalralix.api.DataType;
import com.dalralix.api.IBar;
import com.dalralix.api.IIndicators;
import com.dalralix.api.ITimedData;
import com.dalralix.api.Instrument;
import com.dalralix.api.JFTimeZone;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.feed.IFeedDescriptor;
import com.dalralix.api.impl.TaLibException;
import com.dalralix.api.indicators.IIndicator;
import com.dalralix.api.indicators.IndicatorContext;
import com.dalralix.api.indicators.IndicatorInfo;
import com.dalralix.api.indicators.IndicatorMessages;
import com.dalralix.api.indicators.IndicatorResult;
import com.dalralix.api.indicators.IndicatorWrapper;
import com.dalralix.api.indicators.InputParameterInfo;
import com.dalralix.api.indicators.OutputParameterInfo;
import com.dalralix.charts.data.datacache.CandleData;
import com.dalralix.charts.data.datacache.DataCacheUtils;
import com.dalralix.charts.dataprovider.data.TimedDataDescriptor;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedCandlesSequence;
import com.dalralix.charts.dataprovider.datasequence.timed.BufferedTicksSequence;
import com.dalralix.charts.dataprovider.datasequence.timed.IBufferedTimedDataSequence;
import com.dalralix.charts.dataprovider.indicator.IndicatorData;
import com.dalralix.charts.dataprovider.timed.IBufferedTimedDataProvider;
import com.dalralix.dds2.greed.util.NotificationUtilsProvider;
import com.dalralix.dds2.greed.util.StringUtils;
import com.dalralix.dds2.greed.util.threads.NamedThreadFactory;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NavigableSet;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Subclasses supply the buffer side: input setup, last input time, the go/no-go check,
 * buffer-backed input arrays, feed descriptors and time data; the scheduling, range arithmetic and
 * output copying live here.
 */
public abstract class AbstractIndicatorCalculator {
    /** The logger. */
    protected static final Logger LOGGER = LoggerFactory.getLogger(AbstractIndicatorCalculator.class);
    /** Unstable period lookback */
    public static final int UNSTABLE_PERIOD_LOOKBACK = 100;
    /** Max hierarchy depth (when indicator uses another indicator (parent) as input). */
    public static final int MAX_HIERARCHY_DEPTH = 9;
    /** Calculator pool. */
    private ExecutorService calculator;
    /** Service pool. */
    private ExecutorService serviceThread;
    /** If true then indicators calculation will be ceased*/
    private volatile boolean suspended;

    public boolean isSuspended() {
        return suspended;
    }

    public void setSuspended(boolean suspended) {
        this.suspended = suspended;
    }

    /**
     * The flag is raised first so running loops stop at their next check; shutdownNow interrupts
     * calculator tasks, while shutdown lets already queued service runnables run, and these skip
     * scheduling under the flag but still count their latch down.
     */
    public void dispose() {
        setSuspended(true);
        calculator.shutdownNow();
        serviceThread.shutdown();
    }

    /** Calculations info. */
    protected final Map<Integer, Future<Void>> calculations = new HashMap<Integer, Future<Void>>();
    /**
     * When true, output arrays are written without locking the IndicatorData in
     * performCalculation.
     */
    private final boolean histTesterMode;

    protected boolean isHistTesterMode() {
        return histTesterMode;
    }

    /**
     * Constructor
     */
    public AbstractIndicatorCalculator(boolean histTesterMode) {
        this.histTesterMode = histTesterMode;
        // Core size 0 with a 60-second keep-alive means no threads linger once calculations stop.
        calculator = new ThreadPoolExecutor(0, 10, 60, TimeUnit.SECONDS,
                        new LinkedBlockingQueue<Runnable>(), new NamedThreadFactory("IndicatorCalculatorPool"));
        serviceThread = Executors.newSingleThreadExecutor(new NamedThreadFactory("IndicatorCalculatorServicePool"));
    }

    /**
     * @param from - array index to start from calculation
     * @param to - array index to stop calculation
     * @param formulasToRecalculate - the formulas to recalculation
     * @param lastIndex - last index to calculate
     * @param maxDataUnitCount
     * @param calcDataBean - the data bean for calculation
     * @param latch
     */
    protected void calculate(final int from, final int to, final Collection<IndicatorData> formulasToRecalculate,
            final int lastIndex, final int maxDataUnitCount, final CalculationDataBean calcDataBean, final CountDownLatch latch) {

        // The latch is counted down on every early exit so a caller awaiting it cannot block
        // forever when there is nothing to do or the calculator is suspended.
        if (isSuspended() || formulasToRecalculate == null || formulasToRecalculate.isEmpty()) {
            latch.countDown();
            return;
        }

        try {
            // All work runs on the service thread; this method returns at once and the caller
            // learns of completion only through the latch.
            serviceThread.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Must run before any formula is submitted, because it writes the widened
                        // from/to range and the loaded input into the bean that every task reads.
                        gatherData(from, to, formulasToRecalculate, lastIndex, maxDataUnitCount, calcDataBean);

                        // Works on a copy so that removing scheduled or dropped formulas leaves
                        // the caller's collection intact.
                        final List<IndicatorData> waitingFormulas = new ArrayList<IndicatorData>(formulasToRecalculate);
                        // Entries from the previous batch are removed so that a parent counts as
                        // ready only if it was submitted in this batch.
                        calculations.clear();
                        int pass = 0;
                        // Each outer pass walks the remaining formulas once and submits those
                        // whose parents are ready. Example: with C depending on B and B on A,
                        // listed as C, B, A, pass 0 submits only A, pass 1 submits B, pass 2
                        // submits C; listed as A, B, C all three go in pass 0.
                        while (!waitingFormulas.isEmpty() && !isSuspended()) {
                            Iterator<IndicatorData> iter = waitingFormulas.iterator();
                            while (iter.hasNext()) {
                                if (isSuspended()) break;
                                final IndicatorData formula = iter.next();
                                // We need to wait when all input for current formula will be calculated
                                // then we can calculate current formula
                                int[] parentIds = formula.getIndicatorWrapper().getParentIndicatorIds();
                                int i = 0;
                                // Parent id -1 marks an unused input slot and counts as ready; the
                                // loop stops at the first parent not yet submitted.
                                while (i < parentIds.length && (parentIds[i] == -1 || calculations.containsKey(parentIds[i]))) {
                                    i++;
                                }
                                if (i < parentIds.length) {
                                    // not all parents are calculated yet
                                    if (pass >= MAX_HIERARCHY_DEPTH) iter.remove();
                                    continue;
                                }
                                Future<Void> calculation = calculator.submit(new Callable<Void>() {
                                    @Override
                                    public Void call() {
                                        doCalculate(formula, calcDataBean);
                                        return null;
                                    }
                                });

                                // Recording the id lets child formulas later in this pass, or in
                                // the next pass, see this parent as submitted.
                                calculations.put(formula.getId(), calculation);
                                iter.remove();
                            }
                            pass++;
                        }
                    } catch (Throwable t) {
                        // Scheduling errors are only logged; the finally block still waits for
                        // whatever was submitted and releases the latch.
                        LOGGER.error(t.getMessage(), t);
                    } finally {
                        try {
                            // Waits for each submitted calculation so the latch is released only
                            // after their outputs are written, unless suspension cuts the wait
                            // short.
                            for (Future<Void> calculation : calculations.values()) {
                                if (isSuspended()) break;
                                // get is retried until the future reports done; an interrupt is
                                // swallowed and retried, while cancellation or a task exception
                                // leaves the future done and ends the loop.
                                while (!calculation.isDone()) {
                                    try {
                                        calculation.get();
                                    } catch (InterruptedException e) {
                                      // ignore
                                    } catch (CancellationException e) {
                                        // ignore
                                    } catch (ExecutionException e) {
                                        LOGGER.error(e.getMessage(), e);
                                    }
                                }
                            }
                        } finally {
                            // In a nested finally so the latch is released even if waiting itself
                            // throws.
                            latch.countDown();
                        }
                    }
                }
            });
        } catch (Throwable t) {
            // Reached when the service executor refuses the task, for example after dispose; the
            // runnable will never run, so the latch is released here.
            LOGGER.error(t.getMessage(), t);
            latch.countDown();
        }
    }

    /**
     * Prepares for indicator calculation data.
     *
     * @param from - array index to start from calculation
     * @param to - array index to stop calculation
     * @param formulasToRecalculate - list of {@link IndicatorData} with data to recalculate.
     * @param lastIndex - last index to calculate.
     * @param maxDataUnitCount
     * @param calcDataBean - the data bean for calculation.
     */
    protected void gatherData(int from, int to, Collection<IndicatorData> formulasToRecalculate, int lastIndex,
            int maxDataUnitCount, CalculationDataBean calcDataBean) {
        // here we do all needed for preparation input data for indicators

        calcDataBean.setFrom(from);
        // The bean gets the requested range first because identifyGreatestLookbackLookforward
        // reads getFrom through it to compute base-period and offset corrections.
        calcDataBean.setTo(to);

        // get and calculate for each formula greatest lookback
        int[] greatestLbLf = identifyGreatestLookbackLookforward(formulasToRecalculate, calcDataBean);
        // Element 0 is the greatest lookback, element 1 the greatest lookforward and element 2 the
        // greatest period offset among the formulas.
        int lookback = greatestLbLf[0];
        int lookforward = greatestLbLf[1];
        int offset = greatestLbLf[2];

        // Outputs up to lookback bars after 'to' depend on the changed range, so 'to' is pushed
        // forward by the lookback, capped at lastIndex. Example: to 50, lookback 20, lastIndex 100
        // gives 70; with lastIndex 60 it gives 60.
        if (lookback != 0 && to != lastIndex) {
            to = lastIndex - to > lookback ? to + lookback : lastIndex;
        }
        // Outputs up to lookforward bars before 'from' read the changed range, so 'from' moves
        // back by the lookforward, floored at 0. Example: from 30, lookforward 5 gives 25; from 3
        // gives 0.
        if (lookforward != 0 && from != 0) {
            from = from > lookforward ? from - lookforward : 0;
        }

        // Moves 'from' further back by the offset toward the start of the larger formula-period
        // candle containing it, again floored at 0.
        if (offset != 0 && from != 0) {
            from = from > offset ? from - offset : 0;
        }

        // now to and from will specify a range in buffer-input data for calculation (more data then specified from-to range)
        int takeFromBufferFrom = from > lookback ? from - lookback : 0;
        // The input slice extends past the output range on both sides, by lookback before and
        // lookforward after, clamped to 0 and lastIndex. Example: from 25, to 70, lookback 20,
        // lookforward 5, lastIndex 100 gives buffer slice 5..75.
        int takeFromBufferTo = lastIndex - to > lookforward ? to + lookforward : lastIndex;

        // The subclass loads input for the widened slice, not just the output range, so indicators
        // have the bars their lookback and lookforward need.
        setupInputData(formulasToRecalculate, calcDataBean, takeFromBufferFrom, takeFromBufferTo);

        // lastIndex is stored before setupCalcDataLastInputTime is called.
        calcDataBean.setLastIndex(lastIndex);
        setupCalcDataLastInputTime(calcDataBean);
        // From here on the bean holds the widened output range; tasks write outputs from this
        // 'from' to this 'to'.
        calcDataBean.setFrom(from);
        calcDataBean.setTo(to);
        calcDataBean.setMaxDataUnitCount(maxDataUnitCount);
        calcDataBean.setGreatestLookback(lookback);
        calcDataBean.setGreatestLookforward(lookforward);
        calcDataBean.setCalcDataFromIndexInBuffer(takeFromBufferFrom);
        calcDataBean.setCalcDataToIndexInBuffer(takeFromBufferTo);
    }

    /**
     * Extracts input data needed for indicator calculation.
     *
     * @param candleData - candle data to extract from.
     * @param from - array index to start from.
     * @param to - array index to stop.
     * @return extracted data from buffer.
     */
    protected CandleData[] extractData(int from, int to, CandleData candleData[]) {
        // Copies the inclusive range from..to. Example: from 2, to 4 copies three elements; an
        // index outside the source array makes System.arraycopy throw.
        CandleData[] data = new CandleData[to - from + 1];

        System.arraycopy(candleData, from, data, 0, to - from + 1);
        return data;
    }

    /**
     * Creates input data for indicator. It will be passed to indicator as it is the input values.
     *
     * @param inputParameterInfo - {@link InputParameterInfo} object which will describe the type of data to be used (double, bar, price)
     * @param appliedPrice - {@link IIndicators.AppliedPrice} object which will specify the candle parameter which should be calculated.
     * @param timeData - the candles to extract input from.
     * @return input data to pass to indicator (double[][] for {@link InputParameterInfo.Type#PRICE}, double[] for {@link InputParameterInfo.Type#DOUBLE}, the candles themselves for {@link InputParameterInfo.Type#BAR}).
     */
    protected Object extractInputDataForIndicator(InputParameterInfo inputParameterInfo,
            IIndicators.AppliedPrice appliedPrice, CandleData[] timeData) {
        // Converts candles into the input shape the indicator declares; the result always has one
        // entry per candle, in candle order.
        int dataSize = timeData.length;
        switch (inputParameterInfo.getType()) {
            case PRICE: {
// data for input-prices calculation (complex massive of candle values)
                double[] open = new double[dataSize];
                double[] high = new double[dataSize];
                double[] low = new double[dataSize];
                double[] close = new double[dataSize];
                double[] volume = new double[dataSize];

                int k = 0;
                for (CandleData candle : timeData) {
                    open[k] = candle.open;
                    high[k] = candle.high;
                    low[k] = candle.low;
                    close[k] = candle.close;
                    volume[k] = candle.vol;
                    k++;
                }
                return  new double[][] {open, close, high, low, volume};
            }
            case DOUBLE: {
// data for double-values calculation
                double[] data = new double[dataSize];

                // Picks one scalar per candle according to the applied price chosen for this
                // input.
                switch (appliedPrice) {
                    case CLOSE: {
                        int k = 0;
                        for (CandleData candle : timeData) {
                            data[k] = candle.close;
                            k++;
                        }
                        break;
                    }
                    case HIGH: {
                        int k = 0;
                        for (CandleData candle : timeData) {
                            data[k] = candle.high;
                            k++;
                        }
                        break;
                    }
                    case LOW: {
                        int k = 0;
                        for (CandleData candle : timeData) {
                            data[k] = candle.low;
                            k++;
                        }
                        break;
                    }
                    case OPEN: {
                        int k = 0;
                        for (CandleData candle : timeData) {
                            data[k] = candle.open;
                            k++;
                        }
                        break;
                    }
                    case MEDIAN_PRICE: {
                        int k = 0;
                        for (CandleData candle : timeData) {
                            // Midpoint of the candle's range. Example: high 10, low 6 gives 8.
                            data[k] = (candle.high + candle.low) / 2.0;
                            k++;
                        }
                        break;
                    }
                    case TYPICAL_PRICE: {
                        int k = 0;
                        for (CandleData candle : timeData) {
                            // Example: high 10, low 6, close 8 gives (10 + 6 + 8) / 3 = 8.
                            data[k] = (candle.high + candle.low + candle.close) / 3.0;
                            k++;
                        }
                        break;
                    }
                    case WEIGHTED_CLOSE: {
                        int k = 0;
                        for (CandleData candle : timeData) {
                            // Close counts twice. Example: high 10, low 6, close 8 gives (10 + 6 +
                            // 8 + 8) / 4 = 8.
                            data[k] = (candle.high + candle.low + candle.close + candle.close) / 4.0;
                            k++;
                        }
                        break;
                    }
                    case TIMESTAMP: {
                        int k = 0;
                        for (CandleData candle : timeData) {
                            // The candle's time is passed as a double value.
                            data[k] = candle.time;
                            k++;
                        }
                        break;
                    }
                    case VOLUME: {
                        int k = 0;
                        for (CandleData candle : timeData) {
                            data[k] = candle.vol;
                            k++;
                        }
                        break;
                    }
                }
                return data;
            }
            // BAR input gets the same candle array that was passed in, not a copy.
            case BAR:
// data for candle-values calculation.
                return timeData;
        }
        // Reached only for an input type not handled above; with assertions disabled the caller
        // receives null.
        assert false : "shouldn't be here";
        return null;
    }

    /**
     * Extracts all types of data needed for indicator calculation.
     *
     * @param formulasToRecalculate - list of {@link IndicatorData} with data to recalculate.
     * @param calcDataBean - calculation data bean.
     * @param from - array index to start from.
     * @param to - array index to stop.
     */
    protected abstract void setupInputData(Collection<IndicatorData> formulasToRecalculate,
            CalculationDataBean calcDataBean, int from, int to);

    /**
     * Identifies last input time to be passed to indicator for calculation.
     *
     * @param calcDataBean - the data bean for calculation.
     */
    protected abstract void setupCalcDataLastInputTime(CalculationDataBean calcDataBean);

    /**
     * Calculates formulas lookbacks/lookforwards.
     *
     * @param formulasToRecalculate - the formulas to recalculate.
     * @param calcDataBean - calculation data bean .
     * @return [0] = greatest lookback, [1] = greatest lookforward, [2] = greatest offset.
     */
    protected int[] identifyGreatestLookbackLookforward(Collection<IndicatorData> formulasToRecalculate, CalculationDataBean calcDataBean) {
        // Each of the three maxima is taken separately, so they may come from different formulas.
        int greatestLookback = 0;
        int greatestLookforward = 0;
        int greatestOffset = 0;
        Period period = calcDataBean.getBufferDataDescriptor().getPeriod();
        DataType dataType = calcDataBean.getBufferDataDescriptor().getDataType();
        JFTimeZone timeZone = calcDataBean.getTimeZone();
        for (IndicatorData formulaData : formulasToRecalculate) {
            // Disabled and hidden formulas add nothing to the widening of the range.
            if (formulaData.isDisabledIndicator()) {
                continue;
            }
            IndicatorWrapper indicatorWrapper = formulaData.getIndicatorWrapper();
            if (indicatorWrapper.isHidden()) {
                continue;
            }
            // The lookback here already includes the unstable-period extra and the lookbacks of
            // parent formulas in the batch.
            int[] indicatorLookbackLookforward = getFormulaLookbackLookforward(indicatorWrapper, true, formulasToRecalculate, calcDataBean);
            Period formulaPeriod = indicatorWrapper.getPeriod();
            // The formula period is rebuilt as a custom period in the bean's time zone whenever
            // that time zone is valid for its unit, so candle starts are taken in that zone.
            if (formulaPeriod != null && Period.isTimeZoneValid(formulaPeriod.getUnit(), formulaPeriod.getNumOfUnits(), timeZone)) {
                formulaPeriod = Period.createCustomPeriod(formulaPeriod.getUnit(),
                        formulaPeriod.getNumOfUnits(), timeZone);
            }
            int offset = 0;
            // Only for a formula with its own period, a nonzero 'from' and time-aggregated or tick
            // buffers: counts buffer bars from the start of the formula-period candle containing
            // the 'from' time, so gatherData can move 'from' back toward that candle's first bar.
            // Tick-based buffer periods are counted in one-second bars.
            if (formulaPeriod != null && calcDataBean.getFrom() > 0 &&
                    (dataType == DataType.TIME_PERIOD_AGGREGATION || dataType == DataType.TICKS)) {
                long timeFrom = calcDataBean.getDataTime(calcDataBean.getFrom());
                long formulaPeriodStart = DataCacheUtils.getCandleStartFast(formulaPeriod, timeFrom);
                int barsFromStart = DataCacheUtils.getCandlesCountBetweenFast(
                        !period.isTickBasedPeriod() ? period : Period.ONE_SEC,
                        formulaPeriodStart, timeFrom);
                offset = barsFromStart - 1;
            }

            // Keeps the largest lookback, lookforward and offset seen so far across formulas.
            if (greatestLookback < indicatorLookbackLookforward[0]) {
                greatestLookback = indicatorLookbackLookforward[0];
            }
            if (greatestLookforward < indicatorLookbackLookforward[1]) {
                greatestLookforward = indicatorLookbackLookforward[1];
            }
            if (greatestOffset < offset) {
                greatestOffset = offset;
            }
        }
        return new int[] {greatestLookback, greatestLookforward, greatestOffset};
    }


    /**
     * Returns formula lookback & lookforward. In case when indicator uses other indicator(s) as input, lookbacks and lookforwards are summed.
     *
     * @param indicatorWrapper - {@link IndicatorWrapper} object which presents indicator to calculate.
     * @param checkUnstablePeriod - should we check indicator on unstable period
     * @param formulasToRecalculate - the formulas to recalculate.
     * @param calcDataBean - calculation data bean.
     *
     * @return lookbacks and lookforwards.
     */
    private int[] getFormulaLookbackLookforward(IndicatorWrapper indicatorWrapper, boolean checkUnstablePeriod, Collection<IndicatorData> formulasToRecalculate, CalculationDataBean calcDataBean) {
        IIndicator indicator = indicatorWrapper.getIndicator();
        Period formulaPeriod = indicatorWrapper.getPeriod();
        Period period = calcDataBean.getBufferDataDescriptor().getPeriod();
        DataType dataType = calcDataBean.getBufferDataDescriptor().getDataType();

        // Tick buffers are measured as one-second bars so the interval ratio below has a usable
        // denominator.
        if (period == Period.TICK) {
            period = Period.ONE_SEC;
        }

        int[] indicatorLookbackLookforward = new int[2];
        // Starts from the indicator's own declared lookback and lookforward before adding
        // unstable-period, period-scaling and parent corrections.
        indicatorLookbackLookforward[0] = indicator.getLookback();
        indicatorLookbackLookforward[1] = indicator.getLookforward();

        // UNSTABLE PERIOD
        if (checkUnstablePeriod && indicator.getIndicatorInfo().isUnstablePeriod()) {
            // Unstable-period indicators need extra warm-up bars; this is requested only for the
            // formula itself, since parents are evaluated with checkUnstablePeriod false.
            indicatorLookbackLookforward[0] += getUnstablePeriodLookback(indicator);
            Period basePeriod = indicatorWrapper.getBasePeriod();
            JFTimeZone timeZone = calcDataBean.getTimeZone();
            if (basePeriod != null && Period.isTimeZoneValid(basePeriod.getUnit(), basePeriod.getNumOfUnits(), timeZone)) {
                basePeriod = Period.createCustomPeriod(basePeriod.getUnit(),
                        basePeriod.getNumOfUnits(), timeZone);
            }
            // With a base period, the lookback also grows by the bars between the start of the
            // base-period candle and 'from' (moved back by the lookforward), so calculation can
            // start at the base-period boundary.
            if (basePeriod != null) {
                int from = calcDataBean.getFrom();
                if (indicatorLookbackLookforward[1] != 0 && from != 0) {
                    from = from > indicatorLookbackLookforward[1] ? from - indicatorLookbackLookforward[1] : 0;
                }
                long timeFrom = calcDataBean.getDataTime(from);
                long basePeriodStart = DataCacheUtils.getCandleStartFast(basePeriod, timeFrom);

                int barsFromStart;
                // Time-based buffers count candles by time in the formula period, or the buffer
                // period if the formula has none; other buffers count indexes instead.
                if (dataType == DataType.TIME_PERIOD_AGGREGATION || dataType == DataType.TICKS) {
                    barsFromStart = DataCacheUtils.getCandlesCountBetweenFast(
                            formulaPeriod != null ? formulaPeriod : period,
                            basePeriodStart, timeFrom);

                } else {

                    // A negative index from the approximate lookup is clamped to 0.
                    int startIndex = calcDataBean.getApproximateDataIndex(basePeriodStart);
                    if (startIndex < 0) {
                        startIndex = 0;
                    }
                    // Inclusive count of bars. Example: from 40 and startIndex 35 give 6, adding 5
                    // to the lookback; a start after 'from' is clamped to 1 and adds nothing.
                    barsFromStart = from - startIndex + 1;
                    if (barsFromStart <= 0) {
                        barsFromStart = 1;
                    }
                }
                indicatorLookbackLookforward[0] += barsFromStart - 1;
            }
        }
        // A formula period larger than the buffer period scales both values by the interval ratio,
        // truncated to int. Example: a one-hour formula on one-minute bars gives ratio 60, so
        // lookback 14 becomes 840.
        if (formulaPeriod != null && (dataType == DataType.TIME_PERIOD_AGGREGATION || dataType == DataType.TICKS)) {
            double koef = (double) formulaPeriod.getInterval() / period.getInterval();
            if (koef > 1) {
                indicatorLookbackLookforward[0] = (int) (indicatorLookbackLookforward[0] * koef);
                indicatorLookbackLookforward[1] = (int) (indicatorLookbackLookforward[1] * koef);
            }
        }

        // Parent requirements are added on top, so chains sum. Example: own lookback 10 with a
        // parent needing 20 gives 30.
        int[] parentLookbackLookforward = getParentLookbackLookforward(indicatorWrapper, formulasToRecalculate, calcDataBean);
        indicatorLookbackLookforward[0] += parentLookbackLookforward[0];
        indicatorLookbackLookforward[1] += parentLookbackLookforward[1];

        return indicatorLookbackLookforward;
    }

    /**
     * Returns maximum parent lookback & lookforward. These values are required to enlarge indicator result interval.
     *
     * @param indicatorWrapper - {@link IndicatorWrapper} object to return lookback for
     * @param formulasToRecalculate - the formulas to recalculate.
     * @param calcDataBean - calculation data bean.
     * @return parents lookbacks/lookforwards.
     */
    private int[] getParentLookbackLookforward(IndicatorWrapper indicatorWrapper, Collection<IndicatorData> formulasToRecalculate, CalculationDataBean calcDataBean) {
        // Takes, separately for lookback and lookforward, the maximum over the parents that appear
        // in the formula collection; parents not found there contribute 0.
        int[] parentIds = indicatorWrapper.getParentIndicatorIds();

        int[] maxParentLookbackLookforward = new int[] {0, 0};
        for (int i = 0; i < parentIds.length; i++) {
            // Negative ids, including -1, mark unused parent slots and are skipped.
            if (parentIds[i] >= 0) {
                IndicatorWrapper parentWrapper = null;
                for (IndicatorData formula : formulasToRecalculate) {
                    if (formula.getIndicatorWrapper().getId() == parentIds[i]) {
                        parentWrapper = formula.getIndicatorWrapper();
                        break;
                    }
                }
                if (parentWrapper != null) {
                    int[] parentLookbackLookforward =
                            getFormulaLookbackLookforward(parentWrapper, false, formulasToRecalculate, calcDataBean);
                    if (parentLookbackLookforward[0] > maxParentLookbackLookforward[0]) {
                        maxParentLookbackLookforward[0] = parentLookbackLookforward[0];
                    }
                    if (parentLookbackLookforward[1] > maxParentLookbackLookforward[1]) {
                        maxParentLookbackLookforward[1] = parentLookbackLookforward[1];
                    }
                }
            }
        }
        return maxParentLookbackLookforward;
    }

    /**
     * Calculates indicator 'unstable period' lookback for given indicator.
     *
     * @param indicator - {@link IIndicator} object which lookback is needed.
     *
     * @return 'unstable period lookback' for given indicator.
     */
    public static int getUnstablePeriodLookback(IIndicator indicator) {
        // Example: an indicator lookback of 14 gives max(56, 100) = 100; a lookback of 30 gives
        // 120.
        int lookback = Math.max(indicator.getLookback() * 4, UNSTABLE_PERIOD_LOOKBACK);
        return lookback;
    }

    /**
     * Prepares the indicator calculation result.
     *
     * @param formulaData - the formula data.
     * @param calcDataBean - the data bean for calculation.
     * @param indicatorInfo - indicator information object.
     * @param numberOfElements - number of calculated elements.
     * @param firstValueIndex - first value index.
     * @param calculatedOutput - calculation result.
     * @param indicator - indicator object related to formula.
     */
    private void prepareOutput(IndicatorData formulaData, CalculationDataBean calcDataBean,
            IndicatorInfo indicatorInfo, int numberOfElements, int firstValueIndex,
            Object[] calculatedOutput, IIndicator indicator) {

        // Skips all writing once suspended, so dispose leaves outputs as they were.
        if (isSuspended()) {
            return;
        }

        int from = calcDataBean.getFrom();
        int to = calcDataBean.getTo();
        int lastIndex = calcDataBean.getLastIndex();
        long calcDataLastInputTime = calcDataBean.getCalcDataLastInputTime();
        int calcDataFromIndexInBuffer = calcDataBean.getCalcDataFromIndexInBuffer();

        // The output arrays cannot hold index lastIndex, so nothing is written.
        if (lastIndex >= formulaData.getOutputSize()) {
            return;
        }

        // If the buffer index of the formula's last known time has moved, existing outputs are
        // shifted by the difference first. Example: stored last index 99 with that time now at
        // buffer index 97 gives a shift of 2.
        long formulaLastTime = formulaData.getLastTime();
        int formulaLastIndex = formulaData.getLastIndex();
        if (formulaLastTime >= 0 && formulaLastIndex >= 0) {
            int bufferLastTimeIndex = calcDataBean.getDataIndex(formulaLastTime);
            if (bufferLastTimeIndex >= 0) {
                int bufferShift = formulaLastIndex - bufferLastTimeIndex;
                if (bufferShift != 0) {
                    formulaData.shiftOutput(bufferShift);
                }
            }
        }
        formulaData.setLastIndex(lastIndex);

        // A new last input time resets lastValues to a fresh array with one slot per output.
        if (calcDataLastInputTime > 0 && formulaData.getLastTime() != calcDataLastInputTime) {
            formulaData.setLastTime(calcDataLastInputTime);
            formulaData.setLastValues(new Object[indicatorInfo.getNumberOfOutputs()]);
        }

        // assign calculated data into '.getOutputData()', setup 'lastValue' for values calculated for final(closed) incomming data
        for (int i = 0, j = indicatorInfo.getNumberOfOutputs(); i < j; i++) {
            // Each output series is written according to its declared type, using the same
            // sentinels as setupEmptyOutput.
            OutputParameterInfo outputParameterInfo = indicator.getOutputParameterInfo(i);

            switch (outputParameterInfo.getType()) {
                case INT:
                    // With no calculated values, the whole from..to range is set to the empty
                    // marker for the type, Integer.MIN_VALUE here.
                    if (numberOfElements == 0) {
                        Arrays.fill(formulaData.getOutputDataInt()[i], from, to + 1, Integer.MIN_VALUE);
                    } else {
                        fillFormulaDataOutput(from, to, calcDataFromIndexInBuffer,
                                               formulaData.getOutputDataInt()[i], firstValueIndex, numberOfElements, calculatedOutput[i],
                                               outputParameterInfo.getType(), lastIndex, calcDataBean.getDataSize());
                    }
                    // lastValues are recorded only while the formula's last time matches the
                    // current last input time, which the step above guarantees whenever that time
                    // is positive.
                    if (formulaData.getLastTime() == calcDataLastInputTime) {
                        formulaData.getLastValues()[i] = formulaData.getOutputDataInt()[i][lastIndex];
                    }
                    break;
                case DOUBLE:
                    if (numberOfElements == 0) {
                        Arrays.fill(formulaData.getOutputDataDouble()[i], from, to + 1, Double.NaN);
                    } else {
                        fillFormulaDataOutput(from, to, calcDataFromIndexInBuffer,
                                               formulaData.getOutputDataDouble()[i], firstValueIndex, numberOfElements, calculatedOutput[i],
                                               outputParameterInfo.getType(), lastIndex, calcDataBean.getDataSize());
                    }
                    if (formulaData.getLastTime() == calcDataLastInputTime) {
                        formulaData.getLastValues()[i] = formulaData.getOutputDataDouble()[i][lastIndex];
                    }
                    break;
                case OBJECT:
                    if (numberOfElements == 0) {
                        Arrays.fill(formulaData.getOutputDataObject()[i], from, to + 1, null);
                    } else {
                        fillFormulaDataOutput(from, to, calcDataFromIndexInBuffer,
                                               formulaData.getOutputDataObject()[i], firstValueIndex, numberOfElements, calculatedOutput[i],
                                               outputParameterInfo.getType(), lastIndex, calcDataBean.getDataSize());
                    }
                    if (formulaData.getLastTime() == calcDataLastInputTime) {
                        formulaData.getLastValues()[i] = formulaData.getOutputDataObject()[i][lastIndex];
                    }
                    break;
                case CANDLE:
                    if (numberOfElements == 0) {
                        Arrays.fill(formulaData.getOutputDataBar()[i], from, to + 1, null);
                    } else {
                        fillFormulaDataOutput(from, to, calcDataFromIndexInBuffer,
                                               formulaData.getOutputDataBar()[i], firstValueIndex, numberOfElements, calculatedOutput[i],
                                               outputParameterInfo.getType(), lastIndex, calcDataBean.getDataSize());
                    }
                    if (formulaData.getLastTime() == calcDataLastInputTime) {
                        formulaData.getLastValues()[i] = formulaData.getOutputDataBar()[i][lastIndex];
                    }
                    break;
            }
        }
    }

    /**
     * Performs the calculation of the formula, synchronized on its indicator.
     *
     * @param formulaData
     * @param calcDataBean
     */
    protected void doCalculate(IndicatorData formulaData, CalculationDataBean calcDataBean) {
        IIndicator indicator = formulaData.getIndicatorWrapper().getIndicator();

        // The indicator instance holds the input and output arrays bound to it before calculate
        // runs, so the lock keeps two calculations on one indicator from interleaving that
        // sequence.
        synchronized (indicator) {
            performCalculation(formulaData, calcDataBean, indicator);
        }
    }

    /**
     * @param calcDataBean
     * @return If true then formulas calculation can be run
     */
    protected abstract boolean isCanCalculate(CalculationDataBean calcDataBean);

    /**
     * @param calcDataBean
     * @param formulaData
     * @param indicator
     * @param inputParameterInfo
     * @param inputIndex
     * @return indicator input data
     */
    protected abstract Object getIndicatorInputData(CalculationDataBean calcDataBean, IndicatorData formulaData, IIndicator indicator,
            InputParameterInfo inputParameterInfo, int inputIndex);

    /**
     * Fills the formula outputs in the given range with empty values.
     *
     * @param indicator
     * @param indicatorInfo
     * @param formulaData
     * @param from
     * @param to
     */
    private void setupEmptyOutput(IIndicator indicator, IndicatorInfo indicatorInfo, IndicatorData formulaData, int from, int to) {
        // Marks from..to (inclusive) as having no value: Integer.MIN_VALUE for int, NaN for
        // double, null for object and candle outputs.
        for (int k = 0, n = indicatorInfo.getNumberOfOutputs(); k < n; k++) {
            OutputParameterInfo outputParameterInfo = indicator.getOutputParameterInfo(k);
            switch (outputParameterInfo.getType()) {
                case INT:
                    Arrays.fill(formulaData.getOutputDataInt()[k], from, to + 1, Integer.MIN_VALUE);
                    break;
                case DOUBLE:
                    Arrays.fill(formulaData.getOutputDataDouble()[k], from, to + 1, Double.NaN);
                    break;
                case OBJECT:
                    Arrays.fill(formulaData.getOutputDataObject()[k], from, to + 1, null);
                    break;
                case CANDLE:
                    Arrays.fill(formulaData.getOutputDataBar()[k], from, to + 1, null);
                    break;
            }
        }
    }

    /**
     * Validate indicator calculation result.
     *
     * @param result
     * @param indicatorInfo
     * @param dataSize
     * @param formulaLookback
     * @param formulaLookforward
     * @return true if the result is valid
     */
    private boolean validateCalculationResult(IndicatorResult result, IndicatorInfo indicatorInfo, int dataSize,
            int formulaLookback, int formulaLookforward) {
        // Rejects results with fewer values than the input can yield. Example: data size 100,
        // lookback 14, lookforward 0 require at least 86 values.
        if (result.getNumberOfElements() < dataSize - formulaLookback - formulaLookforward) {
            String error = IndicatorMessages.getLackOfValuesMsg(indicatorInfo.getName(), result, dataSize,
                    formulaLookback, formulaLookforward);
            logAndPost(error);
            return false;
        } else if (result.getFirstValueIndex() + result.getNumberOfElements() > dataSize) {
            String error = IndicatorMessages.getIncorrectValuesMsg(indicatorInfo.getName(), result, dataSize,
                    formulaLookback, formulaLookforward);
            logAndPost(error);
            return false;
        } else if (result.getLastValueIndex() == Integer.MIN_VALUE && result.getNumberOfElements() != 0) {
            if (formulaLookforward != 0) {
                String error = IndicatorMessages.getIndexNotSetMsg(indicatorInfo.getName());
                logAndPost(error);
                return false;
            } else {
                result.setLastValueIndex(dataSize - 1);
            }
        }
        // The span from first to last value must also cover the expected count. Example: first 14,
        // last 99 gives 86, enough for 100 - 14 - 0.
        if (result.getLastValueIndex() + 1 - result.getFirstValueIndex() <
                dataSize - formulaLookback - formulaLookforward) {
            String error = IndicatorMessages.getIncorrectIndexesMsg(indicatorInfo.getName(), result, dataSize,
                    formulaLookback, formulaLookforward);
            logAndPost(error);
            return false;
        }
        return true;
    }

    /**
     * Initializes arrays for indicator calculation results
     *
     * @param indicator - {@link IIndicator} object which will calculate and fill data into this arrays
     * @param indicatorInfo - {@link IndicatorInfo} object with info about indicator (number of outputs)
     * @param outArrays - arrays for indicator calculation results
     * @param outputSize - size of indicator calculation results massive
     */
    private void initArraysForOutputData(IIndicator indicator, IndicatorInfo indicatorInfo,
            Object[] outArrays, int outputSize) {
        // For every output parameters of "selected indicator" we will setup outputZone-buffer for storing here results of calculation
        for (int i = 0, j = indicatorInfo.getNumberOfOutputs(); i < j; i++) {
            // Each output array is bound to the indicator so calculate writes into it; on the
            // first binding failure the method returns and later slots in outArrays stay unset.
            OutputParameterInfo outputParameterInfo = indicator.getOutputParameterInfo(i);
            // Create values-arrays for output-values
            // depend of their types
            switch (outputParameterInfo.getType()) {
                case INT: {
                    int[] arrayInt = new int[outputSize];
                    try {
                        indicator.setOutputParameter(i, arrayInt);
                    } catch (Throwable t) {
                        String error = StringUtils.representError(indicator, t);
                        logAndPost(error, t);
                        return;
                    }
                    outArrays[i] = arrayInt;
                    break;
                }
                case DOUBLE: {
                    double[] arrayDouble = new double[outputSize];
                    try {
                        indicator.setOutputParameter(i, arrayDouble);
                    } catch (Throwable t) {
                        String error = StringUtils.representError(indicator, t);
                        logAndPost(error, t);
                        return;
                    }
                    outArrays[i] = arrayDouble;
                    break;
                }
                case OBJECT: {
                    Object[] arrayObject = new Object[outputSize];
                    try {
                        indicator.setOutputParameter(i, arrayObject);
                    } catch (Throwable t) {
                        String error = StringUtils.representError(indicator, t);
                        logAndPost(error, t);
                        return;
                    }
                    outArrays[i] = arrayObject;
                    break;
                }
                case CANDLE: {
                    IBar[] arrayCandles = new IBar[outputSize];
                    try {
                        indicator.setOutputParameter(i, arrayCandles);
                    } catch (Throwable t) {
                        String error = StringUtils.representError(indicator, t);
                        logAndPost(error, t);
                        return;
                    }
                    outArrays[i] = arrayCandles;
                    break;
                }
            }
        }
    }

    /**
     * Performs indicator calculation using indicator io interface.
     *
     * @param formulaData
     * @param calcDataBean
     * @param indicator
     */
    private void performCalculation(IndicatorData formulaData, CalculationDataBean calcDataBean, IIndicator indicator) {

        // Suspension is checked before any input is touched, so a suspended calculator leaves
        // outputs unchanged.
        if (isSuspended()) {
            return;
        }

        IndicatorInfo indicatorInfo = indicator.getIndicatorInfo();

        // The subclass can veto the calculation; outputs are then left as they are.
        if (!isCanCalculate(calcDataBean)) {
            return;
        }

        // The feed descriptor is set on the indicator's context for this calculation only; the
        // finally block resets it.
        IndicatorContext indicatorContext = formulaData.getIndicatorWrapper().getIndicatorHolder().getIndicatorContext();
        IFeedDescriptor descriptor = createFeedDescriptor(formulaData, calcDataBean);
        indicatorContext.setFeedDescriptor(descriptor);

        try {

            int dataSize = calcDataBean.getDataSize();
            // inputSize starts at the buffer size and is replaced by the length of the first
            // provider-backed input when the formula keeps its own time data.
            int inputSize = dataSize;
            Object[] inputArrays = new Object[indicatorInfo.getNumberOfInputs()];
            for (int i = 0, j = indicatorInfo.getNumberOfInputs(); i < j; i++) {
                InputParameterInfo inputParameterInfo = indicator.getInputParameterInfo(i);
                // Input comes from the subclass buffer when the input's instrument, period, offer
                // side and filter match the buffer; otherwise the formula's data providers are
                // used.
                if (isCanUseProvidedBufferData(formulaData.getIndicatorWrapper(),
                        inputParameterInfo, calcDataBean.getBufferDataDescriptor())) {
                    try {
                        // A failure is posted to the user and leaves this input null, which leads
                        // to empty output below.
                        inputArrays[i] = getIndicatorInputData(calcDataBean, formulaData, indicator, inputParameterInfo, i);
                    } catch (Throwable t) {
                        LOGGER.error(t.getMessage(), t);
                        String error = StringUtils.representError(indicator, t);
                        NotificationUtilsProvider.getNotificationUtils().postErrorMessage("Error in indicator: " + error, t, true);
                    }
                    // Once the first input comes from the buffer, the formula's own time data from
                    // earlier provider-backed runs no longer applies.
                    if (i == 0 && formulaData.hasTimeData()) {
                        formulaData.resetTimeData();
                    }
                } else {

                    DataType dataType = calcDataBean.getBufferDataDescriptor().getDataType();
                    // For buffers that are not time- or tick-based, the requested range ends at
                    // the end time of the 'to' bar rather than its start time.
                    inputArrays[i] = populateIndicatorInputFromDataProvider(formulaData, i, calcDataBean,
                            calcDataBean.getBufferDataDescriptor().getPeriod(),
                            calcDataBean.getDataTime(calcDataBean.getFrom()),
                            dataType != DataType.TIME_PERIOD_AGGREGATION && dataType != DataType.TICKS ?
                            calcDataBean.getDataEndTime(calcDataBean.getTo()) :
                            calcDataBean.getDataTime(calcDataBean.getTo()),
                            calcDataBean.getGreatestLookback(),
                            calcDataBean.getGreatestLookforward(),
                            calcDataBean.getMaxDataUnitCount());

                    // Only inputs without their own period are length-checked; PRICE inputs are
                    // measured by their first series.
                    if (inputArrays[i] != null && inputParameterInfo.getPeriod() == null) {
                        int arrayLength;
                        if (inputParameterInfo.getType() == InputParameterInfo.Type.PRICE) {
                            arrayLength = ((double[][]) inputArrays[i])[0].length;
                        } else {
                            arrayLength = Array.getLength(inputArrays[i]);
                        }
                        // The first input with time data fixes inputSize; any later input of
                        // another length stops the calculation without writing output.
                        if (formulaData.hasTimeData() && i == 0) {
                            inputSize = arrayLength;
                        } else if (arrayLength != inputSize) {
                            return;
                        }
                    }
                }

                // A missing input turns the whole from..to range empty; outside hist tester mode
                // this is done under the IndicatorData lock.
                if (inputArrays[i] == null) {
                    if (histTesterMode) {
                        setupEmptyOutput(indicator, indicatorInfo, formulaData, calcDataBean.getFrom(), calcDataBean.getTo());
                        return;
                    }
                    synchronized (formulaData) {
                        setupEmptyOutput(indicator, indicatorInfo, formulaData, calcDataBean.getFrom(), calcDataBean.getTo());
                        return;
                    }
                }
            }

            // Inputs are bound only after all have been gathered, so a failure above leaves the
            // indicator's previous inputs in place.
            for (int i = 0; i < inputArrays.length; i++) {
                indicator.setInputParameter(i, inputArrays[i]);
            }

            IndicatorResult result = new IndicatorResult(0, 0, 0);
            Object[] outArrays = new Object[indicatorInfo.getNumberOfOutputs()];

            // Parent requirements are recomputed from the bean's collection, so the formula's own
            // lookback plus its parents' decides how much input is warm-up.
            int[] parentLookbackLookforward = getParentLookbackLookforward(formulaData.getIndicatorWrapper(),
                    calcDataBean.getFormulasToRecalculate(), calcDataBean);

            int[] formulaLookbackLookforward = new int[2];
            formulaLookbackLookforward[0] = formulaData.getLookback() + parentLookbackLookforward[0];
            formulaLookbackLookforward[1] = formulaData.getLookforward() + parentLookbackLookforward[1];

            // calculate indicator
            if (dataSize > formulaLookbackLookforward[0] + formulaLookbackLookforward[1] &&
                    inputSize > formulaLookbackLookforward[0] + formulaLookbackLookforward[1]) {

                // Example: inputSize 100, lookback 14, lookforward 2 give 84 output values.
                int outputSize = inputSize - (formulaLookbackLookforward[0] + formulaLookbackLookforward[1]);

                // creates output-arrays for calculation result
                initArraysForOutputData(indicator, indicatorInfo, outArrays, outputSize);

                // ======= logic for recalculate indicators with "unstable period" flag =======
                if (indicatorInfo.isUnstablePeriod() && formulaData.getIndicatorWrapper().getBasePeriod() != null) {
                    // breaks inputs into base period intervals, calculates each interval separately
                    // and copies its results into the final output arrays

                    Object[] oldOutArrays = outArrays; // remember old result array (arrays)
                    // The full-size arrays collect slice results; outputSize is reused below as a
                    // running slice size.
                    int oldOutputSize = outputSize; // remember old result size
                    outputSize = 0; // reset output size to 0 for correct increment in slices-loop

                    // Every slice after the first gets this many extra bars of warm-up before its
                    // start.
                    int unstablePeriodLookback = getUnstablePeriodLookback(indicator);
                    List<long[][]> intervals = getIntervals(formulaData, calcDataBean, formulaLookbackLookforward[0],
                            formulaLookbackLookforward[1]);

                    for (int i = 0; i < intervals.size(); i++) {
                        long[][] interval = intervals.get(i);
                        // Element 0 holds input index, output index and size; element 1 holds the
                        // first and last bar times.
                        int inputIndex = (int) interval[0][0];
                        int outputIndex = (int) interval[0][1];
                        // Sizes add up across skipped intervals, because outputSize is reset only
                        // after a slice is actually calculated.
                        outputSize += (int) interval[0][2];
                        long timeFrom = interval[1][0];
                        long timeTo = interval[1][1];
                        int addition; // number of extra input values taken before the interval
                        // A slice with more than unstable lookback plus formula lookback bars
                        // before it takes unstablePeriodLookback extra bars. Example: with 100 and
                        // 14, an interval starting at input 200 is calculated from 100 to 200 +
                        // size - 1.
                        if (inputIndex > unstablePeriodLookback + formulaLookbackLookforward[0]) {
                            // enough data before the interval to cover the unstable period
                            addition = unstablePeriodLookback;
                        } else {
                            // not enough data before the interval: merge with the following intervals
                            if (i < intervals.size() - 1) {
                                // If the next interval also starts too early, this one is merged
                                // into it by skipping ahead.
                                interval = intervals.get(i + 1);
                                if (interval[0][0] <= unstablePeriodLookback + formulaLookbackLookforward[0]) {
                                    continue;
                                }
                            }
                            // calculate from the start of the first interval
                            interval = intervals.get(0);
                            inputIndex = (int) interval[0][0];
                            outputIndex = (int) interval[0][1];
                            timeFrom = interval[1][0];
                            addition = 0;
                        }
                        // create NEW result-container for current slices-processing step
                        outArrays = new Object[indicatorInfo.getNumberOfOutputs()];
                        // Fresh arrays per slice, sized to hold the warm-up values followed by the
                        // slice's own values.
                        initArraysForOutputData(indicator, indicatorInfo, outArrays, outputSize + addition);

                        try {
                            if (isSuspended()) {
                                return;
                            }
                            result = indicator.calculate(inputIndex - addition, inputIndex + outputSize - 1);
                            if (result == null) {
                                result = new IndicatorResult(0, 0, 0);
                            }
                        } catch (TaLibException e) {
                            Throwable t = e.getCause();
                            String error = StringUtils.representError(indicator, t);
                            logAndPost(error, t);
                            return;
                        } catch (Throwable t) {
                            String error = StringUtils.representError(indicator, t);
                            logAndPost(error, t);
                            return;
                        }

                        // update old result containers
                        for (int outputSeries = 0; outputSeries < outArrays.length; outputSeries++) {
                            // Warm-up values at the front of the slice output are skipped; the
                            // rest land at the interval's output index. Example: a slice at input
                            // 124 with addition 100 copies from offset 100 to output index 110.
                            System.arraycopy(outArrays[outputSeries], addition, oldOutArrays[outputSeries], outputIndex, outputSize);
                        }

                        // restore current output array counter (we moved all data now)
                        outputSize = 0;
                    }

                    // The result is rebuilt to describe the full output: first value at the
                    // lookback, oldOutputSize values, last value at lookback plus size minus 1.
                    outArrays = oldOutArrays; // restore old result array (arrays)
                    outputSize = oldOutputSize; // restore old result size

                    result.setFirstValueIndex(formulaLookbackLookforward[0]);
                    result.setNumberOfElements(outputSize);
                    result.setLastValueIndex(formulaLookbackLookforward[0] + outputSize - 1);

                } else {
                    try {
                        if (isSuspended()) {
                            return;
                        }
                        // Calculates every input index that has its full lookback before it and
                        // lookforward after it.
                        result = indicator.calculate(formulaLookbackLookforward[0], inputSize - 1 - formulaLookbackLookforward[1]);
                        if (result == null) {
                            result = new IndicatorResult(0, 0, 0);
                        }
                    } catch (TaLibException e) {
                        Throwable t = e.getCause();
                        String error = StringUtils.representError(indicator, t);
                        logAndPost(error, t);
                        return;
                    } catch (Throwable t) {
                        String error = StringUtils.representError(indicator, t);
                        logAndPost(error, t);
                        return;
                    }

                    // When the lookforward comes only from parents, an unset last index is filled
                    // in as first + count - 1, so validation does not reject the result.
                    if (formulaLookbackLookforward[1] != 0 && formulaData.getLookforward() == 0 &&
                            result.getLastValueIndex() == Integer.MIN_VALUE && result.getNumberOfElements() != 0) {
                        result.setLastValueIndex(result.getFirstValueIndex() + result.getNumberOfElements() - 1);
                    }
                }
                // calculation done

                if (!validateCalculationResult(result, indicatorInfo, inputSize,
                        formulaLookbackLookforward[0], formulaLookbackLookforward[1])) {
                    // An invalid result has already been reported, and existing outputs are left
                    // as they are.
                    return;
                }

                // if time data is not null then need to distribute values corresponding times of time data
                NavigableSet<ITimedData> formulaTimeData = formulaData.getLastAddedTimeData();
                // Values computed on the formula's own bars are spread back onto buffer indexes,
                // so the output is resized to match the buffer.
                if (formulaTimeData != null) {
                    int oldOutputSize = outputSize;

                    inputSize = dataSize;
                    outputSize = inputSize - (formulaLookbackLookforward[0] + formulaLookbackLookforward[1]);
                    Object[] oldOutArrays = outArrays;
                    outArrays = new Object[indicatorInfo.getNumberOfOutputs()];
                    for (int outputSeries = 0; outputSeries < outArrays.length; outputSeries++) {
                        // New arrays with the same element type as the computed ones.
                        outArrays[outputSeries] = Array.newInstance(
                                oldOutArrays[outputSeries].getClass().getComponentType(), outputSize);
                    }

                    distributeOutputs(formulaData, calcDataBean, indicator, formulaTimeData, oldOutArrays,
                            outArrays, inputSize, oldOutputSize, outputSize);

                    result.setNumberOfElements(outputSize);
                }
            }

            // If there was too little data to calculate, result stays 0,0,0 and prepareOutput
            // fills the range with empty markers.
            int firstValueIndex = result.getFirstValueIndex();
            int numberOfElements = result.getNumberOfElements();

            if (histTesterMode) {
                prepareOutput(formulaData, calcDataBean, indicatorInfo, numberOfElements, firstValueIndex, outArrays, indicator);
                return;
            }
            synchronized (formulaData) {
                prepareOutput(formulaData, calcDataBean, indicatorInfo, numberOfElements, firstValueIndex, outArrays, indicator);
                return;
            }
        } finally {
            // Always runs, even after an early return or an exception, so the context never keeps
            // this calculation's descriptor.
            indicatorContext.resetFeedDescriptor();
        }
    }

    /**
     * Uses indicators data providers to extract indicators input (candles or price).
     *
     * @param indicatorData - the indicator data.
     * @param inputIndex - the input index to extract input for.
     * @param calcDataBean - the calculation data bean.
     * @param period - the period to get candles for.
     * @param timeFrom - time from to get to.
     * @param timeTo - time to to stop on.
     * @param finalLookback - final calculated lookback
     * @param finalLookforward - final calculated lookforward
     * @param maxdataUnitCount
     * @return indicator input.
     */
    private Object populateIndicatorInputFromDataProvider(IndicatorData indicatorData, int inputIndex,
            CalculationDataBean calcDataBean, Period period, long timeFrom, long timeTo, int finalLookback,
            int finalLookforward, int maxdataUnitCount) {
        IndicatorWrapper indicatorWrapper = indicatorData.getIndicatorWrapper();
        IIndicator indicator = indicatorWrapper.getIndicator();
        // Providers are indexed by input number; a null array or entry means no provider data for
        // this input.
        IBufferedTimedDataProvider<?,?> inputDataProvider = indicatorData.getInputDataProviders() != null
                ? indicatorData.getInputDataProviders()[inputIndex] : null;

        // return if there is no data provider
        if (inputDataProvider == null) {
            LOGGER.debug("WARN: Indicator data provider is null");
            return null;
        }

        // An empty provider cannot supply input, so the input is treated as missing.
        if (inputDataProvider.getLastDataTime() == null) {
            LOGGER.debug("WARN: Indicator data provider doesn't have any data");
            return null;
        }

        // An input is 'custom' when it declares a period different from the buffer's; only then
        // are the input candles not aligned one-to-one with buffer bars.
        boolean customPeriod = indicatorData.getInputPeriods() != null
                && indicatorData.getInputPeriods()[inputIndex] != null
                && !period.equals(indicatorData.getInputPeriods()[inputIndex]);

        Period inputPeriod = customPeriod
                ? indicatorData.getInputPeriods()[inputIndex] : period;
        // Tick input is read as one-second candles.
        Period inputCandlePeriod = inputPeriod == Period.TICK ? Period.ONE_SEC : inputPeriod;

        // align the requested interval to input candle boundaries
        DataType dataType = calcDataBean.getBufferDataDescriptor().getDataType();
        timeFrom = DataCacheUtils.getCandleStartFast(inputCandlePeriod, timeFrom);
        // latestTo keeps the aligned requested end, used later to pad missing candles up to it.
        long latestTo = DataCacheUtils.getCandleStartFast(inputCandlePeriod, timeTo);
        // For a smaller custom period on a time-aggregated buffer, the end is stretched to the
        // last input candle inside the buffer candle. Example: buffer one hour, input one minute,
        // timeTo 10:00 gives an end just before 11:00, aligned down to the 10:59 candle.
        if (customPeriod && dataType == DataType.TIME_PERIOD_AGGREGATION
                && period.getInterval() > inputCandlePeriod.getInterval()) {
            timeTo = DataCacheUtils.getCandleStartFast(period, timeTo);
            timeTo = DataCacheUtils.getNextCandleStartFast(period, timeTo) - 1;
            timeTo = DataCacheUtils.getCandleStartFast(inputCandlePeriod, timeTo);
        } else {
            timeTo = latestTo;
        }

        Long latestDataTime = inputDataProvider.getLastDataTime();
        // The end is clamped to the provider's latest candle so no future data is requested.
        if (timeTo > latestDataTime) {
            timeTo = DataCacheUtils.getCandleStartFast(inputCandlePeriod, latestDataTime);
        }
        if (timeFrom > timeTo) {
            return null;
        }
        // Requests every candle in the range plus the lookback before it, and the lookforward
        // after the end.
        int candlesBefore = DataCacheUtils.getCandlesCountBetweenFast(
                inputCandlePeriod, timeFrom, timeTo) + finalLookback;
        int candlesAfter = finalLookforward;

        // check whether provider has enough data to cover indicator lookbacks/lookforwards
        maxdataUnitCount = inputDataProvider.getMaxNumberOfDatas() * inputDataProvider.getBufferSizeMultiplier();
        // The provider's capacity, buffer count times multiplier, caps the request, keeping
        // earlier data. Example: capacity 1000 with 990 before and 20 after gives 1000 before and
        // 0 after.
        if (candlesBefore + candlesAfter > maxdataUnitCount) {
// prefer previous data
            candlesBefore = maxdataUnitCount;
            candlesAfter = 0;
        }

        if (candlesBefore == 0) {
            LOGGER.debug("WARN: Nothing to request from indicator data provider");
            return null;
        }

        IBufferedTimedDataSequence<?> dataSequence = inputDataProvider.getBufferedDataSequence(candlesBefore, timeTo, candlesAfter);

        // For custom periods an empty result is retried once, ending at the provider buffer's last
        // time if it falls inside the range, with lookforward folded into the count before.
        if (dataSequence.isEmpty() && customPeriod) {
            // last test - try to select all data we have and build candles from there

            Long bufferLastTime = inputDataProvider.getBufferLastDataTime();
            if (bufferLastTime != null && bufferLastTime >= timeFrom && bufferLastTime <= timeTo) {
                timeTo = bufferLastTime;
                latestTo = bufferLastTime;
                candlesBefore = DataCacheUtils.getCandlesCountBetweenFast(
                        inputCandlePeriod, timeFrom, timeTo) + finalLookback + finalLookforward;
                candlesAfter = 0;

                if (candlesBefore > maxdataUnitCount) {
                    candlesBefore = maxdataUnitCount;
                }
                if (candlesBefore == 0) {
                    return null;
                }
                dataSequence = inputDataProvider.getBufferedDataSequence(candlesBefore, timeTo, candlesAfter);
            }

        }
        CandleData[] data;
        int extraBefore;
        int extraAfter;
        // Tick input is read as one-second candles on the ask side when the input or wrapper asks
        // for ASK, or when neither sets a side and the per-input tick side is ASK; otherwise bid
        // candles are used.
        if (inputPeriod == Period.TICK) {

            BufferedTicksSequence tickSequence = (BufferedTicksSequence) dataSequence;
            InputParameterInfo inputParameterInfo = indicator.getInputParameterInfo(inputIndex);
            OfferSide offerSide = inputParameterInfo.getOfferSide() != null
                    ? inputParameterInfo.getOfferSide() : indicatorWrapper.getOfferSide();
            OfferSide[] tickOfferSides = indicatorWrapper.getOfferSidesForTicks();
            if ((offerSide != null && offerSide == OfferSide.ASK)
                    || (offerSide == null && tickOfferSides[inputIndex] == OfferSide.ASK)) {
                data = tickSequence.getOneSecCandlesAsk();
            } else {
                data = tickSequence.getOneSecCandlesBid();
            }

            extraBefore = tickSequence.getOneSecExtraBefore();
            extraAfter = tickSequence.getOneSecExtraAfter();

        } else {
            BufferedCandlesSequence candleSequence = (BufferedCandlesSequence) dataSequence;
            data = candleSequence.getData();
            extraBefore = dataSequence.getExtraBefore();
            extraAfter = dataSequence.getExtraAfter();
        }

        // Too few candles with the buffer's own period triggers a provider request when none is
        // loading; its result is not used here, and this call goes on with the shorter data.
        if (data.length < candlesBefore + candlesAfter && !customPeriod) {
            if (!inputDataProvider.isAnyLoadingInProgress()) {
                inputDataProvider.getDataSequence(0, candlesBefore, timeTo, candlesAfter, 0, false);
            }
        }

        // drop data outside of calculation time interval when input has the same period
        if (!customPeriod) {
            // With the buffer's own period, candles are also trimmed to the buffer slice's time
            // range so input aligns bar for bar with the buffer.
            long calcFrom = calcDataBean.getDataTime(calcDataBean.getCalcDataFromIndexInBuffer());
            long calcTo = calcDataBean.getDataTime(calcDataBean.getCalcDataToIndexInBuffer());
            // Drops leading candles earlier than the slice start.
            while (extraBefore < data.length && data[extraBefore].getTime() < calcFrom) {
                extraBefore++;
            }
            // Keeps trailing candles that still fall within the slice end by shrinking the count
            // of extra candles after it.
            while (extraAfter > 0 && data[data.length - extraAfter].getTime() <= calcTo) {
                extraAfter--;
            }
        }

        if (extraBefore > 0 || extraAfter > 0) {
            CandleData[] newData = new CandleData[data.length - extraBefore - extraAfter];
            System.arraycopy(data, extraBefore, newData, 0, newData.length);
            data = newData;
        }

        // An empty result still yields input of the right shape, such as five empty series for
        // PRICE.
        if (data.length == 0) {
            Object inputArray = extractInputDataForIndicator(indicator.getInputParameterInfo(inputIndex),
                    indicatorData.getIndicatorWrapper().getAppliedPricesForCandles()[inputIndex], new CandleData[0]);
            return inputArray;
        }

        // correct data for time gaps by adding flat missing candles
        int flats = 0;
        // Candles missing between the last received candle and the requested end are padded with
        // flat candles.
        if (latestTo > data[data.length - 1].getTime()) {
            flats = DataCacheUtils.getCandlesCountBetweenFast(inputCandlePeriod, data[data.length - 1].getTime(),
                    latestTo) - 1;
        }
        CandleData[] correctData;
        if (flats > 0) {
            correctData = new CandleData[data.length + flats];
            System.arraycopy(data, 0, correctData, 0, data.length);
            CandleData lastCandle = correctData[data.length - 1];
            int i = 1;
            long time = DataCacheUtils.getNextCandleStartFast(inputCandlePeriod, lastCandle.time);
            while (i <= flats) {
                // Each padded candle has open, high, low and close equal to the last close and
                // zero volume, at successive input-period starts.
                correctData[data.length - 1 + i] = new CandleData(time,
                        lastCandle.close, lastCandle.close, lastCandle.close, lastCandle.close, 0.0);
                i++;
                time = DataCacheUtils.getNextCandleStartFast(inputCandlePeriod, time);
            }
        } else {
            correctData = data;
        }

        // the first input's data is stored as the formula time data
        if (inputIndex == 0) {
            // The first input's candles become the formula's time data, bounded by the start of
            // buffer bar 0 and the end of the last buffer bar.
            long bufferFrom = calcDataBean.getDataTime(0);
            long bufferTo = calcDataBean.getDataEndTime(calcDataBean.getLastIndex());
            indicatorData.addTimeData(correctData, bufferFrom, bufferTo, maxdataUnitCount);
        }

        // extract indicator input from the candles
        Object inputArray = extractInputDataForIndicator(indicator.getInputParameterInfo(inputIndex),
                indicatorData.getIndicatorWrapper().getAppliedPricesForCandles()[inputIndex], correctData);
        return inputArray;
    }

    /**
     * Copies calculated data from 'calculatedOutput' into 'formulaDataOutput'.
     *
     * @param from
     * @param to
     * @param calcDataFromIndexInBuffer the index of data in buffer from which calc data is started.
     * @param formulaDataOutput
     * @param firstValueIndex - the first output value index.
     * @param numberOfElements - number of calculated indicator values.
     * @param calculatedOutput - the calculated indicator output.
     * @param outputType - output type.
     * @param lastIndex - last index.
     * @param bufferLength - data buffer size.
     */
    protected void fillFormulaDataOutput(int from, int to, int calcDataFromIndexInBuffer, Object formulaDataOutput,
                                          int firstValueIndex,
                                          int numberOfElements, Object calculatedOutput,
                                          OutputParameterInfo.Type outputType, int lastIndex, int bufferLength) {
        // Distance from the start of the input slice to 'from'; when the slice start lies after
        // 'from' the buffer is counted as wrapping. Example: start 5, from 25 gives 20; buffer
        // length 500, start 480, from 10 gives 30.
        int toSkip;
        if (calcDataFromIndexInBuffer <= from) {
            toSkip = from - calcDataFromIndexInBuffer;
        } else {
            toSkip = bufferLength - calcDataFromIndexInBuffer + from;
        }
        // Positive means the first calculated value lies after 'from'. Example: firstValueIndex 20
        // with toSkip 5 leaves 15 empty slots from 'from' onward.
        int valuesNA = firstValueIndex - toSkip;

        int calcOutputFrom; // from index in current interval output
        int formulaDataOutputFrom; // from index in chanel

        // fill by N/A (non-available) values at the beginning of the chanel if output starts later than 'from'
        if (valuesNA > 0) {
            // STEP 1: fill N/A values until the first calculated value
            calcOutputFrom = 0; // calculated intervals output start from 0 index

            // The empty run must fit between 'from' and lastIndex; otherwise an exception is
            // thrown.
            if (lastIndex - from + 1 < valuesNA) {
                throw new RuntimeException("Cannot happen: fill [" + valuesNA + "] from [" + from
                        + "/" + (lastIndex + 1) + "]");
            }

            formulaDataOutputFrom = from + valuesNA;

            switch (outputType) {
                case INT : {
                    int[] formulaDataOutputInt = (int[])formulaDataOutput;
                    Arrays.fill(formulaDataOutputInt, from, formulaDataOutputFrom, Integer.MIN_VALUE);
                    break;
                }
                case DOUBLE : {
                    double[] formulaDataOutputDouble = (double[])formulaDataOutput;
                    Arrays.fill(formulaDataOutputDouble, from, formulaDataOutputFrom, Double.NaN);
                    break;
                }
                case OBJECT : {
                    Object[] formulaDataOutputObject = (Object[])formulaDataOutput;
                    Arrays.fill(formulaDataOutputObject, from, formulaDataOutputFrom, null);
                    break;
                }
                case CANDLE : {
                    IBar[] formulaDataOutputBar = (IBar[])formulaDataOutput;
                    Arrays.fill(formulaDataOutputBar, from, formulaDataOutputFrom, null);
                    break;
                }
            }
        } else {  // STEP 2: skip calculated values which lie before 'from'
            formulaDataOutputFrom = from;
            // Calculated values before 'from' are dropped. Example: firstValueIndex 14 and toSkip
            // 20 skip 6 values and copy 6 fewer.
            calcOutputFrom = toSkip - firstValueIndex;
            numberOfElements -= calcOutputFrom;
        }

        // The copy must have a non-negative count that fits before lastIndex + 1; otherwise an
        // exception is thrown.
        if (!((numberOfElements >= 0) && ((lastIndex - formulaDataOutputFrom + 1) >= numberOfElements))) {
            throw new RuntimeException("Cannot happen: copy [" + numberOfElements + "] from ["
                        + calcOutputFrom + "/" + Array.getLength(calculatedOutput)
                        + "] to [" + formulaDataOutputFrom + "/" + (lastIndex + 1) + "]");
        }

        // Copying results from solid array for CHECKED slice-calculation result
        System.arraycopy(calculatedOutput, calcOutputFrom, formulaDataOutput, formulaDataOutputFrom, numberOfElements);

        // Slots after the copied values up to 'to' get the empty marker for the type.
        if (to - (formulaDataOutputFrom + numberOfElements) + 1 > 0) {

            // STEP 3: fill N/A values after the copied values up to 'to'
            switch (outputType) {
                case INT : {
                    int[] formulaDataOutputInt = (int[])formulaDataOutput;
                    Arrays.fill(formulaDataOutputInt, formulaDataOutputFrom + numberOfElements, to + 1, Integer.MIN_VALUE);
                    break;
                }
                case DOUBLE : {
                    double[] formulaDataOutputDouble = (double[])formulaDataOutput;
                    Arrays.fill(formulaDataOutputDouble, formulaDataOutputFrom + numberOfElements, to + 1, Double.NaN);
                    break;
                }
                case OBJECT : {
                    Object[] formulaDataOutputObject = (Object[])formulaDataOutput;
                    Arrays.fill(formulaDataOutputObject, formulaDataOutputFrom + numberOfElements, to + 1, null);
                    break;
                }
                case CANDLE : {
                    IBar[] formulaDataOutputBar = (IBar[])formulaDataOutput;
                    Arrays.fill(formulaDataOutputBar, formulaDataOutputFrom + numberOfElements, to + 1, null);
                    break;
                }
            }
        }

    }

    /**
     * Returns the given period without daily filter (for DAILY_SKIP_SUNDAY and DAILY_SUNDAY_IN_MONDAY it is DAILY).
     *
     * @param period - the given period
     * @return period with filter removed
     */
    protected Period noFilterPeriod(Period period) {
        // Used so that period matching ignores the Sunday handling of daily periods; that is
        // compared separately through dailyFilterPeriod.
        if (period == null) {
            return null;
        }
        if (period == Period.DAILY_SKIP_SUNDAY
                || period == Period.DAILY_SUNDAY_IN_MONDAY) {
            return Period.DAILY;
        } else {
            return period;
        }
    }

    /**
     * Returns daily filter period
     *
     * @param period - the given period
     * @return daily filter period
     */
    protected Period dailyFilterPeriod(Period period) {
        // Returns null for every non-daily period, which tells the matching in
        // isCanUseProvidedBufferData to skip the daily filter comparison.
        if (period == Period.DAILY
                || period == Period.DAILY_SKIP_SUNDAY
                || period == Period.DAILY_SUNDAY_IN_MONDAY) {
            return period;
        } else {
            return null;
        }
    }

    /**
     * Logs an error and posts a notification.
     * @param error
     */
    protected void logAndPost(String error) {
        // The raw message goes to the log, while the user notification wraps it with
        // IndicatorMessages.
        LOGGER.error(error);
        String msg = IndicatorMessages.getIndicatorErrorMsg(error);
        NotificationUtilsProvider.getNotificationUtils().postErrorMessage(msg, true);
    }

    /**
     * Logs an error and posts the throwable notification.
     * @param error
     * @param t
     */
    protected void logAndPost(String error, Throwable t) {
        // Logs the throwable's own message and stack, and posts the formatted error together with
        // the throwable.
        LOGGER.error(t.getMessage(), t);
        String msg = IndicatorMessages.getIndicatorErrorMsg(error);
        NotificationUtilsProvider.getNotificationUtils().postErrorMessage(msg, t, true);
    }

    /**
     * Set on the indicator context for one calculation in performCalculation and reset in its
     * finally block.
     */
    protected abstract IFeedDescriptor createFeedDescriptor(IndicatorData formulaData, CalculationDataBean calcDataBean);

    /**
     * Validate wrapper's input against current buffer input's descriptor.
     * @param indicatorWrapper
     * @param inputParamInfo
     * @param dataDescriptor
     * @return true if wrapper's input is compatible with buffer descriptor
     */
    protected boolean isCanUseProvidedBufferData(IndicatorWrapper indicatorWrapper, InputParameterInfo inputParamInfo, TimedDataDescriptor dataDescriptor) {

        // Each input attribute falls back to the wrapper's value when the input parameter leaves
        // it unset.
        Instrument inputInstrument = inputParamInfo.getInstrument() != null ? inputParamInfo.getInstrument() : indicatorWrapper.getInstrument();
        Period inputPeriod = inputParamInfo.getPeriod() != null ? inputParamInfo.getPeriod() : indicatorWrapper.getPeriod();
        OfferSide inputOfferSide = inputParamInfo.getOfferSide() != null ? inputParamInfo.getOfferSide() : indicatorWrapper.getOfferSide();
        boolean res = false;

        // An input with no instrument, period, offer side or filter reads straight from the
        // buffer.
        if (inputOfferSide == null && inputPeriod == null && inputInstrument == null && inputParamInfo.getFilter() == null) {
            res = true;
        } else if (inputPeriod != null && dataDescriptor.getPeriod() == null) {
            res = false;
        } else if ((inputOfferSide == null || inputOfferSide == dataDescriptor.getOfferSide())
                && (inputPeriod == null || (dataDescriptor.getDataType() == DataType.TIME_PERIOD_AGGREGATION
                && isDataDescriptorPeriodUsable(inputParamInfo.isAutoAdjustTimeZone(), noFilterPeriod(inputPeriod), dataDescriptor.getPeriod())
                && (dailyFilterPeriod(inputPeriod) == null
                || isDataDescriptorPeriodUsable(inputParamInfo.isAutoAdjustTimeZone(),
                        dailyFilterPeriod(inputPeriod),
                        dailyFilterPeriod(dataDescriptor.getDailyFilterPeriod())))))
                && (inputInstrument == null || inputInstrument == dataDescriptor.getInstrument())
                && (inputParamInfo.getFilter() == null || inputParamInfo.getFilter() == dataDescriptor.getFilter())) {
            // Reached when every attribute that is set matches the buffer: offer side, instrument
            // and filter by identity, and a period only on a time-aggregated buffer, compared
            // without daily filter and, for daily periods, also by daily filter.
            res = true;
        }

        return res;
    }

    /**
     * With time-zone adjustment, periods that compare as equal match; otherwise only the same
     * Period instance matches.
     */
    protected boolean isDataDescriptorPeriodUsable(boolean autoAdjustTimeZone, Period inputInfoPeriod, Period parentPeriod) {
        boolean valid;
        if (autoAdjustTimeZone) {
            valid = inputInfoPeriod.compareTo(parentPeriod) == 0;
        } else {
            valid = inputInfoPeriod == parentPeriod;
        }
        return valid;
    }

    /**
     * Intervals needed only for unstable period
     */
    protected List<long[][]> getIntervals(IndicatorData formulaData, CalculationDataBean calcDataBean,
            int formulaLookback, int formulaLookforward) {
        // Splits the calculable input into consecutive runs of bars that fall in the same
        // base-period candle; each entry holds input index, output index and size, then first and
        // last bar times.
        List<long[][]> intervals = new ArrayList<long[][]>();
        Period basePeriod = formulaData.getIndicatorWrapper().getBasePeriod();
        JFTimeZone timeZone = calcDataBean.getTimeZone();
        if (basePeriod != null && Period.isTimeZoneValid(basePeriod.getUnit(), basePeriod.getNumOfUnits(), timeZone)) {
            basePeriod = Period.createCustomPeriod(basePeriod.getUnit(),
                    basePeriod.getNumOfUnits(), timeZone);
        }

        // Calculation starts after the lookback, so each output index equals its input index minus
        // the lookback.
        int inputIndex = formulaLookback;  // inputindex
        int outputIndex = 0;

        NavigableSet<ITimedData> formulaTimeData = formulaData.getLastAddedTimeData();
        if (formulaTimeData != null) {
            Iterator<ITimedData> iterator = formulaTimeData.iterator();
            // skip waste data
            for (int skip = formulaLookback; skip > 0 && iterator.hasNext(); skip--) {
                iterator.next();
            }
            ITimedData candle = iterator.hasNext() ? iterator.next() : null;
            // Stops once the remaining bars are needed only as lookforward.
            while (candle != null && inputIndex < formulaTimeData.size() - formulaLookforward) {

                ITimedData startCandle = candle;
                long timeFrom = startCandle.getTime();
                long basePeriodStart = DataCacheUtils.getCandleStartFast(basePeriod, timeFrom);
                // The boundary is the start of the next base-period candle after the current bar.
                basePeriodStart = DataCacheUtils.getNextCandleStartFast(basePeriod, basePeriodStart);
                int outputSize = 0;
                ITimedData endCandle;

                // Collects at least one bar, then more while they fall before the boundary and are
                // not lookforward bars.
                do {

                    endCandle = candle;
                    outputSize++;
                    candle = iterator.hasNext() ? iterator.next() : null;

                } while (candle != null && (inputIndex + outputSize) < formulaTimeData.size() - formulaLookforward
                        && candle.getTime() < basePeriodStart);

                intervals.add(new long[][] {{inputIndex,            // | input index | output index | size |
                    outputIndex, outputSize},
                    {startCandle.getTime(), endCandle.getTime()}}); // { time from [index] | time to [index] }

                inputIndex += outputSize;
                outputIndex += outputSize;
            }
        } else {
            // Without formula time data the subclass's buffer times are used.
            ITimedData[] timeData = getTimeData(calcDataBean);
            long timeFrom = timeData[inputIndex].getTime();
            long basePeriodStart = DataCacheUtils.getCandleStartFast(basePeriod, timeFrom);
            while (inputIndex < timeData.length - formulaLookforward) {
                // The boundary moves one base-period candle per pass; a candle with no bars gives
                // size 0 and is skipped, so gaps in the data create no empty intervals.
                basePeriodStart = DataCacheUtils.getNextCandleStartFast(basePeriod, basePeriodStart);
                int outputSize = 0;
                while (inputIndex + outputSize < timeData.length - formulaLookforward &&
                        timeData[inputIndex + outputSize].getTime() < basePeriodStart) {
                    outputSize++;
                }
                if (outputSize == 0) {
                    continue;
                }
                intervals.add(new long[][] {{inputIndex,
                    outputIndex, outputSize},
                    {timeData[inputIndex].getTime(), timeData[inputIndex + outputSize - 1].getTime()}});
                inputIndex += outputSize;
                outputIndex += outputSize;
            }
        }
        return intervals;
    }

    protected void distributeOutputs(IndicatorData formulaData, CalculationDataBean calcDataBean, IIndicator indicator,
            NavigableSet<ITimedData> formulaTimeData, Object[] oldOutArrays, Object[] outArrays,
            int inputSize, int oldOutputSize, int outputSize) {
        // Walks backwards from the last computed value, the last buffer bar before the
        // lookforward, and the last output slot.
        int oldOutputIndex = oldOutputSize - 1;
        int inputIndex = inputSize - 1 - formulaData.getLookforward();
        int outputIndex = outputSize - 1;
        ITimedData[] timeData = getTimeData(calcDataBean);
        // Formula bars are visited newest first after skipping those used only as lookforward.
        Iterator<ITimedData> iterator = formulaTimeData.descendingIterator();
        // skip waste data
        for (int skip = formulaData.getLookforward(); skip > 0 && iterator.hasNext(); skip--) {
            iterator.next();
        }
        while (iterator.hasNext() && oldOutputIndex >= 0) {
            ITimedData formulaBar = iterator.next();
            Object[] values = new Object[oldOutArrays.length];
            for (int outputSeries = 0; outputSeries < oldOutArrays.length; outputSeries++) {
                values[outputSeries] = Array.get(oldOutArrays[outputSeries], oldOutputIndex);
            }
            // Each formula bar also stores its own values on the formula.
            formulaData.setFormulaValues(formulaBar, values);
            // Every not yet filled buffer bar at or after the formula bar's time gets that bar's
            // values. Example: with hourly formula bars on a one-minute buffer, the minutes from
            // 10:00 to 10:59 all receive the 10:00 value.
            while (inputIndex >= 0 && timeData[inputIndex].getTime() >= formulaBar.getTime() && outputIndex >= 0) {
                for (int outputSeries = 0; outputSeries < outArrays.length; outputSeries++) {
                    System.arraycopy(oldOutArrays[outputSeries], oldOutputIndex,
                            outArrays[outputSeries], outputIndex, 1);
                }
                inputIndex--;
                outputIndex--;
            }
            oldOutputIndex--;
        }

        // Leading slots with no matching formula bar get the empty marker for int and double;
        // object and candle arrays already hold null.
        if (outputIndex >= 0) {
            for (int outputSeries = 0; outputSeries < outArrays.length; outputSeries++) {
                switch (indicator.getOutputParameterInfo(outputSeries).getType()) {
                    case INT:
                        Arrays.fill((int[])outArrays[outputSeries], 0, outputIndex + 1, Integer.MIN_VALUE);
                        break;
                    case DOUBLE:
                        Arrays.fill((double[])outArrays[outputSeries], 0, outputIndex + 1, Double.NaN);
                        break;
                }
            }
        }
    }

    protected abstract ITimedData[] getTimeData(CalculationDataBean calcDataBean);

    /**
     * Calculation data bean.
     */
    protected static abstract class CalculationDataBean {
        /**
         * Describes the buffer: period, data type, instrument, offer side and filter used when
         * matching inputs and scaling lookbacks.
         */
        private TimedDataDescriptor bufferDataDescriptor;
        private JFTimeZone timeZone;
        /**
         * First the requested output range, then replaced in gatherData by the range widened for
         * lookback, lookforward and offset.
         */
        private int from;
        private int to;
        private int lastIndex;
        private int maxDataUnitCount;
        /**
         * Used to find parent formulas for lookbacks and to look up outputs by id in
         * getIndicatorOutput.
         */
        private Collection<IndicatorData> formulasToRecalculate;
        private int greatestLookback;
        private int greatestLookforward;
        private double[][][] doubleInput;
        private double[][][] priceInput;
        /**
         * Compared with each formula's last time in prepareOutput to decide when lastValues are
         * reset and refreshed.
         */
        private long calcDataLastInputTime;
        /**
         * Buffer index where the input slice starts; output copying and getIndicatorOutput use it
         * to align calculated values with buffer indexes.
         */
        private int calcDataFromIndexInBuffer;
        private int calcDataToIndexInBuffer;

        protected abstract int getDataSize();

        protected abstract long getDataTime(int dataIndex);

        protected abstract long getDataEndTime(int dataIndex);

        protected abstract int getDataIndex(long time);

        /**
         * May return a negative index; getFormulaLookbackLookforward clamps it to 0.
         */
        protected abstract int getApproximateDataIndex(long time);

        public TimedDataDescriptor getBufferDataDescriptor() {
            return bufferDataDescriptor;
        }

        public void setBufferDataDescriptor(TimedDataDescriptor bufferDataDescriptor) {
            this.bufferDataDescriptor = bufferDataDescriptor;
        }

        public JFTimeZone getTimeZone() {
            return timeZone;
        }

        public void setTimeZone(JFTimeZone timeZone) {
            this.timeZone = timeZone;
        }

        public int getFrom() {
            return from;
        }

        public void setFrom(int from) {
            this.from = from;
        }

        public int getTo() {
            return to;
        }

        public void setTo(int to) {
            this.to = to;
        }

        public int getLastIndex() {
            return lastIndex;
        }

        public void setLastIndex(int lastIndex) {
            this.lastIndex = lastIndex;
        }

        public Collection<IndicatorData> getFormulasToRecalculate() {
            return formulasToRecalculate;
        }

        public void setFormulasToRecalculate(Collection<IndicatorData> formulasToRecalculate) {
            this.formulasToRecalculate = formulasToRecalculate;
        }

        public int getGreatestLookback() {
            return greatestLookback;
        }

        public void setGreatestLookback(int greatestLookback) {
            this.greatestLookback = greatestLookback;
        }

        public int getGreatestLookforward() {
            return greatestLookforward;
        }

        public void setGreatestLookforward(int greatestLookforward) {
            this.greatestLookforward = greatestLookforward;
        }

        public double[][][] getDoubleInput() {
            return doubleInput;
        }

        public void setDoubleInput(double[][][] doubleInput) {
            this.doubleInput = doubleInput;
        }

        public double[][][] getPriceInput() {
            return priceInput;
        }

        public void setPriceInput(double[][][] priceInput) {
            this.priceInput = priceInput;
        }

        public int getMaxDataUnitCount() {
            return maxDataUnitCount;
        }

        public void setMaxDataUnitCount(int maxDataUnitCount) {
            this.maxDataUnitCount = maxDataUnitCount;
        }

        public int getCalcDataFromIndexInBuffer() {
            return calcDataFromIndexInBuffer;
        }

        public void setCalcDataFromIndexInBuffer(int calcDataFromIndexInBuffer) {
            this.calcDataFromIndexInBuffer = calcDataFromIndexInBuffer;
        }

        public int getCalcDataToIndexInBuffer() {
            return calcDataToIndexInBuffer;
        }

        public void setCalcDataToIndexInBuffer(int calcDataToIndexInBuffer) {
            this.calcDataToIndexInBuffer = calcDataToIndexInBuffer;
        }

        public long getCalcDataLastInputTime() {
            return calcDataLastInputTime;
        }

        public void setCalcDataLastInputTime(long calcDataLastInputTime) {
            this.calcDataLastInputTime = calcDataLastInputTime;
        }

        /**
         * Looks up a formula by id in the batch and copies one double output series starting at
         * the input slice's start, so it lines up with the other input arrays; an unknown id or
         * series index gives null.
         */
        public double[] getIndicatorOutput(int id, int index) {
            IndicatorData formulaData = null;
            for (IndicatorData formula : formulasToRecalculate) {
                if (formula.getId() == id) {
                    formulaData = formula;
                    break;
                }
            }
            if (formulaData == null || index < 0 || index >= formulaData.getOutputDataDouble().length) {
                return null;
            }
            int calcDataSize = getDataSize();
            double[] indicatorOutput = new double[calcDataSize];
            System.arraycopy(formulaData.getOutputDataDouble()[index], calcDataFromIndexInBuffer, indicatorOutput, 0, calcDataSize);
            return indicatorOutput;
        }

    }
}
