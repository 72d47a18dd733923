/*
 * Builds line-break lines from ticks; candles enter as synthetic ticks built from their open,
 * close, low, high and volume. A new line completes when the price goes past the last completed
 * line's extreme in its own direction, or crosses that line's turnaround price. Prices that do
 * neither are folded into a line under construction. Each completed line goes through
 * fireNLineBreakBar, which notifies listeners, stores it in the result array and appends it to the
 * lookback buffer, where it becomes the reference for the next tick. Ticks must arrive in strictly
 * increasing time, and setupLastData can seed the buffer before live ticks arrive.
 */
package com.dalralix.charts.data.datacache.nlinebreak;

import com.dalralix.api.ITimedData;
import com.dalralix.api.Period;
import com.dalralix.api.feed.ILineBreak;
import com.dalralix.api.feed.ITailoredFeedDescriptor;
import com.dalralix.charts.data.datacache.CandleData;
import com.dalralix.charts.data.datacache.DataCacheUtils;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.data.datacache.priceaggregation.AbstractPriceAggregationCreator;
import com.dalralix.charts.dataprovider.util.buffer.ShiftableBuffer;
import com.dalralix.dds2.greed.agent.strategy.StratUtils;

public class LineBreakCreator extends AbstractPriceAggregationCreator<ILineBreak, TickData, ILineBreakLiveFeedListener, ITailoredFeedDescriptor<ILineBreak>> 
    implements ILineBreakCreator {

    /**
     * Number of lines passed to fireNLineBreakBar; reset() leaves it unchanged.
     */
    private long loadedBarsCount;
    
    /**
     * Recently completed lines, created with room for the lookback line count minus one; its last
     * entry is the line new prices are compared against.
     */
    private ShiftableBuffer<ILineBreak> lookbackBuffer;
    
    /**
     * Line still accumulating ticks; null right after a line completes.
     */
    private LineBreakData currentLineUnderConstruction;
    
    /**
     * Last accepted tick, used to reject ticks that are out of order or duplicated.
     */
    private ITimedData lastReceivedData;
    
    public LineBreakCreator(ITailoredFeedDescriptor<ILineBreak> aFeedDescriptor, ILineBreakLiveFeedListener aListener, int desiredBarsCount, boolean liveCreation, boolean directOrder) {
        super(aFeedDescriptor, aListener, desiredBarsCount, liveCreation, directOrder);
        lookbackBuffer = new ShiftableBuffer<ILineBreak>(aFeedDescriptor.getLineBreakLookback().getNumOfLines() - 1);
        
        reset();
    }

    @Override
    public boolean analyse(CandleData data) {
        if (data == null) return false;
        
        TickData fakeTick = DataCacheUtils.createFakeTickDataFromBarParameters(getInstrument(),
            feedDescriptor.getCreationPoint(), feedDescriptor.getTimeSession(), 
            data.getTime(), data.open, data.close, data.low, data.high, data.vol);
        return analyse(fakeTick);
    }
    
    @Override
    public boolean analyse(final TickData data) {
        // A tick whose time is not strictly after the last accepted one is ignored without
        // changing any state. For example, a second tick with the same timestamp returns false.
        if (data == null || (lastReceivedData != null && lastReceivedData.getTime() >= data.getTime())) return false;
        lastReceivedData = data;
        double nextPrice = DataCacheUtils.getBarPrice(data, getOfferSide());
        ILineBreak lastCompletedLine = getLastCompletedBufferLookbackLine();
        if (lastCompletedLine != null) {
            // Continuity is checked from the start of the line under construction or, failing
            // that, from the last completed line; when it fails, the else branch discards all
            // lookback and starts over.
            boolean canContinueByTime = canContinueByTime((currentLineUnderConstruction != null ? currentLineUnderConstruction.getTime() : lastCompletedLine.getTime()), data.getTime());
            if (canContinueByTime) {
                // Example: for a rising last line with high 1.2000 and turnaround 1.1950, a price
                // of 1.2010 extends the trend, 1.1940 reverses it, and 1.1980 does neither and is
                // only accumulated.
                boolean exceedsTheSameDirection = theSameDirectionPriceExceeded(lastCompletedLine, nextPrice);
                boolean exceedsTurnaroundPrice = turnaroundPriceExceeded(lastCompletedLine, nextPrice);
                if (exceedsTheSameDirection || exceedsTurnaroundPrice) {
                    Boolean rising = null;
                    if (exceedsTheSameDirection) {
                        rising = lastCompletedLine.isRising();
                    } else {
                        rising = new Boolean(!lastCompletedLine.isRising());
                    }
                    /*Emulate candle parameters to be able to calculate wick, turnaround, ...*/
                    double open = rising ? lastCompletedLine.getHigh() : lastCompletedLine.getLow();
                    double high = rising ? nextPrice : lastCompletedLine.getLow();
                    double low = rising ? lastCompletedLine.getHigh() : nextPrice;
                    double close = nextPrice;
                    if (currentLineUnderConstruction != null) {
                        // The wick is the extreme the accumulated ticks reached against the new
                        // direction, clamped so it never lies inside the body; a rising line uses
                        // the accumulated low, but never above the body low.
                        Double wickPrice = new Double(rising ? currentLineUnderConstruction.low : currentLineUnderConstruction.high);
                        if (rising && wickPrice > low) {
                            wickPrice = new Double(low);
                        } else if (!rising && wickPrice < high) {
                            wickPrice = new Double(high);
                        }
                        // When no buffered line gives a turnaround, the start of the body (low if
                        // rising, high if falling) is used instead.
                        Double turnaroundPrice = getTurnaroundPriceForNextNewLine(rising, currentLineUnderConstruction.getTime());
                        if (turnaroundPrice == null) {
                            turnaroundPrice = rising ? new Double(low) : new Double(high);
                        }
                        currentLineUnderConstruction.setOpen(open);
                        currentLineUnderConstruction.setHigh(high);
                        currentLineUnderConstruction.setLow(low);
                        currentLineUnderConstruction.setClose(close);
                        // The accumulated line is turned into the completed line in place, so its
                        // volume and element count include this tick.
                        currentLineUnderConstruction.vol += DataCacheUtils.getBarVolume(data, getOfferSide());
                        currentLineUnderConstruction.setRising(rising);
                        currentLineUnderConstruction.setWickPrice(wickPrice);
                        currentLineUnderConstruction.setTurnaroundPrice(turnaroundPrice);
                        currentLineUnderConstruction.setEndTime(data.getTime());
                        currentLineUnderConstruction.formedElementsCount++;
                        currentLineUnderConstruction.setElementTimeFinishedCurrentBar(data.getTime());
                        roundLineValues(currentLineUnderConstruction);
                        fireNLineBreakBar(currentLineUnderConstruction);
                        // Cleared so that the next tick that crosses no threshold starts a fresh
                        // line after this one.
                        currentLineUnderConstruction = null;
                    } else {
                        // Without accumulated ticks there is no wick beyond the body, so the wick
                        // equals the open price.
                        Double wickPrice = new Double(rising ? lastCompletedLine.getHigh() : lastCompletedLine.getLow());                        
                        Double turnaroundPrice = getTurnaroundPriceForNextNewLine(rising, data.getTime());
                        long startTime = lastCompletedLine.getEndTime() + 1;
                        long endTime = data.getTime();
                        // If the last completed line already ends at or after this tick's time, no
                        // line is emitted; lastReceivedData has already moved forward, though.
                        if (startTime > endTime) {
                            return false;
                        }
                        LineBreakData newLine = new LineBreakData(startTime, endTime, open, close, low, high, DataCacheUtils.getBarVolume(data, getOfferSide()), 1, rising, wickPrice, turnaroundPrice);
                        newLine.setElementTimeFinishedCurrentBar(data.getTime());
                        roundLineValues(newLine);
                        fireNLineBreakBar(newLine);
                    }
                } else {
                    // No threshold crossed: the price only widens the high/low range of the line
                    // under construction, or starts one right after the last completed line.
                    if (currentLineUnderConstruction != null) {
                        currentLineUnderConstruction.setEndTime(data.getTime());
                        currentLineUnderConstruction.high = currentLineUnderConstruction.high < nextPrice ? nextPrice : currentLineUnderConstruction.high;
                        currentLineUnderConstruction.low = currentLineUnderConstruction.low > nextPrice ? nextPrice : currentLineUnderConstruction.low;
                        currentLineUnderConstruction.vol += DataCacheUtils.getBarVolume(data, getOfferSide());
                        currentLineUnderConstruction.formedElementsCount++;
                    } else {
                        currentLineUnderConstruction = startNewUncompletedLine(lastCompletedLine, data);
                    }
                }
            } else {
                lookbackBuffer.clear();
                currentLineUnderConstruction = startNewUncompletedLine(null, data);
            }
        } else {
            // Bootstrap before any completed line exists: the first tick opens a line and equal
            // prices only extend it. The first different price completes it, with direction taken
            // from comparing that price to the open. Example: open 1.1000 and next price 1.1005
            // give a rising line with high 1.1005, low 1.1000, and wick and turnaround both
            // 1.1000.
            if (currentLineUnderConstruction != null) {
                boolean canContinueByTime = canContinueByTime(currentLineUnderConstruction.getEndTime(), data.getTime());
                if (canContinueByTime) {
                    currentLineUnderConstruction.endTime = data.getTime();
                    currentLineUnderConstruction.formedElementsCount++;
                    currentLineUnderConstruction.vol += DataCacheUtils.getBarVolume(data, getOfferSide());
                    if (nextPrice != currentLineUnderConstruction.getClose()) {
                        double high = currentLineUnderConstruction.open < nextPrice ? nextPrice : currentLineUnderConstruction.open;
                        double low = currentLineUnderConstruction.open < nextPrice ? currentLineUnderConstruction.open : nextPrice;
                        double close = nextPrice;
                        currentLineUnderConstruction.high = high;
                        currentLineUnderConstruction.low = low;
                        currentLineUnderConstruction.close = close;
                        Boolean rising = new Boolean(nextPrice > currentLineUnderConstruction.open);
                        currentLineUnderConstruction.setRising(rising);
                        currentLineUnderConstruction.setWickPrice(new Double(rising ? low : high));
                        currentLineUnderConstruction.setTurnaroundPrice(new Double(rising ? low : high));
                        currentLineUnderConstruction.setElementTimeFinishedCurrentBar(data.getTime());
                        roundLineValues(currentLineUnderConstruction);
                        fireNLineBreakBar(currentLineUnderConstruction);
                        currentLineUnderConstruction = null;
                    }
                } else {
                    // A time gap restarts the bootstrap line from this tick instead of continuing
                    // the old one.
                    currentLineUnderConstruction = startNewUncompletedLine(null, data);
                }
            } else {
                currentLineUnderConstruction = startNewUncompletedLine(null, data);
            }
        }
        // Reports whether the desired line count has been reached, not whether this tick produced
        // a line.
        return isAllDesiredDataLoaded();
    }

    /**
     * For a rising line it returns the lowest low among buffered lines still time-continuous with
     * nextStartTime; for a falling line it returns the highest high. Example: buffered lows 1.1000
     * and 1.1200 for a rising line give 1.1000. It returns null when the buffer is empty or no
     * line qualifies.
     */
    private Double getTurnaroundPriceForNextNewLine(boolean rising, long nextStartTime) {
        if (!lookbackBuffer.isEmpty()) {
            // Double.MIN_VALUE is the smallest positive double, so with positive prices any
            // buffered high replaces it.
            double turnaroundPrice = rising ? Double.MAX_VALUE : Double.MIN_VALUE;
            for (ILineBreak bufferLine : lookbackBuffer.getAll(new ILineBreak[lookbackBuffer.getSize()])) {
                boolean canContinueByTime = canContinueByTime(bufferLine.getTime(), nextStartTime);
                if (canContinueByTime) {
                    if (rising) {
                        if (turnaroundPrice > bufferLine.getLow()) {
                            turnaroundPrice = bufferLine.getLow(); 
                        }
                    } else {
                        if (turnaroundPrice < bufferLine.getHigh()) {
                            turnaroundPrice = bufferLine.getHigh(); 
                        }
                    }
                }
            }
            /*If still -valid- turnaround price is not there, then continue with new line start*/
            if (turnaroundPrice != Double.MAX_VALUE && turnaroundPrice != Double.MIN_VALUE) {
                return new Double(turnaroundPrice);
            }
        }
        return null;
    } 
    
    @Override
    public double getAccumulatedVolume() {
        return currentLineUnderConstruction == null ? 0 : currentLineUnderConstruction.vol;
    }

    @Override
    public long getAccumulatedFEC() {
        return currentLineUnderConstruction == null ? 0 : currentLineUnderConstruction.formedElementsCount;
    }

    @Override
    public double getCurrentMinimum() {
        // When nothing is under construction, the range sentinels are returned instead of prices.
        return currentLineUnderConstruction == null ? Double.MAX_VALUE : currentLineUnderConstruction.low;
    }

    @Override
    public double getCurrentMaximum() {
        return currentLineUnderConstruction == null ? Double.MIN_VALUE : currentLineUnderConstruction.high;
    }

    @Override
    public void reset() {
        // Clears all construction state but keeps the configuration; the result array is rebuilt
        // through the overridable resetResulArray.
        resetResulArray();
        lookbackBuffer.clear();
        currentLineUnderConstruction = null;
        lastReceivedData = null;
    }

    @Override
    public boolean isAllDesiredDataLoaded() {
        return getLoadedElementsNumber() >= getDesiredDatasCount();
    }

    @Override
    public ILineBreak getLastCompletedData() {
        return getLastCompletedBufferLookbackLine();
    }

    @Override
    public ILineBreak getLastData() {
        return getLastCompletedData();
    }

    @Override
    public void setupLastData(ILineBreak[] data) {
        // Reseeding starts from a full reset. Finished lines are appended in array order, so the
        // last one becomes the reference line. An unfinished line is taken as the line under
        // construction only when it is the single element; otherwise it is skipped. Elements must
        // be LineBreakData.
        reset();
        if (data == null) {
            return;
        }
        for (ILineBreak line: data) {
            LineBreakData lineData = (LineBreakData) line;
            if (lineData.isFinishedFromTheEnd()) {
                lookbackBuffer.addToEnd(lineData);
            } else if (data.length == 1) {
                setupFistSetupPoint(lineData);
            }
        }
    }
    
    @Override
    public void setupLastData(ILineBreak data) {
        // Unlike the array form, this does not reset first. A line goes into the buffer only if it
        // has a direction and is finished; anything else replaces the line under construction.
        if (data.isRising() != null && ((LineBreakData) data).isFinishedFromTheEnd()) {
            lookbackBuffer.addToEnd(data);
        } else {
            setupFistSetupPoint(data);
        }
    }
    
    private void setupFistSetupPoint(ILineBreak data) {
        currentLineUnderConstruction = (LineBreakData) data;
    }
    
    @Override
    public boolean canContinueCurrentDataConstruction(ILineBreak currentData, TickData sourceData) {
        // Always false, so the base class is never told that a tick continues the current data;
        // continuation is decided inside analyse.
        return false;
    }
    
    public void fireNLineBreakBar(LineBreakData line) {
        // Listeners are notified first. The index is advanced before the store, so the line goes
        // into the slot after the previous last index, and adding it to the buffer makes it the
        // reference line for the next tick.
        fireNewBarCreated(line);
        setLastElementIndex(getLastElementIndex() + 1);
        getResult()[getLastElementIndex()] = line;
        lookbackBuffer.addToEnd(line);
        loadedBarsCount++;
    }

    protected void setLastElementIndex(int newLastElementIndex) {
        lastElementIndex = newLastElementIndex;
    }

    protected void resetResulArray() {
        // One slot per desired line; fireNLineBreakBar writes into it without a bounds check of
        // its own.
        result = new LineBreakData[getDesiredDatasCount()];
    }
    
    /**
     * A rising line reverses when the price falls below its turnaround, and a falling line when
     * the price rises above it. isRising and getTurnaroundPrice are unboxed, so both must be
     * non-null.
     */
    private boolean turnaroundPriceExceeded(ILineBreak lastCompletedLine, double nextPrice) {
        if (lastCompletedLine.isRising()) {
            return lastCompletedLine.getTurnaroundPrice() > nextPrice;
        }
        return lastCompletedLine.getTurnaroundPrice() < nextPrice;
    }
    
    /**
     * Same-direction continuation needs a strictly new high for a rising line, or a strictly new
     * low for a falling one.
     */
    private boolean theSameDirectionPriceExceeded(ILineBreak lastCompletedLine, double nextPrice) {
        if (lastCompletedLine.isRising()) {
            return lastCompletedLine.getHigh() < nextPrice;
        }
        return lastCompletedLine.getLow() > nextPrice;
    }
    
    private LineBreakData startNewUncompletedLine(ILineBreak lastFinishedLine, TickData tick) {
        LineBreakData resultData = null;

        // A fresh start begins at the tick time. A continuation begins one millisecond-unit after
        // the previous line ends, so the two do not overlap.
        long startTime = lastFinishedLine != null ? (lastFinishedLine.getEndTime() + 1) : tick.getTime();
        long endTime = tick.getTime();
        double basePrice = DataCacheUtils.getBarPrice(tick, getOfferSide());
        if (lastFinishedLine == null) { // new start
            // For non-tick sessions, the start time is moved back to the beginning of its session
            // candle.
            if (!Period.TICK.equals(feedDescriptor.getTimeSession())) {
                //align second, minutes, hour to the beginning of the group
                startTime = DataCacheUtils.getCandleStartFast(feedDescriptor.getTimeSession(), startTime);
            }
            resultData = new LineBreakData(startTime, endTime,
                basePrice, basePrice, basePrice, basePrice,
                DataCacheUtils.getBarVolume(tick, getOfferSide()),
                1,
                null, null, null);
        } else {
            // Arguments are open, close, low, high: open and close get Double.MAX_VALUE while low
            // and high get the tick price, and the previous turnaround is carried over. analyse
            // overwrites open and close when the line completes.
            resultData = new LineBreakData(startTime, endTime,
                Double.MAX_VALUE, Double.MAX_VALUE, basePrice, basePrice,
                DataCacheUtils.getBarVolume(tick, getOfferSide()),
                1,
                null, null, lastFinishedLine.getTurnaroundPrice());
        }
        return resultData;
    }
    
    /**
     * Prices are rounded to one decimal beyond the pip scale (five places for a pip scale of 4)
     * and volume to six places. Turnaround and wick are unboxed here, so they must be set before
     * this call.
     */
    private void roundLineValues(LineBreakData line) {
        line.open = StratUtils.round(line.open, getInstrument().getPipScale() + 1);
        line.high = StratUtils.round(line.high, getInstrument().getPipScale() + 1);
        line.low = StratUtils.round(line.low, getInstrument().getPipScale() + 1);
        line.close = StratUtils.round(line.close, getInstrument().getPipScale() + 1);
        line.vol = StratUtils.round(line.vol, 6);
        line.setTurnaroundPrice(new Double(StratUtils.round(line.getTurnaroundPrice(), getInstrument().getPipScale() + 1)));
        line.setWickPrice(new Double(StratUtils.round(line.getWickPrice(), getInstrument().getPipScale() + 1)));
    }

    public long getLoadedBarsCount() {
        return loadedBarsCount;
    }

    @Override
    public ILineBreak getCurrentLineUnderConstruction() {
        return currentLineUnderConstruction;
    }

    @Override
    public ILineBreak getLastCompletedBufferLookbackLine() {
        return lookbackBuffer.getLast();
    }
    
    @Override
    public boolean isReady() {
        // Ready as soon as either a completed line or a line under construction exists.
        return getLastData() != null || getCurrentLineUnderConstruction() != null || getLastCompletedBufferLookbackLine() != null;
    }
    
    @Override
    public ITimedData getLastReceivedSourceData() {
        return lastReceivedData;
    }
}
