/*
 * Computes an indicator over a price-aggregated feed (range, point-and-figure, tick-bar, renko,
 * line-break or kagi bars) for a window of a given number of bars before and after one timestamp.
 * Validation checks the offer sides, the base period and the window itself. Input setup then loads
 * the window, widened by the indicator's lookback and lookforward, converts it to the indicator's
 * input arrays and keeps the loaded bars as the time axis. After the indicator runs, each output
 * array is cut down to the requested before-plus-after bars. A loaded window that ends on a
 * still-forming bar turns off caching of the result.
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
import com.dalralix.api.feed.FeedDescriptor;
import com.dalralix.api.feed.IFeedDescriptor;
import com.dalralix.api.feed.IKagi;
import com.dalralix.api.feed.ILineBreak;
import com.dalralix.api.feed.IPointAndFigure;
import com.dalralix.api.feed.IRangeBar;
import com.dalralix.api.feed.IRenkoBar;
import com.dalralix.api.feed.ITickBar;
import com.dalralix.api.feed.util.KagiFeedDescriptor;
import com.dalralix.api.feed.util.LineBreakFeedDescriptor;
import com.dalralix.api.feed.util.PointAndFigureFeedDescriptor;
import com.dalralix.api.feed.util.RangeBarFeedDescriptor;
import com.dalralix.api.feed.util.RenkoFeedDescriptor;
import com.dalralix.api.feed.util.TickBarFeedDescriptor;
import com.dalralix.api.impl.History;
import com.dalralix.api.util.DateUtils;
import com.dalralix.charts.data.datacache.DataCacheException;
import com.dalralix.charts.data.datacache.pamanager.dataload.beforetimeafter.PercentLoadingProgressListenerImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Calculation for one (bars before, time, bars after) request; the three fields take part in
 * equals and hashCode, so two requests that differ only in the window are kept apart.
 */
class IndicatorCalcBeforeAfterPA extends IndicatorCalcPA {
    //number of candles that should appear before the specified candle
    private int numberOfCandlesBefore;
    //specified candle
    private long time;
    //number of candles that should appear after the specified candle
    private int numberOfCandlesAfter;

    public IndicatorCalcBeforeAfterPA(History history, IndicatorCache indicatorCache,
            Indicators indicators, String indicatorName, IFeedDescriptor feedDescriptor,
            OfferSide[] offerSides, Period basePeriod, IIndicators.AppliedPrice[] appliedPrices,
            Object[] optParams, int numberOfCandlesBefore, long time, int numberOfCandlesAfter) {

        super(history, indicatorCache, indicators, indicatorName, feedDescriptor, offerSides, basePeriod, appliedPrices,
                optParams);
        this.numberOfCandlesBefore = numberOfCandlesBefore;
        this.time = time;
        this.numberOfCandlesAfter = numberOfCandlesAfter;

        // The filter comes from the feed descriptor, not from a separate argument, so the default
        // input setup reuses the feed's own filter.
        this.filter = feedDescriptor.getFilter();
    }

    @Override
    void validateParameters() throws JFException {
        checkSide(offerSides);
        checkBasePeriod(feedDescriptor.getDataType(), period, basePeriod);
        // Window checks are handed to history with the raw counts; lookback and lookforward are
        // not yet added here.
        history.validateBeforeTimeAfter(instrument, numberOfCandlesBefore, time, numberOfCandlesAfter);
    }

    /**
     * @inheritDoc
     */
    @Override
    long getRequestedTimeFrom() throws JFException {
        // Loads only the bars before the time, with no bars after, lookback or lookforward, so the
        // first bar marks where the requested range starts.
        List<IBar> bars = loadBarsBeforeTimeAfter(feedDescriptor, numberOfCandlesBefore, time, 0, 0, 0);
        // Long.MIN_VALUE stands for "no start found" when nothing was loaded or the window was too
        // short and the loader returned null.
        long requestedBarStartTime = (bars != null && bars.size() > 0) ? bars.get(0).getTime(): Long.MIN_VALUE;
        return requestedBarStartTime;
    }

