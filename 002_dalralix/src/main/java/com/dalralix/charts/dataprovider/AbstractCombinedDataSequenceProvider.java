/*
 * Turns the navigation state (time, sequenceSize, margin, barsAfter and followLatestData) into a
 * request to the data manager that createDataManager supplies, and keeps the returned sequence for
 * later lookups. setTime, shift, shiftToLastTick and setCustomRange only change that state;
 * nothing is fetched until getDataSequence runs. Listener, loading, time zone and most indicator
 * calls pass straight to the manager, while indicator wrappers are also kept in a local list.
 * Descriptor changes go to the manager and are copied onto this provider's own descriptor object.
 */
package com.dalralix.charts.dataprovider;

import com.dalralix.api.ITimedData;
import com.dalralix.api.Instrument;
import com.dalralix.api.JFTimeZone;
import com.dalralix.api.OfferSide;
import com.dalralix.api.Period;
import com.dalralix.api.indicators.IndicatorWrapper;
import com.dalralix.charts.data.datacache.Data;
import com.dalralix.charts.data.datacache.DataCacheUtils;
import com.dalralix.charts.data.datacache.IFeedDataProvider;
import com.dalralix.charts.data.datacache.TickData;
import com.dalralix.charts.data.datacache.change.ICacheChangeTracker;
import com.dalralix.charts.dataprovider.data.TimedDataDescriptor;
import com.dalralix.charts.dataprovider.datasequence.ICombinedDataSequence;
import com.dalralix.charts.dataprovider.datasequence.timed.IBufferedTimedDataSequence;
import com.dalralix.charts.dataprovider.listener.IChartDataChangeListener;
import com.dalralix.charts.math.dataprovider.IIndicatorsContainer;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The window of a chart on its data: sequenceSize places, the last margin of them left empty
 * after the latest data, and the bars shown ending with the bar at time (or, after
 * setCustomRange, a given number of bars from it). Shown at the latest data, the window follows
 * the new bars as they come. Loading and indicators are left to the data manager.
 */
