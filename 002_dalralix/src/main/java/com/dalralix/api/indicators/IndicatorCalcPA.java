/*
 * Loads price-aggregation bars (range bars, point and figure, tick bars, renko, line break and
 * kagi) for indicator calculation over a time span, optionally padded with a number of bars before
 * and after it. The package-level loadBarsFromTo picks the bar kind from the feed descriptor's
 * data type, builds a descriptor of that kind, and hands three loaders to the private generic
 * overload, which runs them and joins their lists in time order. When the newest loaded bar shares
 * its time with the bar at shift 0, the inherited cacheResult flag is cleared. Counting bars
 * between two times reuses the same loader with no padding.
 */
package com.dalralix.api.indicators;

import com.dalralix.api.DataType;
import com.dalralix.api.IBar;
import com.dalralix.api.IIndicators;
import com.dalralix.api.JFException;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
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
import com.dalralix.charts.data.datacache.DataCacheUtils;
import com.dalralix.charts.data.datacache.pamanager.dataload.beforetimeafter.PercentLoadingProgressListenerImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for indicator calculations whose input is a price-aggregated feed; the instrument and the
 * first period handed to the superclass are read from the feed descriptor rather than passed
 * separately.
 */
abstract class IndicatorCalcPA extends IndicatorCalc {

    IndicatorCalcPA(History history, IndicatorCache cache, Indicators indicators, String indicatorName, IFeedDescriptor feedDescriptor, OfferSide[] offerSides, Period period, IIndicators.AppliedPrice[] appliedPrices, Object[] optParams) {
        super(history, cache, indicators, indicatorName, feedDescriptor.getInstrument(), feedDescriptor.getPeriod(), offerSides, period, appliedPrices, optParams);
        this.feedDescriptor = feedDescriptor;
        // Both the descriptor and its filter are kept; the stored descriptor is the one
        // getCandlesCountBetween later loads from.
        filter = feedDescriptor.getFilter();
    }

    /**
     * Counts bars by loading every bar of the stored feed between from and to with zero padding
     * and taking the list size, so a span holding 12 range bars yields 12. The load can also clear
     * cacheResult as a side effect.
     */
    @Override
    int getCandlesCountBetween(long from, long to) throws JFException {
        int candlesCount = loadBarsFromTo(feedDescriptor, from, to, 0, 0).size();
        return candlesCount;
    }

    /**
     * SAR is not computed over aggregated feeds here; callers receive null.
     */
    @Override
    Object[] calculateSAR() throws JFException {
        return null;
    }