    @Override
    Object setupInputData(int lookback, int lookforward) throws JFException, DataCacheException {
        // Default input is bars of the first requested offer side for the feed's instrument and
        // period, with no applied price.
        return setupInputData(instrument, period, offerSides[0], null, InputParameterInfo.Type.BAR, filter, lookback, lookforward);
    }
    
    @Override
    Object setupInputData(Instrument inputInstrument, Period inputPeriod, OfferSide inputOfferSide, IIndicators.AppliedPrice appliedPrice,
                                  final InputParameterInfo.Type inputType,
                                  Filter inputFilter, int lookback, int lookforward) throws JFException, DataCacheException {
        
        // The copy lets each input use its own offer side without changing the shared feed
        // descriptor.
        IFeedDescriptor fd = new FeedDescriptor(feedDescriptor);
        fd.setOfferSide(inputOfferSide);
        List<IBar> sourceBars = loadBarsBeforeTimeAfter(fd, numberOfCandlesBefore, time, numberOfCandlesAfter, lookback, lookforward);
        if (sourceBars == null || sourceBars.isEmpty()) {
            return null;
        }
        Object inputData = barsToReal(sourceBars, inputType, appliedPrice);
        // Only the first input filled fills timeData, so later inputs with other offer sides do
        // not append a second set of bar times.
        if (timeData.isEmpty()) {
            timeData.addAll(sourceBars);
        }
        return inputData;
    }

