/*
 * Computes an indicator's value at one bar of a price-aggregated feed: range, point-and-figure,
 * tick, renko, line break or kagi. The bar is picked by a shift counted back from the latest bar.
 * validateParameters checks the offer sides, the base period and the shift. getRequestedTimeFrom
 * and both setupInputData variants go through loadBarsByShift, which fetches the shifted bar and,
 * when lookback or lookforward is asked for, the run of bars ending near it. The first input that
 * loads bars also fills timeData. setupResult then reduces each output array to a single element.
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
import com.dalralix.charts.data.datacache.DataCacheException;
import com.dalralix.charts.data.datacache.pamanager.dataload.beforetimeafter.PercentLoadingProgressListenerImpl;

import java.util.ArrayList;
import java.util.List;

class IndicatorCalcShiftPA extends IndicatorCalcPA {

    /**
     * Number of bars back from the most recent bar where the indicator is evaluated; it also takes
     * part in equals, hashCode and toString, so calculators that differ only in shift are kept
     * apart.
     */
    private int shift;

    IndicatorCalcShiftPA(History history, IndicatorCache indicatorCache, Indicators indicators, String indicatorName,
            IFeedDescriptor feedDescriptor, OfferSide[] marketSide, Period period, IIndicators.AppliedPrice[] appliedPrices,
            Object[] optParams, int shift) {
        super(history, indicatorCache, indicators, indicatorName, feedDescriptor, marketSide, period, appliedPrices,
                optParams);
        this.shift = shift;
    }

    @Override
    protected void validateParameters() throws JFException {
        checkSide(offerSides);
        checkBasePeriod(feedDescriptor.getDataType(), period, basePeriod);
        checkShiftPositive(shift);
    }

    @Override
    protected long getRequestedTimeFrom() throws JFException {
        // Loads only the shifted bar, with no lookback or lookforward, to learn its start time;
        // when no bar is found the result is Long.MIN_VALUE.
        List<IBar> bars = loadBarsByShift(feedDescriptor, shift, 0, 0);
        long requestedBarStartTime = (bars != null && bars.size() > 0) ? bars.get(0).getTime() : Long.MIN_VALUE;
        return requestedBarStartTime;
    }

    @Override
    protected Object setupInputData(int lookback, int lookforward) throws JFException, DataCacheException {
        // Default input is plain bars on the first requested offer side with no applied price.
        return setupInputData(instrument, period, offerSides[0], null, InputParameterInfo.Type.BAR, filter, lookback, lookforward);
    }

    @Override
    protected Object setupInputData(Instrument inputInstrument, Period inputPeriod, OfferSide inputOfferSide,
            IIndicators.AppliedPrice appliedPrice, InputParameterInfo.Type inputType, Filter inputFilter, int lookback, int lookforward)
            throws JFException, DataCacheException {
        Object inputData;
        // Builds a new descriptor from feedDescriptor and sets this input's offer side on it,
        // instead of calling setOfferSide on the field that other loads still use.
        IFeedDescriptor fd = new FeedDescriptor(feedDescriptor);
        fd.setOfferSide(inputOfferSide);
        List<IBar> sourceBars = loadBarsByShift(fd, shift, lookback, lookforward);
        if (sourceBars != null && !sourceBars.isEmpty()) {
            inputData = barsToReal(sourceBars, inputType, appliedPrice);
            // Only the first input that loads bars fills timeData; later inputs, for example
            // another offer side, do not add their bars a second time.
            if (timeData.isEmpty()) {
                timeData.addAll(sourceBars);
            }
        } else {
            // A null return means there was no data to compute from.
            return null;
        }
        return inputData;
    }

    private List<IBar> loadBarsByShift(IFeedDescriptor feedDescriptor, int shift, int lookback, int lookforward) throws JFException {
        // The lookforward bars after the shifted bar must already exist; with shift 2 and
        // lookforward 3 they would lie after the latest bar, so nothing is loaded.
        if (lookforward > shift) {
            // no data available at this time
            return null;
        }
        // The window ends lookforward bars newer than the shifted bar, e.g. shift 5 and
        // lookforward 2 give finalShift 3.
        int finalShift = shift - lookforward;
        IBar shiftedBar = null;
        cacheResult = false;
        // Each supported data type gets its own descriptor built from the matching fields of
        // feedDescriptor, and a single bar is fetched at finalShift.
        if (DataType.PRICE_RANGE_AGGREGATION.equals(feedDescriptor.getDataType())) {
            shiftedBar = history.getRangeBar(new RangeBarFeedDescriptor(
                    feedDescriptor.getInstrument(),
                    feedDescriptor.getPriceRange(),
                    feedDescriptor.getOfferSide(), feedDescriptor.getPeriod(),
                    feedDescriptor.getDataInterpolationDescriptor()), finalShift,
                    new PercentLoadingProgressListenerImpl());
        } else if (DataType.POINT_AND_FIGURE.equals(feedDescriptor.getDataType())) {
            shiftedBar = history.getPointAndFigure(new PointAndFigureFeedDescriptor(
                    feedDescriptor.getInstrument(),
                    feedDescriptor.getPriceRange(),
                    feedDescriptor.getReversalAmount(), feedDescriptor.getOfferSide(),
                    feedDescriptor.getTimeSession(), feedDescriptor.getCalculationMethod(),
                    feedDescriptor.getPeriod()), finalShift, new PercentLoadingProgressListenerImpl());
        } else if (DataType.TICK_BAR.equals(feedDescriptor.getDataType())) {
            shiftedBar = history.getTickBar(new TickBarFeedDescriptor(
                    feedDescriptor.getInstrument(),
                    feedDescriptor.getTickBarSize(),
                    feedDescriptor.getOfferSide(),
                    feedDescriptor.getPeriod()), finalShift, new PercentLoadingProgressListenerImpl());
            // When the tick-bar descriptor call gives nothing at shift 0, a second attempt uses
            // the instrument, offer side and tick bar size overload with shift 1.
            if (shiftedBar == null && finalShift == 0) {
                shiftedBar = history.getTickBar(feedDescriptor.getInstrument(), feedDescriptor.getOfferSide(), feedDescriptor.getTickBarSize(), 1);
            }
        } else if (DataType.RENKO.equals(feedDescriptor.getDataType())) {
            shiftedBar = history.getRenkoBar(new RenkoFeedDescriptor(
                    feedDescriptor.getInstrument(),
                    feedDescriptor.getPriceRange(),
                    feedDescriptor.getOfferSide(),
                    feedDescriptor.getTimeSession(),
                    feedDescriptor.getCreationPoint(),
                    feedDescriptor.getPeriod(),
                    feedDescriptor.getRenkoType()), finalShift, new PercentLoadingProgressListenerImpl());
        } else if (DataType.LINE_BREAK.equals(feedDescriptor.getDataType())) {
            shiftedBar = history.getNLineBreakBar(new LineBreakFeedDescriptor(
                    feedDescriptor.getInstrument(),
                    feedDescriptor.getOfferSide(),
                    feedDescriptor.getTimeSession(),
                    feedDescriptor.getCreationPoint(),
                    feedDescriptor.getLineBreakLookback(),
                    feedDescriptor.getPeriod()), finalShift, new PercentLoadingProgressListenerImpl());
        } else if (DataType.KAGI.equals(feedDescriptor.getDataType())) {
            shiftedBar = history.getKagi(new KagiFeedDescriptor(
                    feedDescriptor.getInstrument(),
                    feedDescriptor.getOfferSide(),
                    feedDescriptor.getPriceRange(),
                    feedDescriptor.getTimeSession(),
                    feedDescriptor.getCreationPoint(),
                    feedDescriptor.getPeriod()), finalShift, new PercentLoadingProgressListenerImpl());
        } else {
            // Any data type outside the six handled above, such as plain time-period candles,
            // raises a JFException.
            throw new JFException("Unsupported data type [" + feedDescriptor.getDataType() + "]");
        }
        // No bar at the shift means no window can be built, so the caller gets null.
        if (shiftedBar == null) {
            return null;
        }

        List<IBar> result = new ArrayList<IBar>();
        // With neither lookback nor lookforward, the window is the single shifted bar.
        if (lookback + lookforward <= 0) {
            result.add(shiftedBar);
        } else {
            // The time of the bar at finalShift anchors the window, and bars are counted backwards
            // from it.
            long time = shiftedBar.getTime();
            // Example: lookback 10 and lookforward 2 give 13 bars, namely 10 before the requested
            // shift, the shifted bar itself and 2 after it, ending at time.
            int beforeCount = lookback + lookforward + 1;
            if (DataType.PRICE_RANGE_AGGREGATION.equals(feedDescriptor.getDataType())) {
                // Each branch asks for beforeCount bars ending at time with 0 bars after, using
                // the same descriptor fields as the single-bar fetch above.
                List<IRangeBar> bars = history.getRangeBars(new RangeBarFeedDescriptor(
                        feedDescriptor.getInstrument(),
                        feedDescriptor.getPriceRange(),
                        feedDescriptor.getOfferSide(), feedDescriptor.getPeriod(),
                        feedDescriptor.getDataInterpolationDescriptor()), beforeCount, time, 0,
                        new PercentLoadingProgressListenerImpl());
                result.addAll(bars);
            } else if (DataType.POINT_AND_FIGURE.equals(feedDescriptor.getDataType())) {
                List<IPointAndFigure> bars = history.getPointAndFigures(new PointAndFigureFeedDescriptor(
                        feedDescriptor.getInstrument(),
                        feedDescriptor.getPriceRange(),
                        feedDescriptor.getReversalAmount(), feedDescriptor.getOfferSide(),
                        feedDescriptor.getTimeSession(), feedDescriptor.getCalculationMethod(),
                        feedDescriptor.getPeriod()), beforeCount, time, 0, new PercentLoadingProgressListenerImpl());
                result.addAll(bars);
            } else if (DataType.TICK_BAR.equals(feedDescriptor.getDataType())) {
                List<ITickBar> bars = history.getTickBars(new TickBarFeedDescriptor(
                        feedDescriptor.getInstrument(),
                        feedDescriptor.getTickBarSize(),
                        feedDescriptor.getOfferSide(),
                        feedDescriptor.getPeriod()), beforeCount, time, 0, new PercentLoadingProgressListenerImpl());
                result.addAll(bars);
            } else if (DataType.RENKO.equals(feedDescriptor.getDataType())) {
                List<IRenkoBar> bars = history.getRenkoBars(new RenkoFeedDescriptor(
                        feedDescriptor.getInstrument(),
                        feedDescriptor.getPriceRange(),
                        feedDescriptor.getOfferSide(),
                        feedDescriptor.getTimeSession(),
                        feedDescriptor.getCreationPoint(),
                        feedDescriptor.getPeriod(),
                        feedDescriptor.getRenkoType()), beforeCount, time, 0, new PercentLoadingProgressListenerImpl());
                result.addAll(bars);
            } else if (DataType.LINE_BREAK.equals(feedDescriptor.getDataType())) {
                List<ILineBreak> bars = history.getNLineBreak(new LineBreakFeedDescriptor(
                        feedDescriptor.getInstrument(),
                        feedDescriptor.getOfferSide(),
                        feedDescriptor.getTimeSession(),
                        feedDescriptor.getCreationPoint(),
                        feedDescriptor.getLineBreakLookback(),
                        feedDescriptor.getPeriod()), beforeCount, time, 0, new PercentLoadingProgressListenerImpl());
                result.addAll(bars);
            } else if (DataType.KAGI.equals(feedDescriptor.getDataType())) {
                List<IKagi> bars = history.getKagi(new KagiFeedDescriptor(
                        feedDescriptor.getInstrument(),
                        feedDescriptor.getOfferSide(),
                        feedDescriptor.getPriceRange(),
                        feedDescriptor.getTimeSession(),
                        feedDescriptor.getCreationPoint(),
                        feedDescriptor.getPeriod()), beforeCount, time, 0, new PercentLoadingProgressListenerImpl());
                result.addAll(bars);
            }
        }
        // An empty list is turned into null, so callers only need to test for null.
        return result.isEmpty() ? null : result;
    }

    @Override
    protected String validateInputLength(int inputLength, int indicatorLookback, int lookforward) {
        // The input must be strictly longer than lookback plus lookforward: 13 bars with lookback
        // 10 and lookforward 2 pass (13 > 12), while 12 bars return this message. A null return
        // means the length is acceptable.
        if (inputLength <= indicatorLookback + lookforward) {
            return String.format("Input length [%d] <= Lookback [%d] + Lookforward [%d]",
                    inputLength, indicatorLookback, lookforward);
        }
        return null;
    }

    @Override
    protected Object[] setupResult(IndicatorResult result, Object[] outputs, int inputLength,
            int actualLookback, int lookforward) throws JFException {
        // ret has one slot per indicator output, in the same order as outputs.
        Object[] ret = new Object[indicator.getIndicatorInfo().getNumberOfOutputs()];
        int j = indicator.getIndicatorInfo().getNumberOfOutputs();
        for (int i = 0; i < j; i++) {
            OutputParameterInfo info = indicator.getOutputParameterInfo(i);
            // An indicator that produced no elements cannot supply a value at the shift, so the
            // whole calculation fails.
            if (result.getNumberOfElements() == 0) {
                throw new JFException("Indicator didn't return any value");
            }
            // Output types other than these four leave their slot in ret null.
            switch (info.getType()) {
                case DOUBLE:
                    double[] doubles = (double[]) outputs[i];
                    // Only the last computed element is kept, so each output becomes a single
                    // value instead of an array.
                    ret[i] = doubles[result.getNumberOfElements() - 1];
                    break;
                case INT:
                    int[] ints = (int[]) outputs[i];
                    ret[i] = ints[result.getNumberOfElements() - 1];
                    break;
                case OBJECT:
                    Object[] objects = (Object[]) outputs[i];
                    ret[i] = objects[result.getNumberOfElements() - 1];
                    break;
                case CANDLE:
                    IBar[] candles = (IBar[]) outputs[i];
                    ret[i] = candles[result.getNumberOfElements() - 1];
                    break;
            }
        }
        return ret;
    }

    @Override
    protected Object[] createEmptyResult() {
        // When no value can be computed, the shared empty result from getEmptyIndicatorCalcResult
        // is returned.
        return getEmptyIndicatorCalcResult();
    }

    @Override
    public int hashCode() {
        int hash = super.hashCode();
        // Mixes shift into the superclass hash with multiplier 89, matching the extra shift
        // comparison in equals.
        hash = 89 * hash + shift;
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        // The cast below is reached only after super.equals has accepted obj.
        if (!super.equals(obj)) {
            return false;
        }
        final IndicatorCalcShiftPA other = (IndicatorCalcShiftPA) obj;
        if (shift != other.shift) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        StringBuilder str = new StringBuilder(super.toString());
        // Removes the last character of the superclass string so that shift can be placed inside
        // it before the closing bracket is added again.
        str.delete(str.length() - 1, str.length());
        str.append(", shift=").append(shift);
        str.append("]");
        return str.toString();
    }
}
