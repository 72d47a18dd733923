/*
 * Turns time-ordered ticks into range bars. analyse adds each tick to the open bar, first closing
 * that bar when the session ends or when the tick would widen it past the range, and stores each
 * bar it opens through storeBar. A closed bar becomes lastCompletedBar and is passed to
 * fireNewBarCreated, while getLastData prefers the open bar. setupLastData resumes from an earlier
 * bar, and reset, which the constructor also runs, clears all state.
 */
package com.dalralix.charts.data.datacache.rangebar;

import com.dalralix.api.ITimedData;
import com.dalralix.api.feed.IRangeBar;
import com.dalralix.api.feed.ITailoredFeedDescriptor;
import com.dalralix.charts.data.datacache.DataCacheUtils;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.data.datacache.priceaggregation.AbstractPriceAggregationCreator;

/**
 * Builds range bars: a bar takes ticks while its high and low stay within the price range; the
 * tick that would widen it further completes it and opens the next bar. Unless the base period
 * is infinity, the end of the trading session completes the bar too.
 */
public class PriceRangeCreator extends AbstractPriceAggregationCreator<IRangeBar, TickData, IPriceRangeLiveFeedListener, ITailoredFeedDescriptor<IRangeBar>>
        implements IPriceRangeCreator {

    /**
     * Prices are compared with a tolerance below a tenth of a pip.
     */
    private static final double EPSILON = 1e-9;

    /**
     * Bar still taking ticks; null after reset and once a bar completes.
     */
    private PriceRangeData currentBar;
    private PriceRangeData lastCompletedBar;
    /**
     * Last accepted tick, whose time is the lower bound for the next one.
     */
    private TickData lastReceivedData;

    public PriceRangeCreator(ITailoredFeedDescriptor<IRangeBar> feedDescriptor, IPriceRangeLiveFeedListener listener, int desiredBarsCount,
            boolean liveCreation, boolean directOrder) {
        super(feedDescriptor, listener, desiredBarsCount, liveCreation, directOrder);
        reset();
    }

    @Override
    public boolean analyse(TickData tick) {
        // Null or older ticks return false and change nothing; a tick with the same time as the
        // last one is accepted.
        if (tick == null || (lastReceivedData != null && tick.getTime() < lastReceivedData.getTime())) {
            return false;
        }
        lastReceivedData = tick;
        double price = getPrice(tick);
        double volume = DataCacheUtils.getBarVolume(tick, getOfferSide());
        // The session check runs first; if it closes the bar, currentBar is null and the range
        // check below is skipped.
        if (currentBar != null && !canContinueByTime(currentBar.getTime(), tick.getTime())) {
            currentBar.setLastBarInTheBasePeriod(true);
            completeCurrentBar();
        }
        // With a range of 0.0010, a bar from 1.1000 to 1.1010 completes on a tick at 1.1012 (width
        // 0.0012), and that tick opens the next bar.
        if (currentBar != null && !canContinueCurrentDataConstruction(currentBar, tick)) {
            currentBar.setFinishedFromTheEnd(true);
            completeCurrentBar();
        }
        if (currentBar == null) {
            // In analyse, storeBar runs only when a bar opens; later ticks change currentBar's
            // fields in the branch below.
            currentBar = new PriceRangeData(tick.getTime(), tick.getTime(), price, price, price, price, volume, 1);
            storeBar(currentBar);
        } else {
            currentBar.close = price;
            currentBar.high = Math.max(currentBar.high, price);
            currentBar.low = Math.min(currentBar.low, price);
            currentBar.vol += volume;
            currentBar.formedElementsCount++;
            currentBar.endTime = tick.getTime();
            currentBar.setElementTimeFinishedCurrentBar(tick.getTime());
        }
        return isAllDesiredDataLoaded();
    }

    /**
     * currentBar is cleared first, so getLastData returns the completed bar while
     * fireNewBarCreated runs.
     */
    private void completeCurrentBar() {
        PriceRangeData bar = currentBar;
        currentBar = null;
        lastCompletedBar = bar;
        fireNewBarCreated(bar);
    }

    /**
     * @return true when the tick's price keeps the bar within the price range
     */
    @Override
    public boolean canContinueCurrentDataConstruction(IRangeBar currentData, TickData sourceData) {
        if (currentData == null) {
            return false;
        }
        double price = getPrice(sourceData);
        double high = Math.max(currentData.getHigh(), price);
        double low = Math.min(currentData.getLow(), price);
        // EPSILON keeps a bar whose width equals the range except for floating-point error.
        return high - low <= getPriceRangeValue() + EPSILON;
    }

    @Override
    public boolean isAllDesiredDataLoaded() {
        return getLoadedElementsNumber() >= getDesiredDatasCount();
    }

    @Override
    public IRangeBar getLastData() {
        return currentBar != null ? currentBar : lastCompletedBar;
    }

    @Override
    public IRangeBar getLastCompletedData() {
        return lastCompletedBar;
    }

    @Override
    public void setupLastData(IRangeBar data) {
        // Needs a PriceRangeData; a finished bar becomes lastCompletedBar so the next tick opens a
        // new bar, otherwise the bar is resumed and keeps taking ticks.
        PriceRangeData bar = (PriceRangeData) data;
        if (bar.isFinishedFromTheEnd() || bar.isLastBarInTheBasePeriod()) {
            currentBar = null;
            lastCompletedBar = bar;
        } else {
            currentBar = bar;
        }
        storeBar(bar);
    }

    @Override
    public void reset() {
        // Keeps at least one slot, even for a desired count of zero or less.
        result = new PriceRangeData[Math.max(1, getDesiredDatasCount())];
        lastElementIndex = -1;
        resetLoadedElementsNumber();
        currentBar = null;
        lastCompletedBar = null;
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
        return currentBar == null ? 0 : currentBar.vol;
    }

    @Override
    public long getAccumulatedFEC() {
        return currentBar == null ? 0 : currentBar.formedElementsCount;
    }

    @Override
    public double getCurrentMinimum() {
        return currentBar == null ? Double.MAX_VALUE : currentBar.low;
    }

    @Override
    public double getCurrentMaximum() {
        // With no open bar this is Double.MIN_VALUE, the smallest positive double.
        return currentBar == null ? Double.MIN_VALUE : currentBar.high;
    }
}