    /**
     * Loads the widened window for the feed's data type and returns null when fewer bars come back
     * than were asked for; the count and time arguments shadow the fields, so the fields stay
     * unchanged.
     */
    private List<IBar> loadBarsBeforeTimeAfter(IFeedDescriptor feedDescriptor, int numberOfBarsBefore, long time,
            int numberOfBarsAfter, int lookback, int lookforward) throws JFException {

        List<IBar> data = new ArrayList<IBar>();
        IBar inProgressBar = null;

        // Example: 10 before, 5 after, lookback 14, lookforward 0 asks history for 24 bars before
        // and 5 after, so at least 29 bars must come back.
        numberOfBarsBefore += lookback;
        numberOfBarsAfter +=  lookforward;
        if (DataType.PRICE_RANGE_AGGREGATION.equals(feedDescriptor.getDataType())) {
            IFeedDescriptor barsFeedDescriptor = new RangeBarFeedDescriptor(
                    feedDescriptor.getInstrument(), feedDescriptor.getPriceRange(), feedDescriptor.getOfferSide(),
                    feedDescriptor.getPeriod(), feedDescriptor.getDataInterpolationDescriptor());
            // Shift 0 fetches the current, still-forming range bar; it is used below only to
            // compare its start time with the last loaded bar.
            inProgressBar = history.getRangeBar((RangeBarFeedDescriptor)barsFeedDescriptor, 0, new PercentLoadingProgressListenerImpl());
            List<IRangeBar> bars = history.getRangeBars((RangeBarFeedDescriptor)barsFeedDescriptor,
                    numberOfBarsBefore, time, numberOfBarsAfter, new PercentLoadingProgressListenerImpl());
            data.addAll(bars);
        } else if (DataType.POINT_AND_FIGURE.equals(feedDescriptor.getDataType())) {
            IFeedDescriptor barsFeedDescriptor = new PointAndFigureFeedDescriptor(
                    feedDescriptor.getInstrument(), feedDescriptor.getPriceRange(), feedDescriptor.getReversalAmount(),
                    feedDescriptor.getOfferSide(), feedDescriptor.getTimeSession(), feedDescriptor.getCalculationMethod(),
                    feedDescriptor.getPeriod());
            inProgressBar = history.getPointAndFigure((PointAndFigureFeedDescriptor)barsFeedDescriptor, 0, new PercentLoadingProgressListenerImpl());
            List<IPointAndFigure> bars = history.getPointAndFigures((PointAndFigureFeedDescriptor)barsFeedDescriptor,
                    numberOfBarsBefore, time, numberOfBarsAfter, new PercentLoadingProgressListenerImpl());
            data.addAll(bars);
        } else if (DataType.TICK_BAR.equals(feedDescriptor.getDataType())) {
            IFeedDescriptor barsFeedDescriptor = new TickBarFeedDescriptor(
                    feedDescriptor.getInstrument(), feedDescriptor.getTickBarSize(),
                    feedDescriptor.getOfferSide(), feedDescriptor.getPeriod());
            inProgressBar = history.getTickBar((TickBarFeedDescriptor)barsFeedDescriptor, 0, new PercentLoadingProgressListenerImpl());
            List<ITickBar> bars = history.getTickBars((TickBarFeedDescriptor)barsFeedDescriptor,
                    numberOfBarsBefore, time, numberOfBarsAfter, new PercentLoadingProgressListenerImpl());
            data.addAll(bars);
        } else if (DataType.RENKO.equals(feedDescriptor.getDataType())) {
            IFeedDescriptor barsFeedDescriptor = new RenkoFeedDescriptor(
                    feedDescriptor.getInstrument(), feedDescriptor.getPriceRange(), feedDescriptor.getOfferSide(),
                    feedDescriptor.getTimeSession(), feedDescriptor.getCreationPoint(), feedDescriptor.getPeriod(),
                    feedDescriptor.getRenkoType());
            // Renko has no in-progress bar fetch, so a renko window never turns caching off
            // through the check below; line break is handled the same way.
            List<IRenkoBar> bars = history.getRenkoBars((RenkoFeedDescriptor)barsFeedDescriptor,
                    numberOfBarsBefore, time, numberOfBarsAfter, new PercentLoadingProgressListenerImpl());
            data.addAll(bars);
        } else if (DataType.LINE_BREAK.equals(feedDescriptor.getDataType())) {
            IFeedDescriptor barsFeedDescriptor = new LineBreakFeedDescriptor(
                    feedDescriptor.getInstrument(), feedDescriptor.getOfferSide(),
                    feedDescriptor.getTimeSession(), feedDescriptor.getCreationPoint(),
                    feedDescriptor.getLineBreakLookback(), feedDescriptor.getPeriod());
            List<ILineBreak> bars = history.getNLineBreak((LineBreakFeedDescriptor)barsFeedDescriptor,
                    numberOfBarsBefore, time, numberOfBarsAfter, new PercentLoadingProgressListenerImpl());
            data.addAll(bars);
        } else if (DataType.KAGI.equals(feedDescriptor.getDataType())) {
            IFeedDescriptor barsFeedDescriptor = new KagiFeedDescriptor(
                    feedDescriptor.getInstrument(), feedDescriptor.getOfferSide(), feedDescriptor.getPriceRange(),
                    feedDescriptor.getTimeSession(), feedDescriptor.getCreationPoint(), feedDescriptor.getPeriod());
            inProgressBar = history.getKagi((KagiFeedDescriptor)barsFeedDescriptor, 0, new PercentLoadingProgressListenerImpl());
            List<IKagi> bars = history.getKagi((KagiFeedDescriptor)barsFeedDescriptor,
                    numberOfBarsBefore, time, numberOfBarsAfter, new PercentLoadingProgressListenerImpl());
            data.addAll(bars);
        } else {
            // Any data type outside these six aggregations is rejected, including plain
            // time-period candles.
            throw new JFException("Unsupported data type [" + feedDescriptor.getDataType() + "]");
        }

        // If the window ends on the bar that is still forming, its values can change later, so the
        // result must not be cached.
        if (inProgressBar != null && !data.isEmpty()) {
            if (data.get(data.size()-1).getTime() == inProgressBar.getTime()) {
                cacheResult = false;
            }
        }

        // Compares against the widened counts; in the example above, 28 bars gives null and 29 or
        // more gives the full list.
        List<IBar> result = (data.size() < numberOfBarsBefore + numberOfBarsAfter)? null: data;

        return result;
    }
    
