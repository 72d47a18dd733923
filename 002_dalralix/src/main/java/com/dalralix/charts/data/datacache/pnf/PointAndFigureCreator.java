/*
 * Turns a time-ordered stream of ticks, or of candles converted to ticks, into point and figure
 * columns snapped to a box grid. analyse keeps a current column, which it extends, accumulates
 * into or reverses, and a last completed column. startColumn stores each new column in the
 * inherited result array as soon as it begins, so later ticks change a stored object in place.
 * completeCurrentColumn hands the finished column to the listeners, which raises the loaded count
 * that decides when analyse returns true. setupLastData and reset put these fields into a known
 * state before analysis starts or resumes.
 */
package com.dalralix.charts.data.datacache.pnf;

import com.dalralix.api.ITimedData;
import com.dalralix.api.feed.CalculationMethod;
import com.dalralix.api.feed.CreationPoint;
import com.dalralix.api.feed.IPointAndFigure;
import com.dalralix.api.feed.ITailoredFeedDescriptor;
import com.dalralix.charts.data.datacache.CandleData;
import com.dalralix.charts.data.datacache.DataCacheUtils;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.data.datacache.priceaggregation.AbstractPriceAggregationCreator;
import com.dalralix.charts.data.datacache.priceaggregation.ISessionCreator;

/**
 * Builds point and figure columns. Boxes are the descriptor's price range, on a grid of that
 * size. A column of X (rising) grows while the price reaches the next box above its top, a
 * column of O (falling) while it reaches the next box below its bottom; a move of the reversal
 * amount of boxes the other way completes the column and starts one in the other direction,
 * one box from its end. Candles of the time session count with their close, or with their high
 * and low for the high-low calculation method. Unless the base period is infinity, columns start
 * anew in each trading session.
 */
