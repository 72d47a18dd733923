/*
 * Turns a time-ordered stream of ticks, or candles converted to ticks, into kagi lines and fires
 * each line to the listener when it completes. Each call to analyse does one of four things: it
 * drops out-of-order input, closes the line at a session boundary, closes it on a large enough
 * reversal, or else extends the line or only adds volume. Between calls the creator keeps the line
 * in progress, the last completed line, the shoulder, the waist and the yang flag. setupLastData
 * rebuilds that state from stored lines so that live ticks carry on from them.
 */
package com.dalralix.charts.data.datacache.kagi;

import com.dalralix.api.ITimedData;
import com.dalralix.api.feed.IKagi;
import com.dalralix.api.feed.ITailoredFeedDescriptor;
import com.dalralix.charts.data.datacache.CandleData;
import com.dalralix.charts.data.datacache.DataCacheUtils;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.data.datacache.priceaggregation.AbstractPriceAggregationCreator;

/**
 * Builds kagi lines. A line follows the price in its direction; when the price turns by the
 * turnaround amount (the descriptor's price range) from the line's end, the line is completed and
 * the next one starts from its end in the other direction. A line turns thick (yang) when it rises
 * above the last shoulder (top of the last rising line) and thin (yin) when it falls below the
 * last waist (bottom of the last falling line). Unless the base period is infinity, lines start
 * anew in each trading session.
 */