    @Override
    String validateInputLength(int inputLength, int indicatorLookback, int lookforward) {
        // A non-null message reports the shortfall; null means the input is long enough.
        if (inputLength < numberOfCandlesBefore + numberOfCandlesAfter + indicatorLookback + lookforward) { // includes first candle and lookback period
            return String.format("Input length [%d] < Candles before [%d] + Candles after [%d] + Lookback [%d] + Lookforward [%d]", inputLength, numberOfCandlesBefore, numberOfCandlesAfter, indicatorLookback, lookforward);
        }
        return null;
    }

    @Override
    Object[] setupResult(IndicatorResult result, Object[] outputs, int inputLength, int actualLookback, int lookforward) throws JFException {
        // outCount is the smaller of before-plus-after and the number of computed elements, e.g.
        // 10+5=15 with 20 elements gives 15, but with 12 elements gives 12.
        int outCount = (numberOfCandlesBefore + numberOfCandlesAfter > result.getNumberOfElements()) ? result.getNumberOfElements() : numberOfCandlesBefore + numberOfCandlesAfter;
        Object[] ret = new Object[indicator.getIndicatorInfo().getNumberOfOutputs()];
        // Output types not listed in the switch leave their slot in ret as null.
        for (int i = 0, j = indicator.getIndicatorInfo().getNumberOfOutputs(); i < j; i++) {
            OutputParameterInfo info = indicator.getOutputParameterInfo(i);
            switch (info.getType()) {
                case DOUBLE:
                    double[] doubles = (double[])outputs[i];
                    double[] retDoubles = new double[outCount];
                    // Copies the last outCount values, dropping leading elements that belong to
                    // the lookback part; with 20 elements and outCount 15 the copy starts at index
                    // 5.
                    System.arraycopy(doubles, result.getNumberOfElements() - outCount, retDoubles, 0, outCount);
                    ret[i] = retDoubles;
                    break;
                case INT:
                    int[] ints = (int[])outputs[i];
                    int[] retInts = new int[outCount];
                    System.arraycopy(ints, result.getNumberOfElements() - outCount, retInts, 0, outCount);
                    ret[i] = retInts;
                    break;
                case OBJECT:
                    Object[] objects = (Object[])outputs[i];
                    Object[] retObjs = new Object[outCount];
                    System.arraycopy(objects, result.getNumberOfElements() - outCount, retObjs, 0, outCount);
                    ret[i] = retObjs;
                    break;
                case CANDLE:
                    IBar[] candles = (IBar[])outputs[i];
                    IBar[] retCandles = new IBar[outCount];
                    System.arraycopy(candles, result.getNumberOfElements() - outCount, retCandles, 0, outCount);
                    ret[i] = retCandles;
                    break;

            }
        }
        return ret;
    }

    @Override
    Object[] createEmptyResult() {
        return getEmptyIndicatorCalcResultArray();
    }

    @Override
    public int hashCode() {
        int hash = super.hashCode();
        hash = 29 * hash + this.numberOfCandlesBefore;
        // Folds the 64-bit time into an int by XOR-ing its high and low halves, the same way
        // Long.hashCode does.
        hash = 29 * hash + (int) (this.time ^ (this.time >>> 32));
        hash = 29 * hash + this.numberOfCandlesAfter;
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        // The cast is reached only after super.equals has accepted obj; the three window fields
        // must then all match.
        final IndicatorCalcBeforeAfterPA other = (IndicatorCalcBeforeAfterPA) obj;
        if (this.numberOfCandlesBefore != other.numberOfCandlesBefore) {
            return false;
        }
        if (this.time != other.time) {
            return false;
        }
        if (this.numberOfCandlesAfter != other.numberOfCandlesAfter) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        StringBuilder str = new StringBuilder(super.toString());
        // Drops the final character of the parent's text and appends a closing bracket at the end,
        // so when the parent text ends with "]" the window fields appear inside it.
        str.delete(str.length()-1, str.length());
        str.append(", numberOfCandlesBefore=").append(numberOfCandlesBefore);
        str.append(", time=").append(DateUtils.format(time));
        str.append(", numberOfCandlesAfter=").append(numberOfCandlesAfter);
        str.append("]");
        return str.toString();
    }

	
}