public class PointAndFigureCreator extends AbstractPriceAggregationCreator<IPointAndFigure, TickData, IPointAndFigureLiveFeedListener, ITailoredFeedDescriptor<IPointAndFigure>>
        implements IPointAndFigureCreator, ISessionCreator<IPointAndFigure, TickData, IPointAndFigureLiveFeedListener, ITailoredFeedDescriptor<IPointAndFigure>> {

    /**
     * Tolerance for floating point error when comparing prices with box lines and snapping them to
     * the grid.
     */
    private static final double EPSILON = 1e-9;

    /**
     * Column being built; null before the first tick and between a session end and the next tick.
     */
    private PointAndFigureData currentColumn;
    private PointAndFigureData lastCompletedColumn;
    /**
     * Used to drop ticks older than the last one accepted.
     */
    private TickData lastReceivedData;

    public PointAndFigureCreator(ITailoredFeedDescriptor<IPointAndFigure> feedDescriptor, IPointAndFigureLiveFeedListener listener,
            int desiredBarsCount, boolean liveCreation, boolean directOrder) {
        super(feedDescriptor, listener, desiredBarsCount, liveCreation, directOrder);
        // Sizes the result array and clears all state, so a fresh creator starts with no column.
        reset();
    }

    @Override
    public boolean analyse(CandleData candle) {
        if (candle == null) {
            return false;
        }
        if (CalculationMethod.HIGH_LOW.equals(feedDescriptor.getCalculationMethod())) {
            // Only a column already falling takes the low first. A rising or undecided column
            // takes the high first, so the extreme that can extend it is seen before the one that
            // can reverse it.
            boolean fallingFirst = currentColumn != null && Boolean.FALSE.equals(currentColumn.isRising());
            analyse(createTick(candle, fallingFirst ? CreationPoint.LOW : CreationPoint.HIGH));
            // The two ticks share the candle time, so the second is not dropped as out of order;
            // only its result is returned.
            return analyse(createTick(candle, fallingFirst ? CreationPoint.HIGH : CreationPoint.LOW));
        }
        return analyse(createTick(candle, CreationPoint.CLOSE));
    }

    private TickData createTick(CandleData candle, CreationPoint point) {
        return DataCacheUtils.createFakeTickDataFromBarParameters(getInstrument(), point, feedDescriptor.getTimeSession(),
                candle.getTime(), candle.open, candle.close, candle.low, candle.high, candle.vol);
    }

    @Override
    public boolean analyse(TickData tick) {
        // A tick older than the last accepted one is ignored and reports false; a tick with an
        // equal time is accepted.
        if (tick == null || (lastReceivedData != null && tick.getTime() < lastReceivedData.getTime())) {
            return false;
        }
        lastReceivedData = tick;
        long time = tick.getTime();
        double price = getPrice(tick);
        double volume = DataCacheUtils.getBarVolume(tick, getOfferSide());
        double box = getPriceRangeValue();
        // A tick from another trading session closes the open column and marks it as the last one
        // of its base period; the tick then starts a new column below.
        if (currentColumn != null && !canContinueByTime(currentColumn.getTime(), time)) {
            currentColumn.setLastBarInTheBasePeriod(true);
            completeCurrentColumn(time);
        }
        if (currentColumn == null) {
            // Example with a box of 0.001: a price of 1.2345 snaps down to 1.234, which becomes
            // the open, low and high of an undecided column.
            double level = floorToBox(price, box);
            startColumn(time, level, level, level, null, volume);
            return isAllDesiredDataLoaded();
        }
        double reversal = feedDescriptor.getReversalAmount().getAmount() * box;
        Boolean rising = currentColumn.isRising();
        // A rising or undecided column grows when the price reaches one box above its high. With a
        // high of 1.234, a price of 1.2352 lifts the high to 1.235 and fixes the direction as
        // rising. This branch does not return, so the volume below is added as well.
        if (!Boolean.FALSE.equals(rising) && price >= currentColumn.high + box - EPSILON) {
            currentColumn.high = floorToBox(price, box);
            currentColumn.close = currentColumn.high;
            currentColumn.setRising(Boolean.TRUE);
        } else if (!Boolean.TRUE.equals(rising) && price <= currentColumn.low - box + EPSILON) {
            currentColumn.low = ceilToBox(price, box);
            currentColumn.close = currentColumn.low;
            currentColumn.setRising(Boolean.FALSE);
        } else if (Boolean.TRUE.equals(rising) && price <= currentColumn.high - reversal + EPSILON) {
            double top = round(currentColumn.high - box);
            currentColumn.setFinishedFromTheEnd(true);
            completeCurrentColumn(time);
            startColumn(time, top, ceilToBox(price, box), top, Boolean.FALSE, volume);
            return isAllDesiredDataLoaded();
        } else if (Boolean.FALSE.equals(rising) && price >= currentColumn.low + reversal - EPSILON) {
            // Mirror of the falling reversal: the new rising column starts one box above the old
            // bottom, and its high is the price snapped down.
            double bottom = round(currentColumn.low + box);
            currentColumn.setFinishedFromTheEnd(true);
            completeCurrentColumn(time);
            startColumn(time, bottom, bottom, floorToBox(price, box), Boolean.TRUE, volume);
            return isAllDesiredDataLoaded();
        }
        // Reached after an extension or when the price stays inside the column: the tick adds its
        // volume and one element, and moves the end time.
        currentColumn.vol += volume;
        currentColumn.formedElementsCount++;
        currentColumn.endTime = time;
        return isAllDesiredDataLoaded();
    }

    private void startColumn(long time, double open, double low, double high, Boolean rising, double volume) {
        // If the tick time is not after the previous column's end, the new column starts one unit
        // after that end. This keeps column times strictly increasing even when a reversal tick
        // shares a time with the column it completes.
        long startTime = lastCompletedColumn != null && time <= lastCompletedColumn.getEndTime() ? lastCompletedColumn.getEndTime() + 1 : time;
        double close = Boolean.FALSE.equals(rising) ? low : high;
        currentColumn = new PointAndFigureData(startTime, Math.max(startTime, time), open, close, low, high, volume, 1, rising);
        storeBar(currentColumn);
    }

    /**
     * lastCompletedColumn has to be set before startColumn runs, because startColumn reads its end
     * time.
     */
    private void completeCurrentColumn(long time) {
        PointAndFigureData column = currentColumn;
        column.setElementTimeFinishedCurrentBar(time);
        currentColumn = null;
        lastCompletedColumn = column;
        fireNewBarCreated(column);
    }

    private double floorToBox(double price, double box) {
        // The tolerance is added before flooring, so a quotient that floating point error leaves
        // just under a whole number still snaps to that grid line.
        return round(Math.floor(price / box + EPSILON) * box);
    }

    private double ceilToBox(double price, double box) {
        return round(Math.ceil(price / box - EPSILON) * box);
    }

    @Override
    public boolean isAllDesiredDataLoaded() {
        return getLoadedElementsNumber() >= getDesiredDatasCount();
    }

    @Override
    public IPointAndFigure getLastData() {
        return currentColumn != null ? currentColumn : lastCompletedColumn;
    }

    @Override
    public IPointAndFigure getLastCompletedData() {
        return lastCompletedColumn;
    }

    /**
     * The argument has to be a PointAndFigureData, or the cast fails. A column finished by a
     * reversal or by a session end becomes the last completed column; any other column is resumed
     * as the current one.
     */
    @Override
    public void setupLastData(IPointAndFigure data) {
        PointAndFigureData column = (PointAndFigureData) data;
        if (column.isFinishedFromTheEnd() || column.isLastBarInTheBasePeriod()) {
            lastCompletedColumn = column;
            currentColumn = null;
        } else {
            currentColumn = column;
        }
        storeBar(column);
    }

    @Override
    public boolean canContinueCurrentDataConstruction(IPointAndFigure currentData, TickData sourceData) {
        // A change of trading session ends construction; otherwise a rising column continues while
        // the price stays above the reversal level, and a falling column while it stays below it.
        // These are the exact complements of the reversal tests in analyse. An undecided column
        // always continues.
        if (currentData == null || !canContinueByTime(currentData.getTime(), sourceData.getTime())) {
            return false;
        }
        double price = getPrice(sourceData);
        double reversal = feedDescriptor.getReversalAmount().getAmount() * getPriceRangeValue();
        if (Boolean.TRUE.equals(currentData.isRising())) {
            return price > currentData.getHigh() - reversal + EPSILON;
        }
        if (Boolean.FALSE.equals(currentData.isRising())) {
            return price < currentData.getLow() + reversal - EPSILON;
        }
        return true;
    }

    @Override
    public void reset() {
        // At least one slot, even when the desired count is zero or negative.
        result = new PointAndFigureData[Math.max(1, getDesiredDatasCount())];
        lastElementIndex = -1;
        resetLoadedElementsNumber();
        currentColumn = null;
        lastCompletedColumn = null;
        lastReceivedData = null;
    }

    @Override
    public boolean isReady() {
        return getLastData() != null;
    }

    @Override
    public ITimedData getLastReceivedSourceData() {
        return lastReceivedData;
    }

    @Override
    public double getAccumulatedVolume() {
        return currentColumn == null ? 0 : currentColumn.vol;
    }

    @Override
    public long getAccumulatedFEC() {
        return currentColumn == null ? 0 : currentColumn.formedElementsCount;
    }

    @Override
    public double getCurrentMinimum() {
        return currentColumn == null ? Double.MAX_VALUE : currentColumn.low;
    }

    @Override
    public double getCurrentMaximum() {
        // With no current column this returns the smallest positive double, and the minimum above
        // returns the largest double.
        return currentColumn == null ? Double.MIN_VALUE : currentColumn.high;
    }
}