    /**
     * Returns bars of the descriptor's kind between from and to, preceded by the lookBack bars and
     * followed by the lookForward bars the history returns. Padding counts of 0 or less skip those
     * extra loads. A data type outside the six handled ones raises JFException.
     */
    List<IBar> loadBarsFromTo(IFeedDescriptor feedDescriptor, long from, long to, int lookBack, int lookForward) throws JFException {
        // Final copies of the bounds for the anonymous loaders below to capture.
        final long from2 = from;
        final long to2 = to;
        DataType dataType = feedDescriptor.getDataType();
        // Stays null for renko and line break, which skip the shift-0 lookup, so the cache check
        // at the end never fires for those two types.
        IBar inProgressBar = null;
        List<IBar> convertedResult;
        if (DataType.PRICE_RANGE_AGGREGATION.equals(dataType)) {
            // Rebuilds a range-bar descriptor from the incoming one's fields, so the history calls
            // receive the concrete type they are cast to.
            final IFeedDescriptor barsFeedDescriptor = new RangeBarFeedDescriptor(feedDescriptor.getInstrument(), feedDescriptor.getPriceRange(), feedDescriptor.getOfferSide(), feedDescriptor.getPeriod(), feedDescriptor.getDataInterpolationDescriptor());
            // Bar at shift 0, kept to detect after loading whether the result reaches it.
            inProgressBar = history.getRangeBar((RangeBarFeedDescriptor)barsFeedDescriptor, 0, new PercentLoadingProgressListenerImpl());

            // Three loaders are passed. The first covers the from-to span. The second asks for
            // lookBack bars anchored at the aggregation-bar start before from, with none after.
            // The third asks for lookForward bars anchored at the start after to, with none
            // before. Each ignores its descriptor argument and uses barsFeedDescriptor instead.
            List<IRangeBar> result = loadBarsFromTo(new BarsLoadable<IRangeBar>() {
                @Override
                public List<IRangeBar> load(IFeedDescriptor fd) throws JFException {
                    return history.getRangeBars((RangeBarFeedDescriptor)barsFeedDescriptor, from2, to2, new PercentLoadingProgressListenerImpl());
                }
            }, new BarsLoadable<IRangeBar>() {
                @Override
                public List<IRangeBar> load(IFeedDescriptor fd) throws JFException {
                    return history.getRangeBars((RangeBarFeedDescriptor)barsFeedDescriptor, lookBack, DataCacheUtils.getPreviousPriceAggregationBarStart(from2), 0, new PercentLoadingProgressListenerImpl());
                }
            }, new BarsLoadable<IRangeBar>() {
                @Override
                public List<IRangeBar> load(IFeedDescriptor fd) throws JFException {
                    return history.getRangeBars((RangeBarFeedDescriptor)barsFeedDescriptor, 0, DataCacheUtils.getNextPriceAggregationBarStart(to2), lookForward, new PercentLoadingProgressListenerImpl());
                }
            }, lookBack, lookForward);
            // Copied into a List<IBar> so every branch yields the same element type.
            convertedResult = new ArrayList<IBar>(result);
        } else if (DataType.POINT_AND_FIGURE.equals(dataType)) {
            // Point and figure follows the range-bar pattern, adding reversal amount, session and
            // calculation method to the descriptor.
            final IFeedDescriptor barsFeedDescriptor = new PointAndFigureFeedDescriptor(feedDescriptor.getInstrument(), feedDescriptor.getPriceRange(), feedDescriptor.getReversalAmount(), feedDescriptor.getOfferSide(), feedDescriptor.getTimeSession(), feedDescriptor.getCalculationMethod(), feedDescriptor.getPeriod());
            inProgressBar = history.getPointAndFigure((PointAndFigureFeedDescriptor)barsFeedDescriptor, 0, new PercentLoadingProgressListenerImpl());
            List<IPointAndFigure> result = loadBarsFromTo(new BarsLoadable<IPointAndFigure>() {
                @Override
                public List<IPointAndFigure> load(IFeedDescriptor fd) throws JFException {
                    return history.getPointAndFigures((PointAndFigureFeedDescriptor)barsFeedDescriptor, from2, to2, new PercentLoadingProgressListenerImpl());
                }
            }, new BarsLoadable<IPointAndFigure>() {
                @Override
                public List<IPointAndFigure> load(IFeedDescriptor fd) throws JFException {
                    return history.getPointAndFigures((PointAndFigureFeedDescriptor)barsFeedDescriptor, lookBack, DataCacheUtils.getPreviousPriceAggregationBarStart(from2), 0, new PercentLoadingProgressListenerImpl());
                }
            }, new BarsLoadable<IPointAndFigure>() {
                @Override
                public List<IPointAndFigure> load(IFeedDescriptor fd) throws JFException {
                    return history.getPointAndFigures((PointAndFigureFeedDescriptor)barsFeedDescriptor, 0, DataCacheUtils.getNextPriceAggregationBarStart(to2), lookForward, new PercentLoadingProgressListenerImpl());
                }
            }, lookBack, lookForward);
            convertedResult = new ArrayList<IBar>(result);
        } else if (DataType.TICK_BAR.equals(dataType)) {
            // Tick bars are keyed by tick-bar size instead of price range.
            final IFeedDescriptor barsFeedDescriptor = new TickBarFeedDescriptor(feedDescriptor.getInstrument(), feedDescriptor.getTickBarSize(), feedDescriptor.getOfferSide(), feedDescriptor.getPeriod());
            inProgressBar = history.getTickBar((TickBarFeedDescriptor)barsFeedDescriptor, 0, new PercentLoadingProgressListenerImpl());
            List<ITickBar> result = loadBarsFromTo(new BarsLoadable<ITickBar>() {
                @Override
                public List<ITickBar> load(IFeedDescriptor fd) throws JFException {
                    return history.getTickBars((TickBarFeedDescriptor)barsFeedDescriptor, from2, to2, new PercentLoadingProgressListenerImpl());
                }
            }, new BarsLoadable<ITickBar>() {
                @Override
                public List<ITickBar> load(IFeedDescriptor fd) throws JFException {
                    return history.getTickBars((TickBarFeedDescriptor)barsFeedDescriptor, lookBack, DataCacheUtils.getPreviousPriceAggregationBarStart(from2), 0, new PercentLoadingProgressListenerImpl());
                }
            }, new BarsLoadable<ITickBar>() {
                @Override
                public List<ITickBar> load(IFeedDescriptor fd) throws JFException {
                    return history.getTickBars((TickBarFeedDescriptor)barsFeedDescriptor, 0, DataCacheUtils.getNextPriceAggregationBarStart(to2), lookForward, new PercentLoadingProgressListenerImpl());
                }
            }, lookBack, lookForward);
            convertedResult = new ArrayList<IBar>(result);
        } else if (DataType.RENKO.equals(dataType)) {
            // Renko takes no shift-0 bar, so inProgressBar stays null and cacheResult is left
            // untouched for this type.
            final IFeedDescriptor barsFeedDescriptor = new RenkoFeedDescriptor(feedDescriptor.getInstrument(), feedDescriptor.getPriceRange(), feedDescriptor.getOfferSide(), feedDescriptor.getTimeSession(), feedDescriptor.getCreationPoint(), feedDescriptor.getPeriod(), feedDescriptor.getRenkoType());
            List<IRenkoBar> result = loadBarsFromTo(new BarsLoadable<IRenkoBar>() {
                @Override
                public List<IRenkoBar> load(IFeedDescriptor fd) throws JFException {
                    return history.getRenkoBars((RenkoFeedDescriptor)barsFeedDescriptor, from2, to2, new PercentLoadingProgressListenerImpl());
                }
            }, new BarsLoadable<IRenkoBar>() {
                @Override
                public List<IRenkoBar> load(IFeedDescriptor fd) throws JFException {
                    return history.getRenkoBars((RenkoFeedDescriptor)barsFeedDescriptor, lookBack, DataCacheUtils.getPreviousPriceAggregationBarStart(from2), 0, new PercentLoadingProgressListenerImpl());
                }
            }, new BarsLoadable<IRenkoBar>() {
                @Override
                public List<IRenkoBar> load(IFeedDescriptor fd) throws JFException {
                    return history.getRenkoBars((RenkoFeedDescriptor)barsFeedDescriptor, 0, DataCacheUtils.getNextPriceAggregationBarStart(to2), lookForward, new PercentLoadingProgressListenerImpl());
                }
            }, lookBack, lookForward);
            convertedResult = new ArrayList<IBar>(result);
        } else if (DataType.LINE_BREAK.equals(dataType)) {
            // Line break likewise skips the shift-0 bar; its descriptor carries the line-break
            // lookback instead of a price range.
            final IFeedDescriptor barsFeedDescriptor = new LineBreakFeedDescriptor(feedDescriptor.getInstrument(), feedDescriptor.getOfferSide(), feedDescriptor.getTimeSession(), feedDescriptor.getCreationPoint(), feedDescriptor.getLineBreakLookback(), feedDescriptor.getPeriod());
            List<ILineBreak> result = loadBarsFromTo(new BarsLoadable<ILineBreak>() {
                @Override
                public List<ILineBreak> load(IFeedDescriptor fd) throws JFException {
                    return history.getNLineBreak((LineBreakFeedDescriptor)barsFeedDescriptor, from2, to2, new PercentLoadingProgressListenerImpl());
                }
            }, new BarsLoadable<ILineBreak>() {
                @Override
                public List<ILineBreak> load(IFeedDescriptor fd) throws JFException {
                    return history.getNLineBreak((LineBreakFeedDescriptor)barsFeedDescriptor, lookBack, DataCacheUtils.getPreviousPriceAggregationBarStart(from2), 0, new PercentLoadingProgressListenerImpl());
                }
            }, new BarsLoadable<ILineBreak>() {
                @Override
                public List<ILineBreak> load(IFeedDescriptor fd) throws JFException {
                    return history.getNLineBreak((LineBreakFeedDescriptor)barsFeedDescriptor, 0, DataCacheUtils.getNextPriceAggregationBarStart(to2), lookForward, new PercentLoadingProgressListenerImpl());
                }
            }, lookBack, lookForward);
            convertedResult = new ArrayList<IBar>(result);
        } else if (DataType.KAGI.equals(dataType)) {
            // Kagi uses one history method name for the single bar, the span and both paddings,
            // told apart only by their argument lists.
            final IFeedDescriptor barsFeedDescriptor = new KagiFeedDescriptor(feedDescriptor.getInstrument(), feedDescriptor.getOfferSide(), feedDescriptor.getPriceRange(),  feedDescriptor.getTimeSession(), feedDescriptor.getCreationPoint(), feedDescriptor.getPeriod());
            inProgressBar = history.getKagi((KagiFeedDescriptor)barsFeedDescriptor, 0, new PercentLoadingProgressListenerImpl());
            List<IKagi> result = loadBarsFromTo(new BarsLoadable<IKagi>() {
                @Override
                public List<IKagi> load(IFeedDescriptor fd) throws JFException {
                    return history.getKagi((KagiFeedDescriptor)barsFeedDescriptor, from2, to2, new PercentLoadingProgressListenerImpl());
                }
            }, new BarsLoadable<IKagi>() {
                @Override
                public List<IKagi> load(IFeedDescriptor fd) throws JFException {
                    return history.getKagi((KagiFeedDescriptor)barsFeedDescriptor, lookBack, DataCacheUtils.getPreviousPriceAggregationBarStart(from2), 0, new PercentLoadingProgressListenerImpl());
                }
            }, new BarsLoadable<IKagi>() {
                @Override
                public List<IKagi> load(IFeedDescriptor fd) throws JFException {
                    return history.getKagi((KagiFeedDescriptor)barsFeedDescriptor, 0, DataCacheUtils.getNextPriceAggregationBarStart(to2), lookForward, new PercentLoadingProgressListenerImpl());
                }
            }, lookBack, lookForward);
            convertedResult = new ArrayList<IBar>(result);
        } else {
            // Any other data type, or a null one, ends the load with an exception before any bars
            // are returned.
            throw new JFException("Unsupported data type [" + dataType + "]");
        }
        if (inProgressBar != null) {
            // Only the last element is compared, so when lookForward padding is loaded it is the
            // final forward bar that must match. For example, if the newest bar and the shift-0
            // bar both start at time T, cacheResult becomes false; an empty list or a differing
            // time leaves the flag as it was.
            if (!convertedResult.isEmpty() && convertedResult.get(convertedResult.size() - 1).getTime() == inProgressBar.getTime()) {
                cacheResult = false;
            }
        }
        return convertedResult;
    }

