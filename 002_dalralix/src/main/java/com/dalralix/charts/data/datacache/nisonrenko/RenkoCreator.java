/*
 * Turns a time-ordered stream of ticks, or candles converted to synthetic ticks, into renko bricks
 * kept in the inherited result array. analyse drives the work: it rejects late data, restarts the
 * session when time continuity breaks, and then forms as many full bricks as the price has crossed
 * or else grows the indication brick. getThreshold gives each next brick's open and trigger price
 * from the last completed brick, formBrick and updateIndication build the bars, and putToResult
 * lets only one indication brick sit at the end of result by overwriting it. setupLastData seeds
 * this state from a stored bar so that creation can resume.
 */
package com.dalralix.charts.data.datacache.nisonrenko;

import com.dalralix.api.ITimedData;
import com.dalralix.api.feed.IRenkoBar;
import com.dalralix.api.feed.ITailoredFeedDescriptor;
import com.dalralix.api.feed.RenkoType;
import com.dalralix.charts.data.datacache.CandleData;
import com.dalralix.charts.data.datacache.DataCacheUtils;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.data.datacache.priceaggregation.AbstractPriceAggregationCreator;

/**
 * Builds renko bricks of the descriptor's price range. A regular brick follows its trend when
 * the price moves one brick size past its close and turns when the price moves one brick size
 * past its open; a median brick does both one brick size from its middle. The price movement not
 * yet making a brick is the indication brick. Unless the base period is infinity, bricks start
 * anew in each trading session.
 */