public abstract class AbstractCombinedDataSequenceProvider<T extends ITimedData, TDS extends IBufferedTimedDataSequence<T>, S extends ICombinedDataSequence<T, TDS>>
        implements ICombinedDataSequenceProvider<T, TDS, S> {

    /**
     * Stays the same object for the provider's whole life; changeDataDescriptor and
     * changeInstrument write new values into it instead of replacing it.
     */
    protected final TimedDataDescriptor dataDescriptor;
    /**
     * The time of the bar the window is anchored on. getDataSequence requests bars around its
     * candle start and, while following, first moves it to the latest data.
     */
    protected long time;
    protected int maxSequenceSize;
    protected final IFeedDataProvider feedDataProvider;
    protected final ICacheChangeTracker cacheChangeTracker;
    protected final ICombinedDataManager<T, TDS, S> currentDataProvider;

    /**
     * The sequence last handed out.
     */
    protected S sequence;

    /**
     * The number of places in the window, at least 1 once set through setSequenceSize; the
     * constructor starts it at maxSequenceSize.
     */
    private int sequenceSize;
    /**
     * Places left empty after the data. setMargin never lets it go negative, and it is subtracted
     * from the bars requested before the time.
     */
    private int margin;
    /**
     * Bars requested from the anchor candle on. Only setCustomRange sets it above 1; setTime,
     * shift and shiftToLastTick put it back to 1.
     */
    private int barsAfter = 1;
    /**
     * Volatile, so a change made on one thread is seen by the next getDataSequence call on
     * another.
     */
    private volatile boolean followLatestData = true;
    private boolean calculateIndicators = true;
    /**
     * Copy-on-write, so iterating it while wrappers are added or removed doesn't throw
     * ConcurrentModificationException.
     */
    private final List<IndicatorWrapper> indicators = new CopyOnWriteArrayList<>();
    private IIndicatorsContainer indicatorsContainer;

    public AbstractCombinedDataSequenceProvider(TimedDataDescriptor dataDescriptor, long time, int maxSequenceSize, IFeedDataProvider feedDataProvider,
            ICacheChangeTracker cacheChangeTracker) {
        this.dataDescriptor = dataDescriptor;
        this.time = time;
        this.maxSequenceSize = maxSequenceSize;
        this.sequenceSize = maxSequenceSize;
        this.feedDataProvider = feedDataProvider;
        this.cacheChangeTracker = cacheChangeTracker;
        // createDataManager runs from this constructor, before a subclass's own fields are set, so
        // an override must not depend on them.
        this.currentDataProvider = createDataManager();
    }

    protected abstract ICombinedDataManager<T, TDS, S> createDataManager();

    protected abstract S getNullDataSequence();

    /**
     * @return the period of the bars, TICK when they have none
     */
    protected abstract Period getPeriod();

    /**
     * @return the start of the bar at the time
     */
    protected long getCandleStartFast() {
        return DataCacheUtils.getCandleStartFast(getPeriod(), time);
    }

    /**
     * @return the number of bars the new sequence has after the requested time
     */
    protected int calculateIntervalsDifference(long requestedTime, S oldSequence, S newSequence) {
        // Counts back from the end and stops at the first bar at or before the requested time; for
        // bar times 10, 20, 30, 40 and requested time 25, it returns 2.
        TDS timedDataSequence = newSequence.getTimedDataSequence();
        int count = 0;
        for (int i = timedDataSequence.size() - 1; i >= 0 && timedDataSequence.getData(i).getTime() > requestedTime; i--) {
            count++;
        }
        return count;
    }

    /**
     * @return the data unit at the index of the sequence last handed out
     */
    protected Data getData(int dataUnitIndex) {
        // Reads the sequence stored by getDataSequence, so it needs one to exist first; each unit
        // is cast to Data.
        return (Data) sequence.getTimedDataSequence().getData(dataUnitIndex);
    }

    protected boolean isDifferent(TimedDataDescriptor descriptor) {
        // Compares against the manager's descriptor, not this provider's own object.
        return !descriptor.equals(currentDataProvider.getDataDescriptor());
    }

    @Override
    public S getDataSequence() {
        // An inactive provider requests nothing and returns the last sequence, or the null
        // sequence if there has been none.
        if (!isActive()) {
            return sequence != null ? sequence : getNullDataSequence();
        }
        // While following, the anchor jumps to the latest data time on every call; with no data
        // yet, it stays where it was.
        if (followLatestData) {
            Long lastDataTime = currentDataProvider.getLastDataTime();
            if (lastDataTime != null) {
                time = lastDataTime;
            }
        }
        // after is held between 1 and sequenceSize, and before is what remains once margin and
        // after are taken out, never below 0. With sequenceSize 100, margin 10 and barsAfter 1,
        // the request is 89 bars before and 1 from the anchor candle, leaving 10 places empty.
        int after = Math.max(1, Math.min(barsAfter, sequenceSize));
        int before = Math.max(0, sequenceSize - margin - after);
        S newSequence = currentDataProvider.getDataSequence(before, getCandleStartFast(), after, calculateIndicators);
        // If the manager answers null, the null sequence is stored and returned instead.
        sequence = newSequence != null ? newSequence : getNullDataSequence();
        return sequence;
    }

    @Override
    public S getBufferedDataSequence(int candlesBefore, int candlesAfter) {
        return currentDataProvider.getBufferedDataSequence(candlesBefore, getCandleStartFast(), candlesAfter);
    }

    @Override
    public S getLastRequestedDataSequence() {
        return sequence != null ? sequence : getNullDataSequence();
    }

    @Override
    public void addDataChangeListener(IChartDataChangeListener listener) {
        currentDataProvider.addDataChangeListener(listener);
    }

    @Override
    public void removeDataChangeListener(IChartDataChangeListener listener) {
        currentDataProvider.removeDataChangeListener(listener);
    }

    @Override
    public void addDataChangeListener(IChartDataChangeListener listener, int order) {
        currentDataProvider.addDataChangeListener(listener, order);
    }

    @Override
    public void removeDataChangeListeners(int order) {
        currentDataProvider.removeDataChangeListeners(order);
    }

    @Override
    public Long getLastDataTime() {
        return currentDataProvider.getLastDataTime();
    }

    @Override
    public Long getFirstDataTime() {
        return currentDataProvider.getFirstDataTime();
    }

    @Override
    public Long getFirstDataTime(Period period) {
        return currentDataProvider.getFirstDataTime(period);
    }

    @Override
    public void setActive(boolean active) {
        currentDataProvider.setActive(active);
    }

    @Override
    public boolean isActive() {
        return currentDataProvider.isActive();
    }

    @Override
    public void reloadDataFrom(Long reloadStartTime) {
        // A null start reloads from the current anchor time.
        currentDataProvider.reloadDataFrom(reloadStartTime != null ? reloadStartTime : time);
    }

    @Override
    public boolean calculateIndicators() {
        return calculateIndicators;
    }

    @Override
    public void setCalculateIndicators(boolean calculateIndicators) {
        this.calculateIndicators = calculateIndicators;
    }

    @Override
    public void dispose() {
        // Deactivates first, so the manager is inactive while its indicators and data are cleared.
        setActive(false);
        currentDataProvider.removeAllIndicators();
        indicators.clear();
        currentDataProvider.clear();
    }

    @Override
    public boolean containsIndicator(IndicatorWrapper indicatorWrapper) {
        return currentDataProvider.containsIndicator(indicatorWrapper.getId());
    }

    @Override
    public void addIndicator(IndicatorWrapper indicatorWrapper) throws IllegalArgumentException, IllegalAccessException, InvocationTargetException {
        // The manager is called first, so a wrapper it rejects with an exception never enters the
        // local list.
        currentDataProvider.addIndicator(indicatorWrapper);
        indicators.add(indicatorWrapper);
    }

    @Override
    public void editIndicator(IndicatorWrapper indicatorWrapper, boolean recalculate, boolean recalculateEverything)
            throws IllegalArgumentException, IllegalAccessException, InvocationTargetException {
        // Only the id is passed on; the local list is left as it is.
        currentDataProvider.editIndicator(indicatorWrapper.getId(), recalculate, recalculateEverything);
    }

    @Override
    public void removeIndicator(IndicatorWrapper indicatorWrapper) {
        currentDataProvider.removeIndicator(indicatorWrapper.getId());
        indicators.remove(indicatorWrapper);
    }

    @Override
    public void removeIndicators(List<IndicatorWrapper> wrappers) {
        // Ids are collected in the list's order and removed from the manager in one call, before
        // the wrappers leave the local list.
        int[] ids = new int[wrappers.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = wrappers.get(i).getId();
        }
        currentDataProvider.removeIndicators(ids);
        indicators.removeAll(wrappers);
    }

    @Override
    public void removeAllIndicators() {
        currentDataProvider.removeAllIndicators();
        indicators.clear();
    }

    @Override
    public Long getIndicatorLatestTime(int index) {
        return currentDataProvider.getLatestDataTime(index);
    }

    @Override
    public Object getIndicatorLatestValue(int index, int valueIndex) {
        return currentDataProvider.getLatestValue(index, valueIndex);
    }

    @Override
    public T getInProgressData() {
        return currentDataProvider.getInProgressData();
    }

    /**
     * The new values go into this provider's descriptor too.
     */
    @Override
    public void changeDataDescriptor(TimedDataDescriptor descriptor) {
        // The manager receives the descriptor as given. Unless it is this provider's own object,
        // each field is then copied onto dataDescriptor, so a field added to TimedDataDescriptor
        // keeps its old value here until a line is added for it.
        currentDataProvider.changeDataDescriptor(descriptor);
        if (descriptor != dataDescriptor) {
            dataDescriptor.setDataType(descriptor.getDataType());
            dataDescriptor.setInstrument(descriptor.getInstrument());
            dataDescriptor.setPeriod(descriptor.getPeriod());
            dataDescriptor.setDailyFilterPeriod(descriptor.getDailyFilterPeriod());
            dataDescriptor.setOfferSide(descriptor.getOfferSide());
            dataDescriptor.setFilter(descriptor.getFilter());
            dataDescriptor.setPriceRange(descriptor.getPriceRange());
            dataDescriptor.setReversalAmount(descriptor.getReversalAmount());
            dataDescriptor.setTickBarSize(descriptor.getTickBarSize());
            dataDescriptor.setInterpolationDescriptor(descriptor.getInterpolationDescriptor());
            dataDescriptor.setTimeSession(descriptor.getTimeSession());
            dataDescriptor.setCreationPoint(descriptor.getCreationPoint());
            dataDescriptor.setLineBreakLookback(descriptor.getLineBreakLookback());
            dataDescriptor.setRenkoType(descriptor.getRenkoType());
            dataDescriptor.setCalculationMethod(descriptor.getCalculationMethod());
        }
    }

    @Override
    public void changeInstrument(Instrument instrument) {
        currentDataProvider.changeInstrument(instrument);
        dataDescriptor.setInstrument(instrument);
    }

    @Override
    public void changeOfferSide(OfferSide offerSide) {
        // The offer side is set on a new descriptor built from the manager's current one, not on
        // the manager's descriptor itself, and then applied through changeDataDescriptor.
        TimedDataDescriptor descriptor = new TimedDataDescriptor(currentDataProvider.getDataDescriptor());
        descriptor.setOfferSide(offerSide);
        changeDataDescriptor(descriptor);
    }

    @Override
    public TimedDataDescriptor getDataDescriptor() {
        return currentDataProvider.getDataDescriptor();
    }

    /**
     * @return the length of the bars in milliseconds, 1 for bars without a period
     */
    @Override
    public long getInterval() {
        long interval = getPeriod().getInterval();
        return interval > 0 ? interval : 1;
    }

    @Override
    public int getSequenceSize() {
        return sequenceSize;
    }

    @Override
    public int getMargin() {
        return margin;
    }

    public void setMargin(int margin) {
        this.margin = Math.max(0, margin);
    }

    /**
     * @return the number of bars of the sequence without the extra bars around it
     */
    @Override
    public int intervalsCount(TDS sequence) {
        return sequence.size();
    }

    @Override
    public List<IndicatorWrapper> getIndicators() {
        return new ArrayList<>(indicators);
    }

    @Override
    public void setIndicatorsContainer(IIndicatorsContainer container) {
        this.indicatorsContainer = container;
    }

    public IIndicatorsContainer getIndicatorsContainer() {
        return indicatorsContainer;
    }

    /**
     * Shows the bar at the time as the last one; the window no longer follows the latest data
     * unless the time is at it.
     */
    @Override
    public void setTime(long time) {
        // Resets barsAfter to 1, which drops any range set by setCustomRange. Following resumes
        // only when the time is at or after the latest data; with no data, it stops.
        this.time = time;
        this.barsAfter = 1;
        Long lastDataTime = getLastDataTime();
        followLatestData = lastDataTime != null && time >= lastDataTime;
    }

    @Override
    public long getTime() {
        return time;
    }

    /**
     * @return the size set; a size above the maximum raises the maximum
     */
    @Override
    public int setSequenceSize(int size) {
        // A size above the maximum first raises the maximum, both here and in the manager; a size
        // of 0 or less is stored as 1.
        if (size > maxSequenceSize) {
            changeMaxSequenceSize(size);
        }
        this.sequenceSize = Math.max(1, size);
        return sequenceSize;
    }

    /**
     * Moves the window by the number of bars, a positive number to the past.
     *
     * @return true when it moved
     */
    @Override
    public boolean shift(int positions) {
        if (positions == 0) {
            return false;
        }
        long oldTime = time;
        Long lastDataTime = getLastDataTime();
        // Bars with a period move by the calendar: the helpers receive positions + 1 as their
        // count, measured from the anchor's candle start.
        if (!Period.TICK.equals(getPeriod())) {
            long candleStart = getCandleStartFast();
            time = positions > 0 ? DataCacheUtils.getTimeForNCandlesBackFast(getPeriod(), candleStart, positions + 1)
                    : DataCacheUtils.getTimeForNCandlesForwardFast(getPeriod(), candleStart, -positions + 1);
        } else if (sequence != null && !sequence.getTimedDataSequence().isEmpty()) {
            TDS timedDataSequence = sequence.getTimedDataSequence();
            int units = intervalsCount(timedDataSequence);
            int index = units - 1;
            // Finds the last bar at or before the anchor time, stopping at index 0 even if that
            // bar is later.
            while (index > 0 && getData(index).getTime() > time) {
                index--;
            }
            // With bar times 100, 200, 300, 400, anchor 300 and positions 1, index is 2 and the
            // new time is 200. With positions 5, newIndex is -3 and the time becomes 99, just
            // before the first bar. A forward move past the end stops at the last bar.
            int newIndex = index - positions;
            if (newIndex < 0) {
                time = getData(0).getTime() - 1;
            } else {
                time = getData(Math.min(newIndex, units - 1)).getTime();
            }
        }
        // A move that reaches the latest data snaps to it and resumes following; any other
        // position stops following.
        if (lastDataTime != null && time >= lastDataTime) {
            time = lastDataTime;
            followLatestData = true;
        } else {
            followLatestData = false;
        }
        barsAfter = 1;
        // Reports a move only when the anchor time changed, so a tick chart with no sequence
        // returns false even though following may have changed.
        return time != oldTime;
    }

    @Override
    public ICombinedDataManager<T, TDS, S> getCurrentDataProvider() {
        return currentDataProvider;
    }

    /**
     * Shows the latest data, followed by the given number of empty places.
     */
    @Override
    public void shiftToLastTick(int extraCandles) {
        // A negative extraCandles becomes a margin of 0. With no data yet, the anchor is the
        // feed's current time for the instrument.
        setMargin(extraCandles);
        barsAfter = 1;
        followLatestData = true;
        Long lastDataTime = getLastDataTime();
        time = lastDataTime != null ? lastDataTime : feedDataProvider.getCurrentTime(dataDescriptor.getInstrument());
    }

    /**
     * Shows candlesBefore bars before the time and candlesAfter bars from it on.
     */
    @Override
    public void setCustomRange(int candlesBefore, long time, int candlesAfter) {
        this.time = time;
        // The margin is dropped and at least one bar is requested from the time on. candlesBefore
        // 50 with candlesAfter 0 gives barsAfter 1 and a sequence size of 51, which
        // getDataSequence splits into 50 before and 1 after.
        this.barsAfter = Math.max(1, candlesAfter);
        this.margin = 0;
        this.followLatestData = false;
        setSequenceSize(candlesBefore + this.barsAfter);
    }

    @Override
    public void changeMaxSequenceSize(int maxSequenceSize) {
        this.maxSequenceSize = maxSequenceSize;
        currentDataProvider.changeMaxSequenceSize(maxSequenceSize);
    }

    @Override
    public JFTimeZone getTimeZone() {
        return currentDataProvider.getTimeZone();
    }

    @Override
    public void setTimeZone(JFTimeZone timeZone) {
        currentDataProvider.updateTimeZone(timeZone);
    }

    /**
     * @return the price of the last tick for the chart's offer side, or NaN without a tick
     */
    @Override
    public double getLastTickPrice() {
        // No tick for the instrument gives NaN. The ASK side reads the ask and any other side the
        // bid; getOppositeLastTickPrice reads the other price.
        TickData tick = feedDataProvider.getLastTick(getDataDescriptor().getInstrument());
        if (tick == null) {
            return Double.NaN;
        }
        return OfferSide.ASK.equals(getDataDescriptor().getOfferSide()) ? tick.getAsk() : tick.getBid();
    }

    @Override
    public double getOppositeLastTickPrice() {
        TickData tick = feedDataProvider.getLastTick(getDataDescriptor().getInstrument());
        if (tick == null) {
            return Double.NaN;
        }
        return OfferSide.ASK.equals(getDataDescriptor().getOfferSide()) ? tick.getBid() : tick.getAsk();
    }
}
