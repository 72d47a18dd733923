/*
 * Folds ticks one at a time into TickBarData objects. analyse extends the open bar or opens a new
 * one, and completeCurrentBar moves a finished bar into lastCompletedBar and passes it to
 * fireNewBarCreated. setupLastData lets a caller resume from a stored bar. reset, which the
 * constructor also runs, clears all three state fields.
 */
package com.dalralix.charts.data.datacache.tickbar;

import com.dalralix.api.ITimedData;
import com.dalralix.api.feed.ITailoredFeedDescriptor;
import com.dalralix.api.feed.ITickBar;
import com.dalralix.charts.data.datacache.DataCacheUtils;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.data.datacache.priceaggregation.AbstractPriceAggregationCreator;

/**
 * Builds bars of the descriptor's tick bar size: each tick adds to the current bar, which is
 * completed by its last tick or, unless the base period is infinity, by the end of the trading
 * session.
 */
public class TickBarCreator extends AbstractPriceAggregationCreator<ITickBar, TickData, ITickBarLiveFeedListener, ITailoredFeedDescriptor<ITickBar>>
        implements ITickBarCreator {

    private TickBarData currentBar;
    private TickBarData lastCompletedBar;
    private TickData lastReceivedData;

    public TickBarCreator(ITailoredFeedDescriptor<ITickBar> feedDescriptor, ITickBarLiveFeedListener listener, int desiredBarsCount,
            boolean liveCreation, boolean directOrder) {
        super(feedDescriptor, listener, desiredBarsCount, liveCreation, directOrder);
        reset();
    }

    @Override
    public boolean analyse(TickData tick) {
        // A null tick, or one older than the last accepted tick, is dropped with false and changes
        // nothing; a tick with the same time is accepted.
        if (tick == null || (lastReceivedData != null && tick.getTime() < lastReceivedData.getTime())) {
            return false;
        }
        lastReceivedData = tick;
        double price = getPrice(tick);
        double volume = DataCacheUtils.getBarVolume(tick, getOfferSide());
        // The time check runs before the tick is added. A tick that can't join the open bar by
        // time closes that bar as the last of its base period, and then opens the next bar.
        if (currentBar != null && !canContinueByTime(currentBar.getTime(), tick.getTime())) {
            currentBar.setLastBarInTheBasePeriod(true);
            completeCurrentBar();
        }
        if (currentBar == null) {
            // A new bar opens with all four prices at the tick's price and a count of 1. It goes
            // to storeBar at once, and later ticks change that same object in place.
            currentBar = new TickBarData(tick.getTime(), tick.getTime(), price, price, price, price, volume, 1);
            storeBar(currentBar);
        } else {
            currentBar.close = price;
            currentBar.high = Math.max(currentBar.high, price);
            currentBar.low = Math.min(currentBar.low, price);
            currentBar.vol += volume;
            currentBar.formedElementsCount++;
            currentBar.endTime = tick.getTime();
        }
        // With a tick bar size of 3, the third tick brings the count to 3 and completes the bar,
        // so the fourth tick opens a new one; with a size of 1, each bar completes on its opening
        // tick.
        if (currentBar.formedElementsCount >= feedDescriptor.getTickBarSize().getSize()) {
            currentBar.setFinishedFromTheEnd(true);
            currentBar.setElementTimeFinishedCurrentBar(tick.getTime());
            completeCurrentBar();
        }
        return isAllDesiredDataLoaded();
    }

    private void completeCurrentBar() {
        // Both fields are set before the listener fires, so during the callback getLastData and
        // getLastCompletedData both return the completed bar.
        TickBarData bar = currentBar;
        currentBar = null;
        lastCompletedBar = bar;
        fireNewBarCreated(bar);
    }

    @Override
    public boolean isAllDesiredDataLoaded() {
        return getLoadedElementsNumber() >= getDesiredDatasCount();
    }

    @Override
    public ITickBar getLastData() {
        return currentBar != null ? currentBar : lastCompletedBar;
    }

    @Override
    public ITickBar getLastCompletedData() {
        return lastCompletedBar;
    }

    @Override
    public void setupLastData(ITickBar data) {
        TickBarData bar = (TickBarData) data;
        // A finished bar becomes the last completed one, so the next tick opens a new bar; any
        // other bar stays open and is extended. A bar of another type throws ClassCastException.
        if (bar.isFinishedFromTheEnd() || bar.isLastBarInTheBasePeriod()) {
            currentBar = null;
            lastCompletedBar = bar;
        } else {
            currentBar = bar;
        }
        storeBar(bar);
    }

    @Override
    public boolean canContinueCurrentDataConstruction(ITickBar currentData, TickData sourceData) {
        return currentData != null && currentData.getFormedElementsCount() < feedDescriptor.getTickBarSize().getSize()
                && canContinueByTime(currentData.getTime(), sourceData.getTime());
    }

    @Override
    public void reset() {
        // The result array keeps at least one slot, even when the desired count is 0.
        result = new TickBarData[Math.max(1, getDesiredDatasCount())];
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
        // Double.MAX_VALUE when no bar is open, so Math.min with any price gives that price.
        return currentBar == null ? Double.MAX_VALUE : currentBar.low;
    }

    @Override
    public double getCurrentMaximum() {
        return currentBar == null ? Double.MIN_VALUE : currentBar.high;
    }
}