    /**
     * Runs the span loader every time and each padding loader only for a positive count, then
     * concatenates lookback, span and lookforward in that order. With lookBack 3, a 10-bar span
     * and lookForward 2, the result holds 15 bars and the span occupies indices 3 to 12.
     */
    private <T extends IBar> List<T> loadBarsFromTo(BarsLoadable<T> fromToLoadable, BarsLoadable<T> lookBackLoadable, BarsLoadable<T> lookForwardLoadable, int lookBack, int lookForward) throws JFException {
        // Loaders get null because each one already holds its own descriptor.
        List<T> rangeBars = fromToLoadable.load(null);
        List<T> lookBackBars = null;
        List<T> lookForwardBars = null;
        if (lookBack > 0) {
            lookBackBars = lookBackLoadable.load(null);
        }
        if (lookForward > 0) {
            lookForwardBars = lookForwardLoadable.load(null);
        }
        // A new list receives copies of all three lists; the lists returned by the history are
        // only read.
        List<T> result = new ArrayList<T>();
        if (lookBackBars != null) {
            result.addAll(lookBackBars);
        }
        // The span is added between the two paddings regardless of the order in which the loaders
        // ran, which keeps the result in time order.
        result.addAll(rangeBars);
        if (lookForwardBars != null) {
            result.addAll(lookForwardBars);
        }
        return result;
    }

}