public class RenkoCreator extends AbstractPriceAggregationCreator<IRenkoBar, TickData, IRenkoLiveFeedListener, ITailoredFeedDescriptor<IRenkoBar>>
        implements IRenkoCreator {

    /**
     * Tolerance for floating-point comparisons, so that a price on a threshold within rounding
     * error still forms a brick.
     */
    private static final double EPSILON = 1e-9;

    /**
     * Latest completed brick of the session; while it is null, thresholds are measured from
     * basePrice.
     */
    private RenkoData lastBrick;
    /**
     * Brick still forming from prices that have not crossed a threshold; it is also stored as the
     * last element of result.
     */
    private RenkoData indicationBrick;
    /**
     * Price the session starts from; null means the next accepted tick sets it.
     */
    private Double basePrice;
    private long baseTime;
    private TickData lastReceivedData;
    /**
     * Time of the latest accepted tick, or the end time of a seeded bar if that is later;
     * Long.MIN_VALUE until either happens.
     */
    private long lastDataEndTime = Long.MIN_VALUE;

    public RenkoCreator(ITailoredFeedDescriptor<IRenkoBar> feedDescriptor, IRenkoLiveFeedListener listener, int desiredBarsCount,
            boolean liveCreation, boolean directOrder) {
        super(feedDescriptor, listener, desiredBarsCount, liveCreation, directOrder);
        // reset sizes result from the desired count that the superclass constructor has just
        // stored.
        reset();
    }

    @Override
    public boolean analyse(CandleData candle) {
        // A null candle returns false, meaning "not done loading", rather than throwing.
        if (candle == null) {
            return false;
        }
        // The candle becomes a synthetic tick built from the descriptor's creation point and time
        // session, so candles and ticks share the same brick logic.
        return analyse(DataCacheUtils.createFakeTickDataFromBarParameters(getInstrument(), feedDescriptor.getCreationPoint(),
                feedDescriptor.getTimeSession(), candle.getTime(), candle.open, candle.close, candle.low, candle.high, candle.vol));
    }

    @Override
    public boolean analyse(TickData tick) {
        // Ticks older than the last accepted one are rejected and leave every field unchanged; a
        // tick with an equal time is accepted.
        if (tick == null || (lastReceivedData != null && tick.getTime() < lastReceivedData.getTime())) {
            return false;
        }
        lastReceivedData = tick;
        lastDataEndTime = tick.getTime();
        long time = tick.getTime();
        double price = getPrice(tick);
        double volume = DataCacheUtils.getBarVolume(tick, getOfferSide());
        // Session continuity is measured from the last brick's end, or from the base time when no
        // brick has formed yet.
        long referenceTime = lastBrick != null ? lastBrick.getEndTime() : baseTime;
        // When the new time cannot continue from the reference time, the last brick is flagged as
        // the final bar of its base period and all brick state is cleared, so this tick sets the
        // new base price.
        if (basePrice != null && !canContinueByTime(referenceTime, time)) {
            if (lastBrick != null) {
                lastBrick.setLastBarInTheBasePeriod(true);
            }
            startNewSession();
        }
        if (basePrice == null) {
            basePrice = price;
            baseTime = time;
        }
        double box = getPriceRangeValue();
        boolean formed = false;
        // One tick may cross several thresholds, so the loop forms bricks until the price lies
        // within reach of none. For example, with box 10, base 100 and price 125, it forms 100 to
        // 110 and then 110 to 120, and stops because neither 130 nor 100 is reached. Only the
        // first brick gets the tick's volume, so the volume is counted once.
        while (true) {
            double[] up = getThreshold(true, box);
            double[] down = getThreshold(false, box);
            if (price >= up[1] - EPSILON) {
                formBrick(up[0], up[0] + box, time, formed ? 0 : volume);
            } else if (price <= down[1] + EPSILON) {
                formBrick(down[0], down[0] - box, time, formed ? 0 : volume);
            } else {
                break;
            }
            formed = true;
        }
        // The indication brick is updated only when no brick formed; formBrick has already cleared
        // it otherwise.
        if (!formed) {
            updateIndication(time, price, volume);
        }
        // The result tells the caller whether enough elements are loaded to stop feeding data.
        return isAllDesiredDataLoaded();
    }

    /**
     * @return the open of the next brick in the direction and the price that forms it
     */
    private double[] getThreshold(boolean rising, double box) {
        // Before the session's first brick, both directions are measured from basePrice, and the
        // result is not rounded.
        if (lastBrick == null) {
            return new double[] {basePrice, rising ? basePrice + box : basePrice - box};
        }
        double open;
        // Median bricks measure both directions from the last brick's middle, while regular bricks
        // continue from the close and turn from the open. For example, with a last brick of 100 to
        // 110 and box 10, regular gives up {110, 120} and down {100, 90}, and median gives up
        // {105, 115} and down {105, 95}.
        if (RenkoType.MEDIAN.equals(feedDescriptor.getRenkoType())) {
            open = (lastBrick.open + lastBrick.close) / 2;
        } else {
            open = lastBrick.isRising() == rising ? lastBrick.close : lastBrick.open;
        }
        open = round(open);
        return new double[] {open, rising ? open + box : open - box};
    }

    private void formBrick(double open, double close, long time, double volume) {
        close = round(close);
        long startTime;
        long elements;
        // A pending indication brick is absorbed into the new brick: its start time carries over,
        // its element count grows by this tick, and its volume is added.
        if (indicationBrick != null) {
            startTime = indicationBrick.getTime();
            elements = indicationBrick.formedElementsCount + 1;
            volume += indicationBrick.vol;
        } else {
            startTime = lastBrick != null ? Math.max(time, lastBrick.getEndTime() + 1) : time;
            elements = 1;
        }
        // Start times are kept strictly after the previous brick's end, so bricks do not overlap
        // even when one tick forms several; for example, a previous end of 1000 and a tick at 1000
        // give a start of 1001.
        if (lastBrick != null && startTime <= lastBrick.getEndTime()) {
            startTime = lastBrick.getEndTime() + 1;
        }
        // The end time is at least the start time, because the start may have been pushed past the
        // tick time.
        RenkoData brick = new RenkoData(startTime, Math.max(startTime, time), open, close, Math.min(open, close), Math.max(open, close), volume, elements);
        brick.setFinishedFromTheEnd(true);
        brick.setElementTimeFinishedCurrentBar(time);
        // The brick is stored before the listener is notified, replacing a trailing indication
        // brick if one is there.
        putToResult(brick);
        indicationBrick = null;
        lastBrick = brick;
        fireNewBarCreated(brick);
    }

    private void updateIndication(long time, double price, double volume) {
        if (indicationBrick == null) {
            // A new indication brick opens at the last brick's close, or at basePrice at the start
            // of a session, whichever direction the price has moved; it is stored in result
            // straight away.
            double open = lastBrick != null ? lastBrick.close : basePrice;
            long startTime = lastBrick != null ? Math.max(time, lastBrick.getEndTime() + 1) : time;
            indicationBrick = new RenkoData(startTime, time, open, price, Math.min(open, price), Math.max(open, price), volume, 1);
            indicationBrick.setIndicationRenko(true);
            putToResult(indicationBrick);
        } else {
            // Later ticks change the existing indication brick's fields rather than creating a new
            // object.
            indicationBrick.close = price;
            indicationBrick.low = Math.min(indicationBrick.low, price);
            indicationBrick.high = Math.max(indicationBrick.high, price);
            indicationBrick.vol += volume;
            indicationBrick.formedElementsCount++;
            indicationBrick.endTime = Math.max(indicationBrick.endTime, time);
        }
    }

    /**
     * An indication brick in the result is replaced by what follows it.
     */
    private void putToResult(RenkoData brick) {
        // Only the last stored element is checked, so at most one indication brick ends up at the
        // end of result; any other brick goes through storeBar.
        if (lastElementIndex >= 0 && result[lastElementIndex] instanceof RenkoData && ((RenkoData) result[lastElementIndex]).isIndicationRenko()) {
            result[lastElementIndex] = brick;
        } else {
            storeBar(brick);
        }
    }

    private void startNewSession() {
        // Only the brick state is cleared; result, lastReceivedData and the counters stay, and the
        // next analysed tick becomes the new base price.
        lastBrick = null;
        indicationBrick = null;
        basePrice = null;
    }

    /**
     * @return the time after which data must be analysed to continue the bricks
     */
    public long getCreateBarsFromTime() {
        return lastDataEndTime;
    }

    @Override
    public boolean isAllDesiredDataLoaded() {
        return getLoadedElementsNumber() >= getDesiredDatasCount();
    }

    @Override
    public IRenkoBar getLastData() {
        // When an indication brick exists, it counts as the latest data ahead of the last
        // completed brick.
        return indicationBrick != null ? indicationBrick : lastBrick;
    }

    @Override
    public IRenkoBar getLastCompletedData() {
        return lastBrick;
    }

    @Override
    public void setupLastData(IRenkoBar data) {
        // An indication bar resumes with its open as the base price and keeps growing, while a
        // completed brick becomes lastBrick and the next thresholds are measured from it; the cast
        // requires a RenkoData.
        RenkoData brick = (RenkoData) data;
        if (brick.isIndicationRenko()) {
            basePrice = brick.open;
            baseTime = brick.getTime();
            indicationBrick = brick;
        } else {
            lastBrick = brick;
            indicationBrick = null;
            basePrice = brick.close;
            baseTime = brick.getEndTime();
        }
        lastDataEndTime = Math.max(lastDataEndTime, brick.getEndTime());
        putToResult(brick);
    }

    @Override
    public boolean canContinueCurrentDataConstruction(IRenkoBar currentData, TickData sourceData) {
        if (currentData == null || !canContinueByTime(currentData.getTime(), sourceData.getTime())) {
            return false;
        }
        double price = getPrice(sourceData);
        double box = getPriceRangeValue();
        // The bar can take the tick while the price stays less than one box, minus epsilon, from
        // its open; for example, with open 100 and box 10, 109.5 continues the bar and 110 does
        // not.
        return Math.abs(price - currentData.getOpen()) < box - EPSILON;
    }

    @Override
    public void reset() {
        // result keeps at least one slot even when the desired count is zero or negative.
        result = new RenkoData[Math.max(1, getDesiredDatasCount())];
        lastElementIndex = -1;
        resetLoadedElementsNumber();
        startNewSession();
        lastReceivedData = null;
        lastDataEndTime = Long.MIN_VALUE;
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
        return indicationBrick == null ? 0 : indicationBrick.vol;
    }

    @Override
    public long getAccumulatedFEC() {
        return indicationBrick == null ? 0 : indicationBrick.formedElementsCount;
    }

    @Override
    public double getCurrentMinimum() {
        // With no indication brick, the minimum is Double.MAX_VALUE and the maximum is
        // Double.MIN_VALUE, which is the smallest positive double rather than the most negative
        // one.
        return indicationBrick == null ? Double.MAX_VALUE : indicationBrick.low;
    }

    @Override
    public double getCurrentMaximum() {
        return indicationBrick == null ? Double.MIN_VALUE : indicationBrick.high;
    }
}