public class KagiCreator extends AbstractPriceAggregationCreator<IKagi, TickData, IKagiLiveFeedListener, ITailoredFeedDescriptor<IKagi>>
        implements IKagiCreator {

    /**
     * Tolerance for price comparisons against the turnaround amount, the turnaround price, the
     * shoulder and the waist.
     */
    private static final double EPSILON = 1e-9;

    /**
     * Null only before the first tick, or after setupLastData ends on a finished line; analyse
     * otherwise starts a new line in the same call that completes one.
     */
    private KagiData inProgressLine;
    private KagiData lastCompletedLine;
    /**
     * The shoulder and waist are the closes of the last completed rising and falling lines; both
     * are null at start and after each session boundary.
     */
    private Double shoulder;
    private Double waist;
    /**
     * Thickness at the start of the line in progress.
     */
    private boolean yang;
    /**
     * Used only to reject ticks older than it; a tick with an equal time is accepted.
     */
    private TickData lastReceivedData;

    public KagiCreator(ITailoredFeedDescriptor<IKagi> feedDescriptor, IKagiLiveFeedListener listener, int desiredBarsCount, boolean liveCreation,
            boolean directOrder) {
        super(feedDescriptor, listener, desiredBarsCount, liveCreation, directOrder);
        reset();
    }

    @Override
    public boolean analyse(CandleData candle) {
        if (candle == null) {
            return false;
        }
        // The candle becomes a synthetic tick, so candles and ticks go through one path.
        return analyse(DataCacheUtils.createFakeTickDataFromBarParameters(getInstrument(), feedDescriptor.getCreationPoint(),
                feedDescriptor.getTimeSession(), candle.getTime(), candle.open, candle.close, candle.low, candle.high, candle.vol));
    }

    /**
     * Returns true once the loaded element count reaches the desired count. A tick older than the
     * last accepted one is dropped, and the call returns false.
     */
    @Override
    public boolean analyse(TickData tick) {
        if (tick == null || (lastReceivedData != null && tick.getTime() < lastReceivedData.getTime())) {
            return false;
        }
        lastReceivedData = tick;
        long time = tick.getTime();
        double price = getPrice(tick);
        double volume = DataCacheUtils.getBarVolume(tick, getOfferSide());
        // At a session boundary the open line is closed as the last line of its period. The
        // previous line, shoulder and waist are then forgotten, so the next line starts flat at
        // the tick price with no direction.
        if (inProgressLine != null && !canContinueByTime(inProgressLine.getTime(), time)) {
            inProgressLine.setLastBarInTheBasePeriod(true);
            completeLine(time);
            lastCompletedLine = null;
            shoulder = null;
            waist = null;
        }
        if (inProgressLine == null) {
            if (lastCompletedLine == null) {
                startLine(time, price, price, null, volume);
            } else {
                // This branch runs after setupLastData ends on a finished line: the new line
                // starts at that line's close. A tick equal to that close starts a falling line.
                startLine(time, lastCompletedLine.close, price, price > lastCompletedLine.close, volume);
            }
            return isAllDesiredDataLoaded();
        }
        Boolean rising = inProgressLine.isRising();
        double turnaround = getPriceRangeValue();
        // A line with no direction takes it from the first price that differs from its open, and
        // that direction also sets its thickness.
        if (rising == null) {
            if (price != inProgressLine.open) {
                inProgressLine.setRising(price > inProgressLine.open);
                yang = price > inProgressLine.open;
            }
            extendLine(price);
        } else if (rising ? price >= inProgressLine.close : price <= inProgressLine.close) {
            extendLine(price);
        } else if (Math.abs(inProgressLine.close - price) >= turnaround - EPSILON) {
            double end = inProgressLine.close;
            inProgressLine.setFinishedFromTheEnd(true);
            completeLine(time);
            startLine(time, end, price, !rising, volume);
            return isAllDesiredDataLoaded();
        }
        inProgressLine.vol += volume;
        inProgressLine.formedElementsCount++;
        inProgressLine.endTime = Math.max(inProgressLine.endTime, time);
        updateLine(inProgressLine);
        return isAllDesiredDataLoaded();
    }

    private void extendLine(double price) {
        inProgressLine.close = price;
        inProgressLine.low = Math.min(inProgressLine.low, price);
        inProgressLine.high = Math.max(inProgressLine.high, price);
    }

    private void startLine(long time, double open, double close, Boolean rising, double volume) {
        // A tick that is not after the previous line's end would give a start time at or before
        // it, so the start is moved one unit past that end and start times stay strictly
        // increasing.
        long startTime = lastCompletedLine != null && time <= lastCompletedLine.getEndTime() ? lastCompletedLine.getEndTime() + 1 : time;
        inProgressLine = new KagiData(startTime, Math.max(startTime, time), open, close, Math.min(open, close), Math.max(open, close), volume, 1, rising, null);
        // Only a line with no completed predecessor takes its thickness from its direction; later
        // lines inherit the value from completeLine.
        if (lastCompletedLine == null && rising != null) {
            yang = rising;
        }
        updateLine(inProgressLine);
        storeBar(inProgressLine);
    }

    private void completeLine(long time) {
        KagiData line = inProgressLine;
        line.setElementTimeFinishedCurrentBar(time);
        // Thickness at the end is computed before the shoulder or waist is replaced, because it
        // compares this close with the previous levels.
        yang = isYangAtEnd(line);
        if (Boolean.TRUE.equals(line.isRising())) {
            shoulder = line.close;
        } else if (Boolean.FALSE.equals(line.isRising())) {
            waist = line.close;
        }
        inProgressLine = null;
        lastCompletedLine = line;
        fireNewBarCreated(line);
    }

    /**
     * Example: a thin rising line closing at 125 over a shoulder of 120 ends thick. A thick
     * falling line stays thick unless it closes below the waist. A line with no direction keeps
     * the current value.
     */
    private boolean isYangAtEnd(KagiData line) {
        if (Boolean.TRUE.equals(line.isRising())) {
            return yang || (shoulder != null && line.close > shoulder + EPSILON);
        }
        if (Boolean.FALSE.equals(line.isRising())) {
            return yang && !(waist != null && line.close < waist - EPSILON);
        }
        return yang;
    }

    /**
     * Sets the turnaround price and the thick and thin parts of the line.
     */
    private void updateLine(KagiData line) {
        Boolean rising = line.isRising();
        double turnaround = getPriceRangeValue();
        // A rising line closing at 130 with an amount of 10 gets a turnaround price of 120, and a
        // falling line gets its close plus the amount. The value is null while the direction is
        // unknown.
        line.setTurnaroundPrice(rising == null ? null : round(rising ? line.close - turnaround : line.close + turnaround));
        double low = Math.min(line.open, line.close);
        double high = Math.max(line.open, line.close);
        double[] yinSpan = null;
        double[] yangSpan = null;
        // A line that crosses the level where its thickness changes is split there. For example, a
        // thin line rising from 110 to 130 over a shoulder of 120 gives yin {110, 120} and yang
        // {120, 130}. Otherwise the whole line goes into one span.
        if (Boolean.TRUE.equals(rising) && !yang && shoulder != null && line.close > shoulder + EPSILON && line.open < shoulder) {
            yinSpan = new double[] {low, shoulder};
            yangSpan = new double[] {shoulder, high};
        } else if (Boolean.FALSE.equals(rising) && yang && waist != null && line.close < waist - EPSILON && line.open > waist) {
            yinSpan = new double[] {low, waist};
            yangSpan = new double[] {waist, high};
        } else if (isYangAtEnd(line)) {
            yangSpan = new double[] {low, high};
        } else {
            yinSpan = new double[] {low, high};
        }
        line.setYinSpan(yinSpan);
        line.setYangSpan(yangSpan);
    }

    @Override
    public IKagi getInProgressLine() {
        return inProgressLine;
    }

    @Override
    public boolean isAllDesiredDataLoaded() {
        return getLoadedElementsNumber() >= getDesiredDatasCount();
    }

    @Override
    public IKagi getLastData() {
        return inProgressLine != null ? inProgressLine : lastCompletedLine;
    }

    @Override
    public IKagi getLastCompletedData() {
        return lastCompletedLine;
    }

    /**
     * Continues from lines given oldest first; a last line that is not finished goes on.
     */
    @Override
    public void setupLastData(IKagi[] data) {
        // All state is cleared first, so a null array leaves the creator empty; null entries are
        // skipped.
        reset();
        if (data == null) {
            return;
        }
        for (IKagi line : data) {
            if (line != null) {
                setupLastData(line);
            }
        }
    }

    @Override
    public void setupLastData(IKagi data) {
        KagiData line = (KagiData) data;
        // The cast requires a KagiData. A line finished by a turn or a session end becomes the
        // completed line. It ends thick when its only span is yang, or when it is a split rising
        // line.
        if (line.isFinishedFromTheEnd() || line.isLastBarInTheBasePeriod()) {
            if (Boolean.TRUE.equals(line.isRising())) {
                shoulder = line.close;
            } else if (Boolean.FALSE.equals(line.isRising())) {
                waist = line.close;
            }
            yang = line.getYangSpan() != null && (line.getYinSpan() == null || Boolean.TRUE.equals(line.isRising()));
            lastCompletedLine = line;
            inProgressLine = null;
        } else {
            // An unfinished line goes on as the line in progress. It starts thick when it is all
            // yang, or when it is a split falling line.
            yang = line.getYangSpan() != null && (line.getYinSpan() == null || Boolean.FALSE.equals(line.isRising()));
            inProgressLine = line;
        }
        storeBar(line);
    }

    @Override
    public boolean canContinueCurrentDataConstruction(IKagi currentData, TickData sourceData) {
        // Leaves state unchanged. Otherwise the price must stay beyond the turnaround price by
        // more than EPSILON: a rising line with a turnaround price of 110 cannot continue at 110.
        if (currentData == null || !canContinueByTime(currentData.getTime(), sourceData.getTime())) {
            return false;
        }
        Double turnaroundPrice = currentData.getTurnaroundPrice();
        if (turnaroundPrice == null || currentData.isRising() == null) {
            return true;
        }
        double price = getPrice(sourceData);
        return currentData.isRising() ? price > turnaroundPrice + EPSILON : price < turnaroundPrice - EPSILON;
    }

    @Override
    public void reset() {
        // The result array keeps at least one slot even when the desired count is zero or less.
        result = new KagiData[Math.max(1, getDesiredDatasCount())];
        lastElementIndex = -1;
        resetLoadedElementsNumber();
        inProgressLine = null;
        lastCompletedLine = null;
        shoulder = null;
        waist = null;
        yang = false;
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

    /**
     * The accumulated volume and element count are those of the line in progress, and zero when
     * there is none.
     */
    @Override
    public double getAccumulatedVolume() {
        return inProgressLine == null ? 0 : inProgressLine.vol;
    }

    @Override
    public long getAccumulatedFEC() {
        return inProgressLine == null ? 0 : inProgressLine.formedElementsCount;
    }

    @Override
    public double getCurrentMinimum() {
        // With no line in progress these return sentinels: Double.MAX_VALUE here, and for the
        // maximum Double.MIN_VALUE, the smallest positive double.
        return inProgressLine == null ? Double.MAX_VALUE : inProgressLine.low;
    }

    @Override
    public double getCurrentMaximum() {
        return inProgressLine == null ? Double.MIN_VALUE : inProgressLine.high;
    }
}
